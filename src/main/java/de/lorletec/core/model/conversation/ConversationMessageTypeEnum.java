/*
 * Roles a conversation message can be shown with: another sender's, own, or system.
 */
package de.lorletec.core.model.conversation;

public enum ConversationMessageTypeEnum {

    SENDER,
    OWN,
    SYSTEM
}
