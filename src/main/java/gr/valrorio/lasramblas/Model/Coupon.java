/*
 * Holds one coupon record as Gson reads it from JSON, covering its campaign, customer, quantity
 * and date details, and moves it between Android components as a Parcelable or through Java
 * serialization. Gson matches JSON keys to fields through each @SerializedName, and fields
 * declared as Object keep whatever value type Gson builds for them. writeToParcel and the Parcel
 * constructor pass the fields as one ordered stream, so the two must list them in the same order.
 * Setters and the chaining with* methods change this instance in place. equals and hashCode read
 * the current field values, so any change alters both results.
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
 * Implements both Serializable and Parcelable, so an instance can go into a Bundle or Intent
 * either way; the Parcelable path uses the hand-written field order below, while the Serializable
 * path uses reflection over the declared fields.
 */
public class Coupon implements Serializable, Parcelable {

    /**
     * Fixes the Java serialization stream version so that adding methods does not make earlier
     * serialized instances unreadable. Renaming or removing a field still changes what those
     * streams can restore.
     */
    private final static long serialVersionUID = -6703393940430739809L;
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Coupon")
    @Expose
    private String coupon;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Descr")
    @Expose
    private String descr;
    /**
     * Declared as Object, so Gson stores whatever the JSON holds here: a String for text, a Double
     * for any number, a Boolean, a map for an object, a list for an array, or null for JSON null
     * or a missing key.
     */
    @SerializedName("Date")
    @Expose
    private Object date;
    @SerializedName("CustCode")
    @Expose
    private Object custCode;
    @SerializedName("DiscountPrice")
    @Expose
    private Object discountPrice;
    @SerializedName("DiscountPercent")
    @Expose
    private Object discountPercent;
    @SerializedName("ProductName")
    @Expose
    private Object productName;
    @SerializedName("PRODUCTUID")
    @Expose
    private Object pRODUCTUID;
    /**
     * Integer rather than int, so a missing or null JSON value leaves it null instead of 0. Gson
     * fails to parse a fractional number such as 2.5 into this field.
     */
    @SerializedName("Qty")
    @Expose
    private Integer qty;
    @SerializedName("QtyUsed")
    @Expose
    private Integer qtyUsed;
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
    private Object dateUpdated;
    @SerializedName("dateCashed")
    @Expose
    private String dateCashed;
    /**
     * This flag and the other Integer flags below can be null when the server omits them, so code
     * that unboxes them to int must check for null first.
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
    @SerializedName("iscashed")
    @Expose
    private Integer iscashed;
    @SerializedName("LOYALCOUPONUID")
    @Expose
    private String lOYALCOUPONUID;
    @SerializedName("LOYALCAMPAIGNUID")
    @Expose
    private String lOYALCAMPAIGNUID;
    @SerializedName("MaxPerUser")
    @Expose
    private Object maxPerUser;
    @SerializedName("IsForAppOnly")
    @Expose
    private Object isForAppOnly;
    @SerializedName("CampaignName")
    @Expose
    private String campaignName;
    @SerializedName("CampaignStarts")
    @Expose
    private String campaignStarts;
    @SerializedName("CampaignEnds")
    @Expose
    private String campaignEnds;
    @SerializedName("CustomerFName")
    @Expose
    private Object customerFName;
    @SerializedName("CustomerLName")
    @Expose
    private Object customerLName;
    @SerializedName("CustomerMobile")
    @Expose
    private Object customerMobile;
    @SerializedName("CustomerCode")
    @Expose
    private Object customerCode;
    @SerializedName("ClientUsername")
    @Expose
    private String clientUsername;
    @SerializedName("Scenario")
    @Expose
    private Object scenario;
    @SerializedName("Company")
    @Expose
    private Object company;
    @SerializedName("iswinner")
    @Expose
    private Integer iswinner;
    @SerializedName("dateWon")
    @Expose
    private String dateWon;
    /**
     * Android finds this static field by reflection when it unparcels a Coupon, so it must stay
     * public, static and named CREATOR.
     */
    public final static Creator<Coupon> CREATOR = new Creator<Coupon>() {


        @SuppressWarnings({
                "unchecked"
        })
        public Coupon createFromParcel(Parcel in) {
            // Delegates to the protected Parcel constructor, which reads the values back in the
            // order writeToParcel wrote them.
            return new Coupon(in);
        }

        public Coupon[] newArray(int size) {
            // Returns an array whose slots are all null; Android fills it when it unparcels typed
            // arrays of Coupon.
            return (new Coupon[size]);
        }

    };

