/*
 * Static helpers that build and show androidx popup menus from plain data. show turns resource ids
 * into TitleValueImpl entries and passes them to showTitleValueMenu. That method lists the entries
 * end-aligned and maps a tapped item back to its entry through the item id. The page menus list
 * PageModel entries by code and title, and hand taps straight to the caller's listener.
 */
package de.lorletec.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import de.lorletec.api.model.TitleValue;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.TitleValueImpl;
import de.lorletec.ui.search.SearchFragmentBase;

import java.util.ArrayList;

public class SimpleMenu {

    public static void show(Context context, View anchor, OnMenuItemPicked picked, Resources res, int ... ids){
        final TitleValueImpl[] value = new TitleValueImpl[ids.length];

        // Entries keep the order of the ids, so the menu lists them in the order they were passed.
        for (int i=0; i<ids.length; i++){
            value[i] = new TitleValueImpl(ids[i], res);
        }

        showTitleValueMenu(context, anchor, value, picked);
    }

    public static void showPageMenu(Context context, View anchor,
                                    final ArrayList<SearchFragmentBase.PageModel> pages,
                                    PopupMenu.OnMenuItemClickListener listener, int gravity) {
        // When Empty.isEmpty reports the page list as empty, no popup is created or shown.
        if(Empty.isEmpty(pages)) return;

        PopupMenu pageMenu = new PopupMenu(context, anchor, gravity);
        Menu menu = pageMenu.getMenu();
        menu.clear();
        for (SearchFragmentBase.PageModel m : pages) {
            // Each page's code becomes the item id, so the listener can tell pages apart by
            // getItemId.
            menu.add(0, m.code, 0, m.title);
        }
        pageMenu.setOnMenuItemClickListener(listener);
        pageMenu.show();
    }

    public static void showPageMenuAtEnd(Context context, View anchor,
                                         ArrayList<SearchFragmentBase.PageModel> pages,
                                         PopupMenu.OnMenuItemClickListener listener){

        showPageMenu(context, anchor, pages, listener, Gravity.END);
    }

    public static void showTitleValueMenu(Context context, View anchor,
                                          final TitleValue[] valueModel,
                                          final OnMenuItemPicked pickedCallback) {
        PopupMenu options = new PopupMenu(context, anchor, Gravity.END);
        Menu menu = options.getMenu();
        menu.clear();
        for (TitleValue option : valueModel) {
            // Each option's value doubles as its menu item id, and the listener below relies on
            // this to find the option again. If two options share a value, the first one in the
            // array is reported.
            menu.add(0, option.getValue(), 0, option.getTitle(context));
        }

        // The click is always reported as handled, even when no option matches the id and the
        // callback is not called.
        options.setOnMenuItemClickListener(item -> {
            int valuePicked = item.getItemId();
            for (TitleValue option : valueModel) {
                if (option.getValue() == valuePicked) {
                    pickedCallback.onValuePicked(option);
                    break;
                }
            }
            return true;
        });

        options.show();
    }

    public interface OnMenuItemPicked{
        void onValuePicked(TitleValue picked);
    }
}
