/*
 * Holds one gift record as a plain data object that moves between three forms: Gson fills its
 * fields from JSON by the key named on each field, Android's Parcel machinery copies it between
 * components, and Java serialization can write it as a whole. writeToParcel and the protected
 * Parcel constructor must visit the same 35 fields in the same order, because values are read back
 * by position, not by name. Equality, hashing and the text form each cover all 35 fields. Any
 * field added or removed must therefore be changed in the declaration, both parcel methods,
 * toString, hashCode and equals together.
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

public class Gift implements Serializable, Parcelable
{

    /**
     * Java serialization compares this number when reading a stored object back, so changing it
     * makes older serialized forms fail to load with an InvalidClassException.
     */
    private static final long serialVersionUID = 2103073263600072448L;

    /**
     * Gson matches JSON keys to fields through the SerializedName value, and the match is exact
     * and case-sensitive. Expose only has an effect when the Gson instance is built to exclude
     * fields without it. In that case every field here is both read and written.
     */
    @SerializedName("CustFname")
    @Expose
    private String custFname;
    @SerializedName("CustLname")
    @Expose
    private String custLname;
    @SerializedName("ScenarioName")
    @Expose
    private String scenarioName;
    @SerializedName("ScenarioEnds")
    @Expose
    private String scenarioEnds;
    @SerializedName("LoyalCode")
    @Expose
    private Integer loyalCode;
    /**
     * The JSON key for this field is lower-case, unlike most keys above. Gson goes by the key
     * string, not the field name, so "Mobile" in the JSON would leave this field null.
     */
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("ID")
    @Expose
    private Integer iD;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * Fields typed Object take whatever Gson produces for the JSON value: a String for a JSON
     * string, a Double for any JSON number, and null for JSON null or a missing key. Code reading
     * them has to check the runtime type before casting.
     */
    @SerializedName("Descr")
    @Expose
    private Object descr;
    @SerializedName("Date")
    @Expose
    private Object date;
    @SerializedName("CustCode")
    @Expose
    private String custCode;
    @SerializedName("GiftCode")
    @Expose
    private String giftCode;
    /**
     * Boxed numeric fields such as this Double stay null when the key is missing from the JSON,
     * which is different from a value of 0.0.
     */
    @SerializedName("DiscountEuro")
    @Expose
    private Double discountEuro;
    @SerializedName("DiscountPercent")
    @Expose
    private Object discountPercent;
    @SerializedName("ProductName")
    @Expose
    private String productName;
    @SerializedName("PRODUCTUID")
    @Expose
    private Object pRODUCTUID;
    @SerializedName("CreditsPerReward")
    @Expose
    private Double creditsPerReward;
    @SerializedName("Quantity")
    @Expose
    private Object quantity;
    @SerializedName("Ammount")
    @Expose
    private Double ammount;
    @SerializedName("CUSTOMERUID")
    @Expose
    private String cUSTOMERUID;
    @SerializedName("COMUID")
    @Expose
    private String cOMUID;
    @SerializedName("APPUSERUID")
    @Expose
    private String aPPUSERUID;
    @SerializedName("CLIENTUID")
    @Expose
    private String cLIENTUID;
    @SerializedName("LOYALSCENARIOUID")
    @Expose
    private String lOYALSCENARIOUID;
    @SerializedName("logo")
    @Expose
    private Object logo;
    @SerializedName("dateUpdated")
    @Expose
    private Object dateUpdated;
    @SerializedName("dateIn")
    @Expose
    private String dateIn;
    /**
     * These flag fields are boxed Integers, so three states are possible: null when the key is
     * absent, and otherwise whatever integer the JSON held. Nothing here limits them to 0 or 1.
     */
    @SerializedName("isactive")
    @Expose
    private Integer isactive;
    @SerializedName("isvisible")
    @Expose
    private Integer isvisible;
    @SerializedName("issynced")
    @Expose
    private Object issynced;
    @SerializedName("iscashed")
    @Expose
    private Integer iscashed;
    @SerializedName("LOYALGIFTUID")
    @Expose
    private String lOYALGIFTUID;
    @SerializedName("dateCashed")
    @Expose
    private Object dateCashed;
    @SerializedName("Company")
    @Expose
    private String company;
    @SerializedName("email")
    @Expose
    private Object email;

    /**
     * 
     * @return
     *     The custFname
     */
    public String getCustFname() {
        return custFname;
    }

    /**
     * 
     * @param custFname
     *     The CustFname
     */
    public void setCustFname(String custFname) {
        this.custFname = custFname;
    }

    /**
     * 
     * @return
     *     The custLname
     */
    public String getCustLname() {
        return custLname;
    }

    /**
     * 
     * @param custLname
     *     The CustLname
     */
    public void setCustLname(String custLname) {
        this.custLname = custLname;
    }

    /**
     * 
     * @return
     *     The scenarioName
     */
    public String getScenarioName() {
        return scenarioName;
    }

    /**
     * 
     * @param scenarioName
     *     The ScenarioName
     */
    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    /**
     * 
     * @return
     *     The scenarioEnds
     */
    public String getScenarioEnds() {
        return scenarioEnds;
    }

    /**
     * 
     * @param scenarioEnds
     *     The ScenarioEnds
     */
    public void setScenarioEnds(String scenarioEnds) {
        this.scenarioEnds = scenarioEnds;
    }

    /**
     * 
     * @return
     *     The loyalCode
     */
    public Integer getLoyalCode() {
        return loyalCode;
    }

    /**
     * 
     * @param loyalCode
     *     The LoyalCode
     */
    public void setLoyalCode(Integer loyalCode) {
        this.loyalCode = loyalCode;
    }

    /**
     * Zero tells Android that the parcel holds no file descriptors, which is true here since only
     * plain values are written.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Each writeValue call writes a type tag before the value, so nulls and the mixed runtime
     * types of the Object fields all survive the round trip. Because the reader pulls values back
     * purely by position, the order here is a contract with the Parcel constructor below.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Position 1 of 35. The constructor reads custFname first, so inserting a write anywhere
        // shifts every later field onto the wrong variable.
        dest.writeValue(this.custFname);
        dest.writeValue(this.custLname);
        dest.writeValue(this.scenarioName);
        dest.writeValue(this.scenarioEnds);
        dest.writeValue(this.loyalCode);
        dest.writeValue(this.mobile);
        dest.writeValue(this.iD);
        dest.writeValue(this.name);
        // Object-typed fields are written with whatever type they hold at runtime. A Double from
        // Gson comes back as a Double, and a String comes back as a String.
        dest.writeValue(this.descr);
        dest.writeValue(this.date);
        dest.writeValue(this.custCode);
        dest.writeValue(this.giftCode);
        dest.writeValue(this.discountEuro);
        dest.writeValue(this.discountPercent);
        dest.writeValue(this.productName);
        dest.writeValue(this.pRODUCTUID);
        dest.writeValue(this.creditsPerReward);
        dest.writeValue(this.quantity);
        dest.writeValue(this.ammount);
        dest.writeValue(this.cUSTOMERUID);
        dest.writeValue(this.cOMUID);
        dest.writeValue(this.aPPUSERUID);
        dest.writeValue(this.cLIENTUID);
        dest.writeValue(this.lOYALSCENARIOUID);
        dest.writeValue(this.logo);
        dest.writeValue(this.dateUpdated);
        dest.writeValue(this.dateIn);
        dest.writeValue(this.isactive);
        dest.writeValue(this.isvisible);
        dest.writeValue(this.issynced);
        dest.writeValue(this.iscashed);
        dest.writeValue(this.lOYALGIFTUID);
        dest.writeValue(this.dateCashed);
        dest.writeValue(this.company);
        // Position 35, the last value written. It must stay the last one read, or the reader runs
        // past the data or leaves values unread.
        dest.writeValue(this.email);
    }

    /**
     * Leaves every field null. Gson can create the object through this constructor and then set
     * fields reflectively, and callers can fill it through the setters.
     */
    public Gift()
    {
    }

    /**
     * Rebuilds an instance from a parcel written by writeToParcel, reading the 35 values in
     * exactly the order they were written. If the order or the writer's types differ, a cast such
     * as (String) throws ClassCastException, or a field quietly takes a neighbour's value when the
     * types happen to match.
     */
    protected Gift(Parcel in)
    {
        // readValue reads back the type tag written by writeValue and returns null for a written
        // null, so the casts here also accept null. The class loader argument is only used for
        // tagged types that need loading; String, Integer and Double are built in.
        this.custFname = (String) in.readValue(String.class.getClassLoader());
        this.custLname = (String) in.readValue(String.class.getClassLoader());
        this.scenarioName = (String) in.readValue(String.class.getClassLoader());
        this.scenarioEnds = (String) in.readValue(String.class.getClassLoader());
        this.loyalCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.mobile = (String) in.readValue(String.class.getClassLoader());
        this.iD = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        // No cast is applied for Object fields, so each keeps the runtime type that was written,
        // for example a Double for a numeric description.
        this.descr = in.readValue(Object.class.getClassLoader());
        this.date = in.readValue(Object.class.getClassLoader());
        this.custCode = (String) in.readValue(String.class.getClassLoader());
        this.giftCode = (String) in.readValue(String.class.getClassLoader());
        this.discountEuro = (Double) in.readValue(Double.class.getClassLoader());
        this.discountPercent = in.readValue(Object.class.getClassLoader());
        this.productName = (String) in.readValue(String.class.getClassLoader());
        this.pRODUCTUID = in.readValue(Object.class.getClassLoader());
        this.creditsPerReward = (Double) in.readValue(Double.class.getClassLoader());
        this.quantity = in.readValue(Object.class.getClassLoader());
        this.ammount = (Double) in.readValue(Double.class.getClassLoader());
        this.cUSTOMERUID = (String) in.readValue(String.class.getClassLoader());
        this.cOMUID = (String) in.readValue(String.class.getClassLoader());
        this.aPPUSERUID = (String) in.readValue(String.class.getClassLoader());
        this.cLIENTUID = (String) in.readValue(String.class.getClassLoader());
        this.lOYALSCENARIOUID = (String) in.readValue(String.class.getClassLoader());
        this.logo = in.readValue(Object.class.getClassLoader());
        this.dateUpdated = in.readValue(Object.class.getClassLoader());
        this.dateIn = (String) in.readValue(String.class.getClassLoader());
        this.isactive = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isvisible = (Integer) in.readValue(Integer.class.getClassLoader());
        this.issynced = in.readValue(Object.class.getClassLoader());
        this.iscashed = (Integer) in.readValue(Integer.class.getClassLoader());
        this.lOYALGIFTUID = (String) in.readValue(String.class.getClassLoader());
        this.dateCashed = in.readValue(Object.class.getClassLoader());
        this.company = (String) in.readValue(String.class.getClassLoader());
        // Read 35 of 35, which matches the final writeValue of email.
        this.email = in.readValue(Object.class.getClassLoader());
    }

    /**
     * 
     * @return
     *     The iD
     */
    public Integer getID() {
        // Returns the boxed value as stored, so it is null when the JSON had no "ID". Assigning it
        // to an int then throws NullPointerException.
        return iD;
    }

    public String getMobile()
    {
        return mobile;
    }

    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    /**
     * 
     * @param iD
     *     The ID
     */
    public void setID(Integer iD) {
        this.iD = iD;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The descr
     */
    public Object getDescr() {
        // The declared type is Object because the JSON value's type is not fixed. Callers get the
        // raw Gson or parcel value and must check it, for example with instanceof String, before
        // use.
        return descr;
    }

    /**
     * 
     * @param descr
     *     The Descr
     */
    public void setDescr(Object descr) {
        this.descr = descr;
    }

    /**
     * 
     * @return
     *     The date
     */
    public Object getDate() {
        return date;
    }

    /**
     * 
     * @param date
     *     The Date
     */
    public void setDate(Object date) {
        this.date = date;
    }

    /**
     * 
     * @return
     *     The custCode
     */
    public String getCustCode() {
        return custCode;
    }

    /**
     * 
     * @param custCode
     *     The CustCode
     */
    public void setCustCode(String custCode) {
        this.custCode = custCode;
    }

    /**
     * 
     * @return
     *     The giftCode
     */
    public String getGiftCode() {
        return giftCode;
    }

    /**
     * 
     * @param giftCode
     *     The GiftCode
     */
    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    /**
     * 
     * @return
     *     The discountEuro
     */
    public Double getDiscountEuro() {
        // Null means the JSON had no DiscountEuro, or it was never set. Only a present value is a
        // real amount, including 0.0.
        return discountEuro;
    }

    /**
     * 
     * @param discountEuro
     *     The DiscountEuro
     */
    public void setDiscountEuro(Double discountEuro) {
        this.discountEuro = discountEuro;
    }

    /**
     * 
     * @return
     *     The discountPercent
     */
    public Object getDiscountPercent() {
        return discountPercent;
    }

    /**
     * 
     * @param discountPercent
     *     The DiscountPercent
     */
    public void setDiscountPercent(Object discountPercent) {
        this.discountPercent = discountPercent;
    }

    /**
     * 
     * @return
     *     The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 
     * @param productName
     *     The ProductName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * 
     * @return
     *     The pRODUCTUID
     */
    public Object getPRODUCTUID() {
        return pRODUCTUID;
    }

    /**
     * 
     * @param pRODUCTUID
     *     The PRODUCTUID
     */
    public void setPRODUCTUID(Object pRODUCTUID) {
        this.pRODUCTUID = pRODUCTUID;
    }

    /**
     * 
     * @return
     *     The creditsPerReward
     */
    public Double getCreditsPerReward() {
        return creditsPerReward;
    }

    /**
     * 
     * @param creditsPerReward
     *     The CreditsPerReward
     */
    public void setCreditsPerReward(Double creditsPerReward) {
        this.creditsPerReward = creditsPerReward;
    }

    /**
     * 
     * @return
     *     The quantity
     */
    public Object getQuantity() {
        return quantity;
    }

    /**
     * 
     * @param quantity
     *     The Quantity
     */
    public void setQuantity(Object quantity) {
        this.quantity = quantity;
    }

    /**
     * 
     * @return
     *     The ammount
     */
    public Double getAmmount() {
        return ammount;
    }

    /**
     * 
     * @param ammount
     *     The Ammount
     */
    public void setAmmount(Double ammount) {
        this.ammount = ammount;
    }

    /**
     * 
     * @return
     *     The cUSTOMERUID
     */
    public String getCUSTOMERUID() {
        return cUSTOMERUID;
    }

    /**
     * 
     * @param cUSTOMERUID
     *     The CUSTOMERUID
     */
    public void setCUSTOMERUID(String cUSTOMERUID) {
        this.cUSTOMERUID = cUSTOMERUID;
    }

    /**
     * 
     * @return
     *     The cOMUID
     */
    public String getCOMUID() {
        return cOMUID;
    }

    /**
     * 
     * @param cOMUID
     *     The COMUID
     */
    public void setCOMUID(String cOMUID) {
        this.cOMUID = cOMUID;
    }

    /**
     * 
     * @return
     *     The aPPUSERUID
     */
    public String getAPPUSERUID() {
        return aPPUSERUID;
    }

    /**
     * 
     * @param aPPUSERUID
     *     The APPUSERUID
     */
    public void setAPPUSERUID(String aPPUSERUID) {
        this.aPPUSERUID = aPPUSERUID;
    }

    /**
     * 
     * @return
     *     The cLIENTUID
     */
    public String getCLIENTUID() {
        return cLIENTUID;
    }

    /**
     * 
     * @param cLIENTUID
     *     The CLIENTUID
     */
    public void setCLIENTUID(String cLIENTUID) {
        this.cLIENTUID = cLIENTUID;
    }

    /**
     * 
     * @return
     *     The lOYALSCENARIOUID
     */
    public String getLOYALSCENARIOUID() {
        return lOYALSCENARIOUID;
    }

    /**
     * 
     * @param lOYALSCENARIOUID
     *     The LOYALSCENARIOUID
     */
    public void setLOYALSCENARIOUID(String lOYALSCENARIOUID) {
        this.lOYALSCENARIOUID = lOYALSCENARIOUID;
    }

    /**
     * 
     * @return
     *     The logo
     */
    public Object getLogo() {
        return logo;
    }

    /**
     * 
     * @param logo
     *     The logo
     */
    public void setLogo(Object logo) {
        this.logo = logo;
    }

    /**
     * 
     * @return
     *     The dateUpdated
     */
    public Object getDateUpdated() {
        return dateUpdated;
    }

    /**
     * 
     * @param dateUpdated
     *     The dateUpdated
     */
    public void setDateUpdated(Object dateUpdated) {
        this.dateUpdated = dateUpdated;
    }

    /**
     * 
     * @return
     *     The dateIn
     */
    public String getDateIn() {
        return dateIn;
    }

    /**
     * 
     * @param dateIn
     *     The dateIn
     */
    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    /**
     * 
     * @return
     *     The isactive
     */
    public Integer getIsactive() {
        // Unboxing this into an int, as in if (gift.getIsactive() == 1), throws
        // NullPointerException when the field is null. Compare with Integer.valueOf(1).equals(...)
        // or check for null first.
        return isactive;
    }

    /**
     * 
     * @param isactive
     *     The isactive
     */
    public void setIsactive(Integer isactive) {
        this.isactive = isactive;
    }

    /**
     * 
     * @return
     *     The isvisible
     */
    public Integer getIsvisible() {
        return isvisible;
    }

    /**
     * 
     * @param isvisible
     *     The isvisible
     */
    public void setIsvisible(Integer isvisible) {
        this.isvisible = isvisible;
    }

    /**
     * 
     * @return
     *     The issynced
     */
    public Object getIssynced() {
        return issynced;
    }

    /**
     * 
     * @param issynced
     *     The issynced
     */
    public void setIssynced(Object issynced) {
        this.issynced = issynced;
    }

    /**
     * 
     * @return
     *     The iscashed
     */
    public Integer getIscashed() {
        // Same null rule as the other flags. The value is whatever integer the JSON carried under
        // "iscashed".
        return iscashed;
    }

    /**
     * 
     * @param iscashed
     *     The iscashed
     */
    public void setIscashed(Integer iscashed) {
        this.iscashed = iscashed;
    }

    /**
     * 
     * @return
     *     The lOYALGIFTUID
     */
    public String getLOYALGIFTUID() {
        return lOYALGIFTUID;
    }

    /**
     * 
     * @param lOYALGIFTUID
     *     The LOYALGIFTUID
     */
    public void setLOYALGIFTUID(String lOYALGIFTUID) {
        this.lOYALGIFTUID = lOYALGIFTUID;
    }

    /**
     * 
     * @return
     *     The dateCashed
     */
    public Object getDateCashed() {
        return dateCashed;
    }

    /**
     * 
     * @param dateCashed
     *     The dateCashed
     */
    public void setDateCashed(Object dateCashed) {
        this.dateCashed = dateCashed;
    }

    /**
     * 
     * @return
     *     The company
     */
    public String getCompany() {
        return company;
    }

    /**
     * 
     * @param company
     *     The company
     */
    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * 
     * @return
     *     The email
     */
    public Object getEmail() {
        return email;
    }

    /**
     * 
     * @param email
     *     The email
     */
    public void setEmail(Object email) {
        this.email = email;
    }

    @Override
    public String toString() {
        // Produces the class name and identity hash followed by every field as name=value in
        // declaration order, which is the commons-lang ToStringBuilder default style. Null fields
        // print as <null>.
        return new ToStringBuilder(this).append("custFname", custFname).append("custLname", custLname).append("scenarioName", scenarioName).append("scenarioEnds", scenarioEnds).append("loyalCode", loyalCode).append("mobile", mobile).append("iD", iD).append("name", name).append("descr", descr).append("date", date).append("custCode", custCode).append("giftCode", giftCode).append("discountEuro", discountEuro).append("discountPercent", discountPercent).append("productName", productName).append("pRODUCTUID", pRODUCTUID).append("creditsPerReward", creditsPerReward).append("quantity", quantity).append("ammount", ammount).append("cUSTOMERUID", cUSTOMERUID).append("cOMUID", cOMUID).append("aPPUSERUID", aPPUSERUID).append("cLIENTUID", cLIENTUID).append("lOYALSCENARIOUID", lOYALSCENARIOUID).append("logo", logo).append("dateUpdated", dateUpdated).append("dateIn", dateIn).append("isactive", isactive).append("isvisible", isvisible).append("issynced", issynced).append("iscashed", iscashed).append("lOYALGIFTUID", lOYALGIFTUID).append("dateCashed", dateCashed).append("company", company).append("email", email).toString();
    }

    @Override
    public int hashCode() {
        // HashCodeBuilder starts at 17 and for each appended value computes total = total * 37 +
        // hash, adding 0 for null. With two fields a and b this gives (17 * 37 + a.hashCode()) *
        // 37 + b.hashCode(), wrapping on int overflow. The list matches the one in equals, which
        // keeps equal objects hashing alike.
        return new HashCodeBuilder().append(creditsPerReward).append(pRODUCTUID).append(cLIENTUID).append(date).append(isvisible).append(dateUpdated).append(iscashed).append(issynced).append(isactive).append(name).append(lOYALSCENARIOUID).append(quantity).append(cOMUID).append(discountEuro).append(custLname).append(custFname).append(dateCashed).append(dateIn).append(logo).append(cUSTOMERUID).append(iD).append(scenarioName).append(loyalCode).append(email).append(company).append(custCode).append(aPPUSERUID).append(ammount).append(giftCode).append(discountPercent).append(descr).append(productName).append(lOYALGIFTUID).append(mobile).append(scenarioEnds).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut: an object always equals itself without comparing 35 fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here instead of failing on
        // rhs below. Subclass instances pass this check.
        if ((other instanceof Gift) == false) {
            return false;
        }
        Gift rhs = ((Gift) other);
        // EqualsBuilder compares each pair with equals and treats two nulls as equal, so Integer 1
        // and Double 1.0 in the same Object field are not equal. Double fields follow
        // Double.equals, so NaN equals NaN while 0.0 and -0.0 differ. It stops comparing after the
        // first mismatch.
        return new EqualsBuilder().append(creditsPerReward, rhs.creditsPerReward).append(pRODUCTUID, rhs.pRODUCTUID).append(cLIENTUID, rhs.cLIENTUID).append(date, rhs.date).append(isvisible, rhs.isvisible).append(dateUpdated, rhs.dateUpdated).append(iscashed, rhs.iscashed).append(issynced, rhs.issynced).append(isactive, rhs.isactive).append(name, rhs.name).append(lOYALSCENARIOUID, rhs.lOYALSCENARIOUID).append(quantity, rhs.quantity).append(cOMUID, rhs.cOMUID).append(discountEuro, rhs.discountEuro).append(custLname, rhs.custLname).append(custFname, rhs.custFname).append(dateCashed, rhs.dateCashed).append(dateIn, rhs.dateIn).append(logo, rhs.logo).append(cUSTOMERUID, rhs.cUSTOMERUID).append(iD, rhs.iD).append(scenarioName, rhs.scenarioName).append(loyalCode, rhs.loyalCode).append(email, rhs.email).append(company, rhs.company).append(custCode, rhs.custCode).append(aPPUSERUID, rhs.aPPUSERUID).append(ammount, rhs.ammount).append(giftCode, rhs.giftCode).append(discountPercent, rhs.discountPercent).append(descr, rhs.descr).append(productName, rhs.productName).append(lOYALGIFTUID, rhs.lOYALGIFTUID).append(mobile, rhs.mobile).append(scenarioEnds, rhs.scenarioEnds).isEquals();
    }



    /**
     * Android finds this public static field by reflection when it unparcels a Gift, so both its
     * name and its modifiers must stay as they are.
     */
    public static final Creator<Gift> CREATOR = new Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which must read from the position
            // where writeToParcel began writing this object.
            return new Gift(source);
        }

        @Override
        public Gift[] newArray(int size) {
            // Used when a parcel holds an array of gifts. The new array's slots are null until the
            // framework fills them.
            return new Gift[size];
        }
    };
}
