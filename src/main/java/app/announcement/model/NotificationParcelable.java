/*
 * Carries six strings through an Android Parcel. writeToParcel writes slotE, slotF, slotH, slotI,
 * slotJ and slotG in that order and the Parcel constructor reads them back in the same order, so
 * both must change together. CREATOR lets the framework rebuild instances and arrays.
 */
package app.announcement.model;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationParcelable implements Parcelable {
    public String slotE;
    public String slotF;
    public String slotH;
    public String slotI;
    public String slotJ;

    /**
     * The argument order matches the parcel order, with slotG last even though the fields are
     * declared with slotG after this constructor.
     */
    public NotificationParcelable(String slotE, String slotF, String slotH, String slotI, String slotJ, String slotG) {
        this.slotE = slotE;
        this.slotF = slotF;
        this.slotH = slotH;
        this.slotI = slotI;
        this.slotJ = slotJ;
        this.slotG = slotG;
    }

    public String slotG;

    public NotificationParcelable(Parcel in) {
        slotE = in.readString();
        slotF = in.readString();
        slotH = in.readString();
        slotI = in.readString();
        slotJ = in.readString();
        slotG= in.readString();
    }

    public static final Creator<NotificationParcelable> CREATOR = new Creator<NotificationParcelable>() {
        @Override
        public NotificationParcelable createFromParcel(Parcel in) {
            return new NotificationParcelable(in);
        }

        @Override
        public NotificationParcelable[] newArray(int size) {
            return new NotificationParcelable[size];
        }
    };

    /**
     * Leaves all six fields null; Parcel.writeString accepts null and readString returns it as
     * null.
     */
    public NotificationParcelable() {

    }

    @Override
    public int describeContents() {
        // Zero because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(slotE);
        dest.writeString(slotF);
        dest.writeString(slotH);
        dest.writeString(slotI);
        dest.writeString(slotJ);
        dest.writeString(slotG);
    }
}
