package gr.valrorio.lasramblas.Model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model of one text from Get_Start's "Texts" (1116 is the delivery text, 1003 the brunch text); img6 names its menu PDF.
 */
public class Text implements Serializable, Parcelable
{

    /**
     * Boxed, so a missing "Id" stays null rather than 0; comparing it with an int such as 1116
     * unboxes it and throws on null.
     */
    @SerializedName("Id")
    @Expose
    private Integer id;
    @SerializedName("img6")
    @Expose
    private String img6;

    public static final Creator<Text> CREATOR = new Creator<Text>()
    {
        @Override
        public Text createFromParcel(Parcel in)
        {
            return new Text(in);
        }

        @Override
        public Text[] newArray(int size)
        {
            return new Text[size];
        }
    };

    public Text() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them.
     */
    protected Text(Parcel in) {
        // Same order as writeToParcel: id, then img6.
        this.id = ((Integer) in.readValue((Integer.class.getClassLoader())));
        this.img6 = ((String) in.readValue((String.class.getClassLoader())));
    }

    public Integer getId() {
        return id;
    }

    public String getImg6() {
        return img6;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(img6);
    }
}
