/*
 * Runs a camera QR scanner and sends each decoded code to a loyalty coupon-scan endpoint through
 * the app's request queue, along with the mobile number and loyalty code kept in default shared
 * preferences. The scanner view is built in onCreate, armed in onResume and stopped in onPause.
 * handleResult stores the decoded text and calls fetchData, which shows a spinner and sends the
 * request. A 200 reply hides the scanner, shows the server message and writes the returned loyalty
 * code back to preferences; other replies and failures alert the user and re-arm the scanner.
 * Closing by button, home or back returns RESULT_OK with the launching intent.
 */
package gr.valrorio.lasramblas

import android.Manifest
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.google.gson.Gson
import com.google.zxing.Result

import gr.valrorio.lasramblas.Model.Customer
import gr.valrorio.lasramblas.Rest.AppController
import gr.valrorio.lasramblas.Rest.CustomRequest

import me.dm7.barcodescanner.zxing.ZXingScannerView

class ScanActivity : AppCompatActivity(), ZXingScannerView.ResultHandler {

    /**
     * Request code that onRequestPermissionsResult matches to recognise the camera permission
     * reply.
     */
    private val PERMISSIONS_REQUEST_ACCESS_CAMERA = 1
    /**
     * mobile_data and barcode_data are filled from preferences by GetDetails, and coupon_data
     * holds the last decoded text; if any of the three is empty, fetchData sends nothing.
     */
    var mobile_data = ""
    var coupon_data = ""
    var barcode_data = ""

    lateinit var fview: FrameLayout
    /**
     * Nullable, but assigned in onCreate before any use, which the later !! dereferences rely on.
     */
    var pref: SharedPreferences? = null
    private var mScannerView: ZXingScannerView? = null
    lateinit var mContext: Context
    lateinit var mImageButtonFlash: ImageButton
    lateinit var mButtonClose: Button
    lateinit var mMessage: TextView
    lateinit var linear_result: LinearLayout
    lateinit var contentFrame: ViewGroup
    lateinit var parent: FrameLayout
    lateinit var activity: Activity
    lateinit var pDialog: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        // Not cancelable, so the user cannot dismiss it while a request is pending; the success,
        // parse-failure and error paths of the request each dismiss it.
        pDialog = ProgressDialog(this,R.style.MyTheme)
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        activity = this
        // parent and fview refer to the same layout; parent is the anchor for the snackbar in
        // handleResult.
        parent = findViewById<FrameLayout>(R.id.fview)
        mContext = applicationContext
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        fview = this.findViewById<FrameLayout>(R.id.fview)
        contentFrame = findViewById<ViewGroup>(R.id.content_frame)
        // Built on the application context and placed in content_frame; a 200 reply removes it
        // from that frame, and nothing in this class adds it back.
        mScannerView = ZXingScannerView(getApplicationContext())
        contentFrame.addView(mScannerView)
        mButtonClose = findViewById<Button>(R.id.mButtonClose)
        mImageButtonFlash = findViewById<ImageButton>(R.id.mImageButtonFlash)
        mButtonClose.setOnClickListener { CloseAndGetScans() }
        linear_result = findViewById<LinearLayout>(R.id.linear_result)
        mMessage = findViewById<TextView>(R.id.mMessage)

        mMessage.setText("")
        // The result panel stays hidden until a 200 reply shows the server message in it.
        linear_result.setVisibility(View.INVISIBLE)
        mImageButtonFlash.setOnClickListener { mScannerView!!.toggleFlash() }

