/*
 * Helpers shared by the login and registration screens: they style TextViews with icon spans,
 * clickable link spans and bold or light title parts, and finish a login by wiping cached profile
 * data. The terms helpers build three clickable links and format them into one text. Each link
 * opens either in-app text from the Configuration or a web page. A debug-enabled Configuration
 * overrides resource colors and texts wherever it is checked.
 */
package de.lorletec.ui.auth.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.raizlabs.android.dbflow.sql.language.Delete;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.ImageSpanCompat;
import de.lorletec.common.views.LinkTouchMovementMethod;
import de.lorletec.common.views.TouchableSpan;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.db.model.UserProfileData;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.RegisterSupervisor;
import de.lorletec.ui.base.SimpleTextActivity;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

/**
 * Static methods needed in login fragments
 */
public class LoginUtils {

    /**
     * Profile tables are deleted and settings cleared before the logged-in flag is set and
     * MainActivity opens, so nothing stored from an earlier session carries over into the new one.
     */
    public static void finishLogin(Context context, Settings settings, Prefs prefs) {
        Delete.tables(UserProfile.class, UserProfileData.class);
        settings.clear();

        prefs.setIsLoggedin();
        MainActivity.start(context);
    }

    /**
     * Prefixes the trimmed text with four blanks and, when iconRes is non-zero, puts an image span
     * over the first blank. The tint is chosen like this: colorRes 0 leaves the drawable untinted;
     * a debug-enabled configuration tints with its secondaryColor even when colorRes is set;
     * otherwise colorRes is resolved and applied. With iconRes 0 or a null drawable the blanks are
     * still added. A null textView is ignored.
     */
    public static void setIconText(Context context, TextView textView, Configuration configuration, int iconRes, int colorRes, int alignment) {
        if (textView == null) return;
        String text = textView.getText().toString().trim();
        // leading blanks leave room for the icon span
        SpannableString spannableString = new SpannableString("    " + text);
        if (iconRes != 0) {
            Drawable drawable;
            if (colorRes == 0) {
                drawable = AppCompatResources.getDrawable(context, iconRes);
            } else if (configuration != null && configuration.isDebugEnabled()) {
                drawable = TintUtils.tintDrawable(AppCompatResources.getDrawable(context, iconRes), configuration.secondaryColor);
            } else {
                drawable = TintUtils.tintDrawable(AppCompatResources.getDrawable(context, iconRes), ContextCompat.getColor(context, colorRes));
            }
            if (drawable != null) {
                // Bounds must be set before the drawable goes into a span because the span draws
                // within them; the intrinsic size keeps the icon at its natural dimensions.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // The span covers just the first padding space.
                spannableString.setSpan(new ImageSpanCompat(drawable, alignment), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        textView.setText(spannableString);
    }

    /**
     * Makes only the password word inside the forgot-password question clickable; a click opens
     * recovery through RegisterSupervisor for the given fragment. The match is case-insensitive
     * and takes the first occurrence, so the password string must appear in the question text, or
     * indexOf yields -1 as the span start. The movement method lets the span receive taps.
     */
    public static void setupForgotPassword(final Fragment fragment, Context context, TextView textView) {
        String passwordLower = context.getString(R.string.password).toLowerCase();
        String forgot = context.getString(R.string.forgot_password_q);
        String forgotLower = forgot.toLowerCase();
        SpannableString forgotText = SpannableString.valueOf(forgot);
        forgotText.setSpan(new TouchableSpan(ContextCompat.getColor(context, R.color.register_text_color),
                ContextCompat.getColor(context, R.color.register_text_link), false, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterSupervisor.showRecoveryFromFragment(fragment);
            }
        }), forgotLower.indexOf(passwordLower), forgotLower.indexOf(passwordLower) + passwordLower.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setMovementMethod(LinkTouchMovementMethod.getInstance());
        textView.setText(forgotText);
    }

    /**
     * Does nothing in white-label builds; otherwise both views get a text size of screenWidth / 23
     * px. If the combined title string is empty, textView alone shows the supported-by text.
     * Otherwise textView2 gets the styled title and textView only the size.
     */
    public static void setupFitnessNationTitle(Resources resources, TextView textView, TextView textView2) {
        if (BaseLorleTecApp.isWhiteLabel()) {
            return;
        }
        int screenWidth = SystemUtils.getResourcesScreenWidth(resources);
        SpannableString title = SpannableString.valueOf(resources.getString(R.string.fitness_nation_united));
        if (Empty.isEmptyText(title)) {
            SpannableString supportedBy = SpannableString.valueOf(resources.getString(R.string.supported_by));
            int length = resources.getString(R.string.fitness_nation_first_part).length();
            // Bolds the tail of the supported-by text: a text of length 20 with a first part of
            // length 7 makes characters 13 to 20 bold.
            Strings.applySpansInRange(supportedBy, supportedBy.length() - length, supportedBy.length(), new StyleSpan(Typeface.BOLD));
            // Text size is 1/23 of the screen width in pixels, so a 1080 px wide screen gives 46 px.
            int textSize = screenWidth / 23;
            if (textView != null) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                textView.setText(supportedBy);
            }
            return;
        }
        //Spans are for textView2
        int firstPartLength = resources.getString(R.string.fitness_nation_first_part).length();
        Strings.applySpansInRange(title, 0, firstPartLength, new StyleSpan(Typeface.BOLD));
        // One character after the first part stays unstyled: for the title "AB CD" with first part
        // "AB" (2), bold covers 0–2, the space at 2 stays plain and the light font covers 3–5.
        Strings.applySpansInRange(title, firstPartLength + 1, title.length(), new TypefaceSpan("sans-serif-light"));
        int textSize = screenWidth / 23;
        if (textView != null) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView2.setText(title);
    }

    /**
     * Builds three link spans, each in the given text color and the shared link color, and formats
     * them into the textRes template in the order privacy, data protection, legal notice. The
     * movement method set afterwards lets the spans react to taps.
     */
    private static void setupTermsLinks(final Activity activity, final Configuration configuration, TextView textView, int textColorRes, int textRes) {
        String text = activity.getString(textRes);

        int textColor = ContextCompat.getColor(activity, textColorRes);
        int linkColor = ContextCompat.getColor(activity, R.color.register_text_link);
        SpannableString privacyLink = Strings.linkText(activity, R.string.terms_of_service_privacy, textColor, linkColor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTermsOfService(activity, configuration, view);
            }
        });
        SpannableString dataProtectionLink = Strings.linkText(activity, R.string.terms_of_service_data_protection, textColor, linkColor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDataProtection(activity, configuration, view);
            }
        });
        SpannableString legalLink = Strings.linkText(activity, R.string.terms_of_service_legal, textColor, linkColor, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLegalNotice(activity, configuration, view);
            }
        });
        textView.setText(Strings.format(text, privacyLink, dataProtectionLink, legalLink));
        textView.setMovementMethod(LinkTouchMovementMethod.getInstance());
    }

    /**
     * Shows termsText in-app only for a custom build with debug enabled and non-empty text; every
     * other case loads the default web page. Because of short-circuiting, configuration is read
     * only when isCustomBuild is true. The title is the link string passed through Strings.clean.
     */
    private static void openTermsOfService(Activity activity, Configuration configuration, View view) {
        String title = Strings.clean(activity.getString(R.string.terms_of_service_privacy));
        if (BaseLorleTecApp.isCustomBuild() && configuration.isDebugEnabled() && !Empty.isEmpty(configuration.termsText)) {
            SimpleTextActivity.start(activity, title, configuration.termsText, false);
        } else {
            WebViewActivity.startWebViewSimple(activity, title, WebUtils.buildUrlDefault("https://www.partner-studio.example/de/allgemeine-geschaeftsbedingungen"));
        }
    }

    /**
     * Same choice as openTermsOfService, using privacyText in-app and the privacy page as
     * fallback.
     */
    private static void openDataProtection(Activity activity, Configuration configuration, View view) {
        String title = Strings.clean(activity.getString(R.string.terms_of_service_data_protection));
        if (BaseLorleTecApp.isCustomBuild() && configuration.isDebugEnabled() && !Empty.isEmpty(configuration.privacyText)) {
            SimpleTextActivity.start(activity, title, configuration.privacyText, false);
        } else {
            WebViewActivity.startWebViewSimple(activity, title, WebUtils.buildUrlDefault("https://partner-studio.example/de/datenschutzerklaerung"));
        }
    }

    /**
     * Same choice again, with imprintText and the legal-notice page.
     */
    private static void openLegalNotice(Activity activity, Configuration configuration, View view) {
        String title = Strings.clean(activity.getString(R.string.terms_of_service_legal));
        if (BaseLorleTecApp.isCustomBuild() && configuration.isDebugEnabled() && !Empty.isEmpty(configuration.imprintText)) {
            SimpleTextActivity.start(activity, title, configuration.imprintText, false);
        } else {
            WebViewActivity.startWebViewSimple(activity, title, WebUtils.buildUrlDefault("https://partner-studio.example/de/impressum"));
        }
    }

    /**
     * Terms line for the login screen, in the regular register text color.
     */
    public static void setupTermsOfService(Activity activity, Configuration configuration, TextView textView) {
        setupTermsLinks(activity, configuration, textView, R.color.register_text_color, R.string.terms_of_service);
    }

    /**
     * Terms line for the registration dialog, using the dialog text color and the registration
     * wording.
     */
    public static void setupRegisterTermsOfService(FragmentActivity fragmentActivity, Configuration configuration, TextView textView) {
        setupTermsLinks(fragmentActivity, configuration, textView, R.color.register_dialog_text_color, R.string.terms_of_service_register);
    }
}
