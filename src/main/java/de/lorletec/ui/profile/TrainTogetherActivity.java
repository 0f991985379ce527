/*
 * Shows one training-partner profile (photo, age, place, tags) with a train-together button, in
 * one of two modes: browsing a paged search-result list or answering a single invitation. In list
 * mode a ListPosition is handed over through SharedStorage under a key from the intent. The left
 * and right arrows move through it, moving right can queue a next-page job, and the results of
 * OnGetProfilesEvent are appended to the same list. The list is written back on state save, home
 * and back. Each profile bound in list mode starts a status query (action 3) that sets the button
 * colour. In invitation mode the buttons send accept or decline (action 2), and the reply closes
 * the screen with the status as its result.
 */
package de.lorletec.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.birbit.android.jobqueue.TagConstraint;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;

import de.lorletec.api.modelnoproguard.profile.Train2gether;
import de.lorletec.common.core.ActivityRequestCodes;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.cache.ListPosition;
import de.lorletec.core.cache.SharedStorage;
import de.lorletec.core.jobs.profile.TrainTogetherJob;
import de.lorletec.core.jobs.profile.event.OnGetProfilesEvent;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.base.BaseJobToolbarActivity;
import de.lorletec.ui.search.SearchResultModel;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.Period;
import org.parceler.Parcels;

public class TrainTogetherActivity extends BaseJobToolbarActivity {

    /**
     * Request code shared by all three launch paths.
     */
    private static final int REQUEST_CODE = 254;
    /**
     * Intent keys. EXTRA_ITEM or EXTRA_SHARED_STORAGE_KEY selects the mode in onCreate, and
     * EXTRA_SOURCE_ID is also put on the result intent.
     */
    private static final String EXTRA_THUMB_SIZE = "EXTRA_THUMB_SIZE";
    private static final String EXTRA_ITEM = "EXTRA_ITEM";
    private static final String EXTRA_AVATAR = "EXTRA_AVATAR";
    private static final String EXTRA_MODE_INVITATION = "EXTRA_MODE_INVITATION";
    private static final String EXTRA_SOURCE_ID = "EXTRA_SOURCE_ID";
    private static final String EXTRA_SHARED_STORAGE_KEY = "EXTRA_SHARED_STORAGE_KEY";

    /**
     * Profile currently shown. Each arrow step replaces it before bindProfile reads it.
     */
    private Profile profile;

    @BindView(R.id.photo)
    ImageView photo;

    @BindView(R.id.username)
    TextView username;

    @BindView(R.id.poi)
    TextView poi;

    @BindView(R.id.tags)
    TextView tags;

    @BindView(R.id.descr)
    TextView descr;

    @BindView(R.id.open_profile)
    MaterialButton open_profile;

    @BindView(R.id.train2gether)
    MaterialButton train2gether;

    @BindView(R.id.photo_root)
    ConstraintLayout photo_root;

    @BindView(R.id.left)
    View left_button;

    @BindView(R.id.right)
    View right_button;

    /**
     * Set only in list mode and null for invitations, in which case updateNavButtons hides both
     * arrows. Its paging state (items, loading, hasMore, currentPage) is shared with the caller
     * through SharedStorage.
     */
    private ListPosition<SearchResultModel> listPosition;
    private boolean invitationMode;
    private String sharedStorageKey;

    @Inject
    SharedStorage sharedStorage;

    /**
     * Loaded in onCreate before the first bindProfile, which applies them to the button text and
     * icons.
     */
    private ColorStateList redTint, greenTint, greyTint;

    /**
     * Size of the list thumbnail. It sets the placeholder size in bindProfile and is used to build
     * models for appended pages; it is null for invitations.
     */
    private ImageSize thumbSize;
    /**
     * Invitation id from startInvitation, returned in the result intent so the caller can tell
     * which invitation was answered.
     */
    private String sourceId;

    /**
     * Stores the list under the key before launching, so onCreate can read it. Returns null and
     * stores nothing when ActivityRequestCodes yields no intent.
     */
    public static ActivityResultLauncher<Intent> launchForResult(
            ActivityResultCaller starter, ImageSize thumbSize,
            SharedStorage sharedStorage, String sharedStorageKey, ListPosition<SearchResultModel> listPosition,
            ActivityResultCallback<ActivityResult> callback) {
        Intent intent = ActivityRequestCodes.createIntent(starter, TrainTogetherActivity.class);
        if (intent == null) {
            return null;
        }

        intent.putExtra(EXTRA_SHARED_STORAGE_KEY, sharedStorageKey)
                .putExtra(EXTRA_THUMB_SIZE, thumbSize);
        sharedStorage.put(sharedStorageKey, listPosition);
        return ActivityRequestCodes.launchForResult(starter, intent, REQUEST_CODE, callback);
    }

