/*
 * Drives a home-screen card where the user plans, edits, joins or leaves a shared workout
 * ("vacation" in the model), bound to the fragment's views by ButterKnife. State lives in
 * savedVacation (what the server returned), draftVacation (the edit buffer) and the editing and
 * collapsed flags; every handler changes these and then calls updateViews, which redraws the whole
 * card from them. Server work goes through JobManager jobs tagged with requestTag, and results
 * come back as EventBus events whose handlers update the state and redraw. A time-tick receiver
 * refreshes the countdown while a saved workout is shown, and release undoes the bus and receiver
 * registrations.
 */
package de.lorletec.ui.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.appeaser.sublimepickerlibrary.SublimePickerFragment;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;

import de.lorletec.api.event.BaseEventIdJobEvent;
import de.lorletec.api.modelnoproguard.chat.ConversationType;
import de.lorletec.api.modelnoproguard.profile.VacationProfileModel;
import de.lorletec.api.modelnoproguard.profile.VacationProfileStatus;
import de.lorletec.common.utils.AnimationUtils;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.common.utils.TintUtils;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.db.Settings;
import de.lorletec.core.jobs.vacations.CreateVacationJob;
import de.lorletec.core.jobs.vacations.DeleteVacationJob;
import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileEvent;
import de.lorletec.core.jobs.vacations.GetFutureVacationsByProfileJob;
import de.lorletec.core.jobs.vacations.OnCreateVacationEvent;
import de.lorletec.core.jobs.vacations.OnDeleteVacationEvent;
import de.lorletec.core.jobs.vacations.OnUpdateVacationEvent;
import de.lorletec.core.jobs.vacations.OnVacationActionEvent;
import de.lorletec.core.jobs.vacations.UpdateVacationJob;
import de.lorletec.core.jobs.vacations.VacationActionJob;
import de.lorletec.core.jobs.vacations.VacationInviteJob;
import de.lorletec.core.model.media.Cloudinary;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.SnackbarEventProcessor;
import de.lorletec.ui.dialog.ConfirmationDialogFragment;
import de.lorletec.ui.gyms.filter.AvatarsAdapter;
import de.lorletec.ui.messages.ChatActivity;
import de.lorletec.ui.messages.VideoChat;
import de.lorletec.ui.profile.EditVacationActivity;
import de.lorletec.ui.profile.ProfilePoi;
import de.lorletec.ui.profile.SelectPoiActivity;
import de.sportcenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Period;
import org.parceler.Parcels;

public class OnlineWorkoutHome implements SnackbarEventProcessor {
    private Fragment fragment;
    private Prefs prefs;
    private EventBus eventBus;
    private JobManager jobManager;
    private Settings settings;
    private Resources resources;

    /**
     * Tag passed to every job created here; the event handlers use it through shouldIgnore so this
     * card only reacts to results of its own requests.
     */
    private String requestTag;

    /**
     * 30 dp converted to pixels; passed to getParticipantProfiles in updateFriendsList, where an
     * empty result hides the friends row.
     */
    private int avatarCount;
    private RecyclerWrapper<String, RecyclerWrapper.RecyclerViewHolder> friendsWrapper;

    /**
     * Workout as last loaded or saved on the server, or null when the user has no active one; read
     * by the countdown, the popup menu and the participant diff in onCreateClick.
     */
    private VacationPost savedVacation;
    /**
     * Edit buffer filled by the title, date, time, place and friends pickers; updateViews creates
     * an empty one for the current profile whenever editing starts with none.
     */
    private VacationPost draftVacation;
    private BroadcastReceiver timeTickReceiver;
    /**
     * Guards registerTimeReceiver and unregisterTimeReceiver so the receiver is never registered
     * twice or unregistered while not registered.
     */
    private boolean timeReceiverRegistered;
    /**
     * In editing mode, true hides the create form; in view mode it decides, for non-owners only,
     * whether the friends group is shown.
     */
    private boolean collapsed;
    private boolean editing;
    private int textColor;
    /**
     * Holds the pending kick, invite and patch jobs of one edit so they run one after another;
     * each result event submits the next through submitNextJob.
     */
    private LinkedBlockingQueue<Job> jobQueue;

