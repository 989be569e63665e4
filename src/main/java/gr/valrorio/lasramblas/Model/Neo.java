/*
 * Carries eighteen values, each bound by @SerializedName to the JSON key beside it, and moves them
 * between Android components as a Parcelable or through Java serialization. Each field has a
 * getter, a setter and a with-method that sets the field and returns this for chaining.
 * writeToParcel writes all eighteen values one by one, and the Parcel constructor reads them back
 * in exactly that order, so the two sequences must always change together. equals and hashCode
 * compare all eighteen fields.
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

public class Neo implements Serializable, Parcelable
{

    @SerializedName("artid")
    @Expose
    private Integer artid;
    @SerializedName("title_el")
    @Expose
    private String titleEl;
    @SerializedName("text_el")
    @Expose
    private String textEl;
    @SerializedName("title_en")
    @Expose
    private String titleEn;
    /**
     * Typed Object, so Gson stores whatever JSON type arrives: a string as String, a number as
     * Double, an array as a List or an object as a map. Callers must check the runtime type. The
     * same applies to url, smenuid, date, cat2id, ispromo and img2.
     */
    @SerializedName("text_en")
    @Expose
    private Object textEn;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("datein")
    @Expose
    private String datein;
    @SerializedName("url")
    @Expose
    private Object url;
    @SerializedName("isvisible")
    @Expose
    private Integer isvisible;
    @SerializedName("smenuid")
    @Expose
    private Object smenuid;
    @SerializedName("date")
    @Expose
    private Object date;
    @SerializedName("nlink")
    @Expose
    private String nlink;
    /**
     * The JSON key is capitalised as "PageUID", so the annotation, not the field name, decides the
     * match, and Gson matches keys case-sensitively.
     */
    @SerializedName("PageUID")
    @Expose
    private String pageUID;
    @SerializedName("cat2id")
    @Expose
    private Object cat2id;
    /**
     * Bound to the capitalised key "Clicks".
     */
    @SerializedName("Clicks")
    @Expose
    private Integer clicks;
    @SerializedName("isshowdate")
    @Expose
    private Integer isshowdate;
    @SerializedName("ispromo")
    @Expose
    private Object ispromo;
    @SerializedName("img2")
    @Expose
    private Object img2;

    /**
     * Fixed so that Java deserialization accepts previously serialized instances while this value
     * stays the same; changing it makes older serialized data fail to load.
     */
    private static final long serialVersionUID = -7748406609732476641L;
    /**
     * Android looks up this static field by name to rebuild a Neo from a Parcel, including when
     * Nee's readValue meets a Neo.
     */
    public static final Creator<Neo> CREATOR = new Creator<Neo>()
    {
        @Override
        public Neo createFromParcel(Parcel in)
        {
            return new Neo(in);
        }

        @Override
        public Neo[] newArray(int size)
        {
            return new Neo[size];
        }
    };

    /**
     * Leaves every field null; Gson uses a no-argument constructor like this one when it is
     * present.
     */
    public Neo() {
    }

    /**
     * Reads the eighteen values in the order writeToParcel wrote them. Each readValue returns null
     * where null was written.
     */
    protected Neo(Parcel in)
    {
        this.artid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        // The cast assumes a String or null was written to this slot; any other type throws
        // ClassCastException here.
        this.titleEl = ((String) in.readValue((String.class.getClassLoader())));
        this.textEl = ((String) in.readValue((String.class.getClassLoader())));
        this.titleEn = ((String) in.readValue((String.class.getClassLoader())));
        // No cast, so whatever type was written for this Object field comes back as that type.
        this.textEn = in.readValue((Object.class.getClassLoader()));
        this.img = ((String) in.readValue((String.class.getClassLoader())));
        this.datein = ((String) in.readValue((String.class.getClassLoader())));
        this.url = in.readValue((Object.class.getClassLoader()));
        this.isvisible = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.smenuid = in.readValue((Object.class.getClassLoader()));
        this.date = in.readValue((Object.class.getClassLoader()));
        this.nlink = ((String) in.readValue((String.class.getClassLoader())));
        this.pageUID = ((String) in.readValue((String.class.getClassLoader())));
        this.cat2id = in.readValue((Object.class.getClassLoader()));
        this.clicks = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isshowdate = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.ispromo = in.readValue((Object.class.getClassLoader()));
        this.img2 = in.readValue((Object.class.getClassLoader()));
    }

    /**
     * Assigns every field directly, with no checks or copying. The argument order follows the
     * field declarations, not the hashCode order.
     */
    public Neo(Integer artid, String titleEl, String textEl, String titleEn, Object textEn, String img, String datein, Object url, Integer isvisible, Object smenuid, Object date, String nlink, String pageUID, Object cat2id, Integer clicks, Integer isshowdate, Object ispromo, Object img2) {
        this.artid = artid;
        this.titleEl = titleEl;
        this.textEl = textEl;
        this.titleEn = titleEn;
        this.textEn = textEn;
        this.img = img;
        this.datein = datein;
        this.url = url;
        this.isvisible = isvisible;
        this.smenuid = smenuid;
        this.date = date;
        this.nlink = nlink;
        this.pageUID = pageUID;
        this.cat2id = cat2id;
        this.clicks = clicks;
        this.isshowdate = isshowdate;
        this.ispromo = ispromo;
        this.img2 = img2;
    }

    /**
     *
     * @return
     * The artid
     */
    public Integer getArtid() {
        return artid;
    }

    /**
     *
     * @param artid
     * The artid
     */
    public void setArtid(Integer artid) {
        this.artid = artid;
    }

    /**
     * Like setArtid but returns this, so new Neo().withArtid(5).withTitleEl(t) yields one Neo with
     * both values set.
     */
    public Neo withArtid(Integer artid) {
        this.artid = artid;
        return this;
    }

    /**
     *
     * @return
     * The titleEl
     */
    public String getTitleEl() {
        return titleEl;
    }

    /**
     *
     * @param titleEl
     * The title_el
     */
    public void setTitleEl(String titleEl) {
        this.titleEl = titleEl;
    }

    /**
     * Chainable form of setTitleEl; it changes this object and returns it, and no new Neo is made.
     */
    public Neo withTitleEl(String titleEl) {
        this.titleEl = titleEl;
        return this;
    }

    /**
     *
     * @return
     * The textEl
     */
    public String getTextEl() {
        return textEl;
    }

    /**
     *
     * @param textEl
     * The text_el
     */
    public void setTextEl(String textEl) {
        this.textEl = textEl;
    }

    public Neo withTextEl(String textEl) {
        this.textEl = textEl;
        return this;
    }

    /**
     *
     * @return
     * The titleEn
     */
    public String getTitleEn() {
        return titleEn;
    }

    /**
     *
     * @param titleEn
     * The title_en
     */
    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    public Neo withTitleEn(String titleEn) {
        this.titleEn = titleEn;
        return this;
    }

    /**
     *
     * @return
     * The textEn
     */
    public Object getTextEn() {
        return textEn;
    }

    /**
     *
     * @param textEn
     * The text_en
     */
    public void setTextEn(Object textEn) {
        this.textEn = textEn;
    }

    public Neo withTextEn(Object textEn) {
        this.textEn = textEn;
        return this;
    }

    /**
     *
     * @return
     * The img
     */
    public String getImg() {
        return img;
    }

    /**
     *
     * @param img
     * The img
     */
    public void setImg(String img) {
        this.img = img;
    }

    public Neo withImg(String img) {
        this.img = img;
        return this;
    }

    /**
     *
     * @return
     * The datein
     */
    public String getDatein() {
        return datein;
    }

    /**
     *
     * @param datein
     * The datein
     */
    public void setDatein(String datein) {
        this.datein = datein;
    }

    public Neo withDatein(String datein) {
        this.datein = datein;
        return this;
    }

    /**
     *
     * @return
     * The url
     */
    public Object getUrl() {
        return url;
    }

    /**
     *
     * @param url
     * The url
     */
    public void setUrl(Object url) {
        this.url = url;
    }

    public Neo withUrl(Object url) {
        this.url = url;
        return this;
    }

    /**
     *
     * @return
     * The isvisible
     */
    public Integer getIsvisible() {
        // Returns the raw boxed value, which may be null; this class applies no visibility rule.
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

    public Neo withIsvisible(Integer isvisible) {
        this.isvisible = isvisible;
        return this;
    }

    /**
     *
     * @return
     * The smenuid
     */
    public Object getSmenuid() {
        return smenuid;
    }

    /**
     *
     * @param smenuid
     * The smenuid
     */
    public void setSmenuid(Object smenuid) {
        this.smenuid = smenuid;
    }

    public Neo withSmenuid(Object smenuid) {
        this.smenuid = smenuid;
        return this;
    }

    /**
     *
     * @return
     * The date
     */
    public Object getDate() {
        // Object-typed, unlike the String datein, so this class does no date parsing.
        return date;
    }

    /**
     *
     * @param date
     * The date
     */
    public void setDate(Object date) {
        this.date = date;
    }

    public Neo withDate(Object date) {
        this.date = date;
        return this;
    }

    /**
     *
     * @return
     * The nlink
     */
    public String getNlink() {
        return nlink;
    }

    /**
     *
     * @param nlink
     * The nlink
     */
    public void setNlink(String nlink) {
        this.nlink = nlink;
    }

    public Neo withNlink(String nlink) {
        this.nlink = nlink;
        return this;
    }

    /**
     *
     * @return
     * The pageUID
     */
    public String getPageUID() {
        return pageUID;
    }

    /**
     *
     * @param pageUID
     * The PageUID
     */
    public void setPageUID(String pageUID) {
        this.pageUID = pageUID;
    }

    public Neo withPageUID(String pageUID) {
        this.pageUID = pageUID;
        return this;
    }

    /**
     *
     * @return
     * The cat2id
     */
    public Object getCat2id() {
        return cat2id;
    }

    /**
     *
     * @param cat2id
     * The cat2id
     */
    public void setCat2id(Object cat2id) {
        this.cat2id = cat2id;
    }

    public Neo withCat2id(Object cat2id) {
        this.cat2id = cat2id;
        return this;
    }

    /**
     *
     * @return
     * The clicks
     */
    public Integer getClicks() {
        // Boxed; unboxing a null result into an int throws NullPointerException.
        return clicks;
    }

    /**
     *
     * @param clicks
     * The Clicks
     */
    public void setClicks(Integer clicks) {
        this.clicks = clicks;
    }

    public Neo withClicks(Integer clicks) {
        this.clicks = clicks;
        return this;
    }

    /**
     *
     * @return
     * The isshowdate
     */
    public Integer getIsshowdate() {
        // Returned as stored; this class never interprets it as a flag.
        return isshowdate;
    }

    /**
     *
     * @param isshowdate
     * The isshowdate
     */
    public void setIsshowdate(Integer isshowdate) {
        this.isshowdate = isshowdate;
    }

    public Neo withIsshowdate(Integer isshowdate) {
        this.isshowdate = isshowdate;
        return this;
    }

    /**
     *
     * @return
     * The ispromo
     */
    public Object getIspromo() {
        return ispromo;
    }

    /**
     *
     * @param ispromo
     * The ispromo
     */
    public void setIspromo(Object ispromo) {
        this.ispromo = ispromo;
    }

    public Neo withIspromo(Object ispromo) {
        this.ispromo = ispromo;
        return this;
    }

    /**
     *
     * @return
     * The img2
     */
    public Object getImg2() {
        // Object-typed, unlike the String img.
        return img2;
    }

    /**
     *
     * @param img2
     * The img2
     */
    public void setImg2(Object img2) {
        this.img2 = img2;
    }

    /**
     * Chainable form of setImg2; like every with-method here, it changes this object in place.
     */
    public Neo withImg2(Object img2) {
        this.img2 = img2;
        return this;
    }

    @Override
    public String toString() {
        // Lists all eighteen fields by name through ToStringBuilder, in declaration order, for
        // logging and debugging.
        return new ToStringBuilder(this).append("artid", artid).append("titleEl", titleEl).append("textEl", textEl).append("titleEn", titleEn).append("textEn", textEn).append("img", img).append("datein", datein).append("url", url).append("isvisible", isvisible).append("smenuid", smenuid).append("date", date).append("nlink", nlink).append("pageUID", pageUID).append("cat2id", cat2id).append("clicks", clicks).append("isshowdate", isshowdate).append("ispromo", ispromo).append("img2", img2).toString();
    }

    @Override
    public int hashCode() {
        // Uses the same eighteen fields as equals, so equal objects hash alike. The append order
        // differs from the declaration order; changing it changes the hash values but not
        // equality.
        return new HashCodeBuilder().append(img2).append(pageUID).append(titleEn).append(artid).append(img).append(isshowdate).append(cat2id).append(nlink).append(date).append(textEn).append(isvisible).append(url).append(textEl).append(ispromo).append(clicks).append(titleEl).append(datein).append(smenuid).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // instanceof also accepts subclasses of Neo and rejects null.
        if ((other instanceof Neo) == false) {
            return false;
        }
        Neo rhs = ((Neo) other);
        // EqualsBuilder compares each pair with equals and treats two nulls as equal; for the
        // Object fields, the result rests on the runtime types' own equals.
        return new EqualsBuilder().append(img2, rhs.img2).append(pageUID, rhs.pageUID).append(titleEn, rhs.titleEn).append(artid, rhs.artid).append(img, rhs.img).append(isshowdate, rhs.isshowdate).append(cat2id, rhs.cat2id).append(nlink, rhs.nlink).append(date, rhs.date).append(textEn, rhs.textEn).append(isvisible, rhs.isvisible).append(url, rhs.url).append(textEl, rhs.textEl).append(ispromo, rhs.ispromo).append(clicks, rhs.clicks).append(titleEl, rhs.titleEl).append(datein, rhs.datein).append(smenuid, rhs.smenuid).isEquals();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // This order defines the Parcel layout and must stay identical to the reads in the Parcel
        // constructor. writeValue tags each value with its type, so nulls and the Object fields
        // can be written without knowing their type in advance.
        dest.writeValue(this.artid);
        dest.writeValue(this.titleEl);
        dest.writeValue(this.textEl);
        dest.writeValue(this.titleEn);
        dest.writeValue(this.textEn);
        dest.writeValue(this.img);
        dest.writeValue(this.datein);
        dest.writeValue(this.url);
        dest.writeValue(this.isvisible);
        dest.writeValue(this.smenuid);
        dest.writeValue(this.date);
        dest.writeValue(this.nlink);
        dest.writeValue(this.pageUID);
        dest.writeValue(this.cat2id);
        dest.writeValue(this.clicks);
        dest.writeValue(this.isshowdate);
        dest.writeValue(this.ispromo);
        dest.writeValue(this.img2);
    }

}
