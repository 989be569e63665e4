/*
 * Shows a delivery screen for one Text item passed in the launching intent. It has a button that
 * opens a PDF menu in WebActivity and call buttons that open the dialer. Each call button writes
 * its number into tele and then calls call(). call() starts the dial intent only once CALL_PHONE
 * is granted; otherwise it goes through requestPermission(). The answer returns in
 * onRequestPermissionsResult, which calls call() again on a grant or shows a snackbar on rview on
 * a refusal.
 */
package gr.valrorio.lasramblas

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import gr.valrorio.lasramblas.Model.Text

class DeliveryActivity : AppCompatActivity() {

    lateinit var titleTextView : TextView
    lateinit var descrTextView : TextView
    lateinit var button : Button
    lateinit var callbutton : Button
    lateinit var callbutton_vol : Button
    lateinit var callbutton_kal : Button
    lateinit var rview: RelativeLayout
    /**
     * Number that call() dials; onCreate sets it to the first number, and each button's listener
     * rewrites it right before call() runs.
     */
    lateinit var tele: String
    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only on results
     * carrying this code, so the two must stay equal.
     */
    var MY_PERMISSIONS_REQUEST_CALL_PHONE = 3
    var PERMISSION_REQUEST_CODE = 1;
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_delivery)

        val b = intent?.getBundleExtra("myBundle")
        // Needs a "myBundle" extra holding a Parcelable Text under "item"; if either is missing,
        // the cast to the non-null Text throws and onCreate stops here.
        val item = b?.getParcelable<Text>("item") as Text
        titleTextView = findViewById(R.id.titleTextView)
        descrTextView = findViewById(R.id.descrTextView)
        button= findViewById(R.id.button)
        callbutton = findViewById(R.id.callbutton)
        callbutton_vol= findViewById(R.id.callbutton_vol)
        callbutton_kal= findViewById(R.id.callbutton_kal)
        rview = findViewById(R.id.rview)

        setTitle("Delivery")
        var url = ""
        var photourl: String?
        tele="2100000001"

        button.text = "Download Menu (PDF)"
            url = "https://www.cafe-shop.example/docs/Images/Shops/menudelivery.pdf"

            photourl = item.img6
            // This is the value the click listener sees: the item's img6 file name appended to the
            // texts folder, so "menu.pdf" gives .../texts/menu.pdf.
            url ="https://www.cafe-shop.example/docs/Images/texts/" + photourl


        button.setOnClickListener {
            val intent = Intent(this@DeliveryActivity, WebActivity::class.java)
            intent.putExtra("name", "Delivery Menu")
            intent.putExtra("url",url)
            intent.putExtra("ispdf","1")
            // WebActivity receives the title, the link and the ispdf flag as string extras under
            // the keys set just above.
            startActivityForResult(intent, 1)


                    }
        // Only callbutton stays visible, so in this layout a tap can dial only the first number.
        callbutton_kal.visibility = View.GONE
        callbutton_vol.visibility = View.GONE

       callbutton.setOnClickListener {
          tele="2100000001"
            call()
        }


        callbutton_vol.setOnClickListener {
            tele="2100000002"
            call()
        }
        callbutton_kal.setOnClickListener {
            tele="2100000003"
            call()
        }


    }
    fun call(){


        val intent= Intent(Intent.ACTION_DIAL)
        intent.data = (Uri.parse("tel:"+tele))

        // Without the grant, the dial intent built above is dropped; it is rebuilt when call()
        // runs again after the permission answer.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {

            requestPermission()
        } else {
            startActivity(intent)
        }

    }

    private fun requestPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CALL_PHONE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // After a refusal the reason is shown first, and the permission is asked for again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CALL_PHONE)) {
                UtilitiesWorx.snackEm("Δεν υπάρχουν επαρκή δικαιώματα", "Attention", 0, rview, this)
            }
            // The answer comes back later in onRequestPermissionsResult with code
            // MY_PERMISSIONS_REQUEST_CALL_PHONE, not as a return value here.
            ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.CALL_PHONE),
                MY_PERMISSIONS_REQUEST_CALL_PHONE)
        }
        else call()

    }
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_CALL_PHONE -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() &&
                            grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    call()
                } else {
                    UtilitiesWorx.snackEm(
                        "Δεν υπάρχουν επαρκή δικαιώματα",
                        "Attention",
                        0,
                        rview,
                        this
                    )
                }
                return
            }
        }
    }

}