        // On API 23 and later the camera permission must be granted at run time; once it is
        // granted, onRequestPermissionsResult starts the camera.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf<String>(Manifest.permission.CAMERA), PERMISSIONS_REQUEST_ACCESS_CAMERA)
        }
        title = "\u03a3\u03ba\u03ac\u03bd\u03b1\u03c1\u03b5 \u03c4\u03bf QRCode"

        // Loads the stored mobile and loyalty code now, so the first scan can use them.
        GetDetails();
    }

    fun GetDetails() {
        // A missing key yields the empty default, which makes fetchData skip the request.
        mobile_data = pref!!.getString("mobile", "").toString()
        barcode_data = pref!!.getString("userbarcode", "").toString()
    }

    fun CloseAndGetScans() {

        linear_result.setVisibility(View.INVISIBLE);
        // Returns the launching intent unchanged; no scan data is added to it.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                CloseAndGetScans();
                return true
            }
            else -> {
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item)
            }
        }
    }

    public override fun onBackPressed() {
        // setResult must run before the activity finishes; super.onBackPressed then acts on an
        // activity that is already finishing.
        CloseAndGetScans();
        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // An empty grantResults array, as when the request is interrupted, falls through
            // without starting the camera.
            PERMISSIONS_REQUEST_ACCESS_CAMERA -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val contentFrame = findViewById<ViewGroup>(R.id.content_frame)
                mScannerView!!.startCamera()
                return
            }
        }
    }

    /**
     * Called by the scanner after one decode; the view delivers no further results until
     * resumeCameraPreview is called, which happens on any reply or failure but a stored scan.
     */
    override fun handleResult(rawResult: Result) {
        // Any exception from logging or fetchData becomes a snackbar showing the exception
        // serialised by Gson; the preview is not resumed on this path.
        try {
            Log.v("TAG", rawResult.text)
            Log.v("TAG", rawResult.barcodeFormat.toString())
            // The decoded text is sent unchanged as the couponcode parameter.
            coupon_data = rawResult.text
            fetchData();

        } catch (e: Exception) {
            UtilitiesWorx.snackEm(Gson().toJson(e), "Error", 0, parent, activity)
        }

    }

    fun fetchData() {
        linear_result.setVisibility(View.INVISIBLE)
        // With no network, the user is alerted and the scanner re-armed without any request.
        if (!UtilitiesWorx.haveNetworkConnection(activity, mContext)) {
            UtilitiesWorx.Alerting("\u039d\u03bf Internet :(", "No internet connection available..", activity)
            mScannerView!!.resumeCameraPreview(this)
        } else {
            // If any value is empty, nothing is sent and the preview is not resumed here, so the
            // scanner delivers no more results from this call.
            if (mobile_data != "" && barcode_data != "" && coupon_data != "") {
                println("onStart");
                pDialog.show()
                // oldcode is always sent empty; the other values come from the fields above.
                val params =  HashMap<String, String>()
                params["mobile"] = mobile_data
                params["loyalcode"] = barcode_data
                params["oldcode"] = "";
                params["couponcode"] = coupon_data
                params["appuseruid"] = "YOUR_APP_USER_UID"
                // The reply is a JSON object with StatusCode and Message, plus a Customer object
                // when the scan succeeds.
                val jsonReq = object : CustomRequest(Request.Method.GET, "https://api.example/api/api/LoyalsCustomerCouponScan", params, Response.Listener { response ->
                    try {
                        Log.d("page", "showing length: " + response)
                        // getInt and getString throw on a missing key, which sends control to the
                        // catch block below.
                        val status_code = response.getInt("StatusCode")
                        val message = response.getString("Message")
                        if (status_code == 200) {
                            mMessage.setText(message);
                            // On success the scanner is removed and its preview is not resumed, so
                            // this screen takes no further scans.
                            contentFrame.removeView(mScannerView)
                            linear_result.setVisibility(View.VISIBLE)
                            if (response.getJSONObject("Customer")!=null ) {
                                val customer = Gson().fromJson<Customer>(response.getJSONObject("Customer").toString(), Customer::class.java)
                                val editor = pref!!.edit()
                                // The loyalty code is a number, stored as its decimal text; a
                                // missing code throws and lands in the catch below.
                                editor.putString("barcode", customer.loyalCode!!.toString())
                                // userbarcode is the key GetDetails reads, so the next request
                                // uses the loyalty code the server returned.
                                editor.putString("userbarcode", customer.loyalCode!!.toString())
                                editor.putString("mobile",mobile_data)
                                // commit writes synchronously, so GetDetails below already reads
                                // the new values.
                                editor.commit()
                            }

                        } else {
                            // A 500 reply clears the in-memory mobile and loyalty code, but
                            // GetDetails below reloads both from preferences, which this branch
                            // leaves unchanged.
                            if (status_code ==500) {
                                linear_result.setVisibility(View.INVISIBLE)
                                barcode_data="";
                                mobile_data="";
                                UtilitiesWorx.Alerting("\u039b\u03c5\u03c0\u03bf\u03cd\u03bc\u03b1\u03c3\u03c4\u03b5.. :(", message, activity);
                            } else {
                                UtilitiesWorx.Alerting("", message, activity);

                            }
                            // Each non-200 reply re-arms the scanner, after the alert is shown.
                            mScannerView!!.resumeCameraPreview(this)
                        }
                        // Runs on the success and non-200 paths alike and refreshes both fields
                        // from preferences.
                        GetDetails()
                        Log.d("page", "showing length: " + response.length())
                        Log.d("page", "showing results: " + response);
                        pDialog.dismiss()
                    } catch(e: Exception) {
                        // Any parsing failure, including a missing "Customer" key, ends here, so
                        // the dialog is dismissed and the scanner re-armed on every path.
                        pDialog.dismiss()
                        mScannerView!!.resumeCameraPreview(this)
                        e.printStackTrace();
                        Log.d("page", "exception ")
                    }
                }, Response.ErrorListener {
                    error ->
                    pDialog.dismiss()
                    linear_result.setVisibility(View.INVISIBLE)
                    VolleyLog.d("Error: " + error.message)
                    // The scan was not stored: the user is told, and the scanner is re-armed.
                    UtilitiesWorx.Alerting("\u039b\u03c5\u03c0\u03bf\u03cd\u03bc\u03b1\u03c3\u03c4\u03b5.. :(", "Η σάρωση δεν καταχωρήθηκε. Δοκιμάστε ξανά.", activity)
                    mScannerView!!.resumeCameraPreview(this)
                    val networkResponse = error.networkResponse
                    if (networkResponse != null ) {
                        if (networkResponse.statusCode != 401) {
                            val statusCode = networkResponse.statusCode
                        }
                    }
                }) {

                    override fun getParams(): Map<String, String> {
                        val headers = HashMap<String, String>()
                        return headers
                    }
                }
                // The request is queued under the tag json_req; the listeners above run once it
                // completes or fails.
                AppController.getInstance().addToRequestQueue(jsonReq,
                        "json_req")
            }
        }
    }


    public override fun onResume() {
        super.onResume()
        mScannerView!!.setResultHandler(this) // Register ourselves as a handler for scan results.
        // The camera starts on every resume and stops on every pause, so scanning restarts when
        // the screen returns from the background.
        mScannerView!!.startCamera()
        mScannerView!!.setAutoFocus(true)
    }

    public override fun onPause() {
        super.onPause()
        mScannerView!!.stopCamera();           // Stop camera on pause
    }

    override fun onDestroy() {
        // A request still pending leaves the dialog showing; it closes with the screen.
        pDialog.dismiss()
        super.onDestroy()
    }
}
