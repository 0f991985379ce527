/*
 * Connects BottomNavigationViewLS to its inflated layout. The constructor looks up each view by
 * id, casts it, stores it in the target's fields and hooks the six click targets to onIconClick.
 * ButterKnife.bind in the view finds this class by its name and runs the constructor. unbind
 * reverses the work once, clearing the fields and removing the click listeners it attached. A
 * required view makes binding fail when its id is absent or has the wrong type, while an optional
 * lookup leaves the field null.
 */
package de.lorletec.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.lorletec.common.utils.SizeAwareTextView;
import de.sportcenter.R;

public class BottomNavigationViewLS_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    private BottomNavigationViewLS target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View icon3View;
    private View iconLayout1View;
    private View iconLayout2View;
    private View iconLayout3View;
    private View iconLayout4View;
    private View iconLayout5View;

    public BottomNavigationViewLS_ViewBinding(final BottomNavigationViewLS target, View source) {
        this.target = target;

        View view;
        // The quoted descriptions appear only in the error raised when a required view is missing
        // or has the wrong class.
        target.icon1 = Utils.findRequiredViewAsType(source, R.id.icon1, "field 'icon1'", AppCompatImageView.class);
        target.icon2 = Utils.findRequiredViewAsType(source, R.id.icon2, "field 'icon2'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.icon3, "field 'icon3' and method 'onIconClick'");
        target.icon3 = Utils.castView(view, R.id.icon3, "field 'icon3'", AppCompatImageView.class);
        icon3View = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
        // main-thread pass, so quick repeats don't call onIconClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the constructor's target parameter, not the field, so
                // clearing the field in unbind doesn't stop it; only removing the listener does.
                target.onIconClick(v);
            }
        });
        // icon4, icon5, label3, label4 and label5 may be absent and then stay null, which
        // animateSelection tolerates.
        target.icon4 = Utils.findOptionalViewAsType(source, R.id.icon4, "field 'icon4'", AppCompatImageView.class);
        target.icon5 = Utils.findOptionalViewAsType(source, R.id.icon5, "field 'icon5'", AppCompatImageView.class);
        target.label1 = Utils.findRequiredViewAsType(source, R.id.label1, "field 'label1'", SizeAwareTextView.class);
        target.label2 = Utils.findRequiredViewAsType(source, R.id.label2, "field 'label2'", SizeAwareTextView.class);
        target.label3 = Utils.findOptionalViewAsType(source, R.id.label3, "field 'label3'", TextView.class);
        target.label4 = Utils.findOptionalViewAsType(source, R.id.label4, "field 'label4'", SizeAwareTextView.class);
        target.label5 = Utils.findOptionalViewAsType(source, R.id.label5, "field 'label5'", SizeAwareTextView.class);
        view = Utils.findRequiredView(source, R.id.icon_layout_1, "field 'iconLayout1' and method 'onIconClick'");
        target.iconLayout1 = Utils.castView(view, R.id.icon_layout_1, "field 'iconLayout1'", LinearLayout.class);
        iconLayout1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_layout_2, "field 'iconLayout2' and method 'onIconClick'");
        target.iconLayout2 = Utils.castView(view, R.id.icon_layout_2, "field 'iconLayout2'", LinearLayout.class);
        iconLayout2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_layout_3, "field 'iconLayout3' and method 'onIconClick'");
        target.iconLayout3 = Utils.castView(view, R.id.icon_layout_3, "field 'iconLayout3'", LinearLayout.class);
        iconLayout3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconClick(v);
            }
        });
        // Unlike icon4 and icon5, the icon_layout_4 and icon_layout_5 containers are required, so
        // binding fails for a layout without them.
        view = Utils.findRequiredView(source, R.id.icon_layout_4, "method 'onIconClick'");
        target.iconLayout4 = Utils.castView(view, R.id.icon_layout_4, "field 'iconLayout4'", LinearLayout.class);
        iconLayout4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.icon_layout_5, "method 'onIconClick'");
        target.iconLayout5 = Utils.castView(view, R.id.icon_layout_5, "field 'iconLayout5'", LinearLayout.class);
        iconLayout5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onIconClick(v);
            }
        });
        target.buttons = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'buttons'", LinearLayout.class);
        target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
    }

    @Override
    public void unbind() {
        BottomNavigationViewLS target = this.target;
        // Calling unbind a second time throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon1 = null;
        target.icon2 = null;
        target.icon3 = null;
        target.icon4 = null;
        target.icon5 = null;
        target.label1 = null;
        target.label2 = null;
        target.label3 = null;
        target.label4 = null;
        target.label5 = null;
        target.iconLayout1 = null;
        target.iconLayout2 = null;
        target.iconLayout3 = null;
        target.iconLayout4 = null;
        target.iconLayout5 = null;
        target.buttons = null;
        target.shadow = null;

        // Listeners are removed from the stored views so that they no longer reach the target
        // through the captured reference.
        icon3View.setOnClickListener(null);
        icon3View = null;
        iconLayout1View.setOnClickListener(null);
        iconLayout1View = null;
        iconLayout2View.setOnClickListener(null);
        iconLayout2View = null;
        iconLayout3View.setOnClickListener(null);
        iconLayout3View = null;
        iconLayout4View.setOnClickListener(null);
        iconLayout4View = null;
        iconLayout5View.setOnClickListener(null);
        iconLayout5View = null;
    }
}
