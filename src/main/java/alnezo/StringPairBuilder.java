/*
 * Collects a key and value for StringPair through chained setters, marking each as present once
 * set, even when the value given is null.
 */
package alnezo;

public class StringPairBuilder {
	String key;

	boolean hasKey = false;

	String value;

	boolean hasValue = false;

	StringPairBuilder() {
	}

	public StringPairBuilder setKey(String key) {

		this.key = key;
		hasKey = true;
		return this;
	}

	public StringPairBuilder setValue(String value) {

		this.value = value;
		hasValue = true;
		return this;
	}

	public StringPair build() {
		return new StringPair(this);
	}
}
