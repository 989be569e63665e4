/*
 * Collects a new customer's name, email, mobile, birth date and consent, and submits them to a
 * remote registration endpoint through the app's Volley queue. Text watchers on the four input
 * fields run checkAndValidate, which copies the fields into string properties and enables the save
 * button only when all are non-empty and the email and mobile pass the UtilitiesWorx checks. The
 * save button asks for confirmation and then calls GoRegister, which also requires a network
 * connection, the consent switch and a picked birth date before sending. A 200 status response is
 * parsed into a Customer and passed, with a masked-number hint, to SmsConfirmActivity; any other
 * status shows the server message on screen.
 */
package gr.valrorio.lasramblas

import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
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
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.google.gson.Gson

import gr.valrorio.lasramblas.Model.Customer
import gr.valrorio.lasramblas.Rest.AppController
import gr.valrorio.lasramblas.Rest.CustomRequest

import java.util.Calendar

import org.apache.commons.lang3.StringUtils
import org.json.JSONObject

class RegisterActivity : AppCompatActivity() {

    //region Declare
    var pref: SharedPreferences? = null

    /**
     * These four strings are first assigned in checkAndValidate and read by GoRegister. That order
     * holds because the save button that leads to GoRegister stays disabled until checkAndValidate
     * has run and passed.
     */
    lateinit var fname: String
    lateinit var lname: String
    lateinit var email: String
    lateinit var mobile: String
    /**
     * Display form, day-month-year without zero padding, shown as the date button's text.
     */
    lateinit var birthdaydate:String
    /**
     * Zero-padded year-month-day form sent as dob. It stays empty until a date is picked, and
     * GoRegister refuses to send while it is empty.
     */
    lateinit var birthdaydatesql:String
    /**
     * 1 while the consent switch is on and 0 otherwise; GoRegister stops with an alert on 0.
     */
    var gdpr: Int = 0
    var currentPosition: Int = 0

    /**
     * Overwritten by the StatusCode field of each registration response; only 200 is treated as
     * success.
     */
    var StatusCode = 500
    var ShopperID: Int = -99
    var StatusMsg =""
    var hint = ""

    /**
     * Replaced by the Gson-parsed "user" object and passed as a Parcelable to the confirmation
     * screen.
     */
    var customer = Customer()
    var bundle: Bundle = Bundle()

    lateinit var save_btn: Button
    lateinit var scroll: ScrollView
    lateinit var date_btn:Button
    lateinit var linear_reg: LinearLayout
    lateinit var rview: RelativeLayout
    lateinit var mswitch: Switch
    lateinit var message: TextView
    lateinit var fname_et: EditText
    lateinit var lname_et: EditText
    lateinit var email_et: EditText
    lateinit var mobile_et: EditText

    lateinit var pDialog: ProgressDialog

    val activity: Activity = this@RegisterActivity
    val mContext: Context = this@RegisterActivity

    // Date Variable
    var current_Year: Int = 2019
    /**
     * Month is zero-based, as in Calendar and DatePicker; 1 is added only when formatting.
     */
    var current_Month = 1
    var current_Day = 1

    internal var calendar = Calendar.getInstance()
//endregion

    private val myDateListener = object : DatePickerDialog.OnDateSetListener {
        // Example: year 1990, month 2, day 5 gives birthdaydate "5-3-1990" and birthdaydatesql
        // "1990-03-05". Only the second form pads month and day to two digits.
        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            println("view: $view")
            // Date Builder
            current_Year = year
            current_Month = month
            current_Day = dayOfMonth
            var mymonth:String=(current_Month+1).toString()
            var myday:String=current_Day.toString()
            if (current_Month+1 <10){
                mymonth="0"+mymonth
            }
            if (current_Day <10){
                myday="0"+current_Day
            }
            birthdaydate=current_Day.toString()+"-"+(current_Month+1)+"-"+current_Year
            birthdaydatesql=current_Year.toString()+"-"+mymonth+"-"+myday

            date_btn.text=birthdaydate

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)

        birthdaydate=""
        birthdaydatesql=""
        //Current Year
        current_Year = calendar.get(Calendar.YEAR)

        //Current Month
         current_Month = calendar.get(Calendar.MONTH)

        //Current Day
         current_Day = calendar.get(Calendar.DAY_OF_MONTH)

        //Start - ProgressDialog
        pDialog = ProgressDialog(mContext, R.style.MyTheme)
        // Not cancelable, so the spinner covers the screen until the response listener, the error
        // listener or onDestroy dismisses it.
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        //Stop
//region Initiate UI
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        rview = findViewById<RelativeLayout>(R.id.rview)
        mswitch = findViewById<Switch>(R.id.mswitch)
        fname_et = findViewById<EditText>(R.id.fname_et)
        lname_et = findViewById<EditText>(R.id.lname_et)
        email_et = findViewById<EditText>(R.id.email_et)
        mobile_et = findViewById<EditText>(R.id.mobile_et)
        message = findViewById<TextView>(R.id.message)

