/*
 * Server-side shape of a vacation. Its transient fields are skipped by serializers such as Gson by
 * default and are filled lazily from the references block. getPoiTitle, getOwnerName,
 * getOwnerAvatar and getParticipantProfiles each cache their result in a transient field on the
 * first call, so later changes to references are not seen. The copy constructors convert from
 * another post or from a stored Vacation; they create new lists but keep the same elements.
 */
package de.lorletec.core.model.vacation;

import android.content.res.Resources;

import de.lorletec.api.modelnoproguard.profile.VacationProfileModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.References;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.user.Profile;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class VacationPost {

    public String id;
    public String owner;
    public String poi;
    /**
     * Filled lazily from references by getPoiTitle.
     */
    public transient String poiTitle;
    public String title;
    public String destination;
    public Date trip_start;
    public Date trip_end;
    public String project;
    /**
     * Participant profile ids as plain strings, kept separate from participantsProfiles.
     */
    public List<String> participants;
    public transient List<VacationProfile> participantsProfiles;

    public References references;

    public transient String ownerName;
    public transient String ownerAvatar;


    public VacationPost(String owner) {
        this.owner = owner;
    }

    public ArrayList<Profile> getAllParticipants() {
        ArrayList<Profile> profiles = new ArrayList<>();
        // The owner always comes first and carries only its id.
        profiles.add(new Profile(owner));
        if (!Empty.isEmpty(participantsProfiles)) {
            for (VacationProfile vp : participantsProfiles) {
                profiles.add(Profile.create(vp.profileId, vp.username, vp.avatarUrl));
            }
        }

        return profiles;
    }

    public String getParticipantsAsStr() {
        if (Empty.isEmpty(participantsProfiles)) {
            return "";
        }

        Iterator<VacationProfile> iterator = participantsProfiles.iterator();
        StringBuilder sb = new StringBuilder();
        // The body reads an element before checking hasNext, which works only because the list was
        // just found to be non-empty. Null entries are skipped without adding a separator; for
        // example "Ann", null, "Bo" gives "Ann,Bo".
        while (true) {
            VacationProfile p = iterator.next();
            if (p != null) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(p.username);
            }
            if (!iterator.hasNext()) {
                break;
            }
        }

        return sb.toString();
    }

    public String getPoiTitle() {
        // Only a null title triggers the lookup; an empty string is returned as it is.
        if(poiTitle==null) {
            if(references!=null) {
                BaseTitleMediaModel p = references.getPoi();
                if(p!=null) {
                    poiTitle = p.getTitle();
                }
            }
        }
        return poiTitle;
    }

    public String getOwnerAvatar() {
        // Loading either owner field fills both, so the other getter afterwards returns the cached
        // value.
        if(ownerAvatar==null) {
            if(references!=null) {
                Profile p = references.getOwner();
                ownerName = p.getUsername();
                ownerAvatar = p.getAvatar(0);
            }
        }
        return ownerAvatar;
    }

    public String getOwnerName() {
        if(ownerName==null) {
            if(references!=null) {
                Profile p = references.getOwner();
                ownerName = p.getUsername();
                ownerAvatar = p.getAvatar(0);
            }
        }
        return ownerName;
    }

    public String getTitleCompat(Resources resources, int resId){
        // A null or empty title falls back to the string resource.
        if (Empty.isEmpty(title)) {
            return resources.getString(resId);
        }
        return title;
    }

    /**
     * size is passed on to the thumbnail lookup. Because the result is cached, only the first
     * call's size takes effect, even if later calls pass a different one.
     */
    public List<VacationProfile> getParticipantProfiles(int size) {
        if (participantsProfiles == null) {
            if(references != null && references.participants != null) {
                participantsProfiles = new ArrayList<>(references.participants.size());
                for(VacationProfileModel p : references.participants) {
                    // Profiles with status "left" are dropped; each kept profile receives this
                    // post's id, which must be set beforehand.
                    if("left".equals(p.status)) continue;
                    participantsProfiles.add(new VacationProfile(p, id, size));
                }
            }
        }
        return participantsProfiles;
    }

    /**
     * The lists are copied, so adding to or removing from the copy leaves the reference untouched;
     * references, ownerName and ownerAvatar are not copied.
     */
    public VacationPost(VacationPost reference) {
        id = reference.id;
        owner = reference.owner;
        poi = reference.poi;
        poiTitle = reference.poiTitle;
        title = reference.title;
        destination = reference.destination;
        trip_start = reference.trip_start;
        trip_end = reference.trip_end;

        if (reference.participants != null) {
            participants = new ArrayList<>(reference.participants);
        }

        if (reference.participantsProfiles != null) {
            participantsProfiles = new ArrayList<>(reference.participantsProfiles);

        }
    }

    public VacationPost(Vacation vacation) {
        id = vacation.id;
        owner = vacation.owner;
        poi = vacation.poi;
        title = vacation.title;
        poiTitle = vacation.poiTitle;
        destination = vacation.destination;
        trip_start = vacation.trip_start;
        trip_end = vacation.trip_end;

        // An empty participant list leaves participantsProfiles null, so getParticipantProfiles
        // would later look at references, which this constructor leaves null.
        if (!Empty.isEmpty(vacation.participants)) {
            participantsProfiles = new ArrayList<>(vacation.participants);
        }
    }
}
