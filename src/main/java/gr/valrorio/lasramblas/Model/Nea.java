/*
 * Holds one record of JSON data with paired _el and _en title and text keys, mapped by Gson and
 * carried between Android components through a Parcel or Java serialization. Gson fills the
 * eighteen fields from the keys in @SerializedName. Callers can also fill them through the
 * all-fields constructor or the setters, and none of these check or copy values. writeToParcel and
 * the Parcel constructor move the fields in one shared order, with CREATOR linking them. equals
 * and hashCode use every field.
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
 * Every field is a String or an Integer, so Parcel.writeValue can marshal any instance, including
 * one with null fields.
 */
public class Nea implements Serializable, Parcelable
{

    @Expose
    @SerializedName("artid")
    private Integer artid;

    @Expose
    @SerializedName("title_el")
    private String titleEl;

    @Expose
    @SerializedName("text_el")
    private String textEl;

    @Expose
    @SerializedName("title_en")
    private String titleEn;

    @Expose
    @SerializedName("text_en")
    private String textEn;

    @Expose
    @SerializedName("img")
    private String img;

    /**
     * datein and date are both kept as unparsed strings; nothing in this class relates one to the
     * other or checks their format.
     */
    @Expose
    @SerializedName("datein")
    private String datein;

    @Expose
    @SerializedName("url")
    private String url;

    /**
     * Integer fields such as isvisible, isshowdate and ispromo stay null when the JSON omits them;
     * the class gives their values no meaning.
     */
    @Expose
    @SerializedName("isvisible")
    private Integer isvisible;

    @Expose
    @SerializedName("smenuid")
    private Integer smenuid;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("nlink")
    private String nlink;

    @Expose
    @SerializedName("PageUID")
    private String pageUID;

    @Expose
    @SerializedName("cat2id")
    private Integer cat2id;

    @Expose
    @SerializedName("Clicks")
    private Integer clicks;

    @Expose
    @SerializedName("isshowdate")
    private Integer isshowdate;

    @Expose
    @SerializedName("ispromo")
    private Integer ispromo;

    @Expose
    @SerializedName("img2")
    private String img2;

    /**
     * Pins the Java serialization version so stored copies stay readable while the constant is
     * kept; being static, it is in neither the JSON nor the Parcel.
     */
    private final static long serialVersionUID = 6497418565819209820L;

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; readValue carries no
     * names, so an order change in one method alone shifts every later field or fails a cast.
     */
    protected Nea(Parcel in) {
        // A null written for artid reads back as null, so every boxed field round-trips nulls as
        // well as values.
        this.artid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.titleEl = ((String) in.readValue((String.class.getClassLoader())));
        this.textEl = ((String) in.readValue((String.class.getClassLoader())));
        this.titleEn = ((String) in.readValue((String.class.getClassLoader())));
        this.textEn = ((String) in.readValue((String.class.getClassLoader())));
        this.img = ((String) in.readValue((String.class.getClassLoader())));
        this.datein = ((String) in.readValue((String.class.getClassLoader())));
        this.url = ((String) in.readValue((String.class.getClassLoader())));
        this.isvisible = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.smenuid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.date = ((String) in.readValue((String.class.getClassLoader())));
        this.nlink = ((String) in.readValue((String.class.getClassLoader())));
        this.pageUID = ((String) in.readValue((String.class.getClassLoader())));
        this.cat2id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.clicks = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isshowdate = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.ispromo = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.img2 = ((String) in.readValue((String.class.getClassLoader())));
    }

    /**
     * Leaves all fields null; when Gson builds an instance through this constructor, keys absent
     * from the JSON stay null.
     */
    public Nea() {
    }

