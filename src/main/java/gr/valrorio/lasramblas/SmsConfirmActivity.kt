/*
 * Lets a customer enter a four-digit SMS code and sends it, with the customer's mobile and UID, to
 * a remote validation endpoint. onCreate reads the Customer and an optional hint from the
 * "myBundle" extra, then sets up the progress dialog, the pin input, the background touch handler
 * and the confirm button. The pin watcher stores the code and enables the button only while
 * exactly four characters are present. The button runs GoConfirm, which checks connectivity,
 * builds the parameters and queues a Volley request. On a 200 status the loyal code and mobile go
 * into default shared preferences and MainActivity starts; otherwise the server's message is
 * shown.
 */
package gr.valrorio.lasramblas

import android.app.Activity
import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.chaos.view.PinView

import gr.valrorio.lasramblas.Model.Customer
import gr.valrorio.lasramblas.Rest.AppController
import gr.valrorio.lasramblas.Rest.CustomRequest

import java.util.HashMap

import org.json.JSONObject

@Suppress("DEPRECATION")
class SmsConfirmActivity : AppCompatActivity() {

    lateinit var rview: RelativeLayout
    lateinit var message: TextView
    lateinit var save_btn: Button
    lateinit var hintTextView: TextView
    /**
     * Replaced in onCreate by the parcelable from the launch bundle, so the default instance is
     * only used before that.
     */
    var customer: Customer = Customer()
    lateinit var pDialog: ProgressDialog
    private val TAG = MainActivity::class.java.simpleName
    /**
     * Both activity and mContext point to this screen; they are passed to the connectivity check,
     * the alerts and the keyboard helper.
     */
    val activity: Activity = this
    val mContext: Context = activity
    /**
     * Overwritten with the JSON StatusCode field on each parsed response; only 200 counts as a
     * confirmed code.
     */
    var StatusCode = 500
    var ShopperID = -99
    var StatusMsg: String? = ""
    var pref: SharedPreferences? = null
    var currentPosition: Int = 0
    /**
     * Assigned only by the pin watcher when the input reaches four characters, which is also the
     * only time the confirm button becomes enabled.
     */
    lateinit var code: String
    var hint: String? = ""
    lateinit var AccessKey: String
    lateinit var mobile: String
    lateinit var pinView: PinView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sms_confirm)

        // The bundle and its customer are required: if either is missing, the non-null assertions
        // throw and the screen never opens.
        val bundle = intent.getBundleExtra("myBundle")
        customer = bundle!!.getParcelable<Customer>("customer")!!
        hint = bundle.getString("hint")

        pDialog = ProgressDialog(this, R.style.MyTheme)

        // Not cancelable, so the spinner stays up until a response callback or onDestroy dismisses
        // it.
        pDialog!!.setCancelable(false)
        pDialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        val loyals_button = findViewById<ImageButton>(R.id.loyals_button)

        // Opens the page through any browsable handler; with none installed, the exception is only
        // printed.
        loyals_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent: Intent
                intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.data = Uri.parse("http://www.rewards-club.example")
                try {
                    startActivity(intent)
                } catch (anfe: ActivityNotFoundException) {
                    println(anfe)
                }

            }
        })

        rview = findViewById<RelativeLayout>(R.id.rview)
        message = findViewById<TextView>(R.id.message)

        hintTextView = findViewById<TextView>(R.id.hint)
        save_btn = findViewById<Button>(R.id.save_btn)
        // Stays disabled until the pin watcher sees four characters.
        save_btn.isEnabled = false
        save_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                GoConfirm()
            }
        })

        // A press anywhere on the background hides the keyboard; returning false lets the event
        // continue to other handlers.
        rview.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                when (event!!.getAction()) {
                    MotionEvent.ACTION_DOWN -> hideSoftKeyboard(activity)
                }

                return false
            }
        })

        // The hint view keeps its layout text when the hint is null or empty.
        if (hint != null && hint != "") {
            hintTextView.text = hint
        }

        pinView = findViewById<PinView>(R.id.pinView)

        pinView.addTextChangedListener(object : TextWatcher{
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                println(s)
                // Example: "12" keeps the button disabled; "1234" stores code "1234", enables it
                // and hides the keyboard; deleting back to "123" disables it again, although code
                // still holds "1234".
                if(s?.length == 0){
                    save_btn.isEnabled = false
                }else if(s?.length == 4){
                    code = s.toString()
                    save_btn.isEnabled = true
                    hideSoftKeyboard(this@SmsConfirmActivity)
                }else{
                    save_btn.isEnabled = false
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

        }
        )

        // The count of 4 must match the length check in the watcher, or the button could never be
        // enabled.
        pinView.setItemCount(4)
        pinView.setItemHeight(170)
        pinView.setItemWidth(170)
        pinView.setAnimationEnable(true)//绘制时是否使用动画
        pinView.setCursorVisible(false)
        pinView.setCursorColor(
            ResourcesCompat.getColor(
                this.getResources(),
                R.color.itw_gray_medium,
                this.getTheme()
            )
        )
        pinView.setCursorWidth(resources.getDimensionPixelSize(R.dimen.pv_pin_view_cursor_width))
        pinView.setHideLineWhenFilled(false)

    }

    fun GoConfirm() {

        // Without a connection an alert is shown and nothing is sent.
        if (!UtilitiesWorx.haveNetworkConnection(activity, mContext)) {
            UtilitiesWorx.Alerting("\u039d\u03bf Internet :(", "No internet connection available..", activity)
            return
        }

        if (customer != null) {

            // The UID is sent as AccessKey; a null mobile or UID makes the assertions throw before
            // the dialog is shown.
            mobile = customer!!.getMobile()!!

            AccessKey = customer!!.getUID()!!

            if (code != null && code != "") {
                println("onStart")

                // Shown before queuing; every exit from both callbacks dismisses it.
                pDialog!!.show()

                var params: MutableMap<String, String> = HashMap()
                params["AccessKey"] = AccessKey
                params["mobile"] = mobile
                params["code"] = code

                // ANDROID_ID identifies this device to the server next to the mobile and code.
                var deviceid: String = Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                params["deviceid"] = deviceid
                params["platform"] = "Android"
                params["ClientKey"] = "YOUR_CLIENT_KEY"

                // Add a new request to the queue
                AppController.getInstance().addToRequestQueue(object : CustomRequest(
                    Request.Method.GET,
                    "https://www.shop-api.example/api/api/ValidateCustomerSMS",
                    params,
                    Response.Listener<JSONObject> { response ->

                        try {
                            Log.d("page", "showing length: $response")
                            // A body without StatusCode or msg throws here and lands in the catch
                            // below, which only dismisses the dialog and logs.
                            StatusCode = response.getInt("StatusCode")
                            StatusMsg = response.getString("msg")

                            // Any status other than 200 leaves the user on this screen with the
                            // server's msg in the message view, so a new code can be entered.
                            if (StatusCode == 200) {
                                var editor: SharedPreferences.Editor = pref!!.edit()
                                // The loyal code is a number, stored as its decimal text. A missing
                                // code throws here, and the catch below handles it. In that case
                                // nothing is committed and MainActivity is not started.
                                editor.putString(
                                    "userbarcode",
                                    customer.getLoyalCode()!!.toString()
                                )
                                editor.putString(
                                    "barcode",
                                    customer.getLoyalCode()!!.toString()
                                )
                                editor.putString("mobile", mobile)
                                editor.commit()
                                var intent2 = Intent(
                                    this@SmsConfirmActivity,
                                    MainActivity::class.java
                                )
                                // CLEAR_TOP removes any activities above an existing MainActivity
                                // in the task; this screen does not finish itself here.
                                intent2.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                                activity.startActivityForResult(intent2, 1)
                            } else {
                                message.text = StatusMsg
                            }

                            Log.d(
                                "page",
                                "showing length: " + response.length()
                            )
                            Log.d(
                                "page",
                                "showing results: " + response
                            )
                            pDialog.dismiss()
                        } catch (e: Exception) {
                            pDialog.dismiss()
                            e.printStackTrace()
                            Log.d(
                                "page",
                                "exception "
                            )
                        }

                    },
                    Response.ErrorListener { error ->
                        pDialog.dismiss()
                        // Only the error message is logged; the message view is left unchanged, so
                        // the user just sees the spinner close.
                        VolleyLog.d("Error: " + error.message)
                        val response = error.networkResponse
                        if (response != null && response.statusCode != 401) {
                            val statusCode = response.statusCode
                        }
                    }) {
                    // The parameter map reaches the request only through the CustomRequest
                    // constructor; this override returns an empty map to anything that asks Volley
                    // for body parameters.
                    override fun getParams(): Map<String, String> {
                        return HashMap()
                    }
                }, "json_req")

            } else {
                // Shown when the stored code is empty.
                UtilitiesWorx.Alerting(
                    "Σφάλμα",
                    "Ο κωδικός είναι απαραίτητος.",
                    activity
                )
            }

        } else {
            UtilitiesWorx.Alerting(
                "Σφάλμα",
                "Υπάρχει σφάλμα. Δοκιμάστε αργότερα.",
                activity
            )
        }

    }

    /**
     * Reports RESULT_OK with an empty intent to the caller and closes with the push-down
     * animation.
     */
    fun closeactivity() {
        val returnIntent = Intent()
        setResult(Activity.RESULT_OK, returnIntent)
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
        finish()
    }

    fun hideSoftKeyboard(activity: Activity) {
        try {
            val imm =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

            // Needs a focused view; with none, the assertion throws and the empty catch swallows
            // it, so the call does nothing.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()!!.getWindowToken(), 0)
        } catch (e: Exception) {
        }

    }

    override fun onDestroy() {
        // A request still pending leaves the dialog showing; it closes with the screen.
        pDialog.dismiss()
        super.onDestroy()
    }
}
