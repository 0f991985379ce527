/*
 * Applies like, rate, share and comment actions on user activities. Each toggle enqueues a create
 * or delete activity job on the injected JobManager, updates the model's local state without
 * waiting for the job, and then calls the optional completion callback. Rating goes through a
 * dialog and commits only a positive value. Sharing builds a title from the user activity item
 * model and hands it to ShareHelper.
 */
package de.lorletec.utils;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.birbit.android.jobqueue.JobManager;

import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.dialog.RateDialogFragment;

import java.util.UUID;

import javax.inject.Inject;

public class SocialActionsManager {

    public interface OnSocialActionComplete {
        void onComplete();
    }

    private final JobManager jobManager;
    private final UserActivityUtils userActivityUtils;
    private String sessionId;

    @Inject
    public SocialActionsManager(JobManager jobManager, UserActivityUtils userActivityUtils) {
        this.jobManager = jobManager;
        this.userActivityUtils = userActivityUtils;
        this.sessionId = UUID.randomUUID().toString();
    }

    public void toggleLike(String objectId, BaseModel object, String targetId, OnSocialActionComplete complete) {

        // The current liked flag picks delete or create, so the job must be queued before the flag
        // flips.
        if (object.isLiked()) {
            jobManager.addJobInBackground(new DeleteActivityJob(new ActivityApi.ActivityRequest(ObjectType.ACTIVITY, objectId, ActivityApiType.LIKE), targetId));
        } else {
            jobManager.addJobInBackground(new CreateActivityJob(new ActivityApi.ActivityRequest(ObjectType.ACTIVITY, objectId, ActivityApiType.LIKE), targetId));
        }

        // The count uses the old flag, so it must run before setLiked. A liked model with 5 likes
        // becomes unliked with 4, and an unliked one with 5 becomes liked with 6.
        object.setLikeCount(object.isLiked() ? object.getLikeCount() - 1 : object.getLikeCount() + 1);
        object.setLiked(!object.isLiked());

        if(complete != null) {
            complete.onComplete();
        }
    }

    public void toggleRate(FragmentManager fm, final View view, String objectId, final BaseModel object, String targetId, OnSocialActionComplete complete) {
        // Unrating applies at once; rating waits for the dialog.
        if (object.isRated()) {
            jobManager.addJobInBackground(new DeleteActivityJob(ObjectType.ACTIVITY, objectId, ActivityApiType.RATE, targetId));

            object.setRated(false);
            if(complete != null) {
                complete.onComplete();
            }
        } else {
            // The view stays unclickable while the dialog is pending and is re-enabled in onRate,
            // whatever the rating.
            view.setClickable(false);
            RateDialogFragment.show(fm,
                    new RateDialogFragment.OnRateListener() {
                        @Override
                        public void onRate(float rating) {
                            // A rating of 0 or less queues nothing, leaves the rated flag
                            // unchanged and skips the callback.
                            if (rating > 0) {
                                jobManager.addJobInBackground(new CreateActivityJob(new ActivityApi.ActivityRequest(ObjectType.ACTIVITY, objectId, ActivityApiType.RATE, new ActivityApi.RatePostBody(rating)), targetId));

                                object.setRated(true);
                                if(complete != null) {
                                    complete.onComplete();
                                }
                            }
                            view.setClickable(true);
                        }
                    });
        }
    }

    public void shareUserActivity(Activity context, ProjectData pd, UserActivity object, Boolean isAlmostGPlay) {
        UserActivityUtils.UserActivityItemModel item = userActivityUtils.buildItemModel(object, false);

        // The title is the user name, action text and item title joined by spaces, plus ": " and
        // the body. When the body is null the subtitle is used instead, and with neither nothing
        // is added. For example, a null body with a subtitle gives user action title: subtitle.
        String shareTitle = item.userName + " " + item.actionText + " " + item.title + (item.body != null ? ": " + item.body : item.subtitle != null ? ": " + item.subtitle : "");
        String textExtra = item.body;
        String shareToFbURL = ShareHelper.buildActivityShareUrl(pd, object, context.getResources());

        // isAlmostGPlay selects the custom share path. The activity share url goes in as fullText,
        // so it follows the body text in the share message.
        ShareHelper.shareActivity(context, null, isAlmostGPlay,
                shareTitle,
                textExtra,
                shareToFbURL,
                null,
                object, object.getId(),
                object.getSafeMedia(),
                ObjectType.ACTIVITY,
                null, null);
    }

    public void openComments(Activity a, String defaultId) {
        CommentsActivity.start(a, defaultId, ObjectType.ACTIVITY);
    }
}
