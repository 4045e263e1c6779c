/*
 * Parcelable.Creator for ParcelRecord: createFromParcel builds a record from the parcel through
 * its constructor, and newArray returns an array of nulls of the requested size.
 */
package alnezo;

import android.os.Parcel;
import android.os.Parcelable;

final class ParcelRecordCreator implements Parcelable.Creator {

	public ParcelRecord newParcelRecord(Parcel parcel) {
        return new ParcelRecord(parcel);
	}

	public ParcelRecord[] newParcelRecordArray(int size) {
        return new ParcelRecord[size];
	}

	@Override
	public Object[] newArray(int size) {
		return newParcelRecordArray(size);
	}

	@Override
	public Object createFromParcel(Parcel parcel) {
		return newParcelRecord(parcel);
	}


}
