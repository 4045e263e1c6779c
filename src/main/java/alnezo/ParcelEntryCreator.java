/*
 * Parcelable.Creator for ParcelEntry: createFromParcel builds an entry from the parcel through its
 * constructor, and newArray returns an array of nulls of the requested size.
 */
package alnezo;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelEntryCreator implements Parcelable.Creator {

	public ParcelEntry newParcelEntry(Parcel parcel) {
        return new ParcelEntry(parcel);
	}

	public ParcelEntry[] newParcelEntryArray(int size) {
        return new ParcelEntry[size];
	}

	@Override
	public Object[] newArray(int size) {
		return newParcelEntryArray(size);
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return newParcelEntry(parcel);
	}


}
