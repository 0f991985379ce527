/*
 * Shows a conversation list with up to two shortcut buttons, one for a gym chat and one for a
 * support chat, and hides whichever is unavailable. onFirstStart decides which buttons are enabled
 * and picks the POI for the gym chat. It then hides the unavailable buttons and starts a
 * GetPoiByIdJob in the background. onGetPoiByIdEvent receives the result on the main thread,
 * caches the POI title and manager profile, and either enables the gym chat button or drops it.
 * The click handlers open ChatActivity with whatever state those two steps stored.
 */
package de.lorletec.ui.messages;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.OnClick;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.ButtonTintDrawable;
import de.lorletec.core.Configuration;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.poi.event.OnGetPoiByIdEvent;
import de.lorletec.core.model.user.Profile;
import de.sportcenter.R;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationsFragmentLS extends ConversationsFragment {

    /**
     * Splits the row between the two buttons; it stays visible only when both buttons are shown.
     */
    @BindView(R.id.guideline_05)
    Guideline guideline;

    @BindView(R.id.gym_chat)
    ButtonTintDrawable gymChatButton;

    @BindView(R.id.support)
    ButtonTintDrawable supportButton;

    @Inject
    Configuration configuration;

    private String poiId;
    private String poiTitle;
    private Profile managerProfile;

    private boolean gymChatEnabled;
    private boolean supportEnabled;

    /**
     * Called again after every change to the enabled flags. Example with gym chat on and support
     * off: the first block shows the gym button and the guideline, and the else branch then hides
     * the support button and the guideline again.
     */
    private void updateChatButtons() {
        if (gymChatEnabled) {
            gymChatButton.setVisibility(View.VISIBLE);
            guideline.setVisibility(View.VISIBLE);
        }

        if (supportEnabled) {
            supportButton.setVisibility(View.VISIBLE);
            guideline.setVisibility(View.VISIBLE);
        }

        // With exactly one button left, the else branch re-anchors it to the parent on the side
        // where the hidden button used to be, so it spans the row.
        if (!gymChatEnabled && !supportEnabled) {
            gymChatButton.setVisibility(View.GONE);
            supportButton.setVisibility(View.GONE);
            guideline.setVisibility(View.GONE);

        } else {
            if (!gymChatEnabled) {
                gymChatButton.setVisibility(View.GONE);
                guideline.setVisibility(View.GONE);
                // Clears the constraint to the gym button's end; otherwise the support button
                // would still be anchored to a view that is GONE.
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) supportButton.getLayoutParams();
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.startToEnd = ConstraintLayout.LayoutParams.UNSET;
                supportButton.setLayoutParams(lp);
            } else if (!supportEnabled) {
                supportButton.setVisibility(View.GONE);
                guideline.setVisibility(View.GONE);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) gymChatButton.getLayoutParams();
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.endToStart = ConstraintLayout.LayoutParams.UNSET;
                gymChatButton.setLayoutParams(lp);
            }
        }
    }

    @Override
    protected void onViewReady() {
        if (configuration.isDebugEnabled()) {
            srlMessages.setColorSchemeColors(configuration.getVersion());
        } else {
            srlMessages.setColorSchemeResources(R.color.primary_dark);
        }
    }

    @Override
    protected void onFirstStart() {
        // The profile's chatEnabled is only the starting value; it is cleared below when no POI id
        // can be found and again when the job returns no manager profile.
        gymChatEnabled = settings.getUserProfile().chatEnabled;
        // Support is offered only when BuildConfig.ALWAYS_TRUE is false and
        // BaseLorleTecApp.isFlagOff1() returns false.
        supportEnabled = !BuildConfig.ALWAYS_TRUE && !BaseLorleTecApp.isFlagOff1();

        if (gymChatEnabled) {
            // With the configured default POI, poiTitle is left unset here and is filled in from
            // the job result.
            if (BuildConfig.ALWAYS_TRUE && !Empty.isEmpty(configuration.defaultGymChatPoi)) {
                poiId = configuration.defaultGymChatPoi;
            } else {
                poiId = settings.getUserProfile().poiId;
                poiTitle = settings.getUserProfile().title;
                // A profile without a POI id turns the gym chat off before any request is made.
                gymChatEnabled = !Empty.isEmpty(poiId);
            }
        }

        updateChatButtons();

        if (gymChatEnabled) {
            // Kept disabled until onGetPoiByIdEvent confirms a manager profile exists, so a click
            // can never open a chat without one.
            gymChatButton.setEnabled(false);
            // Asks only for the thumbnail, title and manager id and username, filtered to an
            // active manager_profile; the reply is matched by requestId in onGetPoiByIdEvent.
            jobManager.addJobInBackground(GetPoiByIdJob.createParams(requestId)
                            .setKind(poiId)
                            .setSortField("media.thumb.cloudinary_id,title,manager_profile.id,manager_profile.username")
                            .setFilterWithActive("manager_profile", true)
                            .createJob()
            );
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When BuildConfig.ALWAYS_TRUE is true, only the superclass handling runs.
        if (BuildConfig.ALWAYS_TRUE) {
            return;
        }
        // A successful result for request code 226 carries a title and a participant list, which
        // are passed to ChatActivity with no POI id.
        if (requestCode == 226 && resultCode == Activity.RESULT_OK && data != null) {
            String conversationTitle = data.getStringExtra("EXTRA_TITLE");
            ArrayList participants = data.getParcelableArrayListExtra("EXTRA_PARTICIPANTS");
            ChatActivity.startWithParticipants(getActivity(), conversationTitle, null, participants);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings({"unused"})
    public void onGetPoiByIdEvent(OnGetPoiByIdEvent event) {
        // When handleContextError returns true for this requestId, the event is left alone.
        if (event.handleContextError(getContext(), requestId)) {
            return;
        }
        // A missing manager profile at any level is treated as a POI whose chat cannot be opened.
        if (event.data != null && event.data.getReferences() != null && event.data.getReferences().getManagerProfile() != null) {
            gymChatButton.setEnabled(true);
            poiTitle = event.data.getTitle();
            managerProfile = event.data.getSafeReferences().getManagerProfile();
            // Attaches the POI's media to the manager profile handed to ChatActivity on click.
            managerProfile.setMedia(event.data.getMedia());
        } else {
            // Turning the flag off makes the following updateChatButtons call hide the gym button
            // and stretch the support button if it is shown.
            gymChatEnabled = false;
        }
        updateChatButtons();
    }

    @OnClick(R.id.gym_chat)
    @SuppressWarnings({"unused"})
    void onGymChatClick() {
        // Relies on poiTitle and managerProfile having been set by onGetPoiByIdEvent, which is the
        // only place the button is re-enabled.
        ChatActivity.startWithPoiId(getActivity(), poiId, poiTitle, managerProfile);
    }

    @OnClick(R.id.support)
    @SuppressWarnings({"unused"})
    void onSupportChatClick() {
        ChatActivity.startWithForcedTitle(getActivity(), getString(R.string.ziva_support));
    }
}
