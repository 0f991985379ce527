/*
 * Groups seven per-aspect Ratings that Gson fills from JSON keys of the same names; the Parceler
 * annotation lets RatingDetailed$$Parcelable parcel it. Equality and the text form cover all seven
 * parts, and any part may be null.
 */
package de.lorletec.api.modelnoproguard.activity;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class RatingDetailed {
    @SerializedName("recommendation")
    public Rating recommendation;
    @SerializedName("impression")
    public Rating impression;
    @SerializedName("price")
    public Rating price;
    @SerializedName("accessibility")
    public Rating accessibility;
    @SerializedName("personal")
    public Rating personal;
    @SerializedName("cleanliness")
    public Rating cleanliness;
    @SerializedName("atmosphere")
    public Rating atmosphere;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RatingDetailed)) return false;

        RatingDetailed that = (RatingDetailed) o;

        // Each part is compared null-safely: two nulls match, a null against a value does not, and
        // two values compare through Rating.equals on all three floats.
        if (recommendation != null ? !recommendation.equals(that.recommendation) : that.recommendation != null)
            return false;
        if (impression != null ? !impression.equals(that.impression) : that.impression != null)
            return false;
        if (price != null ? !price.equals(that.price) : that.price != null) return false;
        if (accessibility != null ? !accessibility.equals(that.accessibility) : that.accessibility != null)
            return false;
        if (personal != null ? !personal.equals(that.personal) : that.personal != null)
            return false;
        if (cleanliness != null ? !cleanliness.equals(that.cleanliness) : that.cleanliness != null)
            return false;
        return atmosphere != null ? atmosphere.equals(that.atmosphere) : that.atmosphere == null;
    }

    @Override
    public String toString() {
        // Parts print through Rating.toString, giving for example recommendation=avg=4.5,
        // impression=null and so on for all seven.
        return "recommendation=" + recommendation +
                ", impression=" + impression +
                ", price=" + price +
                ", accessibility=" + accessibility +
                ", personal=" + personal +
                ", cleanliness=" + cleanliness +
                ", atmosphere=" + atmosphere;
    }

}
