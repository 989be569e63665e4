/*
 * Shows the welcome screen. It binds the buttons once, then on each refresh picks a member or
 * guest layout from the stored userbarcode and mobile preferences and loads data through two
 * chained requests. fetchData reads texts and the next brunch from the shop endpoint.
 * fetchDataLoyalty runs only after fetchData answers, or after it fails with 400 or 401, and reads
 * the member's status, gifts and items left. Both requests share pDialog, the request field and
 * the preferences, and fetchDataLoyalty can erase the stored login, which sends the layout back to
 * the guest state.
 */
package gr.valrorio.lasramblas

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson

import gr.valrorio.lasramblas.Model.BeaconAds
import gr.valrorio.lasramblas.Model.Brunch
import gr.valrorio.lasramblas.Model.Customer
import gr.valrorio.lasramblas.Model.Gift
import gr.valrorio.lasramblas.Model.GiftStatus
import gr.valrorio.lasramblas.Model.News
import gr.valrorio.lasramblas.Model.Shop
import gr.valrorio.lasramblas.Model.Text
import gr.valrorio.lasramblas.Rest.AppController
import gr.valrorio.lasramblas.Rest.CustomRequest

import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

/**
 * Its views are lateinit fields assigned in onCreateView, and GetDetails, fetchData and
 * fetchDataLoyalty all touch them, so these methods may run only after onCreateView has bound the
 * layout.
 */
class WelcomeFragment : Fragment() {

    /**
     * Stays null unless something assigns it; onButtonPressed skips the call while it is null, and
     * onDetach clears it again.
     */
    private var listener: OnFragmentInteractionListener? = null
    lateinit var contestButton: ImageButton
    lateinit var instaButton: ImageButton
    lateinit var faceButton: ImageButton

    lateinit var cardaButton: ImageButton
    lateinit var deliveryButton: Button
    lateinit var cardButton: Button
    lateinit var offerButton: Button
    lateinit var register_btn: Button
    lateinit var login_btn: Button
    lateinit var linear_register: LinearLayout
    lateinit var mMessage: TextView
    lateinit var mQuestion: TextView
    lateinit var mGift: TextView
    lateinit var rview: RelativeLayout
    lateinit var pDialog: ProgressDialog
    /**
     * Holds the latest queued request. Each fetch overwrites it, so onDestroyView can cancel only
     * the most recent of the two chained requests.
     */
    var request: Request<JSONObject>? = null
    /**
     * Default shared preferences, set in onCreate. Their userbarcode and mobile keys decide the
     * member or guest state in GetDetails, in the contest button check and in the loyalty
     * parameters.
     */
    var pref: SharedPreferences? = null
    var islogged: Int = 0
    var DeviceLong: Double = 0.0
    var DeviceLat: Double = 0.0

    /**
     * Overwritten by the StatusCode of each response. A value of 500 from the loyalty endpoint
     * erases the stored login.
     */
    var StatusCode: Int = 500
    var ShopperID: Int = -99
    var currentPosition: Int = 0
    var StatusMsg: String = ""
    var Menupdfurl: String = ""
    private val PERMISSIONS_REQUEST_ACCESS_LOCATION = 2
    private val PERMISSIONS_REQUEST_ALL = 10

    /**
     * Counts taps on cardaButton since the last reset; onCreate and onActivityResult set it back
     * to zero.
     */
    var clickcount: Int = 0

    var beacons: ArrayList<BeaconAds> = ArrayList<BeaconAds>()
    private val TAG = MainActivity::class.java.getSimpleName()
    private val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    /**
     * Replaced by the Texts entry with id 1116 from fetchData and handed to DeliveryActivity;
     * until that answer arrives it is an empty Text.
     */
    var delivery: Text = Text()
    var brunch: Text = Text()
    /**
     * One Bundle is shared by the delivery, register and login buttons. The "item" parcel put in
     * by the delivery button stays in it, so register and login also carry that parcel once
     * delivery has been tapped.
     */
    var bundle = Bundle()
    /**
     * Replaced when fetchData parses the Brunch object; it keeps its last value if parsing fails
     * before that point.
     */
    var nextbrunch:Brunch = Brunch()
    var mContext : Context? = context
    /**
     * Last user parsed by fetchDataLoyalty; the greeting and the item listing read it, and it is
     * not reset when a response has no user.
     */
    var customer = Customer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clickcount = 0
        mContext = context;
        // mContext is assigned just before this line, so the preferences come from the attached
        // context; every fetch relies on pref being set here.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_welcome, container, false)

