/*
 * Holds an auto-suggest tag with a label, a name, a type and a keyword. The one-argument
 * constructor uses the same string for the name, label and keyword.
 */
package de.brisarex.model;

import de.lorletec.api.model.AutoSuggestType;

public class Tag {
    public String label;
    public String name;
    public AutoSuggestType type;
    public String keyword;

    public Tag() {
    }

    public Tag(String tag) {
        this.name = tag;
        this.label = tag;
        this.keyword = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tag)) return false;

        Tag tag = (Tag) o;

        // Equality and the hash cover name, label and type only, so two tags that differ only in
        // keyword compare equal.
        if (name != null ? !name.equals(tag.name) : tag.name != null) return false;
        if (label != null ? !label.equals(tag.label) : tag.label != null) return false;
        return type == tag.type;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        return result;
    }
}
