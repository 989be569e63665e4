/*
 * Represents one menu entry with paired _el and _en text fields, images, scheduling fields and a
 * rank. Gson fills it from JSON, and it passes between Android components as Parcelable or
 * Serializable. Several fields are typed Object, so their runtime class is whatever Gson or Parcel
 * produced for them. toString, hashCode and equals are built with the Commons Lang builders over
 * all twenty-six fields, so two instances with matching values compare equal and hash alike.
 * Parcelling runs writeToParcel and then, through CREATOR, the protected Parcel constructor, and
 * both must walk the fields in the same order.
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
 * Because the class is Serializable, every field, including the Object-typed ones, must hold a
 * Serializable value when written, or writeObject throws NotSerializableException.
 */
public class Brunch implements Serializable, Parcelable {
    /**
     * Fixed stream version for Java serialization. Changing it makes previously serialized
     * instances fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = 5851005921756199738L;

    @Expose
    @SerializedName("MenuID")
    private Integer menuID;
    @Expose
    @SerializedName("title_el")
    private String titleEl;
    @Expose
    @SerializedName("title_en")
    private String titleEn;
    @Expose
    @SerializedName("text_el")
    private String textEl;
    @Expose
    @SerializedName("text_en")
    private String textEn;
    /**
     * Typed Object, so Gson fills it according to the JSON value: a String for text, a Double for
     * any number, a List or Map for arrays and objects, or null. Callers must check the runtime
     * type before casting.
     */
    @Expose
    @SerializedName("ingredients_el")
    private Object ingredientsEl;
    @Expose
    @SerializedName("ingredients_en")
    private Object ingredientsEn;
    /**
     * Held as an Integer rather than a boolean, so it is null when the key is absent. Unboxing a
     * null value into an int throws NullPointerException.
     */
    @Expose
    @SerializedName("IsVisible")
    private Integer isVisible;
    @Expose
    @SerializedName("ShopID")
    private Object shopID;
    @Expose
    @SerializedName("img1")
    private String img1;
    @Expose
    @SerializedName("img2")
    private Object img2;
    @Expose
    @SerializedName("img3")
    private Object img3;
    @Expose
    @SerializedName("img4")
    private Object img4;
    @Expose
    @SerializedName("DateIn")
    private String dateIn;
    @Expose
    @SerializedName("DateUpdate")
    private Object dateUpdate;
    @Expose
    @SerializedName("MenuType")
    private Object menuType;
    @Expose
    @SerializedName("Starts")
    private Object starts;
    @Expose
    @SerializedName("Ends")
    private Object ends;
    @Expose
    @SerializedName("StartEnd_el")
    private String startEndEl;
    @Expose
    @SerializedName("StartEnd_en")
    private Object startEndEn;
    @Expose
    @SerializedName("Days")
    private Object days;
    @Expose
    @SerializedName("Rank")
    private Integer rank;
    @Expose
    @SerializedName("PageUID")
    private Object pageUID;
    @Expose
    @SerializedName("menulink")
    private String menulink;
    @Expose
    @SerializedName("starting")
    private String starting;
    @Expose
    @SerializedName("ending")
    private String ending;

    /**
     * Declared explicitly because the protected Parcel constructor suppresses the default one. It
     * leaves every field null so that Gson or the setters can fill them.
     */
    public Brunch() {}

    /**
     * 
     * @return
     *     The menuID
     */
    public Integer getMenuID() {
        return menuID;
    }

    /**
     * 
     * @param menuID
     *     The MenuID
     */
    public void setMenuID(Integer menuID) {
        this.menuID = menuID;
    }

    /**
     * 
     * @return
     *     The titleEl
     */
    public String getTitleEl() {
        return titleEl;
    }

    /**
     * 
     * @param titleEl
     *     The title_el
     */
    public void setTitleEl(String titleEl) {
        this.titleEl = titleEl;
    }

    /**
     * 
     * @return
     *     The titleEn
     */
    public String getTitleEn() {
        return titleEn;
    }

    /**
     * 
     * @param titleEn
     *     The title_en
     */
    public void setTitleEn(String titleEn) {
        this.titleEn = titleEn;
    }

    /**
     * 
     * @return
     *     The textEl
     */
    public String getTextEl() {
        return textEl;
    }

    /**
     * 
     * @param textEl
     *     The text_el
     */
    public void setTextEl(String textEl) {
        this.textEl = textEl;
    }

