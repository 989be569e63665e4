/*
 * Holds one offer record parsed by Gson from JSON, and lets it travel between Android components
 * as a Parcelable or through Java serialization. Gson fills the private fields by their serialized
 * names, and the getters and setters expose those fields with no checks. writeToParcel and the
 * Parcel constructor move every field through a Parcel in one fixed order that both sides must
 * share. Equality, hashing and toString are built from all forty fields with Apache Commons Lang
 * builders, so a new field has to be added in those three places and in both parcel methods.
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

public class Offer implements Serializable, Parcelable
{

    /**
     * Gson matches the JSON key given in SerializedName with case included, so a payload key
     * "Offerid" fills this field while "offerId" would leave it null. Expose only matters when the
     * Gson instance is built to exclude fields that lack it.
     */
    @SerializedName("Offerid")
    @Expose
    private Integer offerid;
    @SerializedName("name_el")
    @Expose
    private String nameEl;
    @SerializedName("descr_el")
    @Expose
    private String descrEl;
    @SerializedName("txt_el")
    @Expose
    private String txtEl;
    /**
     * Fields typed Object take whatever JSON value arrives. With Gson's default adapter that is a
     * String, a Double for any number, a Boolean, a map, a list or null, so a JSON 5 is read back
     * as 5.0. Code reading these fields must check the runtime type before casting.
     */
    @SerializedName("name_en")
    @Expose
    private Object nameEn;
    @SerializedName("descr_en")
    @Expose
    private Object descrEn;
    @SerializedName("txt_en")
    @Expose
    private Object txtEn;
    @SerializedName("catid")
    @Expose
    private Object catid;
    @SerializedName("cat2id")
    @Expose
    private Object cat2id;
    @SerializedName("cat3id")
    @Expose
    private Object cat3id;
    @SerializedName("code")
    @Expose
    private Object code;
    @SerializedName("price")
    @Expose
    private Object price;
    @SerializedName("quantity")
    @Expose
    private Object quantity;
    @SerializedName("priceDiscount")
    @Expose
    private Object priceDiscount;
    @SerializedName("discountPercent")
    @Expose
    private Object discountPercent;
    @SerializedName("discount")
    @Expose
    private Object discount;
    /**
     * The sale start and end arrive as plain strings, and nothing in this class parses or
     * validates them. The _Txt variants below are kept as separate strings alongside them.
     */
    @SerializedName("saleStarts")
    @Expose
    private String saleStarts;
    @SerializedName("saleEnds")
    @Expose
    private String saleEnds;
    @SerializedName("saleStarts_Txt")
    @Expose
    private String saleStartsTxt;
    @SerializedName("saleEnds_Txt")
    @Expose
    private String saleEndsTxt;
    @SerializedName("ismain")
    @Expose
    private Object ismain;
    /**
     * This is one of three Integer fields, with offerid and rank. A JSON value here that is not an
     * integer, such as 1.5, makes the Gson parse fail instead of being stored as it would be in
     * the Object flags around it.
     */
    @SerializedName("isvisible")
    @Expose
    private Integer isvisible;
    @SerializedName("isavailable")
    @Expose
    private Object isavailable;
    @SerializedName("isactive")
    @Expose
    private Object isactive;
    @SerializedName("datein")
    @Expose
    private String datein;
    @SerializedName("img1")
    @Expose
    private String img1;
    @SerializedName("img2")
    @Expose
    private Object img2;
    @SerializedName("img3")
    @Expose
    private Object img3;
    @SerializedName("img4")
    @Expose
    private Object img4;
    @SerializedName("img5")
    @Expose
    private Object img5;
    @SerializedName("minQty")
    @Expose
    private Object minQty;
    @SerializedName("maxQty")
    @Expose
    private Object maxQty;
    @SerializedName("offerLink")
    @Expose
    private String offerLink;
    @SerializedName("dateupdate")
    @Expose
    private Object dateupdate;
    @SerializedName("PageUID")
    @Expose
    private String pageUID;
    @SerializedName("Rank")
    @Expose
    private Integer rank;
    @SerializedName("UID")
    @Expose
    private Object uID;
    @SerializedName("pid")
    @Expose
    private Object pid;
    @SerializedName("ishome")
    @Expose
    private Object ishome;
    @SerializedName("isban")
    @Expose
    private Object isban;
    /**
     * Java serialization compares this value with the one recorded in a stream, so changing it
     * makes previously serialized Offers unreadable. Serialization also succeeds only while every
     * Object-typed field holds a serializable value, such as a String, a Number or null.
     */
    private final static long serialVersionUID = 7588474278449169559L;

    /**
     * Android finds this factory through the public static field named CREATOR when it unparcels
     * an Offer, so the field's name and modifiers must stay as they are.
     */
    public final static Parcelable.Creator<Offer> CREATOR = new Creator<Offer>() {


        @SuppressWarnings({
            "unchecked"
        })
        public Offer createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which must read the fields in the order
            // writeToParcel wrote them.
            return new Offer(in);
        }

        public Offer[] newArray(int size) {
            // Returns an array of the requested length filled with nulls; Android fills the slots
            // itself when it unparcels arrays.
            return (new Offer[size]);
        }

    }
    ;

    /**
     * Reads the forty values in exactly the order writeToParcel writes them. readValue consumes a
     * type tag plus a payload for each value, so inserting, removing or swapping a line on only
     * one side shifts every later field. That typically ends in a ClassCastException or in values
     * landing in the wrong fields.
     */
    protected Offer(Parcel in) {
        // The cast to Integer succeeds for a stored Integer or for null. writeValue records null
        // with its own tag, so fields that were absent from the JSON round-trip as null.
        this.offerid = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.nameEl = ((String) in.readValue((String.class.getClassLoader())));
        this.descrEl = ((String) in.readValue((String.class.getClassLoader())));
        this.txtEl = ((String) in.readValue((String.class.getClassLoader())));
        // Casting to Object can never fail here. Whatever value readValue rebuilds for the stored
        // tag, whether a string, a number, a map or a list, is kept as is.
        this.nameEn = ((Object) in.readValue((Object.class.getClassLoader())));
        this.descrEn = ((Object) in.readValue((Object.class.getClassLoader())));
        this.txtEn = ((Object) in.readValue((Object.class.getClassLoader())));
        this.catid = ((Object) in.readValue((Object.class.getClassLoader())));
        this.cat2id = ((Object) in.readValue((Object.class.getClassLoader())));
        this.cat3id = ((Object) in.readValue((Object.class.getClassLoader())));
        this.code = ((Object) in.readValue((Object.class.getClassLoader())));
        this.price = ((Object) in.readValue((Object.class.getClassLoader())));
        this.quantity = ((Object) in.readValue((Object.class.getClassLoader())));
        this.priceDiscount = ((Object) in.readValue((Object.class.getClassLoader())));
        this.discountPercent = ((Object) in.readValue((Object.class.getClassLoader())));
        this.discount = ((Object) in.readValue((Object.class.getClassLoader())));
        this.saleStarts = ((String) in.readValue((String.class.getClassLoader())));
        this.saleEnds = ((String) in.readValue((String.class.getClassLoader())));
        this.saleStartsTxt = ((String) in.readValue((String.class.getClassLoader())));
        this.saleEndsTxt = ((String) in.readValue((String.class.getClassLoader())));
        this.ismain = ((Object) in.readValue((Object.class.getClassLoader())));
        this.isvisible = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.isavailable = ((Object) in.readValue((Object.class.getClassLoader())));
        this.isactive = ((Object) in.readValue((Object.class.getClassLoader())));
        this.datein = ((String) in.readValue((String.class.getClassLoader())));
        this.img1 = ((String) in.readValue((String.class.getClassLoader())));
        this.img2 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img3 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img4 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.img5 = ((Object) in.readValue((Object.class.getClassLoader())));
        this.minQty = ((Object) in.readValue((Object.class.getClassLoader())));
        this.maxQty = ((Object) in.readValue((Object.class.getClassLoader())));
        this.offerLink = ((String) in.readValue((String.class.getClassLoader())));
        this.dateupdate = ((Object) in.readValue((Object.class.getClassLoader())));
        this.pageUID = ((String) in.readValue((String.class.getClassLoader())));
        this.rank = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.uID = ((Object) in.readValue((Object.class.getClassLoader())));
        this.pid = ((Object) in.readValue((Object.class.getClassLoader())));
        this.ishome = ((Object) in.readValue((Object.class.getClassLoader())));
        this.isban = ((Object) in.readValue((Object.class.getClassLoader())));
    }

    /**
     * No args constructor for use in serialization
     * 
     */
    public Offer() {
    }

    /**
     * Every accessor in this class passes its field through unchanged, with no null or range
     * checks, and no setter touches any other field.
     */
    public Integer getOfferid() {
        return offerid;
    }

    public void setOfferid(Integer offerid) {
        this.offerid = offerid;
    }

    public String getNameEl() {
        return nameEl;
    }

    public void setNameEl(String nameEl) {
        this.nameEl = nameEl;
    }

    public String getDescrEl() {
        return descrEl;
    }

    public void setDescrEl(String descrEl) {
        this.descrEl = descrEl;
    }

    public String getTxtEl() {
        return txtEl;
    }

    public void setTxtEl(String txtEl) {
        this.txtEl = txtEl;
    }

    public Object getNameEn() {
        return nameEn;
    }

    public void setNameEn(Object nameEn) {
        this.nameEn = nameEn;
    }

    public Object getDescrEn() {
        return descrEn;
    }

    public void setDescrEn(Object descrEn) {
        this.descrEn = descrEn;
    }

    public Object getTxtEn() {
        return txtEn;
    }

    public void setTxtEn(Object txtEn) {
        this.txtEn = txtEn;
    }

    public Object getCatid() {
        return catid;
    }

    public void setCatid(Object catid) {
        this.catid = catid;
    }

    public Object getCat2id() {
        return cat2id;
    }

    public void setCat2id(Object cat2id) {
        this.cat2id = cat2id;
    }

    public Object getCat3id() {
        return cat3id;
    }

    public void setCat3id(Object cat3id) {
        this.cat3id = cat3id;
    }

    public Object getCode() {
        return code;
    }

    public void setCode(Object code) {
        this.code = code;
    }

    public Object getPrice() {
        return price;
    }

    public void setPrice(Object price) {
        this.price = price;
    }

    public Object getQuantity() {
        return quantity;
    }

    public void setQuantity(Object quantity) {
        this.quantity = quantity;
    }

    public Object getPriceDiscount() {
        return priceDiscount;
    }

    public void setPriceDiscount(Object priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public Object getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(Object discountPercent) {
        this.discountPercent = discountPercent;
    }

    public Object getDiscount() {
        return discount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public String getSaleStarts() {
        return saleStarts;
    }

    public void setSaleStarts(String saleStarts) {
        this.saleStarts = saleStarts;
    }

    public String getSaleEnds() {
        return saleEnds;
    }

    public void setSaleEnds(String saleEnds) {
        this.saleEnds = saleEnds;
    }

    public String getSaleStartsTxt() {
        return saleStartsTxt;
    }

    public void setSaleStartsTxt(String saleStartsTxt) {
        this.saleStartsTxt = saleStartsTxt;
    }

    public String getSaleEndsTxt() {
        return saleEndsTxt;
    }

    public void setSaleEndsTxt(String saleEndsTxt) {
        this.saleEndsTxt = saleEndsTxt;
    }

    public Object getIsmain() {
        return ismain;
    }

    public void setIsmain(Object ismain) {
        this.ismain = ismain;
    }

    public Integer getIsvisible() {
        return isvisible;
    }

    public void setIsvisible(Integer isvisible) {
        this.isvisible = isvisible;
    }

    public Object getIsavailable() {
        return isavailable;
    }

    public void setIsavailable(Object isavailable) {
        this.isavailable = isavailable;
    }

    public Object getIsactive() {
        return isactive;
    }

    public void setIsactive(Object isactive) {
        this.isactive = isactive;
    }

    public String getDatein() {
        return datein;
    }

    public void setDatein(String datein) {
        this.datein = datein;
    }

    public String getImg1() {
        return img1;
    }

    public void setImg1(String img1) {
        this.img1 = img1;
    }

    public Object getImg2() {
        return img2;
    }

    public void setImg2(Object img2) {
        this.img2 = img2;
    }

    public Object getImg3() {
        return img3;
    }

    public void setImg3(Object img3) {
        this.img3 = img3;
    }

    public Object getImg4() {
        return img4;
    }

    public void setImg4(Object img4) {
        this.img4 = img4;
    }

    public Object getImg5() {
        return img5;
    }

    public void setImg5(Object img5) {
        this.img5 = img5;
    }

    public Object getMinQty() {
        return minQty;
    }

    public void setMinQty(Object minQty) {
        this.minQty = minQty;
    }

    public Object getMaxQty() {
        return maxQty;
    }

    public void setMaxQty(Object maxQty) {
        this.maxQty = maxQty;
    }

    public String getOfferLink() {
        return offerLink;
    }

    public void setOfferLink(String offerLink) {
        this.offerLink = offerLink;
    }

    public Object getDateupdate() {
        return dateupdate;
    }

    public void setDateupdate(Object dateupdate) {
        this.dateupdate = dateupdate;
    }

    public String getPageUID() {
        return pageUID;
    }

    public void setPageUID(String pageUID) {
        this.pageUID = pageUID;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Object getUID() {
        return uID;
    }

    public void setUID(Object uID) {
        this.uID = uID;
    }

    public Object getPid() {
        return pid;
    }

    public void setPid(Object pid) {
        this.pid = pid;
    }

    public Object getIshome() {
        return ishome;
    }

    public void setIshome(Object ishome) {
        this.ishome = ishome;
    }

    public Object getIsban() {
        return isban;
    }

    public void setIsban(Object isban) {
        this.isban = isban;
    }

    @Override
    public String toString() {
        // Produces ToStringBuilder's default style: the class name and identity hash, followed by
        // field=value pairs in brackets, with <null> for unset fields. Object fields print through
        // their own toString.
        return new ToStringBuilder(this).append("offerid", offerid).append("nameEl", nameEl).append("descrEl", descrEl).append("txtEl", txtEl).append("nameEn", nameEn).append("descrEn", descrEn).append("txtEn", txtEn).append("catid", catid).append("cat2id", cat2id).append("cat3id", cat3id).append("code", code).append("price", price).append("quantity", quantity).append("priceDiscount", priceDiscount).append("discountPercent", discountPercent).append("discount", discount).append("saleStarts", saleStarts).append("saleEnds", saleEnds).append("saleStartsTxt", saleStartsTxt).append("saleEndsTxt", saleEndsTxt).append("ismain", ismain).append("isvisible", isvisible).append("isavailable", isavailable).append("isactive", isactive).append("datein", datein).append("img1", img1).append("img2", img2).append("img3", img3).append("img4", img4).append("img5", img5).append("minQty", minQty).append("maxQty", maxQty).append("offerLink", offerLink).append("dateupdate", dateupdate).append("pageUID", pageUID).append("rank", rank).append("uID", uID).append("pid", pid).append("ishome", ishome).append("isban", isban).toString();
    }

    @Override
    public int hashCode() {
        // Combines the same forty fields that equals compares, so equal Offers always hash alike.
        // Because setters change these fields, an Offer mutated while it sits in a HashSet or
        // serves as a HashMap key will no longer be found there.
        return new HashCodeBuilder().append(pageUID).append(maxQty).append(uID).append(isban).append(isvisible).append(rank).append(txtEl).append(isactive).append(ismain).append(offerid).append(saleEndsTxt).append(datein).append(quantity).append(txtEn).append(catid).append(saleStartsTxt).append(img2).append(nameEl).append(img1).append(nameEn).append(dateupdate).append(minQty).append(pid).append(cat2id).append(isavailable).append(code).append(discount).append(saleStarts).append(cat3id).append(price).append(descrEn).append(offerLink).append(descrEl).append(ishome).append(discountPercent).append(img5).append(saleEnds).append(img3).append(priceDiscount).append(img4).toHashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut that skips the field-by-field comparison.
        if (other == this) {
            return true;
        }
        // A null argument fails instanceof and returns false here, while an instance of a subclass
        // passes.
        if ((other instanceof Offer) == false) {
            return false;
        }
        Offer rhs = ((Offer) other);
        // Two Offers are equal only when every field matches by equals, with two nulls counting as
        // a match. For example, an Offer with offerid 7 and price 10.0 differs from one with
        // offerid 7 and price 12.0. The field order mirrors hashCode.
        return new EqualsBuilder().append(pageUID, rhs.pageUID).append(maxQty, rhs.maxQty).append(uID, rhs.uID).append(isban, rhs.isban).append(isvisible, rhs.isvisible).append(rank, rhs.rank).append(txtEl, rhs.txtEl).append(isactive, rhs.isactive).append(ismain, rhs.ismain).append(offerid, rhs.offerid).append(saleEndsTxt, rhs.saleEndsTxt).append(datein, rhs.datein).append(quantity, rhs.quantity).append(txtEn, rhs.txtEn).append(catid, rhs.catid).append(saleStartsTxt, rhs.saleStartsTxt).append(img2, rhs.img2).append(nameEl, rhs.nameEl).append(img1, rhs.img1).append(nameEn, rhs.nameEn).append(dateupdate, rhs.dateupdate).append(minQty, rhs.minQty).append(pid, rhs.pid).append(cat2id, rhs.cat2id).append(isavailable, rhs.isavailable).append(code, rhs.code).append(discount, rhs.discount).append(saleStarts, rhs.saleStarts).append(cat3id, rhs.cat3id).append(price, rhs.price).append(descrEn, rhs.descrEn).append(offerLink, rhs.offerLink).append(descrEl, rhs.descrEl).append(ishome, rhs.ishome).append(discountPercent, rhs.discountPercent).append(img5, rhs.img5).append(saleEnds, rhs.saleEnds).append(img3, rhs.img3).append(priceDiscount, rhs.priceDiscount).append(img4, rhs.img4).isEquals();
    }


    /**
     * Zero means no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return  0;
    }

    /**
     * Writes each field with writeValue, which prefixes a type tag so that nulls and mixed Object
     * types can be read back; flags is not used. The order here is the contract that the Parcel
     * constructor reads against.
     */
    public void writeToParcel(Parcel dest, int flags) {
        // offerid goes first, matching the first read in the Parcel constructor.
        dest.writeValue(offerid);
        dest.writeValue(nameEl);
        dest.writeValue(descrEl);
        dest.writeValue(txtEl);
        dest.writeValue(nameEn);
        dest.writeValue(descrEn);
        dest.writeValue(txtEn);
        dest.writeValue(catid);
        dest.writeValue(cat2id);
        dest.writeValue(cat3id);
        dest.writeValue(code);
        dest.writeValue(price);
        dest.writeValue(quantity);
        dest.writeValue(priceDiscount);
        dest.writeValue(discountPercent);
        dest.writeValue(discount);
        dest.writeValue(saleStarts);
        dest.writeValue(saleEnds);
        dest.writeValue(saleStartsTxt);
        dest.writeValue(saleEndsTxt);
        dest.writeValue(ismain);
        dest.writeValue(isvisible);
        dest.writeValue(isavailable);
        dest.writeValue(isactive);
        dest.writeValue(datein);
        dest.writeValue(img1);
        dest.writeValue(img2);
        dest.writeValue(img3);
        dest.writeValue(img4);
        dest.writeValue(img5);
        dest.writeValue(minQty);
        dest.writeValue(maxQty);
        dest.writeValue(offerLink);
        dest.writeValue(dateupdate);
        dest.writeValue(pageUID);
        dest.writeValue(rank);
        dest.writeValue(uID);
        dest.writeValue(pid);
        dest.writeValue(ishome);
        // This is the last value written, and the Parcel constructor reads isban last as well.
        dest.writeValue(isban);
    }

}
