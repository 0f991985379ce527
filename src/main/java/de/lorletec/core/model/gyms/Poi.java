/*
 * Models a place with address, opening hours, coordinates, contact data, category and project
 * links. It is filled from JSON through the Gson key names and passed between Android components
 * as a Parcelable. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, after the base class's own data, so a field added to one must be added at the same
 * position in the other. Several getters resolve a value from more than one source: the id from
 * _id or the JSON "id", the category from the direct field or from References, and project ids and
 * settings from the local sub-project strings or from the referenced SubProject objects.
 * getWebsite normalizes and screens the stored URL before returning it.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import de.lorletec.api.model.ForcedStringObject;
import de.lorletec.api.modelnoproguard.project.SubProject;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.common.utils.Strings;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.Hours;
import de.lorletec.core.model.References;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.utils.MediaUtils;

import java.util.List;

import timber.log.Timber;

public class Poi extends BaseTitleMediaModel {

    /**
     * Parcelable factory; createFromParcel delegates to the protected Parcel constructor, which
     * must stay in step with writeToParcel.
     */
    public static final Creator<Poi> CREATOR = new Creator<Poi>() {
        @Override
        public Poi createFromParcel(Parcel in) {
            return new Poi(in);
        }

        @Override
        public Poi[] newArray(final int i) {
            return new Poi[i];
        }
    };

    /**
     * Serialized under the JSON key "id"; getId falls back to it when the inherited _id is null or
     * empty.
     */
    @SerializedName("id")
    private String extraId;
    private String street;
    private String city;
    private String zip;
    private String country;
    @SerializedName("hours_schedule")
    private Hours hoursSchedule;

    /**
     * Coordinates as a two-element array, read by getPosition as latitude then longitude; any
     * other length yields no position.
     */
    @SerializedName("loc")
    private double[] location;
    private List<String> services;
    private List<Profile> members;
    /**
     * Explicitly set category; when it is null, getCategory falls back to the one held in
     * references.
     */
    private Category categoryCat;
    private float distance;
    private String phone;
    private String website;
    private Settings settings;
    private Social social;

    public int checkins_number;
    public int maximum_checkins_number;

    public String sportrick_id;
    public String esolution_id;
    public String terms;
    public String terms_and_conds;

    @SerializedName("entry_price_str")
    private String entryPrice;

    private References references;

    @SerializedName("place_type")
    private String placeType;

    /**
     * Project links held as forced strings; only their string value is written to a Parcel, so a
     * wrapper whose value is null is read back as a null field.
     */
    private ForcedStringObject sub_project;
    private ForcedStringObject sub_sub_project;
    public String refId;
    public String itunes_url;
    public String google_play_url;
    public String data_protection;
    public ActionButton action_button;

    public Poi() {
    }

    /**
     * Sets both id fields, so getId returns the same id whichever field it ends up consulting.
     */
    public Poi(String name, String id) {
        this.title = name;
        this._id = id;
        this.extraId = id;
    }

    /**
     * Reads in the same order writeToParcel writes. Country and categoryCat come after placeType
     * here, not beside the address fields, so reordering either side shifts every later value.
     */
    protected Poi(Parcel in) {
        super(in);
        extraId = in.readString();
        street = in.readString();
        city = in.readString();
        zip = in.readString();
        hoursSchedule = in.readParcelable(Hours.class.getClassLoader());
        location = in.createDoubleArray();
        services = in.createStringArrayList();
        members = in.createTypedArrayList(Profile.CREATOR);
        distance = in.readFloat();
        phone = in.readString();
        website = in.readString();
        settings = in.readParcelable(Settings.class.getClassLoader());
        social = in.readParcelable(Social.class.getClassLoader());
        references = in.readParcelable(References.class.getClassLoader());
        placeType = in.readString();
        country = in.readString();
        categoryCat = in.readParcelable(Category.class.getClassLoader());
        checkins_number = in.readInt();
        maximum_checkins_number = in.readInt();
        sportrick_id = in.readString();
        esolution_id = in.readString();
        terms = in.readString();
        terms_and_conds = in.readString();
        entryPrice = in.readString();
        String subProject = in.readString();
        // An absent string becomes a null field rather than a wrapper around null.
        sub_project = subProject == null ? null : new ForcedStringObject(subProject);
        String subSubProject = in.readString();
        sub_sub_project = subSubProject == null ? null : new ForcedStringObject(subSubProject);
        refId = in.readString();
        itunes_url = in.readString();
        google_play_url = in.readString();
        data_protection = in.readString();
        // The action button travels as a two-element array holding the title and then the url, or
        // as null when there is no button.
        String[] actionButton = in.createStringArray();
        if (actionButton != null) {
            action_button = new ActionButton();
            action_button.title = actionButton[0];
            action_button.url = actionButton[1];
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(extraId);
        dest.writeString(street);
        dest.writeString(city);
        dest.writeString(zip);
        dest.writeParcelable(hoursSchedule, flags);
        dest.writeDoubleArray(location);
        dest.writeStringList(services);
        dest.writeTypedList(members);
        dest.writeFloat(distance);
        dest.writeString(phone);
        dest.writeString(website);
        dest.writeParcelable(settings, flags);
        dest.writeParcelable(social, flags);
        dest.writeParcelable(references, flags);
        dest.writeString(placeType);
        dest.writeString(country);
        // Writes the resolved category, so after a round trip a category that was taken from
        // references is stored directly in categoryCat.
        dest.writeParcelable(getCategory(), flags);
        dest.writeInt(checkins_number);
        dest.writeInt(maximum_checkins_number);
        dest.writeString(sportrick_id);
        dest.writeString(esolution_id);
        dest.writeString(terms);
        dest.writeString(terms_and_conds);
        dest.writeString(entryPrice);
        dest.writeString(sub_project == null ? null : sub_project.value);
        dest.writeString(sub_sub_project == null ? null : sub_sub_project.value);
        dest.writeString(refId);
        dest.writeString(itunes_url);
        dest.writeString(google_play_url);
        dest.writeString(data_protection);
        dest.writeStringArray(action_button == null ? null : new String[]{action_button.title, action_button.url});
    }

    @Override
    public String getId() {
        // Example: with _id empty and extraId "a1" the result is "a1"; a non-empty _id always
        // wins.
        return Strings.isNullOrEmpty(_id) ? extraId : _id;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Hours getHoursSchedule() {
        return hoursSchedule;
    }

    public void setHoursSchedule(Hours hoursSchedule) {
        this.hoursSchedule = hoursSchedule;
    }

    public double[] getLocation() {
        return location;
    }

    public void setLocation(double[] location) {
        this.location = location;
    }

    public List<String> getServices() {
        return services;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }

    public List<Profile> getMembers() {
        return members;
    }

    public void setMembers(List<Profile> members) {
        this.members = members;
    }

    public Category getCategory() {
        // The direct category wins; when it and references are both absent the result is null.
        return categoryCat == null && references != null ? references.getCategory() : categoryCat;
    }

    public void setCategory(Category categoryCat) {
        this.categoryCat = categoryCat;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWebsite() {
        // A null or empty stored value gives null rather than an empty URL.
        if (Strings.isNullOrEmpty(website)) {
            return null;
        }
        String s = this.website.toLowerCase().contains("http") ? this.website : "http://" + this.website;

        if (s.toLowerCase().split("http").length > 2) {
            Timber.w("WebSite value %s is invalid.", this.website);
            return null;
        }

        if (s.toLowerCase().split("www").length > 2) {
            Timber.w("WebSite value %s is invalid.", this.website);
            return null;
        }

        return s;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public Social getSocial() {
        return social;
    }

    public String getEntryPrice() {
        return entryPrice;
    }

    public void setEntryPrice(String entryPrice) {
        this.entryPrice = entryPrice;
    }

    public void setReferences(References references) {
        this.references = references;
    }

    public References getReferences() {
        return references;
    }

    public References getSafeReferences() {
        // The fallback is a new empty References that is not stored, so changes made to it are not
        // kept on this place.
        return references == null ? new References() : references;
    }

    public SubProjectSettings getSubProjectSettings() {
        SubProject deepestSubProject = getDeepestSubProject();
        return deepestSubProject == null ? null : deepestSubProject.settings;
    }

    /**
     * Prefers the sub-project and falls back to the sub-sub-project when the sub-project is
     * missing or has an empty id; the result can still be null or have an empty id.
     */
    public SubProject getHighestSubProject() {
        if (references == null) return null;
        SubProject highestSubProject = references.subProject;
        if (highestSubProject == null || Empty.isEmpty(highestSubProject.id)) highestSubProject = references.subSubProject;
        return highestSubProject;
    }

    public String getLivestreamProject() {
        if (references == null) return null;
        // Checks the sub-sub-project first and the sub-project second, and returns the first
        // non-empty livestream_project found, or null.
        SubProject deepestSubProject = references.subSubProject;
        if (deepestSubProject == null || Empty.isEmpty(deepestSubProject.livestream_project)) deepestSubProject = references.subProject;
        if (deepestSubProject == null || Empty.isEmpty(deepestSubProject.livestream_project)) return null;
        else return deepestSubProject.livestream_project;
    }

    public SubProject getDeepestSubProject() {
        if (references == null) return null;
        // The reverse order of getHighestSubProject: the sub-sub-project is used unless it is
        // missing or has an empty id.
        SubProject deepestSubProject = references.subSubProject;
        if (deepestSubProject == null || Empty.isEmpty(deepestSubProject.id)) deepestSubProject = references.subProject;
        return deepestSubProject;
    }

    /**
     * Retrieves subproject id. Checks local attributes as well as model to get the value.
     * @return the value
     */
    public String getSubprojectId() {
        // Uses the local sub-sub-project value when it is non-empty, otherwise returns the local
        // sub-project value, which may itself be empty or null; references are not consulted here.
        ForcedStringObject subProjectId = sub_sub_project != null && !Empty.isEmpty(sub_sub_project.value)? sub_sub_project : null;
        if (subProjectId == null) subProjectId = sub_project;
        return subProjectId == null? null : subProjectId.value;
    }

    /**
     * Retrieves subsubproject id. Checks local attributes as well as model to get the value.
     * @return the value
     */
    public String getRealSubSubProjectId() {
        // A local wrapper wins even when its value is null or empty; the referenced
        // sub-sub-project id is used only when the local field is absent.
        if (sub_sub_project != null) return sub_sub_project.value;
        if (references == null) return null;
        return references.subSubProject == null? null : references.subSubProject.id;
    }

    /**
     * Retrieves subproject id. Checks local attributes as well as model to get the value.
     * @return the value
     */
    public String getRealSubprojectId() {
        // Same precedence as getRealSubSubProjectId, applied to the sub-project level.
        if (sub_project != null) return sub_project.value;
        if (references == null) return null;
        return references.subProject == null? null : references.subProject.id;
    }

    public String getTitleCity() {
        // Joins the two with a single space, so title "Studio" and city "North" give "Studio
        // North"; if one is empty, the other is returned alone.
        if (Empty.isEmpty(title)) return city;
        if (Empty.isEmpty(city)) return title;
        return title + " " + city;
    }

    /**
     * @return the Media for thumb
     */
    public Media getThumbOrHeaderMedia() {
        return media == null ? null : media.getThumbOrHeaderMedia();
    }

    public LatLng getPosition() {
        // Only an array of exactly two values is treated as a position.
        if (location != null && location.length == 2) {
            return new LatLng(this.location[0], this.location[1]);
        }
        return null;
    }

    /**
     * Asks the media container for its header-or-thumb choice and turns it into a URL for the
     * requested size; returns null when there is no media or no item is chosen.
     */
    public String getHeaderOrThumbUrl(ImageSize size) {
        if (media == null) return null;
        final Media thumbOrHeaderMedia = media.getHeaderOrThumbMedia();
        if (thumbOrHeaderMedia != null) return MediaUtils.getMediaImageUrlForSize(thumbOrHeaderMedia, size);
        return null;
    }

    public boolean isPremiumPoi() {
        // False when settings are absent.
        return settings != null && settings.isPremiumPoi();
    }

    /**
     * Returns false for a non-premium place without reading the argument; for a premium place it
     * returns the chat flag from the given sub-project settings.
     */
    public Boolean isStudioAllowChat(SubProjectSettings settings) {
        Boolean isAllowChat = false;

        if (isPremiumPoi()) {
            isAllowChat = settings.enableChat;
        }

        return isAllowChat;
    }
}
