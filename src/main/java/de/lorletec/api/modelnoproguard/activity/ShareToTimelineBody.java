/*
 * Request body holding a creation date, a timeline-exclusion flag and a ShowTargetObject,
 * serialized by Gson under the keys shown.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class ShareToTimelineBody {
    @SerializedName("created")
    public Date created;

    @SerializedName("exclude_from_timeline")
    public Boolean exclude_from_timeline;

    @SerializedName("show_target")
    public ShowTargetObject show_target;

    public ShareToTimelineBody() {
    }

    /**
     * The flag is stored inverted: inTimeline true gives exclude_from_timeline false.
     */
    public ShareToTimelineBody(Date created, boolean inTimeline, ShowTargetObject show_target) {
        this.created = created;
        this.exclude_from_timeline = !inTimeline;
        this.show_target = show_target;
    }
}
