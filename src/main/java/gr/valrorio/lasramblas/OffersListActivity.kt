/*
 * Loads a list of offers from a web service and shows them in a scrolling list. onCreate inflates
 * the screen, finds the list view and prepares a spinner dialog the user cannot cancel, then calls
 * fetchData. fetchData first checks for a connection, then shows the dialog and queues a Volley
 * GET request. Its success listener stores the status fields, turns each element of "Offers" into
 * an Offer with Gson, and attaches an adapter only when at least one offer arrived. The dialog is
 * dismissed on success, when parsing throws, and in the error listener.
 */
package gr.valrorio.lasramblas

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import gr.valrorio.lasramblas.Model.Offer
import gr.valrorio.lasramblas.Rest.AppController
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONObject

class OffersListActivity : AppCompatActivity() {
    val mContext: Context = this
    var bundle = Bundle()
    /**
     * Starts at 500 and keeps that value until a response body has been parsed.
     */
    var StatusCode = 500
    var StatusMsg = ""
    lateinit var recyclerView: RecyclerView
    /**
     * Assigned in onCreate before fetchData runs, so fetchData must not be called earlier or this
     * lateinit read throws.
     */
    lateinit var pDialog: ProgressDialog
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offers_list)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView2)
        pDialog = ProgressDialog(
            this@OffersListActivity,
            R.style.MyTheme
        )
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        fetchData()
    }

    fun fetchData() {
        // Without a connection the method only shows an alert and returns, so the dialog is never
        // shown and no request is queued.
        if (!UtilitiesWorx.haveNetworkConnection(this@OffersListActivity, mContext)) {
            UtilitiesWorx.Alerting("Νο Internet :(", "No internet connection available..", this)
            return
        }
        println("onStart")
        pDialog.show()
        val jsonReq: JsonObjectRequest =
            object : JsonObjectRequest(
                Method.GET,
                "https://api.shop.example/api/Get_Offers",
                null,
                Response.Listener { response ->
                    try {
                        Log.d("page", "showing length: $response")
                        StatusCode = response.getInt("StatusCode")
                        StatusMsg = response.getString("StatusMsg")
                        // org.json's getJSONArray throws when the key is missing or is not an
                        // array, so such a response ends in the catch block below, which still
                        // dismisses the dialog.
                        if (response.getJSONArray("Offers") != null) {
                            var offers = ArrayList<Offer>()
                            val array = response.getJSONArray("Offers")
                            // For an array of length 3 this visits i = 0, 1 and 2. For length 0
                            // the range 0..-1 is empty, so no offers are added.
                            for (i in 0..array.length() - 1) {
                                // An element that is not a JSON object makes this cast throw,
                                // which aborts the whole list and lands in the catch block.
                                val jsonObject = array.get(i) as JSONObject
                                var offer =
                                    Gson().fromJson(jsonObject.toString(), Offer::class.java)
                                offers.add(offer)
                            }
                            // With zero offers the list view is left untouched, with no adapter or
                            // layout manager, so the screen stays empty apart from the dismissed
                            // dialog.
                            if (offers.size > 0) {
                                val intent =
                                    Intent(
                                        this@OffersListActivity,
                                        NewsViewActivity::class.java
                                    )
                                val recAdapter =
                                    RecycleOfferAdapter(
                                        this@OffersListActivity,
                                        offers,
                                        mContext,
                                        "newslist"
                                    )
                                val recLayoutManager =
                                    LinearLayoutManager(mContext)
                                recyclerView!!.layoutManager = recLayoutManager
                                recyclerView!!.itemAnimator = DefaultItemAnimator()
                                recyclerView!!.addItemDecoration(
                                    DividerItemDecoration(
                                        this@OffersListActivity,
                                        LinearLayoutManager.VERTICAL
                                    )
                                )
                                recyclerView!!.adapter = recAdapter
                            }
                        }
                        Log.d("page", "showing length: " + response.length())
                        Log.d("page", "showing results: $response")
                        // Runs after parsing whether or not any offers were found, so the spinner
                        // never outlives a successful response.
                        pDialog.dismiss()
                    } catch (e: Exception) {
                        pDialog.dismiss()
                        e.printStackTrace()
                        Log.d("page", "exception ")
                    }
                }, Response.ErrorListener { error ->
                    pDialog.dismiss()
                    VolleyLog.d("Error: " + error.message)
                    val response = error.networkResponse
                    if (response != null && response.statusCode != 401) {
                        val statusCode = response.statusCode
                    }
                }) {
                override fun getParams(): Map<String, String> {
                    val params = HashMap<String, String>()
                    return params
                }
            }
        // Hands the request to the app-wide queue under the tag "json_req". Volley calls the
        // listeners above on the main thread, which is why they can touch the views and the dialog
        // directly.
        AppController.getInstance().addToRequestQueue(jsonReq, "json_req")
    }

    override fun onDestroy() {
        // A request still pending leaves the dialog showing; it closes with the screen.
        pDialog.dismiss()
        super.onDestroy()
    }
}
