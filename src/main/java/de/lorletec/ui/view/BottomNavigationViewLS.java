/*
 * Builds a five-slot bottom navigation bar from an inflated layout whose views are bound through
 * ButterKnife, with a separately set centre icon in slot 3 and a shaped, elevated background. The
 * constructor reads the compact-centre flag. Then init inflates the layout, binds the views, tags
 * each click target with its index from 1 to 5 and builds the background drawable. A click reads
 * that tag into selectedIndex, rescales and checks the matching icon and label through
 * updateSelection, and then notifies the listener. setSelectedIndex runs the same visual update
 * without notifying.
 */
package de.lorletec.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.MaterialShapeUtils;
import com.google.android.material.shape.ShapeAppearanceModel;

import de.lorletec.common.utils.SameSizeTextViews;
import de.lorletec.common.utils.SizeAwareTextView;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.BottomNavigationTopEdgeTreatment;
import de.sportcenter.R;

public class BottomNavigationViewLS extends RelativeLayout {

    public interface OnItemSelectedListener {
        /**
         * Called with the index (1 to 5) of the selected item.
         */
        void onItemSelected(int index);
    }

    @BindView(R.id.icon1)
    AppCompatImageView icon1;
    @BindView(R.id.icon2)
    AppCompatImageView icon2;
    @BindView(R.id.icon3)
    AppCompatImageView icon3;
    @BindView(R.id.icon4)
    AppCompatImageView icon4;
    @BindView(R.id.icon5)
    AppCompatImageView icon5;

    @BindView(R.id.label1)
    SizeAwareTextView label1;
    @BindView(R.id.label2)
    SizeAwareTextView label2;
    @BindView(R.id.label3)
    TextView label3;
    @BindView(R.id.label4)
    SizeAwareTextView label4;
    @BindView(R.id.label5)
    SizeAwareTextView label5;

    @BindView(R.id.icon_layout_1)
    LinearLayout iconLayout1;
    @BindView(R.id.icon_layout_2)
    LinearLayout iconLayout2;
    @BindView(R.id.icon_layout_3)
    LinearLayout iconLayout3;
    @BindView(R.id.icon_layout_4)
    LinearLayout iconLayout4;
    @BindView(R.id.icon_layout_5)
    LinearLayout iconLayout5;

    @BindView(R.id.buttons)
    LinearLayout buttons;

    @BindView(R.id.shadow)
    View shadow;

    /**
     * Starts at 1, but updateSelection is not run until the index changes, so no slot is drawn as
     * selected at first.
     */
    private int selectedIndex = 1;
    private SameSizeTextViews labelsSameSize;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Done on attach so that the drawable's shadow uses the elevation of the shadow view's
        // ancestors, which are only in place once the view is attached.
        MaterialShapeUtils.setParentAbsoluteElevation(shadow, shapeDrawable);
        // Clipping is turned off on this view, its buttons and its parent, so children such as
        // icons scaled to 1.1 can draw outside their bounds.
        buttons.setClipChildren(false);
        setClipChildren(false);

