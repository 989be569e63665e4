/*
 * Holds one beacon-linked advertisement record as plain string fields plus an optional raw image
 * byte array. Gson fills it from JSON through the @SerializedName keys, and it travels between
 * Android components through Parcelable or Java Serializable. Callers read and change it only
 * through the getter and setter pairs, which store and return references without checks or copies.
 * The CREATOR's createFromParcel and writeToParcel move the same twenty-two values in one fixed
 * sequence, so the two lists must be edited together. The class defines no equals or hashCode, so
 * two instances are equal only when they are the same object.
 */
package gr.valrorio.lasramblas.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.sql.Blob;

/**
 * Implements both Serializable and Parcelable. Java serialization writes every field by
 * reflection, including imagedata, while the Parcelable path depends on the hand-written field
 * sequence below.
 */
public class BeaconAds implements Serializable, Parcelable {

    /**
     * Fixed stream version for Java serialization. Keeping it while adding or removing fields lets
     * older serialized instances still load, with missing fields left null; changing it makes
     * those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -6622673522876003444L;

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("adUID")
    @Expose
    private String adUID;
    @SerializedName("pushtext")
    @Expose
    private String pushtext;
    @SerializedName("pushsender")
    @Expose
    private String pushsender;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("customer")
    @Expose
    private String customer;
    @SerializedName("tel")
    @Expose
    private String tel;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("beacon")
    @Expose
    private String beacon;
    @SerializedName("minor")
    @Expose
    private String minor;
    @SerializedName("major")
    @Expose
    private String major;
    @SerializedName("beaconid")
    @Expose
    private String beaconid;
    @SerializedName("revelance")
    @Expose
    private String revelance;
    @SerializedName("notifyon")
    @Expose
    private String notifyon;
    @SerializedName("starts")
    @Expose
    private String starts;
    @SerializedName("ends")
    @Expose
    private String ends;
    @SerializedName("firedate")
    @Expose
    private String firedate;
    @SerializedName("application")
    @Expose
    private String application;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("imageURL")
    @Expose
    private String imageURL;
    @SerializedName("proximityid")
    @Expose
    private String proximityid;
    private byte[] imagedata;

    /**
     *
     * @return
     * The id
     */
    public String getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The adUID
     */
    public String getAdUID() {
        return adUID;
    }

    /**
     *
     * @param adUID
     * The adUID
     */
    public void setAdUID(String adUID) {
        this.adUID = adUID;
    }

    /**
     *
     * @return
     * The pushtext
     */
    public String getPushtext() {
        return pushtext;
    }

    /**
     *
     * @param pushtext
     * The pushtext
     */
    public void setPushtext(String pushtext) {
        this.pushtext = pushtext;
    }

    /**
     *
     * @return
     * The pushsender
     */
    public String getPushsender() {
        return pushsender;
    }

    /**
     *
     * @param pushsender
     * The pushsender
     */
    public void setPushsender(String pushsender) {
        this.pushsender = pushsender;
    }

    /**
     *
     * @return
     * The title
     */
    public String getTitle() {
        return title;
    }

    /**
     *
     * @param title
     * The title
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     *
     * @return
     * The customer
     */
    public String getCustomer() {
        return customer;
    }

    /**
     *
     * @param customer
     * The customer
     */
    public void setCustomer(String customer) {
        this.customer = customer;
    }

    /**
     *
     * @return
     * The tel
     */
    public String getTel() {
        return tel;
    }

    /**
     *
     * @param tel
     * The tel
     */
    public void setTel(String tel) {
        this.tel = tel;
    }

    /**
     *
     * @return
     * The url
     */
    public String getUrl() {
        return url;
    }

    /**
     *
     * @param url
     * The url
     */
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     *
     * @return
     * The beacon
     */
    public String getBeacon() {
        return beacon;
    }

    /**
     *
     * @param beacon
     * The beacon
     */
    public void setBeacon(String beacon) {
        this.beacon = beacon;
    }

    /**
     *
     * @return
     * The minor
     */
    public String getMinor() {
        return minor;
    }

    /**
     *
     * @param minor
     * The minor
     */
    public void setMinor(String minor) {
        this.minor = minor;
    }

    /**
     *
     * @return
     * The major
     */
    public String getMajor() {
        return major;
    }

    /**
     *
     * @param major
     * The major
     */
    public void setMajor(String major) {
        this.major = major;
    }

    /**
     *
     * @return
     * The beaconid
     */
    public String getBeaconid() {
        return beaconid;
    }

    /**
     *
     * @param beaconid
     * The beaconid
     */
    public void setBeaconid(String beaconid) {
        this.beaconid = beaconid;
    }

    /**
     *
     * @return
     * The revelance
     */
    public String getRevelance() {
        return revelance;
    }

    /**
     *
     * @param revelance
     * The revelance
     */
    public void setRevelance(String revelance) {
        this.revelance = revelance;
    }

    /**
     *
     * @return
     * The notifyon
     */
    public String getNotifyon() {
        return notifyon;
    }

