/*
 * Shows either a QR image stored on disk or one rendered from an id fetched in the background, and
 * a bottom menu switches between them. onViewCreated sets up the menu, starts the id request, sets
 * the title and shows whatever is already available. The request runs as a GetPsTechQrIdJob, and
 * its result comes back through an EventBus subscriber matched by requestId. The loading, qrId and
 * suppressSelection fields tie these steps together, and showStaticQr and showDynamicQr are the
 * only places that make the image visible.
 */
package de.lorletec.ui.qr;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.birbit.android.jobqueue.JobManager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.project.GetPsTechQrIdJob;
import de.lorletec.core.store.Prefs;
import de.lorletec.dagger.AndroidInjectionSupport;
import de.lorletec.ui.base.BaseUnbinderFragment;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.lorletec.utils.Qr;
import de.sportcenter.R;

import java.io.File;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the QR-Code of the user
 */
public class QrFragment extends BaseUnbinderFragment {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.menu)
    BottomNavigationView menu;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.progress)
    ProgressBar progress;

    @Inject
    Settings settings;

    @Inject
    JobManager jobManager;

    @Inject
    Configuration configuration;

    @Inject
    Prefs prefs;

    /**
     * Random per fragment instance; the subscriber drops events whose eventId differs, so results
     * of requests made elsewhere are ignored.
     */
    private String requestId = UUID.randomUUID().toString();

    /**
     * True from enqueuing the job until its event arrives; it blocks duplicate requests and keeps
     * showInitialQr from showing the static code in the meantime.
     */
    private boolean loading;

    private String qrId;

    /**
     * Set just before a programmatic setSelectedItemId so the listener skips that one call instead
     * of re-showing the code or re-requesting the id.
     */
    private boolean suppressSelection;

    /**
     * Opens this fragment in a new Activity
     */
    public static void start(Activity activity) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_DONT_CHECK_NETWORK", true);
        SingleFragmentActivityNew.start(activity, bundle, QrFragment.class);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach so settings and the other fields are ready when
        // onCreate reads them.
        AndroidInjectionSupport.injectFragment(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for job events only when the bridge is enabled, because requestQrId sends no
        // job otherwise.
        if (settings.getProjectData().enablePsTechBridge) {
            EventBus.getDefault().register(this);
        }
        SystemUtils.setMaxBrightness(getActivity());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qr_code_activity;
    }

    @Override
    protected void onViewReady() {
        if (configuration.isDebugEnabled()) {
            configuration.configure(getContext(), menu);
            TintUtils.tintDrawable(progress.getIndeterminateDrawable(), configuration.primaryColor);
        } else {
            TintUtils.tintDrawable(progress.getIndeterminateDrawable(), ContextCompat.getColor(getContext(), R.color.primary));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Activity activity = getActivity();
        Context context = getContext();
        if(activity == null || context == null) {
            return;
        }

        // Order matters: requestQrId sets loading before showInitialQr checks it, so with the
        // bridge enabled the static code is not shown while the id is loading.
        setupMenu();
        requestQrId();
        setScreenTitle();
        showInitialQr();
    }

    private void setScreenTitle() {
        Activity activity = getActivity();
        activity.setTitle(R.string.qr_open_door);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * List of possible QR types user can choose from
     */
    private void setupMenu() {
        if (!settings.getProjectData().enablePsTechBridge) {
            // dynamic QR code is not available, so there is no need to show both tabs
            return;
        }
        // The menu stays hidden unless a static code is also available, so both tabs appear only
        // when both sources can work.
        if (settings.getProjectData().enablePsTechIntegration && prefs.contains("USER_QR")) {
            menu.setVisibility(View.VISIBLE);
            menu.setOnNavigationItemSelectedListener(item -> {
                if (suppressSelection) {
                    suppressSelection = false;
                    return true;
                }
                switch (item.getItemId()) {
                    case R.id.qr_dynamic:
                        // With no id yet (the first request failed or is still pending), picking
                        // the dynamic tab retries the request, which brings up the spinner.
                        if (Empty.isEmpty(qrId)) {
                            requestQrId();
                            return true;
                        }
                        showDynamicQr();
                        return true;
                    case R.id.qr_static:
                        showStaticQr();
                        return true;
                }
                return true;
            });
        }
    }

    /**
     * First time we show the QR code
     */
    private void showInitialQr() {
        Context c = getContext();
        if (c == null) {
            return;
        }

        // show dynamic qr code first
        // if both are available
        if (settings.getProjectData().enablePsTechBridge && !Empty.isEmpty(qrId)) {
            // A fresh instance has no qrId, so this branch runs only when an id has already
            // arrived before this call.
            showDynamicQr();
        } else if (!loading
                && settings.getProjectData().enablePsTechIntegration && prefs.contains("USER_QR")) {
            // show the static one only while no dynamic code is loading
            showStaticQr();
        }
    }

    /**
     * Loads the stored user QR image and shows it
     */
    private void showStaticQr() {
        // If the file is missing or cannot be decoded, nothing changes and any spinner or message
        // stays as it was.
        File file = FileUtils.getFilesSubFile(getContext(), "user_qr.jpg");
        if (file.exists()) {
            Bitmap qrCode = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (qrCode != null) {
                image.setImageDrawable(new BitmapDrawable(getResources(), qrCode));
                image.setVisibility(View.VISIBLE);
                message.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
                if (menu.getVisibility() == View.VISIBLE) {
                    suppressSelection = true;
                    menu.setSelectedItemId(R.id.qr_static);
                }
            }
        }
    }

    /**
     * Creates and shows QR of current {@link #qrId}
     */
    private void showDynamicQr() {
        if(Empty.isEmpty(qrId)) {
            return;
        }
        // Renders qrId through Qr.createQrBitmap; a null bitmap leaves the current views
        // untouched.
        Bitmap qrCode = Qr.createQrBitmap(qrId, 256);
        if (qrCode != null) {
            image.setImageDrawable(new BitmapDrawable(getResources(), qrCode));
            image.setVisibility(View.VISIBLE);
            message.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            if (menu.getVisibility() == View.VISIBLE) {
                suppressSelection = true;
                menu.setSelectedItemId(R.id.qr_dynamic);   
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPsTechQrIdJobEvent(GetPsTechQrIdJob.GetPsTechQrIdJobEvent event) {
        if (!Compare.equalsOrBothEmpty(requestId, event.eventId)) {
            return;
        }
        loading = false;

        // if something went wrong notify user
        if (event.hasError() || Empty.isEmpty(event.data)) {
            progress.setVisibility(View.GONE);
            // The error message appears only if it would not hide a static code the user is
            // viewing, that is, when the menu is GONE or the dynamic tab is selected.
            if (menu.getVisibility() == View.GONE || menu.getSelectedItemId() == R.id.qr_dynamic) {
                message.setVisibility(View.VISIBLE);
                image.setVisibility(View.GONE);
            }
        } else {
            // set qrId
            // and show the dynamic one now
            // if the menu is hidden or the dynamic one is selected
            this.qrId = event.data;
            // The id is always stored, but it is shown now only if the dynamic tab is current;
            // otherwise it appears when the user switches tabs.
            if (menu.getVisibility() == View.GONE || menu.getSelectedItemId() == R.id.qr_dynamic) {
                showDynamicQr();
            }
        }
    }

    /**
     * Requests a dynamic QR id
     */
    private void requestQrId() {
        if (!settings.getProjectData().enablePsTechBridge) {
            return;
        }
        // The spinner is shown even if a request is already running, for example when the dynamic
        // tab is picked again during loading.
        image.setVisibility(View.GONE);
        message.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);

        if (loading) return;
        loading = true;

        jobManager.addJobInBackground(new GetPsTechQrIdJob(requestId));
    }
}