        if (getParent() instanceof ViewGroup) {
            ((ViewGroup)getParent()).setClipChildren(false);
        }
    }

    @OnClick({R.id.icon3, R.id.icon_layout_1, R.id.icon_layout_2, R.id.icon_layout_3, R.id.icon_layout_4, R.id.icon_layout_5})
    void onIconClick(View view) {
        selectView(view);
    }

    private void selectView(View view) {
        // The tag must be the Integer set in init; a click target without one would fail the
        // unboxing cast.
        selectedIndex = (int) view.getTag();
        updateSelection();
        if (itemSelectedListener != null) {
            itemSelectedListener.onItemSelected(selectedIndex);
        }
    }

    private void updateSelection() {
        // The centre icon is never rescaled here, and label3 is left alone when compactCenter is
        // set.
        animateSelection(icon1, selectedIndex == 1);
        animateSelection(icon2, selectedIndex == 2);
        animateSelection(icon4, selectedIndex == 4);
        animateSelection(icon5, selectedIndex == 5);

        animateSelection(label1, selectedIndex == 1);
        animateSelection(label2, selectedIndex == 2);
        if (!compactCenter) {
            animateSelection(label3, selectedIndex == 3);
        }
        animateSelection(label4, selectedIndex == 4);
        animateSelection(label5, selectedIndex == 5);
    }

    private void animateSelection(View view, boolean selected) {
        if (view == null) {
            // optional views may be missing from the layout
            return;
        }
        float scaleTo = selected ? 1.1f : 1.0f;
        // Scales relative to the current scale, so an interrupted or repeated selection still ends
        // at 1.1: from 1.0 the delta is 0.1, and from 1.1 it is 0. The X scale drives the Y delta
        // as well.
        if (scaleTo == 1.1f) {
            final float scale = view.getScaleX();
            view.animate().setDuration(200).scaleXBy(1.1f - scale).scaleYBy(1.1f - scale);
        } else {
            // Cancelling first keeps a running grow animation from finishing after the snap back
            // and leaving the view enlarged.
            view.animate().cancel();
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }

        if (view instanceof CheckedTextView) {
            CheckedTextView textView = (CheckedTextView) view;
            textView.setChecked(selected);
        } else {
            view.setSelected(selected);
        }
    }

    public void setSelectedIndex(int selectedIndex) {
        // Returns early on an unchanged index, so repeated calls don't restart animations; this
        // path never calls the listener.
        if (this.selectedIndex == selectedIndex) {
            return;
        }
        this.selectedIndex = selectedIndex;
        updateSelection();
    }

    public void setCenterIcon(Drawable drawable, int padding) {
        icon3.setImageDrawable(drawable);
        icon3.setPadding(padding, padding, padding, padding);
        // Starting from scale 0 and animating to 1 over 200 ms makes each new centre icon grow
        // into place.
        icon3.setScaleX(0.0f);
        icon3.setScaleY(0.0f);
        icon3.animate().
                setDuration(200).
                scaleX(1.0f).
                scaleY(1.0f);
    }

    /**
     * Final and set in the constructor before init, from the first attribute of the
     * BottomNavigationViewLS styleable. When true, the centre label takes no part in selection.
     */
    private final boolean compactCenter;
    private OnItemSelectedListener itemSelectedListener;

    private void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.view_bottom_navigation, this);
        ButterKnife.bind(this, this);

        // These tags are the indices that selectView reads; tags 4 and 5 are set only when the
        // fourth layout exists.
        iconLayout1.setTag(1);
        iconLayout2.setTag(2);
        iconLayout3.setTag(3);
        if (iconLayout4 != null) {
            iconLayout4.setTag(4);
            iconLayout5.setTag(5);
        }
        icon3.setTag(3);

        labelsSameSize = new SameSizeTextViews(
                label1, label2, label4, label5);
        labelsSameSize.link(true);

        float size = SystemUtils.getDimenPixelSize(getResources(), R.dimen.bottom_navigation_center_icon_size);

        shapeDrawable.setShapeAppearanceModel(ShapeAppearanceModel.builder()
                .setTopEdge(new BottomNavigationTopEdgeTreatment(size))
                .build());

        shapeDrawable.setShadowCompatibilityMode(2);
        shapeDrawable.setPaintStyle(Paint.Style.FILL);
        shapeDrawable.initializeElevationOverlay(context);
        // Elevation is copied from this view once, during init.
        shapeDrawable.setElevation(ViewCompat.getElevation(this));
        DrawableCompat.setTintList(shapeDrawable, ContextCompat.getColorStateList(context, R.color.white));

        RelativeLayout.LayoutParams params = (LayoutParams) shadow.getLayoutParams();
        // Pushes the shadow background down by the icon size divided by 2.2, truncated: a 110 px
        // icon gives a 50 px top margin.
        params.topMargin = (int)(size / 2.2);
        ViewCompat.setBackground(shadow, shapeDrawable);
    }

    /**
     * Declared after init, but as a field initializer it is created before the constructor body
     * runs, so init can use it.
     */
    private final MaterialShapeDrawable shapeDrawable = new MaterialShapeDrawable();

    public BottomNavigationViewLS(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationViewLS(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs != null) {
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.BottomNavigationViewLS, 0, 0);
            try {
                // compactCenter is final, so every path must assign it; the finally block recycles
                // the TypedArray even if reading fails.
                compactCenter = styledAttrs.getBoolean(0, false);
            } finally {
                styledAttrs.recycle();
            }
        } else {
            compactCenter = false;
        }

        init(context);
    }

    public void setTint(int defaultColor, int selectedColor) {
        // Only the four outer icons and labels are tinted; the centre icon and label keep their
        // own colours.
        TintUtils.tintCheckables(defaultColor, selectedColor,
                icon1, icon2, icon4, icon5,
                label1, label2, label4, label5);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

}
