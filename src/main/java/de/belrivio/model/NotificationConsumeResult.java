package de.belrivio.model;

/**
 * Values describing the action to perform for a consumed notification.
 * Chat: chat id, unread count, message
 * Other: group type, message, action
 */
public class NotificationConsumeResult {

    /**
     * Set only by the chat constructor. Action stays null in that case, while the other
     * constructor leaves chatId null and unreadCount 0.
     */
    public String chatId;

    public String message;

    public int unreadCount;
    
    public NotificationAction action;
    
    public MessagesGroupType groupType;

    /**
     * Chat
     */
    public NotificationConsumeResult(String chatId, MessagesGroupType groupType, String message, int unreadCount) {
        this.chatId = chatId;
        this.message = message;
        this.unreadCount = unreadCount;
        this.groupType = groupType;
    }

    /**
     * Other
     */
    public NotificationConsumeResult(MessagesGroupType groupType, String message, NotificationAction action) {
        this.action = action;
        this.groupType = groupType;
        this.message = message;
    }
}
