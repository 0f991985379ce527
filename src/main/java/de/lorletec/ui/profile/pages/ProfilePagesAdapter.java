/*
 * Maps page types to concrete page fragment classes on top of the base adapter's page list and
 * pager handling. The base constructor calls createFragment once for each page model, so this
 * override runs before this class's constructor body. Every branch goes through initFragment to
 * copy the model's title and type. Types without a case, such as MODE_SONGS, MODE_GALLERY or
 * TYPE_WOYM, fall back to the base's plain fragment.
 */
package de.lorletec.ui.profile.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.adapters.MainProfileListAdapter;
import de.lorletec.ui.profile.adapters.OnHeaderClickBasic;
import de.lorletec.ui.search.SearchFragmentBase;
import de.lorletec.ui.view.exo.RecyclerExoPlayer;

import java.util.ArrayList;

/**
 * Pager adapter that creates the page fragment matching each page type.
 */
public class ProfilePagesAdapter extends ProfilePagesAdapterBase {

    public ProfilePagesAdapter(Context context, ArrayList<SearchFragmentBase.PageModel> pages, String profileName, UserProfile profile, boolean isMine, Profile dbProfile, OnHeaderClickBasic mainClickListener, BaseProfileActivityNew.OnProfileItemClickCallback callback, MainProfileListAdapter.OnFeedClick feedClick, ProfilePagesFragmentBase.ProfilePagesCallbacks callbacks,
                               ArrayList<View> extraViews, ViewGroup container, RecyclerExoPlayer player) {
        // Passes the arguments in the base's parameter order, where the Profile comes before
        // isMine.
        super(context, pages, profileName, profile, dbProfile, isMine, mainClickListener, callback, feedClick, callbacks, extraViews, container, player);
    }

    @Override
    public ProfilePagesFragmentBase createFragment(SearchFragmentBase.PageModel pageModel) {
        switch (pageModel.type) {
            case MODE_INFO_PRO:
            case MODE_APPEARANCE:
            case MODE_INFO_WORKOUT:
            case MODE_INFO_NUTRITION:
                return initFragment(pageModel, new ProfilePagesFragmentInfo());
            case MODE_APPOINTMENTS:
                ProfilePagesFragmentAppointments appointments = new ProfilePagesFragmentAppointments();
                // The appointments page draws into this shared container, not into its own root
                // view; container is already set because the base constructor assigns it before
                // creating any fragment.
                appointments.container = container;
                return initFragment(pageModel, appointments);
            case MODE_EVENTS:
            case MODE_NEWS:
                return initFragment(pageModel, new ProfilePagesFragmentProNews());
            case MODE_COURSES:
                return initFragment(pageModel, new ProfilePagesFragmentProCourses());
            // These three types share one fragment class and differ only in the pageType and title
            // that initFragment copies in.
            case MODE_NUTRITION:
            case MODE_WORKOUT:
            case MODE_SAVED:
                return initFragment(pageModel, new ProfilePagesFragmentWorkouts());
            case MODE_BODYSCAN:
            case MODE_BODYCHECK:
                return initFragment(pageModel, new ProfilePagesFragmentBodyScanIq());
            case MODE_SERVICES:
                return initFragment(pageModel, new ProfilePagesFragmentProServices());
            case MODE_RATINGS:
                return initFragment(pageModel, new ProfilePagesFragmentProRatings());
            case MODE_FEED:
            case MODE_MY_FEED:
                return initFragment(pageModel, new ProfilePagesFragmentFeed());
            case MODE_TRAINING_INFO:
                return initFragment(pageModel, new ProfilePagesFragmentTrainingInfo());
            default:
                return super.createFragment(pageModel);
        }
    }
}
