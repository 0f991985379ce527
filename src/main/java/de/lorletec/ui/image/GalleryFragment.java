/*
 * Holds one gallery item as an Image and turns user actions on it (like, rate, report, share,
 * comments, owner profile) into background jobs or new screens. Every job carries this fragment's
 * requestId. Results arrive as event-bus events, and each handler returns early when
 * handleContextError, given that requestId, says the event should not be handled here. The item
 * comes from the arguments or saved state in onCreate, or is replaced later by setImage, which
 * converts activities and media into an Image and passes it to the IGallerySocialStatus the host
 * has set. Social actions depend on isAuthenticated, which is read once from Prefs in onCreate.
 */
package de.lorletec.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.Lazy;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.db.Settings;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.jobs.activity.DeleteActivityJob;
import de.lorletec.core.jobs.activity.GetActivityJob;
import de.lorletec.core.jobs.activity.ReportJob;
import de.lorletec.core.jobs.activity.event.OnReportPostEvent;
import de.lorletec.core.jobs.media.GetMediaObjectJob;
import de.lorletec.core.jobs.poi.GetPoiByIdJob;
import de.lorletec.core.jobs.profile.GetProfileJob;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.BaseActivity;
import de.lorletec.ui.base.BaseBusFragment;
import de.lorletec.ui.comments.CommentsActivity;
import de.lorletec.ui.dialog.RateDialogFragment;
import de.lorletec.utils.BaseModelUtils;
import de.lorletec.utils.ShareHelper;
import de.sportcenter.R;

import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.parceler.Parcels;

public class GalleryFragment extends BaseBusFragment {
    @Inject
    protected Prefs prefs;
    @Inject
    protected JobManager jobManager;
    /**
     * Gson and Settings are wrapped in Lazy, so each is created only on its first get() call.
     */
    @Inject
    protected Lazy<Gson> gson;
    @Inject
    protected Lazy<Settings> settings;
    protected Image image;
    /**
     * Position of this item in the gallery; it is passed back with every updateSocial call.
     */
    protected int position;
    /**
     * Target width used when loading previews; it stays 0 when the arguments have no SCREEN_WIDTH
     * entry.
     */
    protected int screenWidth;
    protected boolean isAuthenticated;
    protected boolean isAd = false;
    protected boolean socialLoaded = false;
    protected IGallerySocialStatus socialStatus = null;
    /**
     * Random id created once per fragment instance and attached to every job, so the result events
     * can be matched to this fragment.
     */
    protected String requestId = UUID.randomUUID().toString();

    /**
     * Does nothing until an item is set.
     */
    public void openComments(Activity activity) {
        if (image != null) {
            CommentsActivity.start(activity, image.id, image.type);
        }
    }

