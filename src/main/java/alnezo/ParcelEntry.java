/*
 * The constructor accepts a Parcel and reads nothing from it.
 */
package alnezo;

import android.os.Parcel;

/**
 * Rebuilt from a Parcel by ParcelEntryCreator; it carries no values.
 */
public class ParcelEntry {

	ParcelEntry(Parcel parcel) {
	}
}
