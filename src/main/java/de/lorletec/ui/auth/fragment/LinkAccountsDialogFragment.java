/*
 * Asks for the password of an existing account so that a Facebook login can be linked to it.
 * show() stores the access token, name, mail and eventId in the arguments. onViewCreated builds
 * the message from name and mail. The continue button or an IME submit key runs submitLink, which
 * queues a LinkAccountsJob and closes the dialog. The link result is not handled in this class.
 */
package de.lorletec.ui.auth.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import de.lorletec.common.utils.ImeUtils;
import de.lorletec.core.jobs.auth.LinkAccountsJob;
import de.lorletec.ui.base.BaseDialogFragment;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * Dialog fragment to let the user enter the password.
 * This way we can link the facebook and the existing account
 */
public class LinkAccountsDialogFragment extends BaseDialogFragment {

    @BindView(R.id.fragment_dialog_link_accounts_text)
    TextView text;
    @BindView(R.id.fragment_dialog_link_accounts_password)
    AutoCompleteTextView password;
    @BindView(R.id.fragment_dialog_link_accounts_continue)
    Button continueBtn;

    @Inject
    JobManager jobManager;

    private String buildMessage(String name, String mail) {
        String hello = getString(R.string.hello) + ' ' + name + "!\n\n";
        String there_is = getString(R.string.there_is_already_an_account_for, getString(R.string.app_name)) + ' ' + mail + ' ';
        String link = getString(R.string.enter_your_password_to_link_fb_with_your_account, getString(R.string.app_name));
        return hello + there_is + link;
    }

    @OnClick(R.id.fragment_dialog_link_accounts_continue)
    void onContinueClicked() {
        submitLink();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_link_accounts, container, false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar; the window feature is requested here, before the dialog content
        // is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Stretches the dialog to full width and fits its height to the content once its
            // window exists at start.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        // Reads TAG_NAME and TAG_MAIL set by show(); creating the fragment without those arguments
        // leaves nothing to read.
        text.setText(buildMessage(args.getString("TAG_NAME"), args.getString("TAG_MAIL")));

        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (ImeUtils.isImeSubmitAction(actionId, keyEvent)) {
                    submitLink();
                    return true;
                }
                return false;
            }
        });
    }

    private void submitLink() {
        // Disables the button before queueing, so a second tap cannot add another job before
        // dismiss takes effect.
        continueBtn.setEnabled(false);
        Bundle args = getArguments();
        // The job gets the token, mail and event id from the arguments and the typed password; the
        // event id ties its result to the requesting screen.
        Job link = new LinkAccountsJob(args.getString("TAG_ACCESS_TOKEN"),
                args.getString("TAG_MAIL"),
                password.getText().toString(),
                args.getString("TAG_EVENT_ID"));
        jobManager.addJobInBackground(link);
        dismiss();
    }

    public static void show(FragmentManager fm, String accessToken, String name, String mail, String eventId) {
        LinkAccountsDialogFragment selectFragment = new LinkAccountsDialogFragment();
        Bundle args = new Bundle();
        args.putString("TAG_ACCESS_TOKEN", accessToken);
        args.putString("TAG_NAME", name);
        args.putString("TAG_MAIL", mail);
        args.putString("TAG_EVENT_ID", eventId);
        selectFragment.setArguments(args);
        // Added under the tag "TAG_LINK_FRAGMENT" in the given FragmentManager.
        selectFragment.show(fm, "TAG_LINK_FRAGMENT");
    }
}
