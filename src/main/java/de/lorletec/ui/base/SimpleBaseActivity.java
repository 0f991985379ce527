/*
 * An AppCompat base that receives its EventBus and JobManager through dagger-android before
 * anything else happens in onCreate.
 */
package de.lorletec.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.birbit.android.jobqueue.JobManager;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * A plain activity outside the main flow (no logout handling, snackbars or progress dialog): it
 * is injected through the application and gets the event bus and the job manager.
 */
public abstract class SimpleBaseActivity extends AppCompatActivity {

    @Inject
    protected EventBus eventBus;

    @Inject
    protected JobManager jobManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the fields are already set while the superclass
        // restores state and fragments.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
    }
}
