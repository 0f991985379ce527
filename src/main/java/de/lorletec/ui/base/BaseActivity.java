/*
 * Base class for activities. It injects dependencies before super.onCreate, sets the layout the
 * subclass names, binds views and caches whether the user is authenticated. Its main-thread
 * subscriber methods react to conversation and vacation invitations with a custom snackbar, to a
 * server-side password change with logout, to a workout beacon with a dialog, and to a
 * device-logout result by finishing logout. These methods take effect only once the activity is
 * registered with an event bus, which BaseBusActivity does. When the user is authenticated, logout
 * runs in two steps: logout shows a progress dialog and queues a DeviceLogoutJob tagged with a new
 * request id, then onDeviceLogoutEvent calls performLogout. Snackbars need a container from the
 * subclass; the default returns none, so no snackbar is shown.
 */
package de.lorletec.ui.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;

import dagger.Lazy;
import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.beacons.WorkoutBeaconPopup;
import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.common.model.ConversationInvitation;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.MediaUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.api.service.AuthService;
import de.lorletec.core.jobs.conversation.LeaveConversationJob;
import de.lorletec.core.jobs.conversation.PingedConversationJob;
import de.lorletec.core.jobs.device.DeviceLogoutJob;
import de.lorletec.core.jobs.device.event.OnDeviceLogoutEvent;
import de.lorletec.core.jobs.event.PasswordChangedOnServerEvent;
import de.lorletec.core.jobs.vacations.VacationInviteJob;
import de.lorletec.core.pusher.PusherClient;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.dialog.InformationDialogFragment;
import de.lorletec.ui.dialog.WorkoutDialogFragment;
import de.lorletec.ui.messages.VideoChat;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import permissions.dispatcher.PermissionRequest;

