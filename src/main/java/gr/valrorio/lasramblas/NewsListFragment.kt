/*
 * Shows a list of news items fetched from a JSON web service and opens the tapped item in a detail
 * screen. onCreateView builds the view and a spinner dialog, then calls fetchData, which checks
 * connectivity, shows the dialog and queues a GET request on the shared request queue. The success
 * listener reads the status fields and turns each element of the News2 array into a Nee with Gson.
 * When at least one item arrived, it sets up the list's adapter, layout and tap handler. Every way
 * out of the two listeners closes the dialog, and the pending request is kept in a field so
 * onDestroyView can cancel it.
 */
package gr.valrorio.lasramblas

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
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
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson
import gr.valrorio.lasramblas.Model.Nee
import gr.valrorio.lasramblas.Model.Photogallery
import gr.valrorio.lasramblas.Rest.AppController
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap

/**
 * A simple [Fragment] subclass that lists the news fetched from the server;
 * tapping an item opens it in [NewsViewActivity].
 */

class NewsListFragment : Fragment() {

    /**
     * Assigned in onCreateView before fetchData runs; the success listener gives it its layout
     * manager, adapter and tap handler.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Created in onCreateView, shown by fetchData and dismissed by both listeners and by
     * onDestroyView, so those uses depend on onCreateView having run first; a lateinit read before
     * that throws.
     */
    lateinit var pDialog: ProgressDialog
    /**
     * Default shared preferences, loaded in onCreate.
     */
    var pref: SharedPreferences? = null
    /**
     * Reassigned in onCreate; the dialog, adapter, layout manager and divider all take this value.
     */
    var mContext: Context? = context
    /**
     * One bundle for the fragment's lifetime; each tap overwrites its item, items and title keys
     * before it goes into the intent.
     */
    var bundle: Bundle = Bundle()
    /**
     * Overwritten from the reply's StatusCode field on each successful reply; 500 is what it holds
     * before any reply arrives.
     */
    var statusCode: Int = 500


