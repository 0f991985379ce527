/*
 * Holds one suggestion for the autocomplete, a profile, POI or tag, as id, display title,
 * reference id and type, and converts it to and from Tag, Relations, activity references, spans,
 * custom tags and models. toAutoSuggest gathers POIs and profiles referenced by a UserActivity,
 * and toRelations groups the ids of a suggestion list by type back into Relations lists. The class
 * is marked for Parceler, whose companion wrapper writes and reads these public fields.
 */
package de.lorletec.core.model;

import de.brisarex.model.Tag;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.ui.view.AutoSuggestSpan;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class AutoSuggest {

    public String username;

    public String id;

    public String title;

    public String refId;

    public AutoSuggestType type;

    /**
     * The no-argument constructor is what the Parcelable wrapper calls before filling fields.
     */
    public AutoSuggest() {
    }

    /**
     * Copies id, title and type; the keyword is the lowercased title, so title must not be null.
     * refId and username are not carried over.
     */
    public Tag asTag() {
        Tag ret = new Tag();
        ret.name = id;
        ret.label = title;
        ret.keyword = ret.label.toLowerCase();
        ret.type = type;
        return ret;
    }

    /**
     * Returns null, not an empty list, when there is no activity, no references or no POIs and
     * profiles. POIs come first, then profiles: two POIs and one profile give a list of three with
     * the POIs at indexes 0 and 1.
     */
    public static ArrayList<AutoSuggest> toAutoSuggest(UserActivity activity) {
        if (activity == null || activity.getReferences() == null || activity.getReferences().getRelationsObjects() == null) {
            return null;
        }
        RelationsObjects o = activity.getReferences().getRelationsObjects();
        if (Empty.isEmpty(o.getPois()) && Empty.isEmpty(o.getProfiles())) {
            return null;
        }
        ArrayList<AutoSuggest> ret = new ArrayList<>();
        if (!Empty.isEmpty(o.getPois())) {
            for (Poi poi : o.getPois()) {
                ret.add(new AutoSuggest(poi));
            }
        }
        if (!Empty.isEmpty(o.getProfiles())) {
            for (Profile p : o.getProfiles()) {
                ret.add(new AutoSuggest(p));
            }
        }
        return ret;
    }

    /**
     * Returns null for a null or empty list. Each per-type list is created only on first use, so
     * absent types stay null. Example: [poi A, tag T, poi B] gives pois [A, B], activity_tags [T],
     * profiles null. Suggestions whose type is null or any other value are dropped.
     */
    public static Relations toRelations(ArrayList<AutoSuggest> autoSuggests) {
        if (Empty.isEmpty(autoSuggests)) {
            return null;
        }
        Relations ret = new Relations();

        for (AutoSuggest suggest : autoSuggests) {
            if (suggest.type == AutoSuggestType.poi) {
                if (ret.pois == null) {
                    ret.pois = new ArrayList<>();
                }
                ret.pois.add(suggest.id);
            } else if (suggest.type == AutoSuggestType.profile) {
                if (ret.profiles == null) {
                    ret.profiles = new ArrayList<>();
                }
                ret.profiles.add(suggest.id);
            } else if (suggest.type == AutoSuggestType.tag) {
                if (ret.activity_tags == null) {
                    ret.activity_tags = new ArrayList<>();
                }
                ret.activity_tags.add(suggest.id);
            }
        }

        return ret;
    }

    /**
     * Unlike the Tag constructor below, this keeps the tag's own type instead of forcing tag.
     */
    public static AutoSuggest toAutoSuggest(Tag tag) {
        AutoSuggest ret = new AutoSuggest();
        ret.id = tag.name;
        ret.title = tag.label;
        ret.type = tag.type;
        return ret;
    }

    /**
     * Equality uses title, username, type and id; refId is ignored, and hashCode uses the same
     * four fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof AutoSuggest)) return false;

        AutoSuggest that = (AutoSuggest) o;

        if (title == null ? that.title != null : !title.equals(that.title)) return false;
        if (username == null ? that.username != null : !username.equals(that.username)) return false;
        if (type != that.type) return false;
        return id == null ? that.id == null : id.equals(that.id);
    }

    @Override
    public int hashCode() {
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (username != null ? username.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (id != null ? id.hashCode() : 0);
        return result;
    }

    /**
     * Only Profile and Poi set the type; any other model leaves type, title and refId null and
     * keeps only the id.
     */
    public AutoSuggest(BaseModel m) {
        this.id = m.getId();
        if (m instanceof Profile) {
            // The local variable shadows the field, so a profile's username goes into refId and
            // title while the username field stays unset.
            String username = ((Profile) m).getUsername();
            this.refId = username;
            this.type = AutoSuggestType.profile;
            this.title = username;
        } else if (m instanceof Poi) {
            Poi p = (Poi) m;
            this.refId = p.refId;
            this.type = AutoSuggestType.poi;
            this.title = p.getTitle();
        }
    }

    public AutoSuggest(CustomTag t) {
        this.id = t.id;
        this.refId = t.refId;
        this.title = t.tag;
        this.type = AutoSuggestType.tag;
    }

    /**
     * refId stays null for suggestions built from a Tag.
     */
    public AutoSuggest(Tag t) {
        this.id = t.name;
        this.title = t.label;
        this.type = AutoSuggestType.tag;
    }

    public AutoSuggest(AutoSuggestSpan s) {
        id = s.entityId;
        refId = s.refId;
        title = s.title;
        // Span codes are 1 profile, 2 poi and 3 tag; any other code leaves type null, which
        // toRelations then skips.
        switch (s.type) {
            case 1:
                type = AutoSuggestType.profile;
                break;
            case 2:
                type = AutoSuggestType.poi;
                break;
            case 3:
                type = AutoSuggestType.tag;
                break;
        }
    }

}
