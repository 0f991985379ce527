/*
 * Builds and launches share intents. shareContent composes an ACTION_SEND text intent, optionally
 * downloads an image through Glide and attaches it as a cached file, then startShareChooser wraps
 * it in a chooser. When custom sharing is enabled, startShareIntents adds an in-app timeline post
 * intent and a Facebook intent as initial chooser entries. Every chooser launch uses request code
 * 213, which handleShareResult matches to either start a post or enqueue a share activity job.
 * Other helpers build the share text and per-object web urls from ProjectData routes, falling back
 * to the web_url resource.
 */
package de.lorletec.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.res.Resources;
import android.os.Parcelable;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.birbit.android.jobqueue.JobManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.BuildConfig;
import de.lorletec.api.enums.ActivityApiType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.FileUtils;
import de.lorletec.common.utils.SystemUtils;
import de.lorletec.core.db.model.ProjectData;
import de.lorletec.core.glide.SimpleRequestListener;
import de.lorletec.core.jobs.activity.CreateActivityJob;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.store.Prefs;
import de.lorletec.ui.base.ShareOnFacebookActivity;
import de.lorletec.ui.woym.WOYMActivity;
import de.lorletec.ui.woym.model.WOYM;
import de.sportcenter.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.parceler.Parcels;

import timber.log.Timber;

public class ShareHelper {

    /**
     * Switches the post to share mode and wraps it in a labeled intent for WOYMActivity, so it
     * appears as a timeline entry in the chooser. The post travels as a Parcels-wrapped
     * EXTRA_WOYM, which handleShareResult later unwraps.
     */
    private static Intent createWoymIntent(final Context context, WOYM woym) {
        woym.shareMode = true;

        final Intent intent = new Intent(context, WOYMActivity.class);
        intent.setType("text/plain");
        intent.putExtra("EXTRA_WOYM", Parcels.wrap(woym));

        return new LabeledIntent(intent, "de.sportcenter", context.getString(R.string.share_on_timeline), R.mipmap.ic_launcher);
    }

    /**
     * Chooses the EXTRA_URL value. For poster objects or an empty shareUrl, fullText wins if it is
     * non-empty, otherwise shareUrl is used. In every other case shareUrl is used, so with
     * usePoster false and shareUrl set, fullText is ignored.
     */
    private static Intent createFacebookIntent(final Context context, String title, final String fullText, final String shareUrl,
                                               boolean usePoster) {
        Intent item;
        final Intent intent = new Intent(context, ShareOnFacebookActivity.class);
        intent.setType("text/plain");
        intent.putExtra("EXTRA_TITLE", title);
        if (usePoster || Empty.isEmpty(shareUrl)) {
            if (!Empty.isEmpty(fullText)) {
                intent.putExtra("EXTRA_URL", fullText);
            } else {
                intent.putExtra("EXTRA_URL", shareUrl);
            }
        } else {
            intent.putExtra("EXTRA_URL", shareUrl);
        }
        item = new LabeledIntent(intent, "de.sportcenter", "Share on Facebook", R.mipmap.ic_facebook_mipmap);
        return item;
    }




    /**
     * Concatenates web, iOS and Android sections, each a label line followed by a url line. An
     * empty web or iOS value adds nothing, while Android always has a fallback.
     */
    public static String buildShareText(Activity a, Prefs prefs) {
        String webUrl = ResourcesUtils.getWebUrlFromActivity(a);
        if(!Empty.isEmpty(webUrl)) {
            webUrl = String.format("Web:\n%s\n", webUrl);
        }
        String iosUrl = null;
        // The stored SHARE_ITUNES value is used as the complete iOS url. Only when it is empty is
        // the iOS app id resource turned into an itunes app link below.
        if(BuildConfig.ALWAYS_TRUE) {
            iosUrl = prefs.getString("SHARE_ITUNES", null);
            if (!Empty.isEmpty(iosUrl)) {
                iosUrl = String.format("iOS:\n%s\n", iosUrl);
            }
        }
        if(Empty.isEmpty(iosUrl)){
            iosUrl = ResourcesUtils.getIosAppId(a);
            if (!Empty.isEmpty(iosUrl)) {
                iosUrl = String.format("iOS:\nhttps://itunes.apple.com/app/%s\n", iosUrl);
            }
        }
        String playstoreUrl = null;
        if(BuildConfig.ALWAYS_TRUE) {
            playstoreUrl = prefs.getString("SHARE_GPLAY", null);
        }
        if (Empty.isEmpty(playstoreUrl)) {
            // Without a stored SHARE_GPLAY url, the link is built from the package name, giving an
            // Android label line and then the play store details url ending in id=de.sportcenter.
            playstoreUrl = String.format("Android:\nhttps://play.google.com/store/apps/details?id=%s\n", "de.sportcenter");
        } else {
            playstoreUrl = String.format("Android:\n%s\n", playstoreUrl);
        }
        return String.format("%s%s%s", webUrl, iosUrl, playstoreUrl);
    }