    /**
     * Rebuilds a Coupon by reading one value per field in exactly the order writeToParcel writes
     * them. If the two lists drift, for example by inserting a field in only one of them, every
     * later read shifts by one value, and a cast such as (Integer) on a String throws
     * ClassCastException.
     */
    protected Coupon(Parcel in) {
        // readValue reads the type tag that writeValue stored, so a null written for iD comes back
        // as null. The cast only checks that the stored type matches the field.
        this.iD = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.coupon = ((String) in.readValue((String.class.getClassLoader())));
        this.name = ((String) in.readValue((String.class.getClassLoader())));
        this.descr = ((String) in.readValue((String.class.getClassLoader())));
        // For Object-typed fields the cast is a no-op, and the value returns with whatever runtime
        // type it had when written, such as String, Double or a map. Object.class.getClassLoader()
        // returns null because Object is a bootstrap class.
        this.date = ((Object) in.readValue((Object.class.getClassLoader())));
        this.custCode = ((Object) in.readValue((Object.class.getClassLoader())));
        this.discountPrice = ((Object) in.readValue((Object.class.getClassLoader())));
        this.discountPercent = ((Object) in.readValue((Object.class.getClassLoader())));
        this.productName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.pRODUCTUID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.qty = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.qtyUsed = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.cUSTOMERUID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.cOMUID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.aPPUSERUID = ((String) in.readValue((String.class.getClassLoader())));
        this.cLIENTUID = ((String) in.readValue((String.class.getClassLoader())));
        this.lOYALSCENARIOUID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.starts = ((String) in.readValue((String.class.getClassLoader())));
        this.ends = ((String) in.readValue((String.class.getClassLoader())));
        this.dateIn = ((String) in.readValue((String.class.getClassLoader())));
        this.dateUpdated = ((Object) in.readValue((Object.class.getClassLoader())));
        this.dateCashed = ((String) in.readValue((String.class.getClassLoader())));
        this.isactive = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isvisible = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.issynced = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.iscashed = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.lOYALCOUPONUID = ((String) in.readValue((String.class.getClassLoader())));
        this.lOYALCAMPAIGNUID = ((String) in.readValue((String.class.getClassLoader())));
        this.maxPerUser = ((Object) in.readValue((Object.class.getClassLoader())));
        this.isForAppOnly = ((Object) in.readValue((Object.class.getClassLoader())));
        this.campaignName = ((String) in.readValue((String.class.getClassLoader())));
        this.campaignStarts = ((String) in.readValue((String.class.getClassLoader())));
        this.campaignEnds = ((String) in.readValue((String.class.getClassLoader())));
        this.customerFName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.customerLName = ((Object) in.readValue((Object.class.getClassLoader())));
        this.customerMobile = ((Object) in.readValue((Object.class.getClassLoader())));
        this.customerCode = ((Object) in.readValue((Object.class.getClassLoader())));
        this.clientUsername = ((String) in.readValue((String.class.getClassLoader())));
        this.scenario = ((Object) in.readValue((Object.class.getClassLoader())));
        this.company = ((Object) in.readValue((Object.class.getClassLoader())));
        this.iswinner = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // The last read must match the last write in writeToParcel, which is dateWon.
        this.dateWon = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Leaves every field null. Gson can use this constructor before it assigns fields from JSON,
     * and callers can use it before setters or with* calls.
     */
    public Coupon() {
    }

    /**
     * Assigns each argument to the field of the same name. Many neighbouring parameters share a
     * type (String or Object), so passing two of them in the wrong order still compiles and
     * silently stores values in the wrong fields.
     */
    public Coupon(Integer iD, String coupon, String name, String descr, Object date, Object custCode, Object discountPrice, Object discountPercent, Object productName, Object pRODUCTUID, Integer qty, Integer qtyUsed, Object cUSTOMERUID, Object cOMUID, String aPPUSERUID, String cLIENTUID, Object lOYALSCENARIOUID, String starts, String ends, String dateIn, Object dateUpdated, String dateCashed, Integer isactive, Integer isvisible, Integer issynced, Integer iscashed, String lOYALCOUPONUID, String lOYALCAMPAIGNUID, Object maxPerUser, Object isForAppOnly, String campaignName, String campaignStarts, String campaignEnds, Object customerFName, Object customerLName, Object customerMobile, Object customerCode, String clientUsername, Object scenario, Object company, Integer iswinner, String dateWon) {
        super();
        this.iD = iD;
        this.coupon = coupon;
        this.name = name;
        this.descr = descr;
        this.date = date;
        this.custCode = custCode;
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
        this.dateCashed = dateCashed;
        this.isactive = isactive;
        this.isvisible = isvisible;
        this.issynced = issynced;
        this.iscashed = iscashed;
        this.lOYALCOUPONUID = lOYALCOUPONUID;
        this.lOYALCAMPAIGNUID = lOYALCAMPAIGNUID;
        this.maxPerUser = maxPerUser;
        this.isForAppOnly = isForAppOnly;
        this.campaignName = campaignName;
        this.campaignStarts = campaignStarts;
        this.campaignEnds = campaignEnds;
        this.customerFName = customerFName;
        this.customerLName = customerLName;
        this.customerMobile = customerMobile;
        this.customerCode = customerCode;
        this.clientUsername = clientUsername;
        this.scenario = scenario;
        this.company = company;
        this.iswinner = iswinner;
        this.dateWon = dateWon;
    }

    /**
     * Returns the stored Integer, which stays null when the JSON lacked "ID" or the object came
     * from the no-argument constructor.
     */
    public Integer getID() {
        return iD;
    }

    public void setID(Integer iD) {
        this.iD = iD;
    }

    /**
     * Sets the field on this same object and returns it, so calls such as new
     * Coupon().withID(5).withName("x") chain. No copy is made, so earlier references see the
     * change as well.
     */
    public Coupon withID(Integer iD) {
        this.iD = iD;
        return this;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public Coupon withCoupon(String coupon) {
        this.coupon = coupon;
        return this;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Coupon withName(String name) {
        this.name = name;
        return this;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public Coupon withDescr(String descr) {
        this.descr = descr;
        return this;
    }

    /**
     * The runtime type depends on how the value arrived: Gson yields String, Double, Boolean, map,
     * list or null, while callers of the setter or constructor may store anything. Callers should
     * check with instanceof before casting.
     */
    public Object getDate() {
        return date;
    }

    public void setDate(Object date) {
        this.date = date;
    }

    public Coupon withDate(Object date) {
        this.date = date;
        return this;
    }

    public Object getCustCode() {
        return custCode;
    }

    public void setCustCode(Object custCode) {
        this.custCode = custCode;
    }

    public Coupon withCustCode(Object custCode) {
        this.custCode = custCode;
        return this;
    }

    /**
     * A numeric JSON value reaches this Object field as a Double. For example, 10 in the JSON
     * becomes 10.0, so casting the result to Integer throws ClassCastException.
     */
    public Object getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(Object discountPrice) {
        this.discountPrice = discountPrice;
    }

    public Coupon withDiscountPrice(Object discountPrice) {
        this.discountPrice = discountPrice;
        return this;
    }

    /**
     * Same typing rule as getDiscountPrice: a JSON number comes back as a Double and text comes
     * back as a String.
     */
    public Object getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(Object discountPercent) {
        this.discountPercent = discountPercent;
    }

    public Coupon withDiscountPercent(Object discountPercent) {
        this.discountPercent = discountPercent;
        return this;
    }

    public Object getProductName() {
        return productName;
    }

    public void setProductName(Object productName) {
        this.productName = productName;
    }

    public Coupon withProductName(Object productName) {
        this.productName = productName;
        return this;
    }

    public Object getPRODUCTUID() {
        return pRODUCTUID;
    }

    public void setPRODUCTUID(Object pRODUCTUID) {
        this.pRODUCTUID = pRODUCTUID;
    }

    public Coupon withPRODUCTUID(Object pRODUCTUID) {
        this.pRODUCTUID = pRODUCTUID;
        return this;
    }

    /**
     * Returns the boxed value, and this may be null. For example, int left = getQty() -
     * getQtyUsed() throws NullPointerException when either value is absent.
     */
    public Integer getQty() {
        return qty;
    }

    public void setQty(Integer qty) {
        this.qty = qty;
    }

    public Coupon withQty(Integer qty) {
        this.qty = qty;
        return this;
    }

    /**
     * Holds only what the server or a caller stored; nothing here keeps it at or below qty.
     */
    public Integer getQtyUsed() {
        return qtyUsed;
    }

    /**
     * Changing this or any other field included in hashCode alters the hash, so a Coupon already
     * stored in a HashSet or as a HashMap key cannot be found after the change.
     */
    public void setQtyUsed(Integer qtyUsed) {
        this.qtyUsed = qtyUsed;
    }

    public Coupon withQtyUsed(Integer qtyUsed) {
        this.qtyUsed = qtyUsed;
        return this;
    }

    public Object getCUSTOMERUID() {
        return cUSTOMERUID;
    }

    public void setCUSTOMERUID(Object cUSTOMERUID) {
        this.cUSTOMERUID = cUSTOMERUID;
    }

    public Coupon withCUSTOMERUID(Object cUSTOMERUID) {
        this.cUSTOMERUID = cUSTOMERUID;
        return this;
    }

    public Object getCOMUID() {
        return cOMUID;
    }

    public void setCOMUID(Object cOMUID) {
        this.cOMUID = cOMUID;
    }

    public Coupon withCOMUID(Object cOMUID) {
        this.cOMUID = cOMUID;
        return this;
    }

    public String getAPPUSERUID() {
        return aPPUSERUID;
    }

    public void setAPPUSERUID(String aPPUSERUID) {
        this.aPPUSERUID = aPPUSERUID;
    }

    public Coupon withAPPUSERUID(String aPPUSERUID) {
        this.aPPUSERUID = aPPUSERUID;
        return this;
    }

    public String getCLIENTUID() {
        return cLIENTUID;
    }

    public void setCLIENTUID(String cLIENTUID) {
        this.cLIENTUID = cLIENTUID;
    }

    public Coupon withCLIENTUID(String cLIENTUID) {
        this.cLIENTUID = cLIENTUID;
        return this;
    }

    public Object getLOYALSCENARIOUID() {
        return lOYALSCENARIOUID;
    }

    public void setLOYALSCENARIOUID(Object lOYALSCENARIOUID) {
        this.lOYALSCENARIOUID = lOYALSCENARIOUID;
    }

    public Coupon withLOYALSCENARIOUID(Object lOYALSCENARIOUID) {
        this.lOYALSCENARIOUID = lOYALSCENARIOUID;
        return this;
    }

    public String getStarts() {
        return starts;
    }

    public void setStarts(String starts) {
        this.starts = starts;
    }

    public Coupon withStarts(String starts) {
        this.starts = starts;
        return this;
    }

    public String getEnds() {
        return ends;
    }

    public void setEnds(String ends) {
        this.ends = ends;
    }

    public Coupon withEnds(String ends) {
        this.ends = ends;
        return this;
    }

    public String getDateIn() {
        return dateIn;
    }

    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    public Coupon withDateIn(String dateIn) {
        this.dateIn = dateIn;
        return this;
    }

    public Object getDateUpdated() {
        return dateUpdated;
    }

    public void setDateUpdated(Object dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    public Coupon withDateUpdated(Object dateUpdated) {
        this.dateUpdated = dateUpdated;
        return this;
    }

    public String getDateCashed() {
        return dateCashed;
    }

    public void setDateCashed(String dateCashed) {
        this.dateCashed = dateCashed;
    }

    public Coupon withDateCashed(String dateCashed) {
        this.dateCashed = dateCashed;
        return this;
    }

    /**
     * May return null as well as a number. A comparison such as getIsactive() == 1 unboxes the
     * value and throws NullPointerException when it is null.
     */
    public Integer getIsactive() {
        return isactive;
    }

    public void setIsactive(Integer isactive) {
        this.isactive = isactive;
    }

    public Coupon withIsactive(Integer isactive) {
        this.isactive = isactive;
        return this;
    }

    public Integer getIsvisible() {
        return isvisible;
    }

    public void setIsvisible(Integer isvisible) {
        this.isvisible = isvisible;
    }

    public Coupon withIsvisible(Integer isvisible) {
        this.isvisible = isvisible;
        return this;
    }

    public Integer getIssynced() {
        return issynced;
    }

    public void setIssynced(Integer issynced) {
        this.issynced = issynced;
    }

    public Coupon withIssynced(Integer issynced) {
        this.issynced = issynced;
        return this;
    }

    /**
     * Same null rule as the other Integer flags.
     */
    public Integer getIscashed() {
        return iscashed;
    }

    public void setIscashed(Integer iscashed) {
        this.iscashed = iscashed;
    }

    public Coupon withIscashed(Integer iscashed) {
        this.iscashed = iscashed;
        return this;
    }

    public String getLOYALCOUPONUID() {
        return lOYALCOUPONUID;
    }

    public void setLOYALCOUPONUID(String lOYALCOUPONUID) {
        this.lOYALCOUPONUID = lOYALCOUPONUID;
    }

    public Coupon withLOYALCOUPONUID(String lOYALCOUPONUID) {
        this.lOYALCOUPONUID = lOYALCOUPONUID;
        return this;
    }

    public String getLOYALCAMPAIGNUID() {
        return lOYALCAMPAIGNUID;
    }

    public void setLOYALCAMPAIGNUID(String lOYALCAMPAIGNUID) {
        this.lOYALCAMPAIGNUID = lOYALCAMPAIGNUID;
    }

    public Coupon withLOYALCAMPAIGNUID(String lOYALCAMPAIGNUID) {
        this.lOYALCAMPAIGNUID = lOYALCAMPAIGNUID;
        return this;
    }

    /**
     * An Object field: a JSON number arrives as a Double, and JSON null or a missing key gives
     * null.
     */
    public Object getMaxPerUser() {
        return maxPerUser;
    }

    public void setMaxPerUser(Object maxPerUser) {
        this.maxPerUser = maxPerUser;
    }

    public Coupon withMaxPerUser(Object maxPerUser) {
        this.maxPerUser = maxPerUser;
        return this;
    }

    /**
     * Gson gives a Boolean for a JSON true or false and a Double for a number, so callers should
     * check the type before casting.
     */
    public Object getIsForAppOnly() {
        return isForAppOnly;
    }

    public void setIsForAppOnly(Object isForAppOnly) {
        this.isForAppOnly = isForAppOnly;
    }

    public Coupon withIsForAppOnly(Object isForAppOnly) {
        this.isForAppOnly = isForAppOnly;
        return this;
    }

    public String getCampaignName() {
        return campaignName;
    }

    public void setCampaignName(String campaignName) {
        this.campaignName = campaignName;
    }

    public Coupon withCampaignName(String campaignName) {
        this.campaignName = campaignName;
        return this;
    }

    public String getCampaignStarts() {
        return campaignStarts;
    }

    public void setCampaignStarts(String campaignStarts) {
        this.campaignStarts = campaignStarts;
    }

    public Coupon withCampaignStarts(String campaignStarts) {
        this.campaignStarts = campaignStarts;
        return this;
    }

    public String getCampaignEnds() {
        return campaignEnds;
    }

    public void setCampaignEnds(String campaignEnds) {
        this.campaignEnds = campaignEnds;
    }

    public Coupon withCampaignEnds(String campaignEnds) {
        this.campaignEnds = campaignEnds;
        return this;
    }

    /**
     * The customer name, mobile and code fields are Object-typed, so a JSON string arrives as a
     * String, but other JSON types keep their Gson type.
     */
    public Object getCustomerFName() {
        return customerFName;
    }

    public void setCustomerFName(Object customerFName) {
        this.customerFName = customerFName;
    }

    public Coupon withCustomerFName(Object customerFName) {
        this.customerFName = customerFName;
        return this;
    }

    public Object getCustomerLName() {
        return customerLName;
    }

    public void setCustomerLName(Object customerLName) {
        this.customerLName = customerLName;
    }

    public Coupon withCustomerLName(Object customerLName) {
        this.customerLName = customerLName;
        return this;
    }

    public Object getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(Object customerMobile) {
        this.customerMobile = customerMobile;
    }

    public Coupon withCustomerMobile(Object customerMobile) {
        this.customerMobile = customerMobile;
        return this;
    }

    public Object getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(Object customerCode) {
        this.customerCode = customerCode;
    }

    public Coupon withCustomerCode(Object customerCode) {
        this.customerCode = customerCode;
        return this;
    }

    public String getClientUsername() {
        return clientUsername;
    }

    public void setClientUsername(String clientUsername) {
        this.clientUsername = clientUsername;
    }

    public Coupon withClientUsername(String clientUsername) {
        this.clientUsername = clientUsername;
        return this;
    }

    public Object getScenario() {
        return scenario;
    }

    public void setScenario(Object scenario) {
        this.scenario = scenario;
    }

    public Coupon withScenario(Object scenario) {
        this.scenario = scenario;
        return this;
    }

    public Object getCompany() {
        return company;
    }

    public void setCompany(Object company) {
        this.company = company;
    }

    public Coupon withCompany(Object company) {
        this.company = company;
        return this;
    }

    /**
     * Integer, so this may be null like the other flags.
     */
    public Integer getIswinner() {
        return iswinner;
    }

    public void setIswinner(Integer iswinner) {
        this.iswinner = iswinner;
    }

    public Coupon withIswinner(Integer iswinner) {
        this.iswinner = iswinner;
        return this;
    }

    /**
     * Returns the raw string from JSON unparsed, so any date handling happens in the caller.
     */
    public String getDateWon() {
        return dateWon;
    }

    public void setDateWon(String dateWon) {
        this.dateWon = dateWon;
    }

    public Coupon withDateWon(String dateWon) {
        this.dateWon = dateWon;
        return this;
    }

    @Override
    public String toString() {
        // Builds text in ToStringBuilder's default style, the class name and identity hash
        // followed by name=value pairs in bracket form; a null field prints as <null>.
        return new ToStringBuilder(this).append("iD", iD).append("coupon", coupon).append("name", name).append("descr", descr).append("date", date).append("custCode", custCode).append("discountPrice", discountPrice).append("discountPercent", discountPercent).append("productName", productName).append("pRODUCTUID", pRODUCTUID).append("qty", qty).append("qtyUsed", qtyUsed).append("cUSTOMERUID", cUSTOMERUID).append("cOMUID", cOMUID).append("aPPUSERUID", aPPUSERUID).append("cLIENTUID", cLIENTUID).append("lOYALSCENARIOUID", lOYALSCENARIOUID).append("starts", starts).append("ends", ends).append("dateIn", dateIn).append("dateUpdated", dateUpdated).append("dateCashed", dateCashed).append("isactive", isactive).append("isvisible", isvisible).append("issynced", issynced).append("iscashed", iscashed).append("lOYALCOUPONUID", lOYALCOUPONUID).append("lOYALCAMPAIGNUID", lOYALCAMPAIGNUID).append("maxPerUser", maxPerUser).append("isForAppOnly", isForAppOnly).append("campaignName", campaignName).append("campaignStarts", campaignStarts).append("campaignEnds", campaignEnds).append("customerFName", customerFName).append("customerLName", customerLName).append("customerMobile", customerMobile).append("customerCode", customerCode).append("clientUsername", clientUsername).append("scenario", scenario).append("company", company).toString();
    }

    @Override
    public int hashCode() {
        // Folds the listed fields into one hash in this order, and equals compares the same
        // fields. This means two coupons that are equal also have equal hash codes. If a field is
        // added to one method, it must be added to the other as well.
        return new HashCodeBuilder().append(campaignName).append(pRODUCTUID).append(customerLName).append(maxPerUser).append(cLIENTUID).append(isForAppOnly).append(date).append(isvisible).append(customerFName).append(dateUpdated).append(iscashed).append(issynced).append(isactive).append(customerMobile).append(lOYALCOUPONUID).append(customerCode).append(name).append(lOYALSCENARIOUID).append(cOMUID).append(coupon).append(dateCashed).append(dateIn).append(ends).append(lOYALCAMPAIGNUID).append(clientUsername).append(cUSTOMERUID).append(qtyUsed).append(qty).append(discountPrice).append(iD).append(scenario).append(starts).append(company).append(custCode).append(campaignStarts).append(aPPUSERUID).append(discountPercent).append(descr).append(productName).append(campaignEnds).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Returns early for the same reference, which skips the field-by-field comparison.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here. A subclass instance
        // passes this check.
        if ((other instanceof Coupon) == false) {
            return false;
        }
        // The cast cannot fail after the instanceof check above.
        Coupon rhs = ((Coupon) other);
        // EqualsBuilder compares each pair with null-aware equals and stops comparing once a pair
        // differs. Object fields compare by their runtime types, so a Double 5.0 stored by Gson is
        // not equal to an Integer 5 stored by a setter.
        return new EqualsBuilder().append(campaignName, rhs.campaignName).append(pRODUCTUID, rhs.pRODUCTUID).append(customerLName, rhs.customerLName).append(maxPerUser, rhs.maxPerUser).append(cLIENTUID, rhs.cLIENTUID).append(isForAppOnly, rhs.isForAppOnly).append(date, rhs.date).append(isvisible, rhs.isvisible).append(customerFName, rhs.customerFName).append(dateUpdated, rhs.dateUpdated).append(iscashed, rhs.iscashed).append(issynced, rhs.issynced).append(isactive, rhs.isactive).append(customerMobile, rhs.customerMobile).append(lOYALCOUPONUID, rhs.lOYALCOUPONUID).append(customerCode, rhs.customerCode).append(name, rhs.name).append(lOYALSCENARIOUID, rhs.lOYALSCENARIOUID).append(cOMUID, rhs.cOMUID).append(coupon, rhs.coupon).append(dateCashed, rhs.dateCashed).append(dateIn, rhs.dateIn).append(ends, rhs.ends).append(lOYALCAMPAIGNUID, rhs.lOYALCAMPAIGNUID).append(clientUsername, rhs.clientUsername).append(cUSTOMERUID, rhs.cUSTOMERUID).append(qtyUsed, rhs.qtyUsed).append(qty, rhs.qty).append(discountPrice, rhs.discountPrice).append(iD, rhs.iD).append(scenario, rhs.scenario).append(starts, rhs.starts).append(company, rhs.company).append(custCode, rhs.custCode).append(campaignStarts, rhs.campaignStarts).append(aPPUSERUID, rhs.aPPUSERUID).append(discountPercent, rhs.discountPercent).append(descr, rhs.descr).append(productName, rhs.productName).append(campaignEnds, rhs.campaignEnds).isEquals();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes one tagged value per field. writeValue records the type and handles null, which
        // the Parcel constructor reads back in the same order.
        dest.writeValue(iD);
        dest.writeValue(coupon);
        dest.writeValue(name);
        dest.writeValue(descr);
        // Parcel.writeValue accepts only the types it knows, such as String, Number boxes,
        // Boolean, Map, List and Parcelable or Serializable objects. An Object field holding any
        // other type makes this call throw a RuntimeException.
        dest.writeValue(date);
        dest.writeValue(custCode);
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
        dest.writeValue(dateCashed);
        dest.writeValue(isactive);
        dest.writeValue(isvisible);
        dest.writeValue(issynced);
        dest.writeValue(iscashed);
        dest.writeValue(lOYALCOUPONUID);
        dest.writeValue(lOYALCAMPAIGNUID);
        dest.writeValue(maxPerUser);
        dest.writeValue(isForAppOnly);
        dest.writeValue(campaignName);
        dest.writeValue(campaignStarts);
        dest.writeValue(campaignEnds);
        dest.writeValue(customerFName);
        dest.writeValue(customerLName);
        dest.writeValue(customerMobile);
        dest.writeValue(customerCode);
        dest.writeValue(clientUsername);
        dest.writeValue(scenario);
        dest.writeValue(company);
        // The last two writes are iswinner and dateWon, in the same order the Parcel constructor
        // reads them.
        dest.writeValue(iswinner);
        dest.writeValue(dateWon);
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the values written carry file descriptors.
        return 0;
    }

}