    /**
     * 
     * @return
     *     The textEn
     */
    public String getTextEn() {
        return textEn;
    }

    /**
     * 
     * @param textEn
     *     The text_en
     */
    public void setTextEn(String textEn) {
        this.textEn = textEn;
    }

    /**
     * 
     * @return
     *     The ingredientsEl
     */
    public Object getIngredientsEl() {
        return ingredientsEl;
    }

    /**
     * 
     * @param ingredientsEl
     *     The ingredients_el
     */
    public void setIngredientsEl(Object ingredientsEl) {
        this.ingredientsEl = ingredientsEl;
    }

    /**
     * 
     * @return
     *     The ingredientsEn
     */
    public Object getIngredientsEn() {
        return ingredientsEn;
    }

    /**
     * 
     * @param ingredientsEn
     *     The ingredients_en
     */
    public void setIngredientsEn(Object ingredientsEn) {
        this.ingredientsEn = ingredientsEn;
    }

    /**
     * 
     * @return
     *     The isVisible
     */
    public Integer getIsVisible() {
        return isVisible;
    }

    /**
     * 
     * @param isVisible
     *     The IsVisible
     */
    public void setIsVisible(Integer isVisible) {
        this.isVisible = isVisible;
    }

    /**
     * 
     * @return
     *     The shopID
     */
    public Object getShopID() {
        return shopID;
    }

    /**
     * 
     * @param shopID
     *     The ShopID
     */
    public void setShopID(Object shopID) {
        this.shopID = shopID;
    }

    /**
     * 
     * @return
     *     The img1
     */
    public String getImg1() {
        return img1;
    }

    /**
     * 
     * @param img1
     *     The img1
     */
    public void setImg1(String img1) {
        this.img1 = img1;
    }

    /**
     * 
     * @return
     *     The img2
     */
    public Object getImg2() {
        return img2;
    }

    /**
     * 
     * @param img2
     *     The img2
     */
    public void setImg2(Object img2) {
        this.img2 = img2;
    }

    /**
     * 
     * @return
     *     The img3
     */
    public Object getImg3() {
        return img3;
    }

    /**
     * 
     * @param img3
     *     The img3
     */
    public void setImg3(Object img3) {
        this.img3 = img3;
    }

    /**
     * 
     * @return
     *     The img4
     */
    public Object getImg4() {
        return img4;
    }

