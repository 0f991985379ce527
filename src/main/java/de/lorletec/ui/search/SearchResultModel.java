/*
 * Flat, parcelable row shown in search lists: id, title, description, date text and image URL,
 * plus the object it was built from and a few UI flags. Constructors map domain types onto these
 * fields: news, playlists, profiles, points of interest, photo streams, stream items, photo
 * missions and train-together profiles. Several of them go through the BaseModel constructor. The
 * static buildList methods apply the constructors to whole lists, keeping input order.
 */
package de.lorletec.ui.search;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.profile.TrainTogetherProfile;
import de.lorletec.api.modelnoproguard.profile.TrainTogetherStatus;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.Photomission;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.news.News;
import de.lorletec.core.model.news.PhotoStream;
import de.lorletec.core.model.playlists.Playlist;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.utils.DateUtils;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import org.ocpsoft.prettytime.PrettyTime;
import org.parceler.Parcel;

/**
 * Model class for search results.
 */
@Parcel
public class SearchResultModel {

    public String id;
    public String title;
    public String description;
    public String date;
    public String imgSrc;
    /**
     * Holds the object the row was built from; it is not parcelled, so a model read back from a
     * Parcel has it null.
     */
    public Object source;
    public boolean isSourceDetailLoaded;
    public boolean isSourceCommentsLoaded;
    public boolean showingInfoWindow;

    /**
     * Returns null, not an empty list, when Empty.isEmptyList reports the input empty; otherwise
     * it gives one row per news item with the small image.
     */
    public static List<SearchResultModel> buildListNews(final List<News> news, PrettyTime prettyTime, boolean prefer_today) {
        if (Empty.isEmptyList(news)) {
            return null;
        }

        final List<SearchResultModel> items = new ArrayList(news.size());

        for (News n : news) {
            items.add(new SearchResultModel(n, prettyTime, prefer_today, true));
        }

        return items;
    }

    /**
     * Returns an empty list, not null, for an empty input. Each row's description and date are
     * overwritten after construction with the prize and the start-to-end range.
     */
    public static ArrayList<SearchResultModel> buildListPhotoMission(List<Photomission> missions) {
        ArrayList<SearchResultModel> items = new ArrayList<>(missions.size());

        for (Photomission pm : missions) {
            SearchResultModel item = new SearchResultModel(pm, true);
            item.description = pm.getPrize();
            item.date = DateUtils.formatDateRange(pm.getStart(), pm.getEnd());

            items.add(item);
        }

        return items;
    }

    public static List<SearchResultModel> buildListPlaylists(final List<Playlist> playlists, ImageSize size) {
        if (Empty.isEmptyList(playlists)) {
            return null;
        }

        final List<SearchResultModel> items = new ArrayList(playlists.size());

        for (Playlist playlist : playlists) {
            items.add(new SearchResultModel(playlist, size));
        }

        return items;
    }

    /**
     * Points of interest take setImage's non-small branch, the thumbnail image variant.
     */
    public static List<SearchResultModel> buildListPoi(final List<Poi> pois) {
        if (Empty.isEmptyList(pois)) {
            return null;
        }

        final List<SearchResultModel> items = new ArrayList(pois.size());

        for (Poi poi : pois) {
            items.add(new SearchResultModel(poi, false));
        }

        return items;
    }

    public static List<SearchResultModel> buildListProfile(final List<Profile> profiles) {
        return buildListProfile(profiles, null);
    }

    public static List<SearchResultModel> buildListProfile(final List<Profile> profiles, ImageSize size) {
        if (Empty.isEmptyList(profiles)) {
            return null;
        }

        final List<SearchResultModel> items = new ArrayList(profiles.size());

        for (Profile profile : profiles) {
            items.add(new SearchResultModel(profile, size));
        }

        return items;
    }

    public static List<SearchResultModel> buildListTags(final List<StreamItem> items) {
        if (Empty.isEmptyList(items)) {
            return null;
        }

        final List<SearchResultModel> models = new ArrayList(items.size());

        for (StreamItem streamItem : items) {
            models.add(new SearchResultModel(streamItem));
        }

        return models;
    }

