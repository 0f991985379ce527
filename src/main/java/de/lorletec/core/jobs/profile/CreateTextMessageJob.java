/*
 * Posts a text message to a conversation through ConversationService, in one of two modes picked
 * by the constructor. The event-id constructor returns the resulting UserActivity as the result.
 * The notification constructor uses the conversation id as event id and turns publishResult off.
 * After posting, it opens the chat screen for that conversation, dismisses the given notification
 * with a delay, and returns null.
 */
package de.lorletec.core.jobs.profile;

import android.content.Context;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.chat.ConversationType;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.api.service.ConversationService;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.profile.event.OnCreateMessageEvent;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.messages.ChatActivity;
import de.belrivio.Notifications;

import javax.inject.Inject;

public class CreateTextMessageJob extends LSJob<UserActivity> {
    @Inject
    ConversationService conversationService;

    private String conversationId;
    private String message;
    /**
     * Set only by the notification constructor; zero otherwise.
     */
    private int notificationId;
    /**
     * Set only by the event-id constructor, so postTextMessage gets null in notification mode.
     */
    private ConversationType conversationTypeEnum;

    public CreateTextMessageJob(String conversationId, ConversationType conversationTypeEnum, String message, String eventId) {
        super(eventId);
        this.conversationId = conversationId;
        this.conversationTypeEnum = conversationTypeEnum;
        this.message = message;
    }

    public CreateTextMessageJob(String conversationId, int notificationId, String message) {
        super(conversationId);
        this.conversationId = conversationId;
        this.message = message;
        this.notificationId = notificationId;
        // Switches loadData into the notification path.
        publishResult = false;
    }

    @Override
    protected BaseEventIdJobEvent<UserActivity> createEvent() {
        return new OnCreateMessageEvent(eventId);
    }

    @Override
    protected UserActivity loadData() {
        UserActivity model = conversationService.postTextMessage(conversationId, conversationTypeEnum, message);
        if (!publishResult) {
            Context context = getApplicationContext();
            SystemUtils.startActivityWithExtra(context, MainActivity.class, ChatActivity.class,
                    226, "EXTRA_TARGET_ID", conversationId);
            Notifications.dismissNotificationDelayed(context, notificationId);
            // The posted activity is dropped, and this mode returns null.
            model = null;
        }
        return model;
    }
}
