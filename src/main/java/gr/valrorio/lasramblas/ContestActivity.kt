/*
 * Shows one loyalty campaign and the coupons the user holds in it, loading both from a remote
 * endpoint through Volley. onCreate binds the views, sets up a non-cancelable spinner dialog and
 * calls GetDetails, which leads to fetchData. fetchData builds the query from the barcode and
 * mobile saved in the default shared preferences, shows the dialog and queues the request. The
 * response listener fills the title, description and coupon list, then dismisses the dialog. The
 * scan button opens ScanActivity for a result, and any return from it runs the whole fetch again,
 * so each scan is followed by a refresh.
 */
package gr.valrorio.lasramblas

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.google.gson.Gson

import gr.valrorio.lasramblas.Model.Campaign
import gr.valrorio.lasramblas.Model.Coupon
import gr.valrorio.lasramblas.Rest.AppController
import gr.valrorio.lasramblas.Rest.CustomRequest

import org.json.JSONObject

class ContestActivity : AppCompatActivity() {

    lateinit var scan_btn: Button
    var pref: SharedPreferences? = null
    lateinit var pDialog: ProgressDialog
    lateinit var rview: RelativeLayout
    lateinit var recyclerView: RecyclerView
    lateinit var activity: Activity
    var bundle: Bundle = Bundle()
    /**
     * Holds 500 until a parsed response overwrites it with the server's StatusCode.
     */
    var StatusCode: Int = 500
    var StatusMsg: String? = ""
    lateinit var contest_title: TextView
    lateinit var contest_descr: TextView
    val mContext: Context = this
    /**
     * Replaced by the Gson-parsed campaign whenever a response includes a Campaign object;
     * otherwise it keeps its previous value.
     */
    var campaign = Campaign()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contest)
        activity = this
        rview = findViewById(R.id.rview)
        scan_btn = findViewById(R.id.scan_btn)
        recyclerView = findViewById(R.id.recyclerView3)
        contest_title = findViewById(R.id.contest_title)
        contest_descr = findViewById(R.id.contest_descr)
        pDialog = ProgressDialog(this, R.style.MyTheme)
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        scan_btn.setOnClickListener {
            val cIntent = Intent(mContext, ScanActivity::class.java)
            // bundle is not written anywhere in this class, so ScanActivity receives an empty
            // Bundle under the "myBundle" key.
            cIntent.putExtra("myBundle", bundle)
            // Request code 1 is not checked on return: onActivityResult refetches for any result,
            // including a cancelled scan.
            activity.startActivityForResult(cIntent,1)
        }
        GetDetails()

    }

    fun GetDetails() {
        // If the first read returns null, the inner checks decide, and a stored mobile can trigger
        // the fetch. A non-null barcode, empty or not, goes straight to fetchData.
        if (pref!!.getString("userbarcode", "") == null) {
            if (pref!!.getString("userbarcode", "") == "") {
                if (pref!!.getString("mobile", "") != "") {
                    fetchData()
                }
            } else {
                fetchData()
            }
        } else {
            fetchData()
        }

    }

    fun fetchData() {
        if (!UtilitiesWorx.haveNetworkConnection(this,mContext)) {
            UtilitiesWorx.Alerting("Νο Internet :(", "No internet connection available..", this)
            return
        }

        // These are the fallbacks. A missing or empty preference leaves the value at "0000", so an
        // empty userbarcode, for example, sends loyalcode=0000.
        var mobile: String? = "0000"
        var barcode: String? = "0000"



        if (pref!!.getString("userbarcode", "") != null) {
            if (pref!!.getString("userbarcode", "") != "") {
                barcode = "${pref!!.getString("userbarcode", "0000")}"
            }
        }
        if (pref!!.getString("mobile", "0000") != null) {
            if (pref!!.getString("mobile", "") != "") {
                mobile = "${pref!!.getString("mobile", "0000")}"
            }
        }
        println("onStart")
        pDialog.show()

        // The query sends fixed appuseruid and campaignuid values next to the user's codes, and
        // oldcode is always empty.
        var params = HashMap<String, String>();

        params.put("appuseruid", "YOUR_APP_USER_UID");
        params.put("loyalcode", barcode!!);
        params.put("oldcode", "");
        params.put("mobile", mobile!!);
        params.put("campaignuid", "c5fcf0ca-014c-4894-997f-d245b8c12afa");


        val jsonReq = object : CustomRequest(Request.Method.GET,
                "https://loyalty.example/api/api/LoyalsCustomerCoupons", params,
                Response.Listener<JSONObject> { response ->
                    try {

                        Log.d("page", "showing length: ${response}")
                        // getInt and getString throw JSONException on a missing key, and the catch
                        // below then dismisses the dialog; a missing Campaign means wrong details.
                        StatusCode = response.getInt("StatusCode")
                        StatusMsg = response.getString("Message")
                        // optJSONObject returns null for a missing key instead of throwing. A
                        // response without Campaign therefore shows the snackbar rather than
                        // reaching the catch.
                        var campaign_obj = response.optJSONObject("Campaign")
                        if (campaign_obj != null) {
                            val gson = Gson()
                            campaign = gson.fromJson(
                                    response.getJSONObject("Campaign").toString(),
                                    Campaign::class.java
                            )
                            contest_descr.text = campaign.descr
                            contest_title.text = campaign.name
                        } else {
                            UtilitiesWorx.snackEm(
                                    "Τα στοιχεία που καταχωρήσατε δεν είναι σωστά",
                                    "Attention",
                                    0, rview, activity
                            )
                        }
                        // getJSONArray throws JSONException when Coupons is absent. That case goes
                        // to the catch, which dismisses the dialog and leaves the list as it was.
                        // A present but empty array also leaves the current adapter in place.
                        if (response.getJSONArray("Coupons") != null) {
                            val newsArray = ArrayList<Coupon>()
                            val jsonArray = response.getJSONArray("Coupons")
                            val items = jsonArray.length()
                            for (i in 0 until items) {
                                // The cast assumes every array element is an object. Any other
                                // element throws into the catch, and the coupons parsed so far are
                                // dropped.
                                val obj = jsonArray.get(i) as JSONObject
                                newsArray.add(Gson().fromJson(obj.toString(), Coupon::class.java))
                            }
                            if (newsArray.size > 0) {
                                val intent = Intent(this@ContestActivity, NewsViewActivity::class.java)

                                var rvCouponsAdapter = RecyclerCouponAdapter(this@ContestActivity, newsArray, mContext,"newslist")
                                var mLayoutManager = LinearLayoutManager(mContext)
                                recyclerView.layoutManager = mLayoutManager
                                recyclerView.itemAnimator = DefaultItemAnimator()
                                // Each refetch after a scan runs this block again. The count check
                                // keeps dividers from stacking up, while the layout manager and
                                // adapter are simply replaced.
                                if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(DividerItemDecoration(this@ContestActivity, LinearLayoutManager.VERTICAL))
                                recyclerView.adapter = rvCouponsAdapter
                            }

                        }

                        Log.d("page", "showing length: ${response.length()}")
                        Log.d("page", "showing results: ${response}")
                        // The dialog is only dismissed after the views are updated. Any exception
                        // before this line reaches the catch, which dismisses it instead.
                        pDialog.dismiss()

                    } catch (e: Exception) {
                        pDialog.dismiss()
                        e.printStackTrace()
                        Log.d("page", "exception ")
                    }
                }, Response.ErrorListener { error ->
            // Handle error
            pDialog.dismiss()
            // On a Volley failure the dialog is dismissed above and the message is logged. The
            // campaign and coupon views keep whatever they showed before.
            VolleyLog.d("Error: " + error.message);
            val response = error.networkResponse;
            if (response != null && response.statusCode != 401) {
                val code = response.statusCode;
            }
        }) {

            override fun getParams(): Map<String, String> {
                val params = HashMap<String, String>();
                return params;
            }

        };


        // The request goes to the shared queue with the tag "json_req".
        AppController.getInstance().addToRequestQueue(jsonReq, "json_req");
    }

    /**
     * Whatever ScanActivity did, the details and coupons are fetched again from the server.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        GetDetails()

    }

    override fun onDestroy() {
        // A request still pending leaves the dialog showing; it closes with the screen.
        pDialog.dismiss()
        super.onDestroy()
    }
}
