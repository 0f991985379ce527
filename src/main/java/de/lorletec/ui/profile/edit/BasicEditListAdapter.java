/*
 * Builds the rows of a profile edit form in a RecyclerView and keeps each EditProfileListItem in
 * step with the widgets that show it. onCreateViewHolder maps an item's viewType to a holder class
 * and layout. BasicListViewHolder rows are bound in bindViewHolder through bindEditState and then
 * copy the visible widget's value back into the item, while the LabeledViewHolder family binds
 * itself in bindDataAt and calls protected onBind hooks that subclasses fill in. The adapter-wide
 * state the holders read and write is the changed flag, focusPosition with highlightOnFocus,
 * readOnly, requiredTypes and two shared decimal text watchers. The remaining helpers insert,
 * remove, focus, check and validate rows by their EditProfileListTypes and send the matching
 * notify calls.
 */
package de.lorletec.ui.profile.edit;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;
import butterknife.OnTouch;
import butterknife.Optional;

import com.google.android.material.animation.ArgbEvaluatorCompat;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.model.TitleValue;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.utils.ViewUtils;
import de.lorletec.common.views.DecimalMaskWatcher;
import de.lorletec.common.views.LinkTouchMovementMethod;
import de.lorletec.common.views.SwitchOnOff;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.store.AuthDataStore;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.profile.model.EditProfileListItem;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.ui.view.SimpleMenu;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class BasicEditListAdapter extends RecyclerWrapper.RecyclerAdapter<EditProfileListItem, RecyclerWrapper.RecyclerViewHolder> {
    /**
     * One shared empty array, used to clear any length filter an earlier bind left on a recycled
     * EditText.
     */
    private static final InputFilter[] EMPTY_FILTERS = new InputFilter[0];

    protected Context context;
    /**
     * When true, each item binds itself and applies its own input through
     * EditProfileListItem.bindViewHolder and applyInput, and the adapter's per-type logic is
     * skipped.
     */
    protected boolean bindingMode;
    protected UserProfile profile;

    protected int selectedLabelColor;
    protected int unselectedLabelColor;
    protected Configuration config;
    private int selectableBackground;
    /**
     * Position of the row that should take focus on its next bind, or -1 when none is pending.
     * bindEditState resets it to -1 once that row is bound, so the focus fires only once.
     */
    private int focusPosition;
    /**
     * Set only by focusType, so a row focused through the keyboard's next action moves focus
     * without the background flash.
     */
    private boolean highlightOnFocus;
    protected boolean readOnly;
    /**
     * Types listed here get a " *" after their label, and only these types are checked for empty
     * values in validateForm.
     */
    protected ArrayList<EditProfileListTypes> requiredTypes;

    protected AuthDataStore authStore;

    /** Set by the first edit the user makes in a row (typing, toggling or picking a value). */
    protected boolean changed;

    protected Prefs prefs;

    public BasicEditListAdapter(Context ctx, Configuration config, Prefs prefs, UserProfile profile) {
        this(ctx, profile, config, prefs, null);
    }

    public BasicEditListAdapter(Context ctx, UserProfile profile, Configuration config, Prefs prefs) {
        this(ctx, profile, config, prefs, null);
    }

    /**
     * Fields are assigned before the hooks run, so onInitViews and onInitAdapter can read config,
     * prefs, profile and context. focusPosition is set to -1 after both hooks, which discards any
     * focus a hook requests.
     */
    public BasicEditListAdapter(Context ctx, UserProfile profile, Configuration config, Prefs prefs, AuthDataStore authStore) {
        // default layout
        super(R.layout.activity_edit_profile_basic_list_item);
        selectedLabelColor = ContextCompat.getColor(ctx, R.color.edit_profile_selected_label);
        unselectedLabelColor = ContextCompat.getColor(ctx, R.color.edit_profile_unselected_label);
        this.config = config;
        this.authStore = authStore;
        this.prefs = prefs;
        this.profile = profile;
        this.context = ctx;
        this.requiredTypes = new ArrayList<>();
        onInitViews(ctx);
        Context app = ctx.getApplicationContext();
        // The adapter hook gets the application context, while the view hook gets the context
        // passed in.
        onInitAdapter(app);
        focusPosition = -1;
    }

    protected void onInitViews(Context ctx) {
    }

    protected void onInitAdapter(Context app) {
    }

    @Override
    public BasicListViewHolder createViewHolder(View itemView, int viewType) {
        return new BasicListViewHolder(itemView);
    }

    @Override
    public RecyclerWrapper.RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types 10 and 11 share DropdownLineHolder and 7 and 13 share
        // EditableValueLineHolder, each pair with a different layout. Type 0 goes to the base
        // adapter. Any type not listed, such as 1, 5 or 14, gets a header-style LabeledViewHolder.
        switch (viewType) {
            case 0:
                return super.onCreateViewHolder(parent, viewType);
            case 3:
                return new LabeledViewHolder(parent, R.layout.activity_edit_profile_list_text_item);
            case 4:
                return new ButtonHolder(parent, R.layout.activity_edit_profile_button_list_item);
            case 8:
                return new SwitchLineHolder(parent, R.layout.activity_edit_profile_switch_list_item);
            case 9:
                return new CheckboxLineHolder(parent, R.layout.activity_edit_profile_checkbox_list_item);
            case 10:
                return new DropdownLineHolder(parent, R.layout.activity_edit_profile_dropdown_list_item);
            case 11:
                return new DropdownLineHolder(parent, R.layout.activity_edit_profile_more_list_item);
            case 6:
                return new EditableLineHolder(parent, R.layout.activity_edit_profile_edit_list_item);
            case 12:
                return new EditableAutoLineHolder(parent, R.layout.activity_edit_profile_edit_auto_item);
            case 7:
                return new EditableValueLineHolder(parent, R.layout.activity_edit_profile_edit_value_list_item);
            case 13:
                return new EditableValueLineHolder(parent, R.layout.activity_edit_profile_nonedit_list_item);
            case 2:
                return new SubLineHolder(parent, R.layout.activity_edit_profile_main_list_item);
            default:
                return new LabeledViewHolder(parent, R.layout.activity_edit_profile_basic_list_item_header);
        }
    }

    @Override
    public void bindViewHolder(RecyclerWrapper.RecyclerViewHolder holder, int position, EditProfileListItem item) {
        // Only BasicListViewHolder rows are bound here. The other holder classes bind through
        // their own bindDataAt overrides.
        if (!(holder instanceof BasicListViewHolder)) {
            return;
        }
        BasicListViewHolder blvh = (BasicListViewHolder) holder;
        blvh.item = item;

        final String text;
        // Items without a type supply their label text directly. Unlike bindLabel, this label
        // ignores an item's resId.
        if (item.type == null) {
            // just take the string
            text = item.text;
        } else {
            Context c = holder.itemView.getContext();
            text = item.type.getTitle(c);
        }

        if (requiredTypes.contains(item.type)) {
            blvh.label.setText(text + " *");
        } else {
            blvh.label.setText(text);
        }

        // store the item for later usage
        holder.itemView.setTag(item);

        // While binding is true, a checkbox change caused by the bind updates the item but does
        // not mark the form as changed.
        blvh.binding = true;

        if (blvh.valueEditable != null) {
            // The shared two-decimal watcher is taken off before the rebind, so a recycled field
            // that last held a Float does not keep masking other input. bindNumber adds it again
            // when needed.
            blvh.valueEditable.removeTextChangedListener(getTwoDecimalWatcher());
        }

        bindEditState(blvh, item, position);

        // After binding, the value of the first visible widget is copied back into the item: the
        // edit field, then the value text, then the switch, then the checkbox. Switch and checkbox
        // states are stored in item.hidden.
        if (blvh.valueEditable != null && blvh.valueEditable.getVisibility() == View.VISIBLE) {
            item.title = blvh.valueEditable.getText().toString();
        } else if (blvh.value.getVisibility() == View.VISIBLE) {
            item.title = blvh.value.getText().toString();
        } else if (blvh.valueSwitch != null && blvh.valueSwitch.getVisibility() == View.VISIBLE) {
            item.hidden = blvh.valueSwitch.isOn();
        } else if (blvh.valueCheckbox != null && blvh.valueCheckbox.getVisibility() == View.VISIBLE) {
            item.hidden = blvh.valueCheckbox.isChecked();
        }

        blvh.binding = false;
    }

    /**
     * Returns true when the row was fully handled here (binding mode, the age confirmation
     * checkbox, headers and sub items), so a subclass override can stop. It returns false when the
     * caller should bind the value itself.
     */
    protected boolean bindEditState(BasicListViewHolder h, EditProfileListItem item, int position) {
        if (bindingMode) {
            item.bindViewHolder(this, h);
            return true;
        }

        // The age confirmation row is shown as a checkbox in every flavor except fitness. Its
        // state comes from profile.isOver16, not from the item.
        if (!BaseLorleTecApp.isFitnessFlavor() && item.type == EditProfileListTypes.underage_confirmation) {
            showCheckboxWithDescription(h, item, item.type.getDescription(h.itemView.getContext()), profile.isOver16);
            return true;
        }

        // headers and sub items are not bound any further
        if (item.type == EditProfileListTypes.header || item.type == EditProfileListTypes.sub_item) {
            return true;
        }

        // A type with no title but a description shows the description text in the value slot.
        if (item.type != null && item.type.titleRes < 0 && item.type.descrRes > 0) {
            h.value.setVisibility(View.VISIBLE);
            h.value.setText(item.type.descrRes);
        }

        // The checkbox is hidden on every other row, so a recycled holder that last showed the age
        // confirmation does not keep it.
        if (h.valueCheckbox != null) {
            h.valueCheckbox.setVisibility(View.GONE);
        }

        // A pending focus is used up by the first bind of its row. An edit field gets focus and
        // the keyboard, a visible value text gets a simulated click to open its picker or menu,
        // and otherwise the attention view flashes.
        if(position == focusPosition) {
            focusPosition = -1;
            if (highlightOnFocus) {
                highlightOnFocus = false;
                flashBackground(h.itemView);
            }
            if (h.valueEditable != null && h.valueEditable.getVisibility() == View.VISIBLE) {
                h.valueEditable.requestFocus();
                h.valueEditable.requestFocusFromTouch();
                SystemUtils.showKeyboard(context, h.valueEditable);
            } else if (h.value.getVisibility() == View.VISIBLE) {
                h.itemView.performClick();
            } else if (h.attention != null) {
                // The attention view fades to transparent over 1500 ms. It is made visible when
                // the fade starts and removed from layout when it ends.
                h.attention.animate()
                        .alpha(0)
                        .setDuration(1500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                h.attention.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                h.attention.setVisibility(View.GONE);
                            }
                        });
            }
        }

        return false;
    }

    /**
     * Used by both halves of flashBackground. The animated value is already an ARGB colour because
     * of the evaluator set there.
     */
    private static void setAnimatedBackground(View view, ValueAnimator animation) {
        int color = ((Integer) animation.getAnimatedValue()).intValue();
        view.setBackgroundColor(color);
    }

    /**
     * Flashes the row from white to light gray and back, with a 200 ms pause before it returns.
     * ArgbEvaluatorCompat blends each colour channel, where a plain int evaluator would step
     * through unrelated colours.
     */
    private void flashBackground(final View v) {
        ValueAnimator.AnimatorUpdateListener updateListener = a -> setAnimatedBackground(v, a);

        ValueAnimator from = ValueAnimator.ofInt(Color.WHITE, Color.LTGRAY);
        from.setEvaluator(ArgbEvaluatorCompat.getInstance());
        from.addUpdateListener(updateListener);

        ValueAnimator back = ValueAnimator.ofInt(Color.LTGRAY, Color.WHITE);
        back.setEvaluator(ArgbEvaluatorCompat.getInstance());
        back.addUpdateListener(updateListener);
        back.setStartDelay(200);

        AnimatorSet animatorSet = new AnimatorSet();

        // first highlight the field
        // afterwards return to normal
        animatorSet.playSequentially(from, back);
        animatorSet.start();
    }

    /**
     * Linear search that returns the index of the first item of that type. It returns -1 for an
     * empty list, a null type or no match.
     */
    protected int indexOfType(@NonNull EditProfileListTypes type) {
        if (Empty.isEmptyList(this.items) || type == null) return -1;

        for (int i = 0; i < this.items.size(); i++) {
            if (type.equals(this.items.get(i).type)) return i;
        }
        return -1;
    }

    /**
     * bind date to view holder. the change button will be disabled
     *
     * @param d the date to bind
     * @param h view holder
     * @param f date format to use for {@link TextView#setText(CharSequence)}
     */
    protected void bindDate(Date d, @NonNull BasicListViewHolder h, SimpleDateFormat f) {
        // setEditable is called first because setEditMode changes visibility, hides the change
        // button and may refresh the clear icon. The date text set afterwards then gets its own
        // clear icon through updateClearIcon.
        setEditable(h, false);
        prepareHolder(h);
        h.value.setText(DateUtils.formatDateWith(d, f));
        h.updateClearIcon();
    }

    /**
     * bind text to view holder. the change button will not be disabled.
     *
     * @param s the text
     * @param h h to bind text to
     */
    public void bindText(String s, @NonNull BasicListViewHolder h) {
        // setEditable(h, true) hides the change button, so it has to run before the change button
        // is shown again below.
        setEditable(h, true);

        if (h.valueEditable != null) {
            h.valueEditable.setText(s);
        }
        if (h.change != null) {
            h.change.setVisibility(View.VISIBLE);
        }
    }

    public void bindNumber(Number n, @NonNull BasicListViewHolder h, boolean showZero) {
        // setEditMode resets the input type to plain text, so the numeric input type set below
        // must come after it.
        setEditable(h, true);
        prepareHolder(h);
        if (h.valueEditable != null) {
            // Only Float values get decimal input and the two-decimal mask. Integer and other
            // Number types get digits only.
            if (n instanceof Float) {
                h.valueEditable.setInputType(InputType.TYPE_CLASS_NUMBER |
                        InputType.TYPE_NUMBER_FLAG_DECIMAL);
                // The shared watcher is detached before it is attached, so repeated binds do not
                // stack it.
                h.valueEditable.removeTextChangedListener(getTwoDecimalWatcher());
                h.valueEditable.addTextChangedListener(getTwoDecimalWatcher());
            } else {
                h.valueEditable.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        }
        h.setNumber(n, showZero);
    }

    /**
     * Returns 0 for null, empty, non-numeric or out-of-range text. For example, "12" gives 12, and
     * both "1.5" and "99999999999" give 0.
     */
    protected int parseIntSafe(@Nullable String str) {
        if (Empty.isEmptyString(str)) return 0;

        try {
            return Integer.parseInt(str);
        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * Returns 0 for null, empty or unparseable text. For example, "1.5" gives 1.5, and "1,5" gives
     * 0 because Float.parseFloat accepts only a dot.
     */
    protected float parseFloatSafe(@Nullable String str) {
        if (Empty.isEmptyString(str)) return 0;

        try {
            return Float.parseFloat(str);
        } catch (Exception ignored) {
        }
        return 0;
    }

    public int getSelectableBackground() {
        // The attribute is resolved once and cached. 0 means not yet resolved, so a lookup that
        // itself returns 0 is retried on every call.
        if (selectableBackground == 0) {
            selectableBackground = SystemUtils.resolveAttrResourceId(context, R.attr.selectableItemBackground);
        }
        return selectableBackground;
    }

    protected void bindPhone(String s, @NonNull BasicListViewHolder h) {
        // bindText leaves the input type as plain text through setEditMode, so the phone type is
        // applied afterwards.
        bindText(s, h);
        if (h.valueEditable != null) {
            h.valueEditable.setInputType(InputType.TYPE_CLASS_PHONE);
        }
    }

    protected void bindTitleValue(@Nullable TitleValue tv, @NonNull BasicListViewHolder h) {
        // A null value shows as empty text, and updateClearIcon then removes the clear icon.
        if (tv != null) {
            h.value.setText(tv.getTitle(context));
        } else {
            h.value.setText("");
        }
        setEditable(h, false);
        h.updateClearIcon();
    }

    /**
     * Same order as bindPhone: the text class is set after bindText, for fields that need
     * TYPE_CLASS_TEXT without other flags.
     */
    protected void bindPlainText(String s, @NonNull BasicListViewHolder h) {
        bindText(s, h);
        if (h.valueEditable != null) {
            h.valueEditable.setInputType(InputType.TYPE_CLASS_TEXT);
        }
    }

    @Nullable
    protected Object getItemValue(EditProfileListItem item) {
        return item.title;
    }

    /**
     * Returns the value of the first item with this type, or null when none exists. The value is
     * cast to String, so an override of getItemValue must return a String for any type read here.
     */
    public String getStringValue(@NonNull EditProfileListTypes type) {
        for (EditProfileListItem item : items) {

            if (item.type == null) continue;

            if (type.equals(item.type)) {
                return (String) getItemValue(item);
            }
        }

        return null;
    }

    /**
     * hides the keyboard and shows a menu with the given values
     *
     * @param position the position of the view holder
     * @param owner    the owner to show the menu for
     * @param items    the data for the menu
     * @param onPicked the listener to call if one of the items was picked
     */
    protected void showValueMenu(final int position, View owner, TitleValue[] items, SimpleMenu.OnMenuItemPicked onPicked) {
        // The keyboard is hidden first so the popup menu is not covered by it.
        SystemUtils.hideKeyboard(context, owner);
        SimpleMenu.showTitleValueMenu(context, owner, items, value -> onMenuValuePicked(onPicked, position, value));
    }

    /**
     * position is the row's index when the menu was opened. After the listener stores the picked
     * value, that row is rebound so it shows the value.
     */
    private void onMenuValuePicked(SimpleMenu.OnMenuItemPicked onMenuItemPicked, int position, TitleValue tv) {
        changed = true;
        onMenuItemPicked.onValuePicked(tv);
        notifyItemChanged(position);
    }

    /**
     * @param withType the type of the item to remove
     * @param resId    only remove an item with this title resource, or 0 for any
     * @param notify   true to notify the removal
     * @return the index where the item was removed, or -1 if no item was found
     */
    protected int removeItemOfType(EditProfileListTypes withType, @StringRes int resId, boolean notify) {
        // Only the first matching item is removed. For example, with two phone rows and resId 0,
        // the first phone row goes and its index is returned.
        int count = items.size();
        for (int i = 0; i < count; i++) {
            EditProfileListItem item = items.get(i);
            if (item.type == null || !item.type.equals(withType)) continue;
            if (resId == 0 || item.resId == resId) {
                items.remove(i);
                if (notify) notifyItemRemoved(i);
                return i;
            }
        }
        return -1;
    }

    /**
     * The index must lie between 0 and size, otherwise List.add throws IndexOutOfBoundsException.
     */
    protected void insertItem(EditProfileListItem item, int index) {
        items.add(index, item);
        notifyItemInserted(index);
    }

    protected void insertType(@NonNull EditProfileListTypes type, int index) {
        items.add(index, new EditProfileListItem(type));
        notifyItemInserted(index);
    }

    /**
     * Nothing is inserted when an item of this type exists anywhere in the list, even at an index
     * other than the one given.
     */
    protected void insertTypeIfAbsent(EditProfileListTypes type, int index) {
        int count = items.size();
        for (int i = 0; i < count; i++) {
            EditProfileListItem item = items.get(i);
            if (item.type == null || !item.type.equals(type)) continue;
            return;
        }
        insertType(type, index);
    }

    /**
     * The checked state is stored twice: as the text "true" or "false" in title, and in hidden,
     * which validateForm and setTypeChecked read as the checked flag. This overload does not set
     * changed, so bind-time updates do not count as edits.
     */
    protected void updateItemChecked(EditProfileListItem item, int position, boolean isChecked) {
        if (item == null) return;
        item.title = "" + isChecked;
        item.hidden = isChecked;

        if (!BaseLorleTecApp.isFitnessFlavor() && item.type == EditProfileListTypes.underage_confirmation) {
            profile.isOver16 = isChecked;
        }
    }

    private void updateItemChecked(RecyclerView.ViewHolder h, boolean isChecked) {
        // A holder whose position is -1 (removed or not yet laid out) or past the end of the list
        // is ignored. Only a real user change reaches the line that sets changed.
        int p = h.getBindingAdapterPosition();
        if (Empty.isEmptyList(items) || p < 0 || p > items.size() - 1) return;
        EditProfileListItem item = items.get(p);
        changed = true;
        updateItemChecked(item, p, isChecked);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item carries its own viewType, which onCreateViewHolder maps to a holder. A null
        // item falls back to type 0.
        EditProfileListItem item = items.get(position);
        if (item != null) {
            return item.viewType;
        }
        return 0;
    }

    /**
     * handle if a text field was changed
     *
     * @param holder holder to update
     * @param item   the select item representing the line
     * @param text   The text, that was inserted into the text field
     */
    protected void updateItemText(BasicListViewHolder holder, EditProfileListItem item, String text) {
        // In binding mode the item parses and stores the input itself, otherwise the raw text
        // becomes its title.
        if (bindingMode) {
            item.applyInput(holder, text);
        } else {
            item.title = text;
        }
    }

    /**
     * Marks only the first row of the type, then rebinds it. bindEditState then focuses its field,
     * clicks its value or flashes its attention view, and flashes the row background.
     */
    public void focusType(@NonNull EditProfileListTypes type) {
        for (int i = 0; i < items.size(); i++) {

            EditProfileListTypes t = items.get(i).type;
            if (t == null || !t.equals(type)) continue;

            focusPosition = i;
            highlightOnFocus = true;
            notifyItemChanged(i);
            break;
        }
    }

    /**
     * Removes only the first item of the type and notifies the list. Returns its index, or -1 when
     * none was found.
     */
    protected int removeType(EditProfileListTypes type) {
        return removeTypeNotify(type, true);
    }

    protected int removeTypeNotify(EditProfileListTypes type, boolean notify) {
        return removeItemOfType(type, 0, notify);
    }

    /**
     * The checks run in list order and stop at the first failure, which shows one toast. When no
     * types are required, the method returns true at once and also skips the age confirmation and
     * birth date checks.
     */
    public boolean validateForm() {
        if (requiredTypes.isEmpty()) return true;

        for (EditProfileListItem item : items) {
            // Outside the fitness flavor, an unchecked age confirmation fails the form whether or
            // not that type is required.
            if (!BaseLorleTecApp.isFitnessFlavor() && item.type == EditProfileListTypes.underage_confirmation) {
                if (!item.hidden) {
                    Toast.makeText(context, context.getString(R.string.please_update_your_profile_info_over16), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

            if (requiredTypes.contains(item.type)) {
                if (Empty.isEmptyValue(getItemValue(item))) {
                    showRequiredFieldToast(item);
                    return false;
                }
                // Required items other than the birth date skip the age check below.
                if (item.type != EditProfileListTypes.birth_date) continue;
            }

            // The check uses profile.birthdate, not the row's text. The cutoff is now minus 16
            // years, so someone who turns 16 next week has a birthdate after the cutoff and is
            // rejected, and someone who turned 16 yesterday passes. An empty birth date is not
            // rejected here.
            if (item.type == EditProfileListTypes.birth_date) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.YEAR, -16);
                if (!Empty.isEmptyDate(profile.birthdate) && profile.birthdate.after(c.getTime())) {
                    Toast.makeText(context, context.getString(R.string.user_must_be_over16), Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }

        return true;
    }

    private void showRequiredFieldToast(EditProfileListItem item) {
        // The age confirmation keeps its own short message, and every other required field gets
        // the generic long message.
        if (item.type == EditProfileListTypes.underage_confirmation) {
            Toast.makeText(context, context.getString(R.string.please_update_your_profile_info_over16), Toast.LENGTH_SHORT).show();
        }else{
            // default message if something is missing
            Toast.makeText(context, context.getString(R.string.mandatory_fields_info), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Holder for rows built from the default layout. Not every layout has every view, which is why
     * the code checks fields such as valueEditable, valueSwitch, valueCheckbox and change for null
     * before use.
     */
    public class BasicListViewHolder extends RecyclerWrapper.RecyclerViewHolder {
        @BindView(R.id.value_editable)
        public EditText valueEditable;
        @BindView(R.id.value_editable_auto)
        public AppCompatAutoCompleteTextView valueEditableAuto;
        @BindView(R.id.value_switch)
        public SwitchOnOff valueSwitch;
        @BindView(R.id.switch_label)
        public TextView switch_label;
        @BindView(R.id.value)
        public TextView value;
        @BindView(R.id.label)
        public TextView label;
        @BindView(R.id.description)
        public TextView description;

        @BindView(R.id.change)
        public ImageView change;

        /**
         * shows up in dropdown layout
         */
        @BindView(R.id.more)
        public ImageView more;

        /**
         * The item last bound to this row. The clear icon and checkbox handlers write to it
         * directly.
         */
        public EditProfileListItem item;

        public boolean selected;
        @BindView(R.id.attention)
        public View attention;
        /**
         * True only while bindViewHolder runs for this row. It keeps bind-time checkbox changes
         * from setting the adapter's changed flag.
         */
        public boolean binding;

        public Drawable clearIcon;
        protected int clearIconWidth;

        @BindView(R.id.value_checkbox)
        public AppCompatCheckBox valueCheckbox;

        private boolean bound;

        public BasicListViewHolder(View itemView) {
            super(itemView);

            // readOnly is read when the holder is created. Holders built before setReadOnly keep
            // their earlier click and focus setup until new ones are created.
            if (config != null && config.isDebugEnabled()) {
                config.configure(itemView.getContext(), valueCheckbox, valueSwitch, change);
            }
            if (!readOnly) {
                enableItemClick();
            } else {
                if (valueEditable != null) {
                    valueEditable.setClickable(false);
                    valueEditable.setFocusable(false);
                    valueEditable.setFocusableInTouchMode(false);
                }
                if (valueEditableAuto != null) {
                    valueEditableAuto.setClickable(false);
                    valueEditableAuto.setFocusable(false);
                    valueEditableAuto.setFocusableInTouchMode(false);
                }
            }

            bound = false;

            if (valueSwitch != null) {
                // The switch listener does not check the binding flag, so any switch change goes
                // through the bounds-checked update that sets changed.
                valueSwitch.setOnCheckedChanged(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        updateItemChecked(BasicListViewHolder.this, b);
                    }
                });
            }

            setupClearIcon();
        }

        protected void setupClearIcon() {
            // The icon is an 18 dp square. clearIconWidth adds the field's end padding to the icon
            // width, which gives the tap zone measured from the right edge in onValueTouched.
            clearIcon = TintUtils.loadTintedDrawable(R.drawable.ic_close_circle, R.color.color_inactive, itemView.getContext());
            int clearIconSize = SystemUtils.resourcesDpToPx(itemView.getResources(), 18);
            clearIcon.setBounds(0, 0, clearIconSize, clearIconSize);
            if (valueEditable != null) {
                clearIconWidth = valueEditable.getPaddingRight() + clearIcon.getIntrinsicWidth();
            }
        }

        public void setNumber(Number n, boolean showZero) {
            if(valueEditable == null) {
                return;
            }

            String oldText = valueEditable.getText().toString();
            // A null value, or an Integer 0 when showZero is false, gives empty text. The text is
            // replaced only when it differs, so rebinding the same number does not reset the field
            // or fire its watchers.
            String newText = ((n != null && !n.equals(0)) || showZero) ? String.valueOf(n) : "";
            if (!Compare.equalsOrBothEmpty(oldText, newText)) {
                valueEditable.setText(newText);
            }
        }

        public void updateClearIcon() {
            if(value == null) {
                return;
            }

            // The clear icon shows only on an editable form with a non-empty value. Clearing the
            // value removes the icon again.
            if (!readOnly && !Empty.isEmptyString(value.getText().toString())) {
                ViewUtils.setEndDrawable(value, clearIcon);
            } else {
                ViewUtils.setEndDrawable(value, null);
            }
        }

        @Optional
        @OnClick(R.id.change)
        void onChangeClick() {
            int p = getAdapterPosition();
            EditProfileListItem i = items.get(p);
            // Unlike a row click, this passes no view or holder to the listener.
            onItemClickListener.onItemClick(i, p, null, null);
        }

        @Optional
        @OnEditorAction(R.id.value_editable)
        boolean onValueEditableAction(final int actionId, KeyEvent event) {
            // Both the IME next action and a hardware Enter key-down move focus on. Key-up and
            // other keys return false so the field handles them.
            boolean enterPressed = event != null && event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;

            if (actionId == EditorInfo.IME_ACTION_NEXT || enterPressed) {
                // Moves focus to the next row by position. For example, from row 3 the pending
                // focus becomes 4, row 4 is rebound, and bindEditState focuses it without the
                // background flash.
                int p = getAdapterPosition();
                focusPosition = p + 1;
                notifyItemChanged(focusPosition);
                return true;
            }

            return false;
        }

        @Optional
        @OnTouch(R.id.value)
        boolean onValueTouched(View v, MotionEvent event) {
            if (readOnly) return false;
            // Only the initial touch is checked, so a tap on the icon clears the value before any
            // click handler sees it.
            if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
            Drawable[] compounds = value.getCompoundDrawablesRelative();
            if (compounds.length == 0) return false;
            // When any compound drawable is set, a touch past width minus clearIconWidth counts as
            // a tap on the clear icon. For example, with a 600 px view and a 60 px zone, x greater
            // than 540 clears the value and updates the item.
            if (compounds[0] != null || compounds[1] != null || compounds[2] != null || compounds[3] != null) {
                float x = event.getX();
                int p = v.getWidth() - clearIconWidth;

                if (x > p) {
                    value.setText("");
                    updateItemText(this, item, "");
                    updateClearIcon();
                    return true;
                }
            }
            return false;
        }

        private void onItemClick(View v) {
            if (onItemClickListener == null) {
                return;
            }
            int position = getAdapterPosition();
            // A stale or out-of-range position gives null from getItemAt, and the click is then
            // dropped.
            EditProfileListItem what = getItemAt(position);
            if (what == null) return;

            // The external listener runs before the subclass hook onItemClicked.
            onItemClickListener.onItemClick(what, position, v, this);
            onItemClicked(what, position, v, this);
        }

        private void onEditableClick(View v) {
            // A click on the row focuses the field and opens the keyboard only while the field is
            // shown.
            if (valueEditable.getVisibility() != View.VISIBLE) return;
            valueEditable.requestFocus();
            valueEditable.requestFocusFromTouch();
            SystemUtils.showKeyboard(valueEditable.getContext(), valueEditable);
        }

        /**
         * The row has one click listener. setEditMode switches between this item click and the
         * focus-the-field click.
         */
        public void enableItemClick() {
            itemView.setOnClickListener(this::onItemClick);
        }

        public void enableEditableClick() {
            itemView.setOnClickListener(this::onEditableClick);
        }

        @Optional
        @OnCheckedChanged(R.id.value_checkbox)
        void onValueCheckedChanged(boolean isChecked) {
            // During a bind the item follows the checkbox without the bounds check and without
            // marking the form changed.
            if (binding) {
                updateItemChecked(item, getBindingAdapterPosition(), isChecked);
                return;
            }
            updateItemChecked(this, isChecked);
        }
    }

    /**
     * a view holder with more than one line where the second line contains additional information
     */
    public class SubLineHolder extends LabeledViewHolder {
        public SubLineHolder(ViewGroup parent, int res) {
            super(parent, res);

            // The holder registers itself with the adapter's setClickListener in addition to the
            // click listener set by LabeledViewHolder.
            BasicEditListAdapter.this.setClickListener(this);
        }
    }

    /**
     * this view holder shows the title of the item as a clickable label
     */
    public class ButtonHolder extends LabeledViewHolder {

        public ButtonHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @OnClick(R.id.label)
        void onLabelClick(View v) {
            // Only taps on the label are handled here. The row's own click still goes through
            // LabeledViewHolder.
            if (onItemClickListener == null) return;
            int position = getBindingAdapterPosition();
            // lookup the item
            EditProfileListItem item = getItemAt(position);
            if (item == null) return;

            onItemClickListener.onItemClick(item, position, v, this);
        }
    }

    /**
     * label and a value representation matching {@link EditProfileListTypes#inputType}
     * may have a click handler
     */
    public class EditableLineHolder extends LabeledViewHolder {


        @BindView(R.id.value_editable_layout)
        public TextInputLayout value_editable_layout;
        @BindView(R.id.value_editable)
        public EditText value_editable;

        /**
         *  the tags are almost like a list but with odd spacing and wrapping. use it for that...
         */
        @BindView(R.id.tags_list)
        public ChipGroup tags_list;

        public EditableLineHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Optional
        @OnTextChanged(R.id.value_editable)
        void onValueEditableTextChanged() {
            // setText calls made while binding also fire this handler, so the flag keeps them from
            // setting changed or reaching onTextChanged.
            if (binding) return;
            changed = true;
            onTextChanged(this, getItemForHolder(this), value_editable.getText().toString());
        }

        @Override
        public void bindDataAt(EditProfileListItem ev, int position) {
            // binding is set around both the label bind and the subclass hook, so text that
            // onBindEditable sets does not count as a user edit.
            binding = true;
            super.bindDataAt(ev, position);
            onBindEditable(this, ev, position);
            binding = false;
        }

        public void setTextForItem(String text, EditProfileListItem ev) {
            // With no item, the value is bound with no description and default text settings.
            // Otherwise the item's type must not be null, because its description resource is
            // read.
            if (ev == null) {
                bindValue(text, ev, 0);
                return;
            }
            // show the description of the type
            bindValue(text, ev, ev.type.descrRes);
        }

        public void bindValue(String text, EditProfileListItem ev, int descrRes) {
            if (ev == null) {
                bindTextView(value_editable, text, descrRes, 0, 0, 0, null);
            } else if (ev.type.hintRes != 0) {
                bindTextView(value_editable, text, descrRes, ev.type.inputType,
                        ev.type.lenLimit, ev.type.decimalLimit, itemView.getContext().getString(ev.type.hintRes));
            } else {
                bindTextView(value_editable, text, descrRes, ev.type.inputType,
                        ev.type.lenLimit, ev.type.decimalLimit, ev.hint);
            }
        }

        public void setInputTypeLayout(int inputType) {
            if (value_editable != null) {
                value_editable.setInputType(inputType);
            }
            if (value_editable_layout != null) {
                // Password input gets the visibility toggle and a tighter layout: no top or bottom
                // padding, a vertically centred label, and end-aligned text. Other input types
                // only remove the end icon.
                if (SystemUtils.isPasswordType(inputType)) {
                    value_editable_layout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                    int startPadding = itemView.getPaddingStart();
                    int endPadding = itemView.getPaddingEnd();
                    itemView.setPaddingRelative(startPadding, 0, endPadding, 0);
                    ((RelativeLayout.LayoutParams) label.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
                    value_editable.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                } else {
                    value_editable_layout.setEndIconMode(TextInputLayout.END_ICON_NONE);
                }
            }
        }

        public void bindNumber(Number n, EditProfileListItem ev) {
            // The number is bound as text with the item type's input type, length limit and
            // decimal limit, and the type's description is shown below.
            setTextForItem(String.valueOf(n), ev);
        }

        public void bindText(String text) {
            setTextForItem(text, null);
        }

        public void bindTextWithHint(String text, @StringRes int hintRes) {
            bindValue(text, null, hintRes);
        }
    }

    /**
     * this display allows auto completion and is used for a simple value pair to edit
     */
    public class EditableAutoLineHolder extends EditableLineHolder {

        @BindView(R.id.value_editable_auto)
        public AppCompatAutoCompleteTextView value_editable_auto;

        public EditableAutoLineHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setTextForItem(String text, EditProfileListItem ev) {
            bindValue(text, ev, 0);
        }

        @Override
        public void bindValue(String text, EditProfileListItem ev, int descrRes) {
            // Unlike the base class, the type's hint resource is ignored here and only the item's
            // hint text is used.
            if (ev == null) {
                bindTextView(value_editable_auto, text, descrRes, 0, 0, 0, null);
                return;
            }

            bindTextView(value_editable_auto, text, descrRes, ev.type.inputType,
                         ev.type.lenLimit, ev.type.decimalLimit, ev.hint);
        }
    }

    /**
     * text view with just a value a below the label
     */
    public class EditableValueLineHolder extends LabeledViewHolder {


        @BindView(R.id.value)
        public TextView value;

        public EditableValueLineHolder(ViewGroup parent, int res) {
            super(parent, res);
        }


        @Override
        public void bindDataAt(EditProfileListItem ev, int position) {
            // binding is set around the label bind and onBindEditableValue, in the same way as
            // EditableLineHolder.
            binding = true;
            super.bindDataAt(ev, position);
            onBindEditableValue(this, ev, position);
            binding = false;
        }

        public void bindValue(String text, EditProfileListItem ev) {
            // value is a TextView, so bindTextView sets only the text and the decimal watchers
            // here. Input type, length limit and hint apply only to EditText views.
            if (ev == null) {
                bindTextView(value, text, 0, 0, 0, 0, null);
                return;
            }

            // The description resource is always 0, so the description line is hidden for these
            // rows.
            bindTextView(value, text, 0, ev.type.inputType,
                    ev.type.lenLimit, ev.type.decimalLimit, ev.hint);
        }

        public void bindText(String text) {
            bindValue(text, null);
        }

        public void bindNumber(Number n, EditProfileListItem ev) {
            bindValue(String.valueOf(n), ev);
        }
    }

    /**
     * text view with just a value a below the label and a dropdown icon
     */
    public class DropdownLineHolder extends LabeledViewHolder {


        @BindView(R.id.value)
        public TextView value;

        public DropdownLineHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void bindDataAt(EditProfileListItem ev, int position) {
            binding = true;
            super.bindDataAt(ev, position);
            onBindDropdown(this, ev, position);
            binding = false;
        }

        public void bindText(String text, EditProfileListItem ev) {
            // Empty or null text shows "---" so the row never looks blank.
            if (Empty.isEmptyString(text)) {
                value.setText("---");
            } else {
                value.setText(text);
            }
            // The item's type must not be null, because its description is read.
            bindDescription(ev.type);
        }
    }

    public class CheckboxLineHolder extends LabeledViewHolder {
        @BindView(R.id.value_checkbox)
        CheckBox value_checkbox;

        public CheckboxLineHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void bindDataAt(EditProfileListItem ev, int position) {
            // This does not call super.bindDataAt. The label text goes onto the checkbox itself,
            // and the label view is not used.
            binding = true;
            bindLabel(value_checkbox, ev);
            onBindCheckbox(this, ev, position);
            binding = false;
        }

        @OnCheckedChanged(R.id.value_checkbox)
        void onValueCheckedChanged(boolean checked) {
            // Bind-time checks are ignored entirely here. The item is not updated until the user
            // toggles the box.
            if (binding) return;
            updateItemChecked(this, checked);
        }

        public void bindChecked(Boolean b, EditProfileListItem ev) {
            // A null value shows as unchecked.
            boolean checked = b == null ? false : b.booleanValue();
            value_checkbox.setChecked(checked);
            bindDescription(ev.type);
        }
    }

    public class SwitchLineHolder extends LabeledViewHolder {
        @BindView(R.id.value_switch)
        SwitchOnOff value_switch;


        @BindView(R.id.root)
        public ViewGroup root;

        private boolean enabled = true;

        public SwitchLineHolder(ViewGroup parent, int res) {
            super(parent, res);
            // root is made non-clickable, so touches go to the switch and not to a row-level
            // handler.
            root.setClickable(false);
        }

        @Override
        public void bindDataAt(EditProfileListItem ev, int position) {
            binding = true;
            bindLabel(value_switch.getLabel(), ev);
            // A new listener is attached on every bind. It captures this bind's item and position,
            // so a recycled holder reports to the item it currently shows.
            value_switch.setOnCheckedChanged((compoundButton, isChecked) -> onSwitchToggled(ev, position, compoundButton, isChecked));
            onBindSwitch(this, ev, position);
            binding = false;
            // This runs after onBindSwitch, so the switch is enabled only when the form is not
            // read-only, whatever the hook set.
            value_switch.setEnabled(enabled && !readOnly);
        }

        public void bindChecked(Boolean b, EditProfileListItem ev) {
            // A null value shows as off, like the checkbox variant.
            value_switch.setChecked(b != null && b);
            bindDescription(ev.type);
        }

        private void onSwitchToggled(EditProfileListItem item, int p, CompoundButton cb, boolean isChecked) {
            // Bind-time toggles still update the item, but only user toggles mark the form as
            // changed.
            if (!binding) changed = true;
            updateItemChecked(item, p, isChecked);
        }
    }

    /**
     * Base class for line views. Only gives access to the label
     */
    public class LabeledViewHolder extends RecyclerWrapper.RecyclerViewHolderBindable<EditProfileListItem> {
        @BindView(R.id.label)
        public TextView label;

        @BindView(R.id.description)
        public TextView description;

        /**
         * A flag separate from BasicListViewHolder.binding, used by the holder classes that extend
         * this one.
         */
        protected boolean binding;

        public LabeledViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            setItemClickListener();
        }

        private void onItemClick(View v) {
            if (onItemClickListener == null) {
                return;
            }
            int position = getBindingAdapterPosition();
            // lookup the item
            EditProfileListItem item = getItemAt(position);
            if (item == null) return;

            onItemClickListener.onItemClick(item, position, v, this);
            // The external listener runs first, then the onLabelClicked hook.
            onLabelClicked(item, position, v, this);
        }

        private void applyTextConfig(TextView view, int inputType, int lengthLimit, int decimalLimit, CharSequence hint) {
            // Only EditText views get the input type, length filter and hint. A plain TextView
            // gets only the decimal watcher handling below.
            if(view instanceof EditText) {
                if(inputType != 0) {
                    view.setInputType(inputType);
                } else {
                    // An input type of 0 means not set and becomes plain text without suggestions,
                    // so a recycled field does not keep the previous row's input type.
                    view.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS);
                }

                // A positive limit replaces all filters with one length filter. For example, 5
                // allows at most five characters. Zero or less clears any filter left by an
                // earlier bind.
                if (lengthLimit > 0) {
                    InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(lengthLimit)};
                    view.setFilters(filters);
                } else {
                    view.setFilters(EMPTY_FILTERS);
                }
                // An empty hint clears the hint, so the previous row's hint does not remain on a
                // recycled field.
                if (!Empty.isEmptyText(hint)) {
                    view.setHint(hint);
                } else {
                    view.setHint(null);
                }
            }

            // The decimal watchers are shared across every holder of this adapter; a limit of 0
            // detaches them, while 1 or 2 detaches both before attaching one, so a view carries at
            // most one.
            if(decimalLimit == 0){
                if(oneDecimalWatcher != null){
                    view.removeTextChangedListener(oneDecimalWatcher);
                }
                if(twoDecimalWatcher != null){
                    view.removeTextChangedListener(twoDecimalWatcher);
                }
            }else if(decimalLimit == 1) {
                view.removeTextChangedListener(getTwoDecimalWatcher());
                view.removeTextChangedListener(getOneDecimalWatcher());
                view.addTextChangedListener(getOneDecimalWatcher());
            }else if(decimalLimit == 2) {
                view.removeTextChangedListener(getOneDecimalWatcher());
                view.removeTextChangedListener(getTwoDecimalWatcher());
                view.addTextChangedListener(getTwoDecimalWatcher());
            }
        }

        protected void bindTextView(TextView view, String text, @StringRes int descrRes, int inputType, int lengthLimit, int decimalLimit, CharSequence hint) {
            // The configuration is applied before setText, so the new text already passes through
            // the current filters and decimal watcher. For example, with a length limit of 3,
            // bound text "12345" shows as "123".
            applyTextConfig(view, inputType, lengthLimit, decimalLimit, hint);

            view.setText(text);

            setDescriptionRes(descrRes);
        }

        protected void setDescriptionRes(@StringRes int descrRes) {
            if (description == null) {
                return;
            }
            // 0 means no description, and the description view is hidden.
            if (descrRes == 0) {
                description.setVisibility(View.GONE);
            } else {
                description.setVisibility(View.VISIBLE);
                description.setText(descrRes);
            }
        }

        protected void bindDescription(@NonNull EditProfileListTypes type) {
            // A literal description on the type takes precedence over its description resource.
            // When neither is set, the description resource is 0 and the line is hidden.
            if(!Empty.isEmptyText(type.descr)){
                setDescription(type.descr);
            }else{
                setDescriptionRes(type.descrRes);
            }
        }

        public void setDescription(CharSequence descr){
            if(description == null) {
                return;
            }
            if(Empty.isEmptyText(descr)) {
                description.setVisibility(View.GONE);
            } else {
                description.setVisibility(View.VISIBLE);
                // Spannable text gets the link-aware movement method so links in it respond to
                // taps. Plain text is only set.
                if(descr instanceof Spannable) {
                    description.setMovementMethod(LinkTouchMovementMethod.getInstance());
                }
                description.setText(descr);
            }
        }

        protected void bindLabel(@Nullable TextView tv, EditProfileListItem ev) {
            if(tv != null){
                // take care that it is not null, when calling from  bindDataAt
                final String text;
                if (ev.type == null) {
                    text = ev.text;
                } else {
                    // For typed items the item's resId overrides the type's title. Required types
                    // get a " *" suffix, in the same way as bindViewHolder.
                    if(ev.resId != 0){
                        text = itemView.getContext().getString(ev.resId);
                    }else {
                        text = ev.type.getTitle(itemView.getContext());
                    }
                }

                if(requiredTypes.contains(ev.type)){
                    tv.setText(text + " *");
                }else{
                    tv.setText(text);
                }

            }
        }

        @Override
        public void bindDataAt(EditProfileListItem ev, int position) {
            bindLabel(label, ev);
        }

        public void setItemClickListener() {
            itemView.setOnClickListener(this::onItemClick);
        }
    }

    /**
     * shows either the editable field or the value text of the holder. if clearIcon is true, the clear icon
     * of the value text is updated as well
     */
    public void setEditMode(@NonNull BasicListViewHolder h, boolean editable, boolean clearIcon) {
        // Both modes hide the change button, the description and the switch and show the label.
        // Callers that need the change button, such as bindText, show it again afterwards.
        if (h.change != null) {
            h.change.setVisibility(View.GONE);
        }
        h.label.setVisibility(View.VISIBLE);
        if (h.description != null) {
            h.description.setVisibility(View.GONE);
        }

        if (editable) {
            if (h.valueEditable != null) {
                h.valueEditable.setVisibility(View.VISIBLE);
                // The hint is cleared and the input type is reset to plain text, so a recycled
                // field starts clean. Binders that need another input type set it after this call.
                h.valueEditable.setHint("");
                // In read-only mode the field is not made focusable. That keeps the non-focusable
                // state the holder's constructor set.
                if (!readOnly) {
                    h.valueEditable.setFocusable(true);
                    h.valueEditable.setFocusableInTouchMode(true);
                }
                h.valueEditable.setEnabled(true);
                if(h.valueEditable.getInputType() != InputType.TYPE_CLASS_TEXT) {
                    h.valueEditable.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                h.enableEditableClick();
            }
            h.value.setVisibility(View.GONE);
        } else {
            // Row clicks go back to the item listener only when the layout has an edit field.
            // Layouts without one keep the click listener they already had.
            if (h.valueEditable != null) {
                h.valueEditable.setVisibility(View.GONE);
                h.enableItemClick();
            }
            h.value.setVisibility(View.VISIBLE);
            if (clearIcon) {
                h.updateClearIcon();
            }
        }

        if (h.valueSwitch != null) {
            h.valueSwitch.setVisibility(View.GONE);
        }
    }

    /**
     * same as {@link #setEditMode(BasicListViewHolder, boolean, boolean)} with the clear icon updated
     */
    public void setEditable(@NonNull BasicListViewHolder h, boolean value) {
        setEditMode(h, value, true);
    }

    protected void prepareHolder(@NonNull BasicListViewHolder h) {
        if (h.valueEditable != null) {
        }
    }

    protected void showCheckboxWithDescription(BasicListViewHolder h, EditProfileListItem item, CharSequence descr, boolean checked) {
        // The checkbox replaces the label, value and change button, so all of them are hidden. The
        // checkbox text carries the type's title instead.
        if (h.valueEditable != null) {
            h.valueEditable.setVisibility(View.GONE);
        }

        prepareHolder(h);

        h.label.setVisibility(View.GONE);

        //don't show normal value and change button
        hideView(h.value);
        hideView(h.change);

        // A null description hides the description line. Any other text is shown, including empty
        // text.
        if (descr == null) {
            hideView(h.description);
        } else if (h.description != null) {
            h.description.setVisibility(View.VISIBLE);
            h.description.setText(descr);
        }

        if (h.valueSwitch != null) {
            h.valueSwitch.setVisibility(View.GONE);
        }

        if (h.valueCheckbox != null) {
            h.valueCheckbox.setText(item.type.getTitle(h.itemView.getContext()));
            h.valueCheckbox.setVisibility(View.VISIBLE);
            h.valueCheckbox.setChecked(checked);
        }
    }

    private void hideView(View v) {
        if (v != null) {
            v.setVisibility(View.GONE);
        }
    }

    /**
     * Only the flag is stored, with no rebind. Existing holders keep their constructor setup, and
     * later binds, clear icon updates and clear taps use the new value.
     */
    public void setReadOnly(boolean value) {
        readOnly = value;
    }

    public void onDataLoaded() {
    }

    /**
     * Whether the user edited any row since the list was built.
     */
    public boolean hasChanges() {
        return changed;
    }

    public void uncheckType(@NonNull EditProfileListTypes type) {
        setTypeChecked(type, false);
    }

    /**
     * Sets the checked flag, stored in hidden, on the first row of the type and rebinds that row.
     * It sets neither changed nor the row's title.
     */
    public void setTypeChecked(@NonNull EditProfileListTypes type, boolean checked) {
        for (int i = 0; i < items.size(); i++) {

            EditProfileListItem item = items.get(i);
            EditProfileListTypes t = item.type;
            if (t == null || !t.equals(type)) continue;

            item.hidden = checked;
            notifyItemChanged(i);
            break;
        }
    }

    /**
     * bind callback
     */
    protected void onBindDropdown(DropdownLineHolder dropdownLineHolder, EditProfileListItem ev, int position) {
    }

    /**
     * bind callback
     */
    protected void onBindEditable(EditableLineHolder editableLineHolder, EditProfileListItem ev, int position) {
    }

    /**
     * bind callback
     */
    protected void onBindCheckbox(CheckboxLineHolder checkboxLineHolder, EditProfileListItem ev, int position) {
    }

    /**
     * callback for {@link #onItemClickListener}
     */
    protected void onLabelClicked(EditProfileListItem ev, int position, View view, LabeledViewHolder hvh) {
    }

    /**
     * bind callback
     */
    protected void onBindEditableValue(EditableValueLineHolder hvh, EditProfileListItem ev, int position) {
    }

    /**
     * bind callback
     */
    protected void onBindSwitch(SwitchLineHolder switchLineHolder, EditProfileListItem ev, int position) {
    }

    /**
     * Subclass hook called by BasicListViewHolder rows after the external item click listener. The
     * default does nothing.
     */
    protected void onItemClicked(EditProfileListItem ev, int position, View view, BasicListViewHolder vh) {
    }

    /**
     * called when the text of an editable line was changed
     */
    protected void onTextChanged(RecyclerWrapper.RecyclerViewHolder holder, EditProfileListItem item, String text) {

    }

    /**
     * Created on first use and shared by every view that gets a one-decimal limit, so removing the
     * same instance from a view reliably detaches it.
     */
    private TextWatcher oneDecimalWatcher;
    private TextWatcher getOneDecimalWatcher(){
        if(oneDecimalWatcher == null){
            oneDecimalWatcher = new DecimalMaskWatcher(1);
        }
        return oneDecimalWatcher;
    }

    /**
     * Shared in the same way as oneDecimalWatcher. bindViewHolder and bindNumber also detach and
     * reattach this instance.
     */
    private TextWatcher twoDecimalWatcher;
    private TextWatcher getTwoDecimalWatcher(){
        if(twoDecimalWatcher == null){
            twoDecimalWatcher = new DecimalMaskWatcher(2);
        }
        return twoDecimalWatcher;
    }

    /**
     * inserts a new item of <code>type</code> right after the item of type <code>anchor</code>,
     * unless the item after the anchor already has that type
     * @param anchor the type already in the list
     * @param type the type to insert
     * @return the index of the inserted or existing item, or -1 if the anchor was not found
     */
    protected int insertTypeAfter(EditProfileListTypes anchor, EditProfileListTypes type){
        if(Empty.isEmptyList(items)) {
            return -1;
        }
        for(int i = 0; i < items.size(); i++) {
            EditProfileListItem item = items.get(i);
            // Items without a type are skipped, like the other type lookups in this class.
            if(item.type != null && item.type.equals(anchor)) {
                // Only the slot right after the anchor is checked. When the anchor is the last
                // item, i equals the list size and the new item is appended. For example, with [A,
                // B], anchor A and type X, the list becomes [A, X, B] and 1 is returned, and a
                // second call returns 1 without inserting.
                i++;
                if(i < items.size() && items.get(i).type != null && items.get(i).type.equals(type)) {
                    return i;
                }
                items.add(i, new EditProfileListItem(type));
                notifyItemInserted(i);
                return i;
            }
        }
        return -1;
    }

    /**
     * add a range of new types after one type
     * @param after - EditProfileTypes already in list
     * @param types  - EditProfileTypes to add
     */
    protected void insertTypesAfter(EditProfileListTypes after, EditProfileListTypes... types){
        // size is the count before any insertion, and both bounds checks below use it.
        if(Empty.isEmptyList(items)) return;

        int size = items.size();

        for(int i = 0; i < size; i++) {

            EditProfileListItem item = items.get(i);
            // if there is a specified type after that type, check if it has the same type

            if(item.type == null || !item.type.equals(after)) continue;

            // Nothing is inserted when the anchor is the last or second-to-last item, because
            // offset then reaches size - 1.
            int offset = i + 1;

            if(offset >= size - 1) {
                break;
            }
            // if the type exist in the same sequence, do not insert
            // this doesnt handle sequences of different types
            int insertOffset = 0;
            // Each type goes in at the next slot, and the loop stops at the first slot that
            // already holds the type expected there. For example, with [A, B, C], anchor A and
            // types X, Y: B is not X, so X goes at 1; then B is not Y, so Y goes at 2. The list
            // becomes [A, X, Y, B, C], with one notify for two items from index 1.
            for(int at = 0; at < types.length; at++){
                int current = offset + insertOffset;
                if(offset + at >= size){
                    break;
                }
                // current already includes insertOffset, so it is the slot right after the
                // inserted items.
                EditProfileListTypes existingType = items.get(current).type;
                // Types are compared by identity. This matches equals only because
                // EditProfileListTypes values are constants compared this way throughout this
                // method.
                if(existingType != null && existingType == types[at]) {
                    break;
                }
                items.add(offset + insertOffset, new EditProfileListItem(types[at]));
                insertOffset++;
            }
            if(insertOffset > 0) {
                notifyItemRangeInserted(offset, insertOffset);
            }
            break;
        }
    }

    /**
     * remove a range of types in the specified order
     */
    protected void removeItemsSequence(EditProfileListTypes... types) {
        if(Empty.isEmptyList(items)){
            return;
        }
        // At least one type must be passed, otherwise reading types[0] throws
        // ArrayIndexOutOfBoundsException. Only the first occurrence of that type starts a removal.
        EditProfileListTypes first = types[0];

        for (int i = 0; i < items.size(); i++) {
            EditProfileListItem item = items.get(i);
            EditProfileListTypes type = item.type;
            if(type == null || type != first) {
                continue;
            }

            // For example, with [A, X, Y, B] and types X, Y: X is removed at index 1, then Y, now
            // at index 1, matches and is removed. The list becomes [A, B], with one notification
            // for two items from index 1.
            items.remove(i);
            int deleted = 1;
            if(types.length > 1){
                for(int k = 1; k < types.length; k++){
                    // Reads the slot the next sequence element would occupy after earlier removals
                    // shifted the list; with i, deleted and k advancing together the index stays
                    // at i, so only a contiguous run directly after the first match is removed. A
                    // non-matching type or the end of the list ends the run.
                    if(i - deleted + k >= items.size()){
                        break;
                    }
                    EditProfileListTypes nextItemType = items.get(i - deleted + k).type;
                    if(nextItemType == null){
                        break;
                    }
                    if(nextItemType == types[k]){
                        // bounds checked above
                        items.remove(i - deleted +k);
                        deleted ++;
                    } else {
                        break;
                    }
                }
            }
            notifyItemRangeRemoved(i, deleted);
            return;
        }
    }
}