    public static String buildActivityShareUrl(ProjectData pd, UserActivity ua, Resources res) {
        // A null activity yields null ids, which makes buildEventShareUrl fall back to the web_url
        // resource.
        String eventId = ua == null ? null : ua.getId();
        String activityId = ua == null ? null : ua.getTargetId();
        return buildEventShareUrl(pd, eventId, activityId, res);
    }

    public static String buildEventShareUrl(ProjectData pd, String eventId, String activityId, Resources res) {

        // The attend-event route is used only when project data, both ids, the base url and the
        // route are all present. Otherwise the web_url resource is returned, or an empty string
        // for null resources.
        if (pd != null && activityId != null && eventId != null
                && !Empty.isEmpty(pd.webBaseUrl) && !Empty.isEmpty(pd.webRouteAttendEvent)) {
            return pd.webBaseUrl + pd.webRouteAttendEvent.replace("{eventId}", activityId)
                    .replace("{activityId}", eventId);
        }
        return ResourcesUtils.getWebUrl(res);
    }

    public static String buildPoiShareUrl(ProjectData pd, BaseModel poi, Resources res) {

        // A Poi fills the route's {poiId}, {refId} and {city} placeholders, while other models
        // fill only {poiId}. Missing project data, base url or route falls back to the web_url
        // resource.
        if (pd != null && !Empty.isEmpty(pd.webBaseUrl) && !Empty.isEmpty(pd.webRoutePoi)) {
            if (poi instanceof Poi) {
                return pd.webBaseUrl + pd.webRoutePoi.replace("{poiId}", poi.getId())
                        .replace("{refId}", ((Poi) poi).refId)
                        .replace("{city}", ((Poi) poi).getCity());
            } else {
                return pd.webBaseUrl + pd.webRoutePoi.replace("{poiId}", poi.getId());
            }
        }
        return ResourcesUtils.getWebUrl(res);
    }


    /**
     * Handles the result of the share chooser.
     *
     * @return 0 if nothing was handled, 1 if a share activity was created, 2 or 4 for a positive or negative
     * custom result, 3 if a WOYM post is being created
     */
    public static int handleShareResult(Activity a, EventBus bus, int requestCode, Intent data,
                                        ObjectType targetType, String targetId, String sessionId, JobManager jobManager) {
        // 213 is the request code used by every chooser launch in this class; any other code
        // returns 0 untouched.
        if (requestCode != 213) {
            return 0;
        }
        // A null result, or one carrying neither extra, is treated as a completed external share.
        if (data != null) {

            // The custom result flag is checked before the WOYM extra and maps true to 2 and false
            // to 4.
            if (data.hasExtra("EXTRA_CUSTOM_RESULT")) {
                boolean result = data.getBooleanExtra("EXTRA_CUSTOM_RESULT", false);
                return result ? 2 : 4;
            }

            if (data.hasExtra("EXTRA_WOYM")) {
                WOYM woym = Parcels.unwrap(data.getParcelableExtra("EXTRA_WOYM"));
                // An extra that unwraps to null is reported as unhandled instead of starting a
                // post.
                if (woym == null) {
                    return 0;
                }
                woym.startCreating(a, jobManager, bus, null);
                return 3;
            }
        }

        // Records the share as a SHARE activity on the target, tagged with the session id.
        jobManager.addJobInBackground(new CreateActivityJob(targetType, targetId, ActivityApiType.SHARE, sessionId));
        return 1;
    }

