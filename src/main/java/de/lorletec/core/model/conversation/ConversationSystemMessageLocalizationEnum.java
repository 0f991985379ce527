/*
 * Maps kinds of system chat message to their localization keys, and maps a key string back to a
 * kind.
 */
package de.lorletec.core.model.conversation;

import de.lorletec.common.utils.Empty;

public enum ConversationSystemMessageLocalizationEnum {

    INVITED("system.message.invited"),
    JOINED("system.message.joined"),
    LEFT("system.message.left"),
    KICKED("system.message.kicked"),
    UNKNOWN("system.message.unknown");

    public String localization;

    ConversationSystemMessageLocalizationEnum(String localization) {
        this.localization = localization;
    }

    /**
     * Matches against the localization keys, not the constant names, so "system.message.left"
     * gives LEFT while "LEFT" gives UNKNOWN. Input that Empty.isStringEmpty rejects, or that
     * matches no key, also gives UNKNOWN rather than throwing as valueOf would.
     */
    public static ConversationSystemMessageLocalizationEnum safeValueOf(String str) {
        if(Empty.isStringEmpty(str)) {
            return UNKNOWN;
        }

        if(str.equals(INVITED.localization)) {
            return INVITED;
        } else if(str.equals(JOINED.localization)) {
            return JOINED;
        } else if(str.equals(LEFT.localization)) {
            return LEFT;
        } else if(str.equals(KICKED.localization)) {
            return KICKED;
        }

        return UNKNOWN;
    }
}
