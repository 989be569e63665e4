/*
 * A campaign record that Gson fills from JSON, with each field's JSON key given by @SerializedName
 * and marked with @Expose. The same object can be passed between Android components as a
 * Parcelable, or stored with Java serialization. writeToParcel and the protected Parcel
 * constructor must handle the 24 fields in exactly the same order, because a Parcel holds values
 * by position, not by name. Every field can be changed through a setter or a chainable with*
 * method. equals and hashCode both cover all 24 fields, so they stay consistent with each other.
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

/**
 * Implements Serializable for plain Java serialization and Parcelable for Android IPC; the two
 * paths are independent, and only the Parcelable path depends on the hand-written field order
 * below.
 */
public class Campaign implements Serializable, Parcelable {

    /**
     * Fixed stream version for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with an InvalidClassException.
     */
    private final static long serialVersionUID = -8061986871853887607L;

    /**
     * Boxed Integer so that a missing or null "ID" key leaves null rather than 0, letting callers
     * tell absent from zero.
     */
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Descr")
    @Expose
    private String descr;
    /**
     * Declared as Object, so Gson picks the runtime type from the JSON: a string becomes String, a
     * number becomes Double, an object becomes a Map, and an array becomes a List.
     */
    @SerializedName("Date")
    @Expose
    private Object date;
    /**
     * Both discount fields are nullable Doubles; no rule here ties price and percent together or
     * limits their range.
     */
    @SerializedName("DiscountPrice")
    @Expose
    private Double discountPrice;
    @SerializedName("DiscountPercent")
    @Expose
    private Double discountPercent;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("PRODUCTUID")
    @Expose
    private Object pRODUCTUID;
    /**
     * Like the other Object-typed fields, qty and qtyUsed keep whatever type Gson produced, so
     * callers must check the runtime type before doing arithmetic.
     */
    @SerializedName("Qty")
    @Expose
    private Object qty;
    @SerializedName("QtyUsed")
    @Expose
    private Object qtyUsed;
    @SerializedName("CUSTOMERUID")
    @Expose
    private Object cUSTOMERUID;
    @SerializedName("COMUID")
    @Expose
    private Object cOMUID;
    @SerializedName("APPUSERUID")
    @Expose
    private String aPPUSERUID;
    @SerializedName("CLIENTUID")
    @Expose
    private String cLIENTUID;
    @SerializedName("LOYALSCENARIOUID")
    @Expose
    private Object lOYALSCENARIOUID;
    /**
     * Start and end are stored as raw strings; nothing in this class parses them or checks that
     * starts comes before ends.
     */
    @SerializedName("Starts")
    @Expose
    private String starts;
    @SerializedName("Ends")
    @Expose
    private String ends;
    @SerializedName("dateIn")
    @Expose
    private String dateIn;
    @SerializedName("dateUpdated")
    @Expose
    private String dateUpdated;
    /**
     * The three is* flags are kept as nullable Integers exactly as received; nothing here maps
     * them to booleans, so a caller must decide how to treat null or values other than 0 and 1.
     */
    @SerializedName("isactive")
    @Expose
    private Integer isactive;
    @SerializedName("isvisible")
    @Expose
    private Integer isvisible;
    @SerializedName("issynced")
    @Expose
    private Integer issynced;
    @SerializedName("LOYALCAMPAIGNUID")
    @Expose
    private String lOYALCAMPAIGNUID;
    @SerializedName("logo")
    @Expose
    private String logo;