    //region share content
    public static void shareContent(final Activity activity, final Fragment fragment, final boolean customFacebook,
                                    final String title, final String text, final String fullText, String imageUrl,
                                    final BaseModel object, final WOYM woym,
                                    final String sharedActivityId, final MediaContainer media, final ObjectType type,
                                    final String activityId, final String targetId) {
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        if (!Empty.isEmpty(title)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        // text and fullText are joined with a blank line when both exist, otherwise whichever is
        // non-empty is used. With neither, no EXTRA_TEXT is set.
        boolean hasFullText = !Empty.isEmpty(fullText);
        boolean hasText = !Empty.isEmpty(text);
        if (hasFullText && hasText) {
            intent.putExtra(Intent.EXTRA_TEXT, text + "\n\n" + fullText);
        } else if (hasFullText) {
            intent.putExtra(Intent.EXTRA_TEXT, fullText);
        } else if (hasText) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }


        final String imageFinal;
        // An explicit imageUrl wins. Without one, the media's thumb, then its target, then the
        // container image url are tried in turn. A null media leaves imageFinal equal to the empty
        // imageUrl.
        if (!Empty.isEmpty(imageUrl) || media == null) {
            imageFinal = imageUrl;
        } else if (media.getThumb() != null) {
            imageFinal = MediaUtils.getMediaDefaultUrl(media.getThumb());
        } else if (media.getTarget() != null) {
            imageFinal = MediaUtils.getMediaDefaultUrl(media.getTarget());
        } else {
            imageFinal = MediaUtils.getContainerImageUrl(media);
        }
        // With an image, the chooser starts only from the Glide callback after the download
        // finishes, so the intent can carry the file. Without an image it starts at once.
        if (!Empty.isEmpty(imageFinal)) {
            final Context context = activity != null ? activity : fragment.getContext();
            // Without a context nothing is shared and the call returns quietly.
            if (context == null) {
                return;
            }

            RequestBuilder<File> fileRequest = Glide.with(context)
                    .asFile()
                    .load(imageFinal);
            fileRequest.listener(new SimpleRequestListener<File>() {
                @Override
                public boolean onResult(File placeholder, Object model) {
                    File file = placeholder;
                    // The downloaded file is copied to the cache and exposed through the
                    // FileProvider authority as EXTRA_STREAM with type image/png. If the file is
                    // missing or the copy fails, the text-only intent is shared anyway.
                    if (placeholder != null && placeholder.exists()) {
                        file = FileUtils.copyToCache(context, placeholder);
                        if (file != null) {
                            intent.putExtra(Intent.EXTRA_STREAM,
                                    FileProvider.getUriForFile(context, SystemUtils.getFileProviderAuthority(context), file));
                            intent.setType("image/png");
                        }
                    }
                    startShareChooser(activity, fragment, customFacebook, intent, title, text, fullText, imageFinal,
                            object, woym, sharedActivityId, type, activityId, targetId);
                    return super.onResult(file, model);
                }
            }).preload();
        } else {
            startShareChooser(activity, fragment, customFacebook, intent, title, text, fullText, imageFinal, object,
                    woym, sharedActivityId, type, activityId, targetId);
        }
    }

    private static void startShareChooser(final Activity activity, final Fragment fragment, final boolean customFacebook,
                                          Intent intent, final String title, final String text, final String fullText,
                                          String imageUrl, final BaseModel object,
                                          final WOYM woym, final String sharedActivityId, final ObjectType type,
                                          final String activityId, final String targetId) {
        // The chooser title comes from the activity, else the fragment, else the literal Share.
        String shareText = activity != null ? activity.getString(R.string.share) : fragment != null ? fragment.getString(R.string.share) : "Share";
        Intent chooser = Intent.createChooser(intent, shareText);
        // The custom path needs both the caller's flag and the app-wide setting. It passes the
        // chooser itself to startShareIntents, which adds the extra entries and launches it.
        if (customFacebook && BaseLorleTecApp.isCustomShareEnabled()) {
            startShareIntents(activity, fragment, chooser, fullText, type, object, woym, sharedActivityId, title, text, imageUrl, activityId, targetId);
        } else {
            try {
                // The fragment is preferred, so the result for code 213 goes to that fragment. A
                // chooser with no handling activity is only logged.
                if (fragment != null) {
                    fragment.startActivityForResult(chooser, 213);
                } else if (activity != null) {
                    activity.startActivityForResult(chooser, 213);
                }
            } catch (ActivityNotFoundException e) {
                Timber.e(e);
            }
        }
    }

