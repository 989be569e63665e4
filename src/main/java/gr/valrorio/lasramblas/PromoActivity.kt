package gr.valrorio.lasramblas

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import gr.valrorio.lasramblas.Model.BeaconAds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PromoActivity : AppCompatActivity() {
    private var mVisible: Boolean = false
    private val mHideHandler = Handler()
    /**
     * FULLSCREEN is ORed in twice; the repeat has no effect because the flags are combined
     * bitwise.
     */
    private val mHidePart2Runnable = Runnable {
        // Delayed removal of status and navigation bar
        mContentView!!.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
    }
    private val mShowPart2Runnable = Runnable {
        // Delayed display of UI elements
        val actionBar = supportActionBar
        actionBar?.show()
    }
    private val mHideRunnable = Runnable { hide() }

    /**
     * Returning false leaves the touch unconsumed, so views still get their normal click handling;
     * the touch only restarts the auto-hide timer.
     */
    private val mDelayHideTouchListener = object : View.OnTouchListener {
        override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
            if (AUTO_HIDE) {
                delayedHide(AUTO_HIDE_DELAY_MILLIS)
            }
            return false
        }
    }
    lateinit var ad: BeaconAds
    lateinit var db: DBController

    val dateTime: String
        get() {
            // Produces the current local date as "yyyy-MM-dd", for example 2024-03-09, with no
            // time part.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = Date()
            return dateFormat.format(date)
        }

    private var mContentView: View? = null
    lateinit var mtextView: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promo)
        setTitle("Διαφήμιση")
        mVisible = true
        mContentView = findViewById(R.id.mpop)
        mtextView = findViewById<TextView>(R.id.mtextView)
        // Set up the user interaction to manually show or hide the system UI.
        mContentView!!.setOnClickListener { toggle() }

        val mdateimage = findViewById<ImageView>(R.id.imageView)
        val mdateurl = findViewById<Button>(R.id.button)

        // Requires the starting intent to carry a "myBundle" bundle holding a BeaconAds under
        // "item"; without them this line or the cast below fails and the activity crashes on
        // start.
        val bundle = intent.getBundleExtra("myBundle")

        var selectadvert = bundle.getParcelable("item") as BeaconAds
        var image = selectadvert.imageData

        // The condition checks imageData, but the local copy is decoded; both refer to the same
        // array. The ad is shown without an image when it is null.
        if (selectadvert.imageData != null) {
            val bmp = BitmapFactory.decodeByteArray(image, 0, image.size)
            mdateimage.scaleType = ImageView.ScaleType.CENTER_CROP
            mdateimage.setImageBitmap(bmp)
        }

        // Empty or null push text hides the view entirely, so it takes no layout space.
        if (selectadvert.pushtext != null && selectadvert.pushtext != "") {
            mtextView!!.visibility = View.VISIBLE
            val pushtxt = Html.fromHtml(selectadvert.pushtext)
            mtextView.text = pushtxt
        } else {
            mtextView!!.visibility = View.GONE
        }


        mdateurl.setOnClickListener {
            val i = Intent(this@PromoActivity, WebActivity::class.java)
            i.putExtra("name", selectadvert.pushsender)
            i.putExtra("url", selectadvert.url)
            // The URL is passed as "0" in string form, not as a boolean.
            i.putExtra("ispdf", "0")
            startActivity(i)
        }


        // Set up the user interaction to manually show or hide the system UI.
        mContentView!!.setOnClickListener { toggle() }

        db = DBController(this)

        // Opening the promo screen records the current time as the ad's last fire date, so this
        // runs each time onCreate runs, including after recreation.
        db.updateBeaconFireDateNow(selectadvert.id, UtilitiesWorx.getDateToString(Date()))

    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        delayedHide(100)
    }

    private fun toggle() {
        if (mVisible) {
            hide()
        } else {
            show()
        }
    }

    private fun hide() {
        // Hide UI first
        val actionBar = supportActionBar
        actionBar?.hide()
        mVisible = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable)
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    @SuppressLint("InlinedApi")
    private fun show() {
        // Show the system bar
        mContentView!!.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        mVisible = true

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable)
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Schedules a call to hide() in [delayMillis], canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        mHideHandler.removeCallbacks(mHideRunnable)
        mHideHandler.postDelayed(mHideRunnable, delayMillis.toLong())
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            android.R.id.home -> {
                closeactivity()
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    fun closeactivity() {
        val returnIntent = Intent()
        // Finishes with RESULT_OK and an empty intent, so the caller only learns that the screen
        // was closed by the home button.
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    companion object {
        /**
         * Whether or not the system UI should be auto-hidden after
         * [AUTO_HIDE_DELAY_MILLIS] milliseconds.
         */
        private val AUTO_HIDE = true

        /**
         * If [.AUTO_HIDE] is set, the number of milliseconds to wait after
         * user interaction before hiding the system UI.
         */
        private val AUTO_HIDE_DELAY_MILLIS = 3000

        /**
         * Delay between UI widget updates and a change of the status
         * and navigation bar.
         */
        private val UI_ANIMATION_DELAY = 300
    }
}
