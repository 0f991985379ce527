/*
 * Plain data holder for an invitation whose kind is given by type. The constructor sets only type
 * and does not check that it matches a TYPE_ constant. Every other field starts null or 0 until
 * callers assign it.
 */
package de.lorletec.common.model;

public class ConversationInvitation {

    public static final int TYPE_VIDEO_CALL = 0;
    public static final int TYPE_WORKOUT = 1;

    public String id;
    public CharSequence titleSpan;
    public String initiator;
    public String title;
    public String imageUrl;
    public String cloudinary_id;
    public String cloudinary_name;
    // one of the TYPE_ constants
    public int type;

    public int width;
    public int height;

    public ConversationInvitation(int type) {
        this.type = type;
    }

}
