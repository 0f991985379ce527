/*
 * Keeps one editable participant list that is the upper adapter's data and is returned to the
 * caller as EXTRA_PARTICIPANTS when done is pressed. The lower list pages through the profiles the
 * user follows: tapping one adds it, and deleting an upper row removes it. An empty vacationId
 * means a draft, where every change is local and immediate. Otherwise a VacationActionJob runs,
 * and the list changes only when its OnVacationActionEvent reports the invite or kick. Every job
 * carries requestId, and handlers skip events that handleEvent claims.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import de.lorletec.api.modelnoproguard.profile.VacationProfileStatus;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.Configuration;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.profile.GetFollowingProfilesJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.jobs.vacations.GetVacationByIdJob;
import de.lorletec.core.jobs.vacations.OnGetVacationEvent;
import de.lorletec.core.jobs.vacations.OnVacationActionEvent;
import de.lorletec.core.jobs.vacations.VacationActionJob;
import de.lorletec.core.model.vacation.VacationPost;
import de.lorletec.core.model.vacation.VacationProfile;
import de.lorletec.ui.base.BaseJobActivity;
import de.lorletec.ui.profile.adapters.VacationProfilesListAdapter;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

/**
 * Picks who goes along on a trip or an online workout: the chosen participants on top, the
 * profiles the user follows below. On a saved trip a pick sends the invitation (and a removal
 * kicks the participant) at once; on a draft the choice is only handed back to the caller.
 */
public class EditVacationActivity extends BaseJobActivity {

    /**
     * Request code passed to startActivityForResult in launch; the caller matches it to read the
     * result.
     */
    public static final int REQUEST_CODE = 224;
    /**
     * Number of followed profiles requested per candidates page.
     */
    private static final int PAGE_SIZE = 50;

