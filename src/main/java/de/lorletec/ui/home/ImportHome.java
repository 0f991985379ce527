/*
 * Drives the home-screen section that shows the latest imported workout from either of two sources
 * (importType 1 or 2), and opens the calendar, share and import screens for it. The constructor
 * inflates a ViewStub, binds its views, reads the enable flags from Prefs and registers on the
 * EventBus. Data is fetched by queuing GetImportedActivityJob and comes back through
 * onGetImportedActivityEvent. mainRequestId marks latest-activity requests and dayRequestId marks
 * month requests. runtasticBlock, gfitBlock and activeBlock are shared state that selectBlock,
 * refresh and the event handlers all change. The owner calls syncImports to load data, refresh
 * after settings change, and unregisterBus when done.
 */
package de.lorletec.ui.home;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.work.Data;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.birbit.android.jobqueue.JobManager;

import de.gartenex.common.ImportCalendarDialog;
import de.gartenex.common.ImportDayListDialog;
import de.gartenex.common.calendarview.BasicCalendarView;
import de.gartenex.common.calendarview.CalendarDataCallbacks;
import de.gartenex.model.ImportedActivity;
import de.lorletec.api.utils.WorkUtils;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.TextUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.integrations.GetImportedActivityJob;
import de.lorletec.core.jobs.integrations.RuntasticJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.home.adapters.TimelinePagesAdapter;
import de.lorletec.ui.importData.GfitBlock;
import de.lorletec.ui.importData.HomeBlock;
import de.lorletec.ui.importData.ImportActivity;
import de.lorletec.ui.importData.ImportDataWorker;
import de.lorletec.ui.importData.ImportShareWorkoutsDialog;
import de.lorletec.ui.importData.RuntasticBlock;
import de.lorletec.ui.importData.model.ImportType;
import de.lorletec.ui.profile.model.EditProfileListTypes;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImportHome implements HomeBlock.HomeBlockInterface {

    /**
     * Controls whether the gfit title, gfit import button and divider are shown in refreshViews.
     * If this and runtasticEnabled are both false, syncImports does nothing.
     */
    private boolean gfitShown;

    private MainActivity activity;
    private JobManager jobManager;

    private EventBus eventBus;

    private Prefs prefs;
    private Settings settings;
    private Configuration configuration;

    @BindView(R.id.adidas_import)
    ViewGroup adidas_import;
    @BindView(R.id.gfit_import)
    ViewGroup gfit_import;

    @BindView(R.id.div)
    View div;

    @BindView(R.id.gfit_title)
    TextView gfit_title;

    @BindView(R.id.runtastic_title)
    TextView runtastic_title;

    @BindView(R.id.import_title)
    View import_title;

    @BindView(R.id.training_result_content)
    ViewGroup training_result_content;

    @BindView(R.id.training_frame)
    View training_frame;

    private ViewStub importFrameStub;

    private LayoutInflater layoutInflater;

    private FragmentManager childFragmentManager;
    /**
     * Random per instance. shouldIgnore receives both, and the event handler tells latest-activity
     * answers (main) from month answers (day) by comparing eventId with mainRequestId.
     */
    private String mainRequestId, dayRequestId;

    private RuntasticBlock runtasticBlock;
    private GfitBlock gfitBlock;

    private boolean runtasticEnabled;
    private boolean googleFitEnabled;

    // 1 = runtastic, 2 = google fit
    private int importType;

    /**
     * Handed over by onCalendarReady when the calendar dialog is ready. It stays null before that,
     * so the day branch of the event handler checks it.
     */
    private CalendarDataCallbacks calendarCallbacks;

    private TimelinePagesAdapter timelineAdapter;

    /**
     * Result of inflating the stub. inflateSection skips inflating again while this view is
     * VISIBLE.
     */
    private View inflatedView;

    /**
     * Refers to runtasticBlock or gfitBlock, matching importType. It receives month data, share
     * requests and calendar selections.
     */
    private HomeBlock activeBlock;

    /**
     * The activity the share dialog was opened for. onWoymCreated writes back to currentActivity
     * only if it is still this exact object, compared by reference.
     */
    private UserActivity shareTarget;

    /**
     * f.getView() is dereferenced, so the fragment's view must already exist. importType is still
     * 0 here, so loadPrefs selects nothing. refreshViews then inflates and binds before any block
     * is built, because blocks need training_result_content.
     */
    public ImportHome(Fragment f, TimelinePagesAdapter adapter, Configuration configuration, Settings settings, Prefs prefs, EventBus eventBus, JobManager jobManager) {
        super();
        importFrameStub = (ViewStub) f.getView().findViewById(R.id.import_frame);
        layoutInflater = f.getLayoutInflater();
        activity = (MainActivity) f.getActivity();
        gfitShown = false;
        childFragmentManager = f.getChildFragmentManager();
        this.prefs = prefs;
        this.settings = settings;
        this.eventBus = eventBus;
        this.timelineAdapter = adapter;
        this.jobManager = jobManager;
        this.configuration = configuration;

        mainRequestId = UUID.randomUUID().toString();
        dayRequestId = UUID.randomUUID().toString();

        loadPrefs();
        registerBus();
        refreshViews();
    }

    /**
     * The isRegistered check stops a second registration, which EventBus rejects with an
     * exception.
     */
    private void registerBus() {
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Sets importType, builds the matching block if needed and points activeBlock at it. Types
     * other than 1 or 2 leave activeBlock unchanged. refreshViews passes updateVisibility false
     * because it only wants a default selection.
     */
    private void selectBlock(int type, boolean updateVisibility) {
        // update current type
        importType = type;

        ensureBlock(type);
        if (type == 1) {
            activeBlock = runtasticBlock;
        } else if (type == 2) {
            activeBlock = gfitBlock;
        }
        if (updateVisibility) {
            updateResultVisibility();
        }
    }


    /**
     * A null or empty id array shows nothing. The dialog's result is passed to shareWoym.
     */
    private void showShareDialog(String[] activityIds, boolean displayGlobal, boolean displayProject, boolean displayTimeline, boolean isPoi, boolean checkFeed) {
        if (Empty.isEmptyArray(activityIds)) {
            return;
        }
        ImportShareWorkoutsDialog.show(childFragmentManager, activityIds, displayGlobal, displayProject, displayTimeline, isPoi, checkFeed, this::shareWoym);
    }

    /**
     * Style the titles for the Google Fit selection.
     * Refresh the Google Fit block.
     */
    private void showRuntasticTitle() {
        // Reached from updateResultVisibility when importType is 2. gfit_title gets bold underline
        // and runtastic_title gets bold italic with no underline.
        TextUtils.setBoldUnderlined(gfit_title);

        runtastic_title.setText(Strings.styled(activity.getText(R.string.runtastic), new StyleSpan(Typeface.BOLD_ITALIC)));

        gfitBlock.refresh();
    }

    /**
     * Style the titles for the runtastic selection.
     * Refresh the runtastic block.
     */
    private void showGfitTitle() {

        // Reached when importType is 1. runtastic_title gets bold italic with underline and
        // gfit_title goes back to its plain string.
        runtastic_title.setText(Strings.styled(runtastic_title.getText().toString(), new StyleSpan(Typeface.BOLD_ITALIC), new UnderlineSpan()));

        gfit_title.setText(R.string.google_fit);

        runtasticBlock.refresh();
    }

    /**
     * Runs on the main thread. A mainRequestId event updates the latest activity of both blocks.
     * When data is null both are cleared. Any other accepted event is a month answer for
     * activeBlock and the calendar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetImportedActivityEvent(GetImportedActivityJob.GetImportedActivityEvent event) {
        if (event.shouldIgnore(activity, mainRequestId, dayRequestId)) {
            return;
        }

        if(Compare.areEqual(mainRequestId, event.eventId)) {

            // get runtastic and gfit activities
            if(event.data == null) {
                if (runtasticBlock != null) {
                    runtasticBlock.updateLatestActivity(null, false);
                }
                if (gfitBlock != null) {
                    gfitBlock.updateLatestActivity(null, false);
                }
            } else {
                if (runtasticBlock != null) {
                    runtasticBlock.updateLatestActivity(((GetImportedActivityJob.GetImportedActivityJobResult) event.data).runtasticActivity, false);
                }
                if (gfitBlock != null) {
                    gfitBlock.updateLatestActivity(((GetImportedActivityJob.GetImportedActivityJobResult) event.data).gfitActivity, false);
                }
            }

            updateResultVisibility();
            return;
        }

        // This is the Date set with setTag in loadImportedActivities mode 0.
        Date dayParam = (Date) event.tag;

        if(event.data == null) {
            return;
        }

        // Cached in the block so that onMonthChanged can reuse it through
        // hasActivities/getActivities without queuing another job.
        activeBlock.putActivities(dayParam, ((GetImportedActivityJob.GetImportedActivityJobResult) event.data).activities);

		if(calendarCallbacks != null) {
            // Converted with the provider the event reports, not with the current importType.
            calendarCallbacks.updateActivities(dayParam, convertActivities(event.provider, ((GetImportedActivityJob.GetImportedActivityJobResult) event.data).activities));
        }
    }


    /**
     * Load settings.
     * Select the other import block if the selected one got disabled.
     */
    private void loadPrefs() {
        // Both flags are read again on every refresh.
        runtasticEnabled = prefs.getBool(EditProfileListTypes.app_settings_runtastics_enable.name());
        googleFitEnabled = prefs.getBool(EditProfileListTypes.app_settings_google_fit_enable.name());

        // Switches only when the current type is disabled and the other one is enabled. If both
        // are disabled nothing changes here, and refresh drops the blocks instead.
        if (!runtasticEnabled && (importType == 1) && googleFitEnabled) {
            // select alternative block
            selectBlock(2, true);
        } else if (!googleFitEnabled && (importType == 2) && runtasticEnabled) {
            // select alternative block
            selectBlock(1, true);
        }
    }

    /**
     * The content stays visible when at least one source is enabled and either block is unbuilt or
     * holds a currentActivity. Example: both blocks built and both currentActivity null gives
     * GONE. If no source is enabled it is always GONE.
     */
    private void updateResultVisibility() {
        if (runtasticEnabled || googleFitEnabled) {
            if (runtasticBlock == null || runtasticBlock.currentActivity != null ||
                    gfitBlock == null || gfitBlock.currentActivity != null) {
                training_result_content.setVisibility(View.VISIBLE);

                // With importType 0 no title styling is applied.
                switch (importType) {
                    case 1:
                        showGfitTitle();
                        break;

                    case 2:
                        showRuntasticTitle();
                        break;
                }

                return;
            }
        }

        if (training_result_content != null) {
            training_result_content.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.gfit_title)
    void onGfitClick() {
        selectBlock(2, true);
    }

    @OnClick(R.id.runtastic_title)
    void onRuntasticClick() {
        selectBlock(1, true);
    }

    /**
     * Inflate the section and show the enabled import blocks.
     */
    private void refreshViews() {

        inflateSection();

        if (runtasticEnabled) {
            ensureBlock(1);
            runtastic_title.setVisibility(View.VISIBLE);
        } else {
            runtastic_title.setVisibility(View.GONE);
        }

        if (gfitShown) {
            ensureBlock(2);
            gfit_title.setVisibility(View.VISIBLE);
            gfit_import.setVisibility(View.VISIBLE);
        } else {
            gfit_title.setVisibility(View.GONE);
            gfit_import.setVisibility(View.GONE);
        }
        if (!gfitShown) {
            div.setVisibility(View.GONE);
        } else {
            div.setVisibility(View.VISIBLE);
        }

        if (activeBlock == null) {
            if (runtasticEnabled) {
                selectBlock(1, false);
            } else if (googleFitEnabled) {
                selectBlock(2, false);
            }
        }
    }

    /**
     * Returns null rather than an empty list for null or empty input, so the calendar receives
     * null for a month with no activities. type is passed to each toImportedActivity call as the
     * provider.
     */
    private List<ImportedActivity> convertActivities(int type, List<UserActivity> activityList) {
        if(Empty.isEmptyList(activityList)) {
            return null;
        }

        List<ImportedActivity> importedActivityList = new ArrayList<>(activityList.size());

        for (UserActivity act : activityList) {
            importedActivityList.add(act.toImportedActivity(type));
        }

        return importedActivityList;
    }

    /**
     * Create a new import block as needed.
     *
     * @param type Defines the import block.
     */
    private void ensureBlock(int type) {

        if (type == 1) {
            if(runtasticBlock == null) {
                runtasticBlock = new RuntasticBlock(activity.getResources(), R.color.text_2, settings, training_result_content, layoutInflater, prefs, this);
            }
        } else if (type == 2) {
            if(gfitBlock == null) {
                gfitBlock = new GfitBlock(activity.getResources(), R.color.text_2, settings, training_result_content, layoutInflater, prefs, this);
            }
        }
    }

    /**
     * Check if there is currently a worker running, and rejoin it.
     *
     * @return <code>true</code> if a worker was running
     */
    private boolean handlePendingImport() {
        // check if there is currently a worker running
        Data data = WorkUtils.getRunningWorkData(activity, "ImportDataWorkerTag");
        if(data != null) {
            int type = data.getInt("EXTRA_TYPE", 0);
            if(type == 1) {
                startRuntasticImport();
                return true;
            }

            if(type == 2) {
                startGfitImport();
                return true;
            }
        }

        return false;
    }

    /**
     * Inflate this section.
     * If it's already inflated this will be ignored.
     */
    private void inflateSection() {
        // A ViewStub can be inflated only once, which is why the inflated view is remembered and
        // checked here.
        if (inflatedView != null && inflatedView.getVisibility() == View.VISIBLE) {
            // skip
            return;
        }
        inflatedView = importFrameStub.inflate();
        // Fills the @BindView fields and attaches the @OnClick handlers through
        // ImportHome_ViewBinding.
        ButterKnife.bind(this, inflatedView);
    }

    /**
     * Callers must call this to stop receiving job events.
     */
    public void unregisterBus() {
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    /**
     * Requires activeBlock and its currentActivity to be non-null. The id is
     * "_id,occurredAtMillis", e.g. "abc" at 1000 ms gives "abc,1000". The timeline is shown unless
     * exclude_from_timeline is set. show_target, when present, decides the POI, global and project
     * flags.
     */
    @Override
    public void onShareClicked() {

        String[] activityIds = { activeBlock.currentActivity._id + "," + activeBlock.currentActivity.getOccurredAt().getTime() };
        boolean displayGlobal = false;
        boolean displayProject = false;
        boolean displayTimeline = true;
        boolean isPoi = false;

        if (activeBlock.currentActivity.exclude_from_timeline) {
            displayTimeline = false;
        }

        if (activeBlock.currentActivity.show_target != null) {
            isPoi = !Empty.isNullOrEmpty(activeBlock.currentActivity.show_target.poi_stream);
            displayGlobal = Boolean.TRUE.equals(activeBlock.currentActivity.show_target.global_stream);
            displayProject = !Empty.isNullOrEmpty(activeBlock.currentActivity.show_target.project_stream);
        }

        // Remembered so the later WOYM callback updates only this activity.
        shareTarget = activeBlock.currentActivity;
        showShareDialog(activityIds, displayGlobal, displayProject, displayTimeline, isPoi, true);
    }

    @Override
    public void onCalendarClicked() {
        // In debug mode both colours are configuration.secondaryColor. Otherwise they come from
        // R.color.primary and R.color.hr_zone_green.
        int primaryDark = configuration.isDebugEnabled() ? configuration.secondaryColor : ContextCompat.getColor(activity, R.color.primary);
        int primary = configuration.isDebugEnabled() ? primaryDark : ContextCompat.getColor(activity, R.color.hr_zone_green);
        ImportCalendarDialog.show(childFragmentManager, primaryDark, primary, new BasicCalendarView.CalendarCallbacks() {

            private int compareByStartDate(ImportedActivity o1, ImportedActivity o2) {
                return o1.startDate.compareTo(o2.startDate);
            }

            // Keeps only the activities whose startDate falls on the same DAY_OF_MONTH as the
            // clicked date. For example, clicking day 14 keeps every item starting on a 14th. It
            // returns early when there is no active block or nothing matches.
            @Override
            public void onDaySelected(Calendar calendar, Date date, List<ImportedActivity> activities) {
                if (activeBlock == null || activities.isEmpty()) {
                    return;
                }
                List<ImportedActivity> sameDates = new ArrayList<>();
                Calendar c = Calendar.getInstance();
                c.setTime(date);
                int dayClicked = c.get(Calendar.DAY_OF_MONTH);
                for (ImportedActivity item : activities) {
                    c.setTime(item.startDate);
                    if (c.get(Calendar.DAY_OF_MONTH) == dayClicked) {
                        sameDates.add(item);
                    }
                }
                if(Empty.isEmptyList(sameDates)) {
                    return;
                }
                // sort by start date
                Collections.sort(sameDates, (o1, o2) -> compareByStartDate(o1, o2));
                // The block receives the matches sorted ascending by startDate, the same order the
                // day-list dialog shows.
                activeBlock.prepareActivities(sameDates);

                ImportDayListDialog.ImportDayListCommands commands = new ImportDayListDialog.ImportDayListCommands() {
                    @Override
                    public void onActivitySelected(ImportedActivity importedActivity) {
                        // The chosen item becomes the block's latest activity, the calendar is
                        // closed, and the result area is re-evaluated.
                        UserActivity userActivity = UserActivity.fromImportedActivity(importedActivity);
                        activeBlock.updateLatestActivity(userActivity, true);
                        // calendarCallbacks is set by onCalendarReady when the dialog opens and
                        // is assumed non-null here.
                        calendarCallbacks.dismiss();

                        updateResultVisibility();
                    }

                    @Override
                    public void onActivityRemoved(ImportedActivity importedActivity) {
                        // update array
                        boolean datesFullMonth = true;
                        for (int i = 0; i < activities.size(); i++) {
                            if(activities.get(i).externalId.equals(importedActivity.externalId)) {
                                activities.remove(i);
                                break;
                            }
                        }
                        // check current date if there are more activity
                        Calendar c2 = Calendar.getInstance();
                        c2.setTime(date);
                        int dayClicked = c2.get(Calendar.DAY_OF_MONTH);
                        for (ImportedActivity import_act : activities) {
                            c2.setTime(import_act.startDate);
                            if(c2.get(Calendar.DAY_OF_MONTH) == dayClicked) {
                                // still some activities
                                datesFullMonth = false;
                                break;
                            }
                        }

                        if (datesFullMonth) {
                            // no more activities for this date, we need to update the item
                            calendarCallbacks.setDateRange(calendar.getTime(), date);
                        }

                        // After the local caches are updated, a background patch job sets
                        // is_deleted to true on the server.
                        activeBlock.removeActivity(calendar, importedActivity.externalId);

                        // mark as deleted in api
                        CreateActivityJob job = (CreateActivityJob) CreateActivityJob.patchJob(importedActivity.externalId, "is_deleted", true, "");
                        jobManager.addJobInBackground(job);
                    }
                };

                ImportDayListDialog.show(childFragmentManager, date,
                        ContextCompat.getColor(activity, R.color.default_toolbar_color), R.color.primary, R.color.primary_very_light, R.color.main_background,
                            sameDates, commands);
            }

            @Override
            public void onMonthChanged(Date date) {
                // A cache hit is converted with the current importType and pushed straight to the
                // calendar. Otherwise a dayRequestId mode 0 request is queued, and its answer
                // comes back through the day branch of onGetImportedActivityEvent.
                if(activeBlock.hasActivities(date) && calendarCallbacks != null) {
                    calendarCallbacks.updateActivities(date, convertActivities(importType, activeBlock.getActivities(date)));
                } else {
                    loadImportedActivities(dayRequestId, date, 0);
                }
            }

            @Override
            public void onCalendarReady(CalendarDataCallbacks callbacks) {
                // Stored for the event handler and for the dialog callbacks above.
                calendarCallbacks = callbacks;
            }
        });
    }

    /**
     * Rejoins any running import worker first. Only when none is running does it open the
     * runtastic import.
     */
    @OnClick(R.id.adidas_import)
    public void onAdidasImportClick() {
        // check if there is currently a worker running, then rejoin it
        if(handlePendingImport()) {
            return;
        }
        // new import

        startRuntasticImport();
    }

    @OnClick(R.id.gfit_import)
    public void onGfitImportClick() {
        // check if there is currently a worker running, then rejoin it
        if(handlePendingImport()) {
            return;
        }

        startGfitImport();
    }

    /**
     * Events that shouldIgnore rejects for the "runtastic-new-activity" tag are dropped, and so is
     * null data. The runtastic block is built if missing, the new activity becomes its latest, it
     * is added to the cache, and visibility is recomputed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRuntasticJobEvent(final RuntasticJob.RuntasticJobEvent event) {
        if (event.shouldIgnore(activity, "runtastic-new-activity")) { return; }

        if (event.data != null) {
            UserActivity act = ((RuntasticJob.RuntasticJobResult) event.data).activity;

            ensureBlock(1);

            runtasticBlock.updateLatestActivity(act, false);
            runtasticBlock.addActivity(act);
            updateResultVisibility();
        }
    }

    /**
     * Load imports latest activities.
     * Also check if there needs to be a new workout imported.
     *
     * @param force If <code>true</code> then force a Google Fit sync
     */
    public void syncImports(boolean force) {
        if(!gfitShown && !runtasticEnabled)  {
            return;
        }
        loadImportedActivities(mainRequestId, null, 1);
        syncGfit(force);


        // if import is already running
        observeImportWork();
    }

    /**
     * @param mode 0 loads the activities around the given date, 1 the latest activities
     */
    private void loadImportedActivities(String requestId, Date date, int mode) {
        GetImportedActivityJob.GetImportedActivityJobParams params = GetImportedActivityJob.createParams(requestId);

        if (mode == 0) {
            params.setMonthFilter(date).setTag(date);
        }
        jobManager.addJobInBackground(params.setIncludeRuntastic(runtasticEnabled)
                .setIncludeGoogleFit(googleFitEnabled)
                .setProvider(importType)
                .setMode(mode)
                .setSortField("occurred_at,duration,workout_data,exclude_from_timeline,show_target")
                .createJob());
    }

    /**
     * Check if a workout needs to be imported from gfit.
     * Schedule a worker as needed.
     *
     * @param force Force schedules a gfit sync
     */
    public void syncGfit(boolean force) {
        if (!googleFitEnabled) {
            ImportDataWorker.cancel(activity);
            return;
        }
        if (!force && !prefs.isLastLoadedTimePassed("G_FIT", 60 * 60 * 1000)) {
            return;
        }
        if (force) {
            ImportDataWorker.schedule(prefs, activity, 4);
        } else {
            ImportDataWorker.schedule(prefs, activity, 3);
        }
    }

    /**
     * Reload the settings and refresh the import blocks.
     */
    public void refresh() {
        loadPrefs();
        refreshViews();

        // With both sources off, all blocks are dropped. updateResultVisibility then takes its
        // GONE path because no source is enabled.
        if (!googleFitEnabled && !runtasticEnabled) {
            // disable import
            runtasticBlock = null;
            gfitBlock = null;

            activeBlock = null;

            updateResultVisibility();
        } else {

            // refresh blocks
            if(runtasticBlock != null) {
                runtasticBlock.loadSettings();
            }
            if(gfitBlock != null) {
                gfitBlock.loadSettings();
            }

            // refresh import list
            if(activeBlock != null) {
                // Clears the active block's month cache, so the calendar fetches again after a
                // settings change.
                activeBlock.resetActivities();
            }

            syncImports(false);
        }
    }

    /**
     * Clears the stored work id and shareTarget, so a later WOYM result will not patch
     * currentActivity. It then offers sharing for the imported ids with every display flag and
     * checkFeed set to false.
     */
    public void onImportWorkDone(Data args) {
        // remove id
        prefs.removeImportWorkId();
        shareTarget = null;

        // show overlay dialog
        String[] activityIds = args.getStringArray("EXTRA_RESULT_ACTS");
        showShareDialog(activityIds, false, false, false, false, false);
    }

    /**
     * Start the Google Fit import activity.
     */
    private void startGfitImport() {
        ImportActivity.start(activity, ImportType.google_fit);
    }

    private void startRuntasticImport() {
        ImportActivity.start(activity, ImportType.runtastic);
    }

    private void shareWoym(WOYM woym) {
        // onWoymCreated copies the timeline and show-target outcome onto currentActivity only when
        // it is still shareTarget. The toast is always shown.
        woym.startCreating(activity, jobManager, eventBus, new WOYM.OnWOYMCreated() {
            @Override
            public void onWoymCreated(WOYM woym) {
                if (activeBlock != null && activeBlock.currentActivity != null && activeBlock.currentActivity == shareTarget) {
                    activeBlock.currentActivity.exclude_from_timeline = !woym.hasProfile;
                    activeBlock.currentActivity.show_target = woym.createShowTarget();
                }

                Toast.makeText(activity, R.string.sharing_completed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onActivityChanged(UserActivity userActivity, WOYM current, String message) {
                timelineAdapter.onActivityChanged(userActivity, current, message);
            }
        });
    }

    /**
     * Watch progress of import worker.
     */
    private void observeImportWork() {
        // check if there is currently a worker running
        String runningJobsFragmentTag = prefs.getImportWorkId();
        WorkUtils.observeWork(activity, runningJobsFragmentTag, worker -> onImportWorkDone(worker));
    }

    /**
     * Request codes 220, 202 and 257 reload settings and blocks. Any other code is ignored, and
     * the result code and intent are not read.
     */
    public void onActivityResult(int request, int result, Intent data) {
        switch (request) {
            case 220:
            case 202:
            case 257:
                refresh();
                break;
        }
    }
}
