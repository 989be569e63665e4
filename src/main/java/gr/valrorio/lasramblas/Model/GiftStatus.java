/*
 * Holds one record of JSON data mapped by Gson and lets it travel between Android components
 * through a Parcel or through Java serialization. Gson fills the private fields from the keys
 * named in each @SerializedName. The getters and setters pass values through one to one with no
 * checks. writeToParcel and the Parcel constructor carry the same twenty-five fields in one fixed
 * order, and CREATOR ties the two together. equals and hashCode both use all twenty-five fields,
 * and toString prints them for logging.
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
 * Implements both Serializable and Parcelable, so an instance can go into an Intent or Bundle
 * either way. The Parcelable path is the one driven by the methods below. Java serialization
 * writes the fields under their Java names, not the JSON keys.
 */
public class GiftStatus implements Serializable, Parcelable
{

    @Expose
    @SerializedName("ID")
    private Integer iD;

    @Expose
    @SerializedName("Name")
    private String name;

    /**
     * Declared as Object, so Gson stores whatever the JSON value is: null, a String, a Double for
     * any number, a Boolean, a LinkedTreeMap for an object or an ArrayList for an array. The same
     * holds for pRODUCTUID, maxRewardsPerPerson, cOMUID and logo.
     */
    @Expose
    @SerializedName("Descr")
    private Object descr;

    @Expose
    @SerializedName("ProductName")
    private String productName;

    @Expose
    @SerializedName("PRODUCTUID")
    private Object pRODUCTUID;

    /**
     * Numeric fields are boxed, so a key that is missing from the JSON or sent as null leaves them
     * null, and a caller that unboxes them into a double gets a NullPointerException.
     */
    @Expose
    @SerializedName("CreditsPerReward")
    private Double creditsPerReward;

    @Expose
    @SerializedName("MaxRewardsPerPerson")
    private Object maxRewardsPerPerson;

    /**
     * Dates arrive and stay as plain strings; nothing in this class parses or compares them, so
     * their format is whatever the JSON sends.
     */
    @Expose
    @SerializedName("Starts")
    private String starts;

    @Expose
    @SerializedName("Ends")
    private String ends;

    @Expose
    @SerializedName("COMUID")
    private Object cOMUID;

    @Expose
    @SerializedName("APPUSERUID")
    private String aPPUSERUID;

    @Expose
    @SerializedName("CLIENTUID")
    private String cLIENTUID;

    @Expose
    @SerializedName("logo")
    private Object logo;

    @Expose
    @SerializedName("dateUpdated")
    private String dateUpdated;

    @Expose
    @SerializedName("dateIn")
    private String dateIn;

    /**
     * Gson needs a JSON number here, or a string holding an integer; the class itself gives the
     * value no meaning.
     */
    @Expose
    @SerializedName("isactive")
    private Integer isactive;

    @Expose
    @SerializedName("isvisible")
    private Integer isvisible;

    @Expose
    @SerializedName("issynced")
    private Integer issynced;

    @Expose
    @SerializedName("LOYALSCENARIOUID")
    private String lOYALSCENARIOUID;

    @Expose
    @SerializedName("AmmountPerCredit")
    private Double ammountPerCredit;

    @Expose
    @SerializedName("isMoney")
    private Integer isMoney;

    @Expose
    @SerializedName("RewardAmmount")
    private Double rewardAmmount;

    @Expose
    @SerializedName("Misc1")
    private String misc1;

    @Expose
    @SerializedName("Misc2")
    private String misc2;

    @Expose
    @SerializedName("ProductPrice")
    private Double productPrice;

    /**
     * Fixes the version used by Java serialization, so serialized copies stay readable across
     * recompiles while this constant is kept; being static, it is in neither the JSON nor the
     * Parcel.
     */
    private final static long serialVersionUID = 7448431370005629215L;

