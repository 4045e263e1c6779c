/*
 * Parcelable creator for MarkedNumber: rebuilds one through its parcel constructor and allocates
 * typed arrays.
 */
package alnezo;

import android.os.Parcel;
import android.os.Parcelable;

final class MarkedNumberCreator implements Parcelable.Creator<MarkedNumber> {
    @Override
    public MarkedNumber createFromParcel(Parcel source) {
        return new MarkedNumber(source);
    }

    @Override
    public MarkedNumber[] newArray(int size) {
        return new MarkedNumber[size];
    }
}
