/*
 * Lets the user search locations by typed title and pick one, then either returns it to the caller
 * or first saves it to a profile. The static launchers put extras into the intent, and onCreate
 * reads them into the mode flags (isLs, simpleMode, isImat) and the project filter. Typing is
 * debounced through a main-looper Handler into searchPois, which queues a SearchPoiTitlesListJob.
 * Results arrive in onGetPoiTitlesListEvent and fill the RecyclerWrapper, whose scroll listener
 * asks for later pages. A tap either finishes with the item at once or, in LS mode, runs an update
 * job whose completion event then finishes; the random requestId ties jobs to the events this
 * instance applies.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.TagConstraint;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.ClearButtonEditText;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.LSJob;
import de.lorletec.core.jobs.poi.SearchPoiTitlesListJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiTitlesListEvent;
import de.lorletec.core.jobs.profile.UpdateProfileSettingsJob;
import de.lorletec.core.jobs.profile.event.OnUpdateProfileSettingsEvent;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.base.BaseProgressActivity;
import de.lorletec.ui.profile.adapters.SelectPoiAdapter;
import de.lorletec.utils.ProfileUtils;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Select poi (location)
 */
public class SelectPoiActivity extends BaseProgressActivity {

    /**
     * Message code for the debounced search; at most one such message is pending, since each text
     * change removes the previous one before posting.
     */
    private static final int HANDLE_TEXT_CHANGE = 100;
    /**
     * Values written to ProfilePoi.hour when the first, second or third hour view is selected, and
     * matched in onCreate to preselect a view.
     */
    private static final int HOURS_1 = 10;
    private static final int HOURS_2 = 16;
    private static final int HOURS_3 = 22;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.main_list)
    RecyclerView mainListRV;

    @BindView(R.id.poi)
    EditText poi;

    @BindView(R.id.select_hour_label)
    TextView selectHourLabel;

    @BindView(R.id.select_hour_3)
    TextView selectHour3;

    @BindView(R.id.select_hour_1)
    TextView selectHour1;

    @BindView(R.id.select_hour_2)
    TextView selectHour2;

    @BindView(R.id.select_hour_layout)
    LinearLayout selectHourLayout;

    @Inject
    JobManager jobManager;

    @Inject
    Configuration configuration;

    /**
     * Set after the first applied result so the scroll listener for later pages is added only
     * once.
     */
    private boolean paginationAttached;
    /**
     * Show names of POIs, only
     */
    private boolean simpleMode;

    /**
     * Use new api for LS for profile settings
     */
    private boolean isLs;

    /**
     * Current choice: the poi passed in, the tapped item in LS mode, or null after clearing;
     * finishWithPoi ignores null.
     */
    private ProfilePoi selectedPoi;

    /**
     * Created on the first text change and bound to the main looper, so handleMessage runs on the
     * UI thread.
     */
    private Handler mHandler;

    private SelectPoiAdapter adapter;

    private RecyclerWrapper<ProfilePoi, RecyclerWrapper.RecyclerViewHolder> recyclerWrapper;

    /**
     * Region filter for searches; requestPoiTitles falls back to a fixed project when it is still
     * empty.
     */
    private String projectId;

    private String profileId;

    /**
     * Id of the poi passed in, given to the update job next to the new id; stays null when no
     * usable poi was passed.
     */
    private String poiId;

    /**
     * Chosen by mode in onCreate and sent as the sort field of every search request.
     */
    private String resultFields;

    /**
     * Let the backend know which request we want
     */
    private String requestId = UUID.randomUUID().toString();

    /**
     * Determines if selection is for fitness or IMAT.
     * If so, preferredTime is NOT handled.
     */
    private boolean isImat;

    /**
     * Starts LS mode with request code 214; it passes no project id, so onCreate's fallback
     * project applies.
     */
    public static void launchFromActivity(Activity activity, ProfilePoi poi, String profileId, int hintRes) {
        Intent intent = new Intent(activity, SelectPoiActivity.class);
        intent.putExtra("EXTRA_POI", Parcels.wrap(poi));
        intent.putExtra("EXTRA_IS_LS", true);
        intent.putExtra("EXTRA_PROFILE_ID", profileId);
        intent.putExtra("EXTRA_HINT", hintRes);
        activity.startActivityForResult(intent, 214);
    }

    /**
     * Same as launchFromActivity, but it leaves out the poi extra for null and passes the project
     * id; the result is delivered to the fragment.
     */
    public static void launchFromFragment(Fragment fragment, ProfilePoi poi, String profileId, String projectId, int hintRes) {
        Intent intent = new Intent(fragment.getContext(), SelectPoiActivity.class);
        if (poi != null) {
            intent.putExtra("EXTRA_POI", Parcels.wrap(poi));
        }
        intent.putExtra("EXTRA_IS_LS", true);
        intent.putExtra("EXTRA_PROFILE_ID", profileId);
        intent.putExtra("EXTRA_PROJECT_ID", projectId);
        intent.putExtra("EXTRA_HINT", hintRes);
        fragment.startActivityForResult(intent, 214);
    }

    /**
     * Builds the intent but determines type of action
     *
     * @param owner a lifecycle owner. Should be Fragment or Activity (or AppCompatActivity etc.)
     */
    public static void launchFromOwner(LifecycleOwner owner, ProfilePoi poi, String profileId, Prefs prefs, int requestCode, boolean setProfilePoi, boolean filterOnProject) {
        // Owners that are neither a Fragment nor an Activity start nothing and receive no result.
        Intent intent;
        boolean isFragment = owner instanceof Fragment;
        if (isFragment) {
            intent = new Intent(((Fragment) owner).getActivity(), SelectPoiActivity.class);
        } else if(owner instanceof Activity) {
            intent = new Intent((Activity) owner, SelectPoiActivity.class);
        } else {
            return;
        }
        if(poi != null) {
            intent.putExtra("EXTRA_POI", Parcels.wrap(poi));
        }
        // setProfilePoi turns on LS mode (save to the profile before returning), and
        // filterOnProject turns on simple mode (return only id and title).
        intent.putExtra("EXTRA_IS_LS", setProfilePoi);
        intent.putExtra("EXTRA_SIMPLE_MODE", filterOnProject);
        intent.putExtra("EXTRA_PROFILE_ID", profileId);
        intent.putExtra("EXTRA_PROJECT_ID", AuthService.getAppProject(prefs));
        // start
        if (isFragment) {
            ((Fragment) owner).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) owner).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Builds the intent but determines type of action
     *
     * @param owner a lifecycle owner. Should be Fragment or Activity (or AppCompatActivity etc.)
     */
    public static void launchProjectSelection(LifecycleOwner owner, boolean showProject, boolean addNoGym) {
        Intent intent = null;
        boolean isFragment = owner instanceof Fragment;
        if (isFragment) {
            intent = new Intent(((Fragment) owner).getActivity(), SelectPoiActivity.class);
        } else if(owner instanceof Activity) {
            intent = new Intent((Activity) owner, SelectPoiActivity.class);
        }
        // Owners that are neither a Fragment nor an Activity start nothing.
        if (intent == null) {
            return;
        }
        // The project is fixed by the build flag; with EXTRA_IS_LS false a tap returns the item
        // directly and no profile job runs.
        if (BuildConfig.ALWAYS_TRUE) {
            intent.putExtra("EXTRA_PROJECT_ID", "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526");
        } else {
            intent.putExtra("EXTRA_PROJECT_ID", "prj::150e3fb0-b752-46f1-bd76-86908a429027");
        }
        intent.putExtra("EXTRA_IS_LS", false);
        intent.putExtra("EXTRA_ADD_NO_GYM", addNoGym);
        intent.putExtra("EXTRA_SIMPLE_MODE", showProject);
        // start
        if (isFragment) {
            ((Fragment) owner).startActivityForResult(intent, 214);
        } else {
            ((Activity) owner).startActivityForResult(intent, 214);
        }
    }

    /**
     * Start a LS (New API) Job to store poi selection
     */
    private void updateProfilePoi(ProfilePoi selected) {
        // Kept so onUpdateProfileSettingsEvent can pass it to finishWithPoi once the save
        // completes.
        selectedPoi = selected;
        // When buildUpdateJob returns null, the activity closes without setResult, so the caller
        // receives RESULT_CANCELED.
        LSJob job = new ProfileUtils(profileId, requestId, null).buildUpdateJob(selected.id, poiId, true);
        if (job == null) {
            finish();
            return;
        }
        // The cast expects UpdateProfileSettingsParams; clearAll follows the login state, and
        // logged-out users also get kind "Unauthorized".
        UpdateProfileSettingsJob.UpdateProfileSettingsParams params = (UpdateProfileSettingsJob.UpdateProfileSettingsParams) job.jobParams;
        params.clearAll = authenticated;
        if (!authenticated) {
            params.kind = "Unauthorized";
        }
        // Freezes the list and shows progress while the save job runs in the background.
        mainListRV.setClickable(false);
        mainListRV.setEnabled(false);
        adapter.setNotifyOnChange(false);
        onJobStarted();
        jobManager.addJobInBackground(job);
    }

    /**
     * Set selected poi/location
     */
    private void finishWithPoi(ProfilePoi selected) {
        // A null selection, such as an hour tap after clearing the field, leaves the activity
        // open.
        if (selected == null) {
            return;
        }
        Intent result = new Intent();
        // Simple mode returns only the id and title strings; otherwise the whole poi is parceled
        // along with the isImat flag.
        if (simpleMode) {
            result.putExtra("EXTRA_POI", selected.id);
            result.putExtra("EXTRA_POI_TITLE", selected.title);
        } else {
            // The hour follows the selected view: the first gives 10, the second 16 and the third
            // 22; with none selected, the existing hour is kept.
            if (!isImat) {
                if (selectHour1.isSelected()) {
                    selected.hour = HOURS_1;
                } else if (selectHour2.isSelected()) {
                    selected.hour = HOURS_2;
                } else if (selectHour3.isSelected()) {
                    selected.hour = HOURS_3;
                }
            }
            result.putExtra("EXTRA_POI", Parcels.wrap(selected));
            result.putExtra("EXTRA_IS_IMAT", isImat);
        }
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Registered as the clear-button callback in onCreate.
     */
    private void clearSelection() {
        selectedPoi = null;
        poi.setText("");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_profile_select_poi;
    }

    @Override
    protected void onViewsBound() {
        if (configuration.isDebugEnabled()) {
            configuration.applyToolbarTint(this, toolbar);
        }
    }

    protected int getProgressColor() {
        if (configuration.isDebugEnabled()) {
            return configuration.primaryColor;
        }
        return ContextCompat.getColor(this, R.color.primary);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(toolbar);
        useProgressBar = true;

        Intent intent = getIntent();
        isLs = intent.getBooleanExtra("EXTRA_IS_LS", false);
        boolean addNoGym = intent.getBooleanExtra("EXTRA_ADD_NO_GYM", false);
        simpleMode = intent.getBooleanExtra("EXTRA_SIMPLE_MODE", false);
        projectId = intent.getStringExtra("EXTRA_PROJECT_ID");

        // Without a project extra, debug builds use the stored country project and other builds
        // use a fixed project.
        if (Empty.isEmpty(projectId)) {
            if (BuildConfig.DEBUG) {
                projectId = prefs.getCountryProject();
            } else {
                projectId = "prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526";
            }
        }

        // LS mode asks for fewer fields and needs the profile id for the update job.
        if (isLs) {
            resultFields = "title,city,street,zip";
            profileId = intent.getStringExtra("EXTRA_PROFILE_ID");
        } else {
            resultFields = "title,city,street,media.thumb.cloudinary_id,media.thumb.imageUrl,loc";
        }

        ClearButtonEditText cb = new ClearButtonEditText(poi, 0, R.drawable.ic_close_circle, R.color.grey_400);
        cb.setOnClearListener(this::clearSelection);
        // Each change drops the pending message and posts a new one 300 ms later, so typing three
        // letters quickly yields one search for page 1, not three.
        cb.setOnTextChangedCallback(new SimpleValueCallback<String>() {
            @Override
            public void onValueReceived(String object) {
                if (mHandler == null) {
                    mHandler = new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            // Skips the search when a delayed message lands while the activity is
                            // closing.
                            if (isFinishing()) {
                                return;
                            }
                            searchPois(1);
                        }
                    };
                } else {
                    mHandler.removeMessages(HANDLE_TEXT_CHANGE);
                }
                mHandler.sendEmptyMessageDelayed(HANDLE_TEXT_CHANGE, 300);
            }
        });

        adapter = new SelectPoiAdapter((addNoGym || isLs) && !BuildConfig.ALWAYS_TRUE);
        recyclerWrapper = new RecyclerWrapper<>(mainListRV, adapter);
        // In LS mode a tap saves first and finishes on the update event; otherwise it returns at
        // once with whatever hour view is selected.
        recyclerWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<ProfilePoi>() {
            @Override
            public void onItemClick(ProfilePoi item, int position, View view, RecyclerView.ViewHolder holder) {
                openSystemSettings();
                if (isLs) {
                    updateProfilePoi(item);
                } else {
                    finishWithPoi(item);
                }
            }
        });

        selectedPoi = Parcels.unwrap(intent.getParcelableExtra("EXTRA_POI"));
        // With no poi, or one with neither title nor id, the first page loads from the current
        // field text; otherwise the field is prefilled and poiId keeps the old id.
        if (selectedPoi == null || (Empty.isEmpty(selectedPoi.title) && Empty.isEmpty(selectedPoi.id))) {
            // We have no poi, so search for it
            searchPois(1);
        } else {
            poi.setText(selectedPoi.title);
            poiId = selectedPoi.id;
        }

        // Defaults to true, and no launcher in this class sets it; only when it is false are the
        // hour views shown and the hour applied.
        isImat = intent.getBooleanExtra("EXTRA_IS_IMAT", true);
        final int hint = intent.getIntExtra("EXTRA_HINT", -1);
        // Only positive resource ids are applied; the -1 default keeps the layout's own hint.
        if (hint > 0) {
            poi.setHint(hint);
        }

        if (!isImat) {
            if (selectedPoi != null) {
                // Hour values other than 10, 16 or 22 preselect no view.
                switch (selectedPoi.hour) {
                    case HOURS_1:
                        selectHour1.setSelected(true);
                        break;
                    case HOURS_2:
                        selectHour2.setSelected(true);
                        break;
                    case HOURS_3:
                        selectHour3.setSelected(true);
                        break;
                }
            }
            selectHourLayout.setVisibility(View.VISIBLE);
            selectHourLabel.setVisibility(View.VISIBLE);
        }

        poi.requestFocus();
    }

    private void searchPois(int page) {
        // When updatePage returns false, no request is sent.
        if (!recyclerWrapper.updatePage(page)) {
            return;
        }
        String query = poi.getText().toString();
        // Queries under two characters are sent as no query: "a" sends null, while "ab" sends
        // "ab".
        if(query.length() < 2) {
            query = null;
        }
        // Sends the wrapper's currentPage, as updated by updatePage.
        requestPoiTitles(query, requestId, recyclerWrapper.currentPage);
    }

    private void requestPoiTitles(String query, String id, int page) {
        // Approved titles are requested only for the fitness flavor with a logged-in user.
        SearchPoiTitlesListJob.SearchPoiTitleParams params = SearchPoiTitlesListJob.newParams(id).setSearchQuery(query);
        if (BaseLorleTecApp.isFitnessFlavor() && authenticated) {
            params.enableApprovedTitles();
        }
        if (!Empty.isEmpty(projectId)) {
            params.setRegionOnly(projectId);
        } else {
            params.setRegionOnly("prj::1ca68ee0-5c0d-4f59-b5bd-e3d69a31c526");
        }
        if (BuildConfig.DEBUG) {
            params.markOneFlag();
        }
        setProgressVisible(true);
        // Cancels queued jobs tagged with requestId before queuing the new request with 30 items
        // per page.
        jobManager.cancelJobsInBackground(null, TagConstraint.ANY, requestId);
        jobManager.addJobInBackground(params.setLimit(30).setZone("title").setPage(page).setSortField(resultFields).createJob());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cancel, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPoiTitlesListEvent(OnGetPoiTitlesListEvent event) {
        setProgressVisible(false);
        // When handleErrorFor returns true, the event is not applied to the list.
        if (event.handleErrorFor(this, requestId)) {
            return;
        }

        // Uses the same page size of 30 as setLimit in requestPoiTitles; page 1 also resets the
        // scroll position to the top.
        recyclerWrapper.setItemsWithPageSize(event.data, event.page, 30);
        if (event.page == 1) {
            mainListRV.scrollToPosition(0);
        }

        // Debug configurations that have selected locations stop further paging.
        if (configuration.isDebugEnabled() && configuration.hasSelectedLocations()) {
            recyclerWrapper.hasMoreItems = false;
        }

        // Added only after the first applied result; the listener calls searchPois with a page
        // number.
        if (!paginationAttached) {
            paginationAttached = true;
            recyclerWrapper.addScrollListener(this::searchPois);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_cancel) {
            // Cancels all jobs tagged with requestId and closes without setResult, so the caller
            // receives RESULT_CANCELED.
            jobManager.cancelJobsInBackground(null, TagConstraint.ALL, requestId);
            openSystemSettings();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each hour tap makes its view the only selected one and confirms the current poi; with no poi
     * chosen, nothing closes.
     */
    @OnClick(R.id.select_hour_1)
    @Optional
    void onSelectHour1Click() {
        selectHour1.setSelected(true);
        selectHour2.setSelected(false);
        selectHour3.setSelected(false);

        finishWithPoi(selectedPoi);
    }

    @OnClick(R.id.select_hour_2)
    @Optional
    void onSelectHour2Click() {
        selectHour1.setSelected(false);
        selectHour2.setSelected(true);
        selectHour3.setSelected(false);

        finishWithPoi(selectedPoi);
    }

    @OnClick(R.id.select_hour_3)
    @Optional
    void onSelectHour3Click() {
        selectHour1.setSelected(false);
        selectHour2.setSelected(false);
        selectHour3.setSelected(true);

        finishWithPoi(selectedPoi);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateProfileSettingsEvent(OnUpdateProfileSettingsEvent event) {
        // When handleEvent returns true, the event is not applied; otherwise the poi kept by
        // updateProfilePoi is returned to the caller.
        if (handleEvent(event, requestId)) {
            return;
        }
        finishWithPoi(selectedPoi);
    }

    /**
     * Opens the selection for the poi stored in the profile settings.
     *
     * @param lifecycleOwner a lifecycle owner. currently only Activity and Fragment.
     * @param settings       to read profile id etc.
     */
    public static void launchWithSettings(LifecycleOwner lifecycleOwner, Settings settings, Prefs prefs) {
        // Opens LS mode for the poi stored in the profile, with request code 214 and simple mode
        // off.
        launchFromOwner(lifecycleOwner, settings.getUserProfile().toProfilePoi(), settings.profileId, prefs, 214, true, false);
    }
}
