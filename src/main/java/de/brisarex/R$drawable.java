/*
 * Integer drawable resource identifiers; three of them serve as icons for tag chips and suggestion
 * rows.
 */
package de.brisarex;

public final class R$drawable {
    public static final int ic_tag_multiple = 2131231199;
    public static final int ic_location_on_white_24px = 2131231237;
    public static final int ic_profile = 2131231380;
    public static final int extra_icon = 2131231393;

    private R$drawable() {}
}