    /**
     * Same hand-off as launchForResult, but started from a fragment with REQUEST_CODE.
     */
    public static void start(Fragment fragment, ImageSize thumbSize,
                             SharedStorage sharedStorage, String sharedStorageKey, ListPosition<SearchResultModel> listPosition) {
        Context c = fragment.getContext();
        Intent i = new Intent(c, TrainTogetherActivity.class);
        sharedStorage.put(sharedStorageKey, listPosition);
        i.putExtra(EXTRA_SHARED_STORAGE_KEY, sharedStorageKey);
        i.putExtra(EXTRA_THUMB_SIZE, thumbSize);
        fragment.startActivityForResult(i, REQUEST_CODE);
    }

    /**
     * Passes the profile itself instead of a list, so no arrows appear and the two buttons answer
     * the invitation.
     */
    public static void startInvitation(Fragment fragment, String invitationId, Profile profile) {
        Context c = fragment.getContext();
        Intent i = new Intent(c, TrainTogetherActivity.class);
        i.putExtra(EXTRA_ITEM, Parcels.wrap(profile));
        i.putExtra(EXTRA_SOURCE_ID, invitationId);
        i.putExtra(EXTRA_MODE_INVITATION, true);
        fragment.startActivityForResult(i, REQUEST_CODE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_training_partner;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String avatar = null;
        Intent i = getIntent();
        // An item extra takes precedence over a storage key, so only one mode is ever set up.
        if (i.hasExtra(EXTRA_ITEM)) {
            profile = Parcels.unwrap(i.getParcelableExtra(EXTRA_ITEM));
            avatar = i.getStringExtra(EXTRA_AVATAR);
        } else if (i.hasExtra(EXTRA_SHARED_STORAGE_KEY)) {
            sharedStorageKey = i.getStringExtra(EXTRA_SHARED_STORAGE_KEY);
            // The list must have been put under this key by a launch method. Without it, or
            // without a current entry, there is nothing to show and the screen closes.
            listPosition = (ListPosition<SearchResultModel>) sharedStorage.take(sharedStorageKey);
            if (listPosition == null) {
                finish();
                return;
            }

            SearchResultModel current = listPosition.current();
            if (current == null) {
                finish();
                return;
            }

            avatar = current.imgSrc;
            profile = (Profile) current.source;
        }

        thumbSize = i.getParcelableExtra(EXTRA_THUMB_SIZE);

        // Also catches an intent with neither extra, or a current entry whose source is null.
        if (profile == null) {
            finish();
            return;
        }

        invitationMode = i.getBooleanExtra(EXTRA_MODE_INVITATION, false);
        sourceId = i.getStringExtra(EXTRA_SOURCE_ID);

        redTint = ContextCompat.getColorStateList(this, R.color.red_notification);
        greenTint = ContextCompat.getColorStateList(this, R.color.green);
        greyTint = ContextCompat.getColorStateList(this, R.color.grey_700);

        setupOutlines();
        bindProfile(avatar);
    }

    /**
     * Runs on the UI thread through onGetProfilesEvent. It clears loading so shouldLoadMore can
     * ask again, and it stops paging on an empty or short page. For example, with pageSize 20, 12
     * results are appended and hasMore becomes false. It does nothing once the screen is
     * finishing.
     */
    private void appendResults(List<SearchResultModel> uppendedList) {
        if (isFinishing()) {
            return;
        }
        listPosition.loading = false;
        if (Empty.isEmptyList(uppendedList)) {
            listPosition.hasMore = false;
        } else {
            if (uppendedList.size() < listPosition.pageSize) {
                listPosition.hasMore = false;
            }
            listPosition.items.addAll(uppendedList);
        }
        updateNavButtons();
    }

    @OnClick(R.id.right)
    void onRightClick() {
        // Reachable only when listPosition is set, because updateNavButtons hides this arrow
        // otherwise.
        SearchResultModel next = listPosition.next();
        if (next != null) {
            profile = (Profile) next.source;
            bindProfile(next.imgSrc);

            // The page job is added after bindProfile, whose requestTrainTogether cancels this
            // screen's pending jobs, so the new page request is not among those cancelled.
            if (listPosition.shouldLoadMore()) {
                listPosition.loading = true;
                // currentPage is pre-incremented; e.g. after page 2 the next request asks for page 3.
                addJob(listPosition.params.setPage(++listPosition.currentPage).createJob());
            }
        }
        // Refreshes the arrows again, since loading or the list may have changed after bindProfile
        // did so.
        updateNavButtons();
    }

    @OnClick(R.id.left)
    void onLeftClick() {
        // Backward steps never load pages; bindProfile refreshes the arrows.
        SearchResultModel previous = listPosition.previous();
        if (previous != null) {
            profile = (Profile) previous.source;
            bindProfile(previous.imgSrc);
        }
    }

    @OnClick(R.id.open_profile)
    void onOpenProfileClick() {
        // In invitation mode this button means accept. It is disabled against repeat taps, and the
        // reply arrives as an action 2 event that closes the screen.
        if (invitationMode) {
            open_profile.setEnabled(false);
            jobManager4.addJobInBackground(TrainTogetherJob.newParams(instanceId).setAction(2).setStatus("accept").setKind(profile.getId()).createJob());
        } else {
            BaseProfileActivityNew.startProfileActivity(this, profile, null);
        }
    }

    /**
     * Writes the list, possibly extended and moved, back under its key so the caller sees the new
     * position. Skipped in invitation mode and when no list was received.
     */
    private void saveListPosition() {
        if (!invitationMode && !Empty.isEmpty(sharedStorageKey) && listPosition != null) {
            sharedStorage.put(sharedStorageKey, listPosition);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Also restores the list for a recreated activity, whose onCreate reads the same key
        // again.
        saveListPosition();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            saveListPosition();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        saveListPosition();
    }

    /**
     * Sets every view from profile, so each arrow step fully redraws the screen.
     */
    private void bindProfile(String imgSrc) {
        updateNavButtons();
        // headline
        String name = profile.getUsername();
        String all;
        if (profile.getBirthdate() == null) {
            all = name;
        } else {
            // Whole years between birthdate and now: someone born 30 years and 5 months ago is
            // shown as "name, 30".
            Period years = new Period(profile.getBirthdate().getTime(), new Date().getTime());
            all = name + ", " + years.getYears();
        }
        username.setText(all);

        // The full image fits the screen width less 32dp. A 1080px screen at density 3 asks for
        // 1080 − 96 = 984px.
        int imgWidth = SystemUtils.getContextScreenWidth(this) - SystemUtils.contextDpToPx(this, 32);
        String url = MediaUtils.getCachedContainerUrl(profile.getMedia(), profile.getId(), imgWidth);
        RequestBuilder<Drawable> builder = Glide.with(this).load(url);
        // The list thumbnail, center-cropped at its list size, is shown while the full image
        // loads. Invitations have neither value, so they load without it.
        if (!Empty.isEmpty(imgSrc) && thumbSize != null) {
            RequestBuilder<Drawable> thumbBuilder = Glide.with(this).load(imgSrc).centerCrop();
            builder.thumbnail(thumbBuilder.override(thumbSize.width, thumbSize.height));
        }
        builder.into(photo);

        // pois
        BaseTitleMediaModel pois = profile.getPoi();
        if (pois == null) {
            poi.setVisibility(View.GONE);
        } else {
            poi.setVisibility(View.VISIBLE);
            poi.setText(pois.getTitle());
        }

        // train2gether
        Train2gether t2g = profile.train2gether;
        // Without train-together data, both the tag row and the description row are hidden.
        if (t2g == null) {
            tags.setVisibility(View.GONE);
            descr.setVisibility(View.GONE);
        } else {
            if (Empty.isEmpty(t2g.short_text)) {
                descr.setVisibility(View.GONE);
            } else {
                descr.setVisibility(View.VISIBLE);
                descr.setText(profile.train2gether.short_text);
            }

            // Tags show when at least one of the two lists has entries. Sports running and yoga
            // plus preference mornings give "#running #yoga #mornings"; the space between the two
            // parts is added only when a sports part exists.
            if (Empty.isEmptyList(profile.train2gether.favorite_sports) && Empty.isEmptyList(profile.train2gether.preferences)) {
                tags.setVisibility(View.GONE);
            } else {
                tags.setVisibility(View.VISIBLE);
                String fav = "";
                if (!Empty.isEmptyList(profile.train2gether.favorite_sports)) {
                    fav = "#" + Strings.joinNonEmpty(" #", profile.train2gether.favorite_sports);
                }
                String prf;
                if (!Empty.isEmptyList(profile.train2gether.preferences)) {
                    prf = fav + (Empty.isEmpty(fav) ? "" : " ") + "#" + Strings.joinNonEmpty(" #", profile.train2gether.preferences);
                } else {
                    prf = fav;
                }
                tags.setText(prf);
            }
        }

        // bottom buttons
        if (invitationMode) {
            open_profile.setText(R.string.accept);
            open_profile.setIconResource(R.drawable.exo_ic_check);
            open_profile.setIconTint(greenTint);
            train2gether.setText(R.string.decline);
            train2gether.setIconResource(R.drawable.ic_close);
            train2gether.setEnabled(true);
            train2gether.setBackgroundColor(Color.WHITE);
            train2gether.setIconTint(redTint);
        } else {
            requestTrainTogether();
        }
    }

    @OnClick(R.id.train2gether)
    void onTrain2getherClick() {
        // Disabled and tinted red at once against repeat taps. In list mode, binding a new profile
        // sets the state again through the status query.
        train2gether.setEnabled(false);
        train2gether.setTextColor(redTint);
        train2gether.setIconTint(redTint);
        if (invitationMode) {
            jobManager4.addJobInBackground(TrainTogetherJob.newParams(instanceId).setAction(2).setStatus("decline").setKind(profile.getId()).createJob());
        } else {
            // Action 1 sends a train-together request for this profile, while action 2 with
            // "decline" answers the invitation.
            addJob(TrainTogetherJob.newParams(instanceId).setAction(1).setKind(profile.getId()).createJob());
        }
    }

    /**
     * Arrows follow hasPrevious and hasNext, and both are hidden when there is no list.
     */
    private void updateNavButtons() {
        if (listPosition == null) {
            left_button.setVisibility(View.GONE);
            right_button.setVisibility(View.GONE);
        } else {
            if (listPosition.hasPrevious()) {
                left_button.setVisibility(View.VISIBLE);
            } else {
                left_button.setVisibility(View.GONE);
            }
            if (listPosition.hasNext()) {
                right_button.setVisibility(View.VISIBLE);
            } else {
                right_button.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Called for each profile bound in list mode. The button stays disabled until the action 3
     * event sets its state.
     */
    private void requestTrainTogether() {
        train2gether.setEnabled(false);
        // cancel pending jobs of this screen, then query the current status
        jobManager4.cancelJobsInBackground(null, TagConstraint.ANY, instanceId);
        addJob(TrainTogetherJob.newParams(instanceId).setAction(3).setKind(profile.getId()).createJob());
    }

    private void setupOutlines() {
        // Outline providers exist from API 21, so older devices keep their default outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Lengths in pixels from 2dp; at density 3 they are factor 6, dy 12 and radius 36. The
            // outline reaches factor past both sides, stops dy above the bottom and has alpha 0.6,
            // which shapes the button's shadow.
            int factor = SystemUtils.contextDpToPx(this, 2);
            int dy = factor * 2;
            int radius = factor * 3 * 2;

            open_profile.setOutlineProvider(new ViewOutlineProvider() {

                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(-factor, 0, view.getWidth() + factor, view.getHeight() - dy, radius);
                    outline.setAlpha(0.6f);
                }
            });

            train2gether.setOutlineProvider(new ViewOutlineProvider() {

                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(-factor, 0, view.getWidth() + factor, view.getHeight() - dy, radius);
                    outline.setAlpha(0.6f);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrainTogetherEvent(TrainTogetherJob.TrainTogetherEvent event) {
        // The event is checked against this screen and its instanceId before use.
        if (event.shouldIgnore(this, instanceId)) {
            return;
        }

        // Action 2 answers an invitation. If the result carries a status, its status string
        // becomes the action of the result intent, together with the invitation id. The screen
        // closes either way, and without a status no result is set.
        if (event.action == 2) {
            if (event.data != null && ((TrainTogetherJob.TrainTogetherResult) event.data).status != null) {
                Intent result = new Intent(((TrainTogetherJob.TrainTogetherResult) event.data).status.status);
                result.putExtra(EXTRA_SOURCE_ID, sourceId);
                setResult(RESULT_OK, result);
            }
            finish();
        } else if (event.action == 3) {
            // set button status
            boolean canTrain = false;
            boolean cannotTrain = false;
            if (event.data != null && ((TrainTogetherJob.TrainTogetherResult) event.data).status != null) {
                if (((TrainTogetherJob.TrainTogetherResult) event.data).status.isAccepted()) {
                    canTrain = true;
                } else {
                    cannotTrain = true;
                }
            }

            if (canTrain) {
                train2gether.setTextColor(greenTint);
                train2gether.setIconTint(greenTint);
                train2gether.setEnabled(false);
            } else if (cannotTrain) {
                train2gether.setTextColor(redTint);
                train2gether.setIconTint(redTint);
                train2gether.setEnabled(false);
            } else {
                train2gether.setTextColor(greyTint);
                train2gether.setIconTint(greyTint);
                train2gether.setEnabled(true);
            }
        }
    }

    @Subscribe
    public void onGetProfilesEvent(OnGetProfilesEvent jobEvent) {
        // The event is checked against this screen and its storage key before use.
        if (jobEvent.shouldIgnore(this, sharedStorageKey)) return;
        // Subscribed without a thread mode, so it runs on the posting thread. The models are built
        // there, and only the append moves to the UI thread.
        List<SearchResultModel> items = SearchResultModel.buildListProfile((List<Profile>) jobEvent.data, thumbSize);
        runOnUiThread(() -> appendResults(items));
    }
}
