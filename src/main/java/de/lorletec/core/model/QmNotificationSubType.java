/*
 * Notification subtypes, each carrying its hyphenated string in the public subType field.
 */
package de.lorletec.core.model;

public enum QmNotificationSubType {
    START_GAME("start-game"),
    LIKE_ANSWER("like-answer"),
    LOSE_GAME("lose-game"),
    WIN_GAME("win-game");
    public String subType;
    QmNotificationSubType(String subType) {
        this.subType = subType;
    }
}
