/*
 * Kinds of Message that decide its notification channel and how a tap is handled.
 */
package de.lorletec.core.notifications;

public enum MessageType {
    general,
    poi,
    chat,
    stream,
    deep_link,
    kontaktio_workout,
    kontaktio_shop,
    kontaktio_info
}
