/*
 * Wires the views of an online workout card into an OnlineWorkoutHome. The constructor looks up
 * each required view in source, stores it in the target's field, and attaches click or text
 * listeners that call the target's handlers; unbind undoes all of it. The private View fields keep
 * the exact views that carry listeners, so unbind can still detach those listeners after the
 * target's fields are nulled. Unbind may run only once: a second call finds target null and throws
 * IllegalStateException.
 */
package de.lorletec.ui.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.sportcenter.R;

public class OnlineWorkoutHome_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the target's fields; unbind sets it to null, which marks the
     * binding as released.
     */
    private OnlineWorkoutHome target;
    /**
     * This field and the View fields after it hold the views that received a listener, apart from
     * the target's typed fields, so unbind removes each listener from the same object it was set
     * on.
     */
    private View expandView;
    private View chatView;
    private View dateView;
    private View headerView;
    private View placeView;
    private View timeView;
    private View friendsView;
    private View titleView;
    /**
     * Kept because removeTextChangedListener needs the same watcher instance that was added; a
     * newly created one would not match it.
     */
    private TextWatcher titleWatcher;
    private View createView;
    private View cancelView;

    public OnlineWorkoutHome_ViewBinding(final OnlineWorkoutHome target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view is not a
        // ViewGroup, so a layout without this card fails here rather than later through a null
        // field.
        target.online_workout_card = Utils.findRequiredViewAsType(source, R.id.online_workout_card, "field 'online_workout_card'", ViewGroup.class);
        // A view that has both a field and a handler is looked up once and then cast, so the same
        // View object is stored on the target and given the listener; the description string names
        // both for the error message.
        View view = Utils.findRequiredView(source, R.id.online_workout_expand, "field 'online_workout_expand' and method 'onWorkoutExpandClick'");
        target.online_workout_expand = Utils.castView(view, R.id.online_workout_expand, "field 'online_workout_expand'", ImageView.class);
        this.expandView = view;
        // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
        // double tap calls onWorkoutExpandClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWorkoutExpandClick();
            }
        });
        // The same pattern of lookup, cast and debounced listener repeats for chat, date, header,
        // place, time and friends, and each routes to its own handler on target.
        View view2 = Utils.findRequiredView(source, R.id.online_workout_chat, "field 'online_workout_chat' and method 'onChatClick'");
        target.online_workout_chat = Utils.castView(view2, R.id.online_workout_chat, "field 'online_workout_chat'", ImageView.class);
        this.chatView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChatClick();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.online_workout_date, "field 'online_workout_date' and method 'onDateClick'");
        target.online_workout_date = Utils.castView(view3, R.id.online_workout_date, "field 'online_workout_date'", TextView.class);
        this.dateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateClick();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.online_workout_header, "field 'online_workout_header' and method 'onWorkoutTitleClick'");
        // The header is typed as AppCompatTextView, so the layout's view must be that class or a
        // subclass, or castView throws.
        target.online_workout_header = Utils.castView(view4, R.id.online_workout_header, "field 'online_workout_header'", AppCompatTextView.class);
        this.headerView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onWorkoutTitleClick();
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.online_workout_place, "field 'online_workout_place' and method 'onPoiClick'");
        target.online_workout_place = Utils.castView(view5, R.id.online_workout_place, "field 'online_workout_place'", TextView.class);
        this.placeView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPoiClick();
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.online_workout_time, "field 'online_workout_time' and method 'onTimeClick'");
        target.online_workout_time = Utils.castView(view6, R.id.online_workout_time, "field 'online_workout_time'", TextView.class);
        this.timeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTimeClick();
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.online_workout_friends, "field 'online_workout_friends' and method 'onFriendsClick'");
        target.online_workout_friends = Utils.castView(view7, R.id.online_workout_friends, "field 'online_workout_friends'", TextView.class);
        this.friendsView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFriendsClick();
            }
        });
        // The title is an EditText, so it gets a TextWatcher instead of a click listener.
        View view8 = Utils.findRequiredView(source, R.id.online_workout_title, "field 'online_workout_title' and method 'onTitleChanged'");
        target.online_workout_title = Utils.castView(view8, R.id.online_workout_title, "field 'online_workout_title'", EditText.class);
        this.titleView = view8;
        // Only afterTextChanged acts. It calls onTitleChanged once per edit, when the Editable
        // already holds the new text, so the handler can read the field directly. The other two
        // callbacks are empty overrides that the interface requires.
        this.titleWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onTitleChanged();
            }
        };
        ((TextView) this.titleView).addTextChangedListener(this.titleWatcher);
        // The create and cancel buttons follow the click pattern and are cast to Button.
        View view9 = Utils.findRequiredView(source, R.id.online_workout_create, "field 'online_workout_create' and method 'onCreateClick'");
        target.online_workout_create = Utils.castView(view9, R.id.online_workout_create, "field 'online_workout_create'", Button.class);
        this.createView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCreateClick();
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.online_workout_cancel, "field 'online_workout_cancel' and method 'onCancelClick'");
        target.online_workout_cancel = Utils.castView(view10, R.id.online_workout_cancel, "field 'online_workout_cancel'", Button.class);
        this.cancelView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelClick();
            }
        });
        // The remaining views carry no handlers, so a single findRequiredViewAsType call both
        // finds and casts each one, and none of them is kept in this binding.
        target.online_workout_name = Utils.findRequiredViewAsType(source, R.id.online_workout_name, "field 'online_workout_name'", TextView.class);
        target.online_workout_time_days = Utils.findRequiredViewAsType(source, R.id.online_workout_time_days, "field 'online_workout_time_days'", TextView.class);
        target.online_workout_time_hours = Utils.findRequiredViewAsType(source, R.id.online_workout_time_hours, "field 'online_workout_time_hours'", TextView.class);
        target.online_workout_time_minutes = Utils.findRequiredViewAsType(source, R.id.online_workout_time_minutes, "field 'online_workout_time_minutes'", TextView.class);
        target.online_workout_time_days_dots = Utils.findRequiredViewAsType(source, R.id.online_workout_time_days_dots, "field 'online_workout_time_days_dots'", TextView.class);
        target.online_workout_time_hours_dots = Utils.findRequiredViewAsType(source, R.id.online_workout_time_hours_dots, "field 'online_workout_time_hours_dots'", TextView.class);
        // online_workout_time_div2 is fetched as a plain View with no type check, so a view of any
        // class with that id is accepted.
        target.online_workout_time_div2 = Utils.findRequiredView(source, R.id.online_workout_time_div2, "field 'online_workout_time_div2'");
        target.online_workout_friends_going = Utils.findRequiredViewAsType(source, R.id.online_workout_friends_going, "field 'online_workout_friends_going'", TextView.class);
        target.online_workout_friends_list = Utils.findRequiredViewAsType(source, R.id.online_workout_friends_list, "field 'online_workout_friends_list'", RecyclerView.class);
        target.online_workout_create_group = Utils.findRequiredViewAsType(source, R.id.online_workout_create_group, "field 'online_workout_create_group'", Group.class);
        target.online_workout_friends_group = Utils.findRequiredViewAsType(source, R.id.online_workout_friends_group, "field 'online_workout_friends_group'", Group.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the method null this.target first and still clear the target's
        // fields. A second unbind sees null and throws instead of working on views that are
        // already cleared.
        OnlineWorkoutHome target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the target's fields drops its references to the view tree, so a target that
        // outlives its views does not keep them alive; after this its handlers find these fields
        // null.
        target.online_workout_card = null;
        target.online_workout_expand = null;
        target.online_workout_chat = null;
        target.online_workout_date = null;
        target.online_workout_header = null;
        target.online_workout_place = null;
        target.online_workout_time = null;
        target.online_workout_friends = null;
        target.online_workout_title = null;
        target.online_workout_create = null;
        target.online_workout_cancel = null;
        target.online_workout_name = null;
        target.online_workout_time_days = null;
        target.online_workout_time_hours = null;
        target.online_workout_time_minutes = null;
        target.online_workout_time_days_dots = null;
        target.online_workout_time_hours_dots = null;
        target.online_workout_time_div2 = null;
        target.online_workout_friends_going = null;
        target.online_workout_friends_list = null;
        target.online_workout_create_group = null;
        target.online_workout_friends_group = null;
        // Listeners are removed through the saved views and not through the target's fields,
        // because those fields were just set to null. Each view reference is dropped right after
        // its listener is removed.
        this.expandView.setOnClickListener(null);
        this.expandView = null;
        this.chatView.setOnClickListener(null);
        this.chatView = null;
        this.dateView.setOnClickListener(null);
        this.dateView = null;
        this.headerView.setOnClickListener(null);
        this.headerView = null;
        this.placeView.setOnClickListener(null);
        this.placeView = null;
        this.timeView.setOnClickListener(null);
        this.timeView = null;
        this.friendsView.setOnClickListener(null);
        this.friendsView = null;
        ((TextView) this.titleView).removeTextChangedListener(this.titleWatcher);
        // The watcher has already been removed using both saved references, so only now can they
        // be nulled; nulling either one first would lose what the removal needs.
        this.titleWatcher = null;
        this.titleView = null;
        this.createView.setOnClickListener(null);
        this.createView = null;
        this.cancelView.setOnClickListener(null);
        this.cancelView = null;
    }
}
