/*
 * Models one livestream as a Parceler parcel type; Gson maps the JSON field pusher_channels to
 * pusherChannels. The status checks compare the status string against fixed values. The profile
 * and category accessors read through the optional references object.
 */
package de.lorletec.core.model.courses;

import com.google.gson.annotations.SerializedName;

import de.lorletec.common.images.ImageSize;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.model.Category;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.ui.livestreams.model.DayModel;
import de.lorletec.utils.MediaUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.parceler.Parcel;

@Parcel
public class Livestream  {

    public String _id;
    public ArrayList<Livestream> childs;
    public int order;

    public String title;
    public String desc, desc_short;

    public String project;
    public MediaContainer media;
    public String thumbUrl;
    public String status;
    public String refId;

    public boolean on_demand;

    public List<String> categories;

    @SerializedName("pusher_channels")
    public List<String> pusherChannels;

    public LivestreamReferences references;
    public Date livestream_date;

    public DayModel livestream_date_day;

    public Media on_demand_video;

    public boolean isCategory;
    public boolean isFavorite;
    public boolean transactionActive;

    public boolean isWatched;

    public Livestream() {
    }

    /**
     * Carries only id, title, both descriptions, refId, pusherChannels, on_demand and both date
     * fields. The list and date objects are assigned, so the copy shares them with this instance,
     * and every other field stays at its default.
     */
    public Livestream copy() {
        Livestream l = new Livestream();
        l._id = this._id;
        l.title = this.title;
        l.desc = this.desc;
        l.desc_short = this.desc_short;
        l.refId = this.refId;
        l.pusherChannels = this.pusherChannels;
        l.on_demand = this.on_demand;
        l.livestream_date = this.livestream_date;
        l.livestream_date_day = this.livestream_date_day;
        return l;
    }

    public ArrayList<Category> getCategories() {
        return references == null ? null : references.categories;
    }

    /**
     * Returns null when there are no references or no members; otherwise a new list of the
     * non-null profiles, which is empty if every member lacks one.
     */
    public ArrayList<LivestreamProfile> getProfiles() {
        if (references != null && !Empty.isEmpty(references.members)) {
            ArrayList<LivestreamProfile> p = new ArrayList<>(references.members.size());
            for (LivestreamMember e : references.members) {
                if (e.profile != null) {
                    p.add(e.profile);
                }
            }
            return p;
        }
        return null;
    }

    public String getThumb(ImageSize size) {
        return media == null ? null : MediaUtils.getContainerImageUrlForSize(media, size, false);
    }

    /**
     * A null status passes all three checks, so on_demand true with status null or done gives
     * true, while status pending gives false.
     */
    public boolean isOnDemand() {
        return on_demand && !"inProgress".equals(status) && !"processingVideo".equals(status) && !"pending".equals(status);
    }

    public boolean isStreamDone() {
        return "done".equals(status);
    }

    public boolean isStreamInProgress() {
        return "inProgress".equals(status);
    }

    public boolean isStreamPending() {
        return "pending".equals(status);
    }

    /**
     * Unlike isStreamInProgress and isStreamPending, this also requires on_demand.
     */
    public boolean isStreamProcessing() {
        return on_demand && "processingVideo".equals(status);
    }

    @Override
    public String toString() {
        return _id + " " + livestream_date;
    }
}