    /**
     * Rebuilds an instance from a Parcel made by writeToParcel, reading one value per field in the
     * order they were written. readValue returns null for values written as null, so null fields
     * survive the round trip.
     */
    protected Campaign(Parcel in) {
        iD = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        descr = (String) in.readValue(String.class.getClassLoader());
        // No cast here: the value comes back as whatever type writeValue recorded, for example a
        // String or a Double.
        date = in.readValue(Object.class.getClassLoader());
        discountPrice = (Double) in.readValue(Double.class.getClassLoader());
        discountPercent = (Double) in.readValue(Double.class.getClassLoader());
        productName = (String) in.readValue(String.class.getClassLoader());
        pRODUCTUID = in.readValue(Object.class.getClassLoader());
        qty = in.readValue(Object.class.getClassLoader());
        qtyUsed = in.readValue(Object.class.getClassLoader());
        cUSTOMERUID = in.readValue(Object.class.getClassLoader());
        cOMUID = in.readValue(Object.class.getClassLoader());
        aPPUSERUID = (String) in.readValue(String.class.getClassLoader());
        cLIENTUID = (String) in.readValue(String.class.getClassLoader());
        lOYALSCENARIOUID = in.readValue(Object.class.getClassLoader());
        starts = (String) in.readValue(String.class.getClassLoader());
        ends = (String) in.readValue(String.class.getClassLoader());
        dateIn = (String) in.readValue(String.class.getClassLoader());
        dateUpdated = (String) in.readValue(String.class.getClassLoader());
        // The Integer cast succeeds only because writeToParcel wrote isactive as an Integer; if
        // the two orders drift apart, these casts throw ClassCastException.
        isactive = (Integer) in.readValue(Integer.class.getClassLoader());
        isvisible = (Integer) in.readValue(Integer.class.getClassLoader());
        issynced = (Integer) in.readValue(Integer.class.getClassLoader());
        lOYALCAMPAIGNUID = (String) in.readValue(String.class.getClassLoader());
        logo = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Leaves every field null; Gson uses a no-argument constructor like this one when it creates
     * instances.
     */
    public Campaign() {
    }

    /**
     * Parameters follow field declaration order. Many neighbouring parameters share the type
     * String or Object, so a swapped argument compiles without error.
     */
    public Campaign(Integer iD, String name, String descr, Object date, Double discountPrice, Double discountPercent, String productName, Object pRODUCTUID, Object qty, Object qtyUsed, Object cUSTOMERUID, Object cOMUID, String aPPUSERUID, String cLIENTUID, Object lOYALSCENARIOUID, String starts, String ends, String dateIn, String dateUpdated, Integer isactive, Integer isvisible, Integer issynced, String lOYALCAMPAIGNUID, String logo) {
        super();
        this.iD = iD;
        this.name = name;
        this.descr = descr;
        this.date = date;
        this.discountPrice = discountPrice;
        this.discountPercent = discountPercent;
        this.productName = productName;
        this.pRODUCTUID = pRODUCTUID;
        this.qty = qty;
        this.qtyUsed = qtyUsed;
        this.cUSTOMERUID = cUSTOMERUID;
        this.cOMUID = cOMUID;
        this.aPPUSERUID = aPPUSERUID;
        this.cLIENTUID = cLIENTUID;
        this.lOYALSCENARIOUID = lOYALSCENARIOUID;
        this.starts = starts;
        this.ends = ends;
        this.dateIn = dateIn;
        this.dateUpdated = dateUpdated;
        this.isactive = isactive;
        this.isvisible = isvisible;
        this.issynced = issynced;
        this.lOYALCAMPAIGNUID = lOYALCAMPAIGNUID;
        this.logo = logo;
    }

    /**
     * Getters return the stored reference as is, so a mutable value such as a Map in date can be
     * changed by the caller.
     */
    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    /**
     * Each with* method changes this same instance and returns it for chaining, for example new
     * Campaign().withID(5).withName("x"); it does not make a copy.
     */
    public Campaign withID(Integer iD) {
        this.iD = iD;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Campaign withName(String name) {
        this.name = name;
        return this;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public Campaign withDescr(String descr) {
        this.descr = descr;
        return this;
    }

    /**
     * The result may be a String, Double, Map or List depending on the JSON that was parsed, or
     * null when the key was absent.
     */
    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public Campaign withDate(Object date) {
        this.date = date;
        return this;
    }

    public Double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Campaign withDiscountPrice(Double discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    public Double getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
    }

    public Campaign withDiscountPercent(Double discountPercent) {
        this.discountPercent = discountPercent;
        return this;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Campaign withProductName(String productName) {
        this.productName = productName;
        return this;
    }

    /**
     * Returned untyped, with the same runtime-type caveats as date.
     */
    public Object getPRODUCTUID() {
        return pRODUCTUID;
    }

    public void setPRODUCTUID(Object pRODUCTUID) {
        this.pRODUCTUID = pRODUCTUID;
    }

    public Campaign withPRODUCTUID(Object pRODUCTUID) {
        this.pRODUCTUID = pRODUCTUID;
        return this;
    }

    public Object getQty() {
        return qty;
    }

    public void setQty(Object qty) {
        this.qty = qty;
    }

    public Campaign withQty(Object qty) {
        this.qty = qty;
        return this;
    }

    public Object getQtyUsed() {
        return qtyUsed;
    }

    public void setQtyUsed(Object qtyUsed) {
        this.qtyUsed = qtyUsed;
    }

    public Campaign withQtyUsed(Object qtyUsed) {
        this.qtyUsed = qtyUsed;
        return this;
    }

    public Object getCUSTOMERUID() {
        return cUSTOMERUID;
    }

    public void setCUSTOMERUID(Object cUSTOMERUID) {
        this.cUSTOMERUID = cUSTOMERUID;
    }

    public Campaign withCUSTOMERUID(Object cUSTOMERUID) {
        this.cUSTOMERUID = cUSTOMERUID;
        return this;
    }

    public Object getCOMUID() {
        return cOMUID;
    }

    public void setCOMUID(Object cOMUID) {
        this.cOMUID = cOMUID;
    }

    public Campaign withCOMUID(Object cOMUID) {
        this.cOMUID = cOMUID;
        return this;
    }

    public String getAPPUSERUID() {
        return aPPUSERUID;
    }

    public void setAPPUSERUID(String aPPUSERUID) {
        this.aPPUSERUID = aPPUSERUID;
    }

    public Campaign withAPPUSERUID(String aPPUSERUID) {
        this.aPPUSERUID = aPPUSERUID;
        return this;
    }

    public String getCLIENTUID() {
        return cLIENTUID;
    }

    public void setCLIENTUID(String cLIENTUID) {
        this.cLIENTUID = cLIENTUID;
    }

    public Campaign withCLIENTUID(String cLIENTUID) {
        this.cLIENTUID = cLIENTUID;
        return this;
    }

    public Object getLOYALSCENARIOUID() {
        return lOYALSCENARIOUID;
    }

    public void setLOYALSCENARIOUID(Object lOYALSCENARIOUID) {
        this.lOYALSCENARIOUID = lOYALSCENARIOUID;
    }

    public Campaign withLOYALSCENARIOUID(Object lOYALSCENARIOUID) {
        this.lOYALSCENARIOUID = lOYALSCENARIOUID;
        return this;
    }

    public String getStarts() {
        return starts;
    }

    public void setStarts(String starts) {
        this.starts = starts;
    }

    public Campaign withStarts(String starts) {
        this.starts = starts;
        return this;
    }

    public String getEnds() {
        return ends;
    }

    public void setEnds(String ends) {
        this.ends = ends;
    }

    public Campaign withEnds(String ends) {
        this.ends = ends;
        return this;
    }

    public String getDateIn() {
        return dateIn;
    }

    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    public Campaign withDateIn(String dateIn) {
        this.dateIn = dateIn;
        return this;
    }

    public String getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public Campaign withDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
        return this;
    }

    /**
     * A null result means the flag was absent in the source; unboxing it straight into an int
     * throws NullPointerException.
     */
    public Integer getIsactive() {
        return isactive;
    }

    public void setIsactive(Integer isactive) {
        this.isactive = isactive;
    }

    public Campaign withIsactive(Integer isactive) {
        this.isactive = isactive;
        return this;
    }

    public Integer getIsvisible() {
        return isvisible;
    }

    public void setIsvisible(Integer isvisible) {
        this.isvisible = isvisible;
    }

    public Campaign withIsvisible(Integer isvisible) {
        this.isvisible = isvisible;
        return this;
    }

    public Integer getIssynced() {
        return issynced;
    }

    public void setIssynced(Integer issynced) {
        this.issynced = issynced;
    }

    public Campaign withIssynced(Integer issynced) {
        this.issynced = issynced;
        return this;
    }

    public String getLOYALCAMPAIGNUID() {
        return lOYALCAMPAIGNUID;
    }

    public void setLOYALCAMPAIGNUID(String lOYALCAMPAIGNUID) {
        this.lOYALCAMPAIGNUID = lOYALCAMPAIGNUID;
    }

    public Campaign withLOYALCAMPAIGNUID(String lOYALCAMPAIGNUID) {
        this.lOYALCAMPAIGNUID = lOYALCAMPAIGNUID;
        return this;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public Campaign withLogo(String logo) {
        this.logo = logo;
        return this;
    }

    @Override
    public String toString() {
        // Appends all 24 fields in declaration order using ToStringBuilder's default style, giving
        // text such as Campaign@1a2b[iD=5,name=x,...] with null shown as <null>.
        return new ToStringBuilder(this).append("iD", iD).append("name", name).append("descr", descr).append("date", date).append("discountPrice", discountPrice).append("discountPercent", discountPercent).append("productName", productName).append("pRODUCTUID", pRODUCTUID).append("qty", qty).append("qtyUsed", qtyUsed).append("cUSTOMERUID", cUSTOMERUID).append("cOMUID", cOMUID).append("aPPUSERUID", aPPUSERUID).append("cLIENTUID", cLIENTUID).append("lOYALSCENARIOUID", lOYALSCENARIOUID).append("starts", starts).append("ends", ends).append("dateIn", dateIn).append("dateUpdated", dateUpdated).append("isactive", isactive).append("isvisible", isvisible).append("issynced", issynced).append("lOYALCAMPAIGNUID", lOYALCAMPAIGNUID).append("logo", logo).toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same 24 fields that equals compares, so equal objects get equal hashes.
        // Because every field is mutable, changing one after the object has been stored in a
        // HashSet or used as a HashMap key means later lookups will not find it.
        return new HashCodeBuilder().append(pRODUCTUID).append(cLIENTUID).append(date).append(isvisible).append(dateUpdated).append(issynced).append(isactive).append(name).append(lOYALSCENARIOUID).append(cOMUID).append(dateIn).append(logo).append(ends).append(lOYALCAMPAIGNUID).append(cUSTOMERUID).append(qtyUsed).append(qty).append(discountPrice).append(iD).append(starts).append(aPPUSERUID).append(discountPercent).append(descr).append(productName).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut that skips the field comparison when both references point to the same
        // object.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; a subclass instance
        // passes this check.
        if ((other instanceof Campaign) == false) {
            return false;
        }
        Campaign rhs = ((Campaign) other);
        // EqualsBuilder compares each pair with that field's own equals, after a null check. For
        // the Double fields this means NaN equals NaN but 0.0 does not equal -0.0. An Object field
        // holding Double 1.0 does not equal one holding Integer 1.
        return new EqualsBuilder().append(pRODUCTUID, rhs.pRODUCTUID).append(cLIENTUID, rhs.cLIENTUID).append(date, rhs.date).append(isvisible, rhs.isvisible).append(dateUpdated, rhs.dateUpdated).append(issynced, rhs.issynced).append(isactive, rhs.isactive).append(name, rhs.name).append(lOYALSCENARIOUID, rhs.lOYALSCENARIOUID).append(cOMUID, rhs.cOMUID).append(dateIn, rhs.dateIn).append(logo, rhs.logo).append(ends, rhs.ends).append(lOYALCAMPAIGNUID, rhs.lOYALCAMPAIGNUID).append(cUSTOMERUID, rhs.cUSTOMERUID).append(qtyUsed, rhs.qtyUsed).append(qty, rhs.qty).append(discountPrice, rhs.discountPrice).append(iD, rhs.iD).append(starts, rhs.starts).append(aPPUSERUID, rhs.aPPUSERUID).append(discountPercent, rhs.discountPercent).append(descr, rhs.descr).append(productName, rhs.productName).isEquals();
    }

    /**
     * Android finds this public static CREATOR by name to rebuild instances; createFromParcel
     * passes straight to the Parcel constructor, and newArray supplies typed arrays for lists of
     * campaigns.
     */
    public static final Parcelable.Creator<Campaign> CREATOR = new Creator<Campaign>() {

        @Override
        public Campaign createFromParcel(Parcel source) {
            return new Campaign(source);
        }

        @Override
        public Campaign[] newArray(int size) {
            return new Campaign[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the exact order the Parcel constructor reads them back. writeValue
        // stores a type tag with each value, so nulls and the differing runtime types of the
        // Object fields round-trip. Adding a write between iD and name without a matching read
        // would shift every later read, so name would receive the new value.
        dest.writeValue(iD);
        dest.writeValue(name);
        dest.writeValue(descr);
        // The Object-typed fields must hold a type Parcel.writeValue supports, such as String,
        // Double, Map or List, or this write throws.
        dest.writeValue(date);
        dest.writeValue(discountPrice);
        dest.writeValue(discountPercent);
        dest.writeValue(productName);
        dest.writeValue(pRODUCTUID);
        dest.writeValue(qty);
        dest.writeValue(qtyUsed);
        dest.writeValue(cUSTOMERUID);
        dest.writeValue(cOMUID);
        dest.writeValue(aPPUSERUID);
        dest.writeValue(cLIENTUID);
        dest.writeValue(lOYALSCENARIOUID);
        dest.writeValue(starts);
        dest.writeValue(ends);
        dest.writeValue(dateIn);
        dest.writeValue(dateUpdated);
        dest.writeValue(isactive);
        dest.writeValue(isvisible);
        dest.writeValue(issynced);
        dest.writeValue(lOYALCAMPAIGNUID);
        // logo is the last value written and read; new fields should be added in the same position
        // on both sides.
        dest.writeValue(logo);
    }
}
