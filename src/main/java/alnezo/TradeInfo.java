/*
 * Parcelable holder of a name, image path, slogan and disable flag; writeToParcel and the parcel
 * constructor must keep the same field order and types.
 */
package alnezo;

import android.os.Parcel;
import android.os.Parcelable;

public class TradeInfo implements Parcelable {
    public String name;
    public String imagePath;
    public String slogan;
    public boolean disable;

    @Override
    public String toString() {
        return "TradeInfo{" +
                ", name='" + name + '\'' +
                ", imagePath='" + imagePath + '\'' +
                ", slogan='" + slogan + '\'' +
                ", disable=" + disable +
                '}';
    }

    public TradeInfo() {
    }

    protected TradeInfo(Parcel in) {
        name = in.readString();
        imagePath = in.readString();
        slogan = in.readString();
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0.
        disable = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(imagePath);
        dest.writeString(slogan);
        dest.writeByte((byte) (disable ? 1 : 0));
    }

    /**
     * Android finds this static field by name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<TradeInfo> CREATOR = new TradeInfoCreator();
}
