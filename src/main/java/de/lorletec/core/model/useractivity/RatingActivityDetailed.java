/*
 * Holds seven optional integer rating criteria, each of which is null while unset. The getters
 * return 0 in place of null, but equals, toString and parceling work on the raw values. As a
 * result, a null rating and a 0 rating read the same through a getter but make two objects
 * unequal. Parceling writes each criterion as a presence byte followed by its int when set, and
 * the Parcel constructor reads them back in the same fixed order.
 */
package de.lorletec.core.model.useractivity;

import android.os.Parcel;
import android.os.Parcelable;

import de.lorletec.common.utils.Empty;

public class RatingActivityDetailed implements Parcelable {

    public Integer recommendation;
    public Integer impression;
    public Integer price;
    public Integer accessibility;
    public Integer personal;
    public Integer cleanliness;
    public Integer atmosphere;

    public RatingActivityDetailed() {
    }

    /**
     * An unset rating reads as 0 here, while the field itself stays null.
     */
    public Integer getRecommendation() {
        return recommendation == null ? 0 : recommendation;
    }

    public Integer getImpression() {
        return impression == null ? 0 : impression;
    }

    public Integer getPrice() {
        return price == null ? 0 : price;
    }

    public Integer getAccessibility() {
        return accessibility == null ? 0 : accessibility;
    }

    public Integer getPersonal() {
        return personal == null ? 0 : personal;
    }

    public Integer getCleanliness() {
        return cleanliness == null ? 0 : cleanliness;
    }

    public Integer getAtmosphere() {
        return atmosphere == null ? 0 : atmosphere;
    }

    /**
     * True only when every one of the seven fields counts as empty under Empty.isEmptyValue, so a
     * single set criterion makes it false.
     */
    public boolean isEmpty() {
        return Empty.isEmptyValue(recommendation)
                && Empty.isEmptyValue(impression)
                && Empty.isEmptyValue(price)
                && Empty.isEmptyValue(accessibility)
                && Empty.isEmptyValue(personal)
                && Empty.isEmptyValue(cleanliness)
                && Empty.isEmptyValue(atmosphere);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RatingActivityDetailed)) return false;

        RatingActivityDetailed that = (RatingActivityDetailed) o;

        // Each check treats two nulls as equal and a null against a value as different. For
        // example, null against 0 makes the objects unequal, even though both read as 0 through
        // the getters.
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
        // Prints the raw values, so unset criteria show as null, for example "recommendation=null,
        // impression=4, ...".
        return "recommendation=" + recommendation +
                ", impression=" + impression +
                ", price=" + price +
                ", accessibility=" + accessibility +
                ", personal=" + personal +
                ", cleanliness=" + cleanliness +
                ", atmosphere=" + atmosphere;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (this.recommendation == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.recommendation);
        }
        if (this.impression == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.impression);
        }
        if (this.price == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.price);
        }
        if (this.accessibility == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.accessibility);
        }
        if (this.personal == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.personal);
        }
        if (this.cleanliness == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.cleanliness);
        }
        if (this.atmosphere == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.atmosphere);
        }
    }

    /**
     * Reads a presence byte for each field, in the same order writeToParcel writes them. Any field
     * added to or moved in one method must be changed the same way in the other, or later fields
     * read the wrong bytes.
     */
    protected RatingActivityDetailed(Parcel in) {
        if (in.readByte() == 0) {
            this.recommendation = null;
        } else {
            this.recommendation = in.readInt();
        }
        if (in.readByte() == 0) {
            this.impression = null;
        } else {
            this.impression = in.readInt();
        }
        if (in.readByte() == 0) {
            this.price = null;
        } else {
            this.price = in.readInt();
        }
        if (in.readByte() == 0) {
            this.accessibility = null;
        } else {
            this.accessibility = in.readInt();
        }
        if (in.readByte() == 0) {
            this.personal = null;
        } else {
            this.personal = in.readInt();
        }
        if (in.readByte() == 0) {
            this.cleanliness = null;
        } else {
            this.cleanliness = in.readInt();
        }
        if (in.readByte() == 0) {
            this.atmosphere = null;
        } else {
            this.atmosphere = in.readInt();
        }
    }

    public static final Creator<RatingActivityDetailed> CREATOR = new Creator<RatingActivityDetailed>() {
        @Override
        public RatingActivityDetailed createFromParcel(Parcel source) {
            return new RatingActivityDetailed(source);
        }

        @Override
        public RatingActivityDetailed[] newArray(int size) {
            return new RatingActivityDetailed[size];
        }
    };

}
