/*
 * Stores beacon advertisement records in one SQLite table through Android's SQLiteOpenHelper and
 * maps each row to and from a BeaconAds object. The helper builds the schema the first time the
 * database is opened. When the version number goes up it drops the ad table and builds it again,
 * so stored ads are thrown away rather than migrated. Reads keep only ads whose end date has not
 * passed. Writes fill ContentValues keyed by the column constants, and the id column is the key
 * for existence checks, full-row updates and fire-date stamps.
 */
package gr.valrorio.lasramblas;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.util.Log;

import gr.valrorio.lasramblas.Model.BeaconAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class DBController extends SQLiteOpenHelper {


    private static final String LOG = "DBController";
    // Database Version
    private static final int DATABASE_VERSION = 2;
    // Database Name
    private static final String DATABASE_NAME = "LasRamblas.db";

    // Table Names
    private static final String TABLE_BEACONSADS = "BeaconAds";


    // Common column names
    private static final String KEY_ad_id = "id";
    /**
     * Each name here serves as the column in CREATE_TABLE_BEACONSADS, the ContentValues key for
     * writes and the getColumnIndex lookup for reads. A rename only reaches an existing database
     * after the table is rebuilt by a version bump.
     */
    private static final String KEY_ad_adUID = "adUID";
    private static final String KEY_ad_pushtext = "pushtext";
    private static final String KEY_ad_pushsender = "pushsender";
    private static final String KEY_ad_title = "title";
    private static final String KEY_ad_tel = "tel";
    private static final String KEY_ad_url = "url";
    private static final String KEY_ad_beacon = "beacon";
    private static final String KEY_ad_minor = "minor";
    private static final String KEY_ad_major = "major";
    private static final String KEY_ad_beaconid = "beaconid";
    private static final String KEY_ad_revelance = "revelance";
    private static final String KEY_ad_notifyon = "notifyon";
    private static final String KEY_ad_starts = "starts";
    private static final String KEY_ad_ends = "ends";
    private static final String KEY_ad_firedate = "firedate";
    private static final String KEY_ad_application = "application";
    private static final String KEY_ad_image = "image";
    private static final String KEY_ad_imageURL = "imageURL";
    private static final String KEY_ad_proximityid = "proximityid";
    private static final String KEY_ad_imagedata = "imagedata";



    /**
     * SQLite keeps the DATETIME columns as plain values with no date type, so later date filters
     * compare their stored text.
     */
    String CREATE_TABLE_BEACONSADS ="CREATE TABLE " + TABLE_BEACONSADS
            + "(" + KEY_ad_id + " STRING PRIMARY KEY,"
            + KEY_ad_adUID + " TEXT,"
            + KEY_ad_pushtext + " TEXT,"
            +KEY_ad_pushsender+" TEXT,"
            +KEY_ad_title +" TEXT,"
            +KEY_ad_tel+" TEXT,"
            +KEY_ad_url+" TEXT,"
            +KEY_ad_beacon+" TEXT,"
            +KEY_ad_minor+" TEXT,"
            +KEY_ad_major+" TEXT,"
            +KEY_ad_beaconid+" TEXT,"
            +KEY_ad_revelance+" TEXT,"
            +KEY_ad_notifyon+" TEXT,"
            +KEY_ad_starts +" DATETIME,"
            +KEY_ad_ends+" DATETIME,"
            +KEY_ad_firedate+" DATETIME,"
            +KEY_ad_application+" TEXT,"
            +KEY_ad_image+" TEXT,"
            +KEY_ad_imageURL+" TEXT,"
            +KEY_ad_proximityid+" TEXT,"
            +KEY_ad_imagedata+" BLOB"
            +")";




    public DBController(Context applicationcontext) {
        // A null cursor factory selects the default cursor. The database file is only opened, and
        // created or upgraded, on the first getReadableDatabase or getWritableDatabase call.
        super(applicationcontext, DATABASE_NAME, null, DATABASE_VERSION);

    }


    @Override
    public void onCreate(SQLiteDatabase database) {
        // Runs only when the database file has no schema version yet, and again from onUpgrade
        // after the ad table is dropped.
        database.execSQL(CREATE_TABLE_BEACONSADS);
        // The table that getUpgradeVersion reads; it survives onUpgrade, which calls this again.
        database.execSQL("CREATE TABLE IF NOT EXISTS upgrades (version INTEGER)");


    }
    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only the ad table is dropped, and its rows are lost.
        database.execSQL("DROP TABLE IF EXISTS " +TABLE_BEACONSADS);


        onCreate(database);
    }
    /**
     * Returns the largest number stored in the upgrades table, with 0 as the starting value.
     */
    public int getUpgradeVersion(){
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        SQLiteQueryBuilder sqLiteQueryBuilder = new SQLiteQueryBuilder();
        String[] sqlSelect = {"MAX (version)"};
        String sqlTable = "upgrades";

        sqLiteQueryBuilder.setTables(sqlTable);
        // An aggregate query like MAX returns exactly one row even on an empty table, holding NULL
        // in that case, so the isAfterLast guard only protects against a result with no rows.
        Cursor c = sqLiteQueryBuilder.query(sqLiteDatabase, sqlSelect, null, null, null, null, null);
        c.moveToFirst();
        int version = 0;
        if (!c.isAfterLast()) {
            version = c.getInt(0);
        }
        c.close();
        return version;
    }




    public ArrayList<BeaconAds> getBeaconAds() throws SQLException
    {
        ArrayList<BeaconAds> BeaconAdsList = new  ArrayList<BeaconAds>();
        String selectQuery;
        // DATE('now') yields today's UTC date with no time part. Under text comparison an ends
        // value of today's date followed by a time sorts after it, so an ad stays listed through
        // its last day; an equal bare date also passes because of >=.
        selectQuery = "SELECT  * FROM " + TABLE_BEACONSADS + " WHERE " + KEY_ad_ends + " >= DATE('now')";
        Log.e(LOG, selectQuery);
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(selectQuery, null);
        // moveToFirst is false on an empty result, so the method then returns an empty list.
        if (cursor.moveToFirst())
        {
            do
            {
                BeaconAds adBeacon = new BeaconAds();
                // SELECT * brings back every column, so each getColumnIndex lookup by name finds
                // its column.
                adBeacon.setId(cursor.getString(cursor.getColumnIndex(KEY_ad_id)));
                adBeacon.setAdUID(cursor.getString(cursor.getColumnIndex(KEY_ad_adUID)));
                adBeacon.setPushtext(cursor.getString(cursor.getColumnIndex(KEY_ad_pushtext)));
                adBeacon.setPushsender(cursor.getString(cursor.getColumnIndex(KEY_ad_pushsender)));
                adBeacon.setTitle(cursor.getString(cursor.getColumnIndex(KEY_ad_title)));
                adBeacon.setTel(cursor.getString(cursor.getColumnIndex(KEY_ad_tel)));
                adBeacon.setUrl(cursor.getString(cursor.getColumnIndex(KEY_ad_url)));
                adBeacon.setBeacon(cursor.getString(cursor.getColumnIndex(KEY_ad_beacon)));
                adBeacon.setMinor(cursor.getString(cursor.getColumnIndex(KEY_ad_minor)));
                adBeacon.setMajor(cursor.getString(cursor.getColumnIndex(KEY_ad_major)));
                adBeacon.setBeaconid(cursor.getString(cursor.getColumnIndex(KEY_ad_beaconid)));
                adBeacon.setRevelance(cursor.getString(cursor.getColumnIndex(KEY_ad_revelance)));
                adBeacon.setNotifyon(cursor.getString(cursor.getColumnIndex(KEY_ad_notifyon)));
                adBeacon.setStarts(cursor.getString(cursor.getColumnIndex(KEY_ad_starts)));
                adBeacon.setEnds(cursor.getString(cursor.getColumnIndex(KEY_ad_ends)));
                adBeacon.setFiredate(cursor.getString(cursor.getColumnIndex(KEY_ad_firedate)));
                adBeacon.setImage(cursor.getString(cursor.getColumnIndex(KEY_ad_image)));
                adBeacon.setImageURL(cursor.getString(cursor.getColumnIndex(KEY_ad_imageURL)));
                adBeacon.setProximityid(cursor.getString(cursor.getColumnIndex(KEY_ad_proximityid)));

                adBeacon.setImageData(cursor.getBlob(cursor.getColumnIndex(KEY_ad_imagedata)));

                // adding to array list
                BeaconAdsList.add(adBeacon);
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        // Closing here means the next helper call opens the database again.
        database.close();
        return BeaconAdsList;
    }

    /**
     * firedate is left out of the map, so a new row starts with NULL there until
     * updateBeaconFireDateNow sets it.
     */
    public void InsertBeaconAds(BeaconAds beaconad) throws SQLException
    {
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues map = new ContentValues();
        map.put(KEY_ad_id, beaconad.getId());
        map.put(KEY_ad_adUID, beaconad.getAdUID());
        map.put(KEY_ad_pushtext, beaconad.getPushtext());
        map.put(KEY_ad_pushsender, beaconad.getPushsender());
        map.put(KEY_ad_title, beaconad.getTitle());
        map.put(KEY_ad_tel, beaconad.getTel());
        map.put(KEY_ad_url, beaconad.getUrl());
        map.put(KEY_ad_beacon, beaconad.getBeacon());
        map.put(KEY_ad_minor, beaconad.getMinor());
        map.put(KEY_ad_major, beaconad.getMajor());
        map.put(KEY_ad_beaconid, beaconad.getBeaconid());
        map.put(KEY_ad_revelance, beaconad.getRevelance());
        map.put(KEY_ad_notifyon, beaconad.getNotifyon());
        map.put(KEY_ad_starts, beaconad.getStarts());
        map.put(KEY_ad_ends, beaconad.getEnds());
        map.put(KEY_ad_image, beaconad.getImage());
        map.put(KEY_ad_imageURL, beaconad.getImageURL());
        map.put(KEY_ad_proximityid, beaconad.getProximityid());

        map.put(KEY_ad_imagedata, beaconad.getImageData());


        // SQLiteDatabase.insert reports a constraint failure by returning -1 instead of throwing.
        // A row whose id already exists is therefore rejected without an error; beaconExists and
        // UpdateBeacon handle existing ids.
        database.insert(TABLE_BEACONSADS, null, map);
        database.close();

    }

    /**
     * Answers true as soon as one row with this id exists. String.valueOf turns a null aId into
     * the text "null", which is then matched literally.
     */
    public boolean beaconExists(String aId) throws SQLException
    {
        boolean mExist = false;
        String beaconExists = "SELECT  * FROM " + TABLE_BEACONSADS + " WHERE " + KEY_ad_id + "=?";
        SQLiteDatabase database = this.getWritableDatabase();
        Cursor cursor = database.rawQuery(beaconExists, new String[]{String.valueOf(aId)});
        if (cursor.moveToFirst())
        {
            mExist = true;
        }
        cursor.close();

        return mExist;

    }

    /**
     * Removes every row but keeps the table. A SQLiteException is only logged, and the finally
     * block closes the database on both paths.
     */
    public void deleteBeaconAds() {
        SQLiteDatabase database = this.getWritableDatabase();
        try
        {
            database.execSQL("DELETE FROM " + TABLE_BEACONSADS);
            Log.d("Deleting", "BEACONS!");
        }
        catch (SQLiteException e)
        {
            e.printStackTrace();
            Log.d("fail Deleting", "points!");
        }
        finally
        {
            database.close();
        }
    }

    /**
     * Rewrites every mapped column of the row whose id equals beaconad.getId() and returns the
     * count of changed rows: 1 when that id is present, 0 when it is not. firedate is not in the
     * map, so an earlier fire date survives the update.
     */
    public int UpdateBeacon(BeaconAds beaconad) throws SQLException
    {
        int res = 0; //0 ... no changes, #none 0 value you found the record
        SQLiteDatabase database = this.getWritableDatabase();

        ContentValues map = new ContentValues();
        map.put(KEY_ad_id, beaconad.getId());
        map.put(KEY_ad_adUID, beaconad.getAdUID());
        map.put(KEY_ad_pushtext, beaconad.getPushtext());
        map.put(KEY_ad_pushsender, beaconad.getPushsender());
        map.put(KEY_ad_title, beaconad.getTitle());
        map.put(KEY_ad_tel, beaconad.getTel());
        map.put(KEY_ad_url, beaconad.getUrl());
        map.put(KEY_ad_beacon, beaconad.getBeacon());
        map.put(KEY_ad_minor, beaconad.getMinor());
        map.put(KEY_ad_major, beaconad.getMajor());
        map.put(KEY_ad_beaconid, beaconad.getBeaconid());
        map.put(KEY_ad_revelance, beaconad.getRevelance());
        map.put(KEY_ad_notifyon, beaconad.getNotifyon());
        map.put(KEY_ad_starts, beaconad.getStarts());
        map.put(KEY_ad_ends, beaconad.getEnds());
        map.put(KEY_ad_image, beaconad.getImage());
        map.put(KEY_ad_imageURL, beaconad.getImageURL());
        map.put(KEY_ad_proximityid, beaconad.getProximityid());

        map.put(KEY_ad_imagedata, beaconad.getImageData());


        // The id is written into the map and also bound in the WHERE clause, so the matched row
        // keeps the same key.
        res = database.update(TABLE_BEACONSADS, map, KEY_ad_id + "=?", new String[]{beaconad.getId()});

        return res;

    }

    /**
     * Stamps the firedate column with SQLite's current UTC time in 'YYYY-MM-DD HH:MM:SS' form, on
     * the row whose id column equals beaconid.
     */
    public void updateBeaconFireDateNow(String beaconid, String fireDate)
    {
        SQLiteDatabase database = this.getWritableDatabase();
        try
        {

            // Binding beaconid through the Object array keeps the id out of the SQL text.
            database.execSQL("UPDATE " + TABLE_BEACONSADS + " SET " + KEY_ad_firedate + " = datetime('now') where " + KEY_ad_id + " = ?", new Object[]{beaconid});
            Log.d("UPDATING", "BEACON FIREDATE!");
        }
        catch (SQLiteException e)
        {
            e.printStackTrace();
            Log.d("fail UPDATING", "FIREDATE!");
        }
        finally
        {
            database.close();
        }
    }

    /**
     * getReadableDatabase may open the database, or even create it, just so it can be closed here.
     */
    public void closeDB() {
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null && db.isOpen())
            db.close();
    }

    /**
     * Formats the current moment in the same pattern SQLite's datetime uses, but in the device's
     * default time zone rather than UTC.
     */
    private String getDateTime()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        return dateFormat.format(date);
    }

}
