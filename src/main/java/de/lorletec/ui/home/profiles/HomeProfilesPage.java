/*
 * Shows one tab of a pager: a two-row, sideways-scrolling grid of profiles for the profession
 * picked by type, loaded one page at a time. createView inflates the layout once, registers with
 * EventBus, builds the RecyclerWrapperApi and asks for page 1; later calls only reattach the view.
 * fetchProfiles turns the current FilterModel into a background GetProfilesFilteredJob tagged with
 * requestId, and onGetProfilesListEvent hands the reply back to the wrapper. setFilter swaps the
 * filter and starts again at page 1.
 */
package de.lorletec.ui.home.profiles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.BuildConfig;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.user.Profile;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.community.FilterModel;
import de.lorletec.ui.community.Profession;
import de.lorletec.ui.home.adapters.ProfilesAdapter;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.utils.RecyclerWrapperApi;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeProfilesPage {

    public ViewGroup container;
    private final Context context;

    private RecyclerWrapperApi<Profile, ProfilesAdapter.ProfilesViewHolder> recyclerWrapper;
    private final String source;
    /**
     * Random per instance; all pages of the pager receive the same OnGetProfilesEvent type, and
     * this id is what lets each one pick out replies to its own requests.
     */
    private String requestId = UUID.randomUUID().toString();
    private FilterModel filterModel;
    private RecyclerView recyclerView;

    /** 0 = influencers, 1 = personal trainers, 2 = athletes */
    private final int type;

    public CharSequence title;

    @Inject JobManager jobManager;

    public HomeProfilesPage(int type, Context context, String source) {
        this.type = type;
        this.context = context;
        this.source = source;

        // A type outside 0 to 2 leaves title null, so the pager gets no tab title for it.
        switch (type) {
            case 0:
                title = context.getString(R.string.influencers);
                break;
            case 1:
                title = context.getString(R.string.personal_trainers);
                break;
            case 2:
                title = context.getString(R.string.athletes);
                break;
        }

        // Injection fills jobManager, which fetchProfiles dereferences, so it must finish before
        // createView or setFilter can send a request.
        AndroidInjectionSupport.injectWithContext(this, context);
    }

    private void fetchProfiles(int page) {
        if (BuildConfig.PROFILES_ENABLED) {
            // A request is sent only after createView has built the wrapper and the wrapper
            // accepts this page number through updatePage; before that the call does nothing.
            if (recyclerWrapper != null && recyclerWrapper.updatePage(page)) {
                Profession result = null;
                // Maps type to the profession filter; any other type sends a null profession.
                switch (type) {
                    case 0:
                        result = Profession.influencer;
                        break;
                    case 1:
                        result = Profession.personal_trainer;
                        break;
                    case 2:
                        result = Profession.athlete;
                        break;
                }
                // Without a filter from setFilter an empty FilterModel is used, so the field reads
                // below never see a null model.
                if (filterModel == null) {
                    filterModel = new FilterModel();
                }

                // The job carries requestId, and its result comes back as an OnGetProfilesEvent
                // handled by onGetProfilesListEvent.
                jobManager.addJobInBackground(GetProfilesFilteredJob.newParams(requestId)
                        .setTagFilter(filterModel.username)
                        .setAgeRange(filterModel.age)
                        .setProfession(result)
                        .setVerified(filterModel.lookingForPartner)
                        .setGender(filterModel.gender)
                        .setLocation(filterModel.city)
                        .setCountry(filterModel.locationId)
                        .setSort(Sort.HAS_AVATAR)
                        .setPage(page)
                        .setSortField("username,media.thumb.cloudinary_id,media.thumb.imageUrl")
                        .createJob());
            }
        }
    }

    /**
     * Restarts at page 1 with the new filter; called before createView it only stores the filter,
     * which the first fetch then uses.
     */
    public void setFilter(FilterModel filterModel) {
        this.filterModel = filterModel;
        fetchProfiles(1);
    }

    public void createView(ViewGroup pager) {
        // Reuse path: destroyItem removes the container but the page keeps its views and loaded
        // items, so only a detached container is added back; adding a view that still has a parent
        // would throw.
        if (isCreated()) {
            if (container.getParent() == null) {
                pager.addView(container);
            }
            return;
        }

        // Registration happens before the first fetch, so the reply to fetchProfiles(1) below
        // cannot arrive unheard; it ends when the hosting activity is destroyed.
        EventBus.getDefault().register(this);
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    EventBus.getDefault().unregister(this);
                }
            });
        }

        // attachToRoot is false because the container is added to the pager explicitly further
        // down.
        this.container = (ViewGroup) LayoutInflater.from(pager.getContext())
                .inflate(R.layout.fragment_community_profiles_list, pager, false);

        recyclerView = container.findViewById(R.id.list);
        recyclerView.setNestedScrollingEnabled(true);

        // horizontal scrollen

        GridLayoutManager layoutManager = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
        final HomeProfilesPage page = this;
        recyclerWrapper = new RecyclerWrapperApi<>(recyclerView, new ProfilesAdapter(context), false, false,
                layoutManager);
        recyclerWrapper.setOnItemClickListener((model, position, view, holder) -> page.onProfileClick(model, position, view, holder));
        // The wrapper calls fetchProfiles with a page number as the user scrolls, so further pages
        // use the same filter and requestId.
        recyclerWrapper.addScrollListener(page::fetchProfiles);

        pager.addView(container);

        // The first fetch comes last because fetchProfiles needs the wrapper already set up.
        fetchProfiles(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesListEvent(OnGetProfilesEvent event) {
        // Every page receives every OnGetProfilesEvent; it reaches the wrapper only when
        // handleContextError returns false for this page's requestId, and the wrapper is given
        // requestId as well.
        if (recyclerWrapper != null && !event.handleContextError(context, requestId)) {
            recyclerWrapper.handleEventWithDefaultCount(event, null, requestId);
        }
    }

    private void onProfileClick(Profile profile, int position, View imageView,
            RecyclerView.ViewHolder viewHolder) {
        BaseProfileActivityNew.startProfileActivity(context, profile, source);
    }

    /**
     * True only once createView has run to the end of its setup.
     */
    public boolean isCreated() {
        return container != null && recyclerView != null && recyclerWrapper != null;
    }
}
