/*
 * Turns API activity records (posts, comments, meals, workouts, routines, shares, livestreams,
 * imported fitness sessions) and coupons into flat, display-ready stream rows with text spans,
 * counts, images and author data. The constructors delegate down to one main constructor, which
 * runs fillBase first and then branches on the detected activity type to the matching fill method.
 * Daily posts become sorted child items that are built with the same sizes and cache. Static
 * strings and colors are shared by every instance and must be set through init before any item
 * formats counts or tag spans. Items also convert to and from the WOYM editing model through
 * toWoym and update.
 */
package de.lorletec.ui.home.model;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import de.gartenex.model.GfitSportType;
import de.gartenex.model.HkitSportType;
import de.gartenex.model.RuntasticSportType;
import de.lorletec.api.enums.ObjectType;
import de.lorletec.api.model.StreamItemType;
import de.lorletec.api.modelnoproguard.BaseIdModel;
import de.lorletec.api.modelnoproguard.Coupon;
import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.import_model.GfitSettings;
import de.lorletec.api.modelnoproguard.import_model.RuntasticSettings;
import de.lorletec.api.modelnoproguard.media.MediaContainerRoutine;
import de.lorletec.api.modelnoproguard.profile.Bodycheck;
import de.lorletec.api.modelnoproguard.profile.NutritionStyle;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.DateUtils;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.ResourcesCache;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.ImageSpanCompat;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.MealTypeEnum;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.References;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.WorkoutTrainingLevelEnum;
import de.lorletec.core.model.base.BaseMediaModel;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.base.UnknownModel;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.importData.ImportSettings;
import de.lorletec.ui.profile.model.ProfileItem;
import de.lorletec.ui.view.AutoSuggestSpan;
import de.lorletec.ui.woym.model.WOYM;
import de.lorletec.utils.ApiUtils;
import de.lorletec.utils.ImageUtils;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.ocpsoft.prettytime.PrettyTime;
import org.parceler.Parcel;

/**
 * Model for a single item of a stream (e.g. timeline).
 */
@Parcel
public class StreamItem {

    /** Child items built from daily posts */
    public ArrayList<StreamItem> childs;
    public ArrayList<StreamItem> comments;

    /**
     * Source model object of this item (if any)
     */
    public Object mSource;
    /**
     * Shared by all instances and assigned only in init; getCommentSpanned uses this and
     * clickedBgColor to style the tag spans.
     */
    private static int clickableColor;
    private static int clickedBgColor;
    /**
     * View type of this item
     */
    public int viewType;
    /**
     * id of this object
     */
    public String id;
    /**
     * id of the target object of this item
     */
    public String parentId;
    /**
     * Text of this item (e.g. body, comment or title)
     */
    public String comment;
    public boolean isComment;
    /**
     * Spanned version of the text of this item
     */
    public CharSequence commentSpanned;
    public CharSequence categorySpanned;
    public CharSequence summary;
    /**
     * For routine items this holds the routine day. buildCommentText writes one middle dot for
     * each level above 1.
     */
    public int commentLevel;
    /**
     * Pixel size that is passed to the avatar URL helpers and to the routine icon Image; it is 0
     * when the item was built through the four-argument ImageSize constructor.
     */
    public int avatarSize;
    /**
     * Size used when the Image objects are built and given to toImageEnd; it is assigned before
     * fillChilds so that children inherit it.
     */
    public ImageSize imageSize;
    /**
     * Text such as "3 comments 1 share", built by setCommentsSharesCount from the static suffixes.
     * It stays null for routine items because their count filling is skipped.
     */
    public String commentsShares;
    /**
     * Taken from getBodyNum for meals and plain activities and for ratings; toImageEnd and
     * toWoymEnd round it into the image's rateCount.
     */
    public float rate;
    public ArrayList<AutoSuggest> tags;
    /**
     * A readable string formatting the date to be used for this item
     */
    public String date;
    /**
     * Like, rate, share and save state of this item
     */
    public boolean isLiked;
    public boolean isRated;
    public boolean isShared;
    public boolean isSaved;
    public boolean isWorkout;
    public boolean isNutrition;
    public boolean isRoutine;
    /**
     * Raw duration string from the activity. getDurationStr parses it as seconds and falls back to
     * the raw text if parsing fails.
     */
    public String woDuration;
    public String woSportType;
    /**
     * This and the other numeric workout metrics below are filled by UserActivity.toStreamItem
     * inside the import parsers. addImportListItem shows a metric only when its integer-truncated
     * value is positive.
     */
    public int woDurationSec;
    public float woDistance;
    public float woSpeed;
    public float woPace;
    public int woSteps;
    public int woCalories;
    public int woHeartbeat;
    /**
     * Set by fillImport from the activity's import source; parseImport uses it to choose the
     * Runtastic, Google Fit or HealthKit parser.
     */
    public StreamItemType itemType;
    /**
     * Total count of likes associated with this object
     */
    public int likes;
    /**
     * Total count of shares associated with this object
     */
    public int sharesCount;
    public int commentsCount;
    /**
     * Suffixes with a leading space, lowercased in init; they are appended directly after the
     * numeric counts.
     */
    private static String commentsStr;
    private static String commentStr;
    private static String shareStr;
    private static String sharesStr;
    //User info about the user who created/posted this item (if any)
    /**
     * url to the avatar of the author (if any)
     */
    public String userAvatar;
    /**
     * name of the author
     */
    public String userName;
    /**
     * user id of the people who created or posed this item (if any)
     */
    public String userId;
    /**
     * Image of this item
     */
    public Image image;
    /**
     * Cleared by update whenever new images are applied.
     */
    public boolean isVideoBroken;
    /**
     * Activity type resolved by fillType, which can change ATTEND to PHOTOMISSION; it drives the
     * branching in the main constructor, toWoym and equals.
     */
    public ActivityType type;
    public References refs;
    /**
     * Target object taken from the references. fillLivestream, fillAuthor, fillShare and toWoymEnd
     * inspect its runtime class.
     */
    public BaseIdModel mTarget;
    /**
     * Secondary image; fillImage sets it to the routine icon for routine items.
     */
    public Image image2;

    /**
     * Set only for child items; the child comparator in fillChilds sorts on it.
     */
    public Date created;

    public StreamItem parent;

    public boolean pendingBlink;

    public boolean editMode;
    //Nutrition
    public String nutritionIngredients;
    public String nutritionPreparation;
    public NutritionStyle nutritionStyle;
    public MealTypeEnum nutritionCategory;

    /**
     * Set by fillLivestream when the target wraps a Livestream with a course POI; the main
     * constructor then stops filling, and allowPlayVideoOnStream checks it.
     */
    public boolean isSourceLivestream;
    public boolean isSourceLivestreamPlayling;
    public boolean isSourcePoi;
    /**
     * Neither this flag nor detailsLoaded is assigned in this class; callers set them to record
     * loading state.
     */
    public boolean commentsLoaded;
    public boolean detailsLoaded;

    /**
     * Video in case this item is a video
     */
    @Deprecated public Media video;
    @Deprecated public String videoUrl;
    /**
     * Thumb url of this item's media
     */
    @Deprecated public String imageUrl;
    /**
     * Id to be used in cloudinary to create url's for the image
     */
    @Deprecated public String cloudinaryId;
    /**
     * Name to be used in cloudinary to create url's for the image
     */
    @Deprecated public String cloudinaryName;
    /**
     * Dimensions of the image of this item
     */
    @Deprecated public int width;
    @Deprecated public int height;
    /**
     * Indicator if this item is a video
     */
    @Deprecated public boolean isVideo;

    /**
     * update resets this flag once new data has been applied.
     */
    public boolean updatingVideoInProgress;

    /**
     * Must run before any item formats its counts or tag spans. Until it runs, the static suffixes
     * are null and concatenation would print the text "null" after the numbers, and the span
     * colors stay 0.
     */
    public static void init(Resources resources) {
        commentStr = " " + resources.getString(R.string.comment).toLowerCase();
        commentsStr = " " + resources.getString(R.string.comments).toLowerCase();
        shareStr = " " + resources.getString(R.string.share).toLowerCase();
        sharesStr = " " + resources.getString(R.string.shares).toLowerCase();
        clickableColor = resources.getColor(R.color.feed_clickable);
        clickedBgColor = resources.getColor(R.color.feed_clicked_bg);
    }

    public StreamItem() {
    }

