/*
 * Parcelable description of one number to look up, with its SIM slot, contact details, call time,
 * duration and call-log type, as QueryNumberTask reads them. writeToParcel and the parcel
 * constructor must list the fields in the same order and types, or every field after a mismatch
 * reads wrongly.
 */
package alnezo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class QueryNumber implements Parcelable {

    public String number;

    /**
     * -1 is the default for simId, callType, date, during and callLogType when the caller sets
     * nothing.
     */
    public int simId = -1;

    /**
     * QueryNumberTask ignores this and asks PhoneInfoDelegate instead.
     */
    public boolean isContact;

    public String contactName;

    public String contactNameMd5;

    public int callType = -1;

    public long date = -1L;

    public long during = -1L;

    public int callLogType = -1;

    public HashMap<String, String> ext;

    public QueryNumber() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeInt(simId);
        dest.writeByte((byte) (isContact ? 1 : 0));
        dest.writeString(contactName);
        dest.writeString(contactNameMd5);
        dest.writeInt(callType);
        dest.writeLong(date);
        dest.writeLong(during);
        dest.writeInt(callLogType);
        dest.writeMap(ext);
    }

    protected QueryNumber(Parcel in) {
        number = in.readString();
        simId = in.readInt();
        isContact = in.readByte() != 0;
        contactName = in.readString();
        contactNameMd5 = in.readString();
        callType = in.readInt();
        date = in.readLong();
        during = in.readLong();
        callLogType = in.readInt();
        // The map comes back as a HashMap loaded with this class's loader, so its values must be
        // types that Parcel can write.
        ext = in.readHashMap(QueryNumber.class.getClassLoader());
    }

    @Override
    public String toString() {
        return "QueryNum{" +
                "number='" + number + '\'' +
                ", simId=" + simId +
                ", isContact=" + isContact +
                ", contactName='" + contactName + '\'' +
                ", contactNameMd5='" + contactNameMd5 + '\'' +
                ", callType=" + callType +
                ", date=" + date +
                ", during=" + during +
                ", callLogType=" + callLogType +
                ", ext=" + ext +
                '}';
    }

    public static final Creator<QueryNumber> CREATOR = new QueryNumberCreator();
}