    /**
     * Rebuilds an instance by reading values back in exactly the order writeToParcel wrote them.
     * readValue carries no field names, so if a field is added, removed or moved in one method but
     * not the other, every later field gets the wrong value or fails its cast with a
     * ClassCastException. Only CREATOR calls this constructor.
     */
    protected GiftStatus(Parcel in) {
        // readValue returns null when null was written, so a null iD survives the round trip; an
        // iD of 5 written as an Integer comes back as Integer 5.
        this.iD = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        // The cast to Object always succeeds, so whatever type writeValue recorded for descr, such
        // as a String or a Map, comes back with that same type.
        this.descr = ((Object) in.readValue((Object.class.getClassLoader())));
        this.productName = ((String) in.readValue((String.class.getClassLoader())));
        this.pRODUCTUID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.creditsPerReward = ((Double) in.readValue((Double.class.getClassLoader())));
        this.maxRewardsPerPerson = ((Object) in.readValue((Object.class.getClassLoader())));
        this.starts = ((String) in.readValue((String.class.getClassLoader())));
        this.ends = ((String) in.readValue((String.class.getClassLoader())));
        this.cOMUID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.aPPUSERUID = ((String) in.readValue((String.class.getClassLoader())));
        this.cLIENTUID = ((String) in.readValue((String.class.getClassLoader())));
        this.logo = ((Object) in.readValue((Object.class.getClassLoader())));
        this.dateUpdated = ((String) in.readValue((String.class.getClassLoader())));
        this.dateIn = ((String) in.readValue((String.class.getClassLoader())));
        this.isactive = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isvisible = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.issynced = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lOYALSCENARIOUID = ((String) in.readValue((String.class.getClassLoader())));
        this.ammountPerCredit = ((Double) in.readValue((Double.class.getClassLoader())));
        this.isMoney = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.rewardAmmount = ((Double) in.readValue((Double.class.getClassLoader())));
        this.misc1 = ((String) in.readValue((String.class.getClassLoader())));
        this.misc2 = ((String) in.readValue((String.class.getClassLoader())));
        this.productPrice = ((Double) in.readValue((Double.class.getClassLoader())));
    }

    /**
     * Leaves every field null; when Gson uses this constructor, any key absent from the JSON stays
     * null.
     */
    public GiftStatus() {
    }

    /**
     *
     * @return
     * The iD
     */
    public Integer getID() {
        // Getters return the stored reference or boxed value as is, possibly null, with no
        // copying.
        return iD;
    }

    /**
     *
     * @param iD
     * The ID
     */
    public void setID(Integer iD) {
        // Setters accept null and store the value unchecked; the change shows up in the next
        // equals, hashCode, toString and writeToParcel calls.
        this.iD = iD;
    }

    /**
     *
     * @return
     * The name
     */
    public String getName() {
        return name;
    }

    /**
     *
     * @param name
     * The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     *
     * @return
     * The descr
     */
    public Object getDescr() {
        return descr;
    }

    /**
     *
     * @param descr
     * The Descr
     */
    public void setDescr(Object descr) {
        this.descr = descr;
    }

    /**
     *
     * @return
     * The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     *
     * @param productName
     * The ProductName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     *
     * @return
     * The pRODUCTUID
     */
    public Object getPRODUCTUID() {
        return pRODUCTUID;
    }

    /**
     *
     * @param pRODUCTUID
     * The PRODUCTUID
     */
    public void setPRODUCTUID(Object pRODUCTUID) {
        // Accepts any object, but writeToParcel later passes it to Parcel.writeValue. That method
        // handles only the types Parcel supports, such as String, boxed numbers, Map, List,
        // Parcelable and Serializable, and throws a RuntimeException for any other type.
        this.pRODUCTUID = pRODUCTUID;
    }

    /**
     *
     * @return
     * The creditsPerReward
     */
    public Double getCreditsPerReward() {
        return creditsPerReward;
    }

    /**
     *
     * @param creditsPerReward
     * The CreditsPerReward
     */
    public void setCreditsPerReward(Double creditsPerReward) {
        this.creditsPerReward = creditsPerReward;
    }

    /**
     *
     * @return
     * The maxRewardsPerPerson
     */
    public Object getMaxRewardsPerPerson() {
        return maxRewardsPerPerson;
    }

    /**
     *
     * @param maxRewardsPerPerson
     * The MaxRewardsPerPerson
     */
    public void setMaxRewardsPerPerson(Object maxRewardsPerPerson) {
        this.maxRewardsPerPerson = maxRewardsPerPerson;
    }

    /**
     *
     * @return
     * The starts
     */
    public String getStarts() {
        return starts;
    }

    /**
     *
     * @param starts
     * The Starts
     */
    public void setStarts(String starts) {
        this.starts = starts;
    }

    /**
     *
     * @return
     * The ends
     */
    public String getEnds() {
        return ends;
    }

    /**
     *
     * @param ends
     * The Ends
     */
    public void setEnds(String ends) {
        this.ends = ends;
    }

    /**
     *
     * @return
     * The cOMUID
     */
    public Object getCOMUID() {
        return cOMUID;
    }

    /**
     *
     * @param cOMUID
     * The COMUID
     */
    public void setCOMUID(Object cOMUID) {
        this.cOMUID = cOMUID;
    }

    /**
     *
     * @return
     * The aPPUSERUID
     */
    public String getAPPUSERUID() {
        return aPPUSERUID;
    }

    /**
     *
     * @param aPPUSERUID
     * The APPUSERUID
     */
    public void setAPPUSERUID(String aPPUSERUID) {
        this.aPPUSERUID = aPPUSERUID;
    }

    /**
     *
     * @return
     * The cLIENTUID
     */
    public String getCLIENTUID() {
        return cLIENTUID;
    }

