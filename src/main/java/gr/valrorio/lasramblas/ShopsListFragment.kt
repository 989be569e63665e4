/*
 * Shows a list of shops fetched from a remote JSON endpoint in a RecyclerView and opens
 * ShopActivity for the shop the user taps. onCreate stores the context and preferences, and
 * onCreateView inflates the layout, builds the spinner dialog and then calls fetchData. fetchData
 * checks connectivity, shows the dialog and queues a ShopsRequest. That request's success listener
 * reads StatusCode, StatusMsg and the Shops array, maps each element to Shop with Gson and wires
 * the list. The request is kept in a field so that onDestroyView can cancel it and dismiss the
 * dialog.
 */
package gr.valrorio.lasramblas

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import gr.valrorio.lasramblas.Model.Shop
import gr.valrorio.lasramblas.Rest.AppController
import org.json.JSONObject
import java.util.HashMap

class ShopsListFragment : Fragment() {
    /**
     * Created in onCreateView before fetchData runs. Being lateinit, any access before that
     * throws.
     */
    lateinit var pDialog: ProgressDialog
    var pref: SharedPreferences? = null
    lateinit var recyclerView: RecyclerView
    var mContext: Context? = context
    var bundle = Bundle()
    /**
     * Holds 500 and an empty message until a successful response overwrites both from its
     * StatusCode and StatusMsg fields.
     */
    var statusCode = 500
    var statusMsg: String? = ""
    /**
     * Set by fetchData just before queueing, so that onDestroyView can cancel the latest request.
     */
    var request: ShopsRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reassigned here because the context is available once the fragment is attached, and
        // onCreate runs after onAttach.
        mContext = context
        pref = PreferenceManager.getDefaultSharedPreferences(mContext)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_shops_list, container, false)

        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView2)

        // Must exist before fetchData, which shows it. It is not cancelable, so it stays until one
        // of the request listeners or onDestroyView dismisses it.
        pDialog = ProgressDialog(mContext, R.style.MyTheme)
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        fetchData()
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    override fun onDestroyView() {
        // A request still pending is cancelled with the view, and its dialog closed, so no answer
        // reaches a fragment that has left the screen; a new view fetches again.
        request?.cancel()
        pDialog.dismiss()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()

    }

    fun fetchData() {


        // With no connection an alert is shown and the method returns before the dialog is shown
        // or a request is queued, so request keeps its previous value.
        if (!UtilitiesWorx.haveNetworkConnection(activity, mContext)) {

            UtilitiesWorx.Alerting("\u039d\u03bf Internet :(", "No internet connection available..", activity)
            return
        } else {
            println("onStart")

            pDialog.show()


            val jsonReq = ShopsRequest(this@ShopsListFragment,
                    "https://www.shop-service.example/api/Get_Start", Request.Method.GET,
                    "https://www.shop-service.example/api/Get_Start", null,
                    Response.Listener<JSONObject> { response ->

                        try {
                            Log.d("page", "showing length: " + response)
                            // getInt and getString throw JSONException when a key is missing. That
                            // lands in the catch below, which dismisses the dialog.
                            this@ShopsListFragment.statusCode = response.getInt("StatusCode")
                            this@ShopsListFragment.statusMsg = response.getString("StatusMsg")
                            // A missing Shops key makes getJSONArray throw rather than return
                            // null, which also falls to the catch.
                            if (response.getJSONArray("Shops") != null) {
                                val items = ArrayList<Shop>()


                                val ShopsArray = response.getJSONArray("Shops")
                                val respLength = ShopsArray.length()
                                for (ishop in 0 until respLength) {
                                    run {

                                        // Each element is cast to JSONObject and turned back into
                                        // text so Gson can map it onto Shop. A non-object element
                                        // throws ClassCastException, which is caught below.
                                        val shopObj = ShopsArray.get(ishop) as JSONObject
                                        val singleShop = Gson().fromJson(shopObj.toString(), Shop::class.java)

                                        items.add(singleShop)

                                    }
                                }

                                // With zero shops the RecyclerView gets no adapter, but the dialog
                                // is still dismissed further down.
                                if (items.size > 0) {

                                    // One intent is built per response and reused for every tap on
                                    // the list.
                                    val intent = Intent(activity, ShopActivity::class.java)


                                    val adapter = RecycleShopAdapter(activity!!, items, mContext!!, "shopslist")

                                    val lmanager = LinearLayoutManager(mContext)
                                    recyclerView.setLayoutManager(lmanager)
                                    recyclerView.setItemAnimator(DefaultItemAnimator())
                                    recyclerView.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
                                    recyclerView.setAdapter(adapter)

                                    recyclerView.addOnItemTouchListener(RecyclerTouchListener(activity, recyclerView, object : RecyclerTouchListener.ClickListener {
                                        override fun onClick(view: View, position: Int) {

                                            // position indexes the same items list given to the
                                            // adapter, so the tapped row maps to its shop. The
                                            // shop and its titleEl go into the bundle, which is
                                            // sent as the myBundle extra.
                                            bundle.putParcelable("item", items[position] as Parcelable?)
                                            bundle.putString("title", items[position].titleEl)
                                            intent.putExtra("myBundle", bundle)
                                            this@ShopsListFragment.startActivity(intent)
                                            activity!!.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)


                                        }

                                        override fun onLongClick(view: View, position: Int) {}
                                    }))


                                }

                            }



                            Log.d("page", "showing length: " + response.length())


                            Log.d("page", "showing results: " + response)

                            // Every path through both listeners dismisses the dialog, so the
                            // spinner does not outlive the response.
                            pDialog.dismiss()


                        } catch (e: Exception) {
                            pDialog.dismiss()
                            e.printStackTrace()
                            Log.d("page", "exception ")

                        }

                    }, Response.ErrorListener { error ->
                pDialog.dismiss()
                VolleyLog.d("Error: " + error.message)

                // Volley leaves networkResponse null when no HTTP response arrived, for example on
                // a timeout or with no connection.
                val networkResponse = error.networkResponse

                // HTTP Status Code: 401 Unauthorized
                if (networkResponse != null && networkResponse.statusCode != 401) {
                    val errorCode = networkResponse.statusCode
                }
            })

            // Stored before queueing so a view destroyed while the request is pending can cancel
            // it.
            request = jsonReq
            AppController.getInstance().addToRequestQueue(jsonReq, "json_req")
        }

    }

     /**
      * Passes method, url, body and both listeners straight to JsonObjectRequest. fetchData calls
      * it with GET and a null body.
      */
     class ShopsRequest internal constructor(
        private var fragment: ShopsListFragment,
        private val query: String,
        method: Int,
        url: String,
        jsonRequest: JSONObject?,
        listener: Response.Listener<JSONObject>?,
        errorListener: Response.ErrorListener?,
    ) : JsonObjectRequest(method, url, jsonRequest, listener, errorListener) {
        /**
         * Returns a fresh empty map, so no form parameters are supplied.
         */
        override fun getParams(): Map<String, String> {
            val params: MutableMap<String, String> = HashMap()


            return params
        }
    }
}
