/*
 * Parcelable creator for PersonalInfo: rebuilds one through its parcel constructor and allocates
 * typed arrays.
 */
package alnezo;

import android.os.Parcel;
import android.os.Parcelable;

final class PersonalInfoCreator implements Parcelable.Creator<PersonalInfo> {
    @Override
    public PersonalInfo createFromParcel(Parcel source) {
        return new PersonalInfo(source);
    }

    @Override
    public PersonalInfo[] newArray(int size) {
        return new PersonalInfo[size];
    }
}
