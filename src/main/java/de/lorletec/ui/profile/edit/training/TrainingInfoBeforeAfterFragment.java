/*
 * Shows the profile's before and after body photos and lets the user upload, replace or delete
 * each one. Both sides follow the same flow. A click leads to a confirmation or the media picker,
 * and then that side enters a busy state: its progress bar and overlay show and its replace and
 * clear controls stop taking clicks. The work then starts, either a BodyMeasurementsJob for a
 * delete or an UploadService upload for a new photo. When a BodyMeasurementsEvent for this
 * fragment arrives on the main thread, the matching side leaves the busy state, re-reads its URL
 * from the stored user profile and redraws through updatePhotoViews.
 */
package de.lorletec.ui.profile.edit.training;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.core.Configuration;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.profile.BodyMeasurementsJob;
import de.lorletec.core.jobs.profile.event.BodyMeasurementsEvent;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.PhotoUploadTypeEnum;
import de.lorletec.core.service.UploadService;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseImageUploadDialogFragment;
import de.lorletec.ui.base.BaseProgressMenuFragment;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.utils.ImageUtils;
import de.sportcenter.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows, uploads and deletes the before and after photos of the profile.
 */
public class TrainingInfoBeforeAfterFragment extends BaseProgressMenuFragment {

    @Inject
    Prefs prefs;

    @Inject
    Configuration configuration;

    @Inject
    Settings settings;

    /**
     * updatePhotoViews only checks whether these are empty. A non-empty value gives the filled
     * state with change and clear controls, and an empty one gives the grey placeholder.
     */
    private String photoBeforeUrl;
    private String photoAfterUrl;
    /**
     * Read from prefs in onCreate and sent with both delete jobs and both uploads.
     */
    private String profileId;

    /**
     * Resolved once in onCreate from color_inactive and used as the background of an empty photo
     * slot.
     */
    private int placeholderColor;

    @BindView(R.id.photo_before)
    ImageView photo_before;

    @BindView(R.id.photo_before_placeholder)
    ImageView photo_before_placeholder;

    @BindView(R.id.photo_after_placeholder)
    ImageView photo_after_placeholder;

    @BindView(R.id.replace_before)
    TextView replace_before;

    @BindView(R.id.replace_after)
    TextView replace_after;

    @BindView(R.id.before_clear)
    AppCompatImageButton clear_before;

    @BindView(R.id.after_clear)
    AppCompatImageButton clear_after;

    @BindView(R.id.photo_after)
    ImageView photo_after;

    @BindView(R.id.alpha_before)
    FrameLayout alpha_before;

    @BindView(R.id.alpha_after)
    FrameLayout alpha_after;

    @BindView(R.id.progress_before)
    ProgressBar progress_before;

