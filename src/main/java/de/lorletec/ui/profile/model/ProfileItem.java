/*
 * Turns feed and profile data (user activities, news, albums and services) into flat display rows
 * that hold URLs, counts, a date and a styled summary sentence. The main activity constructor and
 * fillStreamItem run the same steps. loadMedia picks the media by target type and activity type,
 * resolveComment picks the secondary text, and buildSummary assembles the sentence through
 * actionSpan, which may replace the format string kept in actionText. Media data passes through
 * setMediaSimple or setVideo into the URL and cloudinary fields, and applyToImage then copies
 * those fields onto an Image. Static labels, colors and the you-span are shared by all instances
 * and set once by init, which must run before summaries, count text or link spans are built.
 */
package de.lorletec.ui.profile.model;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.api.modelnoproguard.MediaSimple;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.media.MediaTypeEnum;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.images.ImageSizes;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.common.views.TouchableSpan;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.Event;
import de.lorletec.core.model.Image;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.References;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.courses.Course;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Service;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.ui.photomission.BasePhotomissionPageFragment;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.profile.pages.ProfilePageType;
import de.lorletec.utils.MediaUtils;
import de.sportcenter.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

@Deprecated
public class ProfileItem {
	public String avatarUrl;
	public String previewUrl;
	public String imageUrl;
	public String id;
	public String title;
	public String comment;
	public boolean liked;
	public int likeCount;
	public int commentCount;
	/**
	 * Holds the activity's target in the feed constructor, but the activity itself in the gallery
	 * constructor and the News in the News constructor.
	 */
	public BaseModel model;
	public ActivityType activityType;
	public boolean isOwnPost;
	public String ownerId;
	public Profile owner;
	/**
	 * Format string for the summary; buildSummary sets it first, and actionSpan may overwrite it
	 * before Strings.format reads it.
	 */
	private String actionText;
	public ProfilePageType pageType;
	/**
	 * These statics are filled once by init and read by every instance; before init runs they are
	 * null or 0.
	 */
	private static ForegroundColorSpan youColorSpan;
	private static int nameColor, clickableColor, clickedBgColor, semitransparentColor;
	public int shareCount;
	public String dateStr;
	private static String commentLabel;
	private static String commentsLabel;
	private static String shareLabel;
	private static String sharesLabel;
	/**
	 * Text built by buildCountText from commentCount and shareCount; it is empty when both counts
	 * are zero.
	 */
	public String countSummary;
	public CharSequence commentSpanned;
	public String targetId;
	public boolean shared;
	public Spanned summary;
	/**
	 * Object the row stands for: the News, the Service, or a StreamItem for gallery rows built by
	 * fromUserActivities.
	 */
	public Object payload;
	// url of the video
	public String videoUrl;
	public Image image;
	@Deprecated
	public Media video;
	public boolean isVideo;
	public int width;
	public int height;
	public String cloudinaryName;
	public String cloudinaryId;

	public ProfileItem() {
	}

	/**
	 * News rows keep the news both as model and as payload, so fromNews can set its type through
	 * model.
	 */
	public ProfileItem(News news) {
		this.id = news.getId();
		this.pageType = ProfilePageType.MODE_NEWS;
		this.payload = news;
		this.model = news;
	}

	/**
	 * Service rows get an avatar from the service media but no model, so they carry no like or
	 * comment counts.
	 */
	public ProfileItem(Service service) {
		this.id = service.getId();
		avatarUrl = MediaUtils.getContainerDefaultUrl(service.media);
		pageType = ProfilePageType.MODE_SERVICES;
		payload = service;
	}

	/**
	 * Marks the item as video and loads the video data
     */
	private void setVideoMedia(MediaContainer media, ImageSize size) {
		this.isVideo = true;
		if(media != null) {
			setVideo(media, size);
		}
	}

	/**
	 * Gallery-row constructor: the model is the activity itself, and the date prefers the updated
	 * time over the created time.
	 */
	public ProfileItem(UserActivity activity, PrettyTime p, ImageSize imgSize) {
		this.model = activity;
		previewUrl = MediaUtils.getActivityAvatarUrl(activity);
		id = activity.getId();
		title = activity.getBody();
		if (activity.getUpdated() != null) {
			dateStr = p.format(activity.getUpdated());
		} else if (activity.getCreated() != null) {
			dateStr = p.format(activity.getCreated());
		}
		if (activity.hasVideo()) {
			setVideoMedia(activity.getMedia(), imgSize);
		} else {
			setActivityImage(activity, imgSize);
		}
	}