    public StreamItem(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Builds a text-only item that is explicitly marked as not being a video.
     */
    public StreamItem(String comment) {
        this.comment = comment;
        this.isVideo = false;
    }

    public StreamItem(String comment, boolean isVideo) {
        this.comment = comment;
        this.isVideo = isVideo;
    }

    public StreamItem(String parentId, String comment) {
        this.parentId = parentId;
        this.comment = comment;
    }

    /**
     * With a cloudinaryId set, a later call to toImage can build an Image from the cloudinary name
     * and id.
     */
    public StreamItem(String parentId, String comment, String cloudinaryId) {
        this.parentId = parentId;
        this.comment = comment;
        this.cloudinaryId = cloudinaryId;
    }

    public StreamItem(UserActivity userActivity, PrettyTime prettyTime) {
        // Fills identity, references and type first, then the date, counts and body text; no image
        // or author is filled on this path.
        this(userActivity);
        fillDate(userActivity, prettyTime);
        fillCommentsSharesCount(userActivity);
        fillComment(userActivity);
    }

    /**
     * Creates an item from the given activity
     *
     * @param source   object holding data for the day
     * @param profile  holding data about the user
     * @param prettyTime formatter for date
     */
    public StreamItem(UserActivity source, UserProfile profile, PrettyTime prettyTime) {
        // Same as the two-argument activity constructor, but afterwards the author fields are
        // taken from the given profile.
        this(source, prettyTime);
        setUser(profile);
    }

    public void setUser(UserProfile user) {
        // Overwrites any author data already composed from references with the local profile's
        // display name, avatar URL and profile id.
        this.userName = user.getDisplayName();
        this.userAvatar = user.avatarUrl;
        this.userId = user.profileId;
    }

    /**
     * Creates an item from the given activity
     *
     * @param activity    object holding data for the day
     * @param profile     holding data about the user
     * @param prettyTime  formatter for date
     * @param imageSize   the size of the image to be loaded
     */
    public StreamItem(UserActivity activity, UserProfile profile, PrettyTime prettyTime, boolean comment, ImageSize imageSize) {
        // Passes a null resources cache, so share summaries and category texts that need strings
        // are skipped.
        this(activity, profile, prettyTime, comment, imageSize, null);
    }

    public StreamItem(UserActivity userActivity, UserProfile profile, PrettyTime prettyTime, boolean isComment, ImageSize imageSize, ResourcesCache cache) {
        // isComment is assigned only after the delegated constructor has finished, so toImageEnd
        // ran with isComment false during construction and did not copy the preview cache size.
        this(userActivity, profile, prettyTime, imageSize, cache);
        this.isComment = isComment;
    }


    /**
     * Creates an item from the given activity
     *
     * @param userActivity    object holding data for the day
     * @param profile         holding data about the user
     * @param prettyTime      formatter for date
     * @param imageSize       the size of the image to be loaded
     * @param cache          resources, if we need strings/colors
     */
    public StreamItem(UserActivity userActivity, UserProfile profile, PrettyTime prettyTime, ImageSize imageSize, ResourcesCache cache) {
        // The delegated constructor calls the main one with showAuthor false and avatar size 0, so
        // the author comes only from the profile set below.
        this(userActivity, prettyTime, imageSize, cache);
        setUser(profile);
        // Daily-post children are given the same author, because they were built without one.
        if (!Empty.isEmptyCollection(childs)) {
            for (StreamItem child : childs) {
                child.setUser(profile);
            }
        }
        // Rebuilds the share summary here because fillShare ran before setUser and therefore had
        // no userName. Only News and Bodycheck targets get the descriptive suffix text.
        if (ActivityType.SHARE.equals(type) && cache != null) {
            if (mTarget instanceof News) {
                summary = new SpannableStringBuilder(Strings.toMediumSpannable(userName)).append(" ").append(cache.getString(R.string.share_this_article));
            } else if (mTarget instanceof Bodycheck) {
                summary = new SpannableStringBuilder(Strings.toMediumSpannable(userName)).append(" ").append(cache.getString(R.string.share_status_text));
            }
        }
    }

    /**
     * Creates an item from the given activity
     *
     * @param userActivity object holding data for the day
     * @param imageSize    the size of the image to be loaded
     */
    public StreamItem(UserActivity userActivity, PrettyTime prettyTime, ImageSize imageSize, ResourcesCache cache) {
        // Uses no comment mode, no author and avatar size 0.
        this(userActivity, prettyTime, false, imageSize, 0, cache);
    }

    public StreamItem(UserActivity userActivity, PrettyTime prettyTime, ImageSizes sizes, ResourcesCache cache) {
        // Uses the original size and quality from the ImageSizes bundle as the image size and the
        // avatar size.
        this(userActivity, prettyTime, false, sizes.original, sizes.quality, cache);
    }

    public StreamItem(UserActivity userActivity, PrettyTime prettyTime, boolean isComment, boolean showAuthor, ImageSize imageSize, int avatarSize) {
        this(userActivity, prettyTime, isComment, showAuthor, imageSize, avatarSize, null);
    }

    public StreamItem(UserActivity userActivity, PrettyTime prettyTime, boolean isComment, boolean showAuthor, ImageSize imageSize, int avatarSize, ResourcesCache cache) {
        // As with the other isComment overloads, the flag is set only after construction has
        // finished.
        this(userActivity, prettyTime, showAuthor, imageSize, avatarSize, cache);
        this.isComment = isComment;
    }

    /**
     * Creates an item from the given activity
     *  @param userActivity      object holding data for the day
     * @param prettyTime        formatter for date
     * @param showAuthor        if set to false, no author is displayed
     * @param imageSize         the size of the image to be loaded
     * @param avatarSize        the size of the avatar image to be loaded
     */
    public StreamItem(UserActivity userActivity, PrettyTime prettyTime, boolean showAuthor, ImageSize imageSize, int avatarSize, ResourcesCache cache) {
        // Must come first, because type, isRoutine, refs and mTarget decide every later branch.
        // Sizes are assigned next so that fillChilds and fillImage can pass them on.
        fillBase(userActivity, prettyTime);

        this.imageSize = imageSize;
        this.avatarSize = avatarSize;

        if (showAuthor) {
            fillAuthor();
        }

        fillChilds(userActivity, prettyTime, cache);

        // A livestream item keeps its course title and copied media and skips all type-specific
        // filling that follows.
        fillLivestream();
        if (isSourceLivestream) {
            return;
        }

        if (isRoutine) {
            // Routine items use the routine's image chosen for the requested size, and the routine
            // day serves as their level.
            commentLevel = userActivity.day;
            fillImage(userActivity, null, imageSize, false);
            fillComment(userActivity);
        } else if (ActivityType.SHARE.equals(type)) {
            fillShare(userActivity, imageSize, cache, false);
        } else {
            fillImage(userActivity, null, null, false);
            // Non-routine, non-share items take their image at the field's imageSize. Meals then
            // fill nutrition data, workouts are split into imported and manual, and every other
            // type is shown as text with a numeric rate.
            if (ActivityType.MEAL.equals(type)) {
                rate = userActivity.getBodyNum();
                fillNutrition(userActivity);

            } else if (ActivityType.WORKOUT.equals(type)) {

                // A workout counts as imported only when workout_import names a source; fillImport
                // then sets itemType, and parseImport formats it later.
                if (userActivity.workout_import != null && !Empty.isEmpty(userActivity.workout_import.from)) {
                    fillImport(userActivity);
                } else {
                    fillWorkout(userActivity);
                }
            } else {
                rate = userActivity.getBodyNum();
                fillComment(userActivity);
            }
        }

    }

    private void fillBase(UserActivity userActivity, PrettyTime prettyTime) {
        // Sets identity and type, then the date, then the counts; the count step depends on
        // isRoutine, which fillActivity sets.
        fillActivity(userActivity);
        fillDate(userActivity, prettyTime);
        fillCommentsSharesCount(userActivity);
    }

    private void fillActivity(UserActivity userActivity) {
        id = userActivity.getId();
        // refs and mTarget must be set before fillType, because fillType inspects both.
        refs = userActivity.getReferences();
        if (refs != null) {
            mTarget = refs.getTarget();
        }
        type = fillType(userActivity);
        // The assignment inside the condition sets isRoutine for ROUTINE even when refs is null.
        // In that case the chain falls through to the else branch, and mSource becomes the
        // activity, not a routine.
        if ((isRoutine = ActivityType.ROUTINE.equals(type)) && refs != null) {
            mSource = refs.routine;
        } else if (ActivityType.ROUTINE_REMINDER.equals(type)) {
            // Reminders are handled as routines, and the referenced routine is flagged as a
            // reminder before it is stored as the source.
            isRoutine = true;
            if (refs != null) {
                if (refs.routine != null) {
                    refs.routine.isReminder = true;
                }
                mSource = refs.routine;
            }
        } else {
            mSource = userActivity;
        }
        // parentId holds the id of the activity's target and later becomes the Image and WOYM
        // targetId.
        parentId = userActivity.getTargetId();
        tags = userActivity.getTags();
    }

    private void fillLivestream() {
        // Applies only when the target wraps a Livestream and the references carry a course POI;
        // fillAuthor uses the same test to take the author from that POI.
        if (mTarget instanceof UnknownModel && ((UnknownModel) mTarget).source_object instanceof Livestream
                && refs.target_course_poi_id != null) {
            if (refs.target_course != null) {
                comment =refs.target_course.getTitle();
            }
            if (refs.target_parent != null && refs.target_parent.source_object != null) {
                Livestream source =(Livestream) refs.target_parent.source_object;
                Livestream target =(Livestream) ((UnknownModel)mTarget).source_object;
                // Copies the playing state from the target livestream; the parent livestream
                // supplies the title, descriptions and media.
                isSourceLivestreamPlayling = target.isStreamInProgress();
                if (target.isOnDemand() && target.media != null && !Empty.isEmptyCollection(target.media.getVideos())) {
                    List<Media> videos = target.media.getVideos();
                    // Scans from the last video backwards and picks the first one lasting at least
                    // 5. For durations [120, 3], index 1 is skipped and index 0 becomes
                    // on_demand_video.
                    int idx = videos.size() - 1;
                    while (idx >= 0) {
                        Media video = videos.get(idx);
                        if (!(video.duration < 5)) {
                            target.on_demand_video = video;
                            break;
                        }
                        idx--;
                    }
                }
                target.title = source.title;
                target.desc = source.desc;
                target.desc_short = source.desc_short;
                target.media = source.media;
                // The image is built from the parent's media at the item's imageSize. Because
                // fillLivestream runs after imageSize is assigned, the size is already set here.
                if (target.media != null) {
                    image = new Image(MediaUtils.toContainerMediaSimple(target.media, imageSize), true, 0);
                    toImageEnd(imageSize);
                    // A stream that is playing but has no on-demand video keeps its preview image
                    // but loses its URL.
                    if (isSourceLivestreamPlayling && target.on_demand_video == null) {
                        // live stream without on-demand video: no image url
                        image.url = null;
                    }
                }
            }
            // Set even when the parent livestream is missing, so the constructor still returns
            // early, with only the course title filled.
            isSourceLivestream = true;
        }
    }

    private void fillChilds(UserActivity activity, PrettyTime prettyTime, ResourcesCache cache) {
        // No daily posts leaves childs null; callers such as copyChilds expect a non-null list
        // when they are used.
        if (Empty.isEmptyCollection(activity.dailyPosts)) {
            return;
        }

        //build child items
        childs = new ArrayList<>(activity.dailyPosts.size());
        StreamItem child;
        for (UserActivity childActivity : activity.dailyPosts) {
            // Each child is built with showAuthor true and with this item's sizes and cache. Its
            // category text is then filled, which only has an effect for nutrition children.
            child = new StreamItem(childActivity, prettyTime, true, imageSize, avatarSize, cache);
            child.created = childActivity.getCreated();
            child.fillCategory(cache);
            childs.add(child);
        }
        //sort items
        Collections.sort(childs, new Comparator<StreamItem>() {
            @Override
            public int compare(StreamItem one, StreamItem two) {
                // When both dates exist, children are ordered oldest first. If either date is
                // missing, the first argument is treated as the larger one.
                if (one.created != null && two.created != null) {
                    return one.created.compareTo(two.created);
                }
                return 1;
            }
        });

    }

    //fetches subtype , duration and calories
    public void fillCategory(ResourcesCache cache) {
        // Only nutrition items get a category line. It reads, for example, "Breakfast | Vegan | 1h
        // 30min | 450 Kcal", built from the meal type, style, duration and calories; the labels
        // come from the resources cache.
        if (isNutrition) {
            categorySpanned =
                    getAdditionalInfoEnd(getNutritionShortDescr(nutritionCategory, nutritionStyle, cache),
                            woDuration, woCalories, cache);
        }
    }

    /**
     * Icon-prefixed metric lines built by the import parsers; each parser replaces the list when
     * it runs.
     */
    public ArrayList<CharSequence> listItems;

    public void parseImport(ResourcesCache cache, ImportSettings settings) {
        // Without settings nothing is parsed, not even the children.
        if (settings == null) {
            return;
        }
        if (itemType != null) {

            switch (itemType) {
                case import_runtastic:
                    parseRuntastic(cache, settings.runtasticSettings);
                    break;
                case import_gfit:
                    parseGfit(cache, settings.gfitSettings);
                    break;
                case import_hkit:
                    parseHkit(cache);
                    break;

            }
        }
        // Children are parsed with the same settings, so imported daily posts are formatted as
        // well.
        if (Empty.isEmptyCollection(childs)) {
            return;
        }

        for (StreamItem child : childs) {
            child.parseImport(cache, settings);
        }
    }

    public void parseRuntastic(final ResourcesCache cache, RuntasticSettings settings) {
        // Only items whose source is an activity can be parsed; routine items and livestream
        // sources are skipped.
        if (!(mSource instanceof UserActivity)) {
            return;
        }
        // If the user disabled every Runtastic metric, no list is created and listItems keeps its
        // previous value.
        if (settings == null || settings.hasNoneEnabled()) {
            return;
        }
        listItems = new ArrayList<>();
        UserActivity activity = (UserActivity) mSource;
        // Copies the workout metrics into this item's wo fields, passing the duration and distance
        // switches. The sport type lookup and the list lines below read those fields.
        activity.toStreamItem(this, itemType, settings.duration, settings.distance);
        RuntasticSportType sportType = RuntasticSportType.findByName(woSportType);
        setSportType(cache, sportType.titleRes, sportType.iconRes);
        addImportListItem(settings.duration, R.drawable.ic_clock_coockpit, woDurationSec, cache, R.string.duration, DateUtils.formatDurationLabel(woDurationSec, cache.getString(R.string.hour_short2), cache.getString(R.string.min_short)), "");
        addImportListItem(settings.calories, R.drawable.ic_calories, woCalories, cache, R.string.calories, String.valueOf(woCalories), "Kcal");
        // Distance and pace are truncated to int only for the positivity check. For example, 0.4
        // km truncates to 0 and is not shown, while 1.25 is shown as "1.25 km".
        addImportListItem(settings.distance, R.drawable.ic_distance, (int) woDistance, cache, R.string.distance, String.format(Locale.ROOT, "%.2f", woDistance), "km");
        addImportListItem(settings.pace, R.drawable.ic_pace, (int) woPace, cache, R.string.pace, DateUtils.formatDurationFromMinutes(woPace), "min/km");
    }

    private void addImportListItem(boolean imports, int iconRes, int compare, ResourcesCache cache, int title, String rightPart, String rightPart2) {
        // A line is added only when its setting is on and the truncated value is positive, so zero
        // metrics never appear.
        if (imports && compare > 0) {
            Drawable d = cache.getTintedDrawable(iconRes, R.color.primary_text);
            if (d != null) {
                // The bounds run from 6 to size minus 6 on each axis, which draws the icon inset
                // and smaller than its intrinsic size.
                d.setBounds(6, 6, d.getIntrinsicWidth() - 6, d.getIntrinsicHeight() - 6);
            }
            // The two leading spaces give the icon span a character to replace at index 0 and
            // leave a space before the title.
            SpannableStringBuilder builder = new SpannableStringBuilder("  " + cache.getString(title));
            builder.setSpan(new ImageSpanCompat(d), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            Strings.applyMediumStyle(builder);
            builder.append(": ").append(rightPart);
            // An empty unit string adds no trailing space; for example, the steps line ends
            // directly with the number.
            if (!rightPart2.isEmpty()) {
                builder.append(" ").append(rightPart2);
            }
            listItems.add(builder);
        }
    }

    private void setSportType(ResourcesCache cache, int titleRes, int iconRes) {
        String cat = null;
        // For an unknown sport, a label is derived from the raw name when one exists. For example,
        // "indoor_cycling" becomes "indoor cycling" before it is passed to capitalize.
        if (titleRes == R.string.unknown_activity) {
            cat = (!Empty.isEmpty(woSportType)) ? Strings.capitalize(woSportType.replace("_", " ").replace(".", " ").toLowerCase()) : cache.getString(titleRes);
        } else {
            cat = cache.getString(titleRes);
        }
        // The leading space at index 0 is replaced by the sport icon; if the drawable is missing,
        // the label keeps its plain two-space prefix.
        categorySpanned = new SpannableString("  " + cat);
        Drawable d = cache.getDrawable(iconRes);
        if (d != null) {
            d.setBounds(6, 6, d.getIntrinsicWidth() - 6, d.getIntrinsicHeight() - 6);
            // Replace the first blank with the icon
            ((SpannableString) categorySpanned).setSpan(new ImageSpanCompat(d), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public void parseHkit(final ResourcesCache cache) {
        if (!(mSource instanceof UserActivity)) {
            return;
        }

        listItems = new ArrayList<>();
        UserActivity activity = (UserActivity) mSource;
        // HealthKit items ignore settings: every metric is requested and shown if it is positive.
        activity.toStreamItem(this, itemType, true, true);
        if (!Empty.isEmpty(woSportType)) {
            // Spaces are turned into underscores so the raw name matches the form that
            // HkitSportType.findByName looks up.
            woSportType = woSportType.replace(" ", "_");
        }

        HkitSportType sportType = HkitSportType.findByName(woSportType);
        setSportType(cache, sportType.titleRes, sportType.iconRes);
        addImportListItem(true, R.drawable.ic_clock_coockpit, woDurationSec, cache, R.string.duration, DateUtils.formatDurationLabel(woDurationSec, cache.getString(R.string.hour_short2), cache.getString(R.string.min_short)), "");
        addImportListItem(true, R.drawable.ic_distance, (int) woDistance, cache, R.string.distance, String.format(Locale.ROOT, "%.2f", woDistance), "km");
        addImportListItem(true, R.drawable.ic_power, (int) woSpeed, cache, R.string.speed, String.format(Locale.ROOT, "%.2f", woSpeed), "km/h");
        addImportListItem(true, R.drawable.ic_pace, (int) woPace, cache, R.string.pace, DateUtils.formatDurationFromMinutes(woPace), "min/km");
        addImportListItem(true, R.drawable.ic_steps, woSteps, cache, R.string.steps, String.valueOf(woSteps), "");
        addImportListItem(true, R.drawable.ic_calories, woCalories, cache, R.string.calories, String.valueOf(woCalories), "Kcal");
        addImportListItem(true, R.drawable.ic_hearth_rate, woHeartbeat, cache, R.string.hearth_rate, String.valueOf(woHeartbeat), "");
    }

    public void parseGfit(final ResourcesCache cache, GfitSettings settings) {
        if (!(mSource instanceof UserActivity)) {
            return;
        }

        if (settings == null || settings.hasNoneEnabled()) {
            return;
        }

        listItems = new ArrayList<>();
        UserActivity activity = (UserActivity) mSource;
        activity.toStreamItem(this, itemType, settings.duration, settings.distance);
        GfitSportType sportType = GfitSportType.findByName(woSportType);
        setSportType(cache, sportType.titleRes, sportType.iconRes);
        addImportListItem(settings.duration, R.drawable.ic_clock_coockpit, woDurationSec, cache, R.string.duration, DateUtils.formatDurationLabel(woDurationSec, cache.getString(R.string.hour_short2), cache.getString(R.string.min_short)), "");
        addImportListItem(settings.distance, R.drawable.ic_distance, (int) woDistance, cache, R.string.distance, String.format(Locale.ROOT, "%.2f", woDistance), "km");
        addImportListItem(settings.speed, R.drawable.ic_power, (int) woSpeed, cache, R.string.speed, String.format(Locale.ROOT, "%.2f", woSpeed), "km/h");
        // Pace is derived from duration and distance, so it appears only when both are enabled,
        // not under a switch of its own.
        addImportListItem(settings.duration && settings.distance, R.drawable.ic_pace, (int) woPace, cache, R.string.pace, DateUtils.formatDurationFromMinutes(woPace), "min/km");
        addImportListItem(settings.steps, R.drawable.ic_steps, woSteps, cache, R.string.steps, String.valueOf(woSteps), "");
        addImportListItem(settings.calories, R.drawable.ic_calories, woCalories, cache, R.string.calories, String.valueOf(woCalories), "Kcal");
        addImportListItem(settings.heartbeat, R.drawable.ic_hearth_rate, woHeartbeat, cache, R.string.hearth_rate, String.valueOf(woHeartbeat), "");
    }

    private ActivityType fillType(UserActivity userActivity) {
        // An ATTEND activity whose target is a Photomission is reported as PHOTOMISSION.
        if (refs != null && ActivityType.ATTEND.equals(userActivity.getActivityType()) && mTarget instanceof Photomission) {
            return ActivityType.PHOTOMISSION;
        }
        return userActivity.getActivityType();
    }

    /**
     * Used for comments
     * @param comments comment list from api
     * @param prettyTime formatter
     * @param imageSize image size
     * @param avatarSize size of the avatar image
     * @return stream items
     */
    public static ArrayList<StreamItem> fromCommentsList(List<UserActivity> comments, PrettyTime prettyTime, ImageSize imageSize, int avatarSize, ResourcesCache resources) {
        // Returns a new empty list for null or empty input, never null.
        if (Empty.isEmptyCollection(comments)) {
            return new ArrayList<>();
        }

        final ArrayList<StreamItem> items = new ArrayList<>();
        StreamItem item;
        for (UserActivity a : comments) {
            // Each comment is built with its author and in comment mode, then its summary line is
            // built from the author link and the body.
            item = new StreamItem(a, prettyTime, true, true, imageSize, avatarSize, resources);
            item.buildCommentText();
            items.add(item);
        }
        return items;
    }

    /**
     * Converts a list of "UserActivity" objects into
     * a list of stream items representing that list.
     *  @param userActivities list of objects holding data to be used for the day
     * @param prettyTime  formatter for date
     * @param imageSizes sizes of the images
     */
    public static ArrayList<StreamItem> fromList(List<UserActivity> userActivities, PrettyTime prettyTime, ImageSizes imageSizes) {
        // This overload builds each item from activity, date, counts and body, then adds the
        // author and an Image built from the API-provided sizes.
        if (Empty.isEmptyCollection(userActivities)) {
            return new ArrayList<>();
        }

        final ArrayList<StreamItem> items = new ArrayList<>();
        StreamItem item;

        for (UserActivity a : userActivities) {
            item = new StreamItem(a, prettyTime);
            item.fillAuthor();
            item.fillImage(a, imageSizes, null, true);
            items.add(item);
        }
        return items;
    }

    /**
     * Converts a list of "UserActivity" objects into
     * a list of stream items representing that list, each with its author.
     *
     * @param isComment whether the items are comments
     */
    public static ArrayList<StreamItem> fromList(List<UserActivity> userActivities, PrettyTime prettyTime, boolean isComment, ImageSize imageSize, int avatarSize, ResourcesCache cache) {
        // Builds each item through the main constructor with the author shown and the given
        // comment mode, without composing a comment summary.
        if (Empty.isEmptyCollection(userActivities)) {
            return new ArrayList<>();
        }

        final ArrayList<StreamItem> items = new ArrayList<>();
        StreamItem item;

        for (UserActivity a : userActivities) {
            item = new StreamItem(a, prettyTime, isComment, true, imageSize, avatarSize, cache);
            items.add(item);
        }
        return items;
    }

    public static ArrayList<StreamItem> fromList(List<Coupon> coupons) {
        if (Empty.isEmptyCollection(coupons)) {
            return new ArrayList<>();
        }

        final ArrayList<StreamItem> items = new ArrayList<>();
        StreamItem item;
        for (Coupon a : coupons) {
            item = new StreamItem(a);
            items.add(item);
        }
        return items;
    }

    /**
     * A coupon item holds the coupon id as its id and the coupon code as its text.
     */
    public StreamItem(Coupon coupon) {
        this.id = coupon.id;
        this.comment = coupon.coupon_code;
    }

    public StreamItem(UserActivity userActivity) {
        // Fills only identity, references, type, source, parentId and tags, with no date, counts
        // or text.
        fillActivity(userActivity);
    }

    private void fillImport(UserActivity a) {
        // The sources are checked in the order Runtastic, Google Fit, HealthKit. An unknown source
        // leaves itemType null, and parseImport then formats nothing for this item.
        if (a.workout_import.isRuntastic()) {
            itemType = StreamItemType.import_runtastic;
        } else if (a.workout_import.isGfit()) {
            itemType = StreamItemType.import_gfit;
        } else if (a.workout_import.isHealthKit()) {
            itemType = StreamItemType.import_hkit;
        }
    }

    private void fillWorkout(UserActivity a) {
        isNutrition = false;
        isWorkout = true;
    }

    private void fillNutrition(UserActivity a) {
        // Points the source at the meal activity, which update needs when it refills the item from
        // new data. The spanned text is cleared, so views fall back to the plain body.
        this.mSource = a;
        isWorkout = false;
        isNutrition = true;
        comment = a.getBody();
        this.commentSpanned = null;
        this.nutritionCategory = MealTypeEnum.getByValue(a.subType);
        woDuration = a.getDuration();
        if (a.meal_data != null) {
            this.nutritionStyle = NutritionStyle.getByValue(a.meal_data.nutrition_style);
            nutritionIngredients = a.meal_data.ingredients;
            nutritionPreparation = a.meal_data.preparation;
            // Calories are rounded to the nearest int; for example, 449.5 becomes 450. Missing
            // calories give 0, which getAdditionalInfoEnd omits.
            woCalories = a.meal_data.calories != null ? Math.round(a.meal_data.calories) : 0;
        }

    }

    /**
     * Builds a readable, useful string to be represenated as comment
     *
     * @param a object holding this comment
     */
    private void fillComment(UserActivity a) {
        // Routine items show the routine title in nutritionIngredients and its short description
        // as text, with an HTML-derived span. Other items use the body with tag spans.
        if (isRoutine) {
            if (refs != null && refs.routine != null) {
                nutritionIngredients = refs.routine.getTitle();
                comment = refs.routine.getShortDesc();
                commentSpanned = refs.routine.getShortDescHtml();
            }
        } else {
            comment = a.getBody();
            commentSpanned = getCommentSpanned(comment, a);
        }
    }

    /**
     * Fills like, rate, share and save state and the counts of likes, comments and shares
     *
     * @param userActivity object holding data for the day
     */
    public void fillCommentsSharesCount(UserActivity userActivity) {
        // Routine items keep zero counts and a null commentsShares.
        if (isRoutine) {
            return;
        }

        this.isLiked = userActivity.isLiked();
        this.isShared = userActivity.isShared();
        this.isRated = userActivity.isRated();
        this.isSaved = userActivity.isSaved;
        this.likes = userActivity.getLikeCount();
        this.commentsCount = userActivity.getCommentCount();
        this.sharesCount = userActivity.getShareCount();

        setCommentsSharesCount();
    }

    public void setCommentsSharesCount() {
        // The plural suffix is used for every count other than 1, including 0. For example, 1
        // comment and 3 shares gives "1 comment 3 shares".
        commentsShares = "";

        if (commentsCount == 1) {
            commentsShares = commentsCount + commentStr;
        } else {
            commentsShares = commentsCount + commentsStr;
        }

        // commentsShares is never empty at this point, so a single space always separates the two
        // parts.
        commentsShares = commentsShares + (!commentsShares.isEmpty() ? " " : "") + sharesCount;

        if (sharesCount == 1) {
            commentsShares += shareStr;
        } else {
            commentsShares += sharesStr;
        }
    }

    public void fillDate(UserActivity userActivity, PrettyTime prettyTime) {
        // Prefers the creation date, falls back to the update date, and uses an empty string when
        // neither exists.
        if (userActivity.getCreated() != null) {
            this.date = prettyTime.format(userActivity.getCreated());
        } else if (userActivity.getUpdated() != null) {
            this.date = prettyTime.format(userActivity.getUpdated());
        } else {
            this.date = "";
        }
    }

    /**
     * Fills the image of this item
     * @param userActivity holding the media if any
     * @param imageSizes sizes that should be used
     * @param wantedImageSize size of the routine image
     * @param hasApiSize whether the image is built from the given sizes
     */
    public void fillImage(UserActivity userActivity, ImageSizes imageSizes, ImageSize wantedImageSize, boolean hasApiSize) {
        // For routines, wantedImageSize selects which routine media to use, while the Image itself
        // is sized with the field imageSize and the icon with avatarSize.
        if (isRoutine) {
            if (refs != null && refs.routine != null) {
                MediaSimple media = refs.routine.getImageForStreams(wantedImageSize);
                if (media != null) {
                    image = new Image(media, imageSize);
                }
                MediaContainerRoutine rmc = refs.routine.media;
                if (rmc != null && rmc.icon != null) {
                    image2 = new Image(rmc.icon, avatarSize);
                }
            }
        } else {
            final MediaContainer mc = userActivity.getMedia();

            // An activity without media leaves image unchanged.
            if (mc == null) {
                return;
            }

            // With API sizes, the Image is built directly from the container. Otherwise the
            // deprecated fields are filled and toImage turns them into an Image, which happens
            // only if image was still null.
            if (hasApiSize) {
                image = new Image(mc, imageSizes);
            } else {
                isVideo = userActivity.hasVideo();
                MediaSimple simple = MediaUtils.toContainerMediaSimple(mc, imageSize);
                imageUrl = simple.thumb;
                width = (int) simple.width;
                height = (int) simple.height;
                cloudinaryId = simple.cloudinary_id;
                cloudinaryName = simple.cloudinary_name;
                if (isVideo) {
                    video = mc.getVideo();
                    videoUrl = simple.url;
                }

                toImage(imageSize);
            }
        }
    }

    /**
     * Adds author's data to the given item
     */
    public void fillAuthor() {
        // Routine items get a fixed avatar and display name instead of an owner from references.
        if (isRoutine) {
            userAvatar = MediaUtils.getCachedUrl("jvfzndlsv4ohn0lmsele", "appmaker",
                    "prf::2adcac79-69b4-4451-954b-9a01076ac6c7", 0, 0, avatarSize);
            userName ="Sample Club";
            return;
        }
        if (refs != null && mSource instanceof UserActivity) {
            // For a POI target, attend, comment, workout, meal and share activities are attributed
            // to their owner. Any other type is shown as posted by the POI itself, which also sets
            // isSourcePoi.
            if (mTarget instanceof Poi) {
                ActivityType type = ((UserActivity) mSource).getActivityType();
                if (ActivityType.ATTEND.equals(type) || ActivityType.COMMENT.equals(type)
                        || ActivityType.WORKOUT.equals(type) || ActivityType.MEAL.equals(type) || ActivityType.SHARE.equals(type)) {
                    composeAuthorFromOwner(refs.getOwner(), avatarSize);
                } else {
                    composeAuthorFromPoi((Poi) refs.getTarget(), avatarSize);
                }
            } else if (mTarget instanceof UnknownModel && ((UnknownModel) mTarget).source_object instanceof Livestream
                    && refs.target_course_poi_id != null) {
                composeAuthorFromPoi(refs.target_course_poi_id, avatarSize);
            } else if (refs.getOwner() != null) {
                composeAuthorFromOwner(refs.getOwner(), avatarSize);
            } else if (mTarget instanceof Profile) {
                composeAuthorFromOwner((Profile) mTarget, avatarSize);
            }
        }
    }

    /**
     * Fills this item as a rating of the given user
     *
     * @param userProfile holding the user's data
     */
    public void fillRating(UserProfile userProfile, UserActivity userActivity, PrettyTime prettyTime) {
        // Sets the author from the given profile and reads the body as both the text and the
        // numeric rate; the image and the counts are not touched.
        id = userActivity.getId();
        userName = userProfile.getDisplayName();
        userAvatar = userProfile.avatarUrl;
        userId = userProfile.profileId;
        comment = userActivity.getBody();
        commentSpanned = userActivity.getBody();
        rate = userActivity.getBodyNum();
        fillDate(userActivity, prettyTime);
    }

    public void fillShare(UserActivity a, final ImageSize imageSize, ResourcesCache resources, boolean withoutComment) {
        // The shared target's media becomes this item's image when the target carries media.
        if (mTarget instanceof BaseMediaModel) {
            image = ImageUtils.createImageFromMedia(((BaseMediaModel) mTarget).getMedia(), imageSize);
        }
        // Callers that want only the image stop here; no text, category or summary is set in that
        // case.
        if (withoutComment) {
            return;
        }
        comment = a.getBody();
        if (!Empty.isEmpty(comment)) {
            commentSpanned =new SpannableString(comment);
        }
        // A shared activity shows its meal or workout category line. Other titled media targets
        // show their title, but only when a resources cache is available for the color.
        if (mTarget instanceof UserActivity) {
            categorySpanned = getCategorySpanned((UserActivity) mTarget, resources);
        } else if (mTarget instanceof BaseTitleMediaModel && resources != null){
            categorySpanned = Strings.colored(((BaseTitleMediaModel) mTarget).getTitle(), resources.getColor(R.color.primary_text));
        }

        // The summary always starts with the medium-styled user name; News and Bodycheck targets
        // add explanatory text when resources are available.
        if (mTarget instanceof News && resources != null) {
            summary = new SpannableStringBuilder(Strings.toMediumSpannable(userName)).append(" ").append(resources.getString(R.string.share_this_article));
        } else if (mTarget instanceof Bodycheck && resources != null) {
            summary = new SpannableStringBuilder(Strings.toMediumSpannable(userName)).append(" ").append(resources.getString(R.string.share_status_text));
        } else {
            summary = new SpannableStringBuilder(Strings.toMediumSpannable(userName));
        }
        // The image gets this item's id, owner and counts only after all fields above are set.
        if (image != null) {
            toImageEnd(imageSize);
        }
    }

    public static void debugAddRoutine(List<UserActivity> activities) {
        if (Empty.isEmptyCollection(activities)) {
            return;
        }
        // Turns the first activity into a ROUTINE and attaches a new References object containing
        // a generated routine with a title, a long description and icon and image media; nothing
        // happens when the list is empty.
        final UserActivity a = activities.get(0);
        a.setActivityType(ActivityType.ROUTINE);
        final Routine r = new Routine();
        r.title = "Test routine title";
        r.desc = "Routine It is a long established fact that a reader will be distracted by the \" +\n                \"readable content of a page when looking at its layout. \" +\n                \"The point of using Lorem Ipsum is that it has a more-or-less normal d\" +\n                \"istribution of letters, as opposed to using 'Content here, content here', \" +\n                \"making it look like readable English. Many desktop publishing packages and \" +\n                \"web page editors now use Lorem Ipsum as their default model text, and a search \" +\n                \"for 'lorem ipsum' will uncover many web sites still in their infancy. \" +\n                \"Various versions have evolved over the years, sometimes by accident, \" +\n                \"sometimes on purpose (injected humour and the like).\" +\n                \"2 It is a long established fact that a reader will be distracted by the \" +\n                \"readable content of a page when looking at its layout. \" +\n                \"The point of using Lorem Ipsum is that it has a more-or-less normal d\" +\n                \"istribution of letters, as opposed to using 'Content here, content here', \" +\n                \"making it look like readable English. Many desktop publishing packages and \" +\n                \"web page editors now use Lorem Ipsum as their default model text, and a search \" +\n                \"for 'lorem ipsum' will uncover many web sites still in their infancy. \" +\n                \"Various versions have evolved over the years, sometimes by accident, \" +\n                \"sometimes on purpose (injected humour and the like).";
        r.media = new MediaContainerRoutine();
        r.media.icon = new MediaSimple();
        r.media.icon.cloudinary_id = "y1fnv10b2ezhli1dtr4x";
        r.media.image = new MediaSimple();
        r.media.image.cloudinary_id = "wxuxlrioashetffanjat";
        References refs = new References();
        refs.routine = r;
        a.setReferences(refs);

    }

    public CharSequence getAdditionalInfoEnd(SpannableStringBuilder cat, String duration, float kcal, ResourcesCache resources) {
        // Appends the duration and the calories to the given builder, separated by " | ", and
        // returns the same builder, which it modifies.
        String dur = getDurationStr(duration, resources);
        if (!Empty.isEmpty(dur)) {
            if (cat.length() > 0) {
                cat.append(" | ");
            }
            cat.append(dur);
        }
        if (kcal > 0) {
            if (cat.length() > 0) {
                cat.append(" | ");
            }
            if (resources == null) {
                // Calories are formatted with no decimals, so 449.6 becomes "450 Kcal". Without
                // resources, the unit is the fixed text "Kcal".
                cat.append(String.format("%.0f Kcal", kcal));
            } else {
                cat.append(String.format("%.0f %s", kcal, resources.getString(R.string.kcal_capital)));
            }
        }
        return cat;
    }

    public static String getDurationStr(String durationStr, ResourcesCache resources) {
        try {
            // Treats the text as seconds. For example, "5400" becomes 90 minutes, which is
            // formatted with the short hour and minute labels.
            long duration = Long.parseLong(durationStr);
            String hrShort = resources.getString(R.string.hour_short2);
            String minShort = resources.getString(R.string.min_short);
            durationStr = DateUtils.formatMinutesDuration(TimeUnit.SECONDS.toMinutes(duration), hrShort, minShort);
        } catch (Throwable t) {
            //ignore
        }
        return durationStr;
    }

    public static String getDurationStr(long durationInSeconds, Resources resources) {
        // Any failure, including null resources, yields an empty string rather than an exception.
        try {
            String hrShort = resources.getString(R.string.hour_short2);
            String minShort = resources.getString(R.string.min_short);
            long minutes = TimeUnit.SECONDS.toMinutes(durationInSeconds);
            return DateUtils.formatMinutesDuration(minutes, hrShort, minShort);
        } catch (Throwable t) {
            return "";
        }
    }

    public CharSequence getCategorySpanned(UserActivity userActivity, ResourcesCache resources) {
        if (userActivity == null) {
            return null;
        }
        if (ActivityType.MEAL.equals(userActivity.getActivityType())) {

            // Defaults to the varied style and no calories when the meal has no meal data.
            NutritionStyle style = NutritionStyle.varied;
            Float calories = null;
            if (userActivity.meal_data != null) {
                style = NutritionStyle.getByValue(userActivity.meal_data.nutrition_style);
                calories = userActivity.meal_data.calories;
            }
            SpannableStringBuilder cat = getNutritionShortDescr(MealTypeEnum.getByValue(userActivity.subType), style, resources);
            // Both branches return plain strings through toString, so the colored spans built by
            // the short descriptions are dropped here.
            return getAdditionalInfoEnd(cat, userActivity.getDuration(), calories != null ? calories : 0, resources).toString();
        } else if (ActivityType.WORKOUT.equals(userActivity.getActivityType())) {
            // Workouts default to the starter level when no workout data exists; subType selects
            // the training goal, and calories are passed as 0 so that they are never shown.
            WorkoutTrainingLevelEnum level = WorkoutTrainingLevelEnum.starter;
            if (userActivity.workout_data != null) {
                level = WorkoutTrainingLevelEnum.getByValue(userActivity.workout_data.level);
            }
            TrainingGoalEnum trainingGoal = TrainingGoalEnum.getByValue(userActivity.subType);
            SpannableStringBuilder cat = getWorkoutShortDescr(trainingGoal, level, resources);
            return getAdditionalInfoEnd(cat, userActivity.getDuration(), 0, resources).toString();
        }
        return userActivity.getBody();
    }

    public static SpannableStringBuilder getWorkoutShortDescr(TrainingGoalEnum trainingGoalEnum, WorkoutTrainingLevelEnum level, ResourcesCache resources) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Each part is added only when it is non-null and resources exist, with " | " between
        // parts; without resources the builder stays empty.
        if (trainingGoalEnum != null && resources != null) {
            builder.append(Strings.colored(resources.getString(trainingGoalEnum.title), resources.getColor(R.color.primary_text)));
        }
        if (level != null && resources != null) {
            if (builder.length() > 0) {
                builder.append(Strings.colored(" | ", resources.getColor(R.color.primary_text)));
            }
            builder.append(Strings.colored(resources.getString(level.title), resources.getColor(R.color.primary_text)));
        }
        return builder;
    }

    public static SpannableStringBuilder getNutritionShortDescr(MealTypeEnum mealTypeEnum, NutritionStyle style, ResourcesCache resources) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (mealTypeEnum != null && resources != null) {
            builder.append(Strings.colored(resources.getString(mealTypeEnum.title), resources.getColor(R.color.primary_text)));
        }
        if (style != null && resources != null) {
            if (builder.length() > 0) {
                builder.append(Strings.colored(" | ", resources.getColor(R.color.primary_text)));
            }
            builder.append(Strings.colored(resources.getString(style.titleResId), resources.getColor(R.color.primary_text)));
        }
        return builder;
    }

    public boolean hasImage() {
        // Counts as having an image if either the deprecated cloudinary id or the image's
        // cloudinary id is set.
        return !Empty.isEmpty(cloudinaryId) || (image != null && !Empty.isEmpty(image.cloudinaryId));
    }

    public boolean isVideo() {
        // Once an Image exists, its own video flag decides; the deprecated flag is used only
        // before that.
        return (image != null) ? image.isVideo : isVideo;
    }

    /**
     * Builds the image from the cloudinary data if there is none yet
     *
     * @return the image of this item
     */
    public Image toImage(ImageSize imageSize) {
        // Does nothing if an image already exists or no cloudinary id is known; in either case the
        // current image, possibly null, is returned.
        if (image == null && !Empty.isEmpty(cloudinaryId)) {
            image = new Image();
            image.isVideo = isVideo;
            image.cloudinaryId = cloudinaryId;
            image.cloudinaryName = cloudinaryName;
            image.width = width;
            image.height = height;
            if (!Empty.isEmpty(cloudinaryId)) {
                image.previewUrl = imageUrl;
                if (isVideo) {
                    // For videos, a known video URL wins; otherwise a default MP4 URL is built
                    // from the cloudinary name and id. Images always get the default JPG URL.
                    if (Empty.isEmpty(videoUrl)) {
                        image.url = MediaUtils.buildDefaultMp4Url(cloudinaryName, cloudinaryId);
                    } else {
                        image.url = videoUrl;
                    }
                } else {
                    image.url = MediaUtils.buildDefaultJpgUrl(cloudinaryName, cloudinaryId);
                }
            } else {
                image.url = imageUrl;
            }
            toImageEnd(imageSize);
        }
        return image;
    }

    private void toImageEnd(ImageSize imageSize) {
        // Copies this item's id, target, owner and social counts onto the image, so the image can
        // be shown and acted on without the item.
        if (image == null) {
            return;
        }
        // Only comment items carry a preview cache size, and only when a size is given.
        if (isComment && imageSize != null) {
            image.previewCacheW = imageSize.width;
            image.previewCacheH = imageSize.height;
        }
        image.type = ObjectType.ACTIVITY;
        image.id = id;
        image.targetId = parentId;
        image.ownerAvatar = userAvatar;
        image.ownerName = userName;
        image.ownerId = userId;
        image.socialDataLoaded = true;
        image.isLiked = isLiked;
        image.isRated = isRated;
        image.isShared = isShared;
        image.likeCount = likes;
        image.rateCount = Math.round(rate);
        image.shareCount = sharesCount;
        image.commentCount = commentsCount;
        image.description = comment;
    }

    public void buildCommentText() {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        // Level 3 gives two leading middle dots; levels 0 and 1 give none.
        for (int i = 1; i < commentLevel; i++) {
            sb.append("\u00B7");
        }
        sb.append(ProfileItem.profileLinkSpan(userName, userId));
        // The style is applied before the body is appended, so it covers only the dots and the
        // author link.
        Strings.applyMediumStyle(sb);
        summary = sb.append(" ").append(comment);
    }

    public Profile createProfile() {
        // Builds a minimal profile from the author fields, with an avatar-only media container.
        Profile profile = new Profile();
        profile.setId(userId);
        profile.setUsername(userName);
        profile.setMedia(MediaContainer.getMedia(userAvatar, null, null));
        return profile;
    }

    public WOYM toWoym(int defaultTimeline) {
        WOYM woym = null;
        // WOYM type 0 is a text post, 2 a workout and 1 a meal; update reads these same numbers
        // back. Any other item leaves woym null, and null is returned.
        if (ActivityType.GLOBAL_STATUS.equals(type) || ActivityType.COMMENT.equals(type) || ActivityType.STATUS.equals(type)) {
            woym = new WOYM();
            woym.type = 0;
        } else if (isWorkout) {
            woym = new WOYM();
            woym.type = 2;
            if (mSource != null) {
                // mSource is cast without a check, so this branch expects the source to be a
                // UserActivity.
                UserActivity source = (UserActivity) mSource;
                woym.workoutDescription = source.getBody();
                woym.workoutDuration = Strings.parseLongSafe(source.getDuration());

                if (source.workout_data != null) {
                    woym.workoutLevel = source.workout_data.level;
                    woym.workoutTrainingType = TrainingGoalEnum.getByValue(source.workout_data.type);
                    woym.workoutType = source.workout_data.workout_type;
                    woym.workoutMuscle = source.workout_data.muscle;
                }
                // Falls back to the activity subType when workout_data is missing or has no
                // recognizable type.
                if (woym.workoutTrainingType == null) {
                    woym.workoutTrainingType = TrainingGoalEnum.getByValue(source.subType);
                }
            }

        } else if (isNutrition){
            woym = new WOYM();
            woym.type = 1;
            if (mSource != null) {
                UserActivity source = (UserActivity) mSource;

                if (source.meal_data != null) {
                    woym.nutritionIngredients = source.meal_data.ingredients;
                    woym.nutritionRecipe = source.meal_data.preparation;
                    woym.nutritionStyle = source.meal_data.nutrition_style;
                    woym.nutritionCaloriesNum = source.meal_data.calories;
                }
                // The body is used as the calorie text; getNutritionCalories returns the same body
                // through comment.
                woym.nutritionCalories = source.getBody();
                woym.nutritionCategory = source.subType;
                woym.nutritionDuration = Strings.parseLongSafe(source.getDuration());
            }
        }
        toWoymEnd(woym, defaultTimeline);
        return woym;
    }

    public void toWoymEnd(WOYM woym, int defaultTimeline) {
        // A null WOYM is ignored, so toWoym can pass on its null result.
        if (woym == null) {
            return;
        }
        // Without a show_target, STATUS posts get timeline 1 and COMMENT posts get timeline 2;
        // other types leave the timelines unset.
        if (mSource != null && mSource instanceof UserActivity && (((UserActivity) mSource).show_target == null)) {

            ActivityType activityType = ((UserActivity) mSource).getActivityType();

            if (ActivityType.STATUS.equals(activityType)) {
                woym.timelines = new ArrayList<>(1);
                woym.timelines.add(Integer.valueOf(1));
            } else if (ActivityType.COMMENT.equals(activityType)) {
                woym.timelines = new ArrayList<>(1);
                woym.timelines.add(Integer.valueOf(2));
            }
        } else if (mSource != null && mSource instanceof UserActivity) {
            // With a show_target, one timeline is added for each enabled destination: 0 for the
            // global stream, 2 together with the POI id, and 3 for a project stream.
            ShowTargetObject showTarget = ((UserActivity) mSource).show_target;
            woym.timelines = new ArrayList<>();
            if (Boolean.TRUE.equals(showTarget.global_stream)) {
                woym.timelines.add(Integer.valueOf(0));
            }
            if (!Empty.isEmpty(showTarget.poi_stream)) {
                woym.poiId = showTarget.poi_stream;
                woym.timelines.add(Integer.valueOf(2));
            }
            if (!Empty.isEmpty(showTarget.project_stream)) {
                woym.timelines.add(Integer.valueOf(3));
            }
        } else {
            // Items whose source is not an activity, such as routines, use the caller's default
            // timeline.
            woym.timelines = new ArrayList<>(1);
            woym.timelines.add(Integer.valueOf(defaultTimeline));
        }
        // For likes, shares and rates, the WOYM points at the real target object, or at the parent
        // activity when no target was resolved.
        if (ActivityType.LIKE.equals(type) || ActivityType.SHARE.equals(type) || ActivityType.RATE.equals(type)) {
            if (mTarget != null) {
                woym.shareActivityType = ApiUtils.getObjectType(mTarget);
                woym.targetId = mTarget._id;
            } else {
                woym.shareActivityType = ObjectType.ACTIVITY;
                woym.targetId = parentId;
            }
        } else {
            woym.shareActivityType = ObjectType.ACTIVITY;
        }
        woym.activityId = id;
        woym.text = comment;
        if (commentSpanned != null) {
            woym.textSpanned = commentSpanned;
        }
        woym.profileId = userId;
        woym.exists = true;
        // Tags are never left null; an empty list stands in for missing tags.
        if (tags == null) {
            woym.tags = new ArrayList<>();
        } else {
            woym.tags = tags;
        }
        woym.images = new ArrayList<>(1);
        if (image != null) {
            woym.images.add(image);
        } else {
            // Without an image, a placeholder Image carrying the same social fields as toImageEnd
            // sets is added, so the list always holds exactly one entry.
            Image img = new Image();
            img.type = ObjectType.ACTIVITY;
            img.id = id;
            img.targetId = parentId;
            img.ownerAvatar = userAvatar;
            img.ownerName = userName;
            img.ownerId = userId;
            img.socialDataLoaded = true;
            img.isLiked = isLiked;
            img.isRated = isRated;
            img.isShared = isShared;
            img.likeCount = likes;
            img.rateCount = Math.round(rate);
            img.shareCount = sharesCount;
            img.commentCount = commentsCount;
            img.description = comment;
            woym.images.add(img);

        }
    }

    public void update(UserActivity source, WOYM woym, ResourcesCache resources) {
        mSource = source;
        type = source.getActivityType();
        // Tags are replaced only when the edited tags are non-null and differ.
        if (woym.tags != null && !Compare.objectsEqual(woym.tags, tags)) {
            tags = woym.tags;
        }
        if (woym.images != null) {
            // The first server image takes the statistics of the edited image. If the server
            // returned no images, the old image is dropped. The deprecated cloudinary fields are
            // cleared either way, so toImage will not rebuild the old image.
            if (source.images != null) {
                image = source.images.get(0);
                image.copyStatsFrom(woym.images.get(0));
                isVideo = image.isVideo;
            } else if (image != null) {
                image = null;
                isVideo = false;
            }
            isVideoBroken = false;
            imageUrl = null;
            cloudinaryId = null;
            cloudinaryName = null;
        }

        // The switch mirrors the type numbers from toWoym. A text post clears the workout and
        // nutrition flags and rebuilds its spans only when the body actually changed.
        switch (woym.type) {
            case 0:
                isWorkout = false;
                isNutrition = false;
                categorySpanned = null;
                if (!Compare.equalsOrBothEmpty(comment, source.getBody())) {
                    comment = source.getBody();
                    commentSpanned = getCommentSpanned(comment, source);
                }
                break;
            case 1:
                fillNutrition(source);
                fillCategory(resources);
                break;
            case 2:
                fillWorkout(source);
                fillCategory(resources);
                break;
        }
        if (updatingVideoInProgress) {
            updatingVideoInProgress = false;
        }

    }

    public boolean allowPlayVideoOnStream() {
        // Plays inline for regular videos and for livestreams that are currently running.
        return isVideo() || (isSourceLivestream && isSourceLivestreamPlayling);
    }

    public static CharSequence getCommentSpanned(String stringComment, UserActivity userActivity) {
        // Returns an empty string for null or empty text, without touching the tags map.
        if (Empty.isEmpty(stringComment)) {
            return "";
        } else {
            final SpannableStringBuilder cs = new SpannableStringBuilder(stringComment);
            if (!Empty.isEmptyMap(userActivity.tagsMap)) {
                for (Map.Entry<String, Object> ent : userActivity.tagsMap.entrySet()) {
                    // Every occurrence of each tag key is spanned, searching again from one
                    // character after each hit. For example, "@ann" in "@ann and @ann" gets spans
                    // at 0 and 9.
                    int idx = cs.toString().indexOf(ent.getKey());
                    while (idx >= 0) {
                        AutoSuggestSpan.addSuggestionSpan(cs, clickableColor, clickedBgColor, idx, ent.getValue());
                        idx = cs.toString().indexOf(ent.getKey(), idx + 1);
                    }
                }
            }
            return cs;
        }
    }

    public void copyChilds(StreamItem si) {
        // Requires a non-null childs list. The first child whose id matches the given item is
        // replaced by it.
        for (int i = 0; i < childs.size(); i++) {
            if (childs.get(i).id.equals(si.id)) {
                childs.set(i, si);
                break;
            }
        }
        if (!Empty.isEmptyCollection(si.childs)) {
            Iterator<StreamItem> iter = si.childs.iterator();
            StreamItem child = null;
            StreamItem target = null;
            // Each of the given item's children that matches an existing child id replaces it and
            // is removed from the source list; the source list is then cleared.
            while (iter.hasNext()) {
                child = iter.next();
                for (int i = 0; i < childs.size(); i++) {
                    target = childs.get(i);
                    if (child.id.equals(target.id)) {
                        childs.set(i, child);
                        iter.remove();
                    }
                }
            }
            si.childs.clear();
        }
    }

    public String getImageUrl() {
        // An existing Image's URL wins over the deprecated thumb URL; the result is null when
        // neither exists.
        if (image != null) {
            return image.url;
        }
        if (!Empty.isEmpty(imageUrl)) {
            return imageUrl;
        }
        return null;
    }

    public String getThumbUrl() {
        // For an Image, the order is thumb URL, then preview URL, then full URL; the deprecated
        // imageUrl is used only when no Image exists.
        if (image != null) {
            if (!Empty.isEmpty(image.thumbUrl)) {
                return image.thumbUrl;
            }
            if (!Empty.isEmpty(image.previewUrl)) {
                return image.previewUrl;
            }
            return image.url;
        }

        if (!Empty.isEmpty(imageUrl)) {
            return imageUrl;
        }
        return null;
    }

    public int getImageWidth() {
        // The deprecated width field wins over the Image width; 0 means unknown. The height getter
        // below works the same way.
        if (width > 0) {
            return width;
        }
        if (image != null && image.width > 0) {
            return image.width;
        }
        return 0;
    }

    public int getImageHeight() {
        if (height > 0) {
            return height;
        }
        if (image != null && image.height > 0) {
            return image.height;
        }
        return 0;
    }

    public String getVideoUrl() {
        // Prefers the deprecated video URL and falls back to the Image URL.
        if (!Empty.isEmpty(videoUrl)) {
            return videoUrl;
        }
        if (image != null && !Empty.isEmpty(image.url)) {
            return image.url;
        }
        return null;
    }

    public boolean isEmpty() {
        // An item is treated as empty when it has no text, no author id and no usable image.
        return Empty.isEmpty(comment) && Empty.isEmpty(userId) && (image == null || Empty.isEmpty(cloudinaryId));
    }

    private void composeAuthorFromPoi(Poi poi, int avatarSize) {
        // Attributes the item to the POI, using its media, title and id, and marks the source as a
        // POI.
        userAvatar = MediaUtils.getCachedContainerUrl(poi.getMedia(), poi.getId(), avatarSize);
        userName = poi.getTitle();
        userId = poi.getId();
        isSourcePoi = true;
    }

    private void composeAuthorFromOwner(Profile owner, int avatarSize) {
        // A null owner leaves the current author fields unchanged.
        if (owner == null) {
            return;
        }
        userAvatar = MediaUtils.getCachedContainerUrl(owner.getMedia(), owner.getId(), avatarSize);
        userName = owner.getUsername();
        userId = owner.getId();
    }

    @Override
    public boolean equals(Object object) {
        // Two items are equal when id, parentId, text and type all match; counts, images and flags
        // are ignored.
        if (this == object) return true;
        if (!(object instanceof StreamItem)) return false;

        final StreamItem si = (StreamItem) object;
        if (id != null ? !id.equals(si.id) : si.id != null) return false;
        if (parentId != null ? !parentId.equals(si.parentId) : si.parentId != null) return false;
        if (comment != null ? !comment.equals(si.comment) : si.comment != null) return false;
        if (type != si.type) return false;
        return true;
    }

    @Override
    public String toString() {
        // Produces text such as "a1_false_+0_null" from the id, comment flag, level and image URL.
        return id + "_" + isComment + "_+" + commentLevel + "_" + getImageUrl();
    }

    public String getNutritionCalories() {
        // For nutrition items, comment holds the activity body, which toWoym also stores as the
        // calorie text.
        return comment;
    }
}
