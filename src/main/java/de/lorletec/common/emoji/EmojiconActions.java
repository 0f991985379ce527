/*
 * Builds the panel the first time it is opened and reuses the same PopupWindow afterwards; the
 * button's listener toggles it. The grid shows the shared Symbols.emojicons array, and a click
 * looks up the tapped position in that same array, so the adapter and the click handler must index
 * one list. Insertion replaces the current selection, or inserts at the cursor when nothing is
 * selected.
 */
package de.lorletec.common.emoji;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import de.lorletec.common.emoji.symbols.Symbols;

/**
 * Emoji picker for a text field: the emoji button opens a panel at the bottom of the root view
 * with the emojis of the symbol table, and a tap on one inserts it at the cursor. A second tap on
 * the button closes the panel.
 */
public class EmojiconActions {

    /**
     * Given in dp and converted to pixels with the screen density by dp().
     */
    private static final int PANEL_HEIGHT_DP = 250;
    private static final int COLUMN_WIDTH_DP = 48;

    private final Context context;
    private final View rootView;
    private final EditText editText;
    /**
     * Null until the first open, then created once and only shown and dismissed after that.
     */
    private PopupWindow popup;

    public EmojiconActions(Context context, View rootView, EditText editText, View emojiButton) {
        this.context = context;
        this.rootView = rootView;
        this.editText = editText;
        // Without a button the panel cannot be opened, because toggle is reached only through this
        // listener.
        if (emojiButton != null) {
            emojiButton.setOnClickListener(v -> toggle());
        }
    }

    /**
     * Hands the text field's focus changes to the listener.
     */
    public EmojiconActions setFocusListener(View.OnFocusChangeListener listener) {
        editText.setOnFocusChangeListener(listener);
        return this;
    }

    private void toggle() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            return;
        }
        // showAtLocation needs a view attached to a window; until then a tap does nothing.
        if (rootView == null || rootView.getWindowToken() == null) {
            return;
        }
        if (popup == null) {
            // The last argument makes the popup non-focusable, so it does not take focus from the
            // text field.
            popup = new PopupWindow(createPanel(), ViewGroup.LayoutParams.MATCH_PARENT, dp(PANEL_HEIGHT_DP), false);
            popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            // Touches outside the panel do not close it; only a second tap on the button does.
            popup.setOutsideTouchable(false);
        }
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    private View createPanel() {
        GridView grid = new GridView(context);
        grid.setColumnWidth(dp(COLUMN_WIDTH_DP));
        grid.setNumColumns(GridView.AUTO_FIT);
        grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        // Resource id 0 is passed because getView builds its own TextViews instead of inflating a
        // layout.
        grid.setAdapter(new ArrayAdapter<Emojicon>(context, 0, Symbols.emojicons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled cells are reused when they are TextViews. The layout params are set
                // every time, because a new view has none.
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
                tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(COLUMN_WIDTH_DP)));
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                Emojicon emojicon = getItem(position);
                tv.setText(emojicon == null ? "" : emojicon.getEmoji());
                return tv;
            }
        });
        // position indexes the same array the adapter shows.
        grid.setOnItemClickListener((parent, view, position, id) -> insert(Symbols.emojicons[position]));
        return grid;
    }

    private void insert(Emojicon emojicon) {
        if (emojicon == null) {
            return;
        }
        Editable text = editText.getText();
        // Selection indices are -1 when the field has no cursor, so they are clamped to 0 and the
        // emoji goes at the start.
        int start = Math.max(editText.getSelectionStart(), 0);
        int end = Math.max(editText.getSelectionEnd(), 0);
        // Ordering the ends handles a selection made backwards: a selection from 5 back to 2 is
        // replaced over 2..5.
        text.replace(Math.min(start, end), Math.max(start, end), emojicon.getEmoji());
    }

    private int dp(int value) {
        // E.g. 250 dp at density 2.0 gives 500 px.
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