	public ProfileItem(UserActivity activity, PrettyTime p, Resources resources, boolean isMyEvent) {
		this(activity, p, resources, null, isMyEvent);
	}

	/**
	 * Feed-row constructor. The order matters: owner data sets title, which buildSummary shows as
	 * the name, and activityType must be set before resolveComment and buildSummary read it.
	 */
	public ProfileItem(UserActivity activity, PrettyTime p, Resources resources, ImageSize imgSize, boolean isMyEvent) {
		// Local source for counts; it starts as the activity and is switched to the target below
		// for activity types that act on another object.
		BaseModel model = activity;
		this.id = activity.getId();
		this.targetId = activity.getTargetId();
		// The field keeps the target, while the local variable above still holds the activity.
		this.model = activity.getSafeReferences().getTarget();
		this.activityType = activity.getActivityType();
		this.isOwnPost = isMyEvent;

		// Preset the owner data
		this.title = "";
		// Own posts show the localized "you" label and no avatar or owner link.
		if (isMyEvent) {
			title = resources.getString(R.string.you);
		} else {
			Profile owner = activity.getSafeReferences().getOwner();
			if (owner != null) {
				this.owner = owner;
				avatarUrl = MediaUtils.getContainerAvatarUrl(owner.getMedia());
				title = owner.getUsername();
				ownerId = owner.getId();
			}
		}

		if(activity.getCreated() != null && p != null) {
			dateStr = p.format(activity.getCreated());
		} else {
			dateStr = "";
		}

		loadMedia(activity, imgSize);
		// The assignment inside the call stores the resolved comment in the field and also passes
		// it to getCommentSpanned.
		commentSpanned = StreamItem.getCommentSpanned(comment = resolveComment(activity), activity);
		summary = buildSummary(activity, activityType, isMyEvent, resources);
		// For example, a COMMENT on a News takes its like, comment and share counts from the News,
		// while a STATUS uses the activity's own counts; other types leave the local variable as
		// the activity.
		switch (activityType) {
			case LIKE:
			case SHARE:
			case RATE:
			case COMMENT:
				// counts are taken from the target
				model = this.model;
		}
		// With a null source, every count and flag falls back to zero or false, so the count text
		// comes out empty.
		if (model != null) {
			liked = model.isLiked();
			shared =  model.isShared();
			likeCount = model.getLikeCount();
			commentCount = model.getCommentCount();
			shareCount = model.getShareCount();
		} else {
			liked = false;
			shared = false;
			likeCount = 0;
			commentCount = 0;
			shareCount = 0;
		}
		buildCountText();
	}

	/**
	 * Picks the secondary text for a row. Shares use their own body. A target activity of the
	 * listed types gives its body, and MEMBER gives the first related community title. An Album
	 * target gives null. Any other target gives its title without profile names (fullName is
	 * false). Everything else falls back to the activity body.
	 */
	private String resolveComment(UserActivity activity) {
		if (activityType == ActivityType.SHARE) {
			// for shared items use body
			return activity.getBody();
		}
		BaseModel target = activity.getSafeReferences().getTarget();
        if(target instanceof UserActivity) {
            UserActivity a = (UserActivity) target;
            switch (a.getActivityType()) {
                case SHARE:
                case RATE:
                case COMMENT:
                case ATTEND:
				case STATUS:
				case GLOBAL_STATUS:
                    return a.getBody();
                case MEMBER:
                    // member documents contain the community
                    RelationsObjects r = activity.getSafeReferences().getRelationsObjects();
                    // If there are no related pois, the switch ends and the activity body is used.
                    if (r != null) {
                        List<Poi> ps = r.getPois();
                        if (!Empty.isEmptyList(ps)) {
                            return ps.get(0).getTitle();
                        }
                    }
            }
        } else if(target instanceof Album) {
            return null;
        } else {
			// use the title, but not name of the target
			String s = ProfileItem.titleOf(target, false);
			if (!Empty.isEmpty(s)) {
				return s;
			}
		}

		return activity.getBody();
	}

