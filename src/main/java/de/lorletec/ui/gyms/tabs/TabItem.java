package de.lorletec.ui.gyms.tabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import de.lorletec.api.modelnoproguard.activity.RatingDetailed;
import de.lorletec.core.model.useractivity.RatingActivityDetailed;

/**
 * A tab of the ratings pager, holding its title, its layout and its view.
 */
public class TabItem {

    /**
     * String resource used as the tab title in onConfigureTab.
     */
    public int titleRes;

    public int layoutRes;

    public View view;

    /**
     * Not read or written by this class; subclasses decide when to set it.
     */
    public boolean initialized;

    public TabItem(int titleRes, int layoutRes) {
        this.titleRes = titleRes;
        this.layoutRes = layoutRes;
    }

    /**
     * Inflates {@link #view}; does nothing in the base class.
     *
     * @param inflater
     */
    protected void inflateView(LayoutInflater inflater) {
    }

    /**
     * Sets the given data on the tab's views; does nothing in the base class.
     *
     * @param ratingDetailed
     * @param bodyNumDetailed
     * @param ratingText
     * @param rating
     * @param bodyText
     * @param bodyNum
     */
    public void bindData(RatingDetailed ratingDetailed, RatingActivityDetailed bodyNumDetailed,
                         CharSequence ratingText, float rating, String bodyText, float bodyNum) {
    }

    /**
     * Returns {@link #view}, inflating it first if it is not set yet.
     *
     * @param inflater
     */
    public View getOrInflateView(LayoutInflater inflater) {
        // Inflation happens lazily and only once, as long as the subclass assigns view in
        // inflateView. If it does not, this returns null on every call.
        if (view == null) {
            inflateView(inflater);
        }
        return view;
    }

    /**
     * Binds the given view and data; does nothing in the base class.
     *
     * @param view
     * @param ratingDetailed
     * @param bodyNumDetailed
     * @param ratingText
     * @param rating
     * @param bodyText
     * @param bodyNum
     */
    public void bindView(View view, RatingDetailed ratingDetailed,
                         RatingActivityDetailed bodyNumDetailed, CharSequence ratingText,
                         float rating, String bodyText, float bodyNum) {
    }

    /**
     * Takes only the first child; an empty parent leaves view as null.
     */
    public void setViewFromGroup(ViewGroup parent) {
        view = parent.getChildAt(0);
    }

    public void release() {
    }
}
