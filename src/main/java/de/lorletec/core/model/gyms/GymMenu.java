/*
 * Describes one item on a gym's menu: a point-of-interest id, title, price, description, category
 * id and media. Gson maps it from JSON using the keys in the SerializedName annotations. Parcel
 * support builds on BaseModel. writeToParcel writes the base fields first and then this class's
 * fields, and the Parcel constructor reads the base fields first and then the same fields in the
 * same order, so both must be changed together. CREATOR rebuilds instances through that
 * constructor.
 */
package de.lorletec.core.model.gyms;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.core.model.media.MediaContainer;

public class GymMenu extends BaseModel {

    @SerializedName("poi")
    private String poiId;

    @SerializedName("title")
    private String title;

    @SerializedName("price")
    private float price;

    @SerializedName("desc")
    private String description;

    @SerializedName("category")
    private String categoryId;

    @SerializedName("media")
    private MediaContainer media;

    public GymMenu() {
        super();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(poiId);
        dest.writeString(title);
        dest.writeFloat(price);
        dest.writeString(description);
        dest.writeString(categoryId);
        // The media container is written together with its class name so that readParcelable can
        // locate its CREATOR. A null media comes back as null.
        dest.writeParcelable(media, flags);
    }

    protected GymMenu(Parcel in) {
        super(in);
        poiId = in.readString();
        title = in.readString();
        price = in.readFloat();
        description = in.readString();
        categoryId = in.readString();
        // MediaContainer's class loader is passed so the nested parcelable's class can be resolved
        // while reading.
        media = in.readParcelable(MediaContainer.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GymMenu> CREATOR = new Parcelable.Creator<GymMenu>() {
        @Override
        public GymMenu createFromParcel(Parcel in) {
            return new GymMenu(in);
        }

        @Override
        public GymMenu[] newArray(int size) {
            return new GymMenu[size];
        }
    };

    public String getCategoryId() {
        return categoryId;
    }

    public String getDescription() {
        return description;
    }

    public MediaContainer getMedia() {
        return media;
    }

    public String getPoiId() {
        return poiId;
    }

    public float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMedia(MediaContainer media) {
        this.media = media;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
