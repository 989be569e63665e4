/*
 * Holds one photo entry from a JSON payload, filled by Gson through the serialized names and
 * passed between Android components as a Parcelable or by Java serialization. Besides getters and
 * setters, it offers a full constructor and chainable with-methods that change the same object and
 * return it. writeToParcel and the Parcel constructor move the eight fields in one shared order,
 * and equals and hashCode both cover all eight.
 */
package gr.valrorio.lasramblas.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;
import org.apache.commons.lang3.builder.ToStringBuilder;

public class Photogallery implements Serializable, Parcelable
{

    /**
     * Keys are matched case-sensitively, so the JSON keys "PhotoID" and "CollectionGuid" must keep
     * their capitals to fill these fields.
     */
    @SerializedName("PhotoID")
    @Expose
    private Integer photoID;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * alt and collectionID are typed Object, so Gson stores whatever JSON value shows up, and a
     * number arrives as a Double by default. Callers must check the type before casting.
     */
    @SerializedName("alt")
    @Expose
    private Object alt;
    @SerializedName("Rank")
    @Expose
    private Integer rank;
    @SerializedName("CollectionID")
    @Expose
    private Object collectionID;
    @SerializedName("CollectionGuid")
    @Expose
    private String collectionGuid;
    @SerializedName("CollectionType")
    @Expose
    private String collectionType;
    @SerializedName("DateIn")
    @Expose
    private String dateIn;
    /**
     * Changing this value makes Photogallery objects that were Java-serialized before the change
     * fail to deserialize.
     */
    private final static long serialVersionUID = 4735344896237102881L;
    /**
     * Android reads this public static CREATOR field to rebuild Photogallery instances from a
     * Parcel.
     */
    public final static Parcelable.Creator<Photogallery> CREATOR = new Creator<Photogallery>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Photogallery createFromParcel(Parcel in) {
            return new Photogallery(in);
        }

        // Returns an array of the requested length holding only nulls.
        public Photogallery[] newArray(int size) {
            return (new Photogallery[size]);
        }

    }
    ;

    /**
     * Reads the eight values in the same order writeToParcel writes them. Changing the order on
     * one side only misaligns every later field and can cause ClassCastException on the casts.
     */
    protected Photogallery(Parcel in) {
        this.photoID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.img = ((String) in.readValue((String.class.getClassLoader())));
        this.alt = ((Object) in.readValue((Object.class.getClassLoader())));
        this.rank = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.collectionID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.collectionGuid = ((String) in.readValue((String.class.getClassLoader())));
        this.collectionType = ((String) in.readValue((String.class.getClassLoader())));
        this.dateIn = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public Photogallery() {
    }

    /**
     * Sets all eight fields directly with no checks, and null is accepted for any of them.
     */
    public Photogallery(Integer photoID, String img, Object alt, Integer rank, Object collectionID, String collectionGuid, String collectionType, String dateIn) {
        super();
        this.photoID = photoID;
        this.img = img;
        this.alt = alt;
        this.rank = rank;
        this.collectionID = collectionID;
        this.collectionGuid = collectionGuid;
        this.collectionType = collectionType;
        this.dateIn = dateIn;
    }

    public Integer getPhotoID() {
        return photoID;
    }

    public void setPhotoID(Integer photoID) {
        this.photoID = photoID;
    }

    /**
     * Each with-method assigns on this instance and returns it, so new
     * Photogallery().withPhotoID(3).withImg(path) builds a single object rather than copies.
     */
    public Photogallery withPhotoID(Integer photoID) {
        this.photoID = photoID;
        return this;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public Photogallery withImg(String img) {
        this.img = img;
        return this;
    }

    public Object getAlt() {
        return alt;
    }

    public void setAlt(Object alt) {
        this.alt = alt;
    }

    public Photogallery withAlt(Object alt) {
        this.alt = alt;
        return this;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Photogallery withRank(Integer rank) {
        this.rank = rank;
        return this;
    }

    public Object getCollectionID() {
        return collectionID;
    }

    public void setCollectionID(Object collectionID) {
        this.collectionID = collectionID;
    }

    public Photogallery withCollectionID(Object collectionID) {
        this.collectionID = collectionID;
        return this;
    }

    public String getCollectionGuid() {
        return collectionGuid;
    }

    public void setCollectionGuid(String collectionGuid) {
        this.collectionGuid = collectionGuid;
    }

    public Photogallery withCollectionGuid(String collectionGuid) {
        this.collectionGuid = collectionGuid;
        return this;
    }

    public String getCollectionType() {
        return collectionType;
    }

    public void setCollectionType(String collectionType) {
        this.collectionType = collectionType;
    }

    public Photogallery withCollectionType(String collectionType) {
        this.collectionType = collectionType;
        return this;
    }

    public String getDateIn() {
        return dateIn;
    }

    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    public Photogallery withDateIn(String dateIn) {
        this.dateIn = dateIn;
        return this;
    }

    @Override
    public String toString() {
        return new ToStringBuilder(this).append("photoID", photoID).append("img", img).append("alt", alt).append("rank", rank).append("collectionID", collectionID).append("collectionGuid", collectionGuid).append("collectionType", collectionType).append("dateIn", dateIn).toString();
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so equal galleries hash alike. Mutating a field
        // through a setter or a with-method changes the hash of an object already stored in a
        // hash-based collection.
        return new HashCodeBuilder().append(dateIn).append(collectionType).append(rank).append(collectionID).append(alt).append(photoID).append(img).append(collectionGuid).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof and yields false, while subclass instances pass.
        if ((other instanceof Photogallery) == false) {
            return false;
        }
        Photogallery rhs = ((Photogallery) other);
        // Two galleries are equal only when all eight fields match, with nulls matching nulls. For
        // example, the same photoID with a different rank counts as unequal.
        return new EqualsBuilder().append(dateIn, rhs.dateIn).append(collectionType, rhs.collectionType).append(rank, rhs.rank).append(collectionID, rhs.collectionID).append(alt, rhs.alt).append(photoID, rhs.photoID).append(img, rhs.img).append(collectionGuid, rhs.collectionGuid).isEquals();
    }


    /**
     * Zero means there are no file descriptors in the parcelled data.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Writes photoID first and dateIn last, each with a type tag; flags is ignored, and the Parcel
     * constructor must keep this sequence.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(photoID);
        dest.writeValue(img);
        dest.writeValue(alt);
        dest.writeValue(rank);
        dest.writeValue(collectionID);
        dest.writeValue(collectionGuid);
        dest.writeValue(collectionType);
        dest.writeValue(dateIn);
    }

}
