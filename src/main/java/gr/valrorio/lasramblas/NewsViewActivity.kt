/*
 * Shows one news item passed in by the list screen: its title, an HTML block with the formatted
 * date, the body text and an optional link, and a header image loaded by URL. The item and its
 * gallery come from the myBundle extra, under the keys item and items. The screen fills in only
 * when the item's artid is positive. Tapping the image then opens a gallery with the header image
 * first and the gallery images after it.
 */
package gr.valrorio.lasramblas

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.squareup.picasso.Picasso
import gr.valrorio.lasramblas.Model.Neo
import gr.valrorio.lasramblas.Model.Photogallery
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class NewsViewActivity : AppCompatActivity() {
    val mContext: Context = this@NewsViewActivity
    var txt: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_view)
        val imgs: ImageView = findViewById<ImageView>(R.id.imageView)
        val txt1: TextView = findViewById<TextView>(R.id.titleTextView)
        val descr: TextView = findViewById<TextView>(R.id.descrTextView)
        //makes the description textview scrollbale
        descr!!.setMovementMethod(ScrollingMovementMethod())
        // The bundle and its item are required: a missing one throws on !! and the activity fails
        // to start.
        val bundle: Bundle? = intent.getBundleExtra("myBundle")

        //get data from item by bundle sent
        val neo: Neo = bundle!!.getParcelable<Neo>("item")!!
        var photogallery: ArrayList<Photogallery> =
            bundle!!.getParcelableArrayList<Parcelable>("items") as ArrayList<Photogallery>

        // When artid is zero or negative, the layout keeps its default content and the image gets
        // no click listener.
        if (neo.artid.toInt() > 0) {

            val title = neo.titleEl
            val url: String = "https://www.cafe-shop.example/docs/Images/News/" + neo.img
            // Parses strings of the form yyyy-MM-ddTHH:mm:ss, where the T is a literal and the hours
            // run 0 to 23.
            val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            var mDate: Date?
            var date: String = ""
            var myurl: String = ""
            // If the date cannot be parsed, date stays empty and the HTML block starts with an
            // empty small tag.
            try {
                mDate = sdf.parse(neo.datein)
                date = UtilitiesWorx.getDateToString(mDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // Without a url the link line is left out of the description.
            if (neo.url != null)

                myurl = "Σύνδεσμος:" + neo.url

            txt1.setText(neo.titleEl)
            descr!!.setText(
                Html.fromHtml(
                    "<small>" + date + "</small>" +
                            "<br/>" +
                            "<p>" + neo.textEl + "</p>" +
                            "<br/>" +
                            myurl
                )
            )

            //loading the news image with Picasso
            Picasso.with(this@NewsViewActivity)
                .load(url)
                .placeholder(R.drawable.placeholder)   // optional
                .error(R.drawable.placeholder)      // optional
                .into(imgs)
            // The header image goes first, so the index 0 sent to the gallery shows it. With two
            // gallery photos, the list holds three URLs.
            val shopimages: ArrayList<String> = ArrayList<String>()
            shopimages.add(url)
            if (photogallery.size > 0) {
                for (photo_url: Photogallery in photogallery) {
                    val photo_url1: String =
                        "https://www.cafe-shop.example/docs/Images/Various/" + photo_url.img
                    Log.d("page", "showing length: " + photo_url1)
                    shopimages.add(photo_url1)

                }
            }

            ///Add an onclick listener to the image to open the gallery view
            findViewById<ImageView>(R.id.imageView).setOnClickListener(View.OnClickListener {
                val intent: Intent = Intent(this, GalleryActivity::class.java)
                intent.putStringArrayListExtra("ePimagesarray", shopimages)


                intent.putExtra("index", 0)
                intent.putExtra("name", neo.titleEl)
                startActivity(intent)
            })
        }
    }
}
