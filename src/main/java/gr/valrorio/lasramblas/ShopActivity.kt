/*
 * Shows one Shop passed in the launching intent's "myBundle" extra under the key "item": its
 * address, a header image, a grid of its other images, and floating buttons for navigation,
 * dialing and an optional catalog. onCreate reads the shop once and copies its phone number,
 * coordinates and title into fields that the click handlers and navigate() read later. The header
 * and the grid pass the same list of image URLs to GalleryActivity, each with the index to start
 * from. call(), requestPermission() and onRequestPermissionsResult() form a loop: a missing
 * CALL_PHONE permission is requested, and a grant in the result callback runs call() again.
 */
package gr.valrorio.lasramblas

import android.Manifest
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.squareup.picasso.Picasso

import gr.valrorio.lasramblas.Model.Shop

import java.util.Locale

class ShopActivity : AppCompatActivity() {
    val mContext: Context = this
    var bundle: Bundle = Bundle()
    var StatusCode = 500
    var StatusMsg: String? = ""
    lateinit var gridView:GridView
    lateinit var head:ImageView
    lateinit var recyclerView: RecyclerView
    lateinit var pDialog: ProgressDialog
    /**
     * Set from tel1 in onCreate. The dial button and call() both build a "tel:" URI from it.
     */
    var tel:String=""
    /**
     * Filled with titleEl by setTitle. navigate() adds it in parentheses after the coordinates as
     * the destination label.
     */
    private var title = ""
    /**
     * Assigned only at the end of onCreate. Reading lati or longi before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lati:String
    lateinit var longi:String
    /**
     * Request code that onRequestPermissionsResult compares against to recognise its own
     * CALL_PHONE request.
     */
    var MY_PERMISSIONS_REQUEST_CALL_PHONE:Int=3
    var PERMISSION_REQUEST_CODE:Int = 1
    lateinit var rview: RelativeLayout
    fun getTitle_2(): String {
        return title
    }

    /**
     * Only stores the value. It does not call Activity.setTitle, so the window title is left as it
     * was.
     */
    fun setTitle(title: String) {
        this.title = title
    }
    @SuppressLint("MissingPermission")
    override fun onCreate(savedInstanceState: Bundle?) {
        var url:String
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shop)

        // The !! throws if the intent carries no "myBundle" extra, so this screen must be started
        // with one.
        val myBundle = intent.getBundleExtra("myBundle")
        val shop = myBundle!!.getParcelable<Shop>("item") as Shop
        tel=shop.tel1

        setTitle(shop.titleEl)
        val fab:FloatingActionButton= findViewById(R.id.fab)
        fab.setOnClickListener{
            navigate()
        }

        val fab2:FloatingActionButton= findViewById(R.id.fab2)
        fab2.setOnClickListener{
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:"+tel);
            startActivity(intent);
        }

        // A null or empty catalog hides fab3. INVISIBLE still keeps the button's space in the
        // layout.
        if((shop.catalog==null) || (shop.catalog=="")){
            val fab3:FloatingActionButton= findViewById(R.id.fab3)
            fab3.visibility=View.INVISIBLE
        }
        else{
            url="https://www.cafe-shops.example/docs/Images/Shops/"+shop.catalog
            val fab3:FloatingActionButton= findViewById(R.id.fab3)
            fab3.setOnClickListener{
                // WebActivity receives "ispdf" as the string "1", not as a boolean.
                val intent = Intent(this@ShopActivity, WebActivity::class.java)
                intent.putExtra("name", "Delivery Menu")
                intent.putExtra("url", url)
                intent.putExtra("ispdf", "1")
                startActivityForResult(intent, 1)
            }

        }


        gridView = findViewById(R.id.gridView)
        head = findViewById(R.id.imageView7)
        val title:TextView = findViewById(R.id.titletextView)
        rview=findViewById(R.id.rview)
        title.setText(shop.addressEl)

        // The placeholder shows while the image loads and also if loading fails.
        Picasso
            .with(this)
            .load("https://www.cafe-shops.example/docs/Images/Shops/" + shop.img1)
            .placeholder(R.drawable.placeholder)  // optional
            .error(R.drawable.placeholder)         // optional
            .into(head)

