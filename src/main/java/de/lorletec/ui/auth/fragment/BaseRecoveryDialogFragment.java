/*
 * Shows a password-recovery dialog whose title, subtitle, button text and username flag come from
 * a Parcelable ViewModel. showRecoveryDialog builds the default model, and showRecovery puts it in
 * the arguments of a new RecoveryDialogFragment before showing it. onViewCreated reads the model
 * back and fills the views. The reset button and the keyboard submit action both go through
 * submitRecovery, which hands the typed text and the flag to
 * RegisterSupervisor.recoverFromFragment.
 */
package de.lorletec.ui.auth.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.common.utils.ImeUtils;
import de.lorletec.ui.auth.RegisterSupervisor;
import de.lorletec.ui.base.BaseDialogFragment;
import de.sportcenter.R;

public class BaseRecoveryDialogFragment extends BaseDialogFragment {

    @BindView(R.id.fragment_dialog_recovery_tv_title)
    TextView tvTitle;
    @BindView(R.id.fragment_dialog_recovery_tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.fragment_dialog_recovery_et_email_address)
    EditText etEmailOrUsername;
    @BindView(R.id.fragment_dialog_recovery_bt_reset)
    Button button;

    /**
     * Set in onViewCreated from the arguments and null before then, so submitRecovery needs the
     * view to have been created.
     */
    protected ViewModel viewModel;

    /**
     * Builds the default model from string resources, with usernameEnabled set to true.
     */
    public static void showRecoveryDialog(Context context, FragmentManager fragmentManager, String tag) {
        ViewModel viewModel = new ViewModel(
                context.getString(R.string.forgot_password),
                context.getString(R.string.please_enter_email_address),
                context.getString(R.string.reset),
                true
        );
        showRecovery(fragmentManager, tag, viewModel);
    }

    public static void showRecovery(FragmentManager fragmentManager, String tag, ViewModel viewModel) {
        // Always creates the RecoveryDialogFragment subclass. The model travels in the arguments,
        // so it is still there when the fragment is recreated.
        RecoveryDialogFragment dialogFragment = new RecoveryDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("VIEW_MODEL_TAG", viewModel);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, tag);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must be called before the dialog content is set, which is why it runs
        // right after the dialog is created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // full width, height wraps the content
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Applied on every start, after the dialog and its window exist.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();

        // The arguments must hold the model under VIEW_MODEL_TAG, as showRecovery stores it;
        // otherwise the lines below have no model to read.
        viewModel = getArguments().getParcelable("VIEW_MODEL_TAG");

        tvTitle.setText(viewModel.title);
        // The subtitle view is optional in the layout.
        if (tvSubtitle != null) {
            tvSubtitle.setText(viewModel.subtitle);
        }
        button.setText(viewModel.buttonText);

        etEmailOrUsername.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same path as the reset button; returning true consumes the submit action.
                if (ImeUtils.isImeSubmitAction(actionId, event)) {
                    submitRecovery();
                    return true;
                }
                return false;
            }
        });
    }

    // region ButterKnife

    @Override
    protected void onViewReady() {
    }

    @OnClick(R.id.fragment_dialog_recovery_bt_reset)
    void onButtonClicked() {
        submitRecovery();
    }

    // endregion


    // region Private methods

    private void submitRecovery() {
        // The text is sent exactly as typed, even when empty, together with the usernameEnabled
        // flag from the model.
        RegisterSupervisor.recoverFromFragment(
                this, etEmailOrUsername.getText().toString(),
                viewModel.usernameEnabled);
    }

    // endregion Private methods

    /**
     * Models Title, subtitle, Text in the button and logic for the EditText
     */
    public static class ViewModel implements Parcelable {

        public final String title, subtitle, buttonText;
        public final boolean usernameEnabled;

        /**
         * Rebuilds the model from a parcel when the fragment arguments are restored.
         */
        public static final Parcelable.Creator<ViewModel> CREATOR = new Parcelable.Creator<ViewModel>() {
            @Override
            public ViewModel createFromParcel(Parcel in) {
                return new ViewModel(in);
            }

            @Override
            public ViewModel[] newArray(int size) {
                return new ViewModel[size];
            }
        };

        public ViewModel(String title, String subtitle, String buttonText, boolean usernameEnabled) {
            this.title = title;
            this.subtitle = subtitle;
            this.buttonText = buttonText;
            this.usernameEnabled = usernameEnabled;
        }

        /**
         * Reads the fields in the same order that writeToParcel writes them: title, subtitle,
         * buttonText, then one byte in which any non-zero value means true.
         */
        private ViewModel(Parcel parcel) {
            this.title = parcel.readString();
            this.subtitle = parcel.readString();
            this.buttonText = parcel.readString();
            this.usernameEnabled = parcel.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(subtitle);
            dest.writeString(buttonText);
            // The boolean is stored as a byte, 1 for true and 0 for false, matching the read in
            // the parcel constructor.
            dest.writeByte((byte) (usernameEnabled ? 1 : 0));
        }
    }

    // region Overrides

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_recovery;
    }

    // endregion

}
