/*
 * Shows a dialog that asks for an email address and passes it, together with an error code from
 * the caller, to a listener. show() puts the code into the arguments and sets the listener before
 * showing. onCreate reads the code from saved state or from the arguments, and onSaveInstanceState
 * writes it back so it survives recreation. The listener lives only in a field, so after
 * recreation it is null and confirming just dismisses the dialog.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.ui.base.BaseDialogFragment;
import de.sportcenter.R;

/**
 * Asks for an email address in a dialog.<br/>
 * User can confirm or cancel the request.
 */
public class AskEmailDialogFragment extends BaseDialogFragment {

    @BindView(R.id.fragment_dialog_ask_email_et_email_address)
    EditText etEmail;
    @BindView(R.id.fragment_dialog_ask_email_bt_confirm)
    Button confirmBtn;
    private OnUserEmailProvidedListener emailListener;
    /**
     * Returned unchanged to the listener alongside the email, so the caller gets back the value it
     * passed in.
     */
    private int errorCode;

    public static void show(FragmentManager fm, OnUserEmailProvidedListener emailListener, int errorCode) {
        AskEmailDialogFragment dialog = new AskEmailDialogFragment();

        Bundle arguments = new Bundle();
        arguments.putInt("key_error_code", errorCode);

        dialog.setEmailListener(emailListener);
        dialog.setArguments(arguments);
        dialog.show(fm, "tag_ask_email_dialog_fragment");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog d = super.onCreateDialog(savedInstanceState);
        // no dialog title
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return d;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dialog_ask_email, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes priority over arguments, so a recreated dialog keeps the code from
        // onSaveInstanceState. With neither present, the dialog dismisses itself.
        Bundle bundle = savedInstanceState == null ? getArguments() : savedInstanceState;
        if (bundle != null) {
            errorCode = bundle.getInt("key_error_code");
        } else {
            dismiss();
        }
    }

    @OnClick(R.id.fragment_dialog_ask_email_bt_confirm)
    public void onConfirmClick() {
        // The button is disabled first, so a second tap before dismissal can't report the email
        // twice.
        confirmBtn.setEnabled(false);
        if (emailListener != null) {
            // The text is passed as typed, with no check for emptiness or format.
            emailListener.onEmailProvided(etEmail.getText().toString(), errorCode);
        }
        dismiss();
    }

    @OnClick(R.id.fragment_dialog_ask_email_bt_cancel)
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same key that show() and onCreate use, so onCreate reads it back after
        // recreation.
        outState.putInt("key_error_code", errorCode);
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets the window to full width with a height that fits the content. This runs in
            // onStart, when the dialog and its window exist.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setEmailListener(OnUserEmailProvidedListener emailListener) {
        this.emailListener = emailListener;
    }

    public interface OnUserEmailProvidedListener {
        void onEmailProvided(String userEmail, int errorCode);
    }
}
