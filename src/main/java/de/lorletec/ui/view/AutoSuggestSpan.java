/*
 * Turns a suggested profile, place or tag into a clickable span inside a SpannableStringBuilder,
 * and opens the matching screen when the span is tapped. addSuggestionSpan picks a type code and
 * the texts from the object, swaps the typed reference for the display title and attaches the
 * span. onClick later reads the same type code to choose the screen. The Parcel constructor
 * restores the fields that saveToParcel wrote.
 */
package de.lorletec.ui.view;

import android.os.Parcel;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;

import de.lorletec.common.utils.Empty;
import de.lorletec.common.views.TouchableSpan;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.gyms.GymDetailsActivity;
import de.lorletec.ui.profile.BaseProfileActivityNew;
import de.lorletec.ui.tags.TagsSearchNewActivity;

/**
 * Makes a link (with an id) out of a profile, poi or tag.
 */
public class AutoSuggestSpan extends TouchableSpan {

    public String refId;
    /**
     * Type codes are 1 for a profile, 2 for a poi and 3 for a tag, as addSuggestionSpan assigns
     * them; onClick relies on the same numbers.
     */
    public int type;
    public String title;
    public String entityId;

    public AutoSuggestSpan(int start, int end, String refId, int type, String title, String entityId) {
        super(start, end, false, false, null);
        this.refId = refId;
        this.type = type;
        this.title = title;
        this.entityId = entityId;
    }

    /**
     * Reads the fields in exactly the order saveToParcel writes them; changing one order without
     * the other mixes up the values.
     */
    public AutoSuggestSpan(Parcel in) {
        entityId = in.readString();
        refId = in.readString();
        title = in.readString();
        type = in.readInt();
        end = in.readInt();
        start = in.readInt();
    }

    public void saveToParcel(Parcel dest) {
        dest.writeString(entityId);
        dest.writeString(refId);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeInt(end);
        dest.writeInt(start);
    }

    @Override
    public void onClick(View v) {
        // A screen opens only when there is a reference and a known type. Any other non-zero type
        // returns without falling back to the parent click handling.
        if (!Empty.isStringEmpty(refId) && type != 0) {
            switch (type) {
                case 1:
                    BaseProfileActivityNew.startProfileById(v.getContext(), entityId);
                    return;
                case 2:
                    GymDetailsActivity.startForPoi(v.getContext(), new Poi(title, entityId));
                    return;
                case 3:
                    TagsSearchNewActivity.start(v.getContext(), -1, title, entityId);
                    return;
                default:
                    // do nothing
            }
            // not supported
            return;
        }
        // Spans with an empty refId or type 0 use TouchableSpan's own click handling.
        super.onClick(v);
    }

    /**
     * @param o Profile, Poi or CustomTag
     */
    public static void addSuggestionSpan(SpannableStringBuilder span, int start, int end, int parsePos, Object o) {
        String title, refId, entityId;
        int type;

        if (o instanceof Profile) {
            Profile profile = (Profile) o;
            title = refId = profile.getUsername();
            entityId = profile.getId();
            type = 1;
        } else if (o instanceof Poi) {
            Poi poi = (Poi) o;
            refId = poi.refId;
            title = poi.getTitle();
            entityId = poi.getId();
            type = 2;
        } else if (o instanceof CustomTag) {
            CustomTag tag = (CustomTag) o;
            title = refId = tag.refId;
            entityId = tag.id;
            type = 3;
        } else {
            return;
        }

        // Replaces refId.length() characters starting just after parsePos with the title, then
        // spans parsePos itself plus the title. Example: parsePos 4, refId "anna" and title "Anna
        // Berg" replace characters 5 to 9, and the span covers 4 to 14. The start and end
        // arguments are only stored in the span; they are not its text range.
        int strPos = parsePos + 1;
        span.replace(strPos, strPos + refId.length(), title);
        span.setSpan(new AutoSuggestSpan(start, end, refId, type, title, entityId), strPos - 1, strPos + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
