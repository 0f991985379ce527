/*
 * Asks whether imported activities should be shared and to which timelines. show puts the activity
 * ids and target flags into the arguments. onCreateView turns the flags into a new WOYM's timeline
 * list, falls back to the profile timeline when none is set, and labels the target view through
 * TimelinesManager. Yes records the ids on the WOYM with createShareImportStart and passes the
 * WOYM to the callback; both buttons dismiss the dialog.
 */
package de.lorletec.ui.importData;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.Settings;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.interfaces.SimpleValueCallback;
import de.lorletec.ui.home.adapters.TimelinePagesAdapter;
import de.lorletec.ui.woym.TimelinesManager;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

public class ImportShareWorkoutsDialog extends DialogFragment {

    @Inject
    Settings settings;

    private String[] acts;
    private WOYM woym;
    /**
     * Held only in memory, not in the arguments, so after the dialog is recreated it is null and
     * yes just dismisses.
     */
    private SimpleValueCallback<WOYM> callback;
    private boolean manual;

    @Override
    public int getTheme() {
        return R.style.RoundedCornersDialog;
    }

    private void onNoClick(View btn) {
        dismiss();
    }

    /**
     * Without a callback, nothing is recorded on the WOYM; the dialog closes either way.
     */
    private void onYesClick(View btn) {
        if (callback != null) {
            woym.createShareImportStart(acts);
            callback.onValueReceived(woym);
        }

        dismiss();
    }

    /**
     * Returns without showing anything when fragmentManager is null. The parameter order
     * hasGlobal, hasGymChain, hasProfile, hasGym differs from the order in which the flags are
     * stored and read back.
     */
    public static void show(FragmentManager fragmentManager, String[] acts, boolean hasGlobal, boolean hasGymChain, boolean hasProfile, boolean hasGym, boolean manual, SimpleValueCallback<WOYM> callback) {
        if (fragmentManager == null) {
            return;
        }

        ImportShareWorkoutsDialog dialog = new ImportShareWorkoutsDialog();

        dialog.callback = callback;

        Bundle args = new Bundle();
        args.putStringArray("EXTRA_ACTS", acts);
        args.putBoolean("EXTRA_IS_MANUAL", manual);

        args.putBoolean("EXTRA_HAS_GLOBAL", hasGlobal);
        args.putBoolean("EXTRA_HAS_GYM", hasGym);
        args.putBoolean("EXTRA_HAS_PROFILE", hasProfile);
        args.putBoolean("EXTRA_HAS_GYMCHAIN", hasGymChain);

        dialog.setArguments(args);

        dialog.show(fragmentManager, "ImportShareWorkoutsDialog");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, so settings is already set when onCreateView reads the user
        // profile.
        AndroidInjectionSupport.injectFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.import_share_wo_dialog, container, false);

        TextView target = v.findViewById(R.id.target);
        TextView yes = v.findViewById(R.id.yes);
        TextView no = v.findViewById(R.id.no);

        yes.setOnClickListener(this::onYesClick);
        no.setOnClickListener(this::onNoClick);

        // The WOYM is rebuilt on every view creation from the profile's poiId, with an empty
        // timeline list.
        String gymId = settings.getUserProfile().poiId;
        woym = new WOYM();
        woym.poiId = gymId;
        woym.timelines = new ArrayList<>();

        // Timeline-IDs: 0 global, 1 Profil, 2 Gym, 3 Gym-Kette
        int defaultTimeline = 1;
        Bundle args = getArguments();

        if (args != null) {
            acts = args.getStringArray("EXTRA_ACTS");
            manual = args.getBoolean("EXTRA_IS_MANUAL");

            boolean hasGlobal = args.getBoolean("EXTRA_HAS_GLOBAL");
            boolean hasGym = args.getBoolean("EXTRA_HAS_GYM");
            boolean hasProfile = args.getBoolean("EXTRA_HAS_PROFILE");
            boolean hasGymChain = args.getBoolean("EXTRA_HAS_GYMCHAIN");

            // Timelines are added in the order global, gym, profile, gym chain; for example,
            // hasGlobal plus hasGym gives [0, 2]. Without arguments nothing is added and acts
            // stays null.
            if (hasGlobal) {
                woym.timelines.add(0);
            }

            if (hasGym) {
                woym.timelines.add(2);
            }

            if (hasProfile) {
                woym.timelines.add(defaultTimeline);
            }

            if (hasGymChain) {
                woym.timelines.add(3);
            }
        }

        if (manual) {
            TextView title = v.findViewById(R.id.title);
            title.setText(R.string.would_you_like_to_share_this);
        }

        // With no flags set, such as from ImportProcessFragment's all-false call, the list becomes
        // [1].
        if (Empty.isEmptyList(woym.timelines)) {
            woym.timelines.add(defaultTimeline);
        }

        // The gym target is shown only when TimelinePagesAdapter allows it for this gym id and
        // configuration.
        boolean showGymTarget = TimelinePagesAdapter.isGymTargetVisible(gymId, settings.configuration);
        TimelinesManager tlManager = new TimelinesManager(woym.timelines, woym.type, getResources(), showGymTarget, settings.configuration);

        tlManager.bindView(target, getContext());
        tlManager.refreshLabel();

        return v;
    }
}