    /**
     *
     * @param cLIENTUID
     * The CLIENTUID
     */
    public void setCLIENTUID(String cLIENTUID) {
        this.cLIENTUID = cLIENTUID;
    }

    /**
     *
     * @return
     * The logo
     */
    public Object getLogo() {
        return logo;
    }

    /**
     *
     * @param logo
     * The logo
     */
    public void setLogo(Object logo) {
        // Same rule as setPRODUCTUID: the object must be of a type Parcel.writeValue accepts.
        this.logo = logo;
    }

    /**
     *
     * @return
     * The dateUpdated
     */
    public String getDateUpdated() {
        return dateUpdated;
    }

    /**
     *
     * @param dateUpdated
     * The dateUpdated
     */
    public void setDateUpdated(String dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    /**
     *
     * @return
     * The dateIn
     */
    public String getDateIn() {
        return dateIn;
    }

    /**
     *
     * @param dateIn
     * The dateIn
     */
    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    /**
     *
     * @return
     * The isactive
     */
    public Integer getIsactive() {
        // Returns the raw Integer; a comparison such as getIsactive() == 1 unboxes it and throws
        // NullPointerException when the JSON lacked the key.
        return isactive;
    }

    /**
     *
     * @param isactive
     * The isactive
     */
    public void setIsactive(Integer isactive) {
        this.isactive = isactive;
    }

    /**
     *
     * @return
     * The isvisible
     */
    public Integer getIsvisible() {
        return isvisible;
    }

    /**
     *
     * @param isvisible
     * The isvisible
     */
    public void setIsvisible(Integer isvisible) {
        this.isvisible = isvisible;
    }

    /**
     *
     * @return
     * The issynced
     */
    public Integer getIssynced() {
        return issynced;
    }

    /**
     *
     * @param issynced
     * The issynced
     */
    public void setIssynced(Integer issynced) {
        this.issynced = issynced;
    }

    /**
     *
     * @return
     * The lOYALSCENARIOUID
     */
    public String getLOYALSCENARIOUID() {
        return lOYALSCENARIOUID;
    }

    /**
     *
     * @param lOYALSCENARIOUID
     * The LOYALSCENARIOUID
     */
    public void setLOYALSCENARIOUID(String lOYALSCENARIOUID) {
        this.lOYALSCENARIOUID = lOYALSCENARIOUID;
    }

    /**
     *
     * @return
     * The ammountPerCredit
     */
    public Double getAmmountPerCredit() {
        return ammountPerCredit;
    }

    /**
     *
     * @param ammountPerCredit
     * The AmmountPerCredit
     */
    public void setAmmountPerCredit(Double ammountPerCredit) {
        this.ammountPerCredit = ammountPerCredit;
    }

    /**
     *
     * @return
     * The isMoney
     */
    public Integer getIsMoney() {
        return isMoney;
    }

    /**
     *
     * @param isMoney
     * The isMoney
     */
    public void setIsMoney(Integer isMoney) {
        this.isMoney = isMoney;
    }

    /**
     *
     * @return
     * The rewardAmmount
     */
    public Double getRewardAmmount() {
        return rewardAmmount;
    }

    /**
     *
     * @param rewardAmmount
     * The RewardAmmount
     */
    public void setRewardAmmount(Double rewardAmmount) {
        this.rewardAmmount = rewardAmmount;
    }

    /**
     *
     * @return
     * The misc1
     */
    public String getMisc1() {
        return misc1;
    }

    /**
     *
     * @param misc1
     * The Misc1
     */
    public void setMisc1(String misc1) {
        this.misc1 = misc1;
    }

    /**
     *
     * @return
     * The misc2
     */
    public String getMisc2() {
        return misc2;
    }

    /**
     *
     * @param misc2
     * The Misc2
     */
    public void setMisc2(String misc2) {
        this.misc2 = misc2;
    }

    /**
     *
     * @return
     * The productPrice
     */
    public Double getProductPrice() {
        return productPrice;
    }

    /**
     *
     * @param productPrice
     * The ProductPrice
     */
    public void setProductPrice(Double productPrice) {
        this.productPrice = productPrice;
    }

    @Override
    public String toString() {
        // Lists every field under its Java name in ToStringBuilder's default style: the class
        // name, an @ and the hex identity hash, then the fields in brackets, such as
        // [iD=5,name=...]. Null fields print as <null>.
        return new ToStringBuilder(this).append("iD", iD).append("name", name).append("descr", descr).append("productName", productName).append("pRODUCTUID", pRODUCTUID).append("creditsPerReward", creditsPerReward).append("maxRewardsPerPerson", maxRewardsPerPerson).append("starts", starts).append("ends", ends).append("cOMUID", cOMUID).append("aPPUSERUID", aPPUSERUID).append("cLIENTUID", cLIENTUID).append("logo", logo).append("dateUpdated", dateUpdated).append("dateIn", dateIn).append("isactive", isactive).append("isvisible", isvisible).append("issynced", issynced).append("lOYALSCENARIOUID", lOYALSCENARIOUID).append("ammountPerCredit", ammountPerCredit).append("isMoney", isMoney).append("rewardAmmount", rewardAmmount).append("misc1", misc1).append("misc2", misc2).append("productPrice", productPrice).toString();
    }

    @Override
    public int hashCode() {
        // Combines all twenty-five fields, so any setter call changes the result; an instance must
        // not be modified while it sits as a HashMap key or in a HashSet. The append order changes
        // the number but not correctness. What must stay in step with equals is the set of fields.
        return new HashCodeBuilder().append(isMoney).append(ammountPerCredit).append(creditsPerReward).append(pRODUCTUID).append(cLIENTUID).append(isvisible).append(dateUpdated).append(issynced).append(isactive).append(name).append(lOYALSCENARIOUID).append(cOMUID).append(dateIn).append(logo).append(ends).append(maxRewardsPerPerson).append(rewardAmmount).append(iD).append(starts).append(aPPUSERUID).append(descr).append(productPrice).append(misc1).append(productName).append(misc2).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference short-circuits to true without comparing fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here; an instance of a
        // subclass passes this check.
        if ((other instanceof GiftStatus) == false) {
            return false;
        }
        GiftStatus rhs = ((GiftStatus) other);
        // EqualsBuilder treats two nulls as equal and a null against a value as unequal, and
        // otherwise calls equals. Double fields therefore compare by Double.equals, so 0.0 and
        // -0.0 differ while NaN equals NaN.
        return new EqualsBuilder().append(isMoney, rhs.isMoney).append(ammountPerCredit, rhs.ammountPerCredit).append(creditsPerReward, rhs.creditsPerReward).append(pRODUCTUID, rhs.pRODUCTUID).append(cLIENTUID, rhs.cLIENTUID).append(isvisible, rhs.isvisible).append(dateUpdated, rhs.dateUpdated).append(issynced, rhs.issynced).append(isactive, rhs.isactive).append(name, rhs.name).append(lOYALSCENARIOUID, rhs.lOYALSCENARIOUID).append(cOMUID, rhs.cOMUID).append(dateIn, rhs.dateIn).append(logo, rhs.logo).append(ends, rhs.ends).append(maxRewardsPerPerson, rhs.maxRewardsPerPerson).append(rewardAmmount, rhs.rewardAmmount).append(iD, rhs.iD).append(starts, rhs.starts).append(aPPUSERUID, rhs.aPPUSERUID).append(descr, rhs.descr).append(productPrice, rhs.productPrice).append(misc1, rhs.misc1).append(productName, rhs.productName).append(misc2, rhs.misc2).isEquals();
    }

    @Override
    public int describeContents() {
        // Zero states that the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the twenty-five fields in the order the Parcel constructor reads them. writeValue
        // tags each value with its type, so nulls and the Object fields round-trip; flags is not
        // used.
        dest.writeValue(iD);
        dest.writeValue(name);
        // descr and the other Object fields must hold a type writeValue supports; Gson's
        // LinkedTreeMap and ArrayList are a Map and a List and qualify.
        dest.writeValue(descr);
        dest.writeValue(productName);
        dest.writeValue(pRODUCTUID);
        dest.writeValue(creditsPerReward);
        dest.writeValue(maxRewardsPerPerson);
        dest.writeValue(starts);
        dest.writeValue(ends);
        dest.writeValue(cOMUID);
        dest.writeValue(aPPUSERUID);
        dest.writeValue(cLIENTUID);
        dest.writeValue(logo);
        dest.writeValue(dateUpdated);
        dest.writeValue(dateIn);
        dest.writeValue(isactive);
        dest.writeValue(isvisible);
        dest.writeValue(issynced);
        dest.writeValue(lOYALSCENARIOUID);
        dest.writeValue(ammountPerCredit);
        dest.writeValue(isMoney);
        dest.writeValue(rewardAmmount);
        dest.writeValue(misc1);
        dest.writeValue(misc2);
        dest.writeValue(productPrice);
    }

    /**
     * Android looks this field up by reflection under the exact name CREATOR when unparceling, so
     * it must stay public, static and so named.
     */
    public final static Parcelable.Creator<GiftStatus> CREATOR = new Creator<GiftStatus>() {


        @Override
        public GiftStatus createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the fields back in write order.
            return new GiftStatus(in);
        }

        public GiftStatus[] newArray(int size) {
            // Returns an array of the requested size whose slots all start null, as
            // Parcelable.Creator requires.
            return (new GiftStatus[size]);
        }

    }
            ;

}
