/*
 * A content category read from JSON by Gson and passed between Android components as a Parcelable.
 * Server-sent subcategories arrive in children, while a locally built tree goes into the transient
 * childs list through addChild, together with transient selection and cached child-count state.
 * Only the superclass fields plus title, type, media, refId and categoryId go into a Parcel, so
 * children, order, departments, sections and the flags are lost after parcelling.
 */
package de.lorletec.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.enums.NewsSections;
import de.lorletec.common.utils.Empty;
import de.lorletec.core.db.model.Categories;
import de.lorletec.core.model.base.BaseTitleMediaModel;
import de.lorletec.core.model.media.MediaContainer;

import java.util.ArrayList;

public class Category extends BaseTitleMediaModel {

    public static final String PERSONAL_TRAINER = "PERSONAL_TRAINER";

    /**
     * JSON "id" maps to this field, which is separate from the inherited _id.
     */
    @SerializedName("id")
    private String categoryId;

    /**
     * Subcategories as delivered in JSON, distinct from the transient childs list.
     */
    public ArrayList<Category> children;

    public Integer order_number;

    @SerializedName("poi_departments")
    public ArrayList<String> poi_departments;

    @SerializedName("category_type")
    private String categoryType;

    private String[] sections;

    public String parent;

    public String sub_project;

    public String sub_sub_project;

    private String refId;

    public boolean isFavorited;

    public boolean hide;

    /** Childs */

    public transient ArrayList<Category> childs;

    public transient boolean selected;

    public transient long childsCountCachedDate;

    public transient int childsCount;

    /**
     * Creates the list on first use, so childs is null until a child is added; duplicates are not
     * checked.
     */
    public void addChild(Category child) {
        if (childs == null) {
            childs = new ArrayList<>();
        }

        childs.add(child);
    }

    /**
     * Requires the exact same class and a true superclass equals, then compares _id, title,
     * description, refId and categoryId; the other fields do not affect equality.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        Category category = (Category) o;

        if (_id != null ? !_id.equals(category._id) : category._id != null) return false;
        if (title != null ? !title.equals(category.title) : category.title != null) return false;
        if (description != null ? !description.equals(category.description) : category.description != null) return false;
        if (refId != null ? !refId.equals(category.refId) : category.refId != null) return false;
        return !(categoryId != null ? !categoryId.equals(category.categoryId) : category.categoryId != null);

    }

    /**
     * A missing order number sorts as 0.
     */
    public int getOrder() {
        return order_number == null ? 0 : order_number;
    }

    /**
     * Only the first section decides the type; a null or empty array yields null.
     */
    public NewsSections getSectionType() {
        if (Empty.isEmptyArray(sections)) {
            return null;
        }
        return NewsSections.getSectionByName(sections[0]);
    }

    public Category() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor: superclass fields, title, categoryType,
     * media, refId, categoryId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeString(categoryType);
        dest.writeParcelable(media, 0);
        dest.writeString(refId);
        dest.writeString(categoryId);
    }

    public Category(String categoryType) {
        this.categoryType = categoryType;
    }

    protected Category(Parcel in) {
        super(in);
        title = in.readString();
        categoryType = in.readString();
        media = in.readParcelable(MediaContainer.class.getClassLoader());
        refId = in.readString();
        categoryId = in.readString();
    }

    /**
     * Built from the local database row, only _id and title are set; categoryId, refId and media
     * remain null.
     */
    public Category(Categories c) {
        this._id = c.id;
        this.title = c.title;
    }

    /**
     * Rebuilds a Category through the Parcel constructor, so the field order above applies.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
        @Override
        public Category createFromParcel(Parcel source) {
            return new Category(source);
        }

        @Override
        public Category[] newArray(int size) {
            return new Category[size];
        }
    };

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public MediaContainer getMedia() {
        return media;
    }

    public String getRefId() {
        return refId;
    }

    public String[] getSections() {
        return sections;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }
}
