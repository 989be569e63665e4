/*
 * Shows a brunch promotion screen with fixed intro text and a button that, once a menu arrives
 * from the server, opens that menu's document in WebActivity. onCreateView builds the spinner
 * dialog and the views, then calls fetchData, so both exist before the request is queued.
 * fetchData checks connectivity and sends a Volley GET. Its response listener parses the Brunch
 * object with Gson, then labels, shows and binds the button. The request is kept in a field so
 * onDestroyView can cancel it and close the dialog.
 */
package gr.valrorio.lasramblas

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.android.volley.Response
import com.android.volley.VolleyLog
import com.android.volley.toolbox.JsonObjectRequest
import com.google.gson.Gson

import gr.valrorio.lasramblas.Model.Brunch
import gr.valrorio.lasramblas.Rest.AppController

class BrunchFragment : Fragment() {
    lateinit var titleTextView: TextView
    lateinit var descrTextView: TextView
    /**
     * These start at 500 and empty, and are overwritten from the response's StatusCode and
     * StatusMsg fields.
     */
    var statusCode = 500
    var statusMsg = ""
    var request: JsonObjectRequest? = null
    lateinit var button: Button
    lateinit var pDialog: ProgressDialog
    var mContext: Context ?= this.context
    /**
     * Assigned only in the response listener, before the button's click listener is attached, so a
     * click always finds it initialized.
     */
    lateinit var nextbrunch:Brunch
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read again here because at construction the fragment is not yet attached, so the
        // initializer above gets a null context.
        mContext = this.context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_brunch, container, false)

        pDialog = ProgressDialog(mContext,R.style.MyTheme)
        // The dialog cannot be dismissed by the user, so every listener path below dismisses it
        // itself.
        pDialog.setCancelable(false)
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        titleTextView = rootView.findViewById<TextView>(R.id.titleTextView)
        descrTextView = rootView.findViewById<TextView>(R.id.descrTextView)
        button = rootView.findViewById<Button>(R.id.button)

        // Html.fromHtml turns the paragraph markup and the trailing character entity into styled
        // text.
        descrTextView.setText(Html.fromHtml("<p>Ο λόγος που ξυπνάτε νωρίς τις Κυριακές.</p>"+
                "<p>Κάθε Κυριακή οι σεφ και οι ζαχαροπλάστες μας εμπνέονται διαφορετικά πιάτα και δημιουργούν ένα μπουφέ δίνοντας μια ιδιαίτερη γευστική νότα στα Κυριακάτικα πρωινά.</p>"+
                "<<p>Δείτε το μενού της επόμενης Κυριακής.</p>"+
                "<br/>&#9660;"
        ))

        button.setText("Δείτε το Μενού")

        // Hidden until the next brunch menu has been loaded
        button.visibility = View.INVISIBLE

        fetchData()
        return rootView
    }

    fun fetchData() {
        //network check
        if (! UtilitiesWorx.haveNetworkConnection(this.activity!!,mContext)){
            UtilitiesWorx.Alerting("Νο Internet :(","No internet connection available..",this.activity)
            return
        }
        println("onStart")
        //fetch data
        pDialog.show()
        var postrequest = object : JsonObjectRequest(
            Method.GET, "https://api.cafe.example/api/Get_Start", null,
            Response.Listener { response ->
                try{
                    Log.d("page","showing length: "+ response)

                    statusCode = response.getInt("StatusCode")
                    statusMsg = response.getString("StatusMsg")
                    // getJSONObject throws JSONException when "Brunch" is missing or not an
                    // object; that lands in the catch below, which still closes the dialog.
                    if (response.getJSONObject("Brunch") != null && !response.getJSONObject("Brunch").equals("")){
                        val gson = Gson()
                        nextbrunch = gson.fromJson<Brunch>(response.getJSONObject("Brunch").toString(),
                            Brunch::class.java)
                        // A null menuID means no upcoming menu, so the button is left hidden.
                        if (nextbrunch.menuID != null){
                            button.setText(nextbrunch.titleEl)
                            button.visibility = View.VISIBLE
                            // The image file name from the server is appended to a fixed base
                            // path; WebActivity receives it with ispdf set to "1".
                            val url = "https://api.cafe.example/docs/Images/Brunch/"+nextbrunch.img1
                            button.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    val i = Intent(activity, WebActivity::class.java)
                                    i.putExtra("name", nextbrunch.titleEl)
                                    i.putExtra("url", url)
                                    i.putExtra("ispdf", "1")
                                    startActivityForResult(i, 1);
                                }
                            })
                        }else{
                            button.visibility = View.INVISIBLE
                        }
                    }

                    Log.d("page","showing length: "+ response.length())
                    Log.d("page","showing results: "+ response)
                    pDialog.dismiss()

                }catch (e: Exception){
                    // Dismissing here keeps a parse failure from leaving the non-cancelable
                    // spinner on screen.
                    pDialog.dismiss()
                    e. printStackTrace();
                    Log.d("page","exception " )
                }
            },
            Response.ErrorListener{ error ->
                pDialog.dismiss()
                VolleyLog.d("Error: " + error.message)
                if (error.networkResponse!=null && error.networkResponse.statusCode != 401){
                    val code = error.networkResponse.statusCode
                }
            }
        ){
            override fun getParams(): Map<String, String> {
                var params = HashMap<String, String>()
                return params
            }
        }
        // Kept so onDestroyView can cancel this request if the view goes away before the response
        // arrives.
        request = postrequest
        // Queued through the shared AppController singleton under the "json_req" tag.
        AppController.getInstance().addToRequestQueue(postrequest, "json_req")
    }

    override fun onDestroyView() {
        // A request still pending is cancelled with the view, and its dialog closed, so no answer
        // reaches a fragment that has left the screen; a new view fetches again.
        request?.cancel()
        pDialog.dismiss()
        super.onDestroyView()
    }
}