    @BindView(R.id.progress_after)
    ProgressBar progress_after;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_training_before_after;
    }

    /**
     * on before clear click
     */
    @OnClick(R.id.before_clear)
    void onBeforeClearClick() {
        // Nothing changes until the user confirms. Only then does the before side turn busy and
        // the delete job start with action 7, which the event handler's 5/7 case answers.
        ConfirmationDialogFragment.showWithTitle(getChildFragmentManager(), R.string.delete_photo_confirmation,
                new ConfirmationDialogFragment.OnConfirmListener() {
                    @Override
                    public void onConfirmed() {
                        progress_before.setVisibility(View.VISIBLE);
                        alpha_before.setVisibility(View.VISIBLE);
                        replace_before.setClickable(false);
                        clear_before.setClickable(false);
                        runJob(BodyMeasurementsJob.params(instanceId).setAction(7).setProfileId(profileId).createJob(), false);
                    }
                });

    }

    /**
     * on after clear click
     */
    @OnClick(R.id.after_clear)
    void onAfterClearClick() {
        // Same as the before delete, but on the after views with action 6, which the event
        // handler's 4/6 case answers.
        ConfirmationDialogFragment.showWithTitle(getChildFragmentManager(), R.string.delete_photo_confirmation,
                new ConfirmationDialogFragment.OnConfirmListener() {
                    @Override
                    public void onConfirmed() {
                        progress_after.setVisibility(View.VISIBLE);
                        alpha_after.setVisibility(View.VISIBLE);
                        replace_after.setClickable(false);
                        clear_after.setClickable(false);
                        runJob(BodyMeasurementsJob.params(instanceId).setAction(6).setProfileId(profileId).createJob(), false);
                    }
                });
    }

    @OnClick(R.id.replace_before)
    void onBeforeReplaceClick() {
        // The choice depends on the stored user profile, not on photoBeforeUrl. Without a saved
        // before photo the picker opens at once, and otherwise the user must first confirm the
        // replacement.
        if (Empty.isEmpty(settings.getUserProfile().bodyBeforeImageUrl)) {
            pickBeforePhoto();
        } else {
            ConfirmationDialogFragment.showWithTitle(getChildFragmentManager(), R.string.replace_photo_are_you_sure,
                    new ConfirmationDialogFragment.OnConfirmListener() {
                        @Override
                        public void onConfirmed() {
                            pickBeforePhoto();
                        }
                    });
        }
    }

    @OnClick(R.id.replace_after)
    void onAfterReplaceClick() {
        if (Empty.isEmpty(settings.getUserProfile().bodyAfterImageUrl)) {
            pickAfterPhoto();
        } else {
            ConfirmationDialogFragment.showWithTitle(getChildFragmentManager(), R.string.replace_photo_are_you_sure,
                    new ConfirmationDialogFragment.OnConfirmListener() {
                        @Override
                        public void onConfirmed() {
                            pickAfterPhoto();
                        }
                    });
        }

    }

    /**
     * opens media upload dialog to set photo before
     */
    private void pickBeforePhoto() {
        // The picker uses getFragmentManager, while the confirmation dialogs use the child
        // fragment manager.
        BaseImageUploadDialogFragment.newMediaUploadParams(getFragmentManager(), instanceId)
                .type(PhotoUploadTypeEnum.NO_ACTION_NO_TITLES)
                .configuration(configuration)
                .listener(new BaseImageUploadDialogFragment.OnImageFragmentListenerAdapter() {
                    @Override
                    public boolean acceptImage(Image result) {
                        // An empty result is still accepted by returning true, but it changes
                        // nothing on screen and starts no upload.
                        if (result.isEmpty()) return true;
                        // The picked image is shown right away as a local preview, before the
                        // upload has finished.
                        ImageUtils.setImage(getContext(), photo_before, result);

                        progress_before.setVisibility(View.VISIBLE);
                        alpha_before.setVisibility(View.VISIBLE);
                        replace_before.setClickable(false);
                        clear_before.setClickable(false);
                        // non-empty marker while the upload is running
                        photoBeforeUrl = "123";
                        // Redrawing with the marker set switches the before side to its filled
                        // state (change text, clear button, no placeholder) while the upload runs.
                        updatePhotoViews();

                        // The upload carries instanceId and the profile id, and its type marks it
                        // as the before photo.
                        UploadService.createBuilder(instanceId).image(result).id(profileId).
                                type(PhotoUploadTypeEnum.UPDATE_PHOTO_BEFORE).start(getContext());
                        return true;
                    }
                }).show();
    }

    /**
     * opens media upload dialog to set photo after
     */
    private void pickAfterPhoto() {
        BaseImageUploadDialogFragment.newMediaUploadParams(getFragmentManager(), instanceId)
                .type(PhotoUploadTypeEnum.NO_ACTION_NO_TITLES)
                .configuration(configuration)
                .listener(new BaseImageUploadDialogFragment.OnImageFragmentListenerAdapter() {
                    @Override
                    public boolean acceptImage(Image result) {
                        // Same flow as the before picker, on the after views, with
                        // UPDATE_PHOTO_AFTER as the upload type.
                        if (result.isEmpty()) return true;
                        ImageUtils.setImage(getContext(), photo_after, result);

                        progress_after.setVisibility(View.VISIBLE);
                        alpha_after.setVisibility(View.VISIBLE);
                        replace_after.setClickable(false);
                        clear_after.setClickable(false);
                        // non-empty marker while the upload is running
                        photoAfterUrl = "123";
                        updatePhotoViews();

                        UploadService.createBuilder(instanceId).image(result).id(profileId).
                                type(PhotoUploadTypeEnum.UPDATE_PHOTO_AFTER).start(getContext());
                        return true;
                    }
                }).show();
    }

    /**
     * Redraws both sides from the two URL fields on every call, so a change on one side also
     * reapplies the other. Example: with photoBeforeUrl set and photoAfterUrl empty, the before
     * side reads change and shows its clear button. The after side loses its image, gets the
     * placeholder colour, reads upload_photo and hides its clear button.
     */
    private void updatePhotoViews() {
        if (!Empty.isEmpty(photoBeforeUrl)) {
            replace_before.setText(R.string.change);
            clear_before.setVisibility(View.VISIBLE);
            photo_before_placeholder.setVisibility(View.GONE);
            // Removing the background leaves only the loaded image or the local preview visible.
            photo_before.setBackground(null);
        } else {
            // Clears any image still drawn from an earlier photo or a preview, so a deleted photo
            // does not stay on screen.
            photo_before.setImageDrawable(null);
            photo_before.setBackgroundColor(placeholderColor);
            replace_before.setText(R.string.upload_photo);
            clear_before.setVisibility(View.GONE);
            photo_before_placeholder.setVisibility(View.VISIBLE);
        }

        if (!Empty.isEmpty(photoAfterUrl)) {
            replace_after.setText(R.string.change);
            clear_after.setVisibility(View.VISIBLE);
            photo_after_placeholder.setVisibility(View.GONE);
            photo_after.setBackground(null);
        } else {
            photo_after.setImageDrawable(null);
            photo_after.setBackgroundColor(placeholderColor);
            replace_after.setText(R.string.upload_photo);
            clear_after.setVisibility(View.GONE);
            photo_after_placeholder.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBodyMeasurementsEvent(BodyMeasurementsEvent event) {
        // When handleJobEvent returns true, no view changes here, so a busy side stays busy.
        if (handleJobEvent(event, instanceId)) return;

        // Actions 4 and 6 finish after-photo work, and 5 and 7 finish before-photo work. Each case
        // re-reads the stored URL, so a delete shows the empty state and an upload shows the new
        // photo.
        switch (event.action) {
            case 4:
            case 6:{
                progress_after.setVisibility(View.GONE);
                alpha_after.setVisibility(View.GONE);
                replace_after.setClickable(true);
                clear_after.setClickable(true);
                photoAfterUrl = settings.getUserProfile().bodyAfterImageUrl;
                updatePhotoViews();
                break;
            }
            case 5:
            case 7: {
                progress_before.setVisibility(View.GONE);
                alpha_before.setVisibility(View.GONE);
                replace_before.setClickable(true);
                clear_before.setClickable(true);
                photoBeforeUrl = settings.getUserProfile().bodyBeforeImageUrl;
                updatePhotoViews();
                break;
            }
            // Any other action leaves both busy states as they are and only redraws from the
            // current fields.
            default: {
                updatePhotoViews();
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here so that every later click handler can send this id with its job or upload.
        profileId = prefs.getProfileId();
        placeholderColor = ContextCompat.getColor(getContext(), R.color.color_inactive);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The progress bars and photo views are used only after the base onCreateView has run.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        TintUtils.tintDrawableWithContext(progress_after.getIndeterminateDrawable(), R.color.primary_text_inverse, getContext());
        TintUtils.tintDrawableWithContext(progress_before.getIndeterminateDrawable(), R.color.primary_text_inverse, getContext());

        // load photos
        photoBeforeUrl = settings.getUserProfile().bodyBeforeImageUrl;
        photoAfterUrl = settings.getUserProfile().bodyAfterImageUrl;
        // Glide is asked only for non-empty URLs. An empty side is left to updatePhotoViews, which
        // clears it and shows the placeholder.
        if (!Empty.isEmpty(photoBeforeUrl)) {
            Glide.with(this).load(photoBeforeUrl).into(photo_before);
        }
        if (!Empty.isEmpty(photoAfterUrl)) {
            Glide.with(this).load(photoAfterUrl).into(photo_after);
        }

        // Needed even when both photos load, because the text and visibility of the controls are
        // set only in updatePhotoViews.
        updatePhotoViews();
        return v;
    }
}
