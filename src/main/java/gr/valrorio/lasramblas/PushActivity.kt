/*
 * Relays a notification tap to MainActivity. Only when the "isnotificationclick" extra is exactly
 * "1" does it read the url and name extras and parse a numeric push id from the third
 * slash-separated part of the url. It then restarts MainActivity in a cleared task, carrying the
 * title, the id and the url.
 */
package gr.valrorio.lasramblas

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class PushActivity : AppCompatActivity() {
    var pref: SharedPreferences? = null
    val activity: Activity = this
    val mContext: Context = this
    var bundle = Bundle()
    lateinit var isnotificationclick: String
    lateinit var body: String
    lateinit var url: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_push)

        pushit()
    }

    fun pushit() {
        val i = getIntent()
        // A missing extra becomes "0", so any value other than "1" makes pushit do nothing
        // further.
        if (i.getStringExtra("isnotificationclick") != null) {
            isnotificationclick = i.getStringExtra("isnotificationclick")!!
        } else {
            isnotificationclick = "0"
        }
        if (isnotificationclick == "1") {

            // Used when no url extra, or an empty one, arrives. It splits into three segments, so
            // digits[2] parses to 7 and the pushid becomes 7.
            val defaultUrl = "5/5/7"
            val url: String?
            if (!i.getStringExtra("url").isNullOrEmpty()) {
                url = i.getStringExtra("url")
            } else {
                url = defaultUrl
            }

            if (i.getStringExtra("name") != null) {
                // This sets the activity's own title property, which both changes the screen title
                // and supplies the "title" extra below.
                title = i.getStringExtra("name")
            } else {
                title = "Coffee Corner"
            }
            println("isnotificationclick >>>>>" + isnotificationclick)
            println("title >>>>>" + title)
            println("url >>>>>" + url)

            // the third path segment holds the push id
            val digits = url!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            println("${digits[0]}")
            println("${digits[1]}")
            println("${digits[2]}")

            var pushid = digits[2].toInt()

            val intent = Intent(mContext, MainActivity::class.java)
            // These flags clear the current task so MainActivity starts as its new root.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            intent.putExtra("title", title)
            intent.putExtra("pushid", pushid)
            intent.putExtra("url", url)
            intent.putExtra("isnotificationclick", "1")
            // The id is also placed in the bundle as a string, so a receiver can read it as the
            // int "pushid" extra or from "myBundle".
            bundle.putString("pushid", pushid.toString())
            intent.putExtra("myBundle", bundle)
            startActivity(intent)

        }
    }
}
