/*
 * The constructor accepts a Parcel and reads nothing from it.
 */
package alnezo;

import android.os.Parcel;

/**
 * Rebuilt from a Parcel by ParcelPayloadCreator; it carries no values.
 */
public class ParcelPayload {

	ParcelPayload(Parcel parcel) {
	}
}
