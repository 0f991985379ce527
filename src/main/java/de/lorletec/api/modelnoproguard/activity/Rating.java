/*
 * Describes an aggregate rating as average, count and sum, filled by Gson from the avg, count and
 * sum keys. It is parcelled as those three floats in that order through its own CREATOR.
 * getRatingDescr turns a rating into a short whole-number label, and equality compares all three
 * floats exactly.
 */
package de.lorletec.api.modelnoproguard.activity;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import org.parceler.Parcel;

@Parcel
public class Rating implements Parcelable {
    /**
     * @param rate Bewertung
     * @param single Single-Text ("Bewertung")
     * @param plural Mehrzahl
     * @return auf eine ganze Zahl gekürzte Bewertung mit Text, falls es eine hat
     */
    public static String getRatingDescr(float rate, String single, String plural) {
        // The value is truncated toward zero. 2.7 gives 2 with the plural text, 1.5 gives 1 with
        // the singular text, 0.21 gives 0 with the singular text, and 0 or below gives an empty
        // string.
        final int c = (int) rate;
        if (c > 1) {
            return String.format("%s %s", c, plural);
        } else if (rate > 0) { // z.B. rate = 0.21343
            return String.format("%s %s", c, single);
        }
        return "";
    }

    /**
     * Bewertung
     */
    @SerializedName("avg")
    private float average;
    /**
     * Anzahl der Bewertungen
     */
    @SerializedName("count")
    private float count;
    @SerializedName("sum")
    private float sum;

    public Rating() {
    }

    public Rating(float average, float count, float sum) {
        this.average = average;
        this.count = count;
        this.sum = sum;
    }

    /**
     * Only the average is set; count and sum stay 0.
     */
    public Rating(float average) {
        this.average = average;
    }

    public float getAverage() {
        return average;
    }

    public float getCount() {
        return count;
    }

    public float getSum() {
        return sum;
    }

    public void setAverage(float average) {
        this.average = average;
    }

    public void setCount(float count) {
        this.count = count;
    }

    public void setSum(float sum) {
        this.sum = sum;
    }

    @Override
    public String toString() {
        // Only the average appears, as in avg=4.5, and RatingDetailed.toString builds on this
        // form.
        return "avg=" + average;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Rating)) return false;

        Rating rating = (Rating) o;

        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(rating.average, average) != 0) return false;
        if (Float.compare(rating.count, count) != 0) return false;
        return Float.compare(rating.sum, sum) == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The order average, count, sum must match the private Parcel constructor.
        dest.writeFloat(this.average);
        dest.writeFloat(this.count);
        dest.writeFloat(this.sum);
    }

    private Rating(android.os.Parcel in) {
        this.average = in.readFloat();
        this.count = in.readFloat();
        this.sum = in.readFloat();
    }

    public static final Creator<Rating> CREATOR = new Creator<Rating>() {
        @Override
        public Rating createFromParcel(android.os.Parcel source) {
            return new Rating(source);
        }

        @Override
        public Rating[] newArray(int size) {
            return new Rating[size];
        }
    };
}
