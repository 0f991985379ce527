/*
 * Plain data holder for one dialog row with title text, icon drawable resource and tint; the
 * Context constructor resolves the title from a string resource.
 */
package de.lorletec.ui.profile.dialog;

import android.content.Context;

import org.parceler.Parcel;

@Parcel
public class DialogItem {

    public String title;
    public int iconRes;
    public int iconTint;

    public DialogItem() {
    }

    public DialogItem(Context context, int titleId, int iconRes, int iconTint) {
        title = context.getString(titleId);
        this.iconRes = iconRes;
        this.iconTint = iconTint;
    }
}
