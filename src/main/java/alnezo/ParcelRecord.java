/*
 * The constructor accepts a Parcel and reads nothing from it.
 */
package alnezo;

import android.os.Parcel;

/**
 * Rebuilt from a Parcel by ParcelRecordCreator; it carries no values.
 */
public class ParcelRecord {

	ParcelRecord(Parcel parcel) {
	}
}
