/*
 * Wraps one UserActivity as a chat message for display. It copies the activity's id, time, text,
 * owner, media and system-message fields once, at construction, and derives the read and received
 * flags from the optional ConversationInfo timestamps. After that the copied fields are
 * independent of the activity: setters change only this object, and getUId falls back to the
 * timestamp when the id is empty.
 */
package de.lorletec.core.model.conversation;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.useractivity.UserActivity;

import java.util.Date;

public class ConversationMessage {

    private UserActivity userActivity;

    private String id;
    private Date timestamp;
    private boolean read;
    private boolean received;
    private boolean sent;
    private String text;

    /**
     * Starts as SYSTEM for every message the constructor builds, whatever the activity holds;
     * SENDER or OWN can only be set afterwards through the setter.
     */
    private ConversationMessageTypeEnum conversationMessageTypeEnum;

    private String ownerId;

    private MediaContainer media;

    /**
     * Public and copied straight from the activity; these fields, not conversationMessageTypeEnum,
     * tell whether the activity itself is a system message.
     */
    public boolean isSystem;
    public ConversationSystemMessageLocalizationEnum systemMessageType;

    /**
     * userActivity must be non-null because it is dereferenced at once. info may be null, in which
     * case received is false and read follows only the activity's own flag. Both comparisons are
     * strict, so a message stamped exactly at lastReadAt stays unread.
     */
    public ConversationMessage(UserActivity userActivity, ConversationInfo info) {
        this.userActivity = userActivity;
        this.id = userActivity.getId();
        this.timestamp = userActivity.getLatestDate();
        // read if the activity says so or if it is older than the conversation's last read time
        this.read = userActivity.isRead() ? true : info != null && this.timestamp != null && info.lastReadAt != null && this.timestamp.before(info.lastReadAt);
        // received if it is older than the conversation's last received time
        this.received = info != null && this.timestamp != null && info.lastReceivedAt != null && this.timestamp.before(info.lastReceivedAt);
        this.sent = userActivity.isSent();
        this.text = userActivity.getBody();
        this.conversationMessageTypeEnum = ConversationMessageTypeEnum.SYSTEM;
        this.ownerId = userActivity.getOwnerId();
        this.media = userActivity.getMedia();
        this.isSystem = userActivity.isSystemMessage();
        this.systemMessageType = userActivity.getChatSystemMessageType();
    }

    /**
     * Gives a key even without an id: with an empty id it returns the timestamp's string form,
     * which is "null" when the timestamp is null too, so such messages can share one key.
     */
    public String getUId() {
        if(Empty.isStringEmpty(id)) {
            return "" + timestamp;
        }
        return id;
    }

    public ConversationMessageTypeEnum getConversationMessageTypeEnum() {
        return conversationMessageTypeEnum;
    }

    public String getId() {
        return id;
    }

    public MediaContainer getMedia() {
        return media;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getText() {
        return text;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public UserActivity getUserActivity() {
        return this.userActivity;
    }

    public boolean isRead() {
        return read;
    }

    public boolean isReceived() {
        return received;
    }

    public boolean isSent() {
        return sent;
    }

    public void setConversationMessageTypeEnum(ConversationMessageTypeEnum conversationMessageTypeEnum) {
        this.conversationMessageTypeEnum = conversationMessageTypeEnum;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public void setUserActivity(UserActivity userActivity) {
        this.userActivity = userActivity;
    }
}