        // The dialog cannot be cancelled by the user, so it closes only through the dismiss calls
        // in the request callbacks and in onDestroyView.
        pDialog = ProgressDialog(mContext, R.style.MyTheme)
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        cardaButton = view.findViewById(R.id.cardaButton)
        cardaButton.setOnClickListener(View.OnClickListener {
            clickcount++;

            // Tapping the card refreshes the details at most five times
            if(clickcount <= 5)
                GetDetails()

        })

        cardButton = view.findViewById(R.id.cardButton)
        // Every activity started here uses request code 11. onActivityResult does not check the
        // code, so returning from any of them refreshes this screen.
        cardButton.setOnClickListener(View.OnClickListener {
            val intent = Intent(mContext, CardActivity::class.java)
            startActivityForResult(intent, 11)
        })

        deliveryButton = view.findViewById(R.id.deliveryButton)
        deliveryButton.setOnClickListener(View.OnClickListener {
            val intent = Intent(mContext, DeliveryActivity::class.java)
            // delivery holds whatever fetchData stored last, so a tap before that answer arrives
            // sends an empty Text.
            bundle.putParcelable("item", delivery)
            intent.putExtra("myBundle", bundle)
            startActivityForResult(intent, 11)


        })



        // Its click listener is attached in GetDetails rather than here, so it is set again on
        // every refresh.
        contestButton = view!!.findViewById(R.id.contestButton)

