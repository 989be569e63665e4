/*
 * Shows the user's membership code as a QR image and text, plus their mobile number, both kept in
 * the default SharedPreferences under "userbarcode" and "mobile". onCreate wires the buttons and
 * then calls GetDetails, which loads the stored values into barcode_data and mobile_data and draws
 * the screen through makeBarcode. changeCode collects new values in a dialog and hands them to
 * fetchData, which asks the server about them. On status 200 the server's code is saved; on 500
 * everything is cleared. Both paths end in GetDetails, so the screen always reflects what is
 * stored rather than what was typed.
 */
package gr.valrorio.lasramblas

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.journeyapps.barcodescanner.BarcodeEncoder

import gr.valrorio.lasramblas.Model.Customer
import gr.valrorio.lasramblas.Rest.AppController
import gr.valrorio.lasramblas.Rest.CustomRequest

class CardActivity : AppCompatActivity() {

    lateinit var mCardTextView : TextView
    lateinit var mCardImageView: ImageView
    lateinit var mMobile: TextView
    /**
     * Holds the activity itself. fetchData passes it, together with this, to the network check.
     */
    val mContext: Context = this@CardActivity
    /**
     * Working copies of the stored values, where "" means nothing stored. GetDetails fills them
     * from preferences, and the dialog fills them before a request.
     */
    var mobile_data: String = ""
    var barcode_data: String = ""
    lateinit var mNote: TextView
    lateinit var arrowImage: ImageView
    /**
     * Assigned in onCreate before GetDetails runs. Every later pref!! depends on that order.
     */
    var pref: SharedPreferences? = null
    lateinit var pDialog: ProgressDialog
    lateinit var rview: RelativeLayout
    lateinit var oldcode: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_card)

        val context: Context = this
        // A spinner the user cannot cancel, so it stays up until a response, error or onDestroy
        // dismisses it.
        pDialog = ProgressDialog(
            context,
            R.style.MyTheme
        )
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)


        val button = findViewById<ImageButton>(R.id.loyals_button)
        // Opens the portal page in any browsable app. If none exists, the exception is only
        // printed.
        button.setOnClickListener { v ->
            val i = Intent()
            i.action = Intent.ACTION_VIEW
            i.addCategory(Intent.CATEGORY_BROWSABLE)
            i.data = Uri.parse("http://www.loyalty-portal.example")
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                println(e)
            }
        }


        pref = PreferenceManager.getDefaultSharedPreferences(context)
        rview = findViewById<RelativeLayout>(R.id.rview)
        val fab =
            findViewById<FloatingActionButton>(R.id.fab)
        // The fab and mCodeButton both open the same edit dialog.
        fab.setOnClickListener {
            changeCode()
        }


        val fab2 =
            findViewById<FloatingActionButton>(R.id.fab2)
        fab2.setOnClickListener {
            // Finishes the screen with RESULT_OK.
            closeactivity()
            }

        val toolbar = supportActionBar
        if (toolbar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }



        oldcode = findViewById<TextView>(R.id.old)

        mCardImageView = findViewById<ImageView>(R.id.mCardImageView)
        mCardTextView = findViewById<TextView>(R.id.mCardTextView)
        arrowImage = findViewById<ImageView>(R.id.arrowImage)
        mNote = findViewById<TextView>(R.id.mNote)
        mMobile = findViewById<TextView>(R.id.mMobile)
        val mCodeButton = findViewById<Button>(R.id.mCodeButton)
        mCodeButton.setOnClickListener {
            changeCode()
        }
        // Runs last because it needs pref and every view found above.
        GetDetails()
    }

    fun GetDetails()
    {
        // A missing key yields "", and then mMobile keeps whatever text it already had.
        mobile_data = pref!!.getString("mobile", "").toString()
        if (mobile_data!= "")
        {
            mMobile.text = mobile_data
        }


        barcode_data = pref!!.getString("userbarcode", "").toString()

        // When a code is stored, makeBarcode() draws it. Otherwise the arrow and note prompt the user
        // to enter one.
        if (barcode_data != "")
        {
            makeBarcode()
            arrowImage.visibility = View.INVISIBLE
            mNote.visibility = View.INVISIBLE
        }
        else{
            arrowImage.visibility = View.VISIBLE
            mNote.visibility = View.VISIBLE
            mCardImageView.setImageDrawable(null)
        }

    }

    /**
     * Builds a dialog with two digit-only fields stacked vertically. They are prefilled with the
     * current code and mobile, so saving without edits resends the same pair.
     */
    fun changeCode() {
        val context: Context = this@CardActivity
        val alert: AlertDialog.Builder = AlertDialog.Builder(context)
        val ll = LinearLayout(context)
        ll.orientation = LinearLayout.VERTICAL;


        val input: EditText = EditText(context)
        val input2: EditText = EditText(context)
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.hint = "Κωδικός"
        input2.inputType = InputType.TYPE_CLASS_NUMBER
        input2.hint = "Αριθμός Τηλεφώνου"
        ll.addView(input)
        ll.addView(input2)
        alert.setMessage("Εισάγετε τον αριθμό μέλους & τον αριθμό του κινητού σας");
        alert.setTitle("Στοιχεία Μέλους")
        if (barcode_data != "") {
            input.setText(barcode_data)
        }
        if (mobile_data != "") {
            input2.setText(mobile_data)
        }

        alert.setView(ll)
        // When either field is blank, the stored values are cleared and nothing is sent; with both
        // filled, fetchData() asks the server.
        alert.setPositiveButton("Αποθήκευση", DialogInterface.OnClickListener { dialog, whichButton ->

            val code = input.text
            val mobile = input2.text
            val editor: SharedPreferences.Editor = pref!!.edit()
            // Both fields must be non-blank. For example, code "12345" with an empty mobile still
            // clears the stored code and mobile.
            if (code == null || mobile == null || code.toString() == "" || mobile.toString() == "" ) {
                barcode_data = ""
                mobile_data = ""
                mCardTextView.text = ""
                mCardImageView.setImageDrawable(null)
                editor.remove("userbarcode");
                editor.remove("mobile");
                editor.remove("barcode");
                editor.commit()
                // With both values now "", GetDetails shows the arrow and note again.
                GetDetails()
            } else   {
                // These values are held only in memory. They reach preferences only if the server
                // answers with status 200.
                barcode_data = code.toString()
                mobile_data = mobile.toString()
                fetchData()
            }
        })
        // Cancel leaves both memory and storage untouched.
        alert.setNegativeButton("Άκυρο", DialogInterface.OnClickListener { dialog, whichButton -> })


        alert.show()
    }

    /**
     * When barcode_data is set, shows it as text and as a 400×400 QR bitmap and hides the prompt.
     * When it is empty, clears the text and image and shows the prompt.
     */
    fun makeBarcode() {
        if (barcode_data != "")
        {
            arrowImage.visibility = View.INVISIBLE
            mNote.visibility = View.INVISIBLE
            mCardTextView.visibility = View.VISIBLE
            mCardTextView.text = barcode_data

            val multiFormatWriter = MultiFormatWriter()
            try {
                // If encoding throws WriterException, the trace is printed and the image keeps its
                // previous bitmap, while the text already shows the new value.
                val bitMatrix = multiFormatWriter.encode(barcode_data, BarcodeFormat.QR_CODE, 400, 400)
                val barcodeEncoder = BarcodeEncoder()
                val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                mCardImageView.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
        else
        {
            mCardTextView.text = ""
            arrowImage.visibility = View.VISIBLE
            mNote.visibility = View.VISIBLE
            mCardImageView.setImageDrawable(null)
        }
    }

    fun fetchData() {

        // The offline check returns before pDialog.show(), so no spinner is left open when there
        // is no connection.
        if(!UtilitiesWorx.haveNetworkConnection(this@CardActivity,mContext)){
            UtilitiesWorx.Alerting("\u039d\u03bf Internet :(","No internet connection available..",this@CardActivity)
            return
        }
        println("onStart")
        pDialog.show()
        // The request carries the mobile, the code, the device's ANDROID_ID, a platform tag and an
        // access key.
        val params: MutableMap<String, String> = HashMap()
        params["mobile"] = mobile_data
        params["code"] = barcode_data
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        params["deviceid"] = androidId
        params["platform"] = "Android"
        params["AccessKey"] = "YOUR_ACCESS_KEY"

        // Anonymous CustomRequest subclass. Its getParams override returns an empty map in place
        // of the params passed here.
        val jsonObjReq = object : CustomRequest(
            Request.Method.GET,
            "https://api.rewards-backend.example/api/api/RewardStatus",
            params,
            Response.Listener { response ->
                try {
                    Log.d("page", "showing length: $response")

                    // A missing StatusCode or msg throws and jumps to the catch block. That block
                    // closes the spinner but skips GetDetails, so the screen is not redrawn.
                    val status = response.getInt("StatusCode")
                    val msg = response.getString("msg")

                        if (status ==200){

                            if (response.getJSONObject("user")!=null) {
                                val responseString = response.getJSONObject("user")
                                // Maps the "user" object onto Customer with Gson.
                                val customer = Gson().fromJson(responseString.toString(), Customer::class.java)

                                // Shows a note with the previous customer id when the server
                                // reports one.
                                if (customer !=null && customer.getprev_customerid() != null && customer.getprev_customerid() != ""){
                                    oldcode.text = Html.fromHtml("O κωδικός σας έχει αναβαθμιστεί.<br/>Παλιός κωδικός: " + customer.getprev_customerid())
                                }
                                val editor: SharedPreferences.Editor = pref!!.edit()
                                // Stores the server's loyalCode, not the typed code, so after
                                // GetDetails the screen shows the server's value. The same value
                                // also goes under "barcode".
                                editor.putString("barcode", customer.loyalCode.toString())
                                editor.putString("userbarcode", customer.loyalCode.toString())
                                editor.putString("mobile", mobile_data)
                                editor.commit()
                            }
                        }
                    else if (status == 500)
                        {
                            // Status 500 means no active user matched this code and mobile.
                            // Storage and memory are cleared and a snackbar says so.
                            val editor: SharedPreferences.Editor = pref!!.edit()
                            editor.remove("userbarcode");
                            editor.remove("barcode");
                            editor.remove("mobile");
                            editor.commit()
                            barcode_data = ""
                            mobile_data = ""
                            mCardTextView.text = ""
                            mCardImageView.setImageDrawable(null)
                            UtilitiesWorx.snackEm("Λυπούμαστε.. Δεν βρέθηκε ενεργός χρήστης με αυτόν τον κωδικό & αριθμό τηλεφώνου.", "Attention", Snackbar.LENGTH_LONG, rview, this@CardActivity)
                        }
                        // Runs for every status that was parsed. Because it reloads barcode_data
                        // and mobile_data from preferences, typed values that were not saved are
                        // replaced by whatever is stored.
                        GetDetails()
                    Log.d("page", "showing length: " + response.length())
                    Log.d("page", "showing results: $response")

                    pDialog.dismiss()

                } catch (e: Exception) {
                    pDialog.dismiss()
                    e.printStackTrace()
                    Log.d("page", "exception ")
                }
            },
            Response.ErrorListener { error ->
                pDialog.dismiss()
                // On a transport or HTTP error, only the spinner closes and the message is logged.
                // Storage and the view stay as they were, but barcode_data and mobile_data keep
                // the typed values until the next GetDetails.
                VolleyLog.d("Error: " + error.message)
                val response = error.networkResponse
                if (response != null && response.statusCode != 401) {
                    val statusCode = response.statusCode
                }
            }) {
            override fun getParams(): Map<String, String> {

                return HashMap()
            }
        }

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonObjReq, "json_req")
    }


    fun closeactivity() {
        val returnIntent = Intent()
        // The result is set before finish() so the caller receives RESULT_OK. The push-down
        // animations are applied to the exit.
        setResult(RESULT_OK, returnIntent)
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
        finish()
    }

    override fun onDestroy() {
        // A request still pending leaves the dialog showing; it closes with the screen.
        pDialog.dismiss()
        super.onDestroy()
    }
}