    @Inject
    ProfileApi profileApi;
    @Inject
    Configuration configuration;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.participants)
    RecyclerView participantsList;
    @BindView(R.id.main_list)
    RecyclerView candidatesList;

    /**
     * Null or empty for a draft, which turns every add and remove into a local-only change.
     */
    private String vacationId;
    private boolean allDeletable;
    /**
     * The screen's own copy, also handed to participantsAdapter; it is changed in place, and the
     * adapter is notified after each change.
     */
    private ArrayList<VacationProfile> participants;
    private VacationProfilesListAdapter participantsAdapter;
    private VacationProfilesListAdapter candidatesAdapter;
    private RecyclerWrapper<VacationProfile, VacationProfilesListAdapter.VacationProfilesViewHolder> candidatesWrapper;

    /**
     * @param allDeletable whether every participant may be removed, not only the ones added here
     */
    public static void launch(Fragment fragment, List<VacationProfile> participants, VacationPost vacation, boolean allDeletable) {
        Intent i = new Intent(fragment.getContext(), EditVacationActivity.class);
        // The caller's list is copied into a new ArrayList, and null becomes an empty list, so the
        // extra is always present.
        i.putExtra("EXTRA_PARTICIPANTS", Parcels.wrap(participants == null ? new ArrayList<VacationProfile>() : new ArrayList<>(participants)));
        // A null vacation sends a null id, which opens the screen in draft mode.
        i.putExtra("EXTRA_VACATION_ID", vacation != null ? vacation.id : null);
        i.putExtra("EXTRA_ALL_DELETABLE", allDeletable);
        fragment.startActivityForResult(i, REQUEST_CODE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_vacation;
    }

    @Override
    protected void onViewsBound() {
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.interested_in_mm);
        }
        configuration.applyToolbarTint(this, toolbar);

        Intent intent = getIntent();
        vacationId = intent.getStringExtra("EXTRA_VACATION_ID");
        allDeletable = intent.getBooleanExtra("EXTRA_ALL_DELETABLE", false);
        List<VacationProfile> given = Parcels.unwrap(intent.getParcelableExtra("EXTRA_PARTICIPANTS"));
        // Copies the unwrapped list again, so later edits stay in this activity's own list.
        participants = given == null ? new ArrayList<>() : new ArrayList<>(given);

        participantsAdapter = new VacationProfilesListAdapter(this, false, allDeletable, participants);
        participantsAdapter.currentProfileId = prefs.getProfileId();
        participantsAdapter.participantDeletedListener = this::onParticipantDeleted;
        new RecyclerWrapper<>(participantsList, participantsAdapter, false, false);
        participantsAdapter.setItems(participants);

        candidatesAdapter = new VacationProfilesListAdapter(this, true, false, false);
        candidatesAdapter.currentProfileId = prefs.getProfileId();
        candidatesWrapper = new RecyclerWrapper<>(candidatesList, candidatesAdapter, true);
        candidatesWrapper.setOnItemClickListener((profile, position, view, holder) -> onCandidateClick(profile));
        candidatesWrapper.addScrollListener(this::loadCandidates);

        // For a saved trip the participants are reloaded from the server, replacing the ones
        // passed in; page 1 of the candidates loads in either case.
        if (!Empty.isEmpty(vacationId)) {
            enqueueJob(new GetVacationByIdJob(vacationId, requestId), true);
        }
        loadCandidates(1);
    }

    private void loadCandidates(int page) {
        // The wrapper decides whether this page should be fetched; when it refuses, no request is
        // sent.
        if (!candidatesWrapper.updatePage(page)) {
            return;
        }
        // Only the first page passes true as enqueueJob's second argument; later pages pass false.
        enqueueJob(new GetFollowingProfilesJob(new ProfileApi.ProfilesRequest(prefs.getProfileId(), page, PAGE_SIZE), requestId), page == 1);
    }

    /**
     * Linear search by profileId; returns -1 when no participant matches.
     */
    private int indexOfParticipant(String profileId) {
        for (int i = 0; i < participants.size(); i++) {
            if (participants.get(i).profileId.equals(profileId)) {
                return i;
            }
        }
        return -1;
    }

    private void onCandidateClick(VacationProfile profile) {
        // A null profile, or one already listed, is ignored, so a repeated tap never adds a
        // duplicate.
        if (profile == null || indexOfParticipant(profile.profileId) >= 0) {
            return;
        }
        // On a draft the profile is added at once as not_invited. On a saved trip an invite is
        // sent, and the row appears only in onVacationActionEvent.
        if (Empty.isEmpty(vacationId)) {
            addParticipant(profile, VacationProfileStatus.not_invited);
        } else {
            enqueueJob(new VacationActionJob(vacationId, profile.profileId, profile.username, VacationProfileStatus.invited, requestId), true);
        }
    }

    private void addParticipant(VacationProfile profile, VacationProfileStatus status) {
        // A new object is built from the candidate's id, name and avatar, so that status,
        // vacationId and newUser can be set without touching the candidate row.
        VacationProfile p = new VacationProfile(profile.profileId, profile.username, profile.avatarUrl);
        p.vacationId = vacationId;
        p.status = status;
        // Marks rows added on this screen; onParticipantDeleted uses it to drop an uninvited
        // addition without a server call.
        p.newUser = true;
        participants.add(p);
        participantsAdapter.categorizeProfiles(participants);
        // The row was appended, so the last position is the one notified.
        participantsAdapter.notifyItemInserted(participants.size() - 1);
    }

    private void onParticipantDeleted(VacationProfile profile, int position) {
        // Reads as draft OR (added here AND still not_invited). For example, an invited
        // participant on a saved trip is kicked through the server, while any row on a draft is
        // simply dropped.
        if (Empty.isEmpty(vacationId) || profile.newUser && profile.status == VacationProfileStatus.not_invited) {
            removeParticipant(profile.profileId);
        } else {
            enqueueJob(new VacationActionJob(vacationId, profile.profileId, profile.username, VacationProfileStatus.kicked, requestId), true);
        }
    }

    /**
     * Does nothing when the id is absent, for example when a kick is reported for a row already
     * removed.
     */
    private void removeParticipant(String profileId) {
        int i = indexOfParticipant(profileId);
        if (i >= 0) {
            participants.remove(i);
            participantsAdapter.categorizeProfiles(participants);
            participantsAdapter.notifyItemRemoved(i);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns the current list as the result; leaving any other way sets no result here.
        if (item.getItemId() == R.id.done) {
            Intent data = new Intent();
            data.putExtra("EXTRA_PARTICIPANTS", Parcels.wrap(participants));
            setResult(Activity.RESULT_OK, data);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetVacationEvent(OnGetVacationEvent event) {
        // Progress is hidden before the checks, so it also ends for failed or foreign events.
        hideProgress();
        if (handleEvent(event, requestId) || event.data == null) {
            return;
        }
        List<VacationProfile> loaded = event.data.getParticipants();
        // Replaces the whole list with the server's participants; a null participant list leaves
        // it empty.
        participants.clear();
        if (loaded != null) {
            participants.addAll(loaded);
        }
        participantsAdapter.categorizeProfiles(participants);
        participantsAdapter.setItems(participants);
        participantsAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProfilesEvent(OnGetProfilesEvent event) {
        hideProgress();
        if (handleEvent(event, requestId)) {
            return;
        }
        // Candidates are converted with the current vacationId and handed over with their page
        // number and PAGE_SIZE.
        candidatesWrapper.setItemsWithPageSize(VacationProfile.fromList(event.data, vacationId), event.page, PAGE_SIZE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVacationActionEvent(OnVacationActionEvent event) {
        hideProgress();
        if (handleEvent(event, requestId)) {
            return;
        }
        if (event.action == VacationProfileStatus.invited) {
            // The participant is built from the candidate row with that id; if the candidates
            // adapter no longer holds it, nothing is added.
            VacationProfile p = candidatesAdapter.findProfile(event.profileId);
            if (p != null) {
                addParticipant(p, VacationProfileStatus.invited);
            }
        } else if (event.action == VacationProfileStatus.kicked) {
            // A kick removes the row by id; any other action changes nothing.
            removeParticipant(event.profileId);
        }
    }
}