    public void onLikeClicked() {
        if (isAuthenticated) {
            // The like control is disabled and unfilled while the job runs; it stays that way
            // until a later updateSocial or setLikeState call.
            socialStatus.setLikeState(false, false);
            if (image != null) {
                // The current isLiked flag picks the job: a liked item gets a delete job and an
                // unliked item gets a create job.
                toggleLike(image.isLiked, image.type, image.id);
            }
        } else {
            // Guests are sent to the activity's authentication check only when the host is a
            // BaseActivity; otherwise the tap does nothing.
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).checkAuthenticated();
            }
        }
    }

    public void onRateClicked(FragmentManager fm) {
        if (isAuthenticated) {
            // Rating also disables the like control; showRateDialog restores it when the item was
            // already rated or the dialog returns a rating of 0 or less.
            socialStatus.setLikeState(false, false);
            if (image != null) {
                showRateDialog(image.isRated, image.type, image.id, fm);
            }
        } else {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).checkAuthenticated();
            }
        }
    }

    public void onReportClicked() {
        if (isAuthenticated) {
            // One product flavor reports by mail, with the item serialized to JSON; every other
            // flavor shows the ReportJob dialog.
            if (BaseLorleTecApp.getProductFlavor() == BaseLorleTecApp.ProductFlavor.quizme) {
                if (image != null) {
                    sendReportMail(image);
                }
            } else {
                if (image != null) {
                    boolean isImage = image.type == ObjectType.MEDIA;
                    ReportJob.showReportDialog(getActivity(),
                            image.id,
                            isImage ? 1 : 0, // 1 for a media object, otherwise 0
                            jobManager,
                            requestId);
                }
            }
        } else {
            // Unlike liking and rating, reporting only shows a toast to guests and does not start
            // the authentication check.
            Toast.makeText(getContext(), R.string.this_feature_is_available_for_registered_users, Toast.LENGTH_SHORT).show();
        }
    }

    public void shareImage(ProjectData pd) {
        if (image != null) {
            // The share link is built from the project data plus the item's id and targetId; the
            // description, image url and owner details are then handed to ShareHelper.
            String shareUrl = ShareHelper.buildEventShareUrl(pd, image.id, image.targetId, getResources());
            ShareHelper.shareActivity(null, this, isAuthenticated, null, image.description, shareUrl, image.url, null, image.id, null, image.type, image.ownerName, image.ownerAvatar);
        }
    }

    public void openOwnerProfile() {
        if (image != null) {
            loadOwnerProfile(image.ownerId);
        }
    }

    protected void showRateDialog(boolean isRated, final ObjectType type, final String id, FragmentManager fm) {
        if (isRated) {
            // A rating cannot be changed, so an already rated item only re-enables the like
            // control, filled unless likes are disabled, and shows a toast.
            socialStatus.setLikeState(true, !image.disableLike);
            Toast.makeText(getContext(), R.string.cant_change_rate, Toast.LENGTH_SHORT).show();
        } else {
            RateDialogFragment.show(fm, new RateDialogFragment.OnRateListener() {
                @Override
                public void onRate(float rate) {
                    // A rating above 0 posts a RATE activity, for example 3.5 becomes
                    // RatePostBody(3.5); a rating of 0 or less counts as cancelled and only
                    // restores the like control.
                    if (rate > 0) {
                        jobManager.addJobInBackground(new CreateActivityJob(new ActivityApi.ActivityRequest(type,
                                id,
                                ActivityApiType.RATE,
                                new ActivityApi.RatePostBody(rate)), requestId));
                    } else {
                        socialStatus.setLikeState(true, !image.disableLike);
                    }
                }
            });
        }
    }

    /**
     * Activities and media are wrapped in a new Image; the result is marked as having its social
     * data, so loadImage will not fetch it again, and the listener is updated at once.
     */
    public void setImage(Object image) {
        if (image instanceof Image) {
            this.image = (Image) image;
        } else {
            if (image instanceof UserActivity) {
                this.image = new Image((UserActivity) image);
            } else {
                if (image instanceof Media) {
                    this.image = new Image((Media) image);
                }
            }
        }
        this.image.socialDataLoaded = true;
        notifySocialStatus();
    }

    public boolean notifySocialStatus() {
        // Returns true only when a listener is attached and an item is set, meaning the listener
        // actually received the item.
        if (socialStatus == null) return false;

        if (image != null) {
            socialStatus.updateSocial(image, position);
            return true;
        }
        return false;
    }

    protected void sendReportMail(Object report) {
        Intent i = new Intent(Intent.ACTION_SENDTO);
        i.setData(Uri.parse("mailto:support@reports.example"));
        i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.report_post));
        // The mail body is the whole object serialized by Gson, which the Lazy wrapper creates on
        // its first use.
        i.putExtra(Intent.EXTRA_TEXT, gson.get().toJson(report));
        startActivity(Intent.createChooser(i, getString(R.string.report_post)));
    }

    /**
     * Loads a single media object or activity.
     */
    protected void loadActivity(ObjectType type, String id) {
        // Media objects have their own loader job; every other type is fetched as an activity.
        if (type == ObjectType.MEDIA) {
            jobManager.addJobInBackground(new GetMediaObjectJob(id, requestId));
        } else {
            jobManager.addJobInBackground(new GetActivityJob(new ActivityApi.ActivityRequest(type, id), requestId));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share result is handled only when an image is set; a result of 2 counts as a
        // completed share.
        if (isAuthenticated && image != null && ShareHelper.handleShareResult(getActivity(),
                eventBus,
                requestCode,
                data,
                image.type,
                image.id,
                requestId,
                jobManager) == 2) {

            // A completed share raises the local shareCount and passes it to the listener without
            // reloading the item.
            if (image != null) {
                image.shareCount++;
                socialStatus.updateSocial(image, position);
            }
        }
        // Request code 225 with result data reloads the current item through loadActivity.
        if (requestCode == 225 && data != null) {
            if (image != null) {
                loadActivity(image.type, image.id);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAuthenticated = prefs.isAuthenticated();

        // Arguments take precedence; the saved state is read only when the fragment has no
        // arguments.
        Bundle bundle = null;
        if (getArguments() != null) {
            bundle = getArguments();
        } else if (savedInstanceState != null) {
            bundle = savedInstanceState;
        }

        if (bundle != null) {
            this.image = Parcels.unwrap(bundle.getParcelable("IMAGE"));
            // Missing keys leave position and screenWidth at 0 and isAd at false.
            this.position = bundle.getInt("position");
            this.screenWidth = bundle.getInt("SCREEN_WIDTH");
            this.isAd = bundle.getBoolean("IS_AD", false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReportPostEvent(OnReportPostEvent event) {
        // Events consumed by handleContextError stop here; any other event shows a confirmation
        // toast.
        if (event.handleContextError(getContext(), requestId)) return;

        Toast.makeText(getContext(), getString(R.string.report_send), Toast.LENGTH_SHORT).show();
    }

    protected void toggleLike(boolean isLiked, ObjectType type, String id) {
        if (isLiked) {
            jobManager.addJobInBackground(new DeleteActivityJob(new ActivityApi.ActivityRequest(type,
                    id, ActivityApiType.LIKE), requestId));
        } else {
            jobManager.addJobInBackground(new CreateActivityJob(new ActivityApi.ActivityRequest(type,
                    id, ActivityApiType.LIKE),
                    requestId));
        }
    }

    protected void loadOwnerProfile(String ownerId) {
        // An empty owner id sends no profile request.
        if (!Empty.isEmpty(ownerId)) {
            jobManager.addJobInBackground(GetProfileJob.createParams(requestId).setKind(ownerId).createJob());
        }
    }

    public void loadPoi(String postId) {
        // only ids that belong to a POI are loaded
        if (BaseModelUtils.ModelIdPrefixEnum.mapId(postId) == BaseModelUtils.ModelIdPrefixEnum.POI) {
            jobManager.addJobInBackground(new GetPoiByIdJob(postId, requestId));
        }
    }

    public Image getImage() {
        return image;
    }

    public boolean isAd() {
        return isAd;
    }

    public void setSocialLoaded(boolean socialLoaded) {
        this.socialLoaded = socialLoaded;
    }

    public void setSocialStatus(IGallerySocialStatus socialStatus) {
        // Listener that receives item updates and the like-control state.
        this.socialStatus = socialStatus;
    }
}