    /**
     * 
     * @param img4
     *     The img4
     */
    public void setImg4(Object img4) {
        this.img4 = img4;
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
     *     The DateIn
     */
    public void setDateIn(String dateIn) {
        this.dateIn = dateIn;
    }

    /**
     * 
     * @return
     *     The dateUpdate
     */
    public Object getDateUpdate() {
        return dateUpdate;
    }

    /**
     * 
     * @param dateUpdate
     *     The DateUpdate
     */
    public void setDateUpdate(Object dateUpdate) {
        this.dateUpdate = dateUpdate;
    }

    /**
     * 
     * @return
     *     The menuType
     */
    public Object getMenuType() {
        return menuType;
    }

    /**
     * 
     * @param menuType
     *     The MenuType
     */
    public void setMenuType(Object menuType) {
        this.menuType = menuType;
    }

    /**
     * 
     * @return
     *     The starts
     */
    public Object getStarts() {
        return starts;
    }

    /**
     * 
     * @param starts
     *     The Starts
     */
    public void setStarts(Object starts) {
        this.starts = starts;
    }

    /**
     * 
     * @return
     *     The ends
     */
    public Object getEnds() {
        return ends;
    }

    /**
     * 
     * @param ends
     *     The Ends
     */
    public void setEnds(Object ends) {
        this.ends = ends;
    }

    /**
     * 
     * @return
     *     The startEndEl
     */
    public String getStartEndEl() {
        return startEndEl;
    }

    /**
     * 
     * @param startEndEl
     *     The StartEnd_el
     */
    public void setStartEndEl(String startEndEl) {
        this.startEndEl = startEndEl;
    }

    /**
     * 
     * @return
     *     The startEndEn
     */
    public Object getStartEndEn() {
        return startEndEn;
    }

    /**
     * 
     * @param startEndEn
     *     The StartEnd_en
     */
    public void setStartEndEn(Object startEndEn) {
        this.startEndEn = startEndEn;
    }

    /**
     * 
     * @return
     *     The days
     */
    public Object getDays() {
        return days;
    }

    /**
     * 
     * @param days
     *     The Days
     */
    public void setDays(Object days) {
        this.days = days;
    }

    /**
     * 
     * @return
     *     The rank
     */
    public Integer getRank() {
        return rank;
    }

    /**
     * 
     * @param rank
     *     The Rank
     */
    public void setRank(Integer rank) {
        this.rank = rank;
    }

    /**
     * 
     * @return
     *     The pageUID
     */
    public Object getPageUID() {
        return pageUID;
    }

    /**
     * 
     * @param pageUID
     *     The PageUID
     */
    public void setPageUID(Object pageUID) {
        this.pageUID = pageUID;
    }

    /**
     * 
     * @return
     *     The menulink
     */
    public String getMenulink() {
        return menulink;
    }

    /**
     * 
     * @param menulink
     *     The menulink
     */
    public void setMenulink(String menulink) {
        this.menulink = menulink;
    }

    /**
     * 
     * @return
     *     The starting
     */
    public String getStarting() {
        return starting;
    }

    /**
     * 
     * @param starting
     *     The starting
     */
    public void setStarting(String starting) {
        this.starting = starting;
    }

    /**
     * 
     * @return
     *     The ending
     */
    public String getEnding() {
        return ending;
    }

    /**
     * 
     * @param ending
     *     The ending
     */
    public void setEnding(String ending) {
        this.ending = ending;
    }



    /**
     * Uses ToStringBuilder's default style, which prints the class name, an identity hash and each
     * field as name=value in brackets, with <null> for unset values.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("menuID", menuID).append("titleEl", titleEl).append("titleEn", titleEn).append("textEl", textEl).append("textEn", textEn).append("ingredientsEl", ingredientsEl).append("ingredientsEn", ingredientsEn).append("isVisible", isVisible).append("shopID", shopID).append("img1", img1).append("img2", img2).append("img3", img3).append("img4", img4).append("dateIn", dateIn).append("dateUpdate", dateUpdate).append("menuType", menuType).append("starts", starts).append("ends", ends).append("startEndEl", startEndEl).append("startEndEn", startEndEn).append("days", days).append("rank", rank).append("pageUID", pageUID).append("menulink", menulink).append("starting", starting).append("ending", ending).toString();
    }

    /**
     * Builds the hash by starting at 17 and, for each appended field, computing total * 37 plus
     * that field's hashCode (0 for null), with int overflow wrapping. For example, with pageUID
     * null and titleEn "a", the first two steps give 17 * 37 + 0 = 629 and then 629 * 37 + 97 =
     * 23370. The same fields are covered as in equals, so equal objects hash alike; changing the
     * append order changes the hash values but not that rule.
     */
    @Override
    public int hashCode() {
        return new HashCodeBuilder().append(pageUID).append(titleEn).append(textEn).append(textEl).append(menuID).append(rank).append(isVisible).append(starting).append(dateIn).append(img2).append(img1).append(ends).append(dateUpdate).append(startEndEl).append(menulink).append(startEndEn).append(ending).append(starts).append(days).append(shopID).append(titleEl).append(menuType).append(ingredientsEn).append(ingredientsEl).append(img3).append(img4).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Returns early for the same reference, skipping the comparison of twenty-six fields.
        if (other == this) {
            return true;
        }
        // Rejects null and unrelated types, since instanceof is false for null; subclasses still
        // pass this check.
        if ((other instanceof Brunch) == false) {
            return false;
        }
        Brunch rhs = ((Brunch) other);
        // Compares each field with equals, treating two nulls as equal and a null against a value
        // as unequal. For Object fields the result depends on runtime types, so a Double 5.0 and
        // an Integer 5 are not equal.
        return new EqualsBuilder().append(pageUID, rhs.pageUID).append(titleEn, rhs.titleEn).append(textEn, rhs.textEn).append(textEl, rhs.textEl).append(menuID, rhs.menuID).append(rank, rhs.rank).append(isVisible, rhs.isVisible).append(starting, rhs.starting).append(dateIn, rhs.dateIn).append(img2, rhs.img2).append(img1, rhs.img1).append(ends, rhs.ends).append(dateUpdate, rhs.dateUpdate).append(startEndEl, rhs.startEndEl).append(menulink, rhs.menulink).append(startEndEn, rhs.startEndEn).append(ending, rhs.ending).append(starts, rhs.starts).append(days, rhs.days).append(shopID, rhs.shopID).append(titleEl, rhs.titleEl).append(menuType, rhs.menuType).append(ingredientsEn, rhs.ingredientsEn).append(ingredientsEl, rhs.ingredientsEl).append(img3, rhs.img3).append(img4, rhs.img4).isEquals();
    }

    /***
     * Parcelable methods
     */
    public static final Parcelable.Creator<Brunch> CREATOR = new Parcelable.Creator<Brunch>() {


        // Delegates to the protected constructor, which reads the fields in the order
        // writeToParcel wrote them.
        @SuppressWarnings({
            "unchecked"
        })
        public Brunch createFromParcel(Parcel in) {
            return new Brunch(in);
        }

        // Lets Parcel allocate a typed array when it reads several of these objects; every slot
        // starts as null.
        public Brunch[] newArray(int size) {
            return (new Brunch[size]);
        }

    };

    /**
     * 
     * (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, the only content flag Parcelable
        // defines.
        return  0;
    }

    /**
     * 
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeValue records a type tag and then the value, so nulls and the runtime kind of
        // each Object field survive the trip. An Object field holding a value that Parcel cannot
        // write, one that is none of the supported kinds such as String, Integer, Double, List,
        // Map or Serializable, makes writeValue throw RuntimeException.
        dest.writeValue(menuID);
        dest.writeValue(titleEl);
        dest.writeValue(titleEn);
        dest.writeValue(textEl);
        dest.writeValue(textEn);
        dest.writeValue(ingredientsEl);
        dest.writeValue(ingredientsEn);
        dest.writeValue(isVisible);
        dest.writeValue(shopID);
        dest.writeValue(img1);
        dest.writeValue(img2);
        dest.writeValue(img3);
        dest.writeValue(img4);
        dest.writeValue(dateIn);
        dest.writeValue(dateUpdate);
        dest.writeValue(menuType);
        dest.writeValue(starts);
        dest.writeValue(ends);
        dest.writeValue(startEndEl);
        dest.writeValue(startEndEn);
        dest.writeValue(days);
        dest.writeValue(rank);
        dest.writeValue(pageUID);
        dest.writeValue(menulink);
        dest.writeValue(starting);
        dest.writeValue(ending);
    }

    /**
     * Reads the twenty-six values back in the same order writeToParcel wrote them. Each cast
     * matches the declared field type, so a reordered write that puts, for example, titleEl's
     * String into menuID's slot fails with ClassCastException. The Object fields accept any class.
     */
    protected Brunch(Parcel in) {
        this.menuID = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.titleEl = ((String) in.readValue((String.class.getClassLoader())));
        this.titleEn = ((String) in.readValue((String.class.getClassLoader())));
        this.textEl = ((String) in.readValue((String.class.getClassLoader())));
        this.textEn = ((String) in.readValue((String.class.getClassLoader())));
        // Lists and maps come back as ArrayList and HashMap. A Map that Gson produced therefore
        // returns as a different Map class, but it still compares equal to the original under
        // equals when its entries match.
        this.ingredientsEl = ((Object) in.readValue((Object.class.getClassLoader())));
        this.ingredientsEn = ((Object) in.readValue((Object.class.getClassLoader())));
        this.isVisible = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.shopID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img1 = ((String) in.readValue((String.class.getClassLoader())));
        this.img2 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img3 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img4 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.dateIn = ((String) in.readValue((String.class.getClassLoader())));
        this.dateUpdate = ((Object) in.readValue((Object.class.getClassLoader())));
        this.menuType = ((Object) in.readValue((Object.class.getClassLoader())));
        this.starts = ((Object) in.readValue((Object.class.getClassLoader())));
        this.ends = ((Object) in.readValue((Object.class.getClassLoader())));
        this.startEndEl = ((String) in.readValue((String.class.getClassLoader())));
        this.startEndEn = ((Object) in.readValue((Object.class.getClassLoader())));
        this.days = ((Object) in.readValue((Object.class.getClassLoader())));
        this.rank = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.pageUID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.menulink = ((String) in.readValue((String.class.getClassLoader())));
        this.starting = ((String) in.readValue((String.class.getClassLoader())));
        this.ending = ((String) in.readValue((String.class.getClassLoader())));
    }

}
