/*
 * Fetches start data from the Get_Start endpoint with Volley and lists its News entries in a
 * RecyclerView. onCreate builds a non-cancelable spinner and calls fetchData, which shows an alert
 * and stops when there is no network. The response listener turns each News element into a Nee
 * with Gson and, only if there is at least one, attaches the layout manager, adapter and a touch
 * listener. A tap puts that item's neo, photo gallery and title into the shared bundle and opens
 * NewsViewActivity. Both listeners dismiss the spinner, and onDestroy dismisses it too.
 */
package gr.valrorio.lasramblas

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson

import gr.valrorio.lasramblas.Model.Nee
import gr.valrorio.lasramblas.Model.Photogallery
import gr.valrorio.lasramblas.Rest.AppController

import org.json.JSONArray
import org.json.JSONObject

class NewsListActivity : AppCompatActivity() {

    val mContext: Context = this
    lateinit var pDialog: ProgressDialog
    var bundle: Bundle = Bundle()
    var StatusCode = 500
    var StatusMsg: String = ""
    lateinit var recyclerView: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_list)

        recyclerView = findViewById<RecyclerView>(R.id.recyclerView2)

        pDialog = ProgressDialog(this, R.style.MyTheme)
        // Not cancelable, so back cannot close the spinner; it stays until a listener or onDestroy
        // dismisses it.
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        fetchData()
    }

    fun fetchData() {
        /* check network connection */
        if (!UtilitiesWorx.haveNetworkConnection(this, mContext)) {
            UtilitiesWorx.Alerting("\u039d\u03bf Internet :(", "No internet connection available..", this)

            // Returns before the dialog is shown and before any request is queued, so offline the
            // screen stays empty apart from the alert.
            return
        }

        println("onStart")
        pDialog.show()

        val jsonReq = object : JsonObjectRequest(Request.Method.GET, "https://www.cafe-app.example/api/Get_Start", null,
                Response.Listener<JSONObject> { response ->
                    try {
                        Log.d("page", "showing length: $response")

                        // getInt and getString throw JSONException when a key is missing, which
                        // sends control to the catch below.
                        StatusCode = response.getInt("StatusCode")
                        StatusMsg = response.getString("StatusMsg")

                        // getJSONArray throws when News is absent or is not an array, so that case
                        // also ends in the catch without a list being built.
                        if (response.getJSONArray("News") != null) {
                            val newsList = ArrayList<Nee>()

                            val jsonArray : JSONArray = response.getJSONArray("News")

                            for (i in 0 until jsonArray.length()
                            ) {
                                // A News element that is not an object fails this cast, and the
                                // catch then skips the rest of the setup.
                                val jobj = jsonArray[i] as JSONObject

                                val news = Gson().fromJson(jobj.toString(), Nee::class.java)

                                newsList.add(news)
                            }

                            // With an empty list no adapter or touch listener is attached, so the
                            // list shows nothing.
                            if (newsList.size > 0) {
                                recyclerView.layoutManager = LinearLayoutManager(mContext)
                                recyclerView.adapter = RecyclerViewAdapter(this@NewsListActivity, newsList, mContext, "newslist")
                                // The click handler captures newsList, so each position indexes
                                // the same list the adapter shows.
                                recyclerView.addOnItemTouchListener(RecyclerTouchListener(this@NewsListActivity, recyclerView, object : RecyclerTouchListener.ClickListener {
                                    override fun onClick(view: View, position: Int) {
                                        // The shared bundle is reused for every click, so each
                                        // tap overwrites the previous item and title before the
                                        // news view starts.
                                        bundle.putParcelable("item", newsList[position].neo)
                                        // putParcelableArrayList needs an ArrayList, so
                                        // photogallery is cast to one before it is stored.
                                        bundle.putParcelableArrayList("items", newsList[position].photogallery as ArrayList<Photogallery>)
                                        bundle.putString("title", newsList[position].neo.titleEl)
                                        startActivity(Intent(this@NewsListActivity, NewsViewActivity::class.java).putExtra("myBundle", bundle))
                                        // Called right after startActivity so the new screen
                                        // slides in from the right.
                                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                                    }

                                    override fun onLongClick(view: View, position: Int) {
                                    }
                                }))
                            }

                        }


                        Log.d("page", "showing length: ${response.length()}")
                        Log.d("page", "showing results: $response")

                        // Dismissed only after parsing and list setup, so the spinner covers the
                        // whole response handling.
                        pDialog.dismiss()
                    } catch (exception: Exception) {
                        pDialog.dismiss()
                        exception.printStackTrace()
                        Log.d("page", "exception ")
                    }
                }, Response.ErrorListener { error ->
            pDialog.dismiss()
            VolleyLog.d("Error: " + error.message)

            // networkResponse is null for failures that got no HTTP reply, such as a timeout or a
            // lost connection.
            val networkResponse = error.networkResponse

            if (networkResponse != null && networkResponse.statusCode != 401) {
                val code = networkResponse.statusCode
            }
        }) {

            override fun getParams(): Map<String, String> {
                // An empty map, so no extra parameters are supplied.
                val params = HashMap<String, String>()
                return params
            }
        }

        // Adding request to volley request queue
        AppController.getInstance().addToRequestQueue(jsonReq, "json_req")
    }

    override fun onDestroy() {
        // A request still pending leaves the dialog showing; it closes with the screen.
        pDialog.dismiss()
        super.onDestroy()
    }
}
