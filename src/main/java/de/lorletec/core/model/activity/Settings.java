/*
 * Holds per-activity settings read by Gson: target fields, media type, a winner flag, a
 * system-message flag and a localization key. Accessors wrap the raw strings. The media type falls
 * back to a default when empty, and the localization key is turned into an enum through
 * safeValueOf. Parcelling extends the base model's, appending this class's own values after the
 * base fields.
 */
package de.lorletec.core.model.activity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.conversation.ConversationSystemMessageLocalizationEnum;

public class Settings extends BaseModel {

    public String target;
    public String target_type;

    @SerializedName("target_media_type")
    private String mediaType;

    @SerializedName("winner")
    private boolean winner;

    @SerializedName("is_system_message")
    private boolean isSystemMessage;

    @SerializedName("localization")
    private String chatSystemMessageLocalization;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Only mediaType and winner follow the base fields, and the Parcel constructor must read
        // them back in this same order.
        dest.writeString(mediaType);
        // The flag is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(winner ? (byte) 1 : (byte) 0);
    }

    protected Settings(Parcel in) {
        super(in);
        mediaType = in.readString();
        winner = in.readByte() != 0;
    }

    public Settings() {
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getSafeMediaType() {
        // An empty or null stored type yields the default media type, so callers get the default
        // instead of an empty value.
        return Empty.isStringEmpty(mediaType) ? MediaTypeEnum.DEFAULT_MEDIA_TYPE.mediaType : mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType=mediaType;
    }

    public boolean isWinner() {
        return winner;
    }

    public void setWinner(boolean winner) {
        this.winner = winner;
    }

    public boolean isSystemMessage() {
        return isSystemMessage;
    }

    public void setSystemMessage(boolean systemMessage) {
        this.isSystemMessage = systemMessage;
    }

    public ConversationSystemMessageLocalizationEnum getChatSystemMessageLocalization() {
        return ConversationSystemMessageLocalizationEnum.safeValueOf(chatSystemMessageLocalization);
    }

    public void setChatSystemMessageLocalization(String localization) {
        this.chatSystemMessageLocalization = localization;
    }

    public static final Parcelable.Creator<Settings> CREATOR = new Parcelable.Creator<Settings>() {
        @Override
        public Settings createFromParcel(Parcel in) {
            return new Settings(in);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };
}
