/*
 * Collects SecurityInfo fields through chained setters. Each scalar setter stores its value and
 * sets the matching has-flag, which SecurityInfo copies, so a field counts as present only once
 * its setter ran; calling a setter twice keeps the last value.
 */
package alnezo;

import java.util.Vector;

public class SecurityInfoBuilder {
	int securityLevel;

	boolean hasSecurityLevel = false;

	int securitySublevel;

	boolean hasSecuritySublevel = false;

	int upload;

	boolean hasUpload = false;

	int queryCount;

	boolean hasQueryCount = false;

	LanguageDesc desc;

	boolean hasDesc = false;

	boolean needUpload;

	boolean hasNeedUpload = false;

	/**
	 * Starts empty, so SecurityInfo.exts is an empty vector rather than null when setExts is never
	 * called.
	 */
	Vector exts = new Vector();

	private boolean hasExts = false;

	SecurityInfoBuilder() {
	}

	public SecurityInfoBuilder setSecurityLevel(int securityLevel) {

		this.securityLevel = securityLevel;
		hasSecurityLevel = true;
		return this;
	}

	public SecurityInfoBuilder setSecuritySublevel(int securitySublevel) {

		this.securitySublevel = securitySublevel;
		hasSecuritySublevel = true;
		return this;
	}

	public SecurityInfoBuilder setUpload(int upload) {

		this.upload = upload;
		hasUpload = true;
		return this;
	}

	public SecurityInfoBuilder setQueryCount(int queryCount) {

		this.queryCount = queryCount;
		hasQueryCount = true;
		return this;
	}

	public SecurityInfoBuilder setDesc(LanguageDesc desc) {

		this.desc = desc;
		hasDesc = true;
		return this;
	}

	public SecurityInfoBuilder setNeedUpload(boolean needUpload) {

		this.needUpload = needUpload;
		hasNeedUpload = true;
		return this;
	}

	/**
	 * hasExts is private and is not copied into SecurityInfo, so after build there is no flag
	 * saying whether exts was set.
	 */
	public SecurityInfoBuilder setExts(Vector exts) {
		if (!hasExts) {
			hasExts = true;
		}
		this.exts = exts;
		return this;
	}

	public SecurityInfo build() {
		return new SecurityInfo(this);
	}
}