        // Collects URLs in the order img1 to img10 and skips null or empty names. For example,
        // with only img1, img3 and img4 set, the list holds 3 URLs in that order.
        var sh_images = ArrayList<String>()
        if((shop.img1!=null) && (shop.img1!="")){
            sh_images.add("https://www.cafe-shops.example/docs/Images/Shops/"+shop.img1)
        }
        if((shop.img2!=null) && (shop.img2!="")){
            sh_images.add("https://www.cafe-shops.example/docs/Images/Shops/"+shop.img2)
        }
        if((shop.img3!=null) && (shop.img3!="")){
            sh_images.add("https://www.cafe-shops.example/docs/Images/Shops/"+shop.img3)
        }
        if((shop.img4!=null) && (shop.img4!="")){
            sh_images.add("https://www.cafe-shops.example/docs/Images/Shops/"+shop.img4)
        }
        if((shop.img5!=null) && (shop.img5!="")){
            sh_images.add("https://www.cafe-shops.example/docs/Images/Shops/"+shop.img5)
        }
        if((shop.img6!=null) && (shop.img6!="")){
            sh_images.add("https://www.cafe-shops.example/docs/Images/Shops/"+shop.img6)
        }
        if((shop.img7!=null) && (shop.img7!="")){
            sh_images.add("https://www.cafe-shops.example/docs/Images/Shops/"+shop.img7)
        }
        if((shop.img8!=null) && (shop.img8!="")){
            sh_images.add("https://www.cafe-shops.example/docs/Images/Shops/"+shop.img8)
        }
        if((shop.img9!=null) && (shop.img9!="")){
            sh_images.add("https://www.cafe-shops.example/docs/Images/Shops/"+shop.img9)
        }
        if((shop.img10!=null) && (shop.img10!="")){
            sh_images.add("https://www.cafe-shops.example/docs/Images/Shops/"+shop.img10)
        }

        // img1 is shown in the header, the grid shows the rest; without img1 the grid shows them all
        val subList = sh_images.drop(if ((shop.img1!=null) && (shop.img1!="")) 1 else 0)

        val subList2= sh_images.drop(0)
        println(subList2)
        // The grid only gets subList, but clicks open the gallery with the full sh_images list.
        gridView.adapter = LazyShopImageAdapter(this, subList,"Shop")
        (gridView.adapter as LazyShopImageAdapter).notifyDataSetChanged()

        // Worked example: with img1, img3 and img4 set, sh_images has 3 entries and subList has 2.
        // Tapping grid position 0 then sends index 0+3-2 = 1, which is img3. Without img1 both
        // lists are the same size, so the index equals the position.
        gridView.onItemClickListener = AdapterView.OnItemClickListener { parent, v, position, id ->
            val i = Intent(this@ShopActivity, GalleryActivity::class.java)
            // Pass image index


            i.putStringArrayListExtra(
                "ePimagesarray",
                sh_images
            )
            // The grid shows sh_images without img1, so with img1 grid position 0 is entry 1 of
            // the full list passed to the gallery.
            i.putExtra("index", position+sh_images.size-subList.size)
            i.putExtra("name", shop.titleEl)
            startActivity(i)
        }
        head.setOnClickListener{
            val i = Intent(this@ShopActivity, GalleryActivity::class.java)
            // Pass image index


            i.putStringArrayListExtra(
                "ePimagesarray",
                sh_images
            )
            // The header always opens entry 0. When img1 is empty, that entry is the first
            // non-empty image from img2 onward.
            i.putExtra("index", 0)
            i.putExtra("name", shop.titleEl)
            startActivity(i)
        }
        lati=shop.mapLat
        longi=shop.mapLong

    }
    /**
     * If CALL_PHONE is not granted, control goes to requestPermission(). A later grant comes back
     * here through onRequestPermissionsResult.
     */
    fun call(){
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:"+tel);
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermission()
        }
        else{
            startActivity(intent);
        }
    }
    /**
     * Example: with lati "37.9", longi "23.7" and title "Cafe", daddr becomes "37.9,23.7 (Cafe)".
     */
    fun navigate(){
        val gmmIntentUri =
            Uri.parse(String.format(Locale.ENGLISH, "http://maps.google.com/maps?&daddr=%s,%s (%s)", lati, longi, title))

        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // The intent first targets the Google Maps package. If that package is missing, the catch
        // retries without a package so any app that can view the URI opens it. Only if that also
        // fails does the toast appear.
        mapIntent.setPackage("com.google.android.apps.maps")
        try {
            startActivity(mapIntent)
        } catch (ex: ActivityNotFoundException) {
            try {
                val unrestrictedIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                startActivity(unrestrictedIntent)
            } catch (innerEx: ActivityNotFoundException) {
                Toast.makeText(this, "Please install a maps application", Toast.LENGTH_LONG).show()
            }
        }
    }
    /**
     * Checks the permission a second time. If it is already granted, this runs call() directly.
     */
    private fun requestPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CALL_PHONE)
            != PackageManager.PERMISSION_GRANTED) {

            // Should we show an explanation?
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                ActivityCompat.requestPermissions(this,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    MY_PERMISSIONS_REQUEST_CALL_PHONE)
            }

            return
        }
        else{
            call()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions:Array<String>, grantResults:IntArray ) {
        // Make sure it's our original CALL_PHONE request
        if (requestCode == MY_PERMISSIONS_REQUEST_CALL_PHONE) {
            // An empty grantResults (an interrupted request) counts as denied, as does a refusal.
            // A grant runs call() again, which now finds the permission granted and starts the
            // dial intent.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
               call()

            } else {

               // Shows the denial message in a snackbar anchored to rview.
               UtilitiesWorx.snackEm("Δεν υπάρχουν επαρκή δικαιώματα", "Attention",0,rview,this)

            }
        }
    }

}
