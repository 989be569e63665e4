/*
 * Fetches a list of text entries from a web service when the view is built, and turns on the
 * delivery-menu and call buttons once an entry with id 1116 is found. onCreateView binds the views
 * and builds the progress dialog before fetchData runs, because the response listener uses both.
 * Each call button first stores its number in tele and then runs call(). call() opens the dialer,
 * or goes through requestPermission and onRequestPermissionsResult, which calls call() again once
 * CALL_PHONE is granted.
 */
package gr.valrorio.lasramblas

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson

import gr.valrorio.lasramblas.Model.Text
import gr.valrorio.lasramblas.Rest.AppController

import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.HashMap

import org.json.JSONObject

// the fragment initialization parameters
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class TextFragment : Fragment() {
    lateinit var pDialog: ProgressDialog
    /**
     * Set again in onCreate once the fragment is attached; later code reads it with !!, so it must
     * be non-null by then.
     */
    var mContext: Context? = context
    lateinit var descrTextView: TextView
    lateinit var titleTextView: TextView
    lateinit var button: Button
    lateinit var callbutton: Button
    lateinit var callbutton_vol: Button
    lateinit var callbutton_kal: Button
    /**
     * The number call() dials; every click listener writes it just before calling call().
     */
    lateinit var tele: String
    lateinit var rview: RelativeLayout
    var PERMISSION_REQUEST_CODE = 1
    /**
     * Used by requestPermission and matched in onRequestPermissionsResult; a result with any other
     * code is ignored.
     */
    var MY_PERMISSIONS_REQUEST_CALL_PHONE = 3
    /**
     * Holds 500 until a successful response overwrites it with the server's own StatusCode field.
     */
    var StatusCode = 500
    var StatusMsg: String? = ""
    /**
     * Kept so onDestroyView can cancel a request that is still pending.
     */
    var request: JsonObjectRequest? = null

    /**
     * Assigned only when the response holds an entry with id 1116; isInitialized is checked before
     * use, because reading it unset throws.
     */
    lateinit var delivery: Text


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mContext = context

    }


    override  fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle? ): View? {
        val view: View = inflater.inflate(R.layout.fragment_text, container, false)
        // Built here, before fetchData, because fetchData shows it and both response paths dismiss
        // it.
        pDialog = ProgressDialog(mContext, R.style.MyTheme)
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        titleTextView = view.findViewById<TextView>(R.id.titleTextView)
        descrTextView = view.findViewById<TextView>(R.id.descrTextView)
        button = view.findViewById<Button>(R.id.button)
        callbutton = view.findViewById<Button>(R.id.callbutton)
        callbutton_vol = view.findViewById<Button>(R.id.callbutton_vol)
        callbutton_kal = view.findViewById<Button>(R.id.callbutton_kal)
        rview = view.findViewById<RelativeLayout>(R.id.rview)

        // Only callbutton is visible at first; the other two still get listeners, but the user
        // cannot tap them while they stay hidden.
        callbutton_kal.setVisibility(View.GONE)
        callbutton_vol.setVisibility(View.GONE)
        // Gives tele a value before any listener runs, so reading this lateinit never throws.
        tele = "2100000001"

        descrTextView.text = Html.fromHtml("")
        button.text = "Download Menu (PDF)"
        fetchData()


        return view
    }

    /**
     * Shows the dialog, queues a GET request, and on a good response parses the "Texts" array into
     * Text objects with Gson.
     */
    fun fetchData() {
        // Throws if the fragment is detached; it is called from onCreateView, where an activity is
        // present.
        val activity = this.activity!!
        // Checking if there is an internet connection
        if (!UtilitiesWorx.haveNetworkConnection(activity, mContext)) {
            UtilitiesWorx.Alerting("\u039d\u03bf Internet :(", "No internet connection available..", activity)
            return
        }
        println("onStart")

        pDialog.show()
        var method = Request.Method.GET
        var url = "https://www.shop.example/api/Get_Start"
        // Stays empty; getParams below returns it.
        var params: HashMap<String, String> = HashMap()

        // Making json object request
        val req: JsonObjectRequest = object : JsonObjectRequest(method, url, null,
            com.android.volley.Response.Listener<JSONObject> { response ->
                try {
                    Log.d("page", "showing length: " + response)
                    // getInt and getString throw when a key is missing, which sends control to the
                    // catch below, where the dialog is closed.
                    StatusCode = response.getInt("StatusCode")
                    StatusMsg = response.getString("StatusMsg")
                    val gson = Gson()
                    val texts = ArrayList<Text>()
                    // If "Texts" is missing, getJSONArray throws rather than returning null, and
                    // the catch below handles it.
                    if (response.getJSONArray("Texts") != null) {
                      val   array = response.getJSONArray("Texts")
                        var l:Int = array.length()
                        for (i in 0 until l  ) {
                            // An element that is not a JSON object fails this cast and ends
                            // parsing in the catch.
                            var json_obj: JSONObject? = array[i] as JSONObject
                            val text = gson.fromJson<Text>(json_obj.toString(), Text::class.java)
                            texts.add(text)
                        }
                    }
                    if (texts.size > 0) {
                        for (t in texts) {
                            // The last matching entry wins: for ids [5, 1116, 1116], delivery ends
                            // as the third entry.
                            if (t.id != null) {
                                if (t.id == 1116) delivery = t
                            }
                        }
                        // Without an entry 1116, no listener is set, and the menu and call buttons
                        // do nothing when tapped.
                        if (this::delivery.isInitialized) {
                            button.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    val intent = Intent(mContext, WebActivity::class.java)
                                    intent.putExtra("name", "Delivery Menu")
                                    intent.putExtra("url", "https://www.shop.example/docs/Images/Shops/menudelivery.pdf")
                                    // Every extra, this flag included, is passed as a String.
                                    intent.putExtra("ispdf", "1")
                                    startActivityForResult(intent, 1)
                                }
                            })
                            callbutton.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    tele = "2100000001"
                                    call()
                                }
                            })
                            callbutton_vol.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    tele = "2100000002"
                                    call()
                                }
                            })
                            callbutton_kal.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View) {
                                    tele = "2100000003"
                                    call()
                                }
                            })
                        }
                    }
                    Log.d("page", "showing length: " + response.length())
                    Log.d("page", "showing results: " + response)
                    // Both the success path and the catch close the dialog, so it never stays up
                    // after a response arrives.
                    pDialog.dismiss()
                } catch (e: Exception) {
                    pDialog.dismiss()
                    e.printStackTrace()
                    Log.d("page", "exception ")
                }
            }, Response.ErrorListener { error: VolleyError ->
                pDialog.dismiss()
                // The failure is only logged; the buttons get no listeners on this path.
                VolleyLog.d("Error: " + error.message)
                val networkResponse = error.networkResponse
                if (networkResponse != null) {
                    val statuscode = networkResponse.statusCode
                    if (statuscode != HttpURLConnection.HTTP_UNAUTHORIZED) {
                    }
                }
            }) {
            // The map is empty, so no form parameters are sent with the request.
            protected override fun getParams(): Map<String, String> {
                return params
            }
        }

        // Adding request to request queue
        request = req
        // Queued under the tag "json_req"; the request object was stored above so the view can
        // cancel it.
        AppController.getInstance().addToRequestQueue(req, "json_req")
    }

    override fun onDestroyView() {
        // A request still pending is cancelled with the view, and its dialog closed, so no answer
        // reaches a fragment that has left the screen; a new view fetches again.
        request?.cancel()
        pDialog.dismiss()
        super.onDestroyView()
    }

    /**
     * Builds a dial intent for "tel:" plus tele. It opens the dialer only when CALL_PHONE is
     * granted; otherwise it asks for the permission first.
     */
    fun call() {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:$tele")
        if (ActivityCompat.checkSelfPermission(
                mContext!!, Manifest.permission.CALL_PHONE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermission()
        } else {
            startActivity(intent) // Open the dialer with the number.
        }
    }

    /**
     * Checks the permission again; if it is already granted, it goes straight back to call().
     */
    private fun requestPermission() {
        if (ContextCompat.checkSelfPermission(
                mContext!!,
                Manifest.permission.CALL_PHONE
            )
            != PackageManager.PERMISSION_GRANTED
        ) {
            // After a refusal the reason is shown first, and the permission is asked for again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                activity!!,
                    Manifest.permission.CALL_PHONE
                )
            ) {
                UtilitiesWorx.snackEm("Δεν υπάρχουν επαρκή δικαιώματα", "Attention", 0, rview, activity)
            }
            // Asked through the fragment, so the answer comes back to this fragment's
            // onRequestPermissionsResult with code 3.
            requestPermissions(
                arrayOf(Manifest.permission.CALL_PHONE),
                MY_PERMISSIONS_REQUEST_CALL_PHONE
            )
        } else call()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>,
        grantResults: kotlin.IntArray) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_CALL_PHONE -> {
                // An empty grantResults array, as happens when the request is interrupted, counts
                // as a refusal and shows the snackbar.
                if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call()
                } else {
                    UtilitiesWorx.snackEm("Δεν υπάρχουν επαρκή δικαιώματα", "Attention", 0, rview, activity)
                }
            }
            else -> {
            }
        }
    }
}
