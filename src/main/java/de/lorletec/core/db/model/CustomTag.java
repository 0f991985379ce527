/*
 * Holds one tag record as read from JSON through Gson's serialized names and stored through the
 * CustomTag table, together with a lowercase copy of its text. The parent, childs and selected
 * fields are not columns of that table and exist only in memory, where they let tags form a tree.
 * The lowercase copy is set by the two-argument constructor or by normalize, and becomes the
 * keyword when a tag is turned into a Tag.
 */
package de.lorletec.core.db.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import de.brisarex.model.Tag;
import de.lorletec.api.model.AutoSuggestType;
import de.lorletec.common.utils.Empty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

@Keep
public class CustomTag {
    @SerializedName("id")
    public String id;

    @SerializedName("refId")
    public String refId;

    @SerializedName("tag")
    public String tag;

    /**
     * Lowercase form of tag, which asTag exposes as the Tag keyword; it stays stale after tag
     * changes until normalize runs.
     */
    @SerializedName("tag_lowcase")
    public String tag_lowcase;

    @SerializedName("category")
    public String category;

    @SerializedName("sub_category")
    public String sub_category;

    /**
     * In-memory link only, with no column and no serialized name.
     */
    public CustomTag parent;

    /**
     * Child tags in memory; getChildIds walks them recursively.
     */
    public ArrayList<CustomTag> childs;

    public boolean selected;

    public CustomTag() {
    }

    public CustomTag(String id, String tag) {
        this.id = id;
        this.tag = tag;
        // A null tag leaves the lowercase copy null instead of throwing.
        this.tag_lowcase = tag != null ? tag.toLowerCase() : null;
    }

    /**
     * Returns null rather than an empty list for null or empty input; otherwise maps each entry in
     * order through asTag.
     */
    public static List<Tag> asTags(List<CustomTag> tags) {
        if (Empty.isEmpty(tags)) {
            return null;
        }

        List<Tag> list = new ArrayList<>();
        for(CustomTag t : tags) {
            list.add(t.asTag());
        }
        return list;
    }

    /**
     * Updates the entries in place; an entry with a null tag keeps whatever lowercase value it
     * already had.
     */
    public static void normalize(Collection<CustomTag> tags) {
        if (Empty.isEmpty(tags)) {
            return;
        }
        for (CustomTag t:tags) {
            if (t.tag != null) {
                t.tag_lowcase = t.tag.toLowerCase();
            }
        }
    }

    /**
     * Maps id to name, tag to label and the lowercase copy to keyword; for example CustomTag("7",
     * "Jazz") yields name "7", label "Jazz", keyword "jazz".
     */
    public Tag asTag() {
        Tag t = new Tag();
        t.name = id;
        t.type = AutoSuggestType.tag;
        t.label = tag;
        t.keyword = tag_lowcase;
        return t;
    }

    /**
     * Compares the six stored fields null-safely; parent, childs and selected are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomTag)) return false;

        CustomTag that = (CustomTag) o;

        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (refId != null ? !refId.equals(that.refId) : that.refId != null) return false;
        if (tag != null ? !tag.equals(that.tag) : that.tag != null) return false;
        if (tag_lowcase != null ? !tag_lowcase.equals(that.tag_lowcase) : that.tag_lowcase != null)
            return false;
        if (category != null ? !category.equals(that.category) : that.category != null)
            return false;
        return sub_category != null ? sub_category.equals(that.sub_category) : that.sub_category == null;

    }

    /**
     * Collects this node's id and the ids of all descendants, but only for nodes whose category is
     * non-null; for a root with null category whose children are A (category "x") and B (null
     * category, with child C of category "y"), the result is {A, C}.
     */
    public HashSet<String> getChildIds() {
        HashSet<String> hs = new HashSet<>();

        if (category != null) {
            hs.add(id);
        }

        if (Empty.isEmpty(childs)) {
            return hs;
        }
        for(CustomTag c : childs) {
            hs.addAll(c.getChildIds());
        }
        return hs;
    }
}
