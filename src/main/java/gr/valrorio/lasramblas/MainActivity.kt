/*
 * Runs the app's main screen. A navigation drawer swaps section fragments into one container,
 * while background work registers the push token, downloads beacon ads into the local DBController
 * store, and posts a notification and opens PromoActivity when the device enters an ad's beacon
 * region. onCreate sets the order: show the first section, send the token, then check location and
 * Bluetooth permission before reading the last known location, syncing the ads and starting beacon
 * monitoring. When it must ask for permission, onRequestPermissionsResult resumes that chain. The
 * ad response is stored in beaconarray for updateSQLite_BeaconAds, which writes each ad to the
 * database and, once the BeaconManager exists, reopens the regions from the stored copy in
 * beacons.
 */
package gr.valrorio.lasramblas

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyLog
import com.estimote.sdk.Beacon
import com.estimote.sdk.BeaconManager
import com.estimote.sdk.Region
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.Geofence
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson

import gr.valrorio.lasramblas.Model.BeaconAds
import gr.valrorio.lasramblas.Model.Brunch
import gr.valrorio.lasramblas.Model.Text
import gr.valrorio.lasramblas.Rest.AppController
import gr.valrorio.lasramblas.Rest.CustomRequest

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.UUID

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the drawer's item listener itself, so onCreate registers this activity on the
 * NavigationView and item taps arrive in onNavigationItemSelected.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Both activity and mContext refer to this same instance, typed for the calls that want an
     * Activity or a Context.
     */
    val activity: Activity = this
    val mContext: Context = this
    /**
     * Assigned first in onCreate. Every read and write of beacon ads goes through it, from the
     * main thread and from the background thread of updateSQLite_BeaconAds.
     */
    lateinit var db: DBController
    lateinit var pDialog: ProgressDialog
    var islogged: Int = 0
    /**
     * Default shared preferences, assigned in onCreate before saveDeviceToken reads it with !!. It
     * holds the last token the server accepted under LATEST_KEY_DEVICE_TOKEN and the barcode sent
     * as misc1.
     */
    var pref: SharedPreferences? = null

    lateinit var cardButton: ImageButton
    lateinit var instaButton: ImageButton
    lateinit var faceButton: ImageButton

    lateinit var deliveryButton: Button
    lateinit var brunchButton: Button
    lateinit var neaButton: Button
    lateinit var recyclerView: RecyclerView
    lateinit var gridViewShops: GridView
    var currentPosition: Int = 0

    //region Variables
    var StatusCode = 500
    var ShopperID = -99
    var StatusMsg: String? = ""

    private var mGoogleApiClient: GoogleApiClient? = null
    private val PERMISSIONS_REQUEST_ACCESS_LOCATION = 2
    private val PERMISSIONS_REQUEST_ALL = 10
    /**
     * In-memory copy of the stored ads. beaconactions, onPostExecute and both due-date checks
     * replace it with db.getBeaconAds(), and startMonitoringBeacons opens one region per entry.
     */
    var beacons: ArrayList<BeaconAds> = ArrayList<BeaconAds>()

    private var mNotificationManager: NotificationManager? = null
    /**
     * DeviceLat and DeviceLong stay 0.0 until GetMyLocation finds a cached fix.
     */
    var DeviceLat: Double = 0.0
    var DeviceLong: Double = 0.0

    private val logTag = MainActivity::class.java.simpleName
    private val REQUEST_PERMISSIONS_REQUEST_CODE = 34
    private var mGeofenceList: ArrayList<Geofence>? = null

    /**
     * Written by the ads response on the main thread and read by updateSQLite_BeaconAds on its
     * background thread. It stays null until a response whose StatusCode is not 500 arrives.
     */
    var beaconarray: JSONArray? = null
    var delivery: Text = Text()
    var brunch: Text = Text()

    /**
     * One Bundle is reused for every promo intent, and each due match overwrites its "item" entry
     * before attaching it.
     */
    var bundle: Bundle = Bundle()
    var nextbrunch: Brunch = Brunch()
    /**
     * Created only in beaconactions after the fine location check passes, which is why
     * onPostExecute tests isInitialized before it monitors.
     */
    lateinit var beaconManager: BeaconManager
    //endregion

    //region Properties
    private val NOTIFICATION_CHANNEL_ID = "my_notification_channel"
    /**
     * Fixed id on Android 8.0 and up, so each new ad notification replaces the one shown before
     * rather than adding another.
     */
    private val NOTIFICATION_ID = 101
    //endregion
    //region Activity Events
    override fun onCreate(savedInstanceState: Bundle?) {
        // Views are set up first, then the start-up chain runs. Each early return below leaves the
        // location read, ad sync and beacon setup to onRequestPermissionsResult.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        db = DBController(mContext)
        pDialog = ProgressDialog(mContext, R.style.MyTheme);
        // Non-cancelable, so while it is shown Back does not dismiss it.
        pDialog.setCancelable(false);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pref = PreferenceManager.getDefaultSharedPreferences(mContext)
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)

        val menuButton = findViewById<ImageView>(R.id.imageView5)
        menuButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                drawer.openDrawer(Gravity.START)
            }
        })

        val navView = findViewById<NavigationView>(R.id.nav_view)
        // Routes drawer item taps to onNavigationItemSelected on this activity.
        navView.setNavigationItemSelectedListener(this)
        val header = navView.getHeaderView(0)
        val nav_Menu = navView.getMenu()
        // A NameNotFoundException for the app's own package only leaves the version label unset;
        // start-up continues.
        try {
            val txtVersion = header.findViewById<TextView>(R.id.nav_version)
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            val version = pInfo.versionCode
            // The label is the versionName with a "v." prefix, e.g. versionName 2.1 shows as
            // v.2.1.
            txtVersion.setText(Html.fromHtml("v." + pInfo.versionName));
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }

        // Position 0 is the welcome section. The container is still empty here, so displayView
        // puts no back stack entry for it.
        displayView(0, 0, "")

        // Runs before the permission checks, so the token is sent even when start-up stops below
        // to ask for permission.
        saveDeviceToken()

        //region Location & Bluethoot Permission
        var iLocation = 0
        var iBluetooth = 0
        // iLocation becomes 1 only when neither fine nor coarse location is granted, so coarse
        // alone is enough to go on here.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            iLocation = 1
        }

        if (iLocation != 0) {
            //we need to ask for the location permission
            val permissionArraylist = ArrayList<String>()
            if (iLocation != 0) {
                // Only fine location is requested. Its result comes back under
                // PERMISSIONS_REQUEST_ALL, the code onRequestPermissionsResult acts on.
                permissionArraylist.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            ActivityCompat.requestPermissions(

                    this,
                    permissionArraylist.toTypedArray(),
                    PERMISSIONS_REQUEST_ALL
            )

            // onCreate stops here; everything below waits for the permission result.
            return
        }

        //we have permission
        GetMyLocation(mContext)

        // Both sides of the test check BLUETOOTH, so iBluetooth is 1 exactly when that one
        // permission is missing.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(mContext, Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            iBluetooth = 1
        }

        if (iBluetooth != 0) {
            //we need to ask for the Bluetooth permission
            val permissionArraylist = ArrayList<String>()
            if (iBluetooth != 0) {
                permissionArraylist.add(Manifest.permission.BLUETOOTH)
            }

            ActivityCompat.requestPermissions(

                    this,
                    permissionArraylist.toTypedArray(),
                    PERMISSIONS_REQUEST_ALL
            )

            // As with location, the sync and beacon setup resume only from
            // onRequestPermissionsResult.
            return
        }
        //endregion

        syncSQLiteMySQLDB_BeaconAds()
        // The sync above only queues a request, so beaconactions first monitors the ads already in
        // the database, and onPostExecute later reopens regions with the fresh set.
        beaconactions()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only grantResults[0] is checked, which covers the single permission each request asks
        // for. A denial, or a result under REQUEST_PERMISSIONS_REQUEST_CODE from
        // requestPermissions, starts nothing, and the Bluetooth check is not repeated on this
        // path.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Once the location is granted, the setup that onCreate returned before runs.
        if (requestCode == PERMISSIONS_REQUEST_ALL && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            GetMyLocation(mContext)
            syncSQLiteMySQLDB_BeaconAds()
            beaconactions()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_main, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any further action.
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    //endregion

    //region DeviceToken
    fun saveDeviceToken() {
        //Grab device token if it's there and send it to the server
        val newDeviceToken = FirebaseInstanceId.getInstance().token
        // Sends the token only when it differs from the last one the server accepted. For example,
        // a stored "A" and a new "B" sends, while a stored "B" and a new "B" returns. A null
        // token, before one is issued, skips sending entirely.
        val latestDeviceToken = pref!!.getString("LATEST_KEY_DEVICE_TOKEN", "") //Grab the last saved device token (default to empty string if not found)
        if (newDeviceToken == null) {
            return
        }
        if (latestDeviceToken != "") {
            if (newDeviceToken == latestDeviceToken) { //Check if the device token is the same. If it's the same, don't save it to the server
                print("NOT UPDATED DeviceToken is the same")
                return
            }
        }
        //Device Token is not the same or LATEST_KEY_DEVICE_TOKEN is empty. Update to the server
        val params = HashMap<String, String>()

        // deviceID is the Settings.Secure ANDROID_ID, misc1 is the saved userbarcode or "", and
        // misc2 is the manufacturer and model joined by a space.
        params.put("pushuseruid", "")
        params.put("deviceToken", newDeviceToken)
        params.put("deviceID", Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID))
        params.put("platform", "Android")
        params.put("AccessKey", "YOUR_ACCESS_KEY")
        params.put("misc1", pref!!.getString("userbarcode", "") ?: "")
        params.put("misc2", android.os.Build.MANUFACTURER + " " + Build.MODEL);

        // Without a network connection nothing is sent or stored, so the next call tries again.
        if (UtilitiesWorx.haveNetworkConnection(this, mContext)) {
            val jsonRequest = object : CustomRequest(

                    Request.Method.GET, "https://www.token-host.example/push/pushtokenv2", params, Response.Listener<JSONObject> { response ->
                try {
                    val msgResponse = "response: " + response
                    println(msgResponse);
                    // These locals shadow the StatusCode and StatusMsg fields of the activity, so
                    // the fields keep their initial values.
                    val StatusCode = response.getInt("StatusCode")
                    val StatusMsg = response.getString("msg")

                    // Only a 200 records the token. Any other code leaves LATEST_KEY_DEVICE_TOKEN
                    // as it was, so a later call sends the same token again.
                    if (StatusCode == 200) {
                        pref!!.edit().putBoolean("hasDeviceToken", true).apply(); //Save that we now hasDeviceToken
                        pref!!.edit().putString("deviceToken", newDeviceToken).apply();  //Save the DeviceToken
                        pref!!.edit().putString("LATEST_KEY_DEVICE_TOKEN", newDeviceToken).apply();
                        println("token saved:" + newDeviceToken);
                    }
                } catch (e: JSONException) {
                    // A response missing StatusCode or msg lands here and stores nothing.
                    e.printStackTrace()

                }
            },
                    Response.ErrorListener { error ->
                        VolleyLog.d("Error: " + error.message)
                        // Errors are only logged. The token is not recorded, so a later call
                        // retries.
                        val networkResponse = error.networkResponse
                        if (networkResponse != null && networkResponse!!.statusCode !=

                                401) {
                            val error_code = networkResponse!!.statusCode
                        }
                    }) {


                // This override returns a fresh empty map, separate from the params map handed to
                // the constructor.
                override fun getParams(): Map<String, String> {
                    val params = HashMap<String, String>()

                    return params
                }
            }
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(jsonRequest, "json_req")

        }
    }

    //endregion

    //region Beacon Sync, code, logic
    fun syncSQLiteMySQLDB_BeaconAds() {
        // Fetches the ad list. Whether the response succeeds, fails to parse or errors, it then
        // calls saveDeviceToken again. That second call sends only if the first has not yet stored
        // a matching token.
        println("syncSQLiteMySQLDB_BeaconAds")
        if (UtilitiesWorx.haveNetworkConnection(this, mContext)) {
            val params = HashMap<String, String>()

            // Unlike saveDeviceToken, the request sends the token and device fields empty.
            params.put("pushuseruid", "")
            params.put("deviceToken", "")
            params.put("deviceID", "")
            params.put("platform", "Android")
            params.put("AccessKey", "YOUR_ACCESS_KEY")

            var url = "https://www.ads-host.example/beacons/beaconads";


            Log.d("page", "Running the query: " + url)
            val jsonRequest = object : CustomRequest(

                    Request.Method.GET, url, params, Response.Listener<JSONObject> { response ->
                try {
                    // getString turns a numeric StatusCode into text, so both 500 and "500" take
                    // the else branch. Any other code counts as success. A response without an Ads
                    // key, or without a StatusCode, throws into the catch below.
                    if (response.getString("StatusCode") != "500") {

                        beaconarray = response.getJSONArray("Ads")
                        Log.d("page", "beaconarray showing results: " + beaconarray?.length())

                        // Each successful response starts a new background task on the array just
                        // stored in beaconarray.
                        updateSQLite_BeaconAds().execute()
                        saveDeviceToken();
                    } else {
                        saveDeviceToken();
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    saveDeviceToken();
                }
            },
                    Response.ErrorListener { error ->
                        VolleyLog.d("Error: " + error.message)
                        val networkResponse = error.networkResponse
                        if (networkResponse != null && networkResponse!!.statusCode !=
                                401) {
                            val error_code = networkResponse!!.statusCode
                        }
                        saveDeviceToken();
                    }) {
            }
            // Adding request to request queue
            AppController.getInstance().addToRequestQueue(jsonRequest, "json_req")

        }
    }

    /**
     * Runs on a background thread. It turns each JSON ad into a BeaconAds with Gson, attaches a
     * downsized copy of its image, and inserts or updates the row by id.
     */
    private inner class updateSQLite_BeaconAds : AsyncTask<String, Int, Void?>() {
        override fun doInBackground(vararg arg: String): Void? {
            try {
                var length = beaconarray?.length();
                System.out.println(length);
                // beaconarray!! throws when no array was stored; the outer catch logs it and
                // nothing is written. An empty array also writes nothing.
                if (beaconarray!!.length() > 0) {

                    // Ads are handled in array order. An exception other than IOException, such as
                    // a malformed entry, ends the loop with the earlier ads already saved.
                    for (i in 0..(beaconarray!!.length() - 1)) {
                        val innerObject = beaconarray!!.getJSONObject(i)
                        val beaconads = Gson().fromJson<BeaconAds>(innerObject.toString(), BeaconAds::class.java)
                        println("beacon: " + beaconads.getBeacon() + "/ " + innerObject.toString())
                        // The download happens only for ads whose getImage() is non-null, and the
                        // address comes from getImageURL().
                        if (!(beaconads.getImage() == null)) {
                            val imageURL = beaconads.getImageURL()
                            try {
                                println("product: " + beaconads.getPushtext() + "/ " + beaconads.getImageURL())
                                val url = URL(imageURL)
                                val connection = url.openConnection() as HttpURLConnection
                                connection.doInput = true
                                connection.connect()
                                val input = connection.getInputStream()
                                // load at lower resolution!
                                val opt = BitmapFactory.Options()
                                opt.inJustDecodeBounds = false
                                // inSampleSize 2 halves both sides, e.g. a 1200x800 image decodes
                                // to 600x400, a quarter of the pixels.
                                opt.inSampleSize = 2
                                val myBitmap = BitmapFactory.decodeStream(input, null, opt)

                                // convert to byte array
                                input.close()

                                val baos = ByteArrayOutputStream()
                                // Re-encodes as JPEG at quality 50. If decodeStream returned null,
                                // the !! throws a NullPointerException. The IOException catch does
                                // not take it, so the outer catch ends the loop.
                                myBitmap!!.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                                val imageBytes = baos.toByteArray()
                                beaconads.setImageData(imageBytes)

                            } catch (e: IOException) {
                                // An IOException on one image leaves this ad without image data;
                                // it and the later ads are still written.
                                e.printStackTrace()
                            }
                        }
                        // Matching on id keeps one row per ad across repeated syncs, with later
                        // syncs overwriting its fields.
                        if (db.beaconExists(beaconads.id)) {
                            db.UpdateBeacon(beaconads)
                        } else {
                            db.InsertBeaconAds(beaconads)
                        }
                    }
                    Log.d("page", "cats added")
                }
                return null
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            return null
        }

        override fun onPreExecute() {
        }

        /**
         * Runs on the main thread after all writes. If beaconactions has not yet created the
         * manager, nothing happens here; beaconactions loads the database itself when it runs.
         */
        override fun onPostExecute(result: Void?) {
            // The ads just stored get their regions too, on the BeaconManager that beaconactions set up.
            if (this@MainActivity::beaconManager.isInitialized) {
                beacons = db.getBeaconAds()
                startMonitoringBeacons()
            }
        }

        protected fun onProgressUpdate(vararg values: Int) {
        }

    }

    /**
     * Checks each stored ad against the given id. For every ad whose beaconid equals id and whose
     * due time has passed, it posts a notification and starts PromoActivity, so several due ads
     * for one id each open an activity.
     */
    fun showDueAdsForBeacon(id: String) {
        beacons = db.getBeaconAds();
        var c: Calendar = Calendar.getInstance()


        var dateFormat: SimpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd"
        )

        var strCurrentDate = "Currrent Date Time : " + dateFormat.format(c.getTime());
        System.out.print(strCurrentDate)

        // beacons is non-null by type, so ?. and !! never act here; an empty list skips the loop.
        if (beacons?.size!! > 0) {
            for (ads in beacons) {
                Log.d("page", "showing : " + ads.beacon + "/" + ads.pushtext)

                // major, minor and revelance must parse as integers. A NumberFormatException
                // leaves the method and skips the remaining ads.
                val Major = Integer.parseInt(ads.major)
                val Minor = Integer.parseInt(ads.minor)
                val bid = ads.beaconid
                val txt = ads!!.pushtext
                var diff: Int = 2

                var mdate: Date?
                diff = Integer.parseInt(ads.revelance)
                // Due time is firedate at midnight plus revelance days. For example, a firedate on
                // day D with revelance 3 is due from D+3 at 00:00; a negative revelance moves it
                // earlier.
                if (ads.firedate != null) {
                    mdate = Date()
                    // If parsing fails, mdate stays at the current time, so the ad becomes due
                    // revelance days from now.
                    try {
                        mdate = dateFormat.parse(ads.firedate);
                        println(mdate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    val c: Calendar = Calendar.getInstance()
                    c.setTime(mdate)
                    c.add(Calendar.DATE, diff) //minus number would decrement the days
                    println("last/next :" + mdate.toString() + "/" + c.getTime().toString())
                    mdate = c.getTime();
                } else {
                    // With no firedate the due time is one day ago, so the ad shows on its first
                    // match.
                    mdate = Date()
                    val c: Calendar = Calendar.getInstance()
                    c.setTime(mdate)
                    c.add(Calendar.DATE, -1)
                    println("last/next :" + mdate.toString() + "/" + c.getTime().toString())
                    mdate = c.getTime();
                }
                val currentDate = Date()
                val beac = "region / beacon : " + id + "=" + ads.major


                System.out.print(beac)
                // Kotlin == compares the two strings by content, not identity.
                if (id == bid)
                    if (currentDate.after(mdate)) {
                        showNotification("Plaza Mall", txt)
                        val intent = Intent(getApplicationContext(), PromoActivity::class.java);
                        bundle.putParcelable("item", ads)
                        intent.putExtra("myBundle", bundle);
                        intent.putExtra("id", ads.adUID);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
            }
        }

    }

    /**
     * Without fine location it asks through requestPermissions and returns. That grant arrives
     * under REQUEST_PERMISSIONS_REQUEST_CODE, which onRequestPermissionsResult does not act on.
     */
    fun beaconactions() {
        //region beaconactions
        if (!checkPermissions()) {
            requestPermissions()
            return
        }
        // Each call builds a new manager on the application context and replaces the field.
        beaconManager = BeaconManager(applicationContext);

        beacons?.clear();
        // Loaded before the service is ready, so the first regions come from what the database
        // holds at this moment.
        beacons = db.getBeaconAds();

        // connect returns before the service is ready; regions open only in onServiceReady.
        beaconManager.connect(object : BeaconManager.ServiceReadyCallback {
            override fun onServiceReady() {
                startMonitoringBeacons();
            }
        })

        var c: Calendar = Calendar.getInstance()


        var dateFormat: SimpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd"
        )

        var strCurrentDate = "Currrent Date Time : " + dateFormat.format(c.getTime());
        System.out.print(strCurrentDate)

        //region Beacon Monitoring Listener
        beaconManager.setMonitoringListener(object : BeaconManager.MonitoringListener {
            override fun onEnteredRegion(region: Region, list: List<Beacon>) {
                println("onEnteredRegion")
                // The fire dates are read as they stand now, so an ad fired in this session waits too.
                beacons = db.getBeaconAds()
                // The due-date rule is the same as in showDueAdsForBeacon: firedate plus revelance days, or
                // yesterday when firedate is null.
                if ((beacons?.size!! > 0) ) {
                    // Loops over the activity's beacons field, which the line above has just
                    // reloaded.
                    for (ads in this@MainActivity.beacons) {
                        Log.d("page", "showing : " + ads.beacon + "/" + ads.pushtext)
                        // Same integer parsing as showDueAdsForBeacon: a value that is not a
                        // number throws out of onEnteredRegion and skips the remaining ads.
                        val Major = Integer.parseInt(ads.major)
                        val Minor = Integer.parseInt(ads.minor)
                        val txt = ads!!.pushtext
                        var diff: Int = 2

                        var mdate: Date?
                        diff = Integer.parseInt(ads.revelance)
                        if (ads.firedate != null) {
                            mdate = Date()
                            try {
                                mdate = dateFormat.parse(ads.firedate);
                                println(mdate)
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            var c: Calendar = Calendar.getInstance()
                            c.setTime(mdate)
                            c.add(Calendar.DATE, diff) //minus number would decrement the days
                            println("last/next :" + mdate.toString() + "/" + c.getTime().toString())
                            mdate = c.getTime();
                        } else {
                            mdate = Date()
                            var c: Calendar = Calendar.getInstance()
                            c.setTime(mdate)
                            c.add(Calendar.DATE, -1)
                            println("last/next :" + mdate.toString() + "/" + c.getTime().toString())
                            mdate = c.getTime();
                        }
                        val currentDate = Date()

                        var beac = "region / beacon : " + region.major + "=" + ads.major


                        System.out.print(beac)


                        // A region matches the ad it was started for, by its id "region-" plus adUID,
                        // so other ads sharing its major do not fire with it.
                        if (region.identifier == "region-" + ads.adUID) {
                            if (currentDate.after(mdate)) {
                                showNotification("Plaza Mall", txt)
                                val intent = Intent(getApplicationContext(), PromoActivity::class.java);
                                bundle.putParcelable("item", ads)
                                intent.putExtra("myBundle", bundle);
                                intent.putExtra("id", ads.adUID);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }

                    }
                }

            }

            // Leaving a region only logs. Whether an ad fires again on the next entry depends on
            // its firedate and revelance, not on this exit.
            override fun onExitedRegion(region: Region) {
                println("onExitedRegion")
            }
        })
        //endregion
        //endregion Beacon
    }

    /**
     * Opens one region per ad from its proximity UUID, major and minor. Its callers,
     * onServiceReady and onPostExecute, both run only after beaconManager is assigned, so the !!
     * below finds it set.
     */
    fun startMonitoringBeacons() {
        if (beacons.size > 0) {
            for (ads in beacons) {
                Log.d("page", "showing : " + ads.beacon + "/" + ads.pushtext)
                val ProximityId = ads.proximityid
                // A proximityid that UUID.fromString rejects, or a non-integer major or minor,
                // throws and stops the regions after it from opening.
                var Major = ads.major.toInt()
                val Minor = ads.minor.toInt()
                // onEnteredRegion depends on this exact id form to find the ad a region belongs
                // to.
                var regionId = "region-" + ads.adUID
                beaconManager!!.startMonitoring(
                        Region(
                                regionId,
                                UUID.fromString(ProximityId),
                                Major, Minor
                        )
                )
            }
        }
    }

    //endregion

    //region GeoLocation

    fun GetMyLocation(c: Context) {
        // Reads only cached fixes and requests no fresh one. If no enabled provider has a cached
        // fix, DeviceLat and DeviceLong keep their earlier values, 0.0 at first.
        try {
            val locationManager = c.getSystemService(Context.LOCATION_SERVICE) as LocationManager

            // getProviders(true) lists only the providers that are enabled.
            val matchingProviders = locationManager.getProviders(true)

            var location: Location? = null

            // enabled providers are checked from the last one to the first one
            for (i in matchingProviders.size - 1 downTo 0) {
                location = locationManager.getLastKnownLocation(matchingProviders[i])
                if (location != null) {
                    break
                }
            }


            if (location != null) {
                DeviceLong = location!!.getLongitude()
                DeviceLat = location!!.getLatitude()
            }
        } catch (es: SecurityException) {
            // Thrown when location permission is missing; the coordinates stay as they were.
            Log.e("Error", es.message.toString())
        }
    }
    //endregion

    //region Notification
    fun showNotification(title: String, message: String) {
        // Builds a notification whose tap opens MainActivity. The channel and notification id
        // depend on the Android version checked below.
        var mNotificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val deepLink = Intent(mContext, MainActivity::class.java)
        deepLink.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call updates the same PendingIntent
        // rather than creating a separate one.
        val deepLinkPendingIntent = PendingIntent.getActivities(mContext, 0, arrayOf(deepLink), PendingIntent.FLAG_UPDATE_CURRENT)

        // Android 8.0 and up need a channel. The channel is created on every call; for an id that
        // already exists, its light and vibration stay as first set.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {


            //defines the importance of your notification. HIGH importance is used here
            var importance: Int = NotificationManager.IMPORTANCE_HIGH

            //name of our channel
            val name = "Plaza Mall News"

            //Attaching channel with our id , name and importance
            val channel = NotificationChannel(name, name, importance)

            //Setting the color of the notification light
            channel.setLightColor(Color.GREEN)

            //Setting vibration pattern for our notification
            channel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 500, 200, 500)

            //Now attaching notification channel to our notification manager
            mNotificationManager.createNotificationChannel(channel)

            // setChannelId below replaces "my_channel_01", so the notification posts on the
            // channel created just above.
            var notification = Notification.Builder(mContext, "my_channel_01")
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true).setChannelId(name)
                    .setContentIntent(deepLinkPendingIntent)
                    .build()


            mNotificationManager!!.notify(NOTIFICATION_ID, notification);


        } else //For Devices with android version below 8.0
        {
            var notification = Notification.Builder(mContext)
                    .setSmallIcon(R.drawable.notification)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setContentIntent(deepLinkPendingIntent)
                    .build() //Build the new Notification object and set its parameters
            // On older versions no channel supplies a sound, so the default sound bit is added to
            // the notification's defaults.
            notification.defaults = notification.defaults.or(Notification.DEFAULT_SOUND)
            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Fixed id 1, so each call on these versions replaces the previous notification.
            mNotificationManager.notify(
                    1,  //ID of notification
                    notification
            )
        }
    }
    //endregion

    //region User Interaction
    private fun showSnackbar(text: String) {
        // Does nothing when the content view cannot be found.
        val container = findViewById<View>(android.R.id.content)
        if (container != null) {
            Snackbar.make(container, text, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Shows a [Snackbar] with an action.
     *
     * @param mainTextStringId The id for the string resource for the Snackbar text.
     * @param actionStringId   The text of the action item.
     * @param listener         The listener associated with the Snackbar action.
     */
    private fun showSnackbar(mainTextStringId: Int, actionStringId: Int,
                             listener: View.OnClickListener) {
        // LENGTH_INDEFINITE keeps the bar on screen until its action is tapped or it is dismissed.
        Snackbar.make(
                findViewById<View>(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE
        )
                .setAction(getString(actionStringId), listener).show()
    }

    /**
     * Return the current state of the permissions needed.
     */
    private fun checkPermissions(): Boolean {
        // Coarse location alone counts as not granted here, unlike the start-up check in onCreate.
        val permissionState = ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION)
        return permissionState == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermissions() {
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.ACCESS_FINE_LOCATION)

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(logTag, "Displaying permission rationale to provide additional context.")
            showSnackbar(R.string.permission_rationale, android.R.string.ok,
                    View.OnClickListener {
                        // Request permission
                        ActivityCompat.requestPermissions(this@MainActivity,
                                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                                REQUEST_PERMISSIONS_REQUEST_CODE)
                    })
        } else {
            Log.i(logTag, "Requesting permission")
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the permission
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(activity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    REQUEST_PERMISSIONS_REQUEST_CODE)
        }
    }

    /**
     * Back closes an open drawer first; otherwise it pops the fragment back stack or leaves the
     * activity.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        val id = item.itemId

        // Items for positions 0 to 4 swap the fragment in place. The account item instead opens
        // CardActivity on top of this activity.
        when (id) {
            R.id.nav_main -> displayView(0, 0, "")
            R.id.nav_news -> displayView(1, 0, "")
            R.id.nav_shops -> displayView(2, 0, "")
            R.id.nav_devivery -> displayView(3, 0, "")
            R.id.nav_brunch -> displayView(4, 0, "")
            R.id.nav_account -> {
                var intent = Intent(getApplicationContext(), CardActivity::class.java)
                startActivity(intent)
            }

        }

        // The drawer closes after every item, including ids the when does not list.
        val drawer = findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.closeDrawer(Gravity.START)
        // Returning true marks the tapped item as selected in the drawer.
        return true
    }

    /**
     * Maps a section number to a new fragment and swaps it into R.id.container. Positions outside
     * 0 to 5 log a warning and leave the screen unchanged.
     */
    private fun displayView(position: Int, textid: Int, textname: String) {
        val fragmentManager = supportFragmentManager
        val args = Bundle()

        val fragment: Fragment?
        when (position) {
            0 -> {
                args.putString("", "accessories")
                fragment = WelcomeFragment()
            }

            1 -> {
                fragment = NewsListFragment()
            }

            2 -> {
                fragment = ShopsListFragment()
            }

            3 -> {
                fragment = TextFragment()

            }
            4 -> {
                fragment = BrunchFragment()

            }
            5 -> {
                fragment = MemberFragment()

            }

            else -> {
                fragment = null
                android.util.Log.w(javaClass.simpleName, "Reached Default in onNavigationDrawerItemSelected!")
            }
        }

        if (fragment != null) {
            // Every fragment receives args, but only position 0 puts an entry in it.
            fragment!!.setArguments(args)
            val transaction = fragmentManager.beginTransaction()
            transaction.replace(R.id.container, fragment)
            // Each switch after the first screen goes on the back stack, so Back returns to the
            // previous section, and from the first screen leaves the activity.
            if (fragmentManager.findFragmentById(R.id.container) != null) transaction.addToBackStack(null)
            // commit is asynchronous, so the new fragment appears after the current main-thread
            // work finishes.
            transaction.commit()


        } else {
            // error in creating fragment
            android.util.Log.e("MainActivity", "Error in creating fragment")
        }
    }

    //endregion

    companion object {

        val TAG = "MainActivity"

        private val REQ_PERMISSION = 100 // Permission Request


    }
}
