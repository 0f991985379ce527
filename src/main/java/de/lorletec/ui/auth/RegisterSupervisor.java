/*
 * Drives login, registration and account recovery for a BaseRegisterActivity. It swaps fragments
 * in R.id.main_content and queues LoginJob, RegisterJob and RecoveryJob on the job manager.
 * Fragments reach it through the static FromFragment helpers. These look up the supervisor of the
 * host activity and silently do nothing when the host is not a BaseRegisterActivity or has no
 * supervisor. Nothing here reads job results; it only queues work and changes screens.
 */
package de.lorletec.ui.auth;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.modelnoproguard.auth.UserRegistrationData;
import de.lorletec.core.jobs.auth.LoginJob;
import de.lorletec.core.jobs.auth.RegisterJob;
import de.lorletec.core.jobs.recovery.RecoveryJob;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.fragment.BaseLoginFragment;
import de.lorletec.ui.auth.fragment.BaseRecoveryDialogFragment;
import de.lorletec.ui.auth.fragment.BaseSelectFragment;
import de.lorletec.ui.auth.fragment.RegisterFragment;
import de.sportcenter.R;

/**
 * manage register and login process
 */
public class RegisterSupervisor {
    /**
     * Used to show the recovery dialog and to start MainActivity.
     */
    private final Context context;
    private final Prefs prefs;
    private final JobManager jobManager;
    /**
     * Every fragment swap and the recovery dialog lookup go through this manager.
     */
    private FragmentManager fragmentManager;

