package de.belrivio;

import de.belrivio.model.Message;
import de.belrivio.model.MessagesGroup;

/**
 * Callback which is called in case notification has been consumed
 */
public interface NotificationConsumeCallback {

    /**
     * Called in case a message from the collection has been consumed
     */
    void onMessageConsumed(Message messageTemplate);

    /**
     * Called in case whole group has been consumed
     */
    void onGroupConsumed(MessagesGroup group);
}
