/*
 * Builds a modal result dialog from its argument bundle and reacts to its two buttons according to
 * a type code. The static show methods first dismiss any dialog under the shared tag, then create
 * the fragment, fill a Bundle with the KEY_ constants and show it. onViewCreated reads the same
 * keys back and stores the type and payloads in fields. The click handlers use those fields to
 * open a web page, a share screen or the profile page before dismissing. A main-thread handler may
 * schedule an automatic dismiss, which is cancelled when the view is destroyed.
 */
package de.lorletec.common.checkin;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.Settings;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.dialog.SimpleDialogFragmentInjectable;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.ui.webview.WebViewActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.WebUtils;
import de.sportcenter.R;

import java.util.Collections;

import javax.inject.Inject;

/**
 * Dialog which shows a vision result: a simple message, a body check to share
 * or a notice that access has to be bought.
 */
public class VisionResultDialogFragment extends SimpleDialogFragmentInjectable {

    // show body-scale results
    public final static int TYPE_BODYSCALE = 1;
    // not enough permissions
    public final static int TYPE_PERMISSION = 3;

    // type of the dialog
    public final static String KEY_TYPE = "KEY_TYPE";
    // will be shown as the title of the dialog
    public final static String KEY_TITLE = "KEY_TITLE";
    // will be shown as the message on the dialog
    public final static String KEY_MESSAGE = "KEY_MESSAGE";
    // icon which will be shown in the dialog (clock or close)
    public final static String KEY_ICON = "KEY_ICON";
    // confirm button will be shown when the value is true
    public final static String KEY_OK = "KEY_OK";
    // indeterminate progress will be shown when the value is true
    public final static String KEY_PROGRESS = "KEY_PROGRESS";
    /**
     * One key, two value kinds: a String used to build the web page URL for TYPE_PERMISSION, or a
     * Parcelable body check for TYPE_BODYSCALE.
     */
    public final static String KEY_DATA = "KEY_DATA";
    /**
     * Language code passed to the URL builder; when it is empty, the user profile's language is
     * used instead.
     */
    public final static String KEY_DATA2 = "KEY_DATA2";
    // how long the message will be shown (ms)
    public final static String KEY_CLOSE_DELAY = "KEY_CLOSE_DELAY";

