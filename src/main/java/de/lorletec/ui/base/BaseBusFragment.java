package de.lorletec.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import de.lorletec.api.beacons.WorkoutBeaconPopup;
import de.lorletec.ui.dialog.WorkoutDialogFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A base class for {@link Fragment fragments} that provides some common features and injects the necessary
 * dependencies.
 */
public class BaseBusFragment extends BaseFragment {


    @Inject
    protected EventBus eventBus;


    /**
     * Flag indicating that the {@link #onFirstStart()} method was called.
     */
    protected boolean initialized;


    /**
     * Set to false before onStart if the subclass manages its own bus registration.
     */
    protected boolean autoRegister = true;


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the sticky events when the fragment is destroyed; the null check covers a destroy
        // before injection ran.
        if (autoRegister && eventBus != null) {

            eventBus.removeAllStickyEvents();
        }
    }


    @Override
    public void onStart() {
        super.onStart();

        // Registration can happen here or in onViewCreated, whichever comes first; the membership
        // check keeps a second call from registering twice.
        if (autoRegister && !eventBus.isRegistered(this)) {

            eventBus.register(this);
        }

        // Runs onFirstStart once per fragment instance, even though onStart fires on every return
        // to the foreground.
        if (!initialized) {

            initialized = true;

            onFirstStart();
        }
    }


    @Override
    public void onStop() {
        if (autoRegister) {

            eventBus.unregister(this);
        }
        super.onStop();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (autoRegister && !eventBus.isRegistered(this)) {

            eventBus.register(this);
        }

        super.onViewCreated(view, savedInstanceState);
    }


    protected String getBusTag() {
        return null;
    }


    /**
     * Called the first time the fragment is started.
     */
    protected void onFirstStart() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkoutBeaconPopup(WorkoutBeaconPopup b) {

        Activity a = getActivity();

        // A finishing activity must not get a new dialog, and only BaseActivity can show one.
        if ((a instanceof BaseActivity) && !a.isFinishing()) {

            ((BaseActivity) a).showDialogFragment(WorkoutDialogFragment.class, b.beaconText, null, false, true, 0, 0L);
        }
    }
}
