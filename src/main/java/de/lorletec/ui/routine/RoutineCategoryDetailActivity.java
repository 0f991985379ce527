/*
 * Shows one routine category's detail screen for a user's routine profile: header image, title,
 * duration, progress, start date, an active/inactive toggle, a horizontal list of the user's other
 * category profiles and the category's scheduled posts. It can open from a wrapped RoutineProfile
 * extra or from a Message whose messageId is a category id. In that second case the profile stays
 * null until the category detail job answers. Background jobs go through jobManager4 tagged with
 * instanceId, and their results come back as EventBus events on the main thread. Those handlers
 * replace routineProfile and routineCategory and redraw the views from them.
 */
package de.lorletec.ui.routine;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import de.lorletec.api.modelnoproguard.routine.RoutineCategory;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.api.modelnoproguard.routine.RoutineSchedule;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.recyclerView.RecyclerWrapper;
import de.lorletec.core.jobs.routines.EditRoutineJob;
import de.lorletec.core.jobs.routines.GetRoutineCatDetailJob;
import de.lorletec.core.jobs.routines.GetRoutineProfilesJob;
import de.lorletec.core.jobs.routines.GetRoutinesJob;
import de.lorletec.ui.base.BaseJobToolbarActivity;
import de.lorletec.ui.routine.adapters.RoutinesCategoryAdapter;
import de.lorletec.ui.routine.adapters.RoutinesPostAdapter;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.RecyclerWrapperApi;
import de.belrivio.model.Message;
import de.sportcenter.R;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class RoutineCategoryDetailActivity extends BaseJobToolbarActivity {

    @BindView(R.id.duration)
    TextView duration;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.progress_value)
    TextView progress_value;
    @BindView(R.id.progress)
    LinearProgressIndicator progress;
    @BindView(R.id.start_title)
    TextView start_title;
    @BindView(R.id.activ)
    MaterialButton activ;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.toolbar_subtitle)
    TextView toolbar_subtitle;
    @BindView(R.id.header)
    ImageView header;
    @BindView(R.id.posts_list)
    RecyclerView posts_list;
    @BindView(R.id.posts_progress)
    ProgressBar posts_progress;
    @BindView(R.id.categories)
    RecyclerView categories_rv;

    /**
     * Profile currently on screen; replaced on category switches and job results, and null only
     * while waiting on the notification path.
     */
    private RoutineProfile routineProfile;
    private RoutineCategory routineCategory;
    /**
     * Category id from a notification, kept until the detail result picks the matching profile,
     * then reset to null.
     */
    private String pendingCategoryId;
    private RecyclerWrapperApi<RoutineSchedule, RoutinesPostAdapter.ViewHolder> postsWrapper;
    private RoutinesPostAdapter postsAdapter;

    private RecyclerWrapperApi<RoutineProfile, RoutinesCategoryAdapter.ViewHolder> categoriesWrapper;
    private RoutinesCategoryAdapter categoriesAdapter;

    /**
     * Passes the profile as a Parceler-wrapped extra and starts for result with request code 250
     * so the calling fragment gets the result.
     */
    public static void start(Fragment fragment, RoutineProfile routineProfile) {
        Intent intent = new Intent(fragment.getContext(), RoutineCategoryDetailActivity.class);
        intent.putExtra("EXTRA_ROUTINE_PROFILE", Parcels.wrap(routineProfile));
        fragment.startActivityForResult(intent, 250);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // A target-id extra takes priority over a profile extra; either a missing message id or a
        // missing profile closes the screen at once.
        if (intent.hasExtra("EXTRA_TARGET_ID")) {
            Message message = intent.getParcelableExtra("EXTRA_TARGET_ID");
            if (message == null || Empty.isEmpty(message.messageId)) {
                finish();
            } else {
                pendingCategoryId = message.messageId;
                loadCategoryDetail(pendingCategoryId);
            }
        } else {
            routineProfile = Parcels.unwrap(intent.getParcelableExtra("EXTRA_ROUTINE_PROFILE"));
            if (routineProfile == null) {
                finish();
            } else {
                // showCategory must run first because it sets routineCategory, whose id the detail
                // request below needs.
                showCategory();
                loadCategoryDetail(routineCategory.id);
            }
        }
    }

    @Override
    protected void onViewsBound() {
        super.onViewsBound();
        if (settings.configuration.isDebugEnabled()) {
            settings.configuration.configure(this, progress);
        }
    }

    /**
     * Reads the category from routineProfile, so callers must set routineProfile first; it also
     * refreshes the button, progress and header.
     */
    private void showCategory() {
        routineCategory = routineProfile.getCategory();
        updateActiveButton();
        showProgress();
        if (Empty.isEmpty(routineCategory.desc)) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(routineCategory.desc);
        }

        toolbar_title.setText(routineCategory.title);
        toolbar_subtitle.setText(routineCategory.sub_title);
        if (routineProfile.created != null) {
            // The bold tags are rendered by Html.fromHtml so only the date is bold after the
            // starts_at text.
            String date = "<b>" + DateUtils.formatShortDate(routineProfile.created) + "</b>";
            start_title.setText(Html.fromHtml(getString(R.string.starts_at) + " " + date));
            start_title.setVisibility(View.VISIBLE);
        } else {
            start_title.setVisibility(View.GONE);
        }

        loadHeaderImage();
    }

    private void updateActiveButton() {
        if (routineProfile.isActive()) {
            activ.setText(R.string.active);
            activ.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.green));
        } else {
            activ.setText(R.string.inactive);
            activ.setBackgroundTintList(ColorStateList.valueOf(Color.LTGRAY));
        }
    }

    /**
     * The comma-separated field paths go through setSortField, the request is limited to active
     * categories and asks for page 0; the answer arrives in onGetRoutineCatDetailJobEvent.
     */
    private void loadCategoryDetail(String category) {
        jobManager4.addJobInBackground(GetRoutineCatDetailJob.createParams(instanceId)
                .setCategory(category)
                .setSortField("created," +
                        "routine_category.media," +
                        "routine_category.title," +
                        "routine_category.sub_title," +
                        "routine_category.desc," +
                        "routine_category.duration," +
                        "schedule," +
                        "status," +
                        "progress"
                )
                .setFilterWithActive("routine_category", true)
                .setPage(0).createJob());
    }

    protected void loadHeaderImage() {
        String url = routineCategory.getHeaderUrl();
        // No header URL falls back to the empty-photo drawable and skips Glide.
        if (Empty.isEmpty(url)) {
            header.setImageResource(R.drawable.ic_photo_empty);
            return;
        }

        // Loads into a custom target, not the view directly, so the result can be wrapped with an
        // overlay; clear and failure callbacks leave the view as it is.
        Glide.with(this).load(url).downsample(DownsampleStrategy.CENTER_OUTSIDE).into(new CustomViewTarget<ImageView, Drawable>(header) {

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // Darken the header image with a translucent overlay
                Drawable overlay = ContextCompat.getDrawable(RoutineCategoryDetailActivity.this, R.color.transparent_black_20);
                // Layer order matters: the overlay is drawn over the image.
                Drawable[] layers = {resource, overlay};
                LayerDrawable layerDrawable = new LayerDrawable(layers);
                header.setImageDrawable(layerDrawable);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }
        });
    }

    /**
     * For example, duration 6 and progress 42.57 give "6 " plus the plural weeks string, the text
     * "42.6%" and a bar value of 42, since the cast drops the fraction.
     */
    private void showProgress() {
        duration.setText(String.format(Locale.ROOT, "%d %s",
                routineCategory.duration, getResources().getQuantityString(R.plurals.weeks_plurals, routineCategory.duration)));
        progress_value.setText(String.format(Locale.ROOT, "%.1f%%", routineProfile.progress));
        progress.setProgress((int) routineProfile.progress);
    }

    @OnClick(R.id.activ)
    void onActivateClick() {
        // Null only on the notification path before the detail result, when there is no profile to
        // toggle.
        if (routineProfile == null) {
            return;
        }
        // Requests the opposite of the current state; the button only changes when
        // onEditRoutinesJobEvent gets the server's profile.
        jobManager4.addJobInBackground(EditRoutineJob.createParams(instanceId)
                .setActive(!routineProfile.isActive()).setKind(routineProfile.id).createJob());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEditRoutinesJobEvent(EditRoutineJob.EditRoutineJobEvent event) {
        // handleContextError returning true means this event is not for this screen or has failed,
        // so nothing is changed.
        if (event.handleContextError(this, instanceId)) {
            return;
        }
        if (event.data != null) {
            // Adopts the server copy, then updates the matching entry in the category list so both
            // show the same state.
            routineProfile = event.data;
            if (categoriesAdapter != null) {
                categoriesAdapter.updateProfileStatus(event.data);
            }
            updateActiveButton();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutineProfilesJobEvent(GetRoutineProfilesJob.GetRoutineProfilesJobEvent event) {
        if (event.handleContextError(this, instanceId)) {
            return;
        }
        if (Empty.isEmptyCollection(event.data)) {
            return;
        }
        // Only the first profile's progress is copied; the rest of the current profile stays as it
        // is.
        RoutineProfile up = event.data.get(0);
        routineProfile.progress = up.progress;
        showProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for request code 251 that carry a done flag are handled; an
        // empty routine id ends it.
        if (requestCode == 251 && resultCode == RESULT_OK) {
            if (data != null && data.hasExtra("EXTRA_ROUTINE_IS_DONE")) {
                String updated_routine = data.getStringExtra("EXTRA_ROUTINE");
                if (Empty.isEmpty(updated_routine)) {
                    return;
                }
                boolean isDone = data.getBooleanExtra("EXTRA_ROUTINE_IS_DONE", false);

                postsAdapter.setRoutineDone(updated_routine, isDone);
                if (isDone) {
                    // A routine marked done changes overall progress, so the profile is fetched
                    // again, limited to one item; marking undone updates only the list row.
                    jobManager4.addJobInBackground(GetRoutineProfilesJob.createParams(instanceId)
                            .setKind(routineProfile.id)
                            .setSortField("progress,schedule.is_done")
                            .setLimit(1)
                            .setPage(1)
                            .createJob());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutineCatDetailJobEvent(GetRoutineCatDetailJob.GetRoutineCatDetailJobEvent event) {
        if (event.handleContextError(this, instanceId)) {
            posts_progress.setVisibility(View.GONE);
            return;
        }
        // With no profiles there is nothing to show, so the screen closes.
        if (event.data == null || Empty.isEmptyCollection(event.data.profiles)) {
            finish();
            return;
        }

        // Opened from a notification: select the profile of the target category
        if (pendingCategoryId != null) {
            for (int i = 0; i < event.data.profiles.size(); i++) {
                RoutineProfile p = event.data.profiles.get(i);
                // Picks the profile whose category matches the notification target, which also
                // sets routineProfile and draws the header.
                if (p.routine_category.equals(pendingCategoryId)) {
                    setupCategoryList(event.data, p, i);
                    showCategory();
                    break;
                }
            }
            pendingCategoryId = null;
            // No matching profile leaves routineProfile null, so the screen closes instead of
            // failing on the lookup below.
            if (routineProfile == null) {
                finish();
                return;
            }
        }
        // Finds the current profile by id in the fresh list to build the category strip with it
        // selected and to take the server's copy.
        for (int i = 0; i < event.data.profiles.size(); i++) {
            RoutineProfile p = event.data.profiles.get(i);
            if (Compare.equalsOrBothEmpty(p.id, routineProfile.id)) {
                setupCategoryList(event.data, p, i);
                break;
            }
        }

        updateActiveButton();
        showProgress();
        posts_progress.setVisibility(View.GONE);

        // The posts adapter and wrapper are created here, so onActivityResult and
        // onGetRoutinesJobEvent depend on this event having arrived.
        postsAdapter = new RoutinesPostAdapter(this, routineProfile, event.data.routines);
        postsWrapper = new RecyclerWrapperApi<>(posts_list, postsAdapter);
        postsWrapper.disableItemAnimator();
        postsWrapper.setOnItemClickListener(this::openPost);
    }

    /**
     * Sets the current profile and category from p, then rebuilds the category strip with position
     * pos selected.
     */
    private void setupCategoryList(GetRoutineCatDetailJob.GetRoutineProfile item, RoutineProfile p, int pos) {
        routineProfile = p;
        routineCategory = p.getCategory();

        categoriesAdapter = new RoutinesCategoryAdapter(item.profiles, pos);
        categoriesWrapper = new RecyclerWrapperApi<>(categories_rv, categoriesAdapter,
                false, false
        );

        categoriesWrapper.disableItemAnimator();
        categoriesWrapper.setOnItemClickListener(new RecyclerWrapper.OnRecyclerItemClickListener<RoutineProfile>() {
            @Override
            public void onItemClick(RoutineProfile profile, int pos, View view, RecyclerView.ViewHolder holder) {
                // Tapping the already shown profile does nothing, which avoids a needless reload.
                if (routineProfile.id.equals(profile.id)) {
                    return;
                }

                routineProfile = profile;
                RoutineCategoryDetailActivity.this.showCategory();

                posts_progress.setVisibility(View.VISIBLE);
                // Only the posts are fetched again for the new category; onGetRoutinesJobEvent
                // hides the spinner and fills the list.
                jobManager4.addJobInBackground(GetRoutinesJob.createParams(instanceId)
                        .setKind(routineProfile.getCategory().id)
                        .createJob());
            }
        });

        // Scrolls to the item before the selected one so it sits near the start with a neighbour
        // visible, for example pos 3 scrolls to 2; pos 0 is skipped to avoid -1.
        if (pos > 0) {
            categories_rv.scrollToPosition(pos - 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetRoutinesJobEvent(GetRoutinesJob.GetRoutinesJobEvent event) {
        if (event.handleContextError(this, instanceId)) {
            posts_progress.setVisibility(View.GONE);
            return;
        }

        posts_progress.setVisibility(View.GONE);
        // An empty result clears the list; otherwise the schedules are replaced for the current
        // profile.
        if (Empty.isEmptyCollection(event.data)) {
            postsAdapter.clearAll();
        } else {
            postsAdapter.updateSchedules(routineProfile, event.data, true);
        }
    }

    private void openPost(RoutineSchedule post, int pos, View view, RecyclerView.ViewHolder holder) {
        RoutinePostDetailActivity.startWithSchedule(this, post);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_routine_category_detail;
    }
}
