/*
 * A vacation model stored with DBFlow through BaseModel and made parcelable through Parceler; it
 * is built either from a VacationPost or from explicit trip data. Participants live both in this
 * object and in the VacationProfile table, keyed by vacationId. getParticipants falls back to a
 * synchronous database query when the in-memory list is empty, and getGoingWith builds UI avatars
 * on top of it. The saveClean variants stamp this vacation's id onto every participant; outside
 * the fitness flavor they first wipe both tables and then save. updateFromSource and
 * updateParticipant adjust the participant list after server data arrives.
 */
package de.lorletec.core.model.vacation;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import de.lorletec.BaseLorleTecApp;
import de.lorletec.api.modelnoproguard.profile.VacationProfileStatus;
import de.lorletec.common.utils.Compare;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.photomission.BasePhotomissionAvatarsAdapter;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Vacation extends BaseModel {

    public String id;
    public String owner;
    public String poi;
    public String poiTitle;
    public String title;
    public String ownerName;
    public String ownerAvatar;
    public String destination;
    public Date trip_start, trip_end;
    /**
     * Raw participant ids, set by the explicit-data constructor; participants holds the full
     * profile objects.
     */
    public List<String> participantsStrs;
    public List<VacationProfile> participants;

    public Vacation() {

    }

    /**
     * Returns null rather than an empty list for a null or empty input, so callers must check for
     * null.
     */
    public static List<Vacation> fromVacationsExtended(List<VacationPost> src) {
        if(Empty.isEmpty(src)) {
            return null;
        }
        List<Vacation> res = new ArrayList<>(src.size());
        for (VacationPost vp : src) {
            res.add(new Vacation(vp));
        }
        return res;
    }

    /**
     * Builds the avatar row of the people the given user travels with: the owner comes first
     * unless cleanId is the owner, then the participants. Example: owner "A", participants "B" and
     * "C"; cleanId "B" gives A, C, and cleanId "A" gives B, C.
     */
    public ArrayList<BasePhotomissionAvatarsAdapter.Avatar> getGoingWith(String cleanId) {
        // getParticipants may reload from the database here, which also fills the participants
        // field that is read below.
        if(Empty.isEmpty(getParticipants())) {
            return new ArrayList<>();
        }

        ArrayList<BasePhotomissionAvatarsAdapter.Avatar> goingWith = new ArrayList<>(participants.size());
        boolean ownerIsCurrentUser = false;
        if (!owner.equals(cleanId)) {
            goingWith.add(new BasePhotomissionAvatarsAdapter.Avatar(owner, ownerAvatar, ownerName));
        } else {
            ownerIsCurrentUser = true;
        }

        for (VacationProfile vp : participants) {
            // cleanId is filtered out of the participants only when someone else owns the trip; if
            // cleanId is the owner, every participant is listed.
            if (!ownerIsCurrentUser && vp.profileId.equals(cleanId)) {
                continue;
            }
            goingWith.add(new BasePhotomissionAvatarsAdapter.Avatar(vp));
        }
        return goingWith;
    }

    /**
     * Überprüft ob die Participants schon eingetragen worden sind.
     * Wenn nicht werden diese aus der DB geholt
     */
    public List<VacationProfile> getParticipants() {
        // Null and empty both count as missing, so an empty list queries the database again on
        // every call.
        if (Empty.isEmpty(participants)) {
            reloadParticipant();
        }
        return participants;
    }

    /**
     * Lädt die Participants synchron aus der DB
     */
    public void reloadParticipant() {
        // Runs on the calling thread and replaces the field with the query result, discarding any
        // unsaved in-memory participants.
        participants = SQLite.select().from(VacationProfile.class).where(VacationProfile_Table.vacationId.eq(id)).queryList();
    }

    public boolean isEmpty() {
        return Empty.isEmpty(id);
    }

    /**
     * Updated die vacation in den entsprechenden Table.
     * Bestehende Participants werden gelöscht
     */
    public Vacation updateClean() {
        // Behaves exactly like saveClean(), including clearing both tables outside the fitness
        // flavor.
        return saveClean();
    }

    /**
     * With create false nothing is stored; the participants' vacationId is set only when
     * participantsStrs is also non-null.
     */
    public Vacation saveClean(boolean create) {
        if(create) {
            return saveClean();
        }
        else {
            if (participantsStrs != null && participants != null) {
                for (VacationProfile vp : participants) {
                    vp.vacationId = id;
                }
            }

            return this;
        }
    }

    /**
     * Löscht die Tabellen und speichert diese Vacation.
     * Ohne DB wird nur die vacationId der Participants gesetzt
     */
    public Vacation saveClean() {
        // The fitness flavor keeps vacations in memory only.
        if(BaseLorleTecApp.isFitnessFlavor()) {
            // ohne DB
            if (participants != null) {
                for (VacationProfile vp : participants) {
                    vp.vacationId = id;
                }
            }
            return this;
        }
        else {
            // Mit DB
            Delete.tables(Vacation.class, VacationProfile.class);
            if (participants != null) {
                for (VacationProfile vp : participants) {
                    vp.vacationId = id;
                }
            }

            save();
        }
        return this;
    }

    public void updateFromSource(VacationPost post) {
        if (post == null) {
            return;
        }

        // An empty title in the post leaves the current value in place.
        if (!Empty.isEmpty(post.poiTitle)) {
            poiTitle = post.poiTitle;
        }

        // Each local participant is replaced by the post's profile with the same profileId, where
        // two empty ids also count as a match. Unmatched local entries are kept, and post profiles
        // with no match are not added.
        if (!Empty.isEmpty(participants) && post.participantsProfiles != null) {
            int index = 0;
            for (VacationProfile vp : participants) {
                for (VacationProfile vp2 : post.participantsProfiles){
                    if (Compare.equalsOrBothEmpty(vp2.profileId, vp.profileId)) {
                        // set keeps the list size unchanged, so updating it inside the for-each
                        // does not disturb the iteration.
                        participants.set(index, vp2);
                        break;
                    }
                }

                index++;
            }
        }

    }

    /**
     * Applies a status change for one profile. invited adds vp2; kicked removes the entry whose
     * profileId equals id and deletes its row; accepted updates that entry's status and saves it;
     * any other status does nothing. The id parameter shadows the vacation id field.
     */
    public void updateParticipant(VacationProfile vp2, String id, VacationProfileStatus newStatus){
        if (newStatus == VacationProfileStatus.invited) {
            // add to current participants List
            if (!BaseLorleTecApp.isFitnessFlavor())
                vp2.save();
            // participants must already be non-null here, because it is not reloaded first.
            participants.add(vp2);
        } else if (newStatus == VacationProfileStatus.kicked) {
            // check if profile is in current participants list
            for (VacationProfile vp : participants) {
                if (vp.profileId.equals(id)) {
                    // The loop breaks right after the removal, so the for-each iterator never
                    // advances past the change.
                    participants.remove(vp);
                    vp.delete();
                    break;
                }
            }
        } else if (newStatus == VacationProfileStatus.accepted) {
            // check if profile is in current participants list
            for (VacationProfile vp : participants) {
                if (vp.profileId.equals(id)) {
                    vp.status = newStatus;
                    vp.save();
                    break;
                }
            }
        }
    }

    /**
     * id stays null here, so isEmpty reports true for an instance built this way.
     */
    public Vacation(String owner, Date start, Date end, String destination, ArrayList<String> participantIds) {
        this.trip_end = end;
        this.trip_start = start;
        this.owner = owner;
        this.destination = destination;
        this.participantsStrs = participantIds;
    }

    /**
     * A null source leaves every field null.
     */
    public Vacation(VacationPost source) {
        if (source == null) {
            return;
        }

        id = source.id;
        owner = source.owner;
        poi = source.poi;
        poiTitle = source.getPoiTitle();
        title = source.title;

        if (source.references != null) {
            // The owner's name and avatar come only from the references block; without it both
            // stay null.
            Profile p = source.references.getOwner();
            ownerName = p.getUsername();
            ownerAvatar = MediaUtils.getContainerAvatarUrl(p.getMedia());
        }

        destination = source.destination;
        trip_start = source.trip_start;
        trip_end = source.trip_end;

        // The id list source.participants only gates the copy; the profiles themselves are built
        // from source's references at size 0 and copied into a new list.
        if (!Empty.isEmpty(source.participants) && source.getParticipantProfiles(0) != null) {
            participants = new ArrayList<>(source.getParticipantProfiles(0));
        }

    }


}
