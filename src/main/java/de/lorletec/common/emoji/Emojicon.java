/*
 * Holds one emoji as a ready-made string, built either from a single char or from a Unicode code
 * point.
 */
package de.lorletec.common.emoji;

/**
 * One emoji as the text it inserts.
 */
public class Emojicon {

    private final String emoji;

    private Emojicon(String emoji) {
        this.emoji = emoji;
    }

    public static Emojicon fromChar(char ch) {
        // Only characters of the Basic Multilingual Plane fit in one char.
        return new Emojicon(Character.toString(ch));
    }

    /**
     * For emojis beyond the Basic Multilingual Plane, which take two chars.
     */
    public static Emojicon fromCodePoint(int codePoint) {
        // Character.toChars gives one char below U+10000 and a surrogate pair above it. An invalid
        // code point throws IllegalArgumentException.
        return new Emojicon(new String(Character.toChars(codePoint)));
    }

    public String getEmoji() {
        return emoji;
    }
}
