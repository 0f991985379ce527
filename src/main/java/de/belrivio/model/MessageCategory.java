package de.belrivio.model;

import de.lorletec.common.utils.Empty;

/**
 * Kinds of push message; the payload's type string is matched against the constant names exactly
 * and case-sensitively.
 */
public enum MessageCategory {
    general,
    checkout,
    direct,
    direct_poi,
    message,
    stream,
    stream_comment,
    stream_like,
    stream_share,
    deep_link,
    kontaktio_workout,
    kontaktio_shop,
    kontaktio_info,
    invite_to_conversation,
    invite_to_train2gether,
    routine,
    routine_open_category;

    /**
     * Returns null for an empty name or one matching no constant, so fromData drops unknown
     * pushes; a linear scan avoids the exception valueOf would throw.
     */
    public static MessageCategory findByName(String name) {
        if (Empty.isEmpty(name)) return null;
        MessageCategory[] values = values();
        for (MessageCategory value : values) {
            if (name.equals(value.name())) {
                return value;
            }
        }
        return null;
    }
}
