/*
 * A popup menu that shows an icon beside each item. The constructor reaches into the parent's
 * private popup helper by reflection and turns on forced icons. addIconItem then adds entries
 * whose drawables are tinted with the dropdown icon colour, using the context kept from
 * construction.
 */
package de.lorletec.ui.view;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import de.lorletec.common.utils.TintUtils;
import de.sportcenter.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class PopupMenuWithIcons extends PopupMenu {

    private final Context context;

    public PopupMenuWithIcons(Context context, View anchor) {
        super(context, anchor);
        this.context = context;
        // Any reflection failure is printed and swallowed, so the menu still opens, just without
        // forced icons.
        try {
            final Field[] field = getClass().getSuperclass().getDeclaredFields();
            for (final Field f : field) {
                // Only the field named mPopup is used, and the loop stops there whether or not the
                // helper was set.
                if ("mPopup".equals(f.getName())) {
                    f.setAccessible(true);
                    final Object menuPopupHelper = f.get(this);
                    if (menuPopupHelper != null) {
                        final Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                        final Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                        setForceIcons.invoke(menuPopupHelper, true);
                    }
                    break;
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }

    }

    public void addIconItem(int id, String title, int drawableId) {
            // The given id serves as both group id and item id, with order 0, so items appear in
            // insertion order.
            MenuItem item = getMenu().add(id, id, 0, title);
            item.setIcon(TintUtils.loadTintedDrawable(drawableId, R.color.dropdown_menu_icon, context));
    }
}
