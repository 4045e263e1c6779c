/*
 * Parcelable creator for TradeInfo: rebuilds one through its parcel constructor and allocates
 * typed arrays.
 */
package alnezo;

import android.os.Parcel;
import android.os.Parcelable;

final class TradeInfoCreator implements Parcelable.Creator<TradeInfo> {
    @Override
    public TradeInfo createFromParcel(Parcel source) {
        return new TradeInfo(source);
    }

    @Override
    public TradeInfo[] newArray(int size) {
        return new TradeInfo[size];
    }
}
