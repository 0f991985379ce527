/*
 * Shows one routine in detail: its title, an HTML description in a WebView, a header image or
 * video thumbnail with an icon, and buttons to mark the day done or to add or remove a reminder.
 * onCreate builds the routine and reminder state from one of three intent shapes: a notification
 * Message, a wrapped reminder, or a wrapped routine with an optional day and done flag. It then
 * binds texts, loads images and queues background jobs. Job results arrive as EventBus events on
 * the main thread, which update isDone, hasReminder and reminder before updateButtons sets
 * visibility. The static start methods launch it for a result, and it returns ids and a done flag
 * when it finishes after completing or removing.
 */
package de.lorletec.ui.routine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineCarousel;
import de.lorletec.api.modelnoproguard.routine.RoutineReminder;
import de.lorletec.api.modelnoproguard.routine.RoutineReminderReferences;
import de.lorletec.api.modelnoproguard.routine.RoutineSchedule;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.glide.GlideUtils;
import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;
import de.lorletec.core.jobs.routines.RemindersJob;
import de.lorletec.ui.base.BaseJobToolbarActivity;
import de.lorletec.ui.image.Gallery;
import de.lorletec.ui.image.GalleryActivity;
import de.lorletec.ui.videos.FullScreenPlayerActivity;
import de.lorletec.utils.WebUtils;
import de.belrivio.model.Message;
import de.sportcenter.R;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class RoutinePostDetailActivity extends BaseJobToolbarActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.description)
    WebView description;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.done)
    Button done;
    @BindView(R.id.remind_me)
    Button remind_me;
    @BindView(R.id.image_play)
    ImageView image_play;

    @Inject
    GlideUtils glideUtils;

    /**
     * Set only for a wrapped routine that arrives without a done extra; it gates the day-specific
     * reminder lookup in scheduleReminders.
     */
    private boolean isScheduled;

    /**
     * if active, have to load profiles
     */
    private boolean loadProfiles;
    /**
     * Replaced by the server's copy when the notification lookup (action 2) answers.
     */
    private Routine routine;
    /**
     * In the routine path this holds only the day; its id is filled in later by the reminder
     * lookup event.
     */
    private RoutineReminder reminder;

    /**
     * if any reminder is regarding the loaded routine, this should be set to true
     */
    private boolean hasReminder;
    /**
     * Makes scheduleReminders fetch the reminder by id instead of running the routine lookups.
     */
    private boolean fromNotification;

    /**
     * the routine is completed
     */
    private boolean isDone;
    /**
     * Used for the width-only ImageSize (height 0) and for sizing the streamed thumbnail.
     */
    private int screenWidth;
    private ImageSize imageSize;
    /**
     * True only in the routine path when the routine is not yet a reminder; it stays false in the
     * notification and reminder paths. It picks the remind button's label, whether a click adds or
     * removes, and whether the result carries a reminder id.
     */
    private boolean notReminder;
    private boolean useStreamThumb;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_routine_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent.hasExtra("EXTRA_TARGET_ID")) {
            Message msg = intent.getParcelableExtra("EXTRA_TARGET_ID");

            // Without a message id nothing can be looked up, so the screen closes at once.
            if (msg == null || Empty.isEmpty(msg.messageId)) {
                finish();
                return;
            }

            // placeholder reminder carrying the notification's reminder id
            reminder = new RoutineReminder();
            reminder.id = msg.messageId;

            // The routine is filled from the message so texts and header render before the server
            // reply; only a thumb URL is known, so it serves as both image and thumb.
            routine = new Routine();
            routine.id = msg.targetId;
            routine.reminder_title = msg.subject;
            routine.reminder_text = msg.text;
            routine.notification_media = new MediaContainerRoutine();
            routine.notification_media.image = new MediaSimple();
            routine.notification_media.image.url = routine.notification_media.image.thumb = msg.thumbUrl;
            routine.isReminder = true;

            hasReminder = true;
            fromNotification = true;

        } else if (!intent.hasExtra("EXTRA_ROUTINE")) {

            // Reminder path: the reminder, its references and its routine are all required, and
            // any null closes the screen.
            reminder = Parcels.unwrap(intent.getParcelableExtra("EXTRA_REMINDER"));
            if (reminder == null) {
                finish();
                return;
            }

            RoutineReminderReferences r = reminder.references;
            if (r == null) {
                finish();
                return;
            }

            routine = r.routine;
            if (routine == null) {
                finish();
                return;
            }

            routine.isReminder = true;
            hasReminder = true;

            loadProfiles = true;

        } else {
            routine = Parcels.unwrap(intent.getParcelableExtra("EXTRA_ROUTINE"));

            if (routine == null) {
                finish();
                return;
            }

            // A done extra means the caller already knows the state (startWithSchedule), so the
            // done button is disabled when true; without it the day is treated as scheduled and
            // profiles are loaded to learn the done state.
            if (intent.hasExtra("EXTRA_ROUTINE_IS_DONE")) {
                isDone = intent.getBooleanExtra("EXTRA_ROUTINE_IS_DONE", false);
                done.setEnabled(!isDone);

            } else {
                isScheduled = true;
                loadProfiles = true;
            }

            // This reminder holds only the day, defaulting to 1 when no day extra was sent, as
            // with startWithCarousel.
            reminder = new RoutineReminder();
            reminder.day = intent.getIntExtra("EXTRA_ROUTINE_DAY", 1);

            notReminder = !routine.isReminder;
            hasReminder = routine.isReminder;
        }

        // Non-reminder routines get the add label only when remindable (reminder flag set and a
        // non-empty interval); every reminder case gets the try-later label.
        if (notReminder) {
            if (routine.reminder && !Empty.isNullOrEmpty(routine.reminder_interval)) {
                remind_me.setText(R.string.add_to_my_routine);
            }
        } else {
            remind_me.setText(R.string.let_me_try_later);
        }

        // These must be set before loadHeaderImage, which reads imageSize, screenWidth and
        // useStreamThumb.
        useStreamThumb = intent.getBooleanExtra("EXTRA_STREAM_THUMB", false);
        screenWidth = SystemUtils.getContextScreenWidth(this);
        imageSize = new ImageSize(screenWidth, 0);

        bindTexts();
        loadHeaderImage();
        scheduleReminders();
    }

    private void loadHeaderImage() {
        // The video thumbnail wins over the image, and the play overlay is shown only when one
        // exists, so onHeaderClick can repeat the same test.
        String s = routine.getVideoThumbUrl(imageSize);
        if (Empty.isEmpty(s)) {
            s = routine.getImageUrl(imageSize);
            image_play.setVisibility(View.GONE);
        } else {
            image_play.setVisibility(View.VISIBLE);
        }

        // With neither URL a placeholder is shown; the early return also leaves the icon
        // untouched.
        if (Empty.isEmpty(s)) {
            header.setImageResource(R.drawable.ic_photo_empty);
            return;

        } else {
            final RequestBuilder<Drawable> mainRequest =
                    Glide.with(this).load(s);

            // The optional list thumbnail is shown while the main image loads; a null thumbnail
            // request means none.
            RequestBuilder<Drawable> thumbnailRequest = null;
            if (!Empty.isEmpty(routine.listThumb)) {
                thumbnailRequest = Glide.with(this).
                        load(routine.listThumb);

                // For streams the thumbnail gets the screen width and, since Glide reads
                // Integer.MIN_VALUE as original size, its own height with fit-center; otherwise it
                // keeps its original size untransformed.
                if (useStreamThumb) {
                    ((RequestBuilder) thumbnailRequest.override(screenWidth, Integer.MIN_VALUE)).optionalFitCenter();

                } else {
                    ((RequestBuilder) thumbnailRequest.override(Integer.MIN_VALUE)).dontTransform();
                }
            }

            // A custom target replaces into(header) so the loaded image can be layered; the
            // cleared and failed callbacks do nothing, so the header keeps what it showed.
            mainRequest.thumbnail(thumbnailRequest).into(new CustomViewTarget<ImageView, Drawable>(header) {
                @Override
                protected void onResourceCleared(Drawable placeholder) {

                }

                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    // darken the header image with a translucent overlay
                    Drawable[] layers = new Drawable[2];
                    layers[0] = resource;
                    // The second layer is the color resource drawn over the loaded image.
                    layers[1] = ContextCompat.getDrawable(RoutinePostDetailActivity.this, R.color.transparent_black_20);
                    LayerDrawable layerDrawable = new LayerDrawable(layers);

                    RoutinePostDetailActivity.this.header.setImageDrawable(layerDrawable);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                }
            });
        }

        String url = routine.getIconUrl();
        if (Empty.isEmpty(url)) {
            icon.setVisibility(View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).override(glideUtils.avatarSize).into(icon);
        }
    }

    private void bindTexts() {
        String t = routine.getTitle();
        String desc = routine.getDesc();

        // An empty description hides the WebView instead of loading empty content.
        if (Empty.isEmpty(desc)) {
            description.setVisibility(View.GONE);
        } else {
            WebUtils.setupWebViewScrolling(description, desc, -1);
        }
        if (Empty.isEmpty(t)) {
            t = "";
        }
        title.setText(t);
    }

    /**
     * decide which information to retrieve from server
     */
    private void scheduleReminders() {
        // The notification path asks for the reminder by id (action 2); onGetRemindersJobEvent
        // then replaces reminder and routine and re-renders.
        if (fromNotification) {
            /*
             * we got a reminder from the notification
             * so load some details
             */
            jobManager4.addJobInBackground(RemindersJob.createParams(instanceId).
                    setAction(2).
                    setKind(reminder.id).createJob());

        } else {
            // Reminder lookups run only for remindable routines, with a reminder flag and a
            // non-empty interval.
            if (routine.reminder && !Empty.isNullOrEmpty(routine.reminder_interval)) {
                if (notReminder) {
                    // A finished non-reminder routine needs no lookup; the return also skips
                    // profile loading even if onCreate set it.
                    if (isDone) {
                        return;
                    }
                    /*
                     * this is not a reminder yet, check if there is one.
                     */
                    jobManager4.addJobInBackground(RemindersJob.createParams(instanceId).
                            setKind(routine.id).
                            setSortField("id").
                            setPage(1).
                            setLimit(1).
                            createJob());

                } else if (isScheduled && !isDone && routine.isReminder && reminder != null) {
                    /*
                     * check if the reminder exists for this day
                     */
                    jobManager4.addJobInBackground(RemindersJob.createParams(instanceId).
                            setRoutineId(reminder.day).setKind(routine.id).
                            setPage(1).setLimit(1).createJob());
                }

            } else if (!routine.reminder) {
                /*
                 * we don't have any reminders for this -> go ahead and load profiles
                 */
                loadProfiles = true;
            }
        }

        if (loadProfiles) {
            loadRoutineProfiles();
        }
    }

    private void loadRoutineProfiles() {
        // Asks for the first profile in the routine's category sorted by schedule;
        // onGetRoutineProfilesJobEvent reads its schedule to set isDone.
        jobManager4.addJobInBackground(GetRoutineProfilesJob.createParams(instanceId).
                setCategory(routine.routine_category).
                setSortField("schedule").
                setPage(1).setLimit(1).
                createJob());
    }

    @OnClick(R.id.header)
    void onHeaderClick() {
        // Uses the same test as loadHeaderImage, so the header opens the video exactly when the
        // play overlay is visible; otherwise the full-size image (null size) opens in a gallery
        // without social options.
        if (!Empty.isEmpty(routine.getVideoThumbUrl(imageSize))) {
            FullScreenPlayerActivity.startWithUrl(this, routine.getVideoUrl());

        } else {
            // build gallery with single image
            new Gallery.Builder(this, 28).
                    setSocialOptions(GalleryActivity.SocialOptionStateEnum.NONE).
                    setUrl(routine.getImageUrl(null)).
                    start();
        }
    }

    @OnClick(R.id.image_play)
    void onPlayClick() {
        String url = routine.getVideoUrl();
        FullScreenPlayerActivity.startWithUrl(this, url);
    }

    @OnClick(R.id.done)
    void onDoneMeClick() {
        // Disabled first so repeated taps queue one job; only an error event enables it again, and
        // with no reminder it stays disabled.
        done.setEnabled(false);

        if (reminder == null) {
            return;
        }

        // Marks this routine done for the reminder's day (action 1); success shows a toast and
        // finishes with a result in onGetRemindersJobEvent.
        jobManager4.addJobInBackground(RemindersJob.createParams(instanceId).
                setAction(1).
                setRoutineId(reminder.day).
                setKind(routine.id).
                createJob());
    }

    @OnClick(R.id.remind_me)
    void onRemindClick() {
        remind_me.setEnabled(false);
        // For an existing reminder the removal job (action 5) is queued and the screen finishes
        // without waiting for its event, returning the reminder id with the done flag.
        if (!notReminder) {
            // remove
            jobManager4.addJobInBackground(RemindersJob.createParams(instanceId).
                    setAction(5).
                    setKind(reminder.id).createJob());

            // go back to where we were before
            Intent intent = new Intent();
            intent.putExtra("EXTRA_REMINDER", reminder.id);
            intent.putExtra("EXTRA_ROUTINE_IS_DONE", true);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // Adds a reminder for this routine (action 4); the event handler shows a toast and
        // finishes on success or re-enables the button on error.
        jobManager4.addJobInBackground(RemindersJob.createParams(instanceId).
                setAction(4).
                setKind(routine.id).
                createJob());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onGetRemindersJobEvent(RemindersJob.GetRemindersJobEvent e) {
        // When handleContextError reports it handled an error, only the button the click disabled
        // is re-enabled so the user can retry.
        if (e.handleContextError(this, instanceId)) {
            if (e.action == 4) {
                remind_me.setEnabled(true);

            } else if (e.action == 1) {
                done.setEnabled(true);
            }

            return;
        }
        if (e.action == 4) {
            // reminder added -> go back to where we were before
            Toast.makeText(this, R.string.reminders_added, Toast.LENGTH_SHORT).show();
            finish();
            return;

        } else if (e.action == 1) {
            // this routine day is done!
            Toast.makeText(this, R.string.routine_day_completed, Toast.LENGTH_SHORT).show();

            // go back to where we were before
            Intent intent = new Intent();
            // Only reminder cases return the reminder id; every completion returns the routine id
            // and the done flag.
            if (!notReminder) {
                intent.putExtra("EXTRA_REMINDER", reminder.id);
            }
            intent.putExtra("EXTRA_ROUTINE", routine.id);
            intent.putExtra("EXTRA_ROUTINE_IS_DONE", true);
            setResult(RESULT_OK, intent);
            finish();
            return;

        } else if (e.action == 2) {
            // An empty list, a null first item or missing references means the notification's
            // reminder is gone, so the screen closes with a toast.
            if (Empty.isNullOrEmpty(e.data) || e.data.get(0) == null ||
                    e.data.get(0).references == null) {
                Toast.makeText(this, R.string.reminder_not_found, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            reminder = e.data.get(0);
            routine = reminder.references.routine;
            if (routine == null) {
                Toast.makeText(this, R.string.routine_not_found, Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // The server's routine is marked as a reminder, then profiles, texts and header are
            // reloaded from it.
            routine.isReminder = true;
            loadRoutineProfiles();
            bindTexts();
            loadHeaderImage();
            return;
        }

        // get reminder event
        hasReminder = !Empty.isNullOrEmpty(e.data);
        if (hasReminder && routine.isReminder) {
            if (reminder != null) {
                // Only the id is copied into the existing reminder so its day, set from the
                // intent, stays intact.
                reminder.id = e.data.get(0).id;

            } else {
                reminder = e.data.get(0);
            }
        }
        updateButtons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onGetRoutineProfilesJobEvent(GetRoutineProfilesJob.GetRoutineProfilesJobEvent e) {
        if (e.handleContextError(this, instanceId)) {
            return;
        }
        // Without data or a schedule the buttons are left as they are.
        if (Empty.isNullOrEmpty(e.data) || Empty.isNullOrEmpty(e.data.get(0).schedule)) {
            // don't have a schedule, nothing to show
            return;
        }
        /*
         * this routine is scheduled, check if it is done
         */
        for (RoutineSchedule s : e.data.get(0).schedule) {
            // Only the entry for this routine on the reminder's day counts, and the first match
            // sets isDone; with no match isDone keeps its earlier value.
            if (!s.routine.equals(routine.id)) {
                continue;
            }
            if (reminder == null || reminder.day != s.day) {
                continue;
            }

            isDone = s.is_done;
            break;
        }

        updateButtons();
    }

    private void updateButtons() {
        /*
         * is this not a reminder? show done button, if this is not done yet
         * and the Remind me button, if this is remindable
         * is this a reminder? hide remind me button. show done button, if this is not done yet
         */
        if (!isDone) {
            done.setVisibility(View.VISIBLE);

        } else {
            done.setVisibility(View.GONE);
        }

        // Remind me stays hidden when done, not remindable or already reminded. When it is shown
        // the done button is hidden, so a remindable, unfinished routine without a reminder shows
        // only remind me.
        if (isDone || !routine.reminder || Empty.isNullOrEmpty(routine.reminder_interval)) {
            remind_me.setVisibility(View.GONE);
        } else {
            if (hasReminder) {
                remind_me.setVisibility(View.GONE);

            } else {
                remind_me.setVisibility(View.VISIBLE);
                done.setVisibility(View.GONE);
            }
        }
    }

    /**
     * use this option when the call is about one routine
     */
    public static void startWithRoutine(Activity context, Routine routine, int day, boolean streamThumb) {
        // Sends no done extra, so onCreate treats the day as scheduled and loads profiles.
        Intent intent = new Intent(context, RoutinePostDetailActivity.class);
        intent.putExtra("EXTRA_ROUTINE", Parcels.wrap(routine));
        intent.putExtra("EXTRA_ROUTINE_DAY", day);
        intent.putExtra("EXTRA_STREAM_THUMB", streamThumb);
        context.startActivityForResult(intent, 251);
    }

    /**
     * use this option when the call is part of a carousel
     */
    public static void startWithCarousel(FragmentActivity context, RoutineCarousel carousel) {
        Intent intent = new Intent(context, RoutinePostDetailActivity.class);
        // A carousel item carries either a routine, which opens with day 1, or a reminder, which
        // takes the reminder path.
        if (carousel.isRoutine()) {
            intent.putExtra("EXTRA_ROUTINE", Parcels.wrap(carousel.routine));
        } else {
            intent.putExtra("EXTRA_REMINDER", Parcels.wrap(carousel.getRemind()));
        }
        context.startActivityForResult(intent, 251);
    }

    /**
     * use this option when the call is about a schedule entry.
     * The schedule's done state is passed along.
     */
    public static void startWithSchedule(FragmentActivity context, RoutineSchedule schedule) {
        // Passing the done flag makes onCreate skip the scheduled path, so the done state comes
        // from the schedule instead of a profile lookup.
        Intent intent = new Intent(context, RoutinePostDetailActivity.class);
        intent.putExtra("EXTRA_ROUTINE", Parcels.wrap(schedule.routineModel));
        intent.putExtra("EXTRA_ROUTINE_DAY", schedule.day);
        intent.putExtra("EXTRA_ROUTINE_IS_DONE", schedule.is_done);
        context.startActivityForResult(intent, 251);
    }

}