    public OnlineWorkoutHome(Fragment fragment, Prefs prefs, EventBus eventBus, JobManager jobManager, Settings settings, String requestTag) {
        // Binding must come first because friendsWrapper, applyTextColors and updateViews all use
        // the bound views.
        ButterKnife.bind(this, fragment.getView());
        this.fragment = fragment;
        this.prefs = prefs;
        this.eventBus = eventBus;
        this.jobManager = jobManager;
        this.settings = settings;
        this.requestTag = requestTag;
        resources = fragment.getResources();
        registerEventBus();
        // Derived from a fixed 30 dp, so the pixel value scales with screen density.
        avatarCount = SystemUtils.resourcesDpToPx(resources, 30);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL, false);
        // Stacking from the end keeps the avatar row aligned to the end of the horizontal list
        // when it is shorter than the view.
        layoutManager.setStackFromEnd(true);
        friendsWrapper = new RecyclerWrapper<>(
                online_workout_friends_list,
                new AvatarsAdapter(fragment),
                false,
                false,
                layoutManager
        );
        // The card starts as an empty, collapsed create form; onGetNextVacationByProfileEvent
        // switches it to view mode once a workout is found.
        editing = true;
        collapsed = true;
        applyTextColors();
        updateViews();
    }

    @BindView(R.id.online_workout_expand) ImageView online_workout_expand;
    @BindView(R.id.online_workout_chat) ImageView online_workout_chat;
    @BindView(R.id.online_workout_name) TextView online_workout_name;
    @BindView(R.id.online_workout_header) AppCompatTextView online_workout_header;
    @BindView(R.id.online_workout_date) TextView online_workout_date;
    @BindView(R.id.online_workout_time) TextView online_workout_time;
    @BindView(R.id.online_workout_place) TextView online_workout_place;
    @BindView(R.id.online_workout_time_days) TextView online_workout_time_days;
    @BindView(R.id.online_workout_time_hours) TextView online_workout_time_hours;
    @BindView(R.id.online_workout_time_minutes) TextView online_workout_time_minutes;
    @BindView(R.id.online_workout_time_days_dots) TextView online_workout_time_days_dots;
    @BindView(R.id.online_workout_time_hours_dots) TextView online_workout_time_hours_dots;
    @BindView(R.id.online_workout_time_div2) View online_workout_time_div2;
    @BindView(R.id.online_workout_friends_going) TextView online_workout_friends_going;
    @BindView(R.id.online_workout_friends) TextView online_workout_friends;
    @BindView(R.id.online_workout_title) EditText online_workout_title;
    @BindView(R.id.online_workout_create_group) Group online_workout_create_group;
    @BindView(R.id.online_workout_friends_group) Group online_workout_friends_group;
    @BindView(R.id.online_workout_card) ViewGroup online_workout_card;

    @BindView(R.id.online_workout_friends_list) RecyclerView online_workout_friends_list;

    @BindView(R.id.online_workout_create) Button online_workout_create;
    @BindView(R.id.online_workout_cancel) Button online_workout_cancel;

    /**
     * Rebuilds the whole card from editing, collapsed, savedVacation and draftVacation, so callers
     * change those fields first and then call this; nothing else keeps the views in sync.
     */
    private void updateViews() {
        if (editing) {

            if (draftVacation == null) {
                // Covers the first draw and resets after delete or a missing workout, so the
                // pickers below always have a draft to write into.
                draftVacation = new VacationPost(settings.profileId);
            }
            online_workout_friends_group.setVisibility(View.GONE);
            online_workout_chat.setVisibility(View.GONE);

            if (draftVacation.trip_start != null) {
                online_workout_date.setText(DateUtils.formatDefaultDate(draftVacation.trip_start));
                // 24-hour pattern, e.g. a start of 18:05 shows as "18:05" regardless of locale.
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                online_workout_time.setText(DateUtils.formatDateWith(draftVacation.trip_start, format));
            } else {
                online_workout_date.setText("");
                online_workout_time.setText("");
            }

            if (draftVacation.poiTitle != null) {
                online_workout_place.setText(draftVacation.poiTitle);
            } else {
                online_workout_place.setText("");
            }

            if (Empty.isEmpty(draftVacation.participantsProfiles)) {
                online_workout_friends.setText("");
            } else {
                online_workout_friends.setText(draftVacation.getParticipantsAsStr());
            }

            // Setting the text fires onTitleChanged, which writes the same value back into
            // draftVacation.title.
            online_workout_title.setText(draftVacation.title);

            // The same button creates a new workout or saves edits to an existing one;
            // onCreateClick tells the cases apart by whether draftVacation has an id.
            if (savedVacation == null) {
                online_workout_create.setText(R.string.create);
            } else {
                online_workout_create.setText(R.string.save_first_capital);
            }

            String title = savedVacation != null && !Empty.isEmptyText(savedVacation.title)
                    ? savedVacation.title.toUpperCase()
                    : resources.getString(R.string.meet_for_workout_w).toUpperCase();

            // Uppercasing the resource also turns a "%s" placeholder into "%S", so it is lowered
            // back before the bold title is formatted into it.
            String header = resources.getString(R.string.meet_for_workout).toUpperCase()
                    .replace("%S", "%s");
            Spannable span = Strings.bold(title);
            online_workout_header.setText(Strings.format(header, span));

        } else {
            online_workout_create_group.setVisibility(View.GONE);
            if (savedVacation != null) {

                // View mode: the header names the place in bold after the generic workout label.
                String start = resources.getString(R.string.meet_for_workout_w);
                Spannable span = Strings.bold(savedVacation.getPoiTitle());
                online_workout_header.setText(Strings.format("%s %s", start, span));

                String startIn = resources.getString(R.string.starts_in);
                // Two spaces separate the uppercased title from the "starts in" label, which is
                // why the label span begins at titleLen + 2.
                String text = String.format("%s  %s", savedVacation.title.toUpperCase(), startIn);
                int titleLen = savedVacation.title.length();
                SpannableString ss = Strings.createSpanned(text, 0, titleLen,
                        new TypefaceSpan("sans-serif-black"),
                        new StyleSpan(Typeface.BOLD)
                );

                // Example: title "Run" gives "RUN  " plus the label; the title span covers 0..3
                // and the white label span starts at 3 + 2 = 5.
                int inIndex = titleLen + 2;
                Strings.applySpansInRange(ss, inIndex, inIndex + startIn.length(),
                        new ForegroundColorSpan(Color.WHITE));

                online_workout_name.setText(ss);
                // A start already in the past shows a frozen 00:00:00 and never starts the tick
                // receiver.
                if (savedVacation.trip_start.before(new Date())) {
                    online_workout_time_days.setText("00");
                    online_workout_time_hours.setText("00");
                    online_workout_time_minutes.setText("00");
                } else {
                    updateCountdown();

                    // The flag keeps repeated redraws from registering the receiver more than
                    // once.
                    if (!timeReceiverRegistered) {
                        timeReceiverRegistered = true;
                        registerTimeReceiver();
                    }
                }

                online_workout_chat.setVisibility(View.VISIBLE);

            } else {
                online_workout_chat.setVisibility(View.GONE);
                online_workout_name.setText("");
            }
        }

        // Applied before the visibility changes that follow.
        AnimationUtils.applyFadeBoundsInPlace(online_workout_card, 150L);
        if (editing) {
            // Editing: the chevron toggles the create form; the cancel button only appears when
            // there is a saved workout to go back to.
            if (collapsed) {
                online_workout_expand.setImageResource(R.drawable.ic_chevron_down);
                online_workout_create_group.setVisibility(View.GONE);
            } else {
                online_workout_expand.setImageResource(R.drawable.ic_chevron_up);
                online_workout_create_group.setVisibility(View.VISIBLE);
                if (savedVacation == null) {
                    online_workout_cancel.setVisibility(View.GONE);
                } else {
                    online_workout_cancel.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // The owner always sees the friends row and an unstyled header, whatever collapsed is;
            // the owner's chevron opens the popup menu in onWorkoutExpandClick.
            if (savedVacation != null && settings.profileId.equals(savedVacation.owner)) {
                online_workout_expand.setImageResource(R.drawable.ic_chevron_down);
                online_workout_header.setBackgroundDrawable(null);
                updateFriendsList();
            } else if (collapsed || savedVacation == null) {
                online_workout_expand.setImageResource(R.drawable.ic_chevron_down);
                online_workout_friends_group.setVisibility(View.GONE);
            } else {
                online_workout_expand.setImageResource(R.drawable.ic_chevron_up);
                updateFriendsList();
            }
        }
    }

    /**
     * Takes the head of jobQueue and starts it; returns false when the queue is null, empty or has
     * nothing to poll, which callers read as "all edit steps done".
     */
    private boolean submitNextJob() {
        if (Empty.isEmpty(jobQueue)) {
            return false;
        }
        Job j = jobQueue.poll();
        if (j != null) {
            jobManager.addJobInBackground(j);
            return true;
        }
        return false;
    }

    /**
     * Item ids are the string resource ids used as ids in showPopupMenu, so each case matches one
     * menu entry.
     */
    private boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.string.edit_details: {
                editing = true;
                collapsed = false;
                // Editing starts from a copy of the saved workout, so cancelling leaves
                // savedVacation unchanged.
                draftVacation = new VacationPost(savedVacation);
                updateViews();
                return true;
            }
            case R.string.meet_for_online_workout: {
                VideoChat.startWithProfiles(fragment.getActivity(), savedVacation.title, null, savedVacation.getAllParticipants());
                return true;
            }
            case R.string.leave_workout: {
                // Both leave and delete run only after the confirmation dialog calls back the
                // method reference.
                ConfirmationDialogFragment.show(fragment.getContext(), R.string.leave_workout_are_you_sure, 0,
                        this::leaveVacation
                );
                return true;
            }

            case R.string.delete: {
                ConfirmationDialogFragment.show(fragment.getContext(), R.string.delete_workout_are_you_sure, 0,
                        this::deleteVacation
                );
                return true;
            }

            default:
                return false;
        }
    }

    /**
     * Update countdown
     */
    private void updateCountdown() {
        // Does nothing while editing or with no saved workout, so stray ticks during an edit
        // change nothing.
        if (savedVacation != null && !editing) {
            // Example: a start 1 day, 3 hours and 7 minutes away shows "01", "03" and "07" through
            // the %02d format.
            Period period = de.lorletec.utils.DateUtils.getPeriodFromNow(savedVacation.trip_start);
            online_workout_time_days.setText(String.format(Locale.getDefault(), "%02d", period.getDays()));
            online_workout_time_hours.setText(String.format(Locale.getDefault(), "%02d", period.getHours()));
            online_workout_time_minutes.setText(String.format(Locale.getDefault(), "%02d", period.getMinutes()));

        }
    }

    /**
     * The isRegistered check stops EventBus from rejecting a second registration of the same
     * subscriber.
     */
    private void registerEventBus() {
        if (eventBus != null && !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    /**
     * Reuses an existing receiver object; unregisterTimeReceiver sets it to null so the next call
     * builds a fresh one.
     */
    private void registerTimeReceiver() {
        if (timeTickReceiver == null) {
            timeTickReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    updateCountdown();
                }
            };
        }
         /*
            There are three broadcast events:
            Intent.ACTION_TIME_TICK,
            Intent.ACTION_TIME_CHANGED,
            Intent.ACTION_TIMEZONE_CHANGED
         */
        IntentFilter f = new IntentFilter(Intent.ACTION_TIME_TICK);
        // Besides the per-minute tick, clock and time zone changes also refresh the countdown so
        // it stays right after the user adjusts the device time.
        f.addAction(Intent.ACTION_TIME_CHANGED);
        f.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        fragment.getContext().registerReceiver(timeTickReceiver, f);
    }

    /**
     * Owners get online workout, edit and delete; everyone else can only leave, and
     * onMenuItemClick handles both sets by item id.
     */
    private void showPopupMenu() {
        PopupMenu popupMenu = new PopupMenu(fragment.getContext(), online_workout_expand);
        Menu menu = popupMenu.getMenu();
        if (settings.profileId.equals(savedVacation.owner)) {
            menu.add(Menu.NONE, R.string.meet_for_online_workout, 0, R.string.meet_for_online_workout);
            menu.add(Menu.NONE, R.string.edit_details, 0, R.string.edit_details);
            menu.add(Menu.NONE, R.string.delete, 0, R.string.delete);
        } else {
            menu.add(Menu.NONE, R.string.leave_workout, 0, R.string.leave_workout);
        }
        popupMenu.setOnMenuItemClickListener(this::onMenuItemClick);
        popupMenu.show();
    }

    /**
     * Posts an invite event built from the vacation instead of running a job; the empty string is
     * the event's id argument.
     */
    private void sendInvite(VacationPost vacation) {
        BaseEventIdJobEvent ev = new VacationInviteJob.Event("");
        ev.data = VacationInviteJob.createInvitation(fragment.getContext(),
                vacation
        );
        eventBus.post(ev);
    }

    /**
     * Builds the avatar list from the participant profiles, leaving out the current user and
     * adding the owner's avatar when the viewer is not the owner.
     */
    private void updateFriendsList() {
        online_workout_friends_group.setVisibility(View.VISIBLE);

        // With no profiles returned here the divider, label and list are all hidden, and
        // friendsWrapper keeps its previous items.
        if (Empty.isEmpty(savedVacation.getParticipantProfiles(avatarCount))) {
            online_workout_time_div2.setVisibility(View.GONE);
            online_workout_friends_going.setVisibility(View.GONE);
            online_workout_friends_list.setVisibility(View.GONE);
        } else {
            online_workout_time_div2.setVisibility(View.VISIBLE);
            online_workout_friends_going.setVisibility(View.VISIBLE);
            online_workout_friends_list.setVisibility(View.VISIBLE);
            List<String> avatars = new ArrayList<>();
            // Example: owner O, participants U (current user) and A, viewer U: avatars become A
            // then O.
            for (VacationProfile profile : savedVacation.participantsProfiles) {
                if (settings.profileId.equals(profile.profileId)) {
                    continue;
                }
                avatars.add(profile.avatarUrl);
            }

            if (!settings.profileId.equals(savedVacation.owner)) {
                avatars.add(savedVacation.getOwnerAvatar());
            }
            friendsWrapper.setItems(avatars);
        }
    }

    /**
     * Without the debug flag the default white is kept and nothing is tinted; only with it are the
     * configured primary tint and button text color applied.
     */
    private void applyTextColors() {
        if (!settings.configuration.isDebugEnabled()) {
            textColor = Color.WHITE;
            return;
        }
        settings.configuration.applyPrimaryTint(fragment.getContext(),
                online_workout_card,
                online_workout_create,
                online_workout_cancel
        );
        textColor = settings.configuration.buttonTextColor;
        online_workout_time_days.setTextColor(textColor);
        online_workout_time_hours.setTextColor(textColor);
        online_workout_time_minutes.setTextColor(textColor);
        online_workout_time_days_dots.setTextColor(textColor);
        online_workout_time_hours_dots.setTextColor(textColor);
        online_workout_name.setTextColor(textColor);
        TintUtils.setTextColorList(textColor, online_workout_header);

    }


    /**
     * Safe to call with no receiver; after this call timeTickReceiver is null until
     * registerTimeReceiver runs again.
     */
    private void unregisterTimeReceiver() {
        if (timeTickReceiver == null) {
            return;
        }
        fragment.getContext().unregisterReceiver(timeTickReceiver);
        timeTickReceiver = null;
    }

    /**
     * Starts the job that fetches the current profile's future workouts; the result arrives in
     * onGetNextVacationByProfileEvent.
     */
    public void loadVacations(boolean force) {
        /* Prevent loading vacation while being edited */
        if (editing && !force) {
            // Without force, a reload during an edit is skipped so the server data does not
            // overwrite the user's draft; delete and accept/decline/leave pass force.
            return;
        }

        // The request asks for the owner, participant and place fields plus Cloudinary thumbnails
        // of owner and participants, filtered to active records.
        jobManager.addJobInBackground(GetFutureVacationsByProfileJob.createParams(requestTag)
                .setProfileId(settings.profileId)
                .setSortField("title,owner.username,participants.status,participants.profile.username,trip_end,trip_start,poi.title,"
                        + Cloudinary.toSelect("owner.media.thumb") + ","
                        + Cloudinary.toSelect("participants.profile.media.thumb"))
                .setFilterWithActive("owner,participants.profile,poi", true)
                .createJob()
        );
    }

    /* * * *
       EVENTS
       * * * */

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 255 is the request code passed to SelectPoiActivity in onPoiClick; the chosen place id
        // and title go into the draft.
        if (requestCode == 255 && resultCode == Activity.RESULT_OK && data != null) {
            draftVacation.poi = data.getStringExtra("EXTRA_POI");
            draftVacation.poiTitle = data.getStringExtra("EXTRA_POI_TITLE");
            updateViews();
        } else if (requestCode == 224 && resultCode == Activity.RESULT_OK && data != null) {
            // Participant changes go to the draft while editing and otherwise straight onto the
            // saved workout, which is then redrawn without a server call.
            VacationPost v = editing ? draftVacation : savedVacation;
            v.participantsProfiles = Parcels.unwrap(data.getParcelableExtra("EXTRA_PARTICIPANTS"));
            // The id list mirrors the profile list: an empty selection clears it to null,
            // otherwise it is rebuilt in the same order.
            if (Empty.isEmpty(v.participantsProfiles)) {
                v.participants = null;
            } else {
                v.participants = new ArrayList<>(v.participantsProfiles.size());
                for (VacationProfile p : v.participantsProfiles) {
                    v.participants.add(p.profileId);
                }
            }
            updateViews();
        }
    }

    /**
     * Leaves edit mode and keeps the draft; the button is hidden when there is no saved workout,
     * so the card returns to its saved state.
     */
    @OnClick(R.id.online_workout_cancel)
    void onCancelClick() {
        editing = false;
        updateViews();
    }

    @OnClick(R.id.online_workout_chat)
    void onChatClick() {
        // Only a saved workout has participants to chat with.
        if (savedVacation == null) {
            return;
        }
        // Opens a group conversation with every participant, titled with the workout title or the
        // default label.
        ChatActivity.builder(fragment)
                .participants(savedVacation.getAllParticipants())
                .title(savedVacation.getTitleCompat(resources, R.string.meet_for_workout_w))
                .conversationType(ConversationType.GROUP)
                .start();
    }

    @OnClick(R.id.online_workout_create)
    void onCreateClick() {
        // The keyboard is hidden before validation so a failing toast is not covered.
        SystemUtils.hideKeyboard(fragment.getContext(), online_workout_title);
        if (draftVacation == null) {
            return;
        }

        // A draft without id is new: it needs a start date and at least one participant before the
        // create job is sent.
        if (Empty.isEmptyText(draftVacation.id)) {
            if (Empty.isNull(draftVacation.trip_start)) {
                Toast.makeText(fragment.getContext(), R.string.please_fill_date, Toast.LENGTH_SHORT).show();
                return;
            }
            if (Empty.isEmpty(draftVacation.participants)) {
                Toast.makeText(fragment.getContext(), R.string.please_fill_participants, Toast.LENGTH_SHORT).show();
                return;
            }
            jobManager.addJobInBackground(CreateVacationJob.createParams(requestTag)
                    .setPost(draftVacation)
                    .createJob()
            );
        } else {
            // Edit path: the queue is rebuilt from scratch; kicks come first, then invites, then
            // the field patch, and each runs after the previous result arrives.
            jobQueue = new LinkedBlockingQueue<>();
            List<VacationProfile> draftParticipants = draftVacation.participantsProfiles;
            // Example: saved {A, B}, draft {B, C} queues kick A, invite C, then the patch if any
            // field changed.
            List<VacationProfile> savedParticipants = savedVacation.participantsProfiles;
            if (!Empty.isEmpty(savedParticipants)) {
                /* Kick users that were deselected */
                for (VacationProfile p : savedParticipants) {
                    String id = p.profileId;
                    boolean kick = true;
                    for (VacationProfile p2 : draftParticipants) {
                        if (id.equals(p2.profileId)) {
                            kick = false;
                            break;
                        }
                    }
                    if (kick) {
                        jobQueue.add(new VacationActionJob(
                                savedVacation.id,
                                id,
                                VacationProfileStatus.kicked,
                                requestTag)
                        );
                    }
                }
            }

            for (VacationProfile p : draftParticipants) {
                String id = p.profileId;
                // With no saved participants every draft participant is new and gets invited.
                boolean invite = Empty.isEmpty(savedParticipants);
                if (!invite) {
                    boolean isNew = true;
                    for (VacationProfile p2 : savedParticipants) {
                        if (id.equals(p2.profileId)) {
                            isNew = false;
                            break;
                        }
                    }
                    if (isNew) {
                        invite = true;
                    }
                }
                if (invite) {
                    jobQueue.add(new VacationActionJob(
                            savedVacation.id,
                            id,
                            VacationProfileStatus.invited,
                            requestTag)
                    );
                }
            }

            // buildPatchJob may return null, in which case no patch is queued.
            UpdateVacationJob j = UpdateVacationJob.buildPatchJob(savedVacation, draftVacation, requestTag);
            if (j != null) {
                jobQueue.add(j);
            }

            // If nothing was queued the edit is finished at once; otherwise the result handlers
            // continue the chain.
            if (!submitNextJob()) {
                editing = false;
                updateViews();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateVacationEvent(OnCreateVacationEvent ev) {
        if (ev.shouldIgnore(fragment, requestTag)) {
            return;
        }

        // A result without data leaves the card unchanged.
        if (ev.data == null) {
            return;
        }

        savedVacation = new VacationPost((Vacation) ev.data);
        editing = false;
        updateViews();
    }

    @Subscribe
    public void onDeleteVacationEvent(OnDeleteVacationEvent ev) {
        if (ev.shouldIgnoreForActivity(fragment.getActivity(), requestTag)) {
            return;
        }
        savedVacation = null;
        draftVacation = null;
        // Collapsing ensures the card comes back as a closed create form if nothing else is found.
        collapsed = true;

        loadVacations(true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNextVacationByProfileEvent(GetFutureVacationsByProfileEvent ev) {
        if (ev.shouldIgnore(fragment, requestTag)) {
            return;
        }
        VacationPost active = null;
        VacationPost invited = null;
        if (!Empty.isEmpty((Collection) ev.data)) {
            for (VacationPost v : (List<VacationPost>) ev.data) {

                // Ownership wins at once, without looking at participants.
                if (settings.profileId.equals(v.owner)) {
                    active = v;
                    break;
                }

                if (v.references != null && !Empty.isEmpty(v.references.participants)) {
                    for (VacationProfileModel p : v.references.participants) {
                        if (p == null || p.profile == null) {
                            continue;
                        }
                        if (settings.profileId.equals(p.profile.id)) {
                            // Accepted makes the workout active; a pending invitation is only
                            // remembered, and any other status keeps scanning.
                            if (p.isAccepted()) {
                                active = v;
                            } else if (p.isInvited()) {
                                invited = v;
                            }
                            break;
                        }
                    }
                }

                if (active != null || invited != null) {
                    break;
                }
            }
        }
        // An invitation found first is passed to sendInvite, and the card shows an empty create
        // form since active stays null.
        if (invited != null) {
            sendInvite(invited);
        }
        if (active != null) {
            savedVacation = active;
            // Participants see the workout expanded; the owner keeps the current collapsed value.
            if (!settings.profileId.equals(active.owner)) {
                collapsed = false;
            }
            editing = false;
        } else {
            savedVacation = null;
            draftVacation = new VacationPost(settings.profileId);
            editing = true;
            collapsed = true;
        }
        updateViews();
    }

    @OnTextChanged(R.id.online_workout_title)
    void onTitleChanged() {
        if (draftVacation != null) {
            draftVacation.title = online_workout_title.getText().toString();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateVacationEvent(OnUpdateVacationEvent ev) {
        if (ev.shouldIgnore(fragment, requestTag)) {
            return;
        }

        if (ev.data == null) {
            return;
        }

        // The server result replaces the saved workout and ends editing.
        savedVacation = new VacationPost((Vacation) ev.data);
        editing = false;
        updateViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVacationActionEvent(OnVacationActionEvent ev) {
        if (ev.shouldIgnore(fragment, requestTag)) {
            return;
        }

        if (ev.action == VacationProfileStatus.accepted
                || ev.action == VacationProfileStatus.declined
                || ev.action == VacationProfileStatus.left) {

            // These change the user's own membership, so the list is fetched again to find the
            // current workout.
            loadVacations(true);
        } else {
            // Kick and invite results advance the queue; when none is left the draft becomes the
            // saved state locally, which only happens when no patch job was queued.
            if (!submitNextJob()) {
                savedVacation = new VacationPost(draftVacation);
                editing = false;
                updateViews();
            }
        }
    }

    /* * * * *
       HANDLER
       * * * * */

    @OnClick(R.id.online_workout_expand)
    void onWorkoutExpandClick() {
        // Editing toggles the create form, a saved workout opens the popup menu, and otherwise the
        // empty card toggles.
        if (editing) {
            collapsed = !collapsed;
            updateViews();

        } else if (savedVacation != null) {
            showPopupMenu();

        } else {
            collapsed = !collapsed;
            updateViews();
        }
    }

    @OnClick(R.id.online_workout_header)
    void onWorkoutTitleClick() {
        // The owner's header never toggles; for everyone else it expands or collapses the friends
        // row.
        if (savedVacation == null || settings.profileId.equals(savedVacation.owner)) {
            return;
        }
        collapsed = !collapsed;
        updateViews();
    }

    /* * * * * *
       LIFECYCLE
       * * * * * */

    public void startTimeTicks() {
        // Ticks start only in view mode and only once; updateViews also starts them when it shows
        // a future workout.
        if (!timeReceiverRegistered && !editing) {
            timeReceiverRegistered = true;
            registerTimeReceiver();
        }
    }

    /**
     * Stops the countdown refresh and clears the flag so startTimeTicks or updateViews can
     * register again.
     */
    public void stopTimeTicks() {
        if (timeReceiverRegistered) {
            timeReceiverRegistered = false;
            unregisterTimeReceiver();
        }
    }

    /**
     * Undoes the constructor's bus registration and any time receiver; both checks make repeated
     * calls harmless.
     */
    public void release() {
        if (eventBus != null && eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }

        if (timeReceiverRegistered) {
            timeReceiverRegistered = false;
            unregisterTimeReceiver();
        }
    }

    /* * * *
        SnackbarEventProcessor
       * * * */

    private void leaveVacation() {
        // A null profile id in VacationActionJob is used for the current user's own action.
        jobManager.addJobInBackground(new VacationActionJob(savedVacation.id, null, VacationProfileStatus.left, requestTag));
    }

    private void deleteVacation() {
        // Result arrives in onDeleteVacationEvent, which clears the card and reloads.
        jobManager.addJobInBackground(new DeleteVacationJob(savedVacation.id, requestTag));
    }

    @Override
    public void showMessage(String data) { /* Decline invitation */
        // data carries the workout id from the invitation; the declined result triggers a forced
        // reload in onVacationActionEvent.
        jobManager.addJobInBackground(new VacationActionJob(data, null, VacationProfileStatus.declined, requestTag));
    }

    @Override
    public void showError(String data) { /* Accept invitation */
        // Same as showMessage but accepts, after which the forced reload picks the workout up as
        // active.
        jobManager.addJobInBackground(new VacationActionJob(data, null, VacationProfileStatus.accepted, requestTag));

    }

    /**
     * Unforced, so it is skipped while the user is editing.
     */
    public void reloadVacations() {
        loadVacations(false);
    }

    @OnClick(R.id.online_workout_date)
    void onDateClick() {
        // Passes the current start, which may be null, and the present date; the callback writes
        // the result into the draft.
        SublimeOptions.F(fragment.getChildFragmentManager(),
                draftVacation.trip_start,
                new Date(),
                new SublimePickerFragment.SimpleCallback() {
                    @Override
                    public void a(Calendar cal) {
                        // Start and end are set to the same instant, so the workout has no
                        // separate end time.
                        draftVacation.trip_start = cal.getTime();
                        draftVacation.trip_end = draftVacation.trip_start;
                        updateViews();
                    }
                }
        );
    }

    @OnClick(R.id.online_workout_friends)
    void onFriendsClick() {
        // Opens participant selection with the draft's current profiles; the chosen profiles come
        // back through handleActivityResult.
        EditVacationActivity.launch(fragment,
                draftVacation.participantsProfiles,
                draftVacation,
                false
        );
    }

    @OnClick(R.id.online_workout_place)
    void onPoiClick() {
        // Current draft place id and title are passed as the preselection; the result returns with
        // request code 255.
        ProfilePoi poi = new ProfilePoi(draftVacation.poi, draftVacation.poiTitle);
        SelectPoiActivity.launchFromOwner(fragment,
                poi,
                null,
                prefs,
                255,
                false,
                true
        );
    }

    @OnClick(R.id.online_workout_time)
    void onTimeClick() {
        // The callback stores the result the same way as onDateClick, moving trip_end with
        // trip_start.
        SublimeOptions.G(fragment.getChildFragmentManager(),
                draftVacation.trip_start,
                new SublimePickerFragment.SimpleCallback() {
                    @Override
                    public void a(Calendar cal) {
                        draftVacation.trip_start = cal.getTime();
                        draftVacation.trip_end = draftVacation.trip_start;
                        updateViews();
                    }
                }
        );
    }


}
