package de.belrivio.model;

/**
 * Action to perform for a received notification.
 */
public enum NotificationAction {

    open_detail_post, // Message.type = stream_comment, stream_like, stream_share
    open_detail_chat, // Message.type = message
    open_chat,
    open_chat_profile,
    open_text, // Message.type = direct_poi, deep_link (custom view)
    open_convo, // Message.type = invite_to_conversation
	/**
	 * Used for train2gether group actions that getAction never returns directly.
	 */
	open_train2gether,
	accept_train2gether,
	decline_train2gether,
	open_routine,
	open_routine_category,
	/**
	 * Reply, checkout answers and dismiss/delete are raised from notification buttons rather than
	 * from the group type.
	 */
	chat_reply,
	checkout_dialog,
	checkout_leave,
	checkout_stay,
	open_notifications,
	notifications_dismiss,
	notifications_delete
}
