/*
 * Models a chat conversation that arrives as JSON through Gson, travels between Android components
 * as a Parcel, or is built from a ConversationSimple. Members and the owner sit in a References
 * object, and each member's private channel name from PusherClient is kept in pusherChannels.
 * addProfiles and removeProfiles update both of these together. The read-side getters fall back to
 * null, an epoch Date or throwaway objects when parts are missing. The Parcel constructor must
 * read fields in exactly the order writeToParcel writes them.
 */
package de.lorletec.core.model.conversation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.chat.ConversationSimple;
import de.lorletec.api.modelnoproguard.chat.ConversationType;
import de.lorletec.api.modelnoproguard.media.MediaContainerSimple;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.References;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.pusher.PusherClient;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import org.parceler.Parcels;

public class Conversation extends BaseModel {

    @SerializedName("title")
    private String title;

    @SerializedName("owner")
    private String owner;

    @SerializedName("target")
    private String target;

    @SerializedName("last_message")
    private String lastMessage;

    @SerializedName("references")
    private References references;

    @SerializedName("pusher_channels")
    private List<String> pusherChannels;

    @SerializedName("poi")
    private String poiId;

    @SerializedName("is_video_call")
    public boolean is_video_call;

    @Nullable
    @SerializedName("video_call_token")
    public String video_call_token;

    @SerializedName("media")
    public MediaContainerSimple media;

    @SerializedName("conversationInfo")
    public ConversationInfo conversationInfo;

    /**
     * Fields without SerializedName, such as muted and those below, are still matched by Gson
     * under their Java names. muted, lastMessageDate, lastMessageText and hasImage are not written
     * to the Parcel, so after a round trip they come back as false or null.
     */
    public boolean muted;

    @SerializedName("conversation_type")
    private ConversationType conversationType;

    public Date lastMessageDate;

    public String lastMessageText;

    public int unreadCount;

    public Date lastReadAt;

    public boolean hasImage;

    public Conversation() {
        super();
    }

    public void addProfile(Profile p) {
        // Creating References on demand lets addProfile work on a fresh Conversation. addProfiles,
        // by contrast, needs references and pusherChannels to be set already.
        if (references == null) {
            references = new References();
        }
        references.getSafeMembers().add(p);
    }

    public void addProfiles(ArrayList<Profile> profiles) {
        // getPusherChannels returns the stored list itself, so adding to it changes this
        // conversation's channels. The contains check keeps each member's channel listed once,
        // even when the same profile is added again.
        List<String> pusherChannels = getPusherChannels();
        for (Profile profile : profiles) {
            references.getMembers().add(profile);

            //check pusher channels too
            String memberPusherChannel = PusherClient.privateChannelName(profile.getId());
            if (!pusherChannels.contains(memberPusherChannel)) {
                pusherChannels.add(memberPusherChannel);
            }
        }
    }

    @CheckResult
    public UserActivity getLastMessageObj() {
        return (references == null) ? null : references.getLastMessage();
    }

    @CheckResult
    @NonNull
    public Date getLatestMessageDate() {
        // Returns Date(0), the epoch, when references, the last message or its date is missing.
        // Such conversations therefore sort as oldest when ordered by this date.
        return (references != null && references.getLastMessage() != null
                && references.getLastMessage().getLatestDate() != null)
                ? references.getLastMessage().getLatestDate()
                : new Date(0);
    }

    @CheckResult
    @Nullable
    public ArrayList<Profile> getMemberProfiles() {
        return (references == null) ? null : references.getMembers();
    }

    @CheckResult
    @Nullable
    public Profile getOwnerProfile() {
        return (references == null) ? null : references.getOwner();
    }

    @Nullable
    public String getThumb(int imageWidth) {
        if (media == null) {
            return null;
        }
        return media.getThumb(imageWidth);
    }

    /**
     * Returns true if the conversation is type PRIVATE and has two members.
     */
    public boolean isOneToOneType() {
        // True only for type PRIVATE with exactly two members. PRIVATE with three members, GROUP
        // with two, a null type or an empty member list all give false.
        return (conversationType == null) ? false
                : (references != null
                && !Empty.isEmpty(references.getMembers())
                && ConversationType.PRIVATE.equals(conversationType)
                && references.getMembers().size() == 2);
    }

    public void removeProfiles(ArrayList<Profile> profiles) {
        // Mutates the caller's list: each matched profile is removed from profiles as well as from
        // the members, and its private channel from pusherChannels. Example: members A, B, C and
        // profiles B. A matches nothing; B matches and is removed from all three lists; profiles
        // becomes empty and the loop stops, leaving members A, C. references, its member list and
        // pusherChannels must all be non-null.
        Iterator<Profile> iter = references.getMembers().iterator();
        List<String> pusherChannels = getPusherChannels();
        while (iter.hasNext()) {
            Profile current = iter.next();
            for (Profile removeProfile : profiles) {
                if (removeProfile.getId().equals(current.getId())) {
                    iter.remove();
                    // The break straight after changing profiles leaves the for-each before its
                    // iterator is used again. Without it, the next step of that loop would throw
                    // ConcurrentModificationException.
                    profiles.remove(removeProfile);

                    pusherChannels.remove(PusherClient.privateChannelName(current.getId()));
                    break;
                }
            }

            // Stopping once every requested profile has been found skips scanning the remaining
            // members.
            if (profiles.isEmpty()) {
                break;
            }
        }
    }