	/**
	 * Fills URL, size and cloudinary fields, and for some cases an Image, based on the target's
	 * type. The media is chosen before the Image is created because applyToImage copies the fields
	 * set here.
	 */
	private void loadMedia(UserActivity activity, ImageSize imgSize) {
		// Status posts carry their own media and never look at a target, so the method ends after
		// this branch.
		if(activity.getActivityType() == ActivityType.GLOBAL_STATUS || activity.getActivityType() == ActivityType.STATUS) {
			MediaContainer media = activity.getMedia();
			if (media != null) {
				if (media.getVideo() != null) {
					setVideoMedia(media, imgSize);
				} else {
					setActivityImage(activity, imgSize);
				}
			}
			return;
		}

		BaseModel target = activity.getSafeReferences().getTarget();
        // Target is another activity, such as a shared post: its media is shown, while the owner
        // lookup uses the target's owner id.
        if(target instanceof UserActivity) {
            UserActivity a = (UserActivity) target;
            MediaContainer media = a.getSafeMedia();
            if (media.getVideo() != null) {
                setVideoMedia(media, imgSize);
            } else {
                setContainerImage(media, imgSize);
            }

			// applyToImage then overwrites the URL and size fields of this Image with the ones
			// just loaded.
			image = new Image(activity, false);
			applyToImage();
            fillOwner(activity, a.getOwnerId());
        } else if(target instanceof Media) {
			// image/video
			if (activity.getActivityType() == ActivityType.UPLOAD) {
				if (activity.hasVideo()) {
					setVideoMedia(activity.getMedia(), imgSize);
				} else {
					setContainerImage(activity.getMedia(), imgSize);
				}
				image = new Image(activity, false);
			} else {
				Media media = (Media) target;
				setMediaImage(media, imgSize);
				if (media.isVideo()) {
					isVideo = true;
					video = media;
				}
				image = new Image(media);
			}
			applyToImage();
		} else if(target instanceof Event) {
			setContainerImage(((Event) target).getMedia(), imgSize);
		} else if(target instanceof News) {
			// Attending a News shows what the user attached; other actions show the News media,
			// and no applyToImage or owner data is added.
			if(activity.getActivityType().equals(ActivityType.ATTEND)) {
				MediaContainer media = activity.getMedia();
				if(media != null) {
					if(media.getVideo() != null) {
						setVideoMedia(media, imgSize);
					} else {
						setContainerImage(media, imgSize);
					}

					// This Image is created after the media fields are set, and applyToImage then
					// copies those fields onto it.
					image = new Image(media, imgSize, true);
				}
				applyToImage();
                fillOwner(activity, activity.getOwnerId());
            } else {
				MediaContainer media = ((News) target).getMedia();
				if(media != null) {
					image = new Image(media, imgSize, true);
					setContainerImage(media, imgSize);
				}
			}
		} else if(target instanceof Poi) {
			ActivityType atype = activity.getActivityType();
			// ATTEND and COMMENT on a place use the media attached to the activity; other actions
			// show the place's media.
			if(ActivityType.ATTEND.equals(atype) || ActivityType.COMMENT.equals(atype)) {
				MediaContainer media = activity.getMedia();
				if(media != null) {
					if(media.getVideo() != null) {
						setVideoMedia(media, imgSize);
					} else {
						setContainerImage(media, imgSize);
					}
					image = new Image(media, imgSize, true);
				}
				applyToImage();
                fillOwner(activity, activity.getOwnerId());
            } else {
				setContainerImage(((Poi) target).getMedia(), imgSize);
			}
		} else if(target instanceof Album) {
			// show the media from the activity
			setContainerImage(activity.getMedia(), imgSize);
		} else if(target instanceof Photomission) {
			ActivityType atype = activity.getActivityType();
			// For ATTEND, the attached media is loaded into image first. The photomission media is
			// loaded afterwards in every case and may replace imageUrl and previewUrl, while image
			// keeps the values it received earlier.
			if(ActivityType.ATTEND.equals(atype)) {
				MediaContainer media = activity.getMedia();
				if(media != null) {

					if(media.getVideo() != null) {
						setVideoMedia(media, imgSize);
					} else {
						setContainerImage(media, imgSize);
					}
					image = new Image(media, imgSize, true);
				}
				applyToImage();
                fillOwner(activity, activity.getOwnerId());
            }
			setContainerImage(((Photomission) target).getSafeMedia(), imgSize);
		} else if(target instanceof Course) {
			setContainerImage(((Course) target).getMedia(), imgSize);
		}
	}