        date_btn = findViewById<Button>(R.id.date_btn)
        scroll = findViewById<ScrollView>(R.id.scroll)
        linear_reg = findViewById<LinearLayout>(R.id.linear_reg)
        save_btn = findViewById<Button>(R.id.save_btn)
        // Stays disabled until checkAndValidate finds all four fields valid.
        save_btn.isEnabled= false //default stop
        save_btn.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val builder = AlertDialog.Builder(activity)

                        // Set the alert dialog title
                        builder.setTitle("E\u03b3\u03b3\u03c1\u03b1\u03c6\u03ae")

                        // Display a message on alert dialog
                        builder.setMessage("Πρόκειται να δημιουργήσετε νέο λογαριασμό. Είστε σίγουροι;")

                        // A null listener only dismisses the dialog; only the positive button goes
                        // on to GoRegister.
                        builder.setNegativeButton("\u0386\u03ba\u03c5\u03c1o", null)
                        // Set a positive button and its click listener on alert dialog
                        builder.setPositiveButton("Επιβεβαίωση", DialogInterface.OnClickListener
                        { _, _ ->
                            GoRegister()
                        }
                        )
                        builder.show()

                    }
                }

        )

        //loyals_button
        val viewlogo = findViewById<ImageButton>(R.id.loyals_button)
        // Opens the page in any browsable app. With none installed, ActivityNotFoundException is
        // caught and printed instead of crashing the screen.
        viewlogo.setOnClickListener {

            val i = Intent()
            i.action = Intent.ACTION_VIEW
            i.addCategory(Intent.CATEGORY_BROWSABLE)
            i.data = Uri.parse("http://www.rewards-portal.example")
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {

                System.out.println(e);

            }

        }

        linear_reg.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {

                if (event.action == MotionEvent.ACTION_DOWN) {
                    this@RegisterActivity.hideSoftKeyboard(this@RegisterActivity)

                }
                // Returning false leaves the touch unconsumed, so the layout's children still
                // receive it after the keyboard is hidden.
                return false

            }


        })
        // Each of the four watchers revalidates all fields on every keystroke, so the save button
        // reflects the current content of every field, not just the one edited.
        fname_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkAndValidate()

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        lname_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkAndValidate()

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        email_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkAndValidate()

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        mobile_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                checkAndValidate()

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        mswitch.setOnCheckedChangeListener { button, b ->
            if (b) // OPTED IN
            {
                gdpr=1
            }
            else{
                gdpr=0
            }
        }

        date_btn.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // 11 is the only id that onCreateDialog answers. The framework creates
                        // that dialog on the first call and reuses it on later ones.
                        showDialog(11)
                    }
                }
        )



    }//end of oncreate


    /**
     * Checks run in order and stop at the first failure, disabling the button. For example, a
     * valid email with an empty mobile fails at the mobile length check, before any format test
     * runs.
     */
    fun checkAndValidate()
    {
        fname = fname_et.text.toString()
        lname = lname_et.text.toString()
        email = email_et.text.toString()
        mobile = mobile_et.text.toString()

        if (fname.length==0) {
            save_btn.isEnabled=false
            return
        }
        if (lname.length==0) {
            save_btn.isEnabled=false
            return
        }
        if (email.length==0) {
            save_btn.isEnabled=false
            return
        }
        if (mobile.length==0) {
            save_btn.isEnabled=false
            return
        }


        if (!UtilitiesWorx.validateEmail(email))
        {
            save_btn.isEnabled=false
            return
        }
        if (!UtilitiesWorx.validateMobileGreek(mobile))
        {
            save_btn.isEnabled=false
            return
        }


        save_btn.isEnabled=true

    }

    /**
     * Checks run in this order: network, consent, birth date. Each failure shows an alert and
     * returns before the spinner appears, so nothing is sent.
     */
    fun GoRegister() {

        //check network connection
        if (!UtilitiesWorx.haveNetworkConnection(this, mContext)) {
            UtilitiesWorx.Alerting("\u039d\u03bf Internet :(", "No internet connection available..", activity)
            return
        }
        if (gdpr == 0) {
            UtilitiesWorx.Alerting("Προσοχή", "Πρέπει να συμφωνήσετε με τους όρους χρήσης.", activity)
            return
        }

        if (birthdaydatesql == "") {
            UtilitiesWorx.Alerting("Προσοχή", "Πρέπει να συμπληρώσετε την ημ/νια γέννησης σας.", activity)
            return
        }
        //end of checks

        println("onStart")
        pDialog.show()
        // Optional fields are sent as empty strings. deviceid is the device's ANDROID_ID from
        // Settings.Secure.
        val params = HashMap<String, String>()


        params.put("appuseruid", "")
        params.put("mobile", mobile)
        params.put("email", email)
        params.put("fname", fname)
        params.put("lname", lname)
        params.put("dob", birthdaydatesql)
        params.put("gender", "")
        params.put("address", "")
        params.put("city", "")
        params.put("afm", "")
        params.put("notes", "")
        params.put("oldcode", "")
        params.put("deviceid", Settings.Secure.getString(contentResolver,
                Settings.Secure.ANDROID_ID))
        params.put("platform", "Android")
        params.put("clientkey", "YOUR_CLIENT_KEY")



        // Sent as a GET with the parameter map handed to CustomRequest. The outcome arrives in one
        // of the two listeners, which Volley calls on the main thread, so views can be updated
        // there.
        val jsonObjectRequest = object : CustomRequest(Request.Method.GET, "https://api.backend.example/api/api/RegisterCustomer",
               params,
                object : Response.Listener<JSONObject> {

                    override fun onResponse(response: JSONObject) {

                        // A missing key makes the JSON getters throw JSONException. The catch
                        // below handles it by dismissing the spinner and logging.
                        try {
                            Log.d("page", "showing length: " + response)
                            StatusCode = response.getInt("StatusCode")
                            StatusMsg = response.getString("msg")
                            if (StatusCode  == 200) {
                                if (response.getJSONObject("user") != null) {

                                    val gson = Gson()

                                    customer = gson.fromJson(response.getJSONObject("user").toString(), Customer::class.java)

                                    if (customer != null) {

                                        // show only the last three digits of the mobile number
                                        var hidden = if (mobile.length>3)
                                                            "*******" + StringUtils.right(mobile, 3)
                                                    else ""
                                        // Example: mobile "6912345678" gives "*******678"; a
                                        // number of three characters or fewer gives an empty
                                        // suffix.
                                        hint = "Εισάγετε τον κωδικό που λάβατε με SMS στον αριθμό "+hidden

                                        val myIntent = Intent(this@RegisterActivity, SmsConfirmActivity::class.java)
                                        bundle.putString("hint", hint)
                                        bundle.putParcelable("customer", customer)
                                        myIntent.putExtra("myBundle", bundle)
                                        // Request code 1 identifies the SMS confirmation result
                                        // when it comes back to this activity.
                                        activity.startActivityForResult(myIntent, 1)

                                    }

                                }

                            }
                            else{
                                //not success alert
                                this@RegisterActivity.message.text = StatusMsg
                            }

                            Log.d("page", "showing length: " + response.length())
                            Log.d("page", "showing results: " + response)
                            // Reached on both the 200 and the non-200 paths, so the spinner closes
                            // either way.
                            pDialog.dismiss()

                        } catch (e: Exception) {
                            pDialog.dismiss()
                            e.printStackTrace()
                            Log.d("page", "exception ")
                        }

                    }
                },
                object : Response.ErrorListener {
                    override fun onErrorResponse(error: VolleyError) {
                        pDialog.dismiss()
                        VolleyLog.d("Error: " + error.message)
                        // The spinner is closed and the message logged for every error. The
                        // status-code branches below take no further action.
                        if (error.networkResponse != null && error.networkResponse.statusCode != 401)
                            when (error.networkResponse.statusCode) {
                                401 -> {
                                }
                                else -> {
                                }
                            }
                    }
                }
        ) {

            // Returns a new empty map; the form values are the ones passed to the constructor
            // above.
            override fun getParams(): Map<String, String> {

                val params = HashMap<String, String>()

                return params
            }
        }

        // The "json_req" tag groups this request under that name in the shared queue.
        AppController.getInstance().addToRequestQueue(jsonObjectRequest, "json_req")


    }// end of go Register

    /**
     * Reports RESULT_OK with an empty Intent, then finishes with the push-down animation.
     */
    fun closeactivity() {
        setResult(RESULT_OK, Intent())
        overridePendingTransition(R.anim.push_down_in, R.anim.push_down_out)
        finish()
    }//end of close activity

    // function to hide Softkeyboard
    fun hideSoftKeyboard(activity: Activity) {
        try {
            val inputMethodManager = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // When no view has focus, the !! throws and the empty catch turns the call into a
            // no-op.
            val currentFocusedView = activity.getCurrentFocus()!!
            inputMethodManager.hideSoftInputFromWindow(currentFocusedView.windowToken, 0)
        } catch (ignored: Exception) {
        }

    }



    override fun onCreateDialog(id: Int): Dialog? {
        if (id == 11) {
            // The picker opens on today's month and day, ten years back. Its max date, one second
            // before the dialog is built, stops future dates from being chosen.
            val _date = DatePickerDialog(
                    this,
                    myDateListener, current_Year - 10, current_Month, current_Day
            )
            val datePicker = _date.datePicker
            datePicker.maxDate = System.currentTimeMillis() - 1000
            return _date
        }
        // Any other id yields no dialog.
        return null
    }

    override fun onDestroy() {
        // A request still pending leaves the dialog showing; it closes with the screen.
        pDialog.dismiss()
        super.onDestroy()
    }
}