public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {
    /**
     * When true, onCreate skips ButterKnife.bind. It stays false unless a subclass sets it.
     */
    protected boolean injected = false;
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    protected Prefs prefs;
    /**
     * These three are Lazy, so the job manager, auth service and pusher client are obtained only
     * on the first get() call.
     */
    @Inject
    protected Lazy<JobManager> jobManager;
    @Inject
    protected Lazy<AuthService> authService;
    @Inject
    protected Lazy<PusherClient> pusherClient;
    /**
     * When true, onStart shows a warning dialog if there is no network connection.
     */
    protected boolean checkInternet = true;
    protected ProgressDialog progressDialog;
    /**
     * Id of the device logout this activity started. It is given to DeviceLogoutJob and compared
     * again in onDeviceLogoutEvent.
     */
    private String logoutRequestId;
    /**
     * Null until the first call to isUserAuthenticated, then cached. Later changes in prefs do not
     * show up through isUserAuthenticated, although logout reads prefs directly.
     */
    public Boolean authenticated;

    /**
     * The snackbar's login action runs a full logout with no auth service and expire set to false.
     */
    private void logoutOnSnackbarClick(Snackbar snackbar, View view) {
        snackbar.dismiss();
        if (prefs == null) return;
        prefs.logoutFull(this, null, false);
    }

    /**
     * Drops the job without a word if the Lazy holder is null or yields no manager.
     */
    private void addJob(Job job) {
        if (jobManager == null) return;
        JobManager jm = jobManager.get();
        if (jm == null) return;
        jm.addJobInBackground(job);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) {
            // Dismissing can throw, for example when the window is already gone. The error is
            // ignored and the reference dropped, so the next showProgressDialog builds a new
            // dialog.
            try {
                progressDialog.dismiss();
            } catch (Throwable t) {
                // ignore
            }
            progressDialog = null;
        }
    }

    public boolean isUserAuthenticated() {
        if (authenticated == null) {
            authenticated = prefs.isAuthenticated();
        }
        return authenticated;
    }

    /**
     * An authenticated user gets a progress dialog and a background logout job, and performLogout
     * follows when the matching OnDeviceLogoutEvent arrives. Otherwise the local logout runs at
     * once with expire false, and the expired flag is not used.
     */
    protected void logout(boolean expired) {
        if (prefs.isAuthenticated()) {
            showProgressDialog();
            logoutRequestId = UUID.randomUUID().toString();
            addJob(new DeviceLogoutJob(expired, logoutRequestId));
        } else {
            performLogout(false);
        }
    }

    /**
     * Checking if user is already authenticated
     */
    public boolean checkAuthenticated() {
        // showNotAuthSnackbar always returns false, so this is true only for an authenticated
        // user. Otherwise the snackbar appears as a side effect, if a container exists.
        return isUserAuthenticated() || showNotAuthSnackbar(R.string.only_for_registered, true);
    }

    public void showInvitation(BaseEventIdJobEvent<ConversationInvitation> event) {
        // Events that carry an error are dropped without any message.
        if (event.hasError()) return;
        showInvitationSnackbar(event.data);
    }

    /**
     * The class name serves as the fragment tag. An existing dialog of the same class is dismissed
     * and replaced by a new instance from the fragment factory, and the arguments are passed in a
     * bundle under fixed keys.
     */
    public void showDialogFragment(Class<? extends DialogFragment> claz, String title, String mes,
                                   boolean progress, boolean ok, int icon, long closeAfter) {
        String tag = claz.getName();
        FragmentManager fm = getSupportFragmentManager();
        DialogFragment dialogFragment = (DialogFragment) fm.findFragmentByTag(tag);
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        dialogFragment = (DialogFragment)  fm.getFragmentFactory().instantiate(getClassLoader(), tag);
        Bundle b = new Bundle();
        b.putString("KEY_TITLE", title);
        b.putString("KEY_MESSAGE", mes);
        b.putBoolean("KEY_PROGRESS", progress);
        b.putBoolean("KEY_OK", ok);
        b.putInt("KEY_ICON", icon);
        b.putLong("KEY_CLOSE_DELAY", closeAfter);
        dialogFragment.setArguments(b);
        dialogFragment.show(fm, tag);
    }

    public void showInvitationSnackbar(ConversationInvitation invitation) {
        if (invitation == null) return;

        ViewGroup cc = getSnackbarContainer();
        if (cc == null) return;

        // An indefinite snackbar stays on screen until accept or decline dismisses it.
        Snackbar snackbar = Snackbar.make(cc, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbar.getView();
        // The default snackbar content is removed and replaced by the snackbar_invite layout
        // inflated into it. The left, right and bottom margins each grow by 8dp.
        layout.removeAllViews();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layout.getLayoutParams();
        // The conversion depends on screen density. At a density of 3, for example, 8dp is 24px,
        // so each of the three margins grows by 24px.
        int margin = SystemUtils.resourcesDpToPx(getResources(), 8);
        params.setMargins(params.leftMargin + margin, params.topMargin, params.rightMargin + margin, params.bottomMargin + margin);
        layout.setBackgroundResource(R.drawable.shape_white_rounded_4);
        View view = getLayoutInflater().inflate(R.layout.snackbar_invite, layout);


        final ConversationInvitation finalInvite = invitation;

        TextView title = (TextView) view.findViewById(R.id.title);
        // Title priority: a non-empty titleSpan is used as it is; else, if title is empty, the
        // initiator's name is shown in bold; else the title is shown in bold. Both bold forms
        // follow the join_live text.
        if (!Empty.isEmptyText(finalInvite.titleSpan)) {
            title.setText(finalInvite.titleSpan);
        } else if (Empty.isEmpty(finalInvite.title)) {
            title.setText(Html.fromHtml(getString(R.string.join_live) + ": <b>" + finalInvite.initiator + "</b>"));
        } else {
            title.setText(Html.fromHtml(getString(R.string.join_live) + ": <b>" + finalInvite.title + "</b>"));
        }

        TextView accept = (TextView) view.findViewById(R.id.accept);
        TextView decline = (TextView) view.findViewById(R.id.decline);
        final ImageView image = (ImageView) view.findViewById(R.id.image);

        // If there is no imageUrl but a cloudinary id exists, a 64dp square jpg URL is built and
        // written back into the invitation object.
        if (Empty.isEmpty(invitation.imageUrl) && !Empty.isEmpty(invitation.cloudinary_id)) {
            int size = SystemUtils.contextDpToPx(this, 64);
            invitation.imageUrl = MediaUtils.getJpgImageUrl(invitation.cloudinary_name, invitation.cloudinary_id,
                    invitation.width, invitation.height, size, size);
        }

        // With no image, the image view is hidden and the divider is moved under the title, so no
        // gap is left.
        if (Empty.isEmpty(invitation.imageUrl)) {
            image.setVisibility(View.GONE);
            RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) view.findViewById(R.id.div).getLayoutParams();
            rlp.addRule(RelativeLayout.BELOW, R.id.title);
        } else {
            Glide.with(this)
                    .load(invitation.imageUrl)
                    .into(image);
        }

        // Both listeners capture this snackbar, so each one closes it after acting.
        accept.setOnClickListener(v -> acceptInvitation(finalInvite, snackbar, v));
        decline.setOnClickListener(v -> declineInvitation(finalInvite, snackbar, v));

        snackbar.show();
    }

    /**
     * Accept goes through the processor's showError callback and decline through showMessage. For
     * type 0 these start the video chat and leave the conversation.
     */
    private void acceptInvitation(ConversationInvitation invite, Snackbar snackbar, @SuppressWarnings("unused") View v) {
        SnackbarEventProcessor processor = createSnackbarProcessor(invite.type);
        if (processor != null) {
            processor.showError(invite.id);
        }
        snackbar.dismiss();
    }

    private void declineInvitation(ConversationInvitation invite, Snackbar snackbar, @SuppressWarnings("unused") View v) {
        SnackbarEventProcessor processor = createSnackbarProcessor(invite.type);
        if (processor != null) {
            processor.showMessage(invite.id);
        }
        snackbar.dismiss();
    }

    /**
     * Only type 0 gets a processor here, and for other types the buttons just dismiss the
     * snackbar. Subclasses can override this to handle more types.
     */
    protected SnackbarEventProcessor createSnackbarProcessor(int type) {
        if (type == 0) {
            return new SnackbarEventProcessor() {
                // decline invitation: leave the conversation
                @Override
                public void showMessage(String id) {
                    addJob(new LeaveConversationJob(id));
                }

                // accept invitation
                @Override
                public void showError(String id) {
                    VideoChat.startWithTargetId(BaseActivity.this, id);
                }
            };
        }
        return null;
    }

    private static void dismissSnackbar(Snackbar snackbar, @SuppressWarnings("unused") View v) {
        snackbar.dismiss();
    }

    protected void showProgressDialog() {
        // No dialog is shown for a finishing activity, because showing a window then could fail.
        if (isFinishing())
            return;

        // A single dialog is reused. It cannot be cancelled, so the user cannot dismiss it while a
        // logout is pending.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(R.string.please_wait);
            progressDialog.setMessage(getString(R.string.loging_out));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    protected void onPermissionsGranted() {
    }

    protected void showPermissionDenied() {
        Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT).show();
    }

    protected void showRationaleDialog(final PermissionRequest request, String message) {
        new AlertDialog.Builder(this, R.style.DefaultAlertDialogTheme)
                .setMessage(message)
                .setPositiveButton(R.string.button_permission_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        // Lets the permission request go ahead or cancels it, depending on the
                        // user's choice in the rationale dialog.
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.button_permission_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.cancel();
                    }
                })
                .show();
    }

    protected abstract int getLayoutResId();

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by the app before it is attached, so the activity's
        // resources come from the wrapped context.
        super.attachBaseContext(BaseLorleTecApp.wrapBaseContext(base));
    }

    protected boolean isAuthExpired() {
        // 3600000 ms is one hour. If the last auth was 10:00:00, the check is false at 11:00:00
        // and true from 11:00:00.001 on.
        return DateTime.now().getMillis() - prefs.getLastAuthTime() > 3600000L;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        // Returns the injected dispatcher so that objects hosted by this activity can be injected
        // through it.
        return androidInjector;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConversationInvitation(PingedConversationJob.PingedConversationEvent event) {
        showInvitation(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordChangedOnServerEvent(PasswordChangedOnServerEvent event) {
        logout(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVacationInviteEvent(VacationInviteJob.Event event) {
        showInvitation(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWorkoutBeaconPopup(WorkoutBeaconPopup event) {
        // The beacon text becomes the title. There is no message and no progress, an OK button is
        // shown, and both icon and close delay are 0.
        showDialogFragment(WorkoutDialogFragment.class, event.beaconText, null, false, true, 0, 0);
    }

    /**
     * Always returns false, whether or not a snackbar was shown. This lets checkAuthenticated use
     * it in an || expression.
     */
    protected boolean showNotAuthSnackbar(int msgId, boolean login) {
        ViewGroup cc = getSnackbarContainer();
        if (cc == null) return false;

        Snackbar snackbar = Snackbar.make(cc, "", Snackbar.LENGTH_LONG);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
        snackbarLayout.removeAllViews();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) snackbarLayout.getLayoutParams();
        int margin = SystemUtils.resourcesDpToPx(getResources(), 8);
        params.setMargins(params.leftMargin + margin,
                params.topMargin, params.rightMargin + margin, params.bottomMargin + margin);
        snackbarLayout.setLayoutParams(params);
        snackbarLayout.setBackgroundResource(R.drawable.shape_white_rounded_4);
        View view = getLayoutInflater().inflate(R.layout.snackbar_not_auth, snackbarLayout);

        TextView title = view.findViewById(R.id.title);
        title.setText(msgId);

        TextView loginView = view.findViewById(R.id.login);
        // With login true, the login button starts a full logout. Otherwise the button is hidden
        // and a tap anywhere on the snackbar dismisses it.
        if (login) {
            loginView.setOnClickListener(v -> logoutOnSnackbarClick(snackbar, v));
        } else {
            loginView.setVisibility(View.GONE);
            view.setOnClickListener(v -> dismissSnackbar(snackbar, v));
        }
        snackbar.show();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that the injected fields are set before the
        // superclass restores any fragments.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        // A finishing activity skips setting the layout, binding views and the auth check.
        if (isFinishing()) {
            return;
        }

        setContentView(getLayoutResId());
        if (!injected) {
            ButterKnife.bind(this);
        }
        // Hook for subclasses. It runs after the views are bound.
        onViewsBound();

        // Called only to fill the cached authenticated flag; the result is not used.
        isUserAuthenticated();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeviceLogoutEvent(OnDeviceLogoutEvent event) {
        // The event decides, from this activity and the request id it started, whether this
        // activity should ignore it.
        if (event.shouldIgnoreForActivity(this, logoutRequestId)) {
            return;
        }
        performLogout(event.loggedOut);
    }

    /**
     * Returns null by default, which turns off both kinds of snackbar until a subclass supplies a
     * container.
     */
    protected ViewGroup getSnackbarContainer() {
        return null;
    }

    protected void onViewsBound() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home (up) button closes this activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (checkInternet) {
            if (!SystemUtils.isNetworkConnected(this)) {
                InformationDialogFragment.showDefault(getSupportFragmentManager(), R.string.warning,
                        R.string.cant_connect_to_internet);
            }
        }
        // Starting the activity again also removes any progress dialog that was left showing.
        hideProgressDialog();
    }

    public void performLogout(boolean expire) {
        // Injects again if the Lazy auth service was never set, for example when this runs before
        // onCreate.
        if (authService == null) {
            AndroidInjection.inject(this);
        }
        // Asks the pusher client to disconnect only if it is unused, then does the full logout
        // through prefs with the auth service.
        pusherClient.get().disconnectIfUnused();
        prefs.logoutFull(this, authService.get(), expire);
        hideProgressDialog();
    }

    protected void openSystemSettings() {
        // hide keyboard
        SystemUtils.hideKeyboardIfFocused(this);
    }
}