    /**
     *
     * @param notifyon
     * The notifyon
     */
    public void setNotifyon(String notifyon) {
        this.notifyon = notifyon;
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
     * The starts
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
     * The ends
     */
    public void setEnds(String ends) {
        this.ends = ends;
    }

    /**
     *
     * @return
     * The firedate
     */
    public String getFiredate() {
        return firedate;
    }

    /**
     *
     * @param firedate
     * The firedate
     */
    public void setFiredate(String firedate) {
        this.firedate = firedate;
    }

    /**
     *
     * @return
     * The application
     */
    public String getApplication() {
        return application;
    }

    /**
     *
     * @param application
     * The application
     */
    public void setApplication(String application) {
        this.application = application;
    }

    /**
     *
     * @return
     * The image
     */
    public String getImage() {
        return image;
    }

    /**
     *
     * @param image
     * The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     *
     * @return
     * The imageURL
     */
    public String getImageURL() {
        return imageURL;
    }

    /**
     *
     * @param imageURL
     * The imageURL
     */
    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /**
     *
     * @return
     * The proximityid
     */
    public String getProximityid() {
        return proximityid;
    }

    /**
     *
     * @param proximityid
     * The proximityid
     */
    public void setProximityid(String proximityid) {
        this.proximityid = proximityid;
    }
    
	/**
	 * Returns the array held in the field itself, not a copy, so writes into the returned array
	 * change this object. Returns null when no image bytes were set.
	 */
	public byte[] getImageData() {
		return imagedata;
	}
	
	/**
	 * Stores the caller's array reference as is. Later changes the caller makes to that array are
	 * seen by this object and by any later writeToParcel.
	 */
	public void setImageData(byte[] imagedata) {
		this.imagedata = imagedata;
	}

    
    /***
     * Parcelable methods
     */
    public static final Creator<BeaconAds> CREATOR = new Creator<BeaconAds>() {


        // createFromParcel rebuilds an instance through the no-argument constructor and assigns
        // fields directly, in the exact sequence writeToParcel used. Each readValue first reads
        // the type tag that writeValue wrote, so a field written as null comes back as null.
        // Inserting, removing or swapping a line here without the matching change in writeToParcel
        // shifts every later value into the wrong field or throws ClassCastException.
        @SuppressWarnings({
            "unchecked"
        })
        public BeaconAds createFromParcel(Parcel in) {
            BeaconAds instance = new BeaconAds();
            instance.id = ((String) in.readValue((String.class.getClassLoader())));
            instance.adUID = ((String) in.readValue((String.class.getClassLoader())));
            instance.pushtext = ((String) in.readValue((String.class.getClassLoader())));
            instance.pushsender = ((String) in.readValue((String.class.getClassLoader())));
            instance.title = ((String) in.readValue((String.class.getClassLoader())));
            instance.customer = ((String) in.readValue((String.class.getClassLoader())));
            instance.tel = ((String) in.readValue((String.class.getClassLoader())));
            instance.url = ((String) in.readValue((String.class.getClassLoader())));
            instance.beacon = ((String) in.readValue((String.class.getClassLoader())));
            instance.minor = ((String) in.readValue((String.class.getClassLoader())));
            instance.major = ((String) in.readValue((String.class.getClassLoader())));
            instance.beaconid = ((String) in.readValue((String.class.getClassLoader())));
            instance.revelance = ((String) in.readValue((String.class.getClassLoader())));
            instance.notifyon = ((String) in.readValue((String.class.getClassLoader())));
            instance.starts = ((String) in.readValue((String.class.getClassLoader())));
            instance.ends = ((String) in.readValue((String.class.getClassLoader())));
            instance.firedate = ((String) in.readValue((String.class.getClassLoader())));
            instance.application = ((String) in.readValue((String.class.getClassLoader())));
            instance.image = ((String) in.readValue((String.class.getClassLoader())));
            instance.imageURL = ((String) in.readValue((String.class.getClassLoader())));
            instance.proximityid = ((String) in.readValue((String.class.getClassLoader())));
            // Reads the last value written, the image bytes, which writeValue stored as a byte
            // array.
            instance.imagedata = (byte[]) in.readValue((Blob.class.getClassLoader()));
            return instance;
        }

        // Lets Parcel allocate a typed array when it reads several of these objects; every slot
        // starts as null.
        public BeaconAds[] newArray(int size) {
            return (new BeaconAds[size]);
        }

    };

    /**
     * 
     * (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only content flag
        // Parcelable defines.
        return  0;
    }

    /**
     * 
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the sequence createFromParcel reads them. writeValue prefixes each
        // value with a type tag, which lets null strings and a null imagedata round-trip.
        dest.writeValue(id);
        dest.writeValue(adUID);
        dest.writeValue(pushtext);
        dest.writeValue(pushsender);
        dest.writeValue(title);
        dest.writeValue(customer);
        dest.writeValue(tel);
        dest.writeValue(url);
        dest.writeValue(beacon);
        dest.writeValue(minor);
        dest.writeValue(major);
        dest.writeValue(beaconid);
        dest.writeValue(revelance);
        dest.writeValue(notifyon);
        dest.writeValue(starts);
        dest.writeValue(ends);
        dest.writeValue(firedate);
        dest.writeValue(application);
        dest.writeValue(image);
        dest.writeValue(imageURL);
        dest.writeValue(proximityid);
        // The image bytes go last and can be large. The whole object travels in one Parcel, so a
        // big array adds directly to the size of any Intent or Bundle that carries it.
        dest.writeValue(imagedata);
    }

}