	/**
	 * Builds the summary sentence. For others' posts the arguments are a bold, touchable owner
	 * name followed by the action span; for own posts only the action span. When the format string
	 * starts with the "you" label, that prefix is colored and styled. For example, a label of
	 * length 3 gets spans over 0..3.
	 */
	private SpannableString buildSummary(UserActivity activity, ActivityType activityType, boolean isMyEvent, Resources resources) {
		ArrayList<Object> l = new ArrayList<>();

		// pickString takes the others-text before the personal text, so the third argument is for
		// other people.
		actionText = pickString(isMyEvent, resources, activityType.getText(), activityType.getPersonalText());

		if (!isMyEvent) {
			SpannableString s = Strings.styled(title, touchableSpanFor(nameColor, clickedBgColor, owner));
			Strings.applyMediumStyle(s);
			l.add(s);
		}

		// actionSpan may reassign actionText, so it must run before Strings.format reads it.
		l.add(actionSpan(activity, activityType, resources));

		SpannableStringBuilder b;
		b = Strings.format(actionText, l.toArray(new Object[0]));

		if (isMyEvent) {
			String youLabel = resources.getString(R.string.you);
			// Personal texts that do not start with the label, such as a phrase with "you" in the
			// middle, are returned unstyled.
			if(!actionText.startsWith(youLabel)) {
				return new SpannableString(b);
			}

			b.setSpan(youColorSpan, 0, youLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			// On API 21 and later a medium sans-serif typeface is used; older versions fall back
			// to bold.
			if(Build.VERSION.SDK_INT >= 21) {
				b.setSpan(new TypefaceSpan("sans-serif-medium"), 0, youLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			} else {
				b.setSpan(new StyleSpan(Typeface.BOLD), 0, youLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}

		return new SpannableString(b);
	}

	/**
	 * Each album becomes one gallery row; a null or empty list gives a new empty list.
	 */
	public static ArrayList<ProfileItem> fromAlbums(List<Album> albums, PrettyTime p) {
		if(Empty.isEmptyList(albums)) {
			return new ArrayList<>();
		}

		ArrayList<ProfileItem> result = new ArrayList<>(albums.size());
		for (Album a : albums) {
			ProfileItem i = new ProfileItem(a, p);
			result.add(i);
		}

		return result;
	}

	public ProfileItem(Album album, PrettyTime p) {
		id = album.getId();
		title = album.getTitle();
		if(p != null) {
			dateStr = p.format(album.getUpdated());
		} else {
			dateStr = "";
		}
		previewUrl = MediaUtils.getContainerImageUrl(album.getMedia());
		pageType = ProfilePageType.MODE_GALLERY;
	}

    /**
     * Each activity becomes a gallery row whose payload is a StreamItem with the same id and
     * image. getImage may build that Image on demand, so the row and the StreamItem end up sharing
     * one Image object.
     */
    public static ArrayList<ProfileItem> fromUserActivities(List<UserActivity> userActivities, PrettyTime p, UserProfile userProfile, ImageSize imgSize) {
        if (Empty.isEmptyList(userActivities)) {
            return new ArrayList<>();
        }

        ArrayList<ProfileItem> result = new ArrayList<>(userActivities.size());
        for (UserActivity a : userActivities) {
            ProfileItem i = new ProfileItem(a, p, imgSize);
            i.pageType = ProfilePageType.MODE_GALLERY;
            StreamItem si = new StreamItem(a, p);
            si.setUser(userProfile);
            si.id = i.id;
            si.image = i.getImage();
            i.payload = si;
            result.add(i);
        }

        return result;
    }

    /**
     * The two builders are reused for every news item as scratch space for getDateStr. Each News
     * also has its type set to the section name.
     */
    public static ArrayList<ProfileItem> fromNews(List<News> newsList, ProfilePageType page, NewsSections section) {
        if (Empty.isEmptyList(newsList)) {
            return new ArrayList<>();
        }

        StringBuilder dateBuffer = new StringBuilder();
        StringBuilder scratchBuffer = new StringBuilder();
        ArrayList<ProfileItem> result = new ArrayList<>(newsList.size());
        for (News news : newsList) {
            ProfileItem i = new ProfileItem(news);
            i.model.setType(section.getSectionName());
            i.pageType = page;
            i.dateStr = news.getDateStr(dateBuffer, scratchBuffer);
            i.avatarUrl = MediaUtils.getContainerThumbUrl(news.getMedia(), null);
            result.add(i);
        }

        return result;
    }

    /**
     * Returns the display title for the known content types, or "" for null or unknown types. A
     * Profile counts only when fullName is true, which lets resolveComment skip user names.
     */
    public static String titleOf(BaseModel target, boolean fullName) {
		if (target != null) {
			if (target instanceof Photomission) {
				return ((Photomission) target).getTitle();
			}
			if (target instanceof News) {
				return ((News) target).getTitle();
			}
			if (fullName && target instanceof Profile) {
                return ((Profile) target).getUsername();
            }
			if(target instanceof Poi) {
				return  ((Poi) target).getTitle();
			}
			if (target instanceof Course) {
				return ((Course) target).getTitle();
			}
			if (target instanceof Event) {
				return ((Event) target).getTitle();
			}
			if (target instanceof Album) {
				return ((Album) target).getTitle();
			}
		}
		return "";
	}

	/**
	 * Comment text for COMMENT actions: the body when present, otherwise the first related title
	 * found by fallbackText.
	 */
	private String getCommentText(UserActivity src) {
		if (Empty.isEmpty(src.getBody())) {
			return fallbackText(src, src.getSafeReferences().getRelationsObjects());
		}
		return src.getBody();
	}

	/**
	 * Returns mine for own events and other for everyone else.
	 */
	private String pickString(boolean isMyEvent, Resources resources, int other, int mine) {
		if (isMyEvent) {
			return resources.getString(mine);
		} else {
			return resources.getString(other);
		}
	}

	public ProfileItem(ProfilePageType page) {
		this.pageType = page;
	}

	public ProfileItem(String comment) {
		this.comment = comment;
	}

	/**
	 * Checks the related objects in a fixed order: first poi title, then news title, then
	 * photomission title, then the first related activity body. It falls back to the body when
	 * none exists.
	 */
	private String fallbackText(UserActivity src, RelationsObjects r) {
		if (r == null) {
			return src.getBody();
		}
		if (!Empty.isEmptyList(r.getPois())) {
			return r.getPois().get(0).getTitle();
		}
		if (!Empty.isEmptyList(r.getNews())) {
			return r.getNews().get(0).getTitle();
		}
		if (!Empty.isEmptyList(r.getPhotomissions())) {
			return r.getPhotomissions().get(0).getTitle();
		}
		if (!Empty.isEmptyList(r.getActs())) {
			return r.getActs().get(0).getBody();
		}
		return src.getBody();
	}

    /**
     * A share of an activity is shown as that activity's own summary in quotes, written for the
     * original owner. The owner's name is looked up among the related profiles. A share of a share
     * builds one more summary per level.
     */
    private Spannable sharedSummary(UserActivity activity, Resources resources) {
        BaseModel smdl = activity.getSafeReferences().getTarget();
        if (smdl instanceof UserActivity) {
            UserActivity shared = (UserActivity) smdl;
            // This helper item has no owner, so the name link it builds opens nothing when tapped.
            ProfileItem pi = new ProfileItem();
            pi.activityType = activity.getActivityType();
            pi.isOwnPost = false;
			RelationsObjects r = activity.getSafeReferences().getRelationsObjects();
			if (r != null && !Empty.isEmptyList(r.getProfiles())) {
				for (Profile p : r.getProfiles()) {
					if (p != null && p.getId() != null && p.getId().equals(shared.getOwnerId())) {
						pi.title = p.getUsername();
						break;
					}
				}
			}
            SpannableStringBuilder b = new SpannableStringBuilder();
            b.append("'");
            b.append(pi.buildSummary(shared, shared.getActivityType(), false, resources));
			b.append("'");
            return b;
        } else {
			// Shares of non-activities show the target's title, including profile names, in medium
			// style.
			return Strings.toMediumSpannable(titleOf(smdl, true));
        }
    }

    /**
     * Builds the object part of the summary for each activity type. Types not listed get an empty
     * span.
     */
    private Spanned actionSpan(UserActivity activity, ActivityType activityType, Resources resources) {
		SpannableString ret = new SpannableString("");
		BaseModel target;
		switch (activityType) {
			case SHARE:
				return sharedSummary(activity, resources);
			case COMMENT:
				String text = getCommentText(activity);
				// On API 21 and later the quoted comment uses a light typeface. Older versions use
				// the semitransparent color that init loads only there.
				if(Build.VERSION.SDK_INT >= 21) {
					return Strings.styled("\'" + text + "\'", new TypefaceSpan("sans-serif-light"));
				} else {
					return Strings.styled("\'" + text + "\'", new ForegroundColorSpan(semitransparentColor));
				}
			case RATE:
				if (activity.getBodyNum() != null) {
					// For example, a rating of 3.76 becomes "3.8", or "3,8" in a German locale.
					String formatted = String.format(Locale.getDefault(),"%.1f", activity.getBodyNum());
					return Strings.styled(formatted);
				}
				return ret;
			case ATTEND:
				target = activity.getSafeReferences().getTarget();
				// Attending a place or news with attached media is phrased as an upload. The
				// format string is switched and the photo or video word is returned.
				if((target instanceof Poi || target instanceof News) && activity.getMedia() != null) {
					actionText = pickString(isOwnPost, resources, R.string.activity_upload_text, R.string.activity_upload_personal_text);
					if(activity.getMedia().getVideo() != null) {
						return Strings.styled(pickString(isOwnPost, resources, R.string.activity_upload_video, R.string.video));
					} else {
						return Strings.styled(pickString(isOwnPost, resources, R.string.activity_upload_photo, R.string.photo));
					}
				}
				// Album targets get their own attend phrasing; every non-null target gets a
				// touchable title. Only profile and photomission links react to taps.
				if (target != null) {
					if (target instanceof Album) {
						actionText = pickString(isOwnPost, resources, R.string.activity_attend_album_text, R.string.activity_attend_album_me_text);
					}
					return Strings.styled(titleOf(target, true), touchableSpanFor(clickableColor, clickedBgColor, target));
			}
			return ret;
			case UPLOAD:
			case INVITE:
            case RSVP:
				target = activity.getSafeReferences().getTarget();
				// The video word is used only when the target is a Media whose type is not the
				// image type. Every other case reads as a photo.
				if(target != null && target instanceof Media) {
					if (((Media) target).getMediaType().equals(MediaTypeEnum.IMAGE.mediaType)) {
						return Strings.styled(pickString(isOwnPost, resources, R.string.activity_upload_photo, R.string.photo));
					} else {
						return Strings.styled(pickString(isOwnPost, resources, R.string.activity_upload_video, R.string.video));
					}
				} else {
                    return Strings.styled(pickString(isOwnPost, resources, R.string.activity_upload_photo, R.string.photo));
                }
			case FOLLOW:
				References r = activity.getSafeReferences();
				Profile p = null;
				// The followed profile comes from the target, or else from the first related
				// profile. If neither exists, the span is empty.
				if (r.getTarget() instanceof Profile) {
					p = (Profile) r.getTarget();
				} else {
					if (r.getRelationsObjects() != null && !Empty.isEmptyList(r.getRelationsObjects().getProfiles())) {
						p = r.getRelationsObjects().getProfiles().get(0);
					}
				}
				if (p == null) {
					return ret;
				} else {
					SpannableString s = Strings.styled(p.getUsername(), touchableSpanFor(clickableColor, clickedBgColor, p));
					Strings.applyMediumStyle(s);
					return s;
				}
			case MEMBER:
				target = activity.getSafeReferences().getTarget();
				if (target != null) {
					return Strings.styled(titleOf(target, true), touchableSpanFor(clickableColor, clickedBgColor, target));
				}
				return ret;
			case ALBUM:
				target = activity.getSafeReferences().getTarget();
				if(target instanceof Album) {
					return Strings.styled(((Album) target).getTitle());
				}
				return ret;

		}
		return ret;
	}

	/**
	 * The first call wins: once youColorSpan exists, later calls return at once and keep the
	 * colors and labels from the first Resources. Labels get a leading space so they can be
	 * appended directly after a number.
	 */
	public static void init(Resources res) {
		if(youColorSpan != null) {
			return;
		}
		commentLabel = " " + res.getString(R.string.comment).toLowerCase();
		commentsLabel = " " + res.getString(R.string.comments).toLowerCase();
		shareLabel = " " + res.getString(R.string.share).toLowerCase();
		sharesLabel = " " + res.getString(R.string.shares).toLowerCase();
		nameColor = res.getColor(R.color.feed_list_name);
		clickableColor = res.getColor(R.color.feed_clickable);
		clickedBgColor = res.getColor(R.color.feed_clicked_bg);
		if (Build.VERSION.SDK_INT < 21) {
			semitransparentColor = res.getColor(R.color.semitransparent_black);
		}
		youColorSpan = new ForegroundColorSpan(nameColor);
	}

	/**
	 * Tapping opens the profile screen for a Profile or the photomission page for a Photomission.
	 * Other targets, including null, do nothing.
	 */
	public static CharacterStyle touchableSpanFor(int nameColor, int clickedBgColor, final BaseModel target) {
		return new TouchableSpan(nameColor, clickedBgColor) {
			@Override
			public void onClick(View widget) {
				if (target instanceof Profile) {
					BaseProfileActivityNew.startProfileActivity(widget.getContext(), (Profile) target, null);
				} else if (target instanceof Photomission) {
					BasePhotomissionPageFragment.start(widget.getContext(), (Photomission) target);
				}
			}
		};
	}

	/**
	 * Uses the static colors, so init must have run for the link to be colored.
	 */
	public static Spannable profileLinkSpan(String text, final String profileId) {
		return Strings.styled(text, new TouchableSpan(nameColor, clickedBgColor) {
			@Override
			public void onClick(View widget) {
				BaseProfileActivityNew.startProfileById(widget.getContext(), profileId);
			}
		});
	}

	/**
	 * Fills a StreamItem through a temporary ProfileItem. isOwnPost, activityType and title are
	 * set on it before buildSummary reads them.
	 */
	public static void fillStreamItem(StreamItem item, UserActivity userActivity, Resources resources, boolean isMyEvent, boolean doNotSetMediaItem, ImageSizes imageSizes) {
		if (item.isRoutine) {
			return;
		}
		ProfileItem p = new ProfileItem();
		p.isOwnPost = isMyEvent;
		item.mTarget = userActivity.getTarget();
		p.activityType = item.type = userActivity.getActivityType();
		p.avatarUrl = item.userAvatar;
		p.ownerId = item.userId;
		if (isMyEvent) {
			p.title = resources.getString(R.string.you);
		} else {
			p.title = item.userName;
		}

		// Meals, workouts and callers that ask for no media get only the user name as the summary,
		// with no media or comment.
		if(doNotSetMediaItem ||
				ActivityType.MEAL.equals(item.type) ||
				ActivityType.WORKOUT.equals(item.type)) {

			item.summary = new SpannableString(item.userName);
		} else {
			// Shares of news use the small size when one exists; everything else loads the
			// original size.
			if(ActivityType.SHARE.equals(item.type) && item.mTarget instanceof News && imageSizes.small != null) {
				p.loadMedia(userActivity, imageSizes.small);
			} else {
				p.loadMedia(userActivity, imageSizes.original);
			}

			item.image = p.image;
			item.imageUrl = p.previewUrl;
			item.video = p.video;
			item.isVideo = p.isVideo;

			// copy the image data to the stream item
			if(item.image != null) {
				item.image.isVideo = p.isVideo;
				item.imageUrl = item.image.previewUrl;

				item.width = item.image.width;
				item.height = item.image.height;
				item.cloudinaryId = item.image.cloudinaryId;
				item.cloudinaryName = item.image.cloudinaryName;

				// for videos the image url holds the video url
				if (p.isVideo) {
					// applyToImage puts videoUrl into image.url for videos, so the video URL is
					// read back from there.
					item.videoUrl = item.image.url;
				}
			}

			item.comment = p.resolveComment(userActivity);
			item.commentSpanned = StreamItem.getCommentSpanned(item.comment, userActivity);
			item.summary = p.buildSummary(userActivity, item.type, isMyEvent, resources);
		}
	}

	/**
	 * Converts a single Media at the given size and stores the result through setMediaSimple.
	 */
	private void setMediaImage(Media media, ImageSize imgSize) {
		MediaSimple ms = MediaUtils.toMediaSimple(media, imgSize);
		setMediaSimple(ms);
	}

	private void setContainerImage(MediaContainer media, ImageSize imgSize) {
		if (media == null) {
			return;
		}
		setMediaSimple(MediaUtils.toContainerMediaSimple(media, imgSize));
	}

	private void setActivityImage(UserActivity activity, ImageSize imgSize) {
		MediaSimple ms = MediaUtils.getActivityMediaSimple(activity, imgSize);
		setMediaSimple(ms);
	}

	/**
	 * A null result leaves every earlier URL and size field as it was. Sizes are cast to int,
	 * which drops any fraction.
	 */
	private void setMediaSimple(MediaSimple ms) {
		if (ms == null) {
			return;
		}
		imageUrl = ms.url;
		previewUrl = ms.thumb;
		cloudinaryId = ms.cloudinary_id;
		cloudinaryName = ms.cloudinary_name;
		width = (int) ms.width;
		height = (int) ms.height;
	}

	/**
	 * Copies the loaded fields onto image. For videos the url slot gets the video URL, otherwise
	 * the full image URL.
	 */
	private void applyToImage() {
		if (image == null) {
			return;
		}
		image.cloudinaryId = cloudinaryId;
		image.cloudinaryName = cloudinaryName;
		image.previewUrl = previewUrl;
		image.isVideo = isVideo;
		image.width = width;
		image.height = height;

		if (isVideo) {
			image.url = videoUrl;
		} else {
			image.url = imageUrl;
		}
	}

	/**
	 * Does nothing when image is null, as in the ATTEND branches where the media may be null.
	 */
	private void fillOwner(UserActivity activity, String ownerId) {
		if (image == null) {
			return;
		}
		image.description = activity.getBody();

		if (!Empty.isEmpty(image.ownerId)) {
			return;
		}

        RelationsObjects r = activity.getSafeReferences().getRelationsObjects();
		if (r == null || Empty.isEmptyList(r.getProfiles())) {
			return;
		}
        for (Profile p: r.getProfiles()) {
			if (p.getId().equals(ownerId)) {
				image.ownerId = ownerId;
				image.ownerAvatar = MediaUtils.getContainerAvatarUrl(p.getSafeMedia());
				image.ownerName = p.getUsername();
				break;
			}
		}
	}

	/**
	 * Builds text such as "1 comment 3 shares": the singular label is used only for exactly 1, and
	 * the parts are joined by a space only when both counts are non-zero. The label text comes
	 * from resources set in init.
	 */
	public void buildCountText() {
		countSummary = "";
		if (commentCount > 0) {
			if (commentCount == 1) {
				countSummary += commentCount + commentLabel;
			} else {
				countSummary += commentCount + commentsLabel;
			}
		}
		if (shareCount > 0) {
			countSummary += !countSummary.isEmpty() ? " " : "";
			countSummary += shareCount;
			if (shareCount == 1) {
				countSummary += shareLabel;
			} else {
				countSummary += sharesLabel;
			}
		}
	}

	/**
	 * Loads the video media and its preview data
	 */
	public void setVideo(MediaContainer media, ImageSize ims) {
		video = media.getTarget() != null ? media.getTarget() : media.getVideo();
		video.mediaType = MediaTypeEnum.VIDEO.mediaType;
		MediaSimple simple = MediaUtils.toMediaSimple(video, ims);
		previewUrl = simple.thumb;
		videoUrl = simple.url;
		cloudinaryId = simple.cloudinary_id;
		cloudinaryName = simple.cloudinary_name;
		width = (int) simple.width;
		height = (int) simple.height;
	}

	/**
	 * Builds the Image on demand only when none exists and a cloudinary id is known; otherwise it
	 * returns the current value, which may be null. A video without videoUrl gets a default MP4
	 * URL, and a still image always gets a default JPG URL from the cloudinary name and id.
	 */
	public Image getImage() {
		if (image == null && !Empty.isEmpty(cloudinaryId)) {
			image = new Image();
			image.isVideo = isVideo;
			image.cloudinaryId = cloudinaryId;
			image.cloudinaryName = cloudinaryName;
			image.width = width;
			image.height = height;

			if (!Empty.isEmpty(cloudinaryId)) {
				image.previewUrl = previewUrl;
				if (isVideo) {
					if (Empty.isEmpty(videoUrl)) {
						image.url = MediaUtils.buildDefaultMp4Url(cloudinaryName, cloudinaryId);
					} else {
						image.url = videoUrl;
					}
				} else {
					image.url = MediaUtils.buildDefaultJpgUrl(cloudinaryName, cloudinaryId);
				}
			} else {
				image.url = previewUrl;
			}
		}

		return image;
	}
}
