/*
 * Runs a background data import through WorkManager, shows its progress and outcome in title2, and
 * then offers to share the imported activities. onViewCreated picks the import path from
 * importType unless the arguments contain EXTRA_LISTEN_PROGRESS; the runtastic path continues only
 * when EXTRA_DATA is non-empty. Both paths reach startImportWork, which enqueues unique work under
 * "ImportDataWorkerTag", saves its id in prefs and attaches observeWork. The observer copies
 * progress and maxProgress from the work's progress data. When an import finishes, it clears the
 * saved id and opens ImportShareWorkoutsDialog, whose chosen WOYM goes through startSharing to
 * importManager.
 */
package de.lorletec.ui.importData;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;

import de.gartenex.fit.GoogleFit;
import de.lorletec.api.utils.WorkUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.CircleFrameLayout;
import de.lorletec.core.db.Settings;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.importData.model.ImportType;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

import java.util.Locale;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ImportProcessFragment extends ImportBaseFragment {
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.title1)
    TextView title1;
    @BindView(R.id.title2)
    TextView title2;
    @BindView(R.id.logo_outer)
    CircleFrameLayout logo_outer;
    /**
     * Read in onViewReady for the debug color scheme of the logo rings.
     */
    @Inject
    Settings settings;

    /**
     * Passed with eventBus to WOYM.startCreating when sharing starts.
     */
    @Inject
    JobManager jobManager;
    /**
     * Holds the id of the import work: saved when the work is enqueued, and removed when an import
     * (not a share) succeeds, fails or is cancelled.
     */
    @Inject
    Prefs prefs;
    @Inject
    EventBus eventBus;

    /**
     * Aktueller Fortschritt
     */
    private int progress;
    /**
     * Maximale Fortschritt
     */
    private int maxProgress;
    /**
     * WOYM, dessen Ziel-Timelines nach dem erfolgreichen Teilen gemeldet werden
     */
    private WOYM woym;

    /**
     * Set directly by newInstance instead of through the arguments Bundle, so it is not restored
     * when the system recreates the fragment.
     */
    public GoogleFit googleFit;

    /**
     * EXTRA_TYPE is 1 for runtastic and 2 for any other type, and only runtastic also carries data
     * as EXTRA_TOKEN; for example, google_fit yields just EXTRA_TYPE=2 and ignores the null data.
     */
    private Data buildInputData(String data) {
        Data.Builder inputData = new Data.Builder()
                .putInt("EXTRA_TYPE", importType == ImportType.runtastic ? 1 : 2);

        if (importType == ImportType.runtastic) {
            inputData.putString("EXTRA_TOKEN", data);
        }

        return inputData.build();
    }

    /**
     * A String arg is stored as EXTRA_DATA, which onViewCreated reads for the runtastic path, and
     * a GoogleFit arg is kept in the field; any other arg, including null, gives a fragment
     * without arguments.
     */
    public static Fragment newInstance(Object arg) {
        ImportProcessFragment fragment = new ImportProcessFragment();

        if (arg instanceof String) {
            Bundle args = new Bundle();
            args.putString("EXTRA_DATA", (String) arg);
            fragment.setArguments(args);
        } else if (arg instanceof GoogleFit) {
            fragment.googleFit = (GoogleFit) arg;
        }

        return fragment;
    }

    /**
     * Shows the google_fit logo and enqueues the import without a token.
     */
    private void showGoogleFitImport() {
        logo.setImageResource(R.drawable.ic_google_fit);
        startImportWork(null);
    }

    /**
     * Empty data returns without enqueuing anything, so the screen keeps its initial in-progress
     * text.
     */
    private void startRuntasticImport(String data) {
        if (Empty.isEmpty(data)) {
            return;
        }

        startImportWork(data);
    }

    /**
     * Opens the dialog only when the worker output lists at least one activity id under
     * EXTRA_RESULT_ACTS. All five flags are false, so the dialog falls back to its default
     * timeline, and the chosen WOYM is handed to startSharing.
     */
    private void showShareDialog(Data data) {
        String[] acts = data.getStringArray("EXTRA_RESULT_ACTS");

        if (Empty.isEmptyArray(acts)) {
            return;
        }

        ImportShareWorkoutsDialog.show(getChildFragmentManager(), acts, false, false, false, false, false, this::startSharing);
    }

    /**
     * Beobachtet den Worker und zeigt Fortschritt und Ergebnis an
     */
    private void observeWork(Context context, UUID workId) {
        // The LiveData is observed with this fragment as lifecycle owner, so updates stop when the
        // fragment is destroyed.
        WorkManager.getInstance(context)
                .getWorkInfoByIdLiveData(workId)
                .observe(this, new Observer<WorkInfo>() {
                    @Override
                    public void onChanged(WorkInfo workInfo) {
                        if (workInfo == null) {
                            return;
                        }

                        Activity activity = getActivity();

                        // Ignores updates once the host activity is gone or finishing, or the
                        // fragment is detached, because the handlers below write to views.
                        if ((activity == null || activity.isFinishing()) || isDetached()) {
                            return;
                        }

                        // A missing key reads as 0. The type comes from the progress data while
                        // the work runs, and the output's EXTRA_TYPE replaces it when the finished
                        // work reports a non-zero value.
                        int type = workInfo.getProgress().getInt("EXTRA_TYPE", 0);
                        Data data = workInfo.getOutputData();

                        if (data.getInt("EXTRA_TYPE", 0) != 0) {
                            type = data.getInt("EXTRA_TYPE", 0);
                        }

                        // Any non-empty EXTRA_MESSAGE takes precedence over the state handling: it
                        // is shown as is, and the saved work id stays in prefs.
                        String error = data.getString("EXTRA_MESSAGE");

                        if (!Empty.isEmpty(error)) {
                            title2.setText(error);
                            return;
                        }

                        // Typ 5 steht für das Teilen der Workouts, alle anderen für den Import
                        switch (workInfo.getState()) {
                            // Unfinished states store the counters and redraw the text. Work that
                            // is enqueued or blocked without progress data gives 0 and 0, and so
                            // the plain in-progress text.
                            case RUNNING:
                            case ENQUEUED:
                            case BLOCKED:
                                progress = workInfo.getProgress().getInt("EXTRA_PROGRESS", 0);
                                maxProgress = workInfo.getProgress().getInt("EXTRA_MAX_PROGRESS", 0);
                                updateProgressText(type);
                                break;

                            case SUCCEEDED:
                                if (type == 5) {

                                    title2.setText(R.string.sharing_completed);

                                    if (woym != null) {
                                        importManager.setNavigationState(woym.hasGlobal, woym.hasGym, woym.hasGymChain);
                                    }
                                } else {
                                    // Only the import branch clears the saved work id; the sharing
                                    // branch leaves it untouched. The result activities are then
                                    // offered for sharing.
                                    prefs.removeImportWorkId();

                                    title2.setText(R.string.training_import_completed);

                                    showShareDialog(data);
                                }
                                break;

                            case FAILED:
                                if (type == 5) {
                                    title2.setText(R.string.sharing_failed);
                                } else {
                                    // The saved id is cleared on failure as well, so a later start
                                    // screen does not treat this work as ongoing through prefs.
                                    prefs.removeImportWorkId();
                                    title2.setText(R.string.training_import_failed);
                                }
                                break;

                            case CANCELLED:

                                if (type == 5) {
                                    title2.setText(R.string.sharing_canceled);
                                } else {
                                    prefs.removeImportWorkId();
                                    title2.setText(R.string.training_import_canceled);
                                }
                                break;

                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * APPEND_OR_REPLACE chains the new work after an existing unique work of the same name, or
     * replaces that work if it failed or was cancelled. The id is saved before the observer is
     * attached, and ImportDataWorker.schedule is then called with prefs, the application context
     * and 2.
     */
    private void startImportWork(String data) {
        Context context = requireContext().getApplicationContext();
        UUID workId = WorkUtils.enqueueUniqueWork(context, ImportDataWorker.class, buildInputData(data), "ImportDataWorkerTag", ExistingWorkPolicy.APPEND_OR_REPLACE);
        prefs.saveImportWorkId(workId.toString());
        observeWork(context, workId);
        ImportDataWorker.schedule(prefs, context, 2);
    }

    /**
     * There are three cases. A maxProgress of 0 shows in_progress. Progress equal to maxProgress
     * shows the completed text for sharing (type 5) or for import. Otherwise in_progress is
     * followed by the progress value and a percent sign, so progress 40 with maxProgress 100
     * appends " 40%". Locale.ROOT keeps the digits independent of the device locale.
     */
    private void updateProgressText(int type) {
        if (maxProgress == 0) {
            title2.setText(R.string.in_progress);
        } else if (progress == maxProgress) {
            if (type == 5) {
                title2.setText(R.string.sharing_completed);
            } else {
                title2.setText(R.string.training_import_completed);
            }
        } else {
            title2.setText(getString(R.string.in_progress) + " " + String.format(Locale.ROOT, "%d%%", progress));
        }
    }

    @Override
    protected void onViewReady() {
        // Only with debug enabled do the three logo rings take the secondary color, at full, 128
        // and 64 alpha, before a layout pass is requested.
        if (settings.configuration.isDebugEnabled()) {
            logo_outer.setCircle1Color(settings.configuration.secondaryColor);
            logo_outer.setCircle2Color(ColorUtils.setAlphaComponent(settings.configuration.secondaryColor, 128));
            logo_outer.setCircle3Color(ColorUtils.setAlphaComponent(settings.configuration.secondaryColor, 64));

            logo_outer.requestLayout();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.import_process_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Back finishes the host activity instead of returning to an earlier import step;
        // backPressedCallback is disabled first when it is set.
        registerBackPressedCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                OnBackPressedCallback callback = backPressedCallback;

                if (callback != null) {
                    callback.setEnabled(false);
                }

                getActivity().finish();
            }
        });

        Bundle args = getArguments();

        // Without EXTRA_LISTEN_PROGRESS a new import is started here; with it, nothing is
        // enqueued.
        if (args == null || !args.containsKey("EXTRA_LISTEN_PROGRESS")) {
            switch (importType) {
                case runtastic:
                    // Null arguments give null data, which startRuntasticImport ignores.
                    startRuntasticImport(args != null ? args.getString("EXTRA_DATA") : null);
                    break;
                case google_fit:
                    showGoogleFitImport();
                    break;
                default:
                    break;
            }
        }

        // Draws the initial text as an import (type 1); on a fresh fragment progress and
        // maxProgress are still 0, so this shows in_progress.
        updateProgressText(1);
    }

    /**
     * Creation runs through WOYM.startCreating with this fragment, the job manager and the event
     * bus. On completion a toast confirms the share if a context is still available, and the
     * timeline flags reach importManager unless the fragment is being removed.
     */
    private void startSharing(WOYM woym) {
        woym.startCreating(this, jobManager, eventBus, new WOYM.OnWOYMCreated() {
            @Override
            public void onWoymCreated(WOYM woym) {
                Context c = getContext();

                if (c != null) {
                    Toast.makeText(c, R.string.sharing_completed, Toast.LENGTH_SHORT).show();
                }

                if (isRemoving()) {
                    return;
                }

                if (importManager != null) {
                    importManager.setNavigationState(woym.hasGlobal, woym.hasGym, woym.hasGymChain);
                }
            }

            @Override
            public void onActivityChanged(UserActivity activity, WOYM woym, String id) {
            }
        });
    }
}
