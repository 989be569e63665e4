/*
 * Holds one shop record that Gson reads from JSON. Each field is filled from the key named in its
 * @SerializedName, and the getters are the only way to read it back. The same sixteen strings can
 * be flattened into a Parcel and rebuilt through CREATOR. That round trip works only while the
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them. The class
 * also implements Serializable, which gives a second way to carry it.
 */
package gr.valrorio.lasramblas.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one shop from Get_Start's "Shops"; Parcelable lets it travel to ShopActivity in a Bundle.
 */
public class Shop implements Serializable, Parcelable
{

    /**
     * Any of these strings stays null when the JSON lacks its key, and both Gson and the Parcel
     * code carry that null through unchanged.
     */
    @SerializedName("title_el")
    @Expose
    private String titleEl;
    @SerializedName("address_el")
    @Expose
    private String addressEl;
    @SerializedName("tel1")
    @Expose
    private String tel1;
    @SerializedName("catalog")
    @Expose
    private String catalog;
    /**
     * img1 to img10 are ten separate fields rather than a list, so code that shows them must read
     * each getter on its own and skip the nulls.
     */
    @SerializedName("img1")
    @Expose
    private String img1;
    @SerializedName("img2")
    @Expose
    private String img2;
    @SerializedName("img3")
    @Expose
    private String img3;
    @SerializedName("img4")
    @Expose
    private String img4;
    @SerializedName("img5")
    @Expose
    private String img5;
    @SerializedName("img6")
    @Expose
    private String img6;
    @SerializedName("img7")
    @Expose
    private String img7;
    @SerializedName("img8")
    @Expose
    private String img8;
    @SerializedName("img9")
    @Expose
    private String img9;
    @SerializedName("img10")
    @Expose
    private String img10;
    /**
     * The coordinates stay as the strings Gson read, so whoever draws a map must parse them and
     * handle null or malformed text.
     */
    @SerializedName("map_lat")
    @Expose
    private String mapLat;
    @SerializedName("map_long")
    @Expose
    private String mapLong;

    /**
     * Android looks up this public static field by name when it unparcels a Shop. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an array.
     */
    public static final Creator<Shop> CREATOR = new Creator<Shop>()
    {
        @Override
        public Shop createFromParcel(Parcel in)
        {
            return new Shop(in);
        }

        @Override
        public Shop[] newArray(int size)
        {
            return new Shop[size];
        }
    };

    /**
     * Gson can use this no-argument constructor, and the fields stay null until Gson sets them by
     * reflection.
     */
    public Shop() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected Shop(Parcel in) {
        // readValue returns null for a value written as null, and the cast checks only the type.
        // Reading out of step with writeToParcel would silently put, for example, the address into
        // titleEl.
        this.titleEl = ((String) in.readValue((String.class.getClassLoader())));
        this.addressEl = ((String) in.readValue((String.class.getClassLoader())));
        this.tel1 = ((String) in.readValue((String.class.getClassLoader())));
        this.catalog = ((String) in.readValue((String.class.getClassLoader())));
        this.img1 = ((String) in.readValue((String.class.getClassLoader())));
        this.img2 = ((String) in.readValue((String.class.getClassLoader())));
        this.img3 = ((String) in.readValue((String.class.getClassLoader())));
        this.img4 = ((String) in.readValue((String.class.getClassLoader())));
        this.img5 = ((String) in.readValue((String.class.getClassLoader())));
        this.img6 = ((String) in.readValue((String.class.getClassLoader())));
        this.img7 = ((String) in.readValue((String.class.getClassLoader())));
        this.img8 = ((String) in.readValue((String.class.getClassLoader())));
        this.img9 = ((String) in.readValue((String.class.getClassLoader())));
        this.img10 = ((String) in.readValue((String.class.getClassLoader())));
        this.mapLat = ((String) in.readValue((String.class.getClassLoader())));
        this.mapLong = ((String) in.readValue((String.class.getClassLoader())));
    }

    public String getTitleEl() {
        return titleEl;
    }

    public String getAddressEl() {
        return addressEl;
    }

    public String getTel1() {
        return tel1;
    }

    public String getCatalog() {
        return catalog;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getImg4() {
        return img4;
    }

    public String getImg5() {
        return img5;
    }

    public String getImg6() {
        return img6;
    }

    public String getImg7() {
        return img7;
    }

    public String getImg8() {
        return img8;
    }

    public String getImg9() {
        return img9;
    }

    public String getImg10() {
        return img10;
    }

    public String getMapLat() {
        return mapLat;
    }

    public String getMapLong() {
        return mapLong;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null survives the trip. A new field must be
        // added here and in the Parcel constructor at the same position.
        dest.writeValue(titleEl);
        dest.writeValue(addressEl);
        dest.writeValue(tel1);
        dest.writeValue(catalog);
        dest.writeValue(img1);
        dest.writeValue(img2);
        dest.writeValue(img3);
        dest.writeValue(img4);
        dest.writeValue(img5);
        dest.writeValue(img6);
        dest.writeValue(img7);
        dest.writeValue(img8);
        dest.writeValue(img9);
        dest.writeValue(img10);
        dest.writeValue(mapLat);
        dest.writeValue(mapLong);
    }
}
