/*
 * Plain data carrier for one user mark that crosses component or process bounds as a Parcelable.
 * writeToParcel and the Parcel constructor must stay in lockstep, because parcel values carry no
 * names: a field added, removed or moved on one side shifts every later read. The platform finds
 * CREATOR by name to rebuild instances.
 */
package alnezo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Vector;

/**
 * A user's mark of a number, as ReportBuilder uploads it. Parcel order is the field order below;
 * exts holds StringPairs, which do not parcel, and stays behind.
 */
public class MarkedNumber implements Parcelable {
    public String number;
    public String markType;
    public long callTimestamp;
    public int callDurationSec;
    public int callAction;
    public boolean inContactBook;
    public int callDirection;
    public String commentJson;
    public String operSeq;
    public String localMark;
    public String cloudMark;
    public String tucao;
    public String extraMarks;
    public String network;
    public String queryCosting;
    public String photoCosting;
    public String queryCallbackState;
    public String photoCallbackState;
    public String tucaoTags;
    public String largeYBefore;
    public String largeYAfter;
    public String miniYBefore;
    public String miniYAfter;
    public String extsText;
    /**
     * Neither written to the parcel nor set by the Parcel constructor, so a rebuilt instance has
     * exts null; only extsText crosses.
     */
    public Vector exts;

    public MarkedNumber() {
    }

    @Override
    public int describeContents() {
        // 0 because nothing written is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(number);
        dest.writeString(markType);
        dest.writeLong(callTimestamp);
        dest.writeInt(callDurationSec);
        dest.writeInt(callAction);
        // The parcel gets a byte, 1 for true and 0 for false; the reader takes any nonzero byte as
        // true.
        dest.writeByte((byte) (inContactBook ? 1 : 0));
        dest.writeInt(callDirection);
        dest.writeString(commentJson);
        dest.writeString(operSeq);
        dest.writeString(localMark);
        dest.writeString(cloudMark);
        dest.writeString(tucao);
        dest.writeString(extraMarks);
        dest.writeString(network);
        dest.writeString(queryCosting);
        dest.writeString(photoCosting);
        dest.writeString(queryCallbackState);
        dest.writeString(photoCallbackState);
        dest.writeString(tucaoTags);
        dest.writeString(largeYBefore);
        dest.writeString(largeYAfter);
        dest.writeString(miniYBefore);
        dest.writeString(miniYAfter);
        dest.writeString(extsText);
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected MarkedNumber(Parcel in) {
        // Each read must match the type of the write at the same position; reading a String where
        // a long was written would misalign all later fields.
        number = in.readString();
        markType = in.readString();
        callTimestamp = in.readLong();
        callDurationSec = in.readInt();
        callAction = in.readInt();
        inContactBook = in.readByte() != 0;
        callDirection = in.readInt();
        commentJson = in.readString();
        operSeq = in.readString();
        localMark = in.readString();
        cloudMark = in.readString();
        tucao = in.readString();
        extraMarks = in.readString();
        network = in.readString();
        queryCosting = in.readString();
        photoCosting = in.readString();
        queryCallbackState = in.readString();
        photoCallbackState = in.readString();
        tucaoTags = in.readString();
        largeYBefore = in.readString();
        largeYAfter = in.readString();
        miniYBefore = in.readString();
        miniYAfter = in.readString();
        extsText = in.readString();
    }

    /**
     * The platform looks up this exact public static field name, so renaming it breaks
     * unparceling.
     */
    public static final Creator<MarkedNumber> CREATOR = new MarkedNumberCreator();
}