    /**
     * @param cat2id
     * @param date
     * @param ispromo
     * @param img2
     * @param smenuid
     * @param artid
     * @param nlink
     * @param isshowdate
     * @param textEn
     * @param datein
     * @param pageUID
     * @param url
     * @param textEl
     * @param isvisible
     * @param titleEn
     * @param titleEl
     * @param clicks
     * @param img
     */
    public Nea(Integer artid, String titleEl, String textEl, String titleEn, String textEn, String img, String datein, String url, Integer isvisible, Integer smenuid, String date, String nlink, String pageUID, Integer cat2id, Integer clicks, Integer isshowdate, Integer ispromo, String img2) {
        // Parameters follow the field declaration order. Several neighbouring ones share a type,
        // such as titleEl, textEl, titleEn and textEn, so a caller who swaps two still compiles
        // but stores them in the wrong fields.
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
     * @return The artid
     */
    public Integer getArtid() {
        // Getters return the stored value as is, possibly null, with no copying.
        return artid;
    }

    /**
     * @param artid The artid
     */
    public void setArtid(Integer artid) {
        // Setters store any value including null; the change shows in the next equals, hashCode
        // and writeToParcel calls.
        this.artid = artid;
    }

    /**
     * @return The titleEl
     */
    public String getTitleEl() {
        return titleEl;
    }

    /**
     * @param titleEl The title_el
     */
    public void setTitleEl(String titleEl) {
        this.titleEl = titleEl;
    }

    /**
     * @return The textEl
     */
    public String getTextEl() {
        return textEl;
    }

    /**
     * @param textEl The text_el
     */
    public void setTextEl(String textEl) {
        this.textEl = textEl;
    }

    /**
     * @return The titleEn
     */
    public String getTitleEn() {
        return titleEn;
    }

    /**
     * @param titleEn The title_en
     */
    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    /**
     * @return The textEn
     */
    public String getTextEn() {
        return textEn;
    }

    /**
     * @param textEn The text_en
     */
    public void setTextEn(String textEn) {
        this.textEn = textEn;
    }

    /**
     * @return The img
     */
    public String getImg() {
        return img;
    }

    /**
     * @param img The img
     */
    public void setImg(String img) {
        this.img = img;
    }

    /**
     * @return The datein
     */
    public String getDatein() {
        return datein;
    }

    /**
     * @param datein The datein
     */
    public void setDatein(String datein) {
        this.datein = datein;
    }

    /**
     * @return The url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * @return The isvisible
     */
    public Integer getIsvisible() {
        return isvisible;
    }

    /**
     * @param isvisible The isvisible
     */
    public void setIsvisible(Integer isvisible) {
        this.isvisible = isvisible;
    }

    /**
     * @return The smenuid
     */
    public Integer getSmenuid() {
        return smenuid;
    }

    /**
     * @param smenuid The smenuid
     */
    public void setSmenuid(Integer smenuid) {
        this.smenuid = smenuid;
    }

    /**
     * @return The date
     */
    public String getDate() {
        return date;
    }

    /**
     * @param date The date
     */
    public void setDate(String date) {
        this.date = date;
    }

    /**
     * @return The nlink
     */
    public String getNlink() {
        return nlink;
    }

    /**
     * @param nlink The nlink
     */
    public void setNlink(String nlink) {
        this.nlink = nlink;
    }

    /**
     * @return The pageUID
     */
    public String getPageUID() {
        return pageUID;
    }

    /**
     * @param pageUID The PageUID
     */
    public void setPageUID(String pageUID) {
        this.pageUID = pageUID;
    }

    /**
     * @return The cat2id
     */
    public Integer getCat2id() {
        return cat2id;
    }

    /**
     * @param cat2id The cat2id
     */
    public void setCat2id(Integer cat2id) {
        this.cat2id = cat2id;
    }

    /**
     * @return The clicks
     */
    public Integer getClicks() {
        // Unboxing a null result, as in getClicks() + 1, throws NullPointerException; nothing here
        // updates the count.
        return clicks;
    }

    /**
     * @param clicks The Clicks
     */
    public void setClicks(Integer clicks) {
        this.clicks = clicks;
    }

    /**
     * @return The isshowdate
     */
    public Integer getIsshowdate() {
        return isshowdate;
    }

    /**
     * @param isshowdate The isshowdate
     */
    public void setIsshowdate(Integer isshowdate) {
        this.isshowdate = isshowdate;
    }

    /**
     * @return The ispromo
     */
    public Integer getIspromo() {
        return ispromo;
    }

    /**
     * @param ispromo The ispromo
     */
    public void setIspromo(Integer ispromo) {
        this.ispromo = ispromo;
    }

    /**
     * @return The img2
     */
    public String getImg2() {
        return img2;
    }

    /**
     * @param img2 The img2
     */
    public void setImg2(String img2) {
        this.img2 = img2;
    }


    @Override
    public String toString() {
        // Prints all eighteen fields under their Java names in ToStringBuilder's default style,
        // with null fields shown as <null>.
        return new ToStringBuilder(this).append("artid", artid).append("titleEl", titleEl).append("textEl", textEl).append("titleEn", titleEn).append("textEn", textEn).append("img", img).append("datein", datein).append("url", url).append("isvisible", isvisible).append("smenuid", smenuid).append("date", date).append("nlink", nlink).append("pageUID", pageUID).append("cat2id", cat2id).append("clicks", clicks).append("isshowdate", isshowdate).append("ispromo", ispromo).append("img2", img2).toString();
    }

    @Override
    public int hashCode() {
        // Combines all eighteen fields, so modifying an instance while it is a HashMap key or in a
        // HashSet makes it unfindable there. The append order only changes the number; the field
        // set must match equals.
        return new HashCodeBuilder().append(img2).append(pageUID).append(titleEn).append(artid).append(img).append(isshowdate).append(cat2id).append(nlink).append(date).append(textEn).append(isvisible).append(url).append(textEl).append(ispromo).append(clicks).append(titleEl).append(datein).append(smenuid).toHashCode();    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal without comparing fields.
        if (other == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false; a subclass instance passes.
        if ((other instanceof Nea) == false) {
            return false;
        }
        Nea rhs = ((Nea) other);
        // EqualsBuilder treats two nulls as equal and otherwise calls equals, so strings compare
        // case-sensitively: a titleEn of Title and one of title make the objects unequal.
        return new EqualsBuilder().append(img2, rhs.img2).append(pageUID, rhs.pageUID).append(titleEn, rhs.titleEn).append(artid, rhs.artid).append(img, rhs.img).append(isshowdate, rhs.isshowdate).append(cat2id, rhs.cat2id).append(nlink, rhs.nlink).append(date, rhs.date).append(textEn, rhs.textEn).append(isvisible, rhs.isvisible).append(url, rhs.url).append(textEl, rhs.textEl).append(ispromo, rhs.ispromo).append(clicks, rhs.clicks).append(titleEl, rhs.titleEl).append(datein, rhs.datein).append(smenuid, rhs.smenuid).isEquals();
    }

    @Override
    public int describeContents() {
        // Zero states that the Parcel contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the eighteen fields in the order the Parcel constructor reads them; writeValue
        // records each type, nulls included, and flags is not used.
        dest.writeValue(artid);
        dest.writeValue(titleEl);
        dest.writeValue(textEl);
        dest.writeValue(titleEn);
        dest.writeValue(textEn);
        dest.writeValue(img);
        dest.writeValue(datein);
        dest.writeValue(url);
        dest.writeValue(isvisible);
        dest.writeValue(smenuid);
        dest.writeValue(date);
        dest.writeValue(nlink);
        dest.writeValue(pageUID);
        dest.writeValue(cat2id);
        dest.writeValue(clicks);
        dest.writeValue(isshowdate);
        dest.writeValue(ispromo);
        dest.writeValue(img2);
    }

    /**
     * Android finds this field by reflection under the exact name CREATOR, so it must stay public,
     * static and so named.
     */
    public final static Parcelable.Creator<Nea> CREATOR = new Creator<Nea>() {


        public Nea createFromParcel(Parcel in) {
            // Delegates to the protected constructor, which reads the fields in write order.
            return new Nea(in);
        }

        public Nea[] newArray(int size) {
            // Returns an array of the requested size whose slots all start null.
            return (new Nea[size]);
        }

    }
            ;

}