    public static void startShareIntents(final Activity activity, final Fragment fragment, final Intent intent,
                                         final String fullText, final ObjectType shareActivityType,
                                         final BaseModel object, final WOYM w, final String sharedActivityId,
                                         final String title, final String textExtra, String shareImage,
                                         final String activityId, final  String targetId) {
        boolean usePoster = false;
        String text;
        Media media = null;
        // Poi, News and Course objects use their own title when none is given, take header or
        // thumb media, and set usePoster. Any other object uses textExtra, else title, and keeps
        // shareImage as passed.
        if (object instanceof Poi) {
            text = Empty.isEmpty(title) ? ((Poi) object).getTitle() : title;
            MediaContainer poiMedia = ((Poi) object).getMedia();
            media = poiMedia != null ? poiMedia.getHeaderOrThumbMedia() : null;
            usePoster = true;
        } else if (object instanceof News) {
            text = Empty.isEmpty(title) ? ((News) object).getTitle() : title;
            MediaContainer newsMedia = ((News) object).getMedia();
            media = newsMedia != null ? newsMedia.getHeaderOrThumbMedia() : null;
            usePoster = true;
        } else if (object instanceof Course) {
            text = Empty.isEmpty(title) ? ((Course) object).getTitle() : title;
            MediaContainer courseMedia = ((Course) object).getMedia();
            media = courseMedia != null ? courseMedia.getHeaderOrThumbMedia() : null;
            usePoster = true;
        } else {
            text = !Empty.isEmpty(textExtra) ? textExtra : title;
        }
        // An explicit type wins; otherwise the type is derived from the object.
        final ObjectType type = shareActivityType != null ? shareActivityType : ApiUtils.getObjectType(object);
        // Media taken from the object overrides the shareImage argument.
        if (media != null) {
            shareImage = media.getImageUrl();
        }
        final List<Intent> customIntents = new ArrayList<>();
        // A given post is reused, only switched to share mode. Otherwise a new type-0 post for
        // timeline 0 is built carrying the text, the image if any, the shared activity id and the
        // type.
        if (w != null) {
            customIntents.add(createWoymIntent(resolveContext(activity, fragment), w));
        } else {
            WOYM woym = new WOYM();
            woym.type = 0;
            if (!Empty.isEmpty(shareImage)) {
                woym.images = new ArrayList<>();
                Image image = new Image();
                image.url = shareImage;
                woym.images.add(image);
            }
            woym.timelines = new ArrayList<>();
            woym.timelines.add(0);
            woym.activityId = sharedActivityId;
            woym.shareActivityType = type;
            woym.shareMode = true;
            woym.text = text;
            customIntents.add(createWoymIntent(resolveContext(activity, fragment), woym));
        }

        // shareImage fills the shareUrl parameter. So with usePoster false and a non-empty image,
        // EXTRA_URL is that image url.
        customIntents.add(createFacebookIntent(resolveContext(activity, fragment), text, fullText,
                shareImage, usePoster));
        // The two custom intents are listed as initial chooser entries. Launching here prefers the
        // activity over the fragment, the reverse of startShareChooser.
        intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, customIntents.toArray(new Parcelable[0]));
        if (activity != null) {
            activity.startActivityForResult(intent, 213);
        } else {
            fragment.startActivityForResult(intent, 213);
        }
    }

    private static Context resolveContext(Activity activity, Fragment fragment) {
        // Returns the activity when it is set or when there is no fragment. Otherwise it returns
        // the fragment's context, which is null if the fragment is not attached.
        return activity != null || fragment == null ? activity :
                (fragment != null ? fragment.getContext() : null);
    }



    /**
     * Same as shareContent with no prepared post, so startShareIntents builds a new one when the
     * custom path runs.
     */
    public static void shareActivity(final Activity a, final Fragment f, final boolean customFacebook,
                                     final String title, final String text, final String fullText, String imageUrl,
                                     final BaseModel object, final String sharedActivityId,
                                     final MediaContainer media, final ObjectType type,
                                     final String activityId, final String targetId) {
        shareContent(a, f, customFacebook, title, text, fullText, imageUrl, object, null, sharedActivityId,
                media, type, activityId, targetId);
    }
    //endregion
}
