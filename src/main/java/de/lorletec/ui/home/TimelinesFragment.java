/*
 * Hosts a timeline screen. A horizontal list of training partners is loaded page by page through
 * GetProfilesFilteredJob, above a tabbed ViewPager of timeline pages run by TimelinePagesAdapter.
 * Partner results arrive on the event bus; they are mapped in the handler and shown on the UI
 * thread. The filter dialog reloads the list, and a matching activity result restores it from
 * sharedStorage. Tab selection, back presses, other activity results and WOYM activity changes are
 * forwarded to the pages adapter, which stays null until setupPager, so those paths check it.
 */
package de.lorletec.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;

import de.lorletec.common.BackPressSupported;
import de.lorletec.BuildConfig;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.views.TabLayoutAuto;
import de.lorletec.core.cache.ListPosition;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.profile.GetProfilesFilteredJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.Sort;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.home.adapters.TimelinePagesAdapter;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.profile.TrainTogetherActivity;
import de.lorletec.ui.profile.TrainTogetherFilter;
import de.lorletec.ui.profile.TrainTogetherFilterDialog;
import de.lorletec.ui.search.SearchResultModel;
import de.lorletec.ui.search.adapters.SearchAdapter;
import de.lorletec.ui.woym.WOYMCreator;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.RecyclerWrapperApi;
import de.sportcenter.R;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class TimelinesFragment extends BaseProgressMenuFragment  implements  TimelineUiCallbacks, WOYMCreator, BackPressSupported {

	@Inject
	Settings settings;
	@Inject
	Prefs prefs;
	@Inject
	SharedStorage sharedStorage;
	@BindView(R.id.partners_wrapper)
	ViewGroup partners_wrapper;
	@BindView(R.id.partners_filter)
	MaterialButton partners_filter;
	@BindView(R.id.partners_list)
	RecyclerView partners_listRv;

	/**
	 * Wraps partners_listRv with paging state (current page, hasMoreItems) that loadPartners reads
	 * and onActivityResult restores.
	 */
	private RecyclerWrapperApi<SearchResultModel, SearchAdapter.ViewHolder> partnersRecycler;
	/**
	 * Cached by profileImageSize(); read it through that method, because the field is null until
	 * the first call.
	 */
	private ImageSize profileImageSize;
	@BindView(R.id.comment_view)
	protected RelativeLayout commentRoot;
	@BindView(R.id.root)
	protected ViewGroup rootScene;
	@BindView(R.id.tabs)
	protected TabLayoutAuto tabs;
	@BindView(R.id.pager)
	protected ViewPager pager;
	@BindView(R.id.scroll_view)
	NestedScrollView scrollView;
	private TimelinePagesAdapter pagesAdapter;
	/**
	 * Last measured tab layout height; 0 means not yet measured. updatePagerHeight resizes the
	 * pager only when this changes.
	 */
	private int headerHeight;

	/**
	 * The first onTabSelected passes this to selectPage and then clears it, so only later
	 * selections hide the keyboard.
	 */
	private boolean tabSelectionPending;

	/**
	 * Null until the filter dialog returns a value; null or empty means no gender, city, sport or
	 * studio criteria are sent.
	 */
	private TrainTogetherFilter trainTogetherFilter;
	/**
	 * Params of the last partner request. Each loadPartners call rebuilds it, it is handed to the
	 * detail screen inside a ListPosition, and onActivityResult writes the restored page into it.
	 */
	private GetProfilesFilteredJob.GetProfilesFilteredJobParams profilesJobParams;

	/**
	 * Static entry point that TimelinesWoymCallback uses to reach the private
	 * dispatchWoymToAdapter.
	 */
	public static void dispatchWoymToFragment(TimelinesFragment tf, WOYM outerWoym, UserActivity activity, WOYM woym, String reason) {
		tf.dispatchWoymToAdapter(outerWoym, activity, woym, reason);
	}

	/**
	 * Hides the partner strip only when the first page is empty and no filter is active. Example:
	 * page 1 with zero profiles and trainTogetherFilter null gives GONE, while the same result
	 * with a non-empty filter stays VISIBLE and shows the empty list.
	 */
	private void showPartners(OnGetProfilesEvent event, List profiles) {
		Activity activity = getActivity();
		// Skips the update when the fragment has no activity or the activity is finishing, since
		// the event may arrive after the screen is gone.
		if(activity != null && !activity.isFinishing()) {
			if (event.page == 1 && Empty.isEmpty(profiles) && (trainTogetherFilter == null || trainTogetherFilter.isEmpty())) {
				partners_wrapper.setVisibility(View.GONE);
			} else {
				partners_wrapper.setVisibility(View.VISIBLE);
				// Passes event.page together with the same page size that loadPartners sent as the
				// request limit.
				partnersRecycler.setItemsWithPageSize(profiles, event.page, GetProfilesFilteredJob.DEFAULT_PAGE_SIZE);
			}
		}
	}

	@Subscribe
	public void onGetProfilesEvent(final OnGetProfilesEvent event) {
        // Returns early for events that shouldIgnore rejects for this activity and instanceId, the
        // id the request was created with in loadPartners.
        if (event.shouldIgnore(getActivity(), instanceId)) return;
        final Activity activity = getActivity();
        if (activity != null && !activity.isFinishing()) {
            // Profiles are converted before posting, using the cached partner image size; only the
            // view update runs inside runOnUiThread.
            final List profiles = SearchResultModel.buildListProfile((List) event.data, profileImageSize());
            activity.runOnUiThread(() -> TimelinesFragment.this.showPartners(event, profiles));
        }
    }

	@Override
	public void onDestroy() {
		// Drops whatever this instance stored in sharedStorage under instanceId, so it is not kept
		// after the fragment is destroyed.
		sharedStorage.remove(instanceId);
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 254 restores the partner list from the ListPosition stored under
		// instanceId; any other code goes to the page of the selected tab.
		if (requestCode == 254) {
			//reload items
			ListPosition lp = (ListPosition) sharedStorage.take(instanceId);
			// A null result leaves the current list untouched. Otherwise the page, the hasMore
			// flag and the items are restored together, so the wrapper's paging state matches the
			// items it shows.
			if(lp != null) {
				profilesJobParams.page = lp.currentPage;
				partnersRecycler.setCurrentPage(lp.currentPage);
				partnersRecycler.hasMoreItems = lp.hasMore;
				partnersRecycler.setItems(lp.items);
			}
		} else if (pagesAdapter != null) {
			// Only the page under the selected tab receives the result.
			pagesAdapter.forwardActivityResult(tabs.getSelectedTabPosition(), requestCode, resultCode, data);
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_timelines;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		StreamItem.init(getResources());
		setupPartners();
		setupPager();
		pagesAdapter.stopAll();
	}

	private void setupPartners() {
		SearchAdapter adapter = new SearchAdapter(getContext(), 7);
		partnersRecycler = new RecyclerWrapperApi<>(partners_listRv, adapter, false, false);
		// With a threshold of 1, scrolling near the end calls loadPartners with the next page
		// number.
		partnersRecycler.addHorizontalSwipeHandler();
		partnersRecycler.setOnItemClickListener(this::onPartnerClicked);
		partnersRecycler.addScrollListenerWithThreshold(1, this::loadPartners);
		// Debug configurations tint the filter button with the configured primary color; all
		// others use the streams_primary resource color.
		int color = !settings.configuration.isDebugEnabled() ? ContextCompat.getColor(getContext(), R.color.streams_primary) : settings.configuration.primaryColor;
		ViewCompat.setBackgroundTintList(partners_filter, ColorStateList.valueOf(color));
		// The first page is requested as soon as the list is set up.
		loadPartners(1);
	}

	private void loadPartners(int nextPage) {
		// updatePage decides whether nextPage is fetched. When it refuses, the scroll listener is
		// removed, so scrolling triggers no further requests.
		if(partnersRecycler.updatePage(nextPage)) {
			// Params are rebuilt on each call, so clearing the filter also drops its criteria.
			// Every request asks only for verified profiles that have a country.
			profilesJobParams = GetProfilesFilteredJob.newParams(instanceId)
					.setVerified(Boolean.TRUE)
					.excludeNullCountry();
			// Filter fields map onto request fields: city to location, sport to tags and studioId
			// to country.
			if (trainTogetherFilter != null && !trainTogetherFilter.isEmpty()) {
				profilesJobParams.setGender(trainTogetherFilter.gender)
						.setLocation(trainTogetherFilter.city)
						.setTags(trainTogetherFilter.sport)
						.setCountry(trainTogetherFilter.studioId);
			}

			if (BuildConfig.ALWAYS_TRUE) {
				if(!Empty.isEmptyText("")) {
					profilesJobParams.setInterestFilter("");
				} else {
					profilesJobParams.setInterestFilter("prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526");
				}
			} else {
				profilesJobParams.setInterestFilter("prj::150e3fb0-b752-46f1-bd76-86908a429027");
			}

			// Each request selects the listed profile fields, requires an active poi, uses the
			// user's language, sorts by activation date and asks for DEFAULT_PAGE_SIZE items of
			// page nextPage.
			runJob(profilesJobParams
					.setSortField("train2gether,username,birthdate,is_professional,profession,sub_profession,"+
							"sub_sub_profession,profession_data.description,poi.title,"+
							Cloudinary.toSelect("media.thumb"))
					.setFilterWithActive("poi", true)
					.setLanguage(settings.getUserProfile2().language)
					.setSort(Sort.DATE_ACTIVATED).setPage(nextPage)
					.setLimit(GetProfilesFilteredJob.DEFAULT_PAGE_SIZE)
					.createJob());
		} else {
			partnersRecycler.removeScrollListener();
		}
	}

	@OnClick(R.id.partners_filter)
	void onPartnersFilterClick() {
		// The dialog opens with the current filter. On a result the filter is replaced and the
		// list reloads from page 1.
		TrainTogetherFilterDialog.showTrainTogetherFilter(getChildFragmentManager(),
				trainTogetherFilter,
				new SimpleValueCallback<TrainTogetherFilter>() {
					@Override
					public void onValueReceived(TrainTogetherFilter value) {
						TimelinesFragment.this.trainTogetherFilter = value;
						TimelinesFragment.this.loadPartners(1);
					}
				});
	}

	private void onPartnerClicked(SearchResultModel model, int position, View v, RecyclerView.ViewHolder vh) {
		// The ListPosition bundles the wrapper, the current params and the tapped position, and is
		// passed with sharedStorage and instanceId; onActivityResult later reads a ListPosition
		// back under that id.
		TrainTogetherActivity.start(this, profileImageSize(), sharedStorage, instanceId, new ListPosition<>(partnersRecycler, profilesJobParams, position));
	}

	private ImageSize profileImageSize() {
		if (profileImageSize == null) {
			// Square size: the community_profile_item dimension in pixels is used for both width
			// and height.
			int size = SystemUtils.getDimenPixelSize(getResources(), R.dimen.community_profile_item);
			profileImageSize = new ImageSize(size, size);
		}
		return profileImageSize;
	}


	@Override
	public boolean onBackPressed() {
		// Returns false when the pager is not set up; otherwise updatePage(false, selected
		// position) on the adapter decides whether the back press was consumed.
		return pagesAdapter != null && pagesAdapter.updatePage(false, tabs.getSelectedTabPosition());
	}

	protected void setupPager() {
		pagesAdapter = new TimelinePagesAdapter(getLayoutInflater(),
				(MainActivity) getActivity(), prefs,
				getChildFragmentManager(), settings.getUserProfile2(),
				settings.getUserProfile(), settings.configuration,  rootScene, commentRoot, false, this);
		// Keeps three pages on each side of the current one alive, so switching among them does
		// not recreate them.
		pager.setOffscreenPageLimit(3);
		pager.setAdapter(pagesAdapter);
		// the first tab selection comes from the initial setup and does not hide the keyboard
		tabSelectionPending = true;
		// Registered before setupWithViewPager, so a tab selection made while the tabs are being
		// populated already reaches this listener.
		tabs.addOnTabSelectedListener(new TabLayoutAuto.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayoutAuto.Tab tab) {
				pagesAdapter.selectPage(tab.getPosition(), tabSelectionPending);
				if (tabSelectionPending) {
					tabSelectionPending = false;
				} else {
					SystemUtils.hideKeyboardIfFocused(getActivity());
				}
			}
		});
		tabs.setupWithViewPager(pager);
		// Every layout change of the tab layout re-checks the pager height.
		tabs.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updatePagerHeight(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom));
		scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> onPagerScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY));
	}

	/***
	 * Called when the NestedScrollView's scroll position changes.
	 */
	private void onPagerScrolled(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// Pages count as visible once the scroll offset reaches the top of the tab layout.
		// Example: with tabs at top 600, scrollY 599 gives false and 600 gives true.
		pagesAdapter.setPagesVisible(scrollY >= tabs.getTop());
	}

	private void updatePagerHeight(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Example: a scroll view 1800 px high and a tab layout 150 px high give a pager height of
		// 1650; if the next layout pass also measures 150, the resize is skipped.
		if (headerHeight == 0 || headerHeight != (bottom - top)) {
			headerHeight = bottom - top;
			// subtract the height of the tab layout so the pager fills the scroll view
			ViewGroup.LayoutParams layoutParams = pager.getLayoutParams();
			layoutParams.height = scrollView.getHeight() - headerHeight;
			pager.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void selectMainTab(int index) {
		// The fragment must be attached to a MainActivity, because the result of getActivity() is
		// cast without a check.
		MainActivity activity = (MainActivity) getActivity();
		activity.selectTimelineTab(index);
	}

	@Override
	public Fragment getFragmentAt(int position) {
		// Returns this fragment for every position.
		return this;
	}

	@Override
	public void onCreated(final WOYM outerWoym) {
		// The callback keeps this WOYM, so later activity changes come back through
		// dispatchWoymToFragment with this WOYM as outerWoym.
		outerWoym.startCreating(getActivity(), jobManager, eventBus, new TimelinesWoymCallback(this, outerWoym));
	}

	private void dispatchWoymToAdapter(WOYM outerWoym, UserActivity activity, WOYM woym, String reason) {
		// Changes with reason TARGET_PROFILE are dropped while the outer WOYM does not exist; all
		// other reasons pass through.
		if ("TARGET_PROFILE".equals(reason) && !outerWoym.exists) {
			return;
		}

		if (pagesAdapter != null) {
			pagesAdapter.onActivityChanged(activity, woym, reason);
		}
	}

	@Override
	public void onTimelineReset() {
	}
}
