package gr.valrorio.lasramblas

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NavUtils

import gr.valrorio.lasramblas.Model.BeaconAds

import java.util.Date

/**
 * An example full-screen activity that shows and hides the system UI (i.e.
 * status bar and navigation/system bar) with user interaction.
 */
class BeaconActivity : AppCompatActivity() {

    lateinit var ad:BeaconAds
    private var mVisible: Boolean = false
    private val mHideHandler = Handler()
    private val mHidePart2Runnable = Runnable {
        // Delayed removal of status and navigation bar
        val contentView = findViewById<TextView>(R.id.fullscreen_content)
        // IMMERSIVE_STICKY keeps the bars hidden. A swipe only reveals them briefly and does not
        // clear these flags.
        contentView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
    private val mShowPart2Runnable = Runnable {
        // Delayed display of UI elements
        supportActionBar?.show()
        findViewById<LinearLayout>(R.id.fullscreen_content_controls).visibility = View.VISIBLE
    }
    private val mHideRunnable = Runnable { hide() }

    /**
     * Touch listener to use for in-layout UI controls to delay hiding the
     * system UI.
     */
    private val mDelayHideTouchListener = View.OnTouchListener { _, _ ->
        if (AUTO_HIDE) {
            delayedHide(
                AUTO_HIDE_DELAY_MILLIS)
        }
        // Returning false leaves the touch unconsumed, so the view's own click handling still runs
        // after the hide timer is restarted.
        false
    }

    lateinit var db: DBController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_beacon)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)


        // The UI starts out shown, so the first toggle() hides it.
        mVisible = true

        // Set up the user interaction to manually show or hide the system UI.
        findViewById<TextView>(R.id.fullscreen_content).setOnClickListener { toggle() }

        val mImageView: ImageView = findViewById(R.id.imageView)

        val args = intent.getBundleExtra("myBundle")
        // Throws if the bundle or its "item" extra is missing, because the null result is cast to
        // a non-null type.
        val ad = args?.getParcelable<BeaconAds>("item") as BeaconAds

        if(ad.imageData != null) {
            val bitmap: Bitmap = BitmapFactory.decodeByteArray(
                ad.imageData !!, 0,
                ad.imageData !!.size
            )

            mImageView.scaleType =
                ImageView.ScaleType.CENTER_CROP

            mImageView.setImageBitmap(bitmap)
        }
        // An empty or null pushtext removes the text view from layout entirely instead of leaving
        // blank space.
        if(ad.pushtext != null && ad.pushtext != ""){
            findViewById<TextView>(R.id.fullscreen_content).visibility = View.VISIBLE
            findViewById<TextView>(R.id.fullscreen_content).text = Html.fromHtml(ad.pushtext)
        } else {
            findViewById<TextView>(R.id.fullscreen_content).visibility = View.GONE
        }

        findViewById<Button>(R.id.dummy_button).setOnClickListener {
            val intent = Intent(this@BeaconActivity, WebActivity::class.java)
            intent.putExtra("name", ad.pushsender)
            intent.putExtra("url", ad.url)
            startActivity(intent)
        }

        // This runs in every onCreate, so recreating the activity (for example on rotation)
        // records a new fire date for the same ad.
        db = DBController(this)
        // The fire date is stored as a string produced by UtilitiesWorx, not as epoch millis.
        db.updateBeaconFireDateNow(ad.id, UtilitiesWorx.getDateToString(Date()))
    }

    /**
     * A 100 ms first hide, far shorter than AUTO_HIDE_DELAY_MILLIS, gives only a brief glimpse of
     * the controls on launch.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Trigger the initial hide() shortly after the activity has been
        // created, to briefly hint to the user that UI controls
        // are available.
        delayedHide(100)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            android.R.id.home -> {
                // Returns true so the framework does not also handle the home press.
                NavUtils.navigateUpFromSameTask(this)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun toggle() {
        if (mVisible) {
            hide()
        } else {
            show()
        }
    }

    /**
     * The action bar and controls go first. The system bars follow UI_ANIMATION_DELAY (300 ms)
     * later via mHidePart2Runnable.
     */
    private fun hide() {
        // Hide UI first
        supportActionBar?.hide()
        findViewById<LinearLayout>(R.id.fullscreen_content_controls).visibility = View.GONE
        mVisible = false

        // Schedule a runnable to remove the status and navigation bar after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable)
        // Cancelling mShowPart2Runnable first means a quick show-then-hide cannot leave the
        // controls visible after hiding.
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    @SuppressLint("InlinedApi")
    private fun show() {
        // Show the system bar
        findViewById<TextView>(R.id.fullscreen_content).systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        // With LAYOUT flags only, content stays laid out behind the bars, so showing them does not
        // resize the view.
        mVisible = true

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable)
        // Cancelling the pending hide part prevents it from re-hiding the bars just after they
        // were shown.
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY.toLong())
    }

    /**
     * Schedules a call to hide() in delay milliseconds, canceling any
     * previously scheduled calls.
     */
    private fun delayedHide(delayMillis: Int) {
        // Only one hide is ever pending. Each call restarts the countdown, so a touch 2 s into a
        // 3000 ms wait pushes the hide to 3000 ms from that touch.
        mHideHandler.removeCallbacks(mHideRunnable)
        mHideHandler.postDelayed(mHideRunnable, delayMillis.toLong())
    }

    companion object {
        /**
         * Whether or not the system UI should be auto-hidden after
         * [AUTO_HIDE_DELAY_MILLIS] milliseconds.
         */
        private const val AUTO_HIDE = true

        /**
         * If [AUTO_HIDE] is set, the number of milliseconds to wait after
         * user interaction before hiding the system UI.
         */
        private const val AUTO_HIDE_DELAY_MILLIS = 3000

        /**
         * Delay between UI widget updates and a change of the status and
         * navigation bar.
         */
        private const val UI_ANIMATION_DELAY = 300
    }
}
