/*
 * Wires the views of a chat-chooser dialog fragment to its fields and handlers, and later undoes
 * that wiring. The constructor looks up each view in the given root by id, casts it into the
 * target's field, and attaches listeners. These listeners forward search text changes and touches
 * on the search field, and debounced clicks on next, back and the group image, to target methods.
 * The views that got listeners are also kept in this object's own fields, so unbind() can detach
 * exactly those listeners. unbind() works once; a second call throws.
 */
package de.lorletec.ui.messages;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import de.sportcenter.R;

public class ChatChooserDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null here to detect a repeated
     * call.
     */
    private ChatChooserDialogFragment target;

    private View viewSearch;
    /**
     * Kept so the same watcher instance can be removed in unbind(), because
     * removeTextChangedListener needs the exact object that was added.
     */
    private TextWatcher viewSearchTextWatcher;
    private View viewNext;
    private View viewBack;
    private View viewGroupImage;

    /**
     * The lint check is suppressed because a touch listener is set on the search field without a
     * performClick call.
     */
    @SuppressLint("ClickableViewAccessibility")
    public ChatChooserDialogFragment_ViewBinding(final ChatChooserDialogFragment target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups throw when the id is not found in the source view, so a
        // layout lacking any of these ids fails here instead of leaving a null field.
        target.profilesRv = Utils.findRequiredViewAsType(source, R.id.profiles, "field 'profilesRv'", RecyclerView.class);
        // The search field serves three bindings, so it is looked up once as a plain View and then
        // cast for the field; the description string names all three for the error message.
        view = Utils.findRequiredView(source, R.id.search, "field 'etSearch', method 'onSearchKeywordChange', and method 'onValueEditableTouched'");
        target.etSearch = Utils.castView(view, R.id.search, "field 'etSearch'", EditText.class);
        viewSearch = view;
        viewSearchTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }

            @Override
            public void afterTextChanged(Editable p0) {
                // Only afterTextChanged forwards; the other two callbacks are empty. The Editable
                // is passed on as a CharSequence, so the handler sees the whole current text after
                // each edit.
                target.onSearchKeywordChange(Utils.castParam(p0, "afterTextChanged", 0, "onSearchKeywordChange", 0, CharSequence.class));
            }
        };
        ((TextView) view).addTextChangedListener(viewSearchTextWatcher);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View p0, MotionEvent p1) {
                // Returning the handler's result lets it consume the touch; a true result keeps
                // the EditText from handling that event itself.
                return target.onValueEditableTouched(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'buttonNext' and method 'onNextClick'");
        target.buttonNext = Utils.castView(view, R.id.next, "field 'buttonNext'", TextView.class);
        viewNext = view;
        // ButterKnife's debouncing listener ignores further debounced clicks until the current one
        // has been posted through, so a quick double tap on next calls onNextClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'buttonBack' and method 'onCancelClick'");
        target.buttonBack = Utils.castView(view, R.id.back, "field 'buttonBack'", TextView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelClick();
            }
        });
        // These views get no listeners, so they are not kept in this object, and unbind() only
        // clears the target fields.
        target.add_image_title = Utils.findRequiredViewAsType(source, R.id.add_image_title, "field 'add_image_title'", TextView.class);
        target.participants = Utils.findRequiredViewAsType(source, R.id.participants, "field 'participants'", TextView.class);
        target.group_name = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'group_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.group_image, "field 'group_image' and method 'onImageClick'");
        target.group_image = Utils.castView(view, R.id.group_image, "field 'group_image'", RoundedImageView.class);
        viewGroupImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick();
            }
        });
        target.div1 = Utils.findRequiredView(source, R.id.div1, "field 'div1'");
        target.div2 = Utils.findRequiredView(source, R.id.div2, "field 'div2'");
    }

    @Override
    public void unbind() {
        final ChatChooserDialogFragment target = this.target;
        // Clearing this.target first makes any later unbind() fail here instead of touching the
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the target's view fields stops the fragment from holding on to views after
        // unbinding.
        target.profilesRv = null;
        target.etSearch = null;
        target.buttonNext = null;
        target.buttonBack = null;
        target.add_image_title = null;
        target.participants = null;
        target.group_name = null;
        target.group_image = null;
        target.div1 = null;
        target.div2 = null;

        ((TextView) viewSearch).removeTextChangedListener(viewSearchTextWatcher);
        viewSearchTextWatcher = null;
        // Each listener is detached from its view before the view reference is dropped, so the
        // views stop calling into the target.
        viewSearch.setOnTouchListener(null);
        viewSearch = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewGroupImage.setOnClickListener(null);
        viewGroupImage = null;
    }
}
