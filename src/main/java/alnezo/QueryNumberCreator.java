/*
 * Parcelable creator for QueryNumber: rebuilds one through its parcel constructor and allocates
 * typed arrays.
 */
package alnezo;

import android.os.Parcel;
import android.os.Parcelable;

final class QueryNumberCreator implements Parcelable.Creator<QueryNumber> {
    @Override
    public QueryNumber createFromParcel(Parcel source) {
        return new QueryNumber(source);
    }

    @Override
    public QueryNumber[] newArray(int size) {
        return new QueryNumber[size];
    }
}