    /**
     * Used for the debug button styling and for the fallback language in openWebPage.
     */
    @Inject
    Settings settings;
    @Inject
    Prefs prefs;
    @Inject
    WebUtils webUtils;

    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message)
    TextView message;
    @BindView(R.id.button_yes)
    Button button_yes;
    @BindView(R.id.button_no)
    Button button_no;
    @BindView(R.id.icon)
    ImageView icon;
    /**
     * Set only for TYPE_BODYSCALE; openWoymShare casts it to Bodycheck, so any other Parcelable
     * under KEY_DATA throws ClassCastException there.
     */
    private Parcelable parcelableData;
    /**
     * Read from KEY_DATA and KEY_DATA2 for TYPE_PERMISSION only; both stay null for other types.
     */
    private String stringData;
    private String secondaryData;

    /**
     * Stays 0 when there are no arguments, because onViewCreated returns before setting it; a
     * missing KEY_TYPE gives -1. No case matches either value, so both buttons then just dismiss.
     */
    private int type;

    /**
     * Bound to the main looper so that the delayed dismiss runs on the UI thread.
     */
    private final Handler closeHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onDestroyView() {
        // Drops the pending auto-dismiss so that it cannot fire after the view is gone.
        closeHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vision_result;
    }

    @OnClick(R.id.button_no)
    void onButtonNoClick() {
        // For body-scale results, declining to post still opens the profile's body-check page
        // before the dialog closes.
        if (TYPE_BODYSCALE == type) {
            // the user doesn't want post it
            BaseProfileActivityNew.startProfilePage(getActivity(), ProfilePageType.MODE_BODYCHECK);
        }
        dismiss();
    }

    @OnClick(R.id.button_yes)
    void onButtonYesClick() {
        // The permission type opens the purchase page and the body-scale type opens the share
        // screen; any other type only dismisses. The body-scale case runs on into the empty
        // default, which adds nothing.
        switch (type) {
            case TYPE_PERMISSION:
                openWebPage();
                break;
            case TYPE_BODYSCALE:
                openWoymShare();
            default:
                break;
        }
        dismiss();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle b = getArguments();
        // Without arguments the layout defaults stay as they are: no colours, title or message are
        // applied.
        if (b == null) return;

        // Colours are applied before the type is read, so they are the same for every type.
        applyButtonColors();

        type = b.getInt(KEY_TYPE, -1);
        switch (type) {
            // The permission type ignores KEY_OK, KEY_PROGRESS, KEY_MESSAGE, KEY_ICON and
            // KEY_CLOSE_DELAY. It sets a fixed message and button label and breaks before the
            // shared setup.
            case TYPE_PERMISSION: {
                message.setText(R.string.you_dont_have_access_buy_tickets);
                button_yes.setText(R.string.buy_access);

                stringData = b.getString(KEY_DATA);
                secondaryData = b.getString(KEY_DATA2);
            }
            break;
            // Example from showParcelableDialog: the body check is stored, yes is relabelled and
            // no is shown. The shared setup below then keeps yes visible because KEY_OK is true,
            // and it shows the post-bodycheck message.
            case TYPE_BODYSCALE: {
                parcelableData = b.getParcelable(KEY_DATA);
                setupSingleButton();
            }
            // falls through: the common setup applies as well
            default: {
                // KEY_OK defaults to false, so dialogs built without it have no confirm button.
                if (!b.getBoolean(KEY_OK)) {
                    // no confirm button
                    button_yes.setVisibility(View.GONE);
                }

                if (b.getBoolean(KEY_PROGRESS)) {
                    progress.setVisibility(View.VISIBLE);
                }

                String msg = b.getString(KEY_MESSAGE);
                if (Empty.isEmpty(msg)) {
                    // hide it
                    message.setVisibility(View.GONE);
                } else {
                    message.setText(msg);
                }

                // The value is -1 when the key is absent; zero and negative values leave the icon
                // as the layout has it.
                int iconId = b.getInt(KEY_ICON, -1);
                if (iconId > 0) {
                    // Only this exact value picks the clock drawable; any other positive value
                    // picks the close drawable.
                    if (iconId == 0x1335) {
                        icon.setImageResource(R.drawable.ic_time);
                    } else {
                        icon.setImageResource(R.drawable.ic_close_round);
                    }
                    icon.setVisibility(View.VISIBLE);
                }

                // delay before the dialog will automatically disappear
                long closeDelay = b.getLong(KEY_CLOSE_DELAY, 0);
                // Example: a delay of 3000 dismisses the dialog after three seconds. The
                // state-loss variant avoids the exception plain dismiss throws once the activity
                // state has been saved. A value of 0 or an absent key keeps the dialog open.
                if (closeDelay > 0) {
                    // The posted dismiss is cancelled when the view is destroyed.
                    closeHandler.postDelayed(this::dismissAllowingStateLoss, closeDelay);
                }
            }
        }

        // Runs for every type after the switch; the local variable shadows the field, hence
        // this.title below.
        String title = b.getString(KEY_TITLE);
        if (Empty.isEmpty(title)) {
            // hide it
            this.title.setVisibility(View.GONE);
        } else {
            this.title.setText(title);
        }
    }

    /**
     * Shows a dialog that carries a String payload and a language for the URL. It sets no message
     * or KEY_OK, so the shared setup hides both the message and the confirm button for
     * non-permission types.
     */
    public static void showDialog(FragmentActivity activity,
                                  String title,
                                  String data,
                                  String language,
                                  int type) {
        FragmentManager manager = activity.getSupportFragmentManager();
        // Dismissing the dialog under the same tag keeps the two show methods from stacking
        // dialogs.
        DialogFragment prev = (DialogFragment) manager.findFragmentByTag("VisionResultDialogFragment");
        if (prev != null) {
            prev.dismiss();
        }

        // Built through the manager's FragmentFactory, the same factory the manager uses to
        // recreate the fragment when restoring state.
        DialogFragment fragment = (DialogFragment) manager.getFragmentFactory().instantiate(activity.getClassLoader(), VisionResultDialogFragment.class.getName());

        Bundle b = new Bundle();
        b.putInt(KEY_TYPE, type);
        b.putString(KEY_TITLE, title);
        b.putString(KEY_DATA, data);
        b.putString(KEY_DATA2, language);
        fragment.setArguments(b);

        fragment.show(manager, "VisionResultDialogFragment");
    }

    /**
     * Show a dialog offering to post the given body check.
     */
    public static void showParcelableDialog(FragmentActivity activity, Parcelable data, int type) {
        // The title and message are fixed strings and KEY_OK is true. With TYPE_BODYSCALE, the
        // Parcelable must be a Bodycheck for the share to work.
        FragmentManager manager = activity.getSupportFragmentManager();
        DialogFragment prev = (DialogFragment) manager.findFragmentByTag("VisionResultDialogFragment");
        if (prev != null) {
            prev.dismiss();
        }

        DialogFragment fragment = (DialogFragment) manager.getFragmentFactory().instantiate(activity.getClassLoader(), VisionResultDialogFragment.class.getName());

        Bundle b = new Bundle();
        b.putInt(KEY_TYPE, type);
        b.putString(KEY_TITLE, activity.getString(R.string.bodycheck_added));
        b.putString(KEY_MESSAGE, activity.getString(R.string.would_you_like_to_post_bodycheck));
        b.putBoolean(KEY_OK, true);
        b.putParcelable(KEY_DATA, data);
        fragment.setArguments(b);

        fragment.show(manager, "VisionResultDialogFragment");
    }

    private void openWoymShare() {
        Activity act = getActivity();
        // Skips the share if there is no activity, the activity is finishing, or the fragment is
        // detached.
        if (act == null || act.isFinishing() || isDetached()) {
            return;
        }

        // Builds a share request for the body check: its _id becomes the activity id and the check
        // itself becomes the share source.
        WOYM woym = new WOYM();
        woym.type = 3;
        woym.timelines = Collections.singletonList(0);
        woym.activityId = ((Bodycheck) parcelableData)._id;
        woym.shareSource = parcelableData;
        woym.shareActivityType = ObjectType.BODYSCALE;
        woym.shareMode = true;

        WOYMActivity.startWithWoym(act, woym);
    }

    private void openWebPage() {
        String lang = secondaryData;
        if (Empty.isEmpty(lang)) {
            lang = settings.getUserProfile2().language;
        }

        // Combines the KEY_DATA string and the chosen language into the page URL.
        String url = webUtils.getAppointmentContent(stringData, lang);

        // The button's current label, set to buy_access for this type, doubles as the web page
        // title.
        WebViewActivity.startWebViewSimple(getContext(), button_yes.getText().toString(), url);
    }

    /**
     * Relabels the confirm button to yes and shows the decline button, which turns the dialog into
     * a yes/no choice.
     */
    private void setupSingleButton() {
        button_yes.setText(R.string.yes);

        button_no.setVisibility(View.VISIBLE);
    }

    private void applyButtonColors() {
        // In debug mode the configuration styles both buttons itself, and the primary tint is
        // skipped.
        if (settings.configuration.isDebugEnabled()) {
            settings.configuration.configure(getContext(), button_yes, button_no);
            return;
        }

        ColorStateList st = AppCompatResources.getColorStateList(getContext(), R.color.primary);
        ViewCompat.setBackgroundTintList(button_yes, st);
        ViewCompat.setBackgroundTintList(button_no, st);
    }
}
