/*
 * Carries one user's state in a conversation: read and received times, a mute flag and an unread
 * count. Gson maps it from JSON, and it moves between Android components as a Parcel, with the
 * Parcel constructor reading fields in the order writeToParcel writes them.
 */
package de.lorletec.core.model.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.BaseModel;

import java.util.Date;

public class ConversationInfo extends BaseModel {

    @SerializedName("last_read_at")
    public Date lastReadAt;

    @SerializedName("last_received_at")
    public Date lastReceivedAt;

    @SerializedName("muted")
    public boolean muted;

    @SerializedName("unreadCount")
    public int unreadCount;

    public ConversationInfo() {
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);

        // Null dates are written as -1 and restored as null. The boolean goes out as an int 1 or
        // 0, and any nonzero int reads back as true.
        parcel.writeLong(lastReadAt != null ? lastReadAt.getTime() : -1);
        parcel.writeLong(lastReceivedAt != null ? lastReceivedAt.getTime() : -1);
        parcel.writeInt(muted ? 1 : 0);
        parcel.writeInt(unreadCount);
    }

    protected ConversationInfo(Parcel in) {
        super(in);
        long t1 = in.readLong();
        lastReadAt = t1 == -1 ? null : new Date(t1);
        long t2 = in.readLong();
        lastReceivedAt = t2 == -1 ? null : new Date(t2);
        muted = in.readInt() != 0;
        unreadCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ConversationInfo> CREATOR = new Parcelable.Creator<ConversationInfo>() {
        @Override
        public ConversationInfo createFromParcel(Parcel source) {
            return new ConversationInfo(source);
        }

        @Override
        public ConversationInfo[] newArray(int size) {
            return new ConversationInfo[size];
        }
    };
}