    public void setProfiles(ArrayList<Profile> profiles) {
        if (references == null) {
            references = new References();
        }
        references.setMembers(profiles);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);

        parcel.writeString(title);
        parcel.writeString(owner);
        parcel.writeString(target);
        parcel.writeString(lastMessage);
        // References and ConversationInfo are Parcelable themselves, while media goes through
        // Parceler's Parcels.wrap and conversationType through Serializable. Conversation(Parcel)
        // must unwrap each of these at the same position.
        parcel.writeParcelable(references, flags);
        parcel.writeStringList(pusherChannels);
        parcel.writeString(poiId);
        parcel.writeByte((byte) (is_video_call ? 1 : 0));
        parcel.writeString(video_call_token);
        parcel.writeParcelable(conversationInfo, flags);
        parcel.writeParcelable(Parcels.wrap(media), flags);
        parcel.writeSerializable(conversationType);
        parcel.writeInt(unreadCount);
        // A null lastReadAt is written as -1 and read back as null, so a Date of exactly -1 ms
        // would also come back as null.
        parcel.writeLong(lastReadAt != null ? lastReadAt.getTime() : -1);
    }

    public Conversation(ConversationSimple c) {
        _id = c._id;
        created = c.created;
        updated = c.updated;
        owner = c.owner;
        lastMessage = c.last_message;
        type = c.type;
        is_video_call = c.is_video_call;

        // Only the strings private and group are mapped. Any other conversation_type, including
        // null, leaves conversationType null, which makes isGroup and isOneToOneType return false.
        if ("private".equals(c.conversation_type)) {
            conversationType = ConversationType.PRIVATE;
        } else if ("group".equals(c.conversation_type)) {
            conversationType = ConversationType.GROUP;
        }

        // The list is assigned, not copied, so later changes through addProfiles or removeProfiles
        // also show in the ConversationSimple's pusher_channels.
        pusherChannels = c.pusher_channels;
    }

    protected Conversation(Parcel in) {
        super(in);

        title = in.readString();
        owner = in.readString();
        target = in.readString();
        lastMessage = in.readString();
        references = in.readParcelable(References.class.getClassLoader());
        pusherChannels = in.createStringArrayList();
        poiId = in.readString();
        is_video_call = in.readByte() != 0;
        video_call_token = in.readString();
        conversationInfo = in.readParcelable(ConversationInfo.class.getClassLoader());
        media = Parcels.unwrap(in.readParcelable(MediaContainerSimple.class.getClassLoader()));
        conversationType = (ConversationType) in.readSerializable();
        unreadCount = in.readInt();
        long t = in.readLong();
        lastReadAt = t == -1 ? null : new Date(t);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Conversation> CREATOR = new Parcelable.Creator<Conversation>() {
        @Override
        public Conversation createFromParcel(Parcel in) {
            return new Conversation(in);
        }

        @Override
        public Conversation[] newArray(int size) {
            return new Conversation[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        // Equality uses only the id, so instances with different titles or members are equal when
        // their ids match. The other object's getId result is dereferenced, so it must not be
        // null.
        return o != null && (o instanceof Conversation) && ((Conversation) o).getId().equals(_id);
    }

    public ConversationInfo getConversationInfo() {
        return conversationInfo;
    }

    public ConversationType getConversationType() {
        return conversationType;
    }

    @Nullable
    public String getDefaultPusherChannel() {
        // Returns the first channel, or null when the list is null or empty.
        return getSafePusherChannels().size() > 0 ? getSafePusherChannels().get(0) : null;
    }

    public String getOwner() {
        return owner;
    }

    public String getPoiId() {
        return poiId;
    }

    public List<String> getPusherChannels() {
        return pusherChannels;
    }

    /**
     * Nullable
     */
    @CheckResult
    public References getReferences() {
        return references;
    }

    /**
     * Returns {@link #conversationInfo}. If it is null, a new instance will be created and returned. This new
     * instance will be neither saved nor used!
     */
    @Deprecated
    @NonNull
    @CheckResult
    public ConversationInfo getSafeConversationInfo() {
        return (conversationInfo == null) ? new ConversationInfo() : conversationInfo;
    }

    /**
     * Returns the pusher channels. If it is null, a new list is returned but not saved.
     */
    @Deprecated
    @NonNull
    @CheckResult
    public List<String> getSafePusherChannels() {
        return (pusherChannels == null) ? new ArrayList<>() : pusherChannels;
    }

    @Deprecated
    @NonNull
    @CheckResult
    public References getSafeReferences() {
        // Like the other getSafe getters, this returns a fresh References without storing it, so
        // members added through it never reach this conversation. addProfile and setProfiles
        // create and store one instead.
        return (references == null) ? new References() : references;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return ConversationType.GROUP.equals(conversationType);
    }

    public void setConversationInfo(ConversationInfo conversationInfo) {
        this.conversationInfo = conversationInfo;
    }

    public void setConversationType(ConversationType conversationType) {
        this.conversationType = conversationType;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPusherChannels(List<String> pusherChannels) {
        this.pusherChannels = pusherChannels;
    }

    public void setReferences(References references) {
        this.references = references;
    }
}