    var statusMsg: String? = ""
    /**
     * Holds the last queued request so onDestroyView can cancel it.
     */
    var request: JsonObjectRequest? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = context
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater!!.inflate(R.layout.fragment_news_list, container, false)
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView2)
        // The spinner cannot be cancelled by the user, so it stays up until a listener or
        // onDestroyView closes it.
        pDialog = ProgressDialog(mContext, R.style.MyTheme)
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        // The fetch runs with every new view, so coming back after the view was destroyed queries
        // the server again.
        fetchData()

        return view
    }

    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri)
    }

    fun fetchData() {
        // With no network, an alert is shown and neither the dialog nor the request is started.
        if (!UtilitiesWorx.haveNetworkConnection(activity, mContext)) {
            UtilitiesWorx.Alerting(
                "\u039d\u03bf Internet :(",
                "No internet connection available..",
                activity
            )
            return
        }
        println("onStart")
        // Shown only after the network check passes, so each show is matched by the dismiss in one
        // of the listeners.
        pDialog.show()

        val url = "https://www.cafe-shop.example/api/Get_Start"
        // An anonymous subclass lets getParams be overridden; the null body makes this a GET with
        // no JSON payload.
        val jsonReq: JsonObjectRequest = object : JsonObjectRequest(
            Request.Method.GET,
            url, null,
            object : Response.Listener<JSONObject?> {
                override fun onResponse(response: JSONObject?) {
                    try {
                        Log.d("page", "showing length: " + response)
                        val gson: Gson = Gson()
                        // getInt and getString throw JSONException when StatusCode or StatusMsg is
                        // missing, and a null response throws on the !!. Both land in the catch
                        // below, which only closes the dialog.
                        statusCode = response!!.getInt("StatusCode")
                        statusMsg = response.getString("StatusMsg")
                        if (response.getJSONArray("News2") == null) {

                        } else {
                            // Each element is turned back into a JSON string and handed to Gson,
                            // which builds one Nee per element. An element that is not an object
                            // fails the cast and goes to the catch.
                            val data: JSONArray = response.getJSONArray("News2")
                            val listdata: ArrayList<Nee> = ArrayList<Nee>()
                            //Converting object to JSON array

                            //Adding every json object to the list
                            for (i in 0 until data.length()) {
                                val jsonObject = data.get(i) as JSONObject
                                val json: String = jsonObject.toString()
                                val nee: Nee = gson.fromJson(json, Nee::class.java)
                                listdata.add(nee)
                            }

                            // An empty array leaves the list as it was, with no adapter set.
                            if (listdata.size > 0) {
                                // One intent is built per reply and reused by every tap, carrying
                                // the shared bundle.
                                val intent = Intent(activity, NewsViewActivity::class.java)
                                // This throws if the fragment has no activity when the reply
                                // arrives, and the catch below handles it.
                                val activity: Activity = activity!!
                                val adapter = RecyclerViewAdapter(
                                    activity,
                                    listdata,
                                    mContext!!,
                                    "newslist"
                                )
                                val mLayoutManager =
                                    LinearLayoutManager(mContext)
                                recyclerView.setLayoutManager(mLayoutManager);
                                recyclerView.itemAnimator = DefaultItemAnimator()
                                recyclerView.addItemDecoration(
                                    DividerItemDecoration(
                                        mContext,
                                        DividerItemDecoration.VERTICAL
                                    )
                                )
                                recyclerView.setAdapter(adapter)
                                // Taps reach onClick with the row position, which indexes straight
                                // into listdata.
                                recyclerView.addOnItemTouchListener(
                                    RecyclerTouchListener(
                                        activity,
                                        recyclerView,
                                        object : RecyclerTouchListener.ClickListener {
                                            override fun onLongClick(view: View, position: Int) {
                                            }

                                            override fun onClick(view: View, position: Int) {

                                                // For a tap at position 2, the bundle gets
                                                // listdata[2]'s neo under item, its photogallery
                                                // under items and that neo's titleEl under title.
                                                // NewsViewActivity reads item and items back from
                                                // myBundle.
                                                bundle.putParcelable(
                                                    "item",
                                                    listdata.get(position).neo
                                                )
                                                bundle.putParcelableArrayList(
                                                    "items",
                                                    listdata.get(position)
                                                        .photogallery as ArrayList<out Photogallery>
                                                )
                                                //pass the title to the news view activity
                                                bundle.putString(
                                                    "title",
                                                    listdata.get(position).neo.titleEl
                                                )
                                                intent.putExtra("myBundle", bundle)
                                                // The slide transition is applied right after the
                                                // activity starts, so it replaces the default
                                                // animation for this launch.
                                                startActivity(intent)
                                                activity!!.overridePendingTransition(
                                                    R.anim.slide_in_right,
                                                    R.anim.slide_out_left
                                                )
                                            }
                                        })
                                )

                            }
                        }

                        Log.d("page", "showing length: " + response!!.length())
                        Log.d("page", "showing results: " + response)
                        pDialog.dismiss()
                    } catch (e: Exception) {

                        // Any failure while parsing or binding only closes the dialog and logs;
                        // nothing is shown to the user.
                        pDialog.dismiss()
                        e.printStackTrace()
                        Log.d("page", "exception ")

                    }
                }
            },
            object : Response.ErrorListener {
                override fun onErrorResponse(error: VolleyError) {
                    // Network and HTTP errors close the dialog and log the message; the user sees
                    // nothing.
                    pDialog.dismiss()
                    VolleyLog.d("Error: " + error.message);

                    val networkResponse = error.networkResponse
                    if (networkResponse != null) {
                        if (networkResponse.statusCode != 401) {
                            val statusCode = networkResponse.statusCode
                        }
                    }
                }
            }) {

            /**
             * No request parameters are sent
             */
            override fun getParams(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                return params
            }

        }


        // Adding request to request queue
        request = jsonReq
        // Tagged json_req in the shared queue; onDestroyView cancels through the stored reference
        // rather than by tag.
        AppController.getInstance().addToRequestQueue(jsonReq, "json_req")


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



}
