/*
 * Asks once whether cookies may be used and records the answer. show() opens the dialog only while
 * prefs says it hasn't been shown. On a button press, the choice is stored in prefs, optionally
 * queued as a profile update job, and followed by the success callback. If the dialog was shown
 * before, show() instead queues the stored choice when prefs says it hasn't been sent yet, then
 * runs the callback at once. The dialog text ends with a tappable privacy-policy link.
 */
package de.lorletec.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.LinkTouchMovementMethod;
import de.lorletec.common.views.TouchableSpan;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.profile.UpdateProfileJob;
import de.lorletec.core.store.Prefs;
import de.lorletec.interfaces.SimpleCallback;
import de.lorletec.ui.base.BaseDialogFragment;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import javax.inject.Inject;

/**
 * Informs about cookie settings
 */
public class CookiesSettingsFragment extends BaseDialogFragment {

    @BindView(R.id.description) TextView description;
    @BindView(R.id.allow) Button allow;
    @BindView(R.id.dont_allow) Button dontAllow;

    /**
     * Gets BUTTON_POSITIVE for allow and BUTTON_NEGATIVE for don't allow, each time with a null
     * dialog. Cancelling with back or an outside touch doesn't call it, so no choice is stored.
     */
    private DialogInterface.OnClickListener resultListener;
    private int allowColor;
    private int linkColor;
    private int highlightColor;
    private SpannableStringBuilder descriptionText;
    /**
     * The listener and this flag are set only by showDialog and are not in the arguments, so a
     * recreated fragment starts with a null listener and cancelable false.
     */
    private boolean cancelable;

    /**
     * Shows the cookie settings dialog if it was not shown yet.
     * @param fm The fragment manager to show dialog with
     * @param prefs Preferences instance used
     * @param jobManager Job manager used for profile update
     * @param cancelable Allow canceling the dialog
     * @param updateProfile To send out the new profile or not
     */
    public static void show(FragmentManager fm, final Prefs prefs, final JobManager jobManager, boolean cancelable,
                            final boolean updateProfile, final SimpleCallback successCallback) {
        if (!prefs.isCookiesEnabledShown()) {

            showDialog(fm, cancelable, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Any value other than BUTTON_POSITIVE counts as a refusal.
                    boolean cookiesEnabled = which == DialogInterface.BUTTON_POSITIVE;
                    prefs.setCookiesEnabled(cookiesEnabled);
                    // The update job is queued only when the caller asks for it and prefs holds a
                    // non-empty profile id.
                    if (updateProfile && !Empty.isEmpty(prefs.getProfileId())) {
                        jobManager.addJobInBackground(UpdateProfileJob.createCookieSettingsUpdate(prefs.getProfileId(), cookiesEnabled, ""));
                    }
                    if (successCallback != null) {
                        successCallback.onSuccess();
                    }
                }
            });
        } else {
            // The stored choice is resent only when prefs reports it as not sent and a profile id
            // exists.
            if (updateProfile && !prefs.isCookiesEnabledSend() && !Empty.isEmpty(prefs.getProfileId())) {
                jobManager.addJobInBackground(UpdateProfileJob.createCookieSettingsUpdate(prefs.getProfileId(), prefs.isCookiesEnabled(), ""));
            }
            if (successCallback != null) {
                successCallback.onSuccess();
            }
        }
    }

    /**
     * Shows {CookiesSettingsFragment}
     * @param fm FragmentManager
     * @param cancelable Can dialog be canceled
     */
    public static void showDialog(FragmentManager fm, boolean cancelable, DialogInterface.OnClickListener resultListener) {
        CookiesSettingsFragment settingsDialogFragment = new CookiesSettingsFragment();
        settingsDialogFragment.resultListener = resultListener;
        settingsDialogFragment.cancelable = cancelable;
        settingsDialogFragment.show(fm, "CookiesSettingsDialogFragment");
    }

    @Inject Configuration configuration;

    @Override
    public int getTheme() {
        return R.style.DefaultAlertDialogTheme;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cookies_settings;
    }

    @Override
    protected void onViewReady() {
        // Both buttons take allowColor, which onCreate has already picked by the time the view is
        // ready.
        TintUtils.setTextColors(allowColor, allow, dontAllow);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With debug enabled, the configuration supplies the colours; otherwise they come from app
        // colour resources. configuration must already be injected here, or this line throws a
        // NullPointerException.
        if (configuration.isDebugEnabled()) {
            allowColor = configuration.secondaryColor;
            linkColor = configuration.getSecondaryColor();
            highlightColor = configuration.getLightSecondaryTint();
        } else {
            allowColor = ContextCompat.getColor(getContext(), R.color.dialog_button_color);
            linkColor = ContextCompat.getColor(getContext(), R.color.feed_clickable);
            highlightColor = ContextCompat.getColor(getContext(), R.color.feed_clicked_bg);
        }

        final String linkLabel = getString(R.string.privacy_policy2);
        final SpannableString spannableString = Strings.styled(linkLabel,
            new TouchableSpan(linkColor, highlightColor, true) {
                @Override
                public void onClick(View widget) {
                    // With custom content and a non-empty privacy text, that text is shown.
                    // Otherwise a web view opens the privacy URL built by WebUtils.
                    if (BaseLorleTecApp.hasCustomContent() && !Empty.isEmpty(configuration.privacyText)) {
                        SimpleTextActivity.start(getActivity(), linkLabel, configuration.privacyText, false);
                    } else {
                        WebViewActivity.startWebViewSimple(getActivity(), linkLabel,
                            WebUtils.buildUrlDefault("https://fitness.example/de/datenschutzerklaerung"));
                    }
                }
            });
        // Built once in onCreate and set on the text view in onViewCreated, where
        // LinkTouchMovementMethod lets the span react to touches.
        descriptionText = Strings.concat(getString(R.string.cookie_settings_decr), spannableString);
    }

    @OnClick(R.id.dont_allow) void onCancelClick() {
        if (resultListener != null) {
            resultListener.onClick(null, DialogInterface.BUTTON_NEGATIVE);
        }
        dismiss();
    }

    @OnClick(R.id.allow) void onOkClick() {
        if (resultListener != null) {
            resultListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
        }
        dismiss();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        description.setText(descriptionText);
        description.setMovementMethod(LinkTouchMovementMethod.getInstance());

        // Applied once the view exists, so the flag given to showDialog takes effect on the shown
        // dialog.
        setCancelable(cancelable);
    }

    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
