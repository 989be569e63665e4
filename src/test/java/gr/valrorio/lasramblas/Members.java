package gr.valrorio.lasramblas;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Random;

/** Members made through the backend stand-in, as the app's sign-up makes them. */
final class Members {
  /**
   * Unseeded, so each run most likely makes mobiles that no earlier member used.
   */
  private static final Random RANDOM = new Random();

  private Members() {
  }

  static String newMobile() {
    // "69" then 10000000 to 99999999, so always 10 digits, e.g. "6912345678".
    return "69" + (10000000 + RANDOM.nextInt(90000000));
  }

  /**
   * Params are name and value pairs; an odd count throws at params[i + 1]. Only values are
   * URL-encoded, as UTF-8, and a trailing '&' is left.
   */
  static JsonObject call(String path, String... params) {
    StringBuilder url = new StringBuilder("https://www.sample-cafe.example" + path + "?");
    for (int i = 0; i < params.length; i += 2) {
      url.append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8)).append('&');
    }
    // Any I/O failure becomes an AssertionError, so callers need no throws clause.
    try (InputStream in = new URL(url.toString()).openStream()) {
      // The reply must be a JSON object; anything else makes getAsJsonObject throw.
      return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }

  /** The last SMS code that the stand-in sent to the mobile, or null. */
  static String smsCode(String mobile) {
    String code = null;
    // Later records overwrite earlier ones, so the last matching SMS wins.
    for (JsonElement sms : call("/stub/records").getAsJsonArray("sms")) {
      if (sms.getAsJsonObject().get("mobile").getAsString().equals(mobile)) code = sms.getAsJsonObject().get("code").getAsString();
    }
    return code;
  }

  /** The stand-in's record of the customer with the mobile, or null. */
  static JsonObject customer(String mobile) {
    for (JsonElement c : call("/stub/records").getAsJsonArray("customers")) {
      if (c.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return c.getAsJsonObject();
    }
    return null;
  }

  /** A confirmed member; returns its loyal code. */
  static String confirmed(String mobile, String firstName) {
    JsonObject user = call("/api/api/RegisterCustomer", "mobile", mobile, "email", "m@example.com", "fname", firstName,
        "lname", "Παππά", "dob", "1990-01-01").getAsJsonObject("user");
    // Uses the SMS code the backend recorded; with none, smsCode returns null and
    // URLEncoder.encode throws.
    call("/api/api/ValidateCustomerSMS", "AccessKey", user.get("UID").getAsString(), "mobile", mobile, "code", smsCode(mobile));
    return user.get("LoyalCode").getAsString();
  }

  /** Stores the member on the phone, as the SMS confirmation does. */
  static void signIn(Context context, String loyalCode, String mobile) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    // commit() writes at once, so the app reads the member on its next start. Both barcode keys
    // hold the loyal code.
    editor.putString("userbarcode", loyalCode).putString("barcode", loyalCode).putString("mobile", mobile).commit();
  }

  static SharedPreferences prefs(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }
}
