/*
 * Holds one customer record whose fields are mapped to JSON keys for Gson, and lets the record
 * travel between Android components as a Parcelable or through Java serialization. Gson fills the
 * annotated fields by key. writeToParcel flattens them into a Parcel, and on the receiving side
 * CREATOR calls the Parcel constructor, which rebuilds them by reading in exactly the order they
 * were written. equals, hashCode and toString are built with Apache Commons Lang builders over
 * every field except prev_customerid.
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
 * Instances are plain mutable holders: nothing is validated or converted, any field may be null,
 * and the class keeps no state beyond its fields.
 */
@SuppressWarnings("unused")
public class Customer implements Serializable, Parcelable
{
    /**
     * Fixes the Java serialization stream identity, so serialized instances only read back into a
     * class with this same value. Java serialization also needs each Object-typed field to hold a
     * Serializable value at runtime, or writing fails.
     */
    private final static long serialVersionUID = -6278021505002552574L;

    /**
     * Leaves every field null. Gson calls a no-argument constructor when one exists and then sets
     * the fields from JSON, and callers can also build a record step by step through the setters.
     */
    public Customer()
    {
    }

    /**
     * Rebuilds a customer from a Parcel produced by writeToParcel. Each readValue consumes the
     * next value in the stream, so the reads must keep the same order and count as the writes, or
     * every later field receives the wrong value or a cast fails.
     */
    protected Customer(Parcel in)
    {
        // readValue returns null when null was written, so the Integer cast passes null through
        // unchanged; a written Integer 5 comes back as Integer 5.
        iD = (Integer) in.readValue(Integer.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        fnameEl = (String) in.readValue(String.class.getClassLoader());
        // For Object fields readValue returns whatever runtime type was written, such as a String
        // or a Double, so the value comes back with its type unchanged and nothing is narrowed.
        fnameEn = (Object) in.readValue(Object.class.getClassLoader());
        lnameEl = (String) in.readValue(String.class.getClassLoader());
        lnameEn = (Object) in.readValue(Object.class.getClassLoader());
        fathnameEl = (Object) in.readValue(Object.class.getClassLoader());
        fathnameEn = (Object) in.readValue(Object.class.getClassLoader());
        tel = (Object) in.readValue(Object.class.getClassLoader());
        mobile = (String) in.readValue(String.class.getClassLoader());
        email = (Object) in.readValue(Object.class.getClassLoader());
        // The loader passed in is used only when the stored value is itself Parcelable,
        // Serializable or a container of such; for strings, numbers and booleans it plays no part.
        regID = in.readValue(Object.class.getClassLoader());
        cityID = in.readValue(Object.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        afm = (Object) in.readValue(Object.class.getClassLoader());
        platenumber = in.readValue(Object.class.getClassLoader());
        comments = in.readValue(Object.class.getClassLoader());
        city = in.readValue(Object.class.getClassLoader());
        tk = in.readValue(Object.class.getClassLoader());
        isbridge = in.readValue(Object.class.getClassLoader());
        datein = (String) in.readValue(String.class.getClassLoader());
        dateupdated = (String) in.readValue(String.class.getClassLoader());
        // A Parcel holding a non-Integer value at this position would make this cast throw
        // ClassCastException, so the write side must put isvisible at the same position.
        isvisible = (Integer) in.readValue(Integer.class.getClassLoader());
        isactive = (Integer) in.readValue(Integer.class.getClassLoader());
        doyID = in.readValue(Object.class.getClassLoader());
        doyName = in.readValue(Object.class.getClassLoader());
        notes = in.readValue(Object.class.getClassLoader());
        cOMUID = in.readValue(Object.class.getClassLoader());
        aPPUSERUID = (String) in.readValue(String.class.getClassLoader());
        uSERGROUPUID = in.readValue(Object.class.getClassLoader());
        cLIENTUID = (String) in.readValue(String.class.getClassLoader());
        uID = (String) in.readValue(String.class.getClassLoader());
        accountType = in.readValue(Object.class.getClassLoader());
        createdByUser = in.readValue(Object.class.getClassLoader());
        // misc1 to misc3 are Object while misc4 and misc5 are String, so the casts switch at misc4
        // to match the declared field types.
        misc1 = in.readValue(Object.class.getClassLoader());
        misc2 = in.readValue(Object.class.getClassLoader());
        misc3 = in.readValue(Object.class.getClassLoader());
        misc4 = (String) in.readValue(String.class.getClassLoader());
        misc5 = (String) in.readValue(String.class.getClassLoader());
        file1 = in.readValue(Object.class.getClassLoader());
        file2 = in.readValue(Object.class.getClassLoader());
        file3 = in.readValue(Object.class.getClassLoader());
        file4 = in.readValue(Object.class.getClassLoader());
        file5 = in.readValue(Object.class.getClassLoader());
        companyType = in.readValue(Object.class.getClassLoader());
        logo = in.readValue(Object.class.getClassLoader());
        web = in.readValue(Object.class.getClassLoader());
        region = in.readValue(Object.class.getClassLoader());
        cid = in.readValue(Object.class.getClassLoader());
        country = in.readValue(Object.class.getClassLoader());
        code = in.readValue(Object.class.getClassLoader());
        occupation = in.readValue(Object.class.getClassLoader());
        hasWebAccess = in.readValue(Object.class.getClassLoader());
        username = in.readValue(Object.class.getClassLoader());
        password = in.readValue(Object.class.getClassLoader());
        codeClaimed = in.readValue(Object.class.getClassLoader());
        salt = in.readValue(Object.class.getClassLoader());
        plainPass = in.readValue(Object.class.getClassLoader());
        isprivate = in.readValue(Object.class.getClassLoader());
        // isLoyal and loyalCode are Integer fields, so a Parcel carrying them at these positions
        // must hold Integer or null values.
        isLoyal = (Integer) in.readValue(Integer.class.getClassLoader());
        loyalCode = (Integer) in.readValue(Integer.class.getClassLoader());
        loyalDeviceId = (String) in.readValue(String.class.getClassLoader());
        fbid = in.readValue(Object.class.getClassLoader());
        // Reading prev_customerid last mirrors writeToParcel, where it is the final write.
        prev_customerid = (String) in.readValue(String.class.getClassLoader());
    }

    @Expose @SerializedName("ID") private Integer iD;
    @Expose @SerializedName("name") private String name;
    @Expose @SerializedName("fname_el") private String fnameEl;
    /**
     * Fields typed Object take whatever Gson makes of the JSON value: a string becomes String, a
     * number becomes Double with default settings, true or false becomes Boolean, an object or
     * array becomes a map or list, and null stays null. Callers must check the runtime type before
     * casting.
     */
    @Expose @SerializedName("fname_en") private Object fnameEn;
    @Expose @SerializedName("lname_el") private String lnameEl;
    @Expose @SerializedName("lname_en") private Object lnameEn;
    @Expose @SerializedName("fathname_el") private Object fathnameEl;
    @Expose @SerializedName("fathname_en") private Object fathnameEn;
    @Expose @SerializedName("tel") private Object tel;
    @Expose @SerializedName("mobile") private String mobile;
    @Expose @SerializedName("email") private Object email;
    /**
     * ID-looking keys such as regID and cityID are also Object, so with Gson's default settings a
     * JSON number 12 arrives as Double 12.0, not Integer 12.
     */
    @Expose @SerializedName("regID") private Object regID;
    @Expose @SerializedName("cityID") private Object cityID;
    @Expose @SerializedName("address") private String address;
    @Expose @SerializedName("afm") private Object afm;
    @Expose @SerializedName("platenumber") private Object platenumber;
    @Expose @SerializedName("comments") private Object comments;
    @Expose @SerializedName("city") private Object city;
    @Expose @SerializedName("tk") private Object tk;
    @Expose @SerializedName("isbridge") private Object isbridge;
    /**
     * datein and dateupdated keep the JSON strings as received. No date parsing happens in this
     * class, so comparisons between them are plain string comparisons.
     */
    @Expose @SerializedName("datein") private String datein;
    @Expose @SerializedName("dateupdated") private String dateupdated;
    /**
     * isvisible and isactive are typed Integer, so Gson parses their JSON numbers as integers. A
     * value with a fraction, such as 1.5, makes parsing fail rather than round.
     */
    @Expose @SerializedName("isvisible") private Integer isvisible;
    @Expose @SerializedName("isactive") private Integer isactive;
    @Expose @SerializedName("doyID") private Object doyID;
    @Expose @SerializedName("doyName") private Object doyName;
    @Expose @SerializedName("notes") private Object notes;
    /**
     * Among these identifier fields, cOMUID and uSERGROUPUID are Object and keep Gson's generic
     * types, while aPPUSERUID, cLIENTUID and uID are read as String.
     */
    @Expose @SerializedName("COMUID") private Object cOMUID;
    @Expose @SerializedName("APPUSERUID") private String aPPUSERUID;
    @Expose @SerializedName("USERGROUPUID") private Object uSERGROUPUID;
    @Expose @SerializedName("CLIENTUID") private String cLIENTUID;
    @Expose @SerializedName("UID") private String uID;
    @Expose @SerializedName("accountType") private Object accountType;
    @Expose @SerializedName("createdByUser") private Object createdByUser;
    @Expose @SerializedName("misc1") private Object misc1;
    @Expose @SerializedName("misc2") private Object misc2;
    @Expose @SerializedName("misc3") private Object misc3;
    @Expose @SerializedName("misc4") private String misc4;
    @Expose @SerializedName("misc5") private String misc5;
    @Expose @SerializedName("file1") private Object file1;
    @Expose @SerializedName("file2") private Object file2;
    @Expose @SerializedName("file3") private Object file3;
    @Expose @SerializedName("file4") private Object file4;
    @Expose @SerializedName("file5") private Object file5;
    @Expose @SerializedName("CompanyType") private Object companyType;
    @Expose @SerializedName("logo") private Object logo;
    @Expose @SerializedName("Web") private Object web;
    @Expose @SerializedName("region") private Object region;
    @Expose @SerializedName("cid") private Object cid;
    @Expose @SerializedName("country") private Object country;
    @Expose @SerializedName("code") private Object code;
    @Expose @SerializedName("occupation") private Object occupation;
    @Expose @SerializedName("hasWebAccess") private Object hasWebAccess;
    @Expose @SerializedName("username") private Object username;
    @Expose @SerializedName("password") private Object password;
    @Expose @SerializedName("CodeClaimed") private Object codeClaimed;
    @Expose @SerializedName("salt") private Object salt;
    @Expose @SerializedName("plainPass") private Object plainPass;
    @Expose @SerializedName("isprivate") private Object isprivate;
    /**
     * isLoyal and loyalCode are Integer and loyalDeviceId is String, so, unlike the Object fields
     * around them, their JSON values are converted to these types during parsing.
     */
    @Expose @SerializedName("isLoyal") private Integer isLoyal;
    @Expose @SerializedName("LoyalCode") private Integer loyalCode;
    @Expose @SerializedName("LoyalDeviceId") private String loyalDeviceId;
    @Expose @SerializedName("fbid") private Object fbid;
    /**
     * This field is parceled and serialized like the others, but it is excluded from equals,
     * hashCode and toString, so two customers differing only here are equal.
     */
    @Expose @SerializedName("prev_customerid") private String prev_customerid;

    /**
     * Setters change fields that hashCode and equals read. Changing a customer while it is a key
     * in a HashMap or an element of a HashSet leaves it filed under its old hash, and lookups then
     * miss it.
     */
    public Integer getID() { return iD; }
    public void setID(Integer iD) { this.iD = iD; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getFnameEl() {
        return fnameEl;
    }

    public void setFnameEl(String fnameEl) {
        this.fnameEl = fnameEl;
    }

    /**
     * Returns the value Gson or a setter stored, with no conversion; its runtime type may be
     * String, Double, Boolean, a map, a list or null.
     */
    public Object getFnameEn() {
        return fnameEn;
    }

    /**
     * Any object is accepted here. A value that is neither Serializable nor supported by
     * Parcel.writeValue makes later serialization or parceling of this customer throw.
     */
    public void setFnameEn(Object fnameEn) {
        this.fnameEn = fnameEn;
    }

    public String getLnameEl() {
        return lnameEl;
    }

    public void setLnameEl(String lnameEl) {
        this.lnameEl = lnameEl;
    }

    public Object getLnameEn() {
        return lnameEn;
    }

    public void setLnameEn(Object lnameEn) {
        this.lnameEn = lnameEn;
    }

    public Object getFathnameEl() {
        return fathnameEl;
    }

    public void setFathnameEl(Object fathnameEl) {
        this.fathnameEl = fathnameEl;
    }

    public Object getFathnameEn() {
        return fathnameEn;
    }

    public void setFathnameEn(Object fathnameEn) {
        this.fathnameEn = fathnameEn;
    }

    public Object getTel() {
        return tel;
    }

    public void setTel(Object tel) {
        this.tel = tel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public Object getRegID() {
        return regID;
    }

    public void setRegID(Object regID) {
        this.regID = regID;
    }

    public Object getCityID() {
        return cityID;
    }

    public void setCityID(Object cityID) {
        this.cityID = cityID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Object getAfm() {
        return afm;
    }

    public void setAfm(Object afm) {
        this.afm = afm;
    }

    public Object getPlatenumber() {
        return platenumber;
    }

    public void setPlatenumber(Object platenumber) {
        this.platenumber = platenumber;
    }

    public Object getComments() {
        return comments;
    }

    public void setComments(Object comments) {
        this.comments = comments;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Object getTk() {
        return tk;
    }

    public void setTk(Object tk) {
        this.tk = tk;
    }

    public Object getIsbridge() {
        return isbridge;
    }

    public void setIsbridge(Object isbridge) {
        this.isbridge = isbridge;
    }

    public String getDatein() {
        return datein;
    }

    public void setDatein(String datein) {
        this.datein = datein;
    }

    public String getDateupdated() {
        return dateupdated;
    }

    public void setDateupdated(String dateupdated) {
        this.dateupdated = dateupdated;
    }

    /**
     * Returns the stored Integer, possibly null, so unboxing it into an int without a null check
     * throws NullPointerException.
     */
    public Integer getIsvisible() {
        return isvisible;
    }

    public void setIsvisible(Integer isvisible) {
        this.isvisible = isvisible;
    }

    public Integer getIsactive() {
        return isactive;
    }

    public void setIsactive(Integer isactive) {
        this.isactive = isactive;
    }

    public Object getDoyID() {
        return doyID;
    }

    public void setDoyID(Object doyID) {
        this.doyID = doyID;
    }

    public Object getDoyName() {
        return doyName;
    }

    public void setDoyName(Object doyName) {
        this.doyName = doyName;
    }

    public Object getNotes() {
        return notes;
    }

    public void setNotes(Object notes) {
        this.notes = notes;
    }

    public Object getCOMUID() {
        return cOMUID;
    }

    public void setCOMUID(Object cOMUID) {
        this.cOMUID = cOMUID;
    }

    public String getAPPUSERUID() {
        return aPPUSERUID;
    }

    public void setAPPUSERUID(String aPPUSERUID) {
        this.aPPUSERUID = aPPUSERUID;
    }

    public Object getUSERGROUPUID() {
        return uSERGROUPUID;
    }

    public void setUSERGROUPUID(Object uSERGROUPUID) {
        this.uSERGROUPUID = uSERGROUPUID;
    }

    public String getCLIENTUID() {
        return cLIENTUID;
    }

    public void setCLIENTUID(String cLIENTUID) {
        this.cLIENTUID = cLIENTUID;
    }

    public String getUID() {
        return uID;
    }

    public void setUID(String uID) {
        this.uID = uID;
    }

    public Object getAccountType() {
        return accountType;
    }

    public void setAccountType(Object accountType) {
        this.accountType = accountType;
    }

    public Object getCreatedByUser() {
        return createdByUser;
    }

    public void setCreatedByUser(Object createdByUser) {
        this.createdByUser = createdByUser;
    }

    public Object getMisc1() {
        return misc1;
    }

    public void setMisc1(Object misc1) {
        this.misc1 = misc1;
    }

    public Object getMisc2() {
        return misc2;
    }

    public void setMisc2(Object misc2) {
        this.misc2 = misc2;
    }

    public Object getMisc3() {
        return misc3;
    }

    public void setMisc3(Object misc3) {
        this.misc3 = misc3;
    }

    public String getMisc4() {
        return misc4;
    }

    public void setMisc4(String misc4) {
        this.misc4 = misc4;
    }

    public String getMisc5() {
        return misc5;
    }

    public void setMisc5(String misc5) {
        this.misc5 = misc5;
    }

    public Object getFile1() {
        return file1;
    }

    public void setFile1(Object file1) {
        this.file1 = file1;
    }

    public Object getFile2() {
        return file2;
    }

    public void setFile2(Object file2) {
        this.file2 = file2;
    }

    public Object getFile3() {
        return file3;
    }

    public void setFile3(Object file3) {
        this.file3 = file3;
    }

    public Object getFile4() {
        return file4;
    }

    public void setFile4(Object file4) {
        this.file4 = file4;
    }

    public Object getFile5() {
        return file5;
    }

    public void setFile5(Object file5) {
        this.file5 = file5;
    }

    public Object getCompanyType() {
        return companyType;
    }

    public void setCompanyType(Object companyType) {
        this.companyType = companyType;
    }

    public Object getLogo() {
        return logo;
    }

    public void setLogo(Object logo) {
        this.logo = logo;
    }

    public Object getWeb() {
        return web;
    }

    public void setWeb(Object web) {
        this.web = web;
    }

    public Object getRegion() {
        return region;
    }

    public void setRegion(Object region) {
        this.region = region;
    }

    public Object getCid() {
        return cid;
    }

    public void setCid(Object cid) {
        this.cid = cid;
    }

    public Object getCountry() {
        return country;
    }

    public void setCountry(Object country) {
        this.country = country;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public Object getOccupation() {
        return occupation;
    }

    public void setOccupation(Object occupation) {
        this.occupation = occupation;
    }

    public Object getHasWebAccess() {
        return hasWebAccess;
    }

    public void setHasWebAccess(Object hasWebAccess) {
        this.hasWebAccess = hasWebAccess;
    }

    public Object getUsername() {
        return username;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    public Object getPassword() {
        return password;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public Object getCodeClaimed() {
        return codeClaimed;
    }

    public void setCodeClaimed(Object codeClaimed) {
        this.codeClaimed = codeClaimed;
    }

    public Object getSalt() {
        return salt;
    }

    public void setSalt(Object salt) {
        this.salt = salt;
    }

    public Object getPlainPass() {
        return plainPass;
    }

    public void setPlainPass(Object plainPass) {
        this.plainPass = plainPass;
    }

    public Object getIsprivate() {
        return isprivate;
    }

    public void setIsprivate(Object isprivate) {
        this.isprivate = isprivate;
    }

    /**
     * Null when the JSON omitted isLoyal or held null; compare with equals, or unbox only after a
     * null check.
     */
    public Integer getIsLoyal() {
        return isLoyal;
    }

    public void setIsLoyal(Integer isLoyal) {
        this.isLoyal = isLoyal;
    }

    public Integer getLoyalCode() {
        return loyalCode;
    }

    public void setLoyalCode(Integer loyalCode) {
        this.loyalCode = loyalCode;
    }

    public String getLoyalDeviceId() {
        return loyalDeviceId;
    }

    public void setLoyalDeviceId(String loyalDeviceId) {
        this.loyalDeviceId = loyalDeviceId;
    }

    public Object getFbid() {
        return fbid;
    }

    public void setFbid(Object fbid) {
        this.fbid = fbid;
    }

    public String getprev_customerid() {
        return prev_customerid;
    }

    /**
     * Unlike every other setter, this one leaves hashCode and equals results unchanged, since
     * prev_customerid is not appended in either builder.
     */
    public void setprev_customerid(String prev_customerid) {
        this.prev_customerid = prev_customerid;
    }

    /**
     * Produces the Commons Lang default style: the fully qualified class name and identity hash,
     * then bracketed name=value pairs, such as Customer@hex[iD=5,name=A,...]. Null fields print as
     * <null>.
     */
    @Override
    public String toString()
    {
        // Each value is rendered through its own toString, so map and list values produced by Gson
        // print their contents. prev_customerid is not appended.
        return new ToStringBuilder(this)
                .append("iD", iD)
                .append("name", name)
                .append("fnameEl", fnameEl)
                .append("fnameEn", fnameEn)
                .append("lnameEl", lnameEl)
                .append("lnameEn", lnameEn)
                .append("fathnameEl", fathnameEl)
                .append("fathnameEn", fathnameEn)
                .append("tel", tel)
                .append("mobile", mobile)
                .append("email", email)
                .append("regID", regID)
                .append("cityID", cityID)
                .append("address", address)
                .append("afm", afm)
                .append("platenumber", platenumber)
                .append("comments", comments)
                .append("city", city)
                .append("tk", tk)
                .append("isbridge", isbridge)
                .append("datein", datein)
                .append("dateupdated", dateupdated)
                .append("isvisible", isvisible)
                .append("isactive", isactive)
                .append("doyID", doyID)
                .append("doyName", doyName)
                .append("notes", notes)
                .append("cOMUID", cOMUID)
                .append("aPPUSERUID", aPPUSERUID)
                .append("uSERGROUPUID", uSERGROUPUID)
                .append("cLIENTUID", cLIENTUID)
                .append("uID", uID)
                .append("accountType", accountType)
                .append("createdByUser", createdByUser)
                .append("misc1", misc1)
                .append("misc2", misc2)
                .append("misc3", misc3)
                .append("misc4", misc4)
                .append("misc5", misc5)
                .append("file1", file1)
                .append("file2", file2)
                .append("file3", file3)
                .append("file4", file4)
                .append("file5", file5)
                .append("companyType", companyType)
                .append("logo", logo)
                .append("web", web)
                .append("region", region)
                .append("cid", cid)
                .append("country", country)
                .append("code", code)
                .append("occupation", occupation)
                .append("hasWebAccess", hasWebAccess)
                .append("username", username)
                .append("password", password)
                .append("codeClaimed", codeClaimed)
                .append("salt", salt)
                .append("plainPass", plainPass)
                .append("isprivate", isprivate)
                .append("isLoyal", isLoyal)
                .append("loyalCode", loyalCode)
                .append("loyalDeviceId", loyalDeviceId)
                .append("fbid", fbid)
                .toString();
    }

    /**
     * Must agree with equals. Both append the same fields in the same order, so a field appended
     * to one belongs in the other as well.
     */
    @Override
    public int hashCode()
    {
        // HashCodeBuilder starts at 17 and, for each field, multiplies by 37 and adds the field's
        // hashCode, with null adding 0. A customer with every field null therefore hashes to 17
        // times 37 raised to the number of appended fields, wrapped to int. Reordering the appends
        // changes the hash but not equality.
        return new HashCodeBuilder()
                .append(afm)
                .append(dateupdated)
                .append(tel)
                .append(cLIENTUID)
                .append(tk)
                .append(password)
                .append(codeClaimed)
                .append(platenumber)
                .append(city)
                .append(username)
                .append(uSERGROUPUID)
                .append(plainPass)
                .append(fbid)
                .append(cOMUID)
                .append(doyName)
                .append(occupation)
                .append(file2)
                .append(file3)
                .append(file1)
                .append(cityID)
                .append(doyID)
                .append(file4)
                .append(code)
                .append(file5)
                .append(cid)
                .append(iD)
                .append(hasWebAccess)
                .append(country)
                .append(misc4)
                .append(misc5)
                .append(fathnameEl)
                .append(fathnameEn)
                .append(loyalCode)
                .append(email)
                .append(aPPUSERUID)
                .append(regID)
                .append(misc1)
                .append(misc2)
                .append(salt)
                .append(misc3)
                .append(mobile)
                .append(loyalDeviceId)
                .append(region)
                .append(lnameEn)
                .append(uID)
                .append(lnameEl)
                .append(isvisible)
                .append(isactive)
                .append(name)
                .append(datein)
                .append(logo)
                .append(fnameEl)
                .append(isLoyal)
                .append(fnameEn)
                .append(isbridge)
                .append(web)
                .append(createdByUser)
                .append(isprivate)
                .append(address)
                .append(accountType)
                .append(companyType)
                .append(notes)
                .append(comments)
                .toHashCode();
    }

    /**
     * Two customers are equal when every field except prev_customerid is equal by its own equals,
     * with null equal only to null. For example, two records differing only in mobile, "a" against
     * null, are unequal.
     */
    @Override
    public boolean equals(Object other)
    {
        // Returns early for the identical reference, without comparing any fields.
        if (other == this)
        {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here, while an instance of a
        // subclass passes the check.
        if ((other instanceof Customer) == false)
        {
            return false;
        }
        // The private fields of rhs are readable because this code is inside the same class.
        Customer rhs = ((Customer) other);
        // EqualsBuilder keeps a running result and skips the remaining comparisons once one fails.
        // Object fields compare by their runtime equals, so a Double 5.0 from Gson does not equal
        // an Integer 5 stored through a setter.
        return new EqualsBuilder()
                .append(afm, rhs.afm)
                .append(dateupdated, rhs.dateupdated)
                .append(tel, rhs.tel)
                .append(cLIENTUID, rhs.cLIENTUID)
                .append(tk, rhs.tk)
                .append(password, rhs.password)
                .append(codeClaimed, rhs.codeClaimed)
                .append(platenumber, rhs.platenumber)
                .append(city, rhs.city)
                .append(username, rhs.username)
                .append(uSERGROUPUID, rhs.uSERGROUPUID)
                .append(plainPass, rhs.plainPass)
                .append(fbid, rhs.fbid)
                .append(cOMUID, rhs.cOMUID)
                .append(doyName, rhs.doyName)
                .append(occupation, rhs.occupation)
                .append(file2, rhs.file2)
                .append(file3, rhs.file3)
                .append(file1, rhs.file1)
                .append(cityID, rhs.cityID)
                .append(doyID, rhs.doyID)
                .append(file4, rhs.file4)
                .append(code, rhs.code)
                .append(file5, rhs.file5)
                .append(cid, rhs.cid)
                .append(iD, rhs.iD)
                .append(hasWebAccess, rhs.hasWebAccess)
                .append(country, rhs.country)
                .append(misc4, rhs.misc4)
                .append(misc5, rhs.misc5)
                .append(fathnameEl, rhs.fathnameEl)
                .append(fathnameEn, rhs.fathnameEn)
                .append(loyalCode, rhs.loyalCode)
                .append(email, rhs.email)
                .append(aPPUSERUID, rhs.aPPUSERUID)
                .append(regID, rhs.regID)
                .append(misc1, rhs.misc1)
                .append(misc2, rhs.misc2)
                .append(salt, rhs.salt)
                .append(misc3, rhs.misc3)
                .append(mobile, rhs.mobile)
                .append(loyalDeviceId, rhs.loyalDeviceId)
                .append(region, rhs.region)
                .append(lnameEn, rhs.lnameEn)
                .append(uID, rhs.uID)
                .append(lnameEl, rhs.lnameEl)
                .append(isvisible, rhs.isvisible)
                .append(isactive, rhs.isactive)
                .append(name, rhs.name)
                .append(datein, rhs.datein)
                .append(logo, rhs.logo)
                .append(fnameEl, rhs.fnameEl)
                .append(isLoyal, rhs.isLoyal)
                .append(fnameEn, rhs.fnameEn)
                .append(isbridge, rhs.isbridge)
                .append(web, rhs.web)
                .append(createdByUser, rhs.createdByUser)
                .append(isprivate, rhs.isprivate)
                .append(address, rhs.address)
                .append(accountType, rhs.accountType)
                .append(companyType, rhs.companyType)
                .append(notes, rhs.notes)
                .append(comments, rhs.comments)
                .isEquals();
    }

    /**
     * Zero signals that the flattened contents hold no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field, prev_customerid included, with writeValue, which stores a type tag
     * before each value so the Parcel constructor can read it back without knowing the type. The
     * flags argument is not used. An Object field holding a type writeValue cannot marshal makes
     * this call throw.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // This first write pairs with the first read in the Parcel constructor; inserting or
        // moving a write requires the same change there.
        dest.writeValue(iD);
        dest.writeValue(name);
        dest.writeValue(fnameEl);
        dest.writeValue(fnameEn);
        dest.writeValue(lnameEl);
        dest.writeValue(lnameEn);
        dest.writeValue(fathnameEl);
        dest.writeValue(fathnameEn);
        dest.writeValue(tel);
        dest.writeValue(mobile);
        dest.writeValue(email);
        dest.writeValue(regID);
        dest.writeValue(cityID);
        dest.writeValue(address);
        dest.writeValue(afm);
        dest.writeValue(platenumber);
        dest.writeValue(comments);
        dest.writeValue(city);
        dest.writeValue(tk);
        dest.writeValue(isbridge);
        dest.writeValue(datein);
        dest.writeValue(dateupdated);
        dest.writeValue(isvisible);
        dest.writeValue(isactive);
        dest.writeValue(doyID);
        dest.writeValue(doyName);
        dest.writeValue(notes);
        dest.writeValue(cOMUID);
        dest.writeValue(aPPUSERUID);
        dest.writeValue(uSERGROUPUID);
        dest.writeValue(cLIENTUID);
        dest.writeValue(uID);
        dest.writeValue(accountType);
        dest.writeValue(createdByUser);
        dest.writeValue(misc1);
        dest.writeValue(misc2);
        dest.writeValue(misc3);
        dest.writeValue(misc4);
        dest.writeValue(misc5);
        dest.writeValue(file1);
        dest.writeValue(file2);
        dest.writeValue(file3);
        dest.writeValue(file4);
        dest.writeValue(file5);
        dest.writeValue(companyType);
        dest.writeValue(logo);
        dest.writeValue(web);
        dest.writeValue(region);
        dest.writeValue(cid);
        dest.writeValue(country);
        dest.writeValue(code);
        dest.writeValue(occupation);
        dest.writeValue(hasWebAccess);
        dest.writeValue(username);
        dest.writeValue(password);
        dest.writeValue(codeClaimed);
        dest.writeValue(salt);
        dest.writeValue(plainPass);
        dest.writeValue(isprivate);
        dest.writeValue(isLoyal);
        dest.writeValue(loyalCode);
        dest.writeValue(loyalDeviceId);
        dest.writeValue(fbid);
        dest.writeValue(prev_customerid);
    }

    /**
     * Android looks up a public static CREATOR field to rebuild Parcelable objects, for example
     * when a Customer is read back from an Intent extra or a Bundle.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Customer> CREATOR = new Parcelable.Creator<Customer>() {
        // Delegates to the Parcel constructor, which consumes the values in writeToParcel order.
        @Override
        public Customer createFromParcel(Parcel in) {
            return new Customer(in);
        }

        // Returns an array of the requested size with every element null; the framework fills it
        // when unparceling arrays of customers.
        @Override
        public Customer[] newArray(int size) {
            return new Customer[size];
        }
    };

}
