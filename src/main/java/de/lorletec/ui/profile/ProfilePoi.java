/*
 * Holds the place data that a profile screen shows for a gym, marked for Parceler so it can travel
 * in a Parcel. It can be built from a user profile, from a Poi, or from just an id and title.
 * getStudio turns it back into a Poi, rebuilding settings, references and media from the flat
 * fields. Address, type, hour and sportrick_id are not carried into the Poi that getStudio
 * returns.
 */
package de.lorletec.ui.profile;

import de.lorletec.api.modelnoproguard.project.SubProject;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.db.model.UserProfile;
import de.lorletec.core.model.References;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.gyms.Settings;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.utils.MediaUtils;
import de.lorletec.utils.PoiUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class ProfilePoi {

    /**
     * Values for type; nothing in this class sets type, so it stays 0, TYPE_ITEM, unless a caller
     * assigns it.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_MY_GYMS = 1;
    public static final int TYPE_ALL_GYMS = 2;

    public String id;

    public String title;
    public String address;

    public double lng;
    public double lat;

    public String thumbUrl;
    public String headerUrl;

    public String studioCity;
    public String studioStreet;
    public String studioZip;

    public String sportrick_id;

    public String project;

    public int type;

    public boolean enableBeacons;

    public boolean premium;

    public int hour;

    public SubProjectSettings subProjectSettings;

    public boolean allowChat;

    /**
     * Public no-argument constructor that the generated parcel reader uses before filling the
     * fields one by one.
     */
    public ProfilePoi() {
    }

    public ProfilePoi(String id, String title) {
        this.id = id;
        this.title = title;
    }

    /**
     * myProfile selects where the user is now (imAt*); otherwise where the user will be (willBeAt*). hour is set
     * only in the willBeAt branch and stays 0 for myProfile.
     */
    public ProfilePoi(UserProfile user, boolean myProfile) {
        if (myProfile) {
            this.id = user.atPoi;
            this.title = user.imAtTitle;
            this.address = user.imAtAddress;
            this.thumbUrl = user.imAtThumb;
            this.headerUrl = user.imAtThumb;
            this.lng = user.imAtLng;
            this.lat = user.imAtLat;
        } else {
            this.id = user.willBeAtPoi;
            this.title = user.willBeAtTitle;
            this.address = user.willBeAtAddress;
            this.thumbUrl = user.willBeAtThumb;
            this.headerUrl = user.willBeAtThumb;
            this.hour = user.willBeAtStartHour;
            this.lng = user.willBeAtLng;
            this.lat = user.willBeAtLat;
        }
    }

    public ProfilePoi(Poi poi) {
        this.id = poi.getId();

        this.project = poi.getProject();
        this.title = poi.getTitle();

        // Location is read as [lat, lng]; a null or one-element array leaves both at 0, which
        // getStudio treats as no location.
        if (poi.getLocation() != null && poi.getLocation().length > 1) {
            this.lat = poi.getLocation()[0];
            this.lng = poi.getLocation()[1];
        }
        this.address = PoiUtils.formatPoiAddress(poi);
        this.thumbUrl = MediaUtils.getContainerThumbImage(poi.getMedia(), null);
        this.headerUrl = MediaUtils.getContainerDefaultUrl(poi.getMedia());

        this.studioCity = poi.getCity();
        this.studioStreet = poi.getStreet();
        this.studioZip = poi.getZip();
        this.sportrick_id = poi.sportrick_id;

        this.premium = poi.isPremiumPoi();

        SubProject sp = poi.getDeepestSubProject();
        if (sp != null && sp.settings != null) {
            // The settings object is the same reference as sp.settings, so setting its id here
            // also changes the SubProject's settings.
            subProjectSettings = sp.settings;
            this.subProjectSettings.id = sp.id;
            // Chat is allowed only for premium places; for others allowChat stays false, whatever
            // enableChat says.
            if (this.premium) {
                allowChat = this.subProjectSettings.enableChat;
            }
            this.enableBeacons = subProjectSettings.enableBeacons;
        }
    }

    public static ArrayList<ProfilePoi> fromList(List<Poi> poiList) {
        // A null list gives null, not an empty list; an empty list gives an empty result.
        if (poiList == null) {
            return null;
        }
        ArrayList<ProfilePoi> result = new ArrayList<ProfilePoi>(poiList.size());
        for (Poi poi : poiList) {
            result.add(new ProfilePoi(poi));
        }
        return result;
    }

    public Poi getStudio() {
        Poi studio = new Poi(title, id);

        studio.setProject(project);

        studio.setCity(studioCity);
        studio.setStreet(studioStreet);
        studio.setZip(studioZip);

        // The location is set unless both values are 0. For example, lat 48.1 with lng 11.5 or
        // lat 40.7 with lng -74.0 is kept, but lat 0 with lng 0 leaves the studio without a location.
        if (lat != 0 || lng != 0) {
            studio.setLocation(new double[]{lat, lng});
        }

        Settings settings = new Settings();
        settings.setPremiumPoi(premium);
        studio.setSettings(settings);

        // From here on, project names this local SubProject and shadows the String field passed to
        // setProject above.
        SubProject project = new SubProject();
        project.settings = new SubProjectSettings();
        // Only the chat and beacon flags are rebuilt; the settings id and other values from the
        // original SubProjectSettings are not carried over.
        project.settings.enableChat = allowChat;
        project.settings.enableBeacons = enableBeacons;

        References refs = new References();
        refs.setSubProject(project);
        studio.setReferences(refs);

        // thumbUrl and headerUrl go back into a media container; for an instance built from a
        // UserProfile both hold the same thumb URL.
        studio.setMedia(MediaContainer.getMedia(thumbUrl, headerUrl, null));

        return studio;
    }
}
