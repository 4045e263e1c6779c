/*
 * Parcelable.Creator for ParcelPayload: createFromParcel builds a payload from the parcel through
 * its constructor, and newArray returns an array of nulls of the requested size.
 */
package alnezo;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelPayloadCreator implements Parcelable.Creator {

	public ParcelPayload newParcelPayload(Parcel parcel) {
        return new ParcelPayload(parcel);
	}

	public ParcelPayload[] newParcelPayloadArray(int size) {
        return new ParcelPayload[size];
	}

	@Override
	public Object[] newArray(int size) {
		return newParcelPayloadArray(size);
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return newParcelPayload(parcel);
	}
}
