/*
 * Adds a title and a description to BaseMediaModel; Gson fills them from JSON, and they travel
 * between components as a Parcelable that extends the parent's parcel layout.
 */
package de.lorletec.core.model.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A media model with a title and a description, e.g. a gym, a course, a news item or a category.
 */
public class BaseTitleMediaModel extends BaseMediaModel {

    /**
     * The SerializedName keys are the JSON names; renaming the Java fields does not change the
     * mapping.
     */
    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * Empty constructor for Gson and for subclasses that create instances directly.
     */
    public BaseTitleMediaModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Title and description follow the BaseMediaModel fields; the Parcel constructor reads them in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.description);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order; a subclass adding fields
     * appends them after these two.
     */
    protected BaseTitleMediaModel(Parcel in) {
        super(in);
        this.title = in.readString();
        this.description = in.readString();
    }

    /**
     * This creator always builds a BaseTitleMediaModel, so subclasses such as Service and Album
     * declare their own.
     */
    public static final Parcelable.Creator<BaseTitleMediaModel> CREATOR = new Parcelable.Creator<BaseTitleMediaModel>() {
        @Override
        public BaseTitleMediaModel createFromParcel(Parcel source) {
            return new BaseTitleMediaModel(source);
        }

        @Override
        public BaseTitleMediaModel[] newArray(int size) {
            return new BaseTitleMediaModel[size];
        }
    };
}
