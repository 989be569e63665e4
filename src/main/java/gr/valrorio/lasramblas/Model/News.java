/*
 * Same shape as the holder of a Neo and a photogallery list, but its first field is a Nea, bound
 * to the JSON key "neo", with the list bound to "photogallery". writeToParcel and the Parcel
 * constructor carry the Nea first and then the list. Unlike that other holder, photogallery starts
 * null, so a News built with the no-argument constructor and never given a list returns null from
 * getPhotogallery.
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

public class News implements Serializable, Parcelable
{

    @SerializedName("neo")
    @Expose
    private Nea neo;
    @SerializedName("photogallery")
    @Expose
    private List<Photogallery> photogallery = null;

    private static final long serialVersionUID = -7703351344681445596L;


    public static final Creator<News> CREATOR = new Creator<News>()
    {
        @Override
        public News createFromParcel(Parcel in)
        {
            return new News(in);
        }

        @Override
        public News[] newArray(int size)
        {
            return new News[size];
        }
    };

    public News() {
    }

    protected News(Parcel in) {
        // The cast assumes the first written value is a Nea or null; readValue needs Nea's class
        // loader to find its CREATOR.
        this.neo = ((Nea) in.readValue((Nea.class.getClassLoader())));
        // readList fills an existing list, so it must not be null
        this.photogallery = new ArrayList<>();
        in.readList(this.photogallery, (Photogallery.class.getClassLoader()));
    }

    public News(Nea neo, List<Photogallery> photogallery) {
        this.neo = neo;
        this.photogallery = photogallery;
    }

    /**
     *
     * @return
     * The neo
     */
    public Nea getNeo() {
        return neo;
    }

    /**
     *
     * @param neo
     * The neo
     */
    public void setNeo(Nea neo) {
        this.neo = neo;
    }

    /**
     * Changes this object rather than copying it, then returns it for chaining.
     */
    public News withNeo(Nea neo) {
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
        // Keeps the caller's list itself, so later changes to it are seen here and written by
        // writeToParcel.
        this.photogallery = photogallery;
    }

    public News withPhotogallery(List<Photogallery> photogallery) {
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
        if ((other instanceof News) == false) {
            return false;
        }
        News rhs = ((News) other);
        return new EqualsBuilder().append(neo, rhs.neo).append(photogallery, rhs.photogallery).isEquals();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Must match the Parcel constructor: neo first, then the list. Reordering either side
        // would hand each read the other's bytes.
        dest.writeValue(neo);
        dest.writeList(photogallery);
    }
}
