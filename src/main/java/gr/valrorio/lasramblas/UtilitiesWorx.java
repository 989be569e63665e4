/*
 * Gathers static helpers shared across the app: server base URLs and keys, a modal alert, a
 * coloured snackbar and a network check. It also holds date conversions between a few fixed
 * formats, a relative-time formatter and regex checks for form input. The methods keep no state
 * between calls apart from the two shared date formatters. A static block sets the machine
 * formatter's time zone to CET.
 */
package gr.valrorio.lasramblas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UtilitiesWorx {

    static final String remoteURL = "https://www.brand.example/api/";
    static final String remoteloyalsURL = "https://www.loyalty.example/api/api/";
    static final String remoteShopURL = "https://www.brand.example/docs/Images/Shops/";
    static final String remoteNeaURL = "https://www.brand.example/docs/Images/News/";
    static final String remoteGalleryURL = "https://www.brand.example/docs/Images/Various/";
    static final String apikey = "YOUR_API_KEY";
    static final String campaignkey = "YOUR_CAMPAIGN_KEY";
    static final String remoteWeatherURL = "https://api.darksky.net/forecast/YOUR_DARKSKY_KEY/38.959444,20.754794?units=si";
    /**
     * Same coordinates as those embedded in the weather URL above.
     */
    static final Double latarea = 38.959444;
    static final Double longarea = 20.754794;
    static final String pushworxkey = "YOUR_PUSHWORX_KEY";

    public static void Alerting(String title, String message, final Activity c) {
        android.app.AlertDialog.Builder builder1 = new android.app.AlertDialog.Builder(c);
        builder1.setTitle(title);
        builder1.setMessage(message);
        // Not cancelable, so only the OK button closes the dialog.
        builder1.setCancelable(false);
        builder1.setPositiveButton(
                "OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        System.out.println("OK action");
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    public static void snackEm(String message, String type, int duration, View view, Activity c) {
        Snackbar snackbar = Snackbar.make(view, message, duration);
        View snackbarview = snackbar.getView();
        // Any type other than "Success", "Error" or "Attention" keeps the snackbar's default
        // background.
        if (type.equals("Success")) {
            snackbarview.setBackgroundColor(c.getResources().getColor(R.color.itw_green2));
        } else if (type.equals("Error")) {
            snackbarview.setBackgroundColor(c.getResources().getColor(R.color.itw_red));
        } else if (type.equals("Attention")) {
            snackbarview.setBackgroundColor(c.getResources().getColor(R.color.itw_yellow));
        }
        // Centers the message inside the snackbar's own text view.
        TextView tv = snackbarview.findViewById(R.id.snackbar_text);
        tv.setGravity(Gravity.CENTER);
        snackbar.show();
    }

    /**
     * Returns true when any network reported as WIFI or MOBILE is connected; networks of other
     * types don't count. The connectivity service is taken from act.
     */
    public static final boolean haveNetworkConnection(Activity act, Context c) {
        boolean haveConnectedWifi = false;
        boolean haveConnectedMobile = false;

        ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] netInfo = cm.getAllNetworkInfo();
        for (NetworkInfo ni : netInfo) {
            if (ni.getTypeName().equalsIgnoreCase("WIFI")) {
                if (ni.isConnected()) {
                    haveConnectedWifi = true;
                }

            }
            if (ni.getTypeName().equalsIgnoreCase("MOBILE")) {
                if (ni.isConnected()) {
                    haveConnectedMobile = true;
                }
            }
        }
        return haveConnectedWifi || haveConnectedMobile;
    }

    /**
     * Returns the Greek weekday name for a "yyyy-MM-dd" string. If parsing fails, the calendar
     * keeps the current time, so today's weekday is returned instead.
     */
    public static String getDayOfWeek(String date) {
        String dayOfweek = "";
        Date d = new Date();
        Calendar cal = Calendar.getInstance(); // creates calendar
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            d = formatter.parse(date);

            cal.setTime(d); // sets calendar time/date
        } catch (ParseException e) {
            e.printStackTrace();
        }

        switch (cal.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                dayOfweek = "Δευτέρα";

                break;
            case Calendar.TUESDAY:
                dayOfweek = "Τρίτη";

                break;
            case Calendar.WEDNESDAY:
                dayOfweek = "Τετάρτη";

                break;
            case Calendar.THURSDAY:
                dayOfweek = "Πέμπτη";

                break;
            case Calendar.FRIDAY:
                dayOfweek = "Παρασκευή";

                break;
            case Calendar.SATURDAY:
                dayOfweek = "Σάββατο";

                break;
            case Calendar.SUNDAY:
                dayOfweek = "Κυριακή";
                break;
        }

        return dayOfweek;
    }

    /**
     * Rewrites a "yyyy-MM-dd" string as "dd-MM-yyyy", reversing the order of day and year. Input
     * that doesn't parse gives the initial empty result.
     */
    public static String getDateFromString(String date) {
        Date d = new Date();
        String dateAsString = "";
        SimpleDateFormat oldformatter = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat newformatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            d = oldformatter.parse(date);
            dateAsString = newformatter.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateAsString;
    }

    /**
     * Formats as "dd-MM-yyyy".
     */
    public static String getDateToString(Date date) {
        String dateAsString = "";
        SimpleDateFormat newformatter = new SimpleDateFormat("dd-MM-yyyy");
        dateAsString = newformatter.format(date);

        return dateAsString;
    }

    /**
     * Same as getDateToString, with hours and minutes on a 24-hour clock added.
     */
    public static String getDateTimeToString(Date date) {
        String dateAsString = "";
        SimpleDateFormat newformatter = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        dateAsString = newformatter.format(date);


        return dateAsString;
    }

    public static boolean isKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**
     * Parses server times. It is declared above the static block so that the formatter is already
     * built when that block sets its zone to CET; the two must stay in this order.
     */
    private static SimpleDateFormat mMachineSdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss",
            java.util.Locale.US);

    static {
        mMachineSdf.setTimeZone(TimeZone.getTimeZone("CET"));
    }

    /**
     * Uses the device's default time zone, a 12-hour clock and an AM/PM marker.
     */
    private static SimpleDateFormat mHumanSdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a",
            java.util.Locale.US);

    public static String getHumanDateString() {
        return mHumanSdf.format(new Date());
    }

    /**
     * Parses a "dd/MM/yyyy HH:mm:ss" CET time and returns a phrase relative to now, with "in 0
     * minutes" shown as "just now". Returns null when the string doesn't parse.
     */
    public static String getHumanRelativeDateStringFromString(String datestring) {
        String puredate = null;
        try {
            puredate = android.text.format.DateUtils.getRelativeTimeSpanString(
                    mMachineSdf.parse(datestring).getTime()).toString();
            puredate = puredate.replace("in 0 minutes", "just now");

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return puredate;
    }



    /**
     * Accepts a local part of letters, digits, underscores, dots or hyphens, then one or more
     * domain labels each followed by a dot, then a final part of two to four letters. An ending of
     * six letters therefore fails.
     */
    public static boolean validateEmail(String email) {
        final Pattern EMAIL_ADDRESS_PATTERN = Pattern
                .compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = EMAIL_ADDRESS_PATTERN.matcher(email);
        return matcher.matches();
    }


    /**
     * Accepts one to ten digits with no sign or separators, so "0123" passes while eleven digits
     * fail.
     */
    public static boolean validateNumber(String number) {
        final Pattern NUMBER_PATTERN = Pattern
                .compile("^[0-9]{1,10}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = NUMBER_PATTERN.matcher(number);
        return matcher.matches();
    }

    /**
     * Requires exactly ten digits.
     */
    public static boolean validateTel(String tel) {
        final Pattern TEL_PATTERN = Pattern
                .compile("^[0-9]{10}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = TEL_PATTERN.matcher(tel);
        return matcher.matches();
    }

    /**
     * Requires ten digits starting with 69, that is, 69 followed by any eight digits.
     */
    public static boolean validateMobileGreek(String mobile) {
        final Pattern MOBILE_PATTERN = Pattern
                .compile("^[6][9][0-9]{8}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = MOBILE_PATTERN.matcher(mobile);
        return matcher.matches();
    }



}