    public RegisterSupervisor(@NonNull Context context, FragmentManager fragmentManager, @NonNull JobManager jobManager, @NonNull Prefs prefs) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.jobManager = jobManager;
        this.prefs = prefs;
    }

    /**
     * Looks up the dialog by its tag and dismisses it; when no dialog is showing, nothing happens.
     */
    public void dismissRecoveryDialog() {
        if (fragmentManager.findFragmentByTag("RECOVERY_FRAGMENT_TAG") != null) {
            ((DialogFragment) fragmentManager.findFragmentByTag("RECOVERY_FRAGMENT_TAG")).dismiss();
        }
    }

    /*
     *  LOGIN
     */

    public static void loginFromFragment(@NonNull Fragment f, String username, String password, @Nullable String approvedUserId, @NonNull String clientSecret) {
        // getActivity returns null for a detached fragment; the instanceof check then fails, so
        // the call is dropped.
        FragmentActivity a = f.getActivity();
        if (!(a instanceof BaseRegisterActivity)) {
            return;
        }
        RegisterSupervisor rs = ((BaseRegisterActivity)a).getSupervisor();
        if(rs == null) {
            return;
        }
        rs.login(username, password, approvedUserId, clientSecret);
    }

    public void login(String username, String password, @Nullable String approvedUserId, @NonNull String clientSecret) {
        // addJobInBackground returns without waiting, and the login runs later on the job queue.
        // approvedUserId, which may be null, is passed as the start code.
        jobManager.addJobInBackground(LoginJob.createParams(clientSecret).setUsername(username).setPassword(password).setStartCode(approvedUserId).createJob());
    }

    /*
     *  RECOVERY
     */

    public static void showRecoveryFromFragment(@NonNull Fragment f) {
        FragmentActivity a = f.getActivity();
        if (!(a instanceof BaseRegisterActivity)) {
            return;
        }
        RegisterSupervisor rs = ((BaseRegisterActivity)a).getSupervisor();
        if(rs == null) {
            return;
        }
        rs.showRecoveryDialog();
    }

    public void showRecoveryDialog() {
        // The same tag is used by dismissRecoveryDialog to find this dialog again.
        BaseRecoveryDialogFragment.showRecoveryDialog(context, fragmentManager, "RECOVERY_FRAGMENT_TAG");
    }

    /*
     *  LOGIN & RECOVERY
     */

    public void replaceFragment(@NonNull Fragment f, @Nullable String tag, boolean push) {
        // With push true, the replacement goes onto the back stack so back restores the previous
        // fragment; with false, it leaves no history. commit is scheduled rather than run at once,
        // and it throws if the host has already saved its state.
        FragmentTransaction ft = fragmentManager.beginTransaction().replace(R.id.main_content, f, tag);
        if (push) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    public static void showLoginFromFragment(@NonNull Fragment f, int loginOption, @Nullable String email) {
        FragmentActivity a = f.getActivity();
        if (!(a instanceof BaseRegisterActivity)) {
            return;
        }
        RegisterSupervisor rs = ((BaseRegisterActivity)a).getSupervisor();
        if(rs == null) {
            return;
        }
        rs.showLogin(loginOption, email);
    }

    public void showLogin(int loginOption, String email) {
        // Pushed onto the back stack with no username, using the given login option and email.
        Fragment f = BaseLoginFragment.newInstance(null, loginOption, email);
        replaceFragment(f, "LOGIN_FRAGMENT_TAG", true);
    }

    public void showLoginWithEmail(@NonNull String email) {
        // Uses login option 0 and is not pushed, so back does not return to the previous fragment.
        Fragment f = BaseLoginFragment.newInstance(null, 0, email);
        replaceFragment(f, "LOGIN_FRAGMENT_TAG", false);
    }

    public void showLoginWithCredentials(@NonNull String username, @NonNull String email) {
        // Prefills the username as well as the email, with option 0, and is pushed onto the back
        // stack.
        Fragment f = BaseLoginFragment.newInstance(username, 0, email);
        replaceFragment(f, "LOGIN_FRAGMENT_TAG", true);
    }

    public static void recoverFromFragment(@NonNull Fragment f, String email, boolean password) {
        FragmentActivity a = f.getActivity();
        if (!(a instanceof BaseRegisterActivity)) {
            return;
        }
        RegisterSupervisor rs = ((BaseRegisterActivity)a).getSupervisor();
        if(rs == null) {
            return;
        }
        rs.sendRecovery(email, password);
    }

    public void sendRecovery(String email, boolean forPassword) {
        // forPassword true queues a password reset; false queues a username recovery for the same
        // email.
        if (forPassword) {
            jobManager.addJobInBackground(RecoveryJob.forPasswordReset(email));
        } else {
            jobManager.addJobInBackground(RecoveryJob.forUsernameRecovery(email));
        }
    }

    public static void registerFromFragment(@NonNull Fragment f, UserRegistrationData registrationData, @Nullable String approvedUserId) {
        FragmentActivity a = f.getActivity();
        if (!(a instanceof BaseRegisterActivity)) {
            return;
        }
        RegisterSupervisor rs = ((BaseRegisterActivity)a).getSupervisor();
        if(rs == null) {
            return;
        }
        rs.register(registrationData, approvedUserId);
    }

    public void register(UserRegistrationData registrationData, @Nullable String approvedUserId) {
        // approvedUserId may be null; the job is queued and this returns at once.
        jobManager.addJobInBackground(new RegisterJob(registrationData, approvedUserId));
    }

    public void exitToMain() {
        // Only the druhr flavor marks the intro as shown before MainActivity starts. The current
        // activity is not finished here.
        if (BaseLorleTecApp.getProductFlavor() == BaseLorleTecApp.ProductFlavor.druhr) {
            prefs.setIntroShown();
        }
        MainActivity.start(context);
    }

    public void showRegister(String email, boolean push) {
        // Whether back returns to the previous fragment depends on push.
        replaceFragment(RegisterFragment.newInstance(email), "REGISTER_FRAGMENT_TAG", push);
    }

    public void showSelect(String email, boolean addSkip) {
        // The select screen always replaces the content without a back stack entry.
        Fragment select = BaseSelectFragment.newInstance(addSkip, email);
        showFragment(select, "SELECT_FRAGMENT_TAG");
    }

    private void showFragment(@NonNull Fragment f, @NonNull String tag) {
        replaceFragment(f, tag,  false);
    }
}
