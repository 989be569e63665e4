/*
 * Holds one item made of a single Neo plus a list of Photogallery entries, bound to the JSON keys
 * "neo" and "photogallery" and passed between Android components as a Parcelable or through Java
 * serialization. writeToParcel writes the Neo first and then the list, and the Parcel constructor
 * reads them back in that same order. Android calls CREATOR to rebuild an instance from a Parcel.
 * equals and hashCode both use the two fields.
 */
package gr.valrorio.lasramblas.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Nee implements Serializable, Parcelable
{

    @SerializedName("neo")
    @Expose
    private Neo neo;
    @SerializedName("photogallery")
    @Expose
    private List<Photogallery> photogallery = new ArrayList<>();

    private static final long serialVersionUID = -7843354978389639122L;

    public static final Creator<Nee> CREATOR = new Creator<Nee>()
    {
        @Override
        public Nee createFromParcel(Parcel in)
        {
            return new Nee(in);
        }

        @Override
        public Nee[] newArray(int size)
        {
            return new Nee[size];
        }
    };

    public Nee() {
    }

    protected Nee(Parcel in) {
        // readValue needs Neo's class loader to find its CREATOR; a null Neo written by writeValue
        // comes back as null.
        this.neo = ((Neo) in.readValue((Neo.class.getClassLoader())));
        in.readList(this.photogallery, (Photogallery.class.getClassLoader()));
    }

    public Nee(Neo neo, List<Photogallery> photogallery) {
        this.neo = neo;
        this.photogallery = photogallery;
    }

    /**
     *
     * @return
     * The neo
     */
    public Neo getNeo() {
        return neo;
    }

    /**
     *
     * @param neo
     * The neo
     */
    public void setNeo(Neo neo) {
        this.neo = neo;
    }

    /**
     * Changes this object and returns it so calls can be chained, e.g. new
     * Nee().withNeo(n).withPhotogallery(list).
     */
    public Nee withNeo(Neo neo) {
        this.neo = neo;
        return this;
    }

    /**
     *
     * @return
     * The photogallery
     */
    public List<Photogallery> getPhotogallery() {
        return photogallery;
    }

    /**
     *
     * @param photogallery
     * The photogallery
     */
    public void setPhotogallery(List<Photogallery> photogallery) {
        this.photogallery = photogallery;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list show up
     * here and in writeToParcel.
     */
    public Nee withPhotogallery(List<Photogallery> photogallery) {
        this.photogallery = photogallery;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("neo", neo).append("photogallery", photogallery).toString();
    }

    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(neo).append(photogallery).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if ((other instanceof Nee) == false) {
            return false;
        }
        Nee rhs = ((Nee) other);
        return new EqualsBuilder().append(neo, rhs.neo).append(photogallery, rhs.photogallery).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(neo);
        dest.writeList(photogallery);
    }
}
