/*
 * Looks up the event detail screen's views in the inflated layout and stores them in the
 * activity's fields. It also connects five tappable views to the activity's handlers through
 * debouncing click listeners: the place card, going, not going, and the photos and videos "see
 * more" links. The base class binds its own views first, in the super call. unbind clears every
 * field and detaches the listeners, then lets the base class unbind; a second unbind throws
 * because target is already null.
 */
package de.lorletec.ui.events;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.lorletec.common.views.TextViewTintDrawable;
import de.lorletec.common.views.TouchableFrameLayout;
import de.lorletec.ui.base.flavors.BaseDetailsActivity_ViewBinding;
import de.lorletec.ui.view.ExpandableTextView;
import de.sportcenter.R;

public class EventDetailsActivity_ViewBinding extends BaseDetailsActivity_ViewBinding {
    public EventDetailsActivity_ViewBinding(final EventDetailsActivity target, View source) {
        super(target, source);

        // Kept so unbind can reach the activity's fields; it also marks whether the binding is
        // still active.
        this.target = target;

        // Each required lookup fails at once, with the quoted description in its message, when the
        // id is absent from the layout or the view has another type. A layout change therefore
        // shows up when the screen is created, not later as a null field.
        target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", TouchableFrameLayout.class);
        target.artistsWrapper = Utils.findRequiredView(source, R.id.artists_wrapper, "field 'artistsWrapper'");
        View view;
        // This view is both cast into a field and given a click listener, so it is fetched once as
        // a plain View and then cast.
        view = Utils.findRequiredView(source, R.id.poi, "field 'poiLayout' and method 'onPoiClick'");
        target.poiLayout = Utils.castView(view, R.id.poi, "field 'poiLayout'", CardView.class);
        // Held here because unbind must remove the listener even after the activity's field has
        // been cleared.
        poiView = view;
        // The debouncing listener ignores a click that follows another one too quickly, so a fast
        // double tap does not run onPoiClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onPoiClick();
            }
        });
        target.buttons = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'buttons'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.button_going, "field 'buttonGoing' and method 'onGoingClick'");
        target.buttonGoing = Utils.castView(view, R.id.button_going, "field 'buttonGoing'", FrameLayout.class);
        goingButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onGoingClick();
            }
        });
        target.notGoingTitle = Utils.findRequiredViewAsType(source, R.id.button_not_going_text, "field 'notGoingTitle'", TextViewTintDrawable.class);
        target.goingTitle = Utils.findRequiredViewAsType(source, R.id.button_going_text, "field 'goingTitle'", TextViewTintDrawable.class);
        view = Utils.findRequiredView(source, R.id.button_not_going, "field 'buttonNotGoing' and method 'onNotGoingClick'");
        target.buttonNotGoing = Utils.castView(view, R.id.button_not_going, "field 'buttonNotGoing'", FrameLayout.class);
        notGoingButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNotGoingClick();
            }
        });
        target.artistsList = Utils.findRequiredViewAsType(source, R.id.artists_list, "field 'artistsList'", LinearLayout.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", ExpandableTextView.class);
        target.poiImage = Utils.findRequiredViewAsType(source, R.id.poi_image, "field 'poiImage'", ImageView.class);
        target.poiTitle = Utils.findRequiredViewAsType(source, R.id.poi_title, "field 'poiTitle'", TextView.class);
        target.poiAddress = Utils.findRequiredViewAsType(source, R.id.poi_address, "field 'poiAddress'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", FloatingActionButton.class);
        target.descriptionWeb = Utils.findRequiredViewAsType(source, R.id.description_web, "field 'descriptionWeb'", WebView.class);
        target.buttons_top = Utils.findRequiredViewAsType(source, R.id.buttons_top, "field 'buttons_top'", ViewGroup.class);
        // The photos and videos links are bound only for their clicks and have no activity field,
        // so these private references are the only way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.photos_see_more, "method 'onViewAllImagesClick'");
        photosSeeMoreView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewAllImagesClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.videos_see_more, "method 'onViewAllVideosClick'");
        videosSeeMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewAllVideosClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the fields below can still be nulled
        // through it.
        EventDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapLayout = null;
        target.artistsWrapper = null;
        target.poiLayout = null;
        target.buttons = null;
        target.buttonGoing = null;
        target.notGoingTitle = null;
        target.goingTitle = null;
        target.buttonNotGoing = null;
        target.artistsList = null;
        target.date = null;
        target.poiImage = null;
        target.poiTitle = null;
        target.poiAddress = null;
        target.toolbarTitle = null;
        target.camera = null;
        target.descriptionWeb = null;
        target.buttons_top = null;

        // Removing the listeners drops the anonymous classes' references to the activity, which
        // would otherwise live as long as the views do.
        poiView.setOnClickListener(null);
        poiView = null;
        goingButtonView.setOnClickListener(null);
        goingButtonView = null;
        notGoingButtonView.setOnClickListener(null);
        notGoingButtonView = null;
        photosSeeMoreView2.setOnClickListener(null);
        photosSeeMoreView2 = null;
        videosSeeMoreView.setOnClickListener(null);
        videosSeeMoreView = null;

        // The base class unbinds last, after this subclass's fields and listeners are gone.
        super.unbind();
    }

    private EventDetailsActivity target;

    private View poiView;
    private View goingButtonView;
    private View notGoingButtonView;
    private View photosSeeMoreView2;
    private View videosSeeMoreView;
}
