/*
 * Holds one row of an editable profile list: its type, display flags and an EditFieldFiller that
 * supplies and receives the row's value. Each constructor copies the type's viewType. The adapter
 * then calls bindViewHolder to set up the row's views. It calls applyInput to push typed text into
 * the filler and redraw the shown value, with holder.binding raised for the length of that update.
 */
package de.lorletec.ui.profile.model;

import android.content.res.Resources;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import de.lorletec.common.utils.ViewUtils;
import de.lorletec.ui.profile.edit.BasicEditListAdapter;
import de.lorletec.ui.profile.edit.EditFieldFiller;

public class EditProfileListItem {
    public EditProfileListTypes type;
    public String title;
    public String text;
    public CharSequence hint;
    public EditFieldFiller filler;
    public boolean hidden;
    public boolean editable;
    public boolean numeric;
    public boolean showMore;
    public boolean hideValue;
    /**
     * Copied from type.viewType when the item is built, or 0 when type is null; assigning type
     * later does not refresh it.
     */
    public int viewType;
    public int resId;

    /**
     * One shared zero-length array, so clearing an editable row's filters allocates nothing per
     * bind.
     */
    private static final InputFilter[] EMPTY_FILTERS = new InputFilter[0];

    public EditProfileListItem(EditProfileListTypes type) {
        this.type = type;
        initViewType();
    }

    /**
     * Sets the type (and with it viewType) first, then the hint; text stays null.
     */
    public EditProfileListItem(EditProfileListTypes type, String hint) {
        this(type);
        this.hint = hint;
    }

    /**
     * Sets text and type but leaves hint and resId unset.
     */
    public EditProfileListItem(String text, EditProfileListTypes type) {
        this.text = text;
        this.type = type;
        initViewType();
    }

    public EditProfileListItem(EditProfileListTypes type, int resId) {
        this.type = type;
        this.resId = resId;
        initViewType();
    }

    private void bindValue(BasicEditListAdapter.BasicListViewHolder holder) {
        if (holder.value != null) {
            holder.value.setText(getValue());
        }
    }

    private void initViewType() {
        if (type != null) {
            this.viewType = type.viewType;
        } else {
            this.viewType = 0;
        }
    }

    /**
     * Returns an empty string when no filler is attached, so callers showing the value never get
     * null from this path.
     */
    public String getValue() {
        return filler == null ? "" : filler.getValue();
    }

    public void bindViewHolder(BasicEditListAdapter adapter, BasicEditListAdapter.BasicListViewHolder holder) {
        // Numeric rows are drawn entirely by the adapter and skip the mode, value and background
        // steps below; they need a non-null filler because getNumber is called on it directly.
        if (numeric) {
            adapter.bindNumber(filler.getNumber(), holder, true);
            return;
        }

        // The third argument is true unless hideValue is set.
        adapter.setEditMode(holder, editable, !hideValue);

        // input/hint (only for editable items)
        if (editable) {
            // cleanup the filter
            if (holder.valueEditable != null) holder.valueEditable.setFilters(EMPTY_FILTERS);
        } else {
            // Read-only rows show the filler's current value; editable rows are left to their
            // input view.
            bindValue(holder);
        }

        // Rows with showMore reveal the "more" view and get the adapter's selectable background;
        // other rows have their background removed.
        if (showMore) {
            // clickable
            if (holder.more != null) {
                holder.more.setVisibility(View.VISIBLE);
            }
            holder.itemView.setBackgroundResource(adapter.getSelectableBackground());
        } else {
            if (hideValue) {
                if (holder.value != null) {
                    // With the value hidden, any end drawable on the value view is removed instead
                    // of updating the clear icon.
                    ViewUtils.setEndDrawable(holder.value, null);
                }
            } else {
                holder.updateClearIcon();
            }
            // no background
            holder.itemView.setBackgroundResource(Resources.ID_NULL);
        }
    }

    /**
     * Does nothing without a filler. For numeric rows that are selected, the display is reset
     * through setNumber only when the filler's number is zero, e.g. 0 → setNumber(0, true), 5 →
     * untouched. Unselected numeric rows and all text rows redisplay getValue().
     */
    public void applyInput(final BasicEditListAdapter.BasicListViewHolder holder, final String s) {
        if (filler == null) return;
        // Stays true while the filler takes the input and the value view is rewritten, and is set
        // back to false at the end.
        holder.binding = true;
        // if there is a value set the filler with it
        filler.bindValue(holder, s);
        if (numeric) {
            if (holder.selected) {
                Number num = filler.getNumber();
                if (num.floatValue() == 0f) {
                    holder.setNumber(num, true);
                }
            } else {
                bindValue(holder);
            }
        } else {
            bindValue(holder);
        }
        holder.binding = false;
    }
}
