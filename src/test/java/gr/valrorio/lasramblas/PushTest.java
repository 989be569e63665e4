/*
 * Tests push handling: how messages are shown, what a tap on a notification opens, and how the
 * device token is stored and uploaded. A message is delivered by starting
 * MyFirebaseMessagingService with a messaging-event intent; the notifications it posts are read
 * from the shadow NotificationManager, and their taps from the intents saved in their
 * PendingIntents. Token uploads are checked against the token records the backend keeps at
 * /stub/records, and those records persist between tests. The token tests also depend on the
 * preference keys that MainActivity and MyFirebaseInstanceIDService share.
 */
package gr.valrorio.lasramblas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
  /**
   * This is the application context the app itself uses, so these preferences and this
   * NotificationManager are the ones the services and activities write to.
   */
  private final Context context = RuntimeEnvironment.getApplication();

  private List<Notification> notifications() {
    return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
  }

  private static String title(Notification n) {
    return n.extras.getString(Notification.EXTRA_TITLE);
  }

  private static String text(Notification n) {
    return n.extras.getString(Notification.EXTRA_TEXT);
  }

  private void deliver(Intent message) {
    // The message becomes the service's start intent; create followed by one start command is what
    // makes the service handle it.
    Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
  }

  private static Intent message() {
    // A data-only message: title and body make up the notification, and key_1 goes into the tap as
    // the url.
    return new Intent("com.google.firebase.MESSAGING_EVENT")
        .putExtra("title", "Χριστουγεννιάτικο ωράριο").putExtra("body", "Ανοιχτά ως τις 2").putExtra("key_1", "news/items/42");
  }

  @Test
  public void aDataMessageIsNotifiedInTheAppsGroupAndItsTapOpensPushActivity() {
    deliver(message());
    Notification shown = null;
    Notification summary = null;
    // The service posts the message together with a group summary, so the two are told apart by
    // isGroupSummary.
    for (Notification n : notifications()) {
      if (n.isGroupSummary()) summary = n; else shown = n;
    }
    assertEquals("Χριστουγεννιάτικο ωράριο", title(shown));
    assertEquals("Ανοιχτά ως τις 2", text(shown));
    assertEquals("gr.valrorio.lasramblas.TOPIC_POST", shown.getGroup());
    assertEquals("gr.valrorio.lasramblas.TOPIC_POST", summary.getGroup());

    // The intent saved in the PendingIntent is what a tap would start. Its name extra carries the
    // message body, not the title.
    Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
    assertEquals(PushActivity.class.getName(), tap.getComponent().getClassName());
    assertEquals("Ανοιχτά ως τις 2", tap.getStringExtra("name"));
    assertEquals("news/items/42", tap.getStringExtra("url"));
    assertEquals("1", tap.getStringExtra("isnotificationclick"));
  }

  private List<Notification> shown() {
    List<Notification> shown = new ArrayList<>();
    for (Notification n : notifications()) {
      if (!n.isGroupSummary()) shown.add(n);
    }
    return shown;
  }

  @Test
  public void aNotificationPayloadIsNotifiedOnlyWithoutADataPayloadAndItsTapOpensTheMainScreen() {
    // When the message has both data and notification keys, the data keys win, so the notification
    // uses the data title and body.
    deliver(message().putExtra("gcm.notification.title", "Las Ramblas").putExtra("gcm.notification.body", "Καλές γιορτές"));
    assertEquals(1, shown().size());
    assertEquals("Χριστουγεννιάτικο ωράριο: Ανοιχτά ως τις 2", title(shown().get(0)) + ": " + text(shown().get(0)));
    assertEquals("news/items/42", shadowOf(shown().get(0).contentIntent).getSavedIntent().getStringExtra("url"));

    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    // With notification keys alone, the notification's own title and body are shown, and its tap
    // goes to PushActivity, which starts the main screen.
    deliver(new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("gcm.notification.title", "Las Ramblas").putExtra("gcm.notification.body", "Καλές γιορτές"));
    assertEquals("Las Ramblas: Καλές γιορτές", title(shown().get(0)) + ": " + text(shown().get(0)));
    Intent tap = shadowOf(shown().get(0).contentIntent).getSavedIntent();
    PushActivity push = Robolectric.buildActivity(PushActivity.class, tap).setup().get();
    assertEquals(7, Phone.started(push, MainActivity.class).getIntExtra("pushid", 0));
  }

  @Test
  public void pushActivityOpensTheMainScreenAtThePushOnlyForANotificationTap() {
    // The url's last segment, 42, becomes pushid, set once as an int extra and once as a string
    // inside myBundle.
    Intent tap = new Intent(context, PushActivity.class).putExtra("isnotificationclick", "1").putExtra("url", "a/b/42").putExtra("name", "Νέα");
    PushActivity push = Robolectric.buildActivity(PushActivity.class, tap).setup().get();
    Intent main = Phone.started(push, MainActivity.class);
    // The flags must be exactly NEW_TASK and CLEAR_TASK, so the main screen replaces the task
    // rather than stacking on top of it.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    assertEquals(42, main.getIntExtra("pushid", 0));
    assertEquals("42", main.getBundleExtra("myBundle").getString("pushid"));

    // Without isnotificationclick set to "1", PushActivity starts nothing.
    push = Robolectric.buildActivity(PushActivity.class, new Intent(context, PushActivity.class).putExtra("url", "a/b/42")).setup().get();
    assertNull(Phone.nextStarted(push));
  }

  @Test
  public void aRefreshedTokenIsStoredAndAChangedOneNeedsUploadingAgain() {
    SharedPreferences prefs = Members.prefs(context);
    // The stored token differs from the current one, so the refresh must replace it and clear
    // hasDeviceToken, which marks the new token as not yet uploaded.
    prefs.edit().putBoolean("hasDeviceToken", true).putString("KEY_DEVICE_TOKEN", "an-older-token").commit();
    Intent refresh = new Intent("com.google.firebase.INSTANCE_ID_EVENT");
    Robolectric.buildService(MyFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);
    String token = FirebaseInstanceId.getInstance().getToken();
    assertEquals(token, prefs.getString("KEY_DEVICE_TOKEN", ""));
    assertFalse(prefs.getBoolean("hasDeviceToken", true));

    prefs.edit().putBoolean("hasDeviceToken", true).commit();
    // Refreshing again with the same token leaves hasDeviceToken as it was.
    Robolectric.buildService(MyFirebaseInstanceIDService.class, refresh).create().startCommand(0, 1);
    assertTrue(prefs.getBoolean("hasDeviceToken", false));
  }

  /**
   * Records from earlier runs stay on the backend, so the tests filter them by token and compare
   * counts rather than absolute numbers.
   */
  private static List<JsonObject> uploads(String token) {
    List<JsonObject> out = new ArrayList<>();
    for (JsonElement e : Members.call("/stub/records").getAsJsonArray("tokens")) {
      if (e.getAsJsonObject().get("deviceToken").getAsString().equals(token)) out.add(e.getAsJsonObject());
    }
    return out;
  }

  @Test
  public void theTokenIsUploadedOnceAndStoredOnlyWhenTheServerTakesIt() {
    Phone.setUp();
    SharedPreferences prefs = Members.prefs(context);
    // The member code stored here must reach the upload as misc1.
    prefs.edit().putString("userbarcode", "100123").commit();
    String token = FirebaseInstanceId.getInstance().getToken();
    Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    // LATEST_KEY_DEVICE_TOKEN is written only after the upload, so waiting on it means the server
    // has taken the token.
    Phone.waitFor(() -> prefs.contains("LATEST_KEY_DEVICE_TOKEN"));
    assertEquals(token, prefs.getString("deviceToken", ""));
    assertEquals(token, prefs.getString("LATEST_KEY_DEVICE_TOKEN", ""));
    assertTrue(prefs.getBoolean("hasDeviceToken", false));
    JsonObject sent = uploads(token).get(0);
    // deviceID is the ANDROID_ID that Phone.setUp writes.
    assertEquals("a1b2c3d4e5f60718", sent.get("deviceID").getAsString());
    assertEquals("Android", sent.get("platform").getAsString());
    assertEquals("100123", sent.get("misc1").getAsString());
    assertEquals(Build.MANUFACTURER + " " + Build.MODEL, sent.get("misc2").getAsString());

    // A second start of the main screen with the token already stored must add no upload, even
    // after 1.5 s.
    int before = uploads(token).size();
    Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    Phone.runFor(1500);
    assertEquals(before, uploads(token).size());
  }

  @Test
  public void aRefusedTokenIsNotStored() {
    Phone.setUp();
    // An empty string is put under the token key of the firebase.iid preferences. The test then
    // requires that none of the three token keys is written after the main screen has run for 1.5
    // s.
    context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE).edit().putString("token", "").commit();
    Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    Phone.runFor(1500);
    SharedPreferences prefs = Members.prefs(context);
    assertFalse(prefs.contains("LATEST_KEY_DEVICE_TOKEN") || prefs.contains("deviceToken") || prefs.contains("hasDeviceToken"));
  }
}
