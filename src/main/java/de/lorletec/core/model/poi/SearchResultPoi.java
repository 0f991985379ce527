/*
 * Search result for a place or personal trainer, built from a Poi, with its address, position,
 * rating, category image and offer flags flattened into public fields. fromPois maps a list of Poi
 * through the main constructor. getAvatars groups profile avatar URLs by the id of the place each
 * profile is linked to. The no-argument constructor lets SearchResultPoi$$Parcelable rebuild an
 * instance field by field.
 */
package de.lorletec.core.model.poi;

import com.google.android.gms.maps.model.LatLng;

import de.lorletec.api.modelnoproguard.activity.Rating;
import de.lorletec.api.modelnoproguard.project.SubProject;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.search.SearchResultModel;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.PoiUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class SearchResultPoi extends SearchResultModel {
    public double latitude;
    public double longitude;
    public String city;
    public String country;
    public String location;
    public boolean isPremium;
    public boolean isRated;
    public float rating;
    public String ratingDescr;
    public String categoryId;
    public String categoryTitle;
    public String categoryImageUrl;

    /**
     * Not set by the Poi constructor, so it stays null unless assigned elsewhere.
     */
    public ArrayList<String> avatars;

    /**
     * Set to profile for personal trainers
     */
    public PoiType poiType;

    public boolean enableGuestpass;
    public boolean enableTrialTraining;

    public SearchResultPoi() {}

    public static ArrayList<SearchResultPoi> fromPois(List<Poi> pois, String label, String labelPlural, ImageSize imageSize, boolean applySubProjectSettings) {
        // Returns a new empty list when Empty.isEmptyList reports no pois, so callers never get
        // null.
        if (Empty.isEmptyList(pois)) return new ArrayList<>();

        ArrayList<SearchResultPoi> al = new ArrayList<>(pois.size());
        for (Poi p : pois) {
            al.add(new SearchResultPoi(p, label, labelPlural, imageSize, applySubProjectSettings));
        }
        return al;
    }

    public static HashMap<String, ArrayList<String>> getAvatars(List<Profile> profiles, ImageSize imageSize, int tracking_id) {
        // Keys are place ids and values are avatar URLs in profile order; for example, profiles A
        // and B both linked to place "p1" give {"p1": [urlA, urlB]}.
        final HashMap<String, ArrayList<String>> m = new HashMap<>(profiles.size());
        for (Profile p : profiles) {
            final String val = MediaUtils.getCachedContainerUrlForSize(p.getMedia(), p.getId(), imageSize);
            String pid;
            // With tracking_id 0 the place comes from the profile's settings, otherwise from its
            // poi field.
            if (tracking_id == 0) {
                pid = p.getSafeSettings().getAtPoi();
            } else {
                pid = p.poi;
            }

            // Profiles without a place id are skipped rather than grouped under an empty key.
            if (!Empty.isEmptyString(pid)) {
                ArrayList<String> urls = m.get(pid);
                if (urls == null) {
                    urls = new ArrayList<>();
                    m.put(pid, urls);
                }
                urls.add(val);
            }
        }
        return m;
    }

    public SearchResultPoi(Poi p, String label, String labelPlural, ImageSize imageSize, boolean applySubProjectSettings) {
        super(p, p.getTitle(), p.getDescription());
        imgSrc = MediaUtils.getMediaImageUrlForSize(p.getThumbOrHeaderMedia(), imageSize);
        // Without a position, latitude and longitude stay 0.0, so getLatLng then returns (0, 0).
        if (p.getPosition() != null) {
            // Latitude and longitude come from the position's LatLng.
            latitude = p.getPosition().latitude;
            longitude = p.getPosition().longitude;
        }
        city = p.getCity();
        country = p.getCountry();
        location = PoiUtils.formatPoiAddress(p);
        isPremium = p.isPremiumPoi();
        isRated = p.isRated();
        // Without rating data, rating stays 0 and ratingDescr stays null.
        if (p.getRating() != null) {
            rating = p.getRating().getAverage();
            ratingDescr = Rating.getRatingDescr(p.getRating().getCount(), label, labelPlural);
        }
        Category c = p.getCategory();
        if (c != null) {
            categoryId = c.getId();
            categoryTitle = c.getTitle();
            categoryImageUrl = MediaUtils.getMediaImageUrlForSize(c.getThumbOrOtherMedia(), imageSize);
            // strip the .jpg extension from the category image url
            if (categoryImageUrl != null && categoryImageUrl.endsWith(".jpg")) {
                categoryImageUrl = categoryImageUrl.substring(0, categoryImageUrl.length() - ".jpg".length());
            }
        }
        final String type = p.getType();
        // This runs after the category block, so for personal trainers it overwrites categoryId
        // with the poi's own id and categoryImageUrl with the trainer's media URL.
        if ("PERSONAL_TRAINER".equals(type)) {
            poiType = PoiType.profile;
            categoryId = p.getId();
            categoryImageUrl = MediaUtils.getCachedContainerUrlForSize(p.getMedia(), p.getId(), imageSize);
        }

        if (applySubProjectSettings) {
            SubProject subProject = p.getDeepestSubProject();
            if (subProject != null) {
                SubProjectSettings spSettings = subProject.settings;
                // The guest pass and trial flags are copied only when ticket selling is enabled on
                // the deepest sub-project; otherwise, or when applySubProjectSettings is false,
                // both stay false.
                if (spSettings != null && spSettings.enableFitnessNationSellingTickets) {
                    this.enableGuestpass = spSettings.enableGuestPass;
                    this.enableTrialTraining = spSettings.enable_trial_training;
                }
            }
        }
    }

    public LatLng getLatLng() {
        // Builds a new LatLng on every call from the stored coordinates.
        return new LatLng(latitude, longitude);
    }


}