    /**
     * Builds at most one row per status. Statuses without an owner are skipped, and the row uses
     * the first related profile whose id differs from currentProfileId. Example: relations [me, A,
     * B] with currentProfileId me gives a row for A only, and a status whose only relation is me
     * gives none. currentProfileId must not be null once any relation is checked, since equals is
     * called on it.
     */
    public static List<SearchResultModel> buildListTrainTogether(final List<TrainTogetherStatus> trainTogethers, final String currentProfileId, ImageSize size) {
        if (Empty.isEmptyList(trainTogethers)) {
            return null;
        }

        final List<SearchResultModel> items = new ArrayList(trainTogethers.size());

        for (TrainTogetherStatus t : trainTogethers) {
            // skip entries without an owner
            if (Empty.isEmpty(t.owner)) {
                continue;
            }

            if (t.references != null) {
                if (!Empty.isEmptyList(t.references.relations_profiles)) {
                    for (TrainTogetherProfile ttp : t.references.relations_profiles) {
                        // skip the current user's own profile
                        if (!currentProfileId.equals(ttp._id)) {
                            items.add(new SearchResultModel(ttp, size));
                            break;  // only take the first other profile
                        }
                    }
                }
            }
        }

        return items;
    }

    /**
     * Leaves imgSrc unchanged when there is no media. Small picks the thumbnail URL; otherwise the
     * thumbnail image variant is used.
     */
    private void setImage(MediaContainer mediaContainer, boolean small) {
        if (mediaContainer == null) {
            return;
        }

        if (small) {
            imgSrc = MediaUtils.getContainerThumbUrl(mediaContainer, null);
        } else {
            imgSrc = MediaUtils.getContainerThumbImage(mediaContainer, null);
        }
    }

    // used for deserialization
    public SearchResultModel() {}

    /**
     * Common base for BaseModel sources: copies the model's id, keeps the model as source, and
     * takes title and description from the caller. Date and imgSrc are left for the calling
     * constructor to fill.
     */
    public SearchResultModel(final BaseModel baseModel, final String title, final String description) {
        this.id = baseModel.getId();
        this.title = title;
        this.source = baseModel;
        this.description = description;
    }

    /**
     * News rows get an empty description; image and date are set after the BaseModel constructor
     * fills id, title and source.
     */
    public SearchResultModel(final News news, PrettyTime prettyTime, boolean prefer_today, boolean small) {
        this(news, news.getTitle(), "");
        setImage(news.getMedia(), small);
        this.date = DateUtils.formatNewsDate(news, prettyTime, prefer_today, null);
    }

    /**
     * Playlists set their fields directly and leave description null.
     */
    public SearchResultModel(final Playlist playlist, ImageSize size) {
        this.id = playlist._id;
        this.title = playlist.name;
        this.imgSrc = playlist.getThumb(size);
        this.date = de.lorletec.common.utils.DateUtils.formatDate(playlist.created, de.lorletec.common.utils.DateUtils.DATE_FORMAT);
        this.source = playlist;
    }

    public SearchResultModel(final Profile profile) {
        this(profile, null);
    }

    /**
     * Uses the username as title and an empty description; the image URL is resolved from the
     * profile's media, id and size.
     */
    public SearchResultModel(final Profile profile, ImageSize size) {
        this(profile, profile.getUsername(), "");
        this.imgSrc = MediaUtils.getCachedContainerUrlForSize(profile.getMedia(), profile.getId(), size);
    }

    /**
     * imgSrc stays null when the profile has no media; description and date are never set.
     */
    public SearchResultModel(final TrainTogetherProfile trainTogetherProfile, ImageSize size) {
        this.id = trainTogetherProfile._id;
        this.title = trainTogetherProfile.username;
        if (trainTogetherProfile.media != null) {
            this.imgSrc = MediaUtils.getCachedThumbUrlForSize(trainTogetherProfile.media, id, size);
        }
        this.source = trainTogetherProfile;
    }

    public SearchResultModel(final Poi poi, boolean small) {
        this(poi, poi.getTitle(), poi.getDescription());
        setImage(poi.getMedia(), small);
    }

    public SearchResultModel(final PhotoStream photoStream, boolean small) {
        this(photoStream, photoStream.getTitle(), photoStream.getDescription());
        setImage(photoStream.getMedia(), small);
    }

    /**
     * Stream items supply only id, source and an optional image URL; title, description and date
     * stay null.
     */
    public SearchResultModel(final StreamItem streamItem) {
        this.id = streamItem.id;
        this.source = streamItem;
        if (streamItem.image != null) {
            this.imgSrc = streamItem.image.getUrl();
        }
    }

    public SearchResultModel(final Photomission photomission, boolean small) {
        this(photomission, photomission.getTitle(), photomission.getDescription());
        setImage(photomission.getSafeMedia(), small);
    }

    @Override
    public String toString() {
        return "id=" + id;
    }
}