        instaButton = view.findViewById<ImageButton>(R.id.instaButton)
        instaButton.setOnClickListener(View.OnClickListener {
            val uri =
                Uri.parse("http://instagram.com/_u/samplecafe")
            val likeIng = Intent(Intent.ACTION_VIEW, uri)

            // Tying the intent to the Instagram package makes startActivity throw
            // ActivityNotFoundException when that app is missing; the catch then opens the page as
            // a plain web intent.
            likeIng.setPackage("com.instagram.android")

            try {
                startActivity(likeIng)
            } catch (e: ActivityNotFoundException) {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/samplecafe")
                    )
                )
            }
        })

        faceButton = view.findViewById<ImageButton>(R.id.faceButton)
        faceButton.setOnClickListener(View.OnClickListener {
            // open the Facebook app using facebook page id or facebook page url
            var uri = "https://www.facebook.com/SampleCafe" // URL to your Facebook page
            val FACEBOOK_PAGE_ID = "YOUR_FACEBOOK_PAGE_ID"
            // The page URL is the fallback. If the Facebook app is installed, its longVersionCode
            // chooses between the web-modal deep link (3002850 and above) and the page-id deep
            // link. A NameNotFoundException leaves the URL unchanged.
            val packageManager: PackageManager = context!!.getPackageManager()
            try {
                val versionCode: Long =
                    packageManager.getPackageInfo("com.facebook.katana", 0).longVersionCode
                if (versionCode >= 3002850) { //newer versions of fb app
                    uri =
                        "fb://facewebmodal/f?href=https://www.facebook.com/SampleCafe"
                } else { //older versions of fb app
                    uri = "fb://page/$FACEBOOK_PAGE_ID"
                }
            } catch (e: PackageManager.NameNotFoundException) {
            }
            val ShipPartner = Intent(Intent.ACTION_VIEW)
            ShipPartner.setData(Uri.parse(uri))
            startActivity(ShipPartner)
        })



        // rview serves as the anchor view for the snackbar that fetchDataLoyalty shows.
        rview = view!!.findViewById(R.id.rview)
        linear_register = view!!.findViewById(R.id.linear_register)

        register_btn = view!!.findViewById(R.id.register_btn)
        register_btn.setOnClickListener(View.OnClickListener {
            val intent = Intent(mContext, RegisterActivity::class.java)
            intent.putExtra("myBundle", bundle)
            startActivityForResult(intent, 11)
        })

        login_btn = view!!.findViewById(R.id.login_btn)
        login_btn.setOnClickListener(View.OnClickListener {
            val intent = Intent(mContext, CardActivity::class.java)
            intent.putExtra("myBundle", bundle)
            startActivityForResult(intent, 11)
        })

        mMessage = view.findViewById(R.id.mMessage)

        mGift = view.findViewById(R.id.mGift)

        mQuestion = view.findViewById(R.id.mQuestion)

        // The first refresh runs only after every view is bound, because GetDetails touches
        // contestButton, mGift, linear_register, cardButton and the text views.
        GetDetails()

        return view
    }
    /**
     * Returns a view intent for url. The URL is wrapped in the Facebook web-modal scheme only when
     * that app is installed and enabled; a missing package leaves the plain URL.
     */
    fun newFacebookIntent(
        pm: PackageManager,
        url: String
    ): Intent {
        var uri = Uri.parse(url)
        try {
            val applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0)
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=$url")
            }
        } catch (ignored: PackageManager.NameNotFoundException) {
        }

        return Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * Returns the page-id deep link when getPackageInfo finds the Facebook app. Any exception,
     * whether a missing package or a null context, falls back to the web page URL.
     */
    private fun getOpenFacebookIntent(): Intent {
        try {
            context!!.packageManager.getPackageInfo("com.facebook.katana", 0)

            return Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/" + "YOUR_FACEBOOK_PAGE_ID"))
        } catch (e: Exception) {
            return Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.facebook.com/SampleCafe")
            )
        }

    }
    /**
     * Resets the screen from the stored login state and starts fetchData. A user counts as a guest
     * when userbarcode or mobile is empty. Both branches fetch and differ only in which register
     * controls and texts they show, and fetchDataLoyalty may later override those.
     */
    fun GetDetails() {
        contestButton.setOnClickListener(View.OnClickListener {
            // The login check runs when the button is tapped, so a login stored after the listener
            // was attached still takes effect.
            if( pref!!.getString("userbarcode", "") == null
                || pref!!.getString("userbarcode", "") == ""
                || pref!!.getString("mobile", "") == "") {
                UtilitiesWorx.Alerting(
                            "",
                            "Θα πρέπει να συνδεθείτε ή να δημιουργήσετε ένα λογαριασμό μέλους στο Sample Cafe Club.",
                    activity!!
                        )
            } else {
                val intent = Intent(mContext, ContestActivity::class.java)
                startActivityForResult(intent, 11)
            }
        })

        // mGift is hidden in both branches, and fetchDataLoyalty hides it again before its own
        // request.
        mGift.visibility = View.INVISIBLE

        if( pref!!.getString("userbarcode", "") == null
            || pref!!.getString("userbarcode", "") == ""
            || pref!!.getString("mobile", "") == "") {


            linear_register.visibility = View.VISIBLE
            mMessage.setText("")
            cardButton.visibility = View.INVISIBLE
            mQuestion.setText("Γίνε μέλος του Sample Cafe.")
            fetchData()
        }
        else{

            linear_register.visibility = View.INVISIBLE
            mQuestion.setText("")
            cardButton.visibility = View.VISIBLE
            mMessage.setText("")

            fetchData()



        }
    }

    /**
     * Without a network connection it shows an alert and returns, so fetchDataLoyalty is not
     * reached either. Otherwise it shows pDialog and queues a GET request, and every callback path
     * dismisses the dialog.
     */
    fun fetchData(){
        if (!UtilitiesWorx.haveNetworkConnection(activity!!, mContext)) {
            UtilitiesWorx.Alerting("Νο Internet :(", "No internet connection available..",activity!!)
            return
        }

        var url = "https://www.sample-cafe.example/api/Get_Start"
        println("onStart")
        pDialog.show()
        val jsonReq = object : JsonObjectRequest(
            com.android.volley.Request.Method.GET,
            url, null,
            Response.Listener { response ->
                try {

                    Log.d("page", "showing length: " + response)

                    StatusCode = response!!.getInt("StatusCode")
                    StatusMsg = response!!.getString("StatusMsg")
                    // In org.json, getJSONObject and getJSONArray throw when a key is missing
                    // instead of returning null. A missing Brunch, Shops, News2 or Texts key
                    // therefore ends parsing in the catch, which still dismisses the dialog and
                    // moves on to fetchDataLoyalty.
                    if (response.getJSONObject("Brunch") != null) {
                        if(response!!.getJSONObject("Brunch").equals("")){
                        }else{
                            val gson = Gson()
                            nextbrunch = gson.fromJson(response.getJSONObject("Brunch").toString(), Brunch::class.java)
                        }
                    }
                    if (response.getJSONArray("Shops") != null) {
                        val shops = ArrayList<Shop>()
                        val posArray = response.getJSONArray("Shops")
                        val length = posArray.length()
                        for (i in 0 until length) {
                            val obj = posArray.get(i) as JSONObject
                            val Item = Gson().fromJson(obj.toString(), Shop::class.java)
                            shops.add(Item)
                        }
                    }
                    if (response.getJSONArray("News2") != null) {
                        val news = ArrayList<News>()
                        val posArray = response.getJSONArray("News2")
                        val length = posArray.length()
                        for (i in 0 until length) {
                            val obj = posArray.get(i) as JSONObject
                            val Item = Gson().fromJson(obj.toString(), News::class.java)
                            news.add(Item)
                        }
                    }
                    if (response.getJSONArray("Texts") != null) {
                        val texts = ArrayList<Text>()
                        val posArray = response.getJSONArray("Texts")
                        val length = posArray.length()
                        for (i in 0 until length) {
                            val obj = posArray.get(i) as JSONObject
                            val Item = Gson().fromJson(obj.toString(), Text::class.java)
                            texts.add(Item)
                        }
                        // Later entries win: if two Texts share id 1116, delivery ends up as the
                        // last one. Entries with any other id are ignored.
                        if(texts.size > 0){
                            for(item in texts){
                                if(item.id == 1116){
                                    delivery = item
                                }
                                if( item.id == 1003 ){
                                    brunch = item
                                }
                            }
                        }

                    }


                    Log.d("page", "showing length: " + response.length())

                    Log.d("page", "showing results: " + response.toString())
                    pDialog.dismiss()
                    // The loyalty request starts only from here, from the catch below and from the
                    // 400/401 error branch, so it always follows an answer from this endpoint.
                    fetchDataLoyalty()
                } catch (e: Exception) {
                    pDialog.dismiss()
                    e.printStackTrace()
                    Log.d("page", "exception ")
                    fetchDataLoyalty()
                }
            },
            Response.ErrorListener { error ->
                pDialog.dismiss()
                VolleyLog.d("Error: " + error.message)
                val response = error.networkResponse
                // Any other error, including one with no networkResponse such as a timeout, ends
                // the chain and the loyalty status is not fetched.
                if (response != null && (response!!.statusCode == 401 || response!!.statusCode == 400)) {
                    fetchDataLoyalty()
                }
            }) {
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                return params
            }
        }

        // Adding request to request queue
        request = jsonReq
        AppController.getInstance().addToRequestQueue(jsonReq, "json_req")
    }

    /**
     * Sends the stored login together with the device's ANDROID_ID to the loyalty endpoint and
     * applies the answer. A StatusCode of 500 erases the stored login and shows the guest layout,
     * a user object sets the greeting, and the gifts or items left build mMessage. A network check
     * failure returns before anything is cleared.
     */
    fun fetchDataLoyalty(){
        if (!UtilitiesWorx.haveNetworkConnection(activity!!, mContext)) {
            UtilitiesWorx.Alerting("Νο Internet :(", "No internet connection available..",activity!!)
            return
        }
        mMessage.text = ""
        mGift.visibility = View.INVISIBLE

        var url =  "https://www.loyalty-service.example/api/api/LoyalsRewardStatus"
        println("onStart")
        pDialog.show()

        // Missing or empty stored values are sent as "0000"
        var code = "0000"
        if (pref!!.getString("userbarcode", "") != null && pref!!.getString("userbarcode", "") != "") {
            code = pref!!.getString("userbarcode", "0000").toString()
        }
        var mobile = "0000"
        if (pref!!.getString("mobile", "0000") != null && pref!!.getString("mobile", "") != "") {
            mobile = pref!!.getString("mobile", "0000").toString()
        }

        val params = HashMap<String, String>()
        params.put("mobile", mobile)
        params.put("code", code)
        // ANDROID_ID is read through the activity's content resolver, and activity!! throws if the
        // fragment has been detached by the time this runs.
        val deviceId: String = Settings.Secure.getString(
            activity!!.contentResolver, Settings.Secure.ANDROID_ID
        )
        params.put("deviceid", deviceId)
        params.put("platform", "Android")
        params.put("AccessKey", "YOUR_ACCESS_KEY")

        val loyaltyReq = object : CustomRequest(
            Request.Method.GET,
            url, params,
            Response.Listener { response ->
                try {

                    Log.d("page", "showing length: " + response)

                    StatusCode = response!!.getInt("StatusCode")
                    StatusMsg = response!!.getString("msg")

                    // On 500 the three stored keys are removed, so the next GetDetails and the
                    // contest check treat the user as a guest. commit writes synchronously, so a
                    // refresh right after sees the cleared values. Parsing continues afterwards,
                    // so a user object in the same response still overwrites mQuestion.
                    if(StatusCode ==  500){
                        val editor = pref!!.edit();
                        editor.remove("userbarcode")
                        editor.remove("barcode")
                        editor.remove("mobile")
                        editor.commit()
                        linear_register.visibility = View.VISIBLE
                        mMessage.text = ""
                        cardButton.visibility = View.INVISIBLE
                        mGift.visibility = View.INVISIBLE
                        mQuestion.setText("Είσαι μέλος της παρέας μας;")

                    }

                    // Customer stays at its previous value when there is no user. Its fnameEl is
                    // put straight into the greeting. Without a user, stored details that were
                    // sent are told to be wrong.
                    if (response.optJSONObject("user") != null) {
                        val gson = Gson()
                        customer = gson.fromJson(response.getJSONObject("user").toString(), Customer::class.java)
                        if(customer != null) {
                            mQuestion.text = "Καλώς ήρθες στο club, " + customer.fnameEl
                        }
                    }
                    else if (code != "0000"){
                        UtilitiesWorx.snackEm(
                            "Τα στοιχεία που καταχωρήσατε δεν είναι σωστά",
                            "Attention",
                            0,
                            rview,
                            activity
                        )
                    }

                    var infoGift = "";

                    // gifts and items are new lists for each response, so nothing builds up across
                    // refreshes.
                    val gifts = ArrayList<Gift>()
                    gifts.clear()
                    // A missing gifts or itemsleft key throws into the catch, leaving mMessage
                    // empty as set at the start of this method.
                    if (response.getJSONArray("gifts") != null) {

                        val posArray = response.getJSONArray("gifts")
                        val length = posArray.length()
                        for (i in 0 until length) {
                            val obj = posArray.get(i) as JSONObject
                            val Item = Gson().fromJson(obj.toString(), Gift::class.java)
                            gifts.add(Item)
                        }
                    }

                    val items = ArrayList<GiftStatus>()
                    items.clear()
                    if (response.getJSONArray("itemsleft") != null) {

                        val posArray = response.getJSONArray("itemsleft")
                        val length = posArray.length()
                        for (i in 0 until length) {
                            val obj = posArray.get(i) as JSONObject
                            val Item = Gson().fromJson(obj.toString(), GiftStatus::class.java)
                            items.add(Item)
                        }
                    }
                    // Won gifts take priority. Only gifts with a null Ammount are listed, after one
                    // prefix and kept apart by commas: two gifts A and B give "Έχετε κερδίσει: A, B".
                    // With no gifts, the misc2 of every non-money item is joined with spaces instead.
                    if(gifts.size > 0){
                        for(item in gifts){
                            if(item.ammount == null)
                                infoGift += (if (infoGift == "") "Έχετε κερδίσει: " else ", ") + item.productName
                        }
                    }else{
                        // For example, two non-money items whose misc2 values are "X" and "Y" give
                        // "X Y " with a trailing space.
                        for(item in items){
                            if(item.isMoney == 0 && customer != null)
                                infoGift += item.misc2 + " "
                        }
                    }

                    // Html.fromHtml parses infoGift as markup, so tags inside productName or misc2
                    // are rendered rather than shown; an empty string clears the text.
                    mMessage.setText(Html.fromHtml(infoGift))


                    Log.d("page", "showing length: " + response.length())

                    Log.d("page", "showing results: " + response.toString())
                    pDialog.dismiss()
                } catch (e: Exception) {
                    pDialog.dismiss()
                    e.printStackTrace()
                    Log.d("page", "exception ")
                }
            },
            Response.ErrorListener { error ->
                pDialog.dismiss()
                VolleyLog.d("Error: " + error.message)
                val response = error.networkResponse
                if (response != null && response!!.statusCode != 401) {
                    val statusCode = response!!.statusCode
                }
            }) {
            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>()
                return params
            }
        }

        // Adding request to request queue
        request = loyaltyReq
        AppController.getInstance().addToRequestQueue(loyaltyReq, "json_req")
    }

    /**
     * Forwards uri to the listener. The call does nothing while listener is null.
     */
    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // The request still pending is cancelled with the view, and its dialog closed, so neither
        // answer reaches a fragment that has left the screen; a new view fetches again.
        request?.cancel()
        pDialog.dismiss()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the listener means the fragment no longer holds a reference to the activity
        // after it detaches.
        listener = null
    }

    /**
     * Any request code and result code trigger a full refresh, and clickcount is reset so
     * cardaButton can refresh five more times.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        clickcount = 0;
        GetDetails();
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }


}
