/*
 * One participant of a vacation, stored in a DBFlow table linked by vacationId and parcelable
 * through Parceler. It can be built from a user Profile, with status not_invited. It can also come
 * from an API VacationProfileModel, with the status mapped from the server string and an avatar
 * thumbnail at the requested size. A third form takes a raw id, name and URL and sets status
 * accepted.
 */
package de.lorletec.core.model.vacation;

import com.google.gson.annotations.SerializedName;
import com.raizlabs.android.dbflow.annotation.ColumnIgnore;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.api.modelnoproguard.profile.VacationProfileModel;
import de.lorletec.api.modelnoproguard.profile.VacationProfileStatus;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.user.Profile;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class VacationProfile extends BaseModel {
    // profil id vom user
    @SerializedName("profile")
    public String profileId;

    @ColumnIgnore
    public transient boolean newUser;

    // id von vacation
    public String vacationId;
    public String username;
    public String avatarUrl;
    public VacationProfileStatus status;

    public VacationProfile() {
    }

    /**
     * The avatar comes from the profile's media container URL, unlike the API constructor, which
     * uses a sized thumbnail.
     */
    private void fill(Profile profile) {
        profileId = profile.getId();
        avatarUrl = MediaUtils.getContainerAvatarUrl(profile.getMedia());
        username = profile.getUsername();

    }

    /**
     * Always returns a list, empty for a null or empty input, and every entry gets the same
     * vacationid.
     */
    public static ArrayList<VacationProfile> fromList(List<Profile> list, String vacationid) {

        ArrayList<VacationProfile> participant = new ArrayList<>();

        if (!Empty.isEmpty(list)) {
            for (Profile profile : list) {
                participant.add(new VacationProfile(profile, vacationid));
            }
        }

        return participant;
    }

    public VacationProfile(Profile profile, String vacationId) {
        fill(profile);
        this.vacationId = vacationId;
        status = VacationProfileStatus.not_invited;
    }

    public VacationProfile(VacationProfileModel vacation, String vacationId, int size) {
        // A model without a profile yields a participant with null id, name and avatar, but it
        // still gets a vacationId and a status.
        if (vacation.profile != null) {
            profileId = vacation.profile.id;
            avatarUrl = vacation.profile.getThumbUrl(size);
            username = vacation.profile.username;
        }
        this.vacationId = vacationId;
        this.status = VacationProfileStatus.findByName(vacation.status);
    }

    public VacationProfile(String profileids, String username2, String url) {
        profileId = profileids;
        username = username2;
        avatarUrl = url;
        this.status = VacationProfileStatus.accepted;
    }
}
