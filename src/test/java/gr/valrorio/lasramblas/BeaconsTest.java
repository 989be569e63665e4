/*
 * Robolectric tests of the beacon-ad flow. With location and Bluetooth granted, MainActivity
 * stores the backend's ads through DBController. Fake beacons are then placed in range with
 * BluetoothScannerAdapter.setBeaconsInRange, and the main looper is idled so that region entry,
 * notifications and PromoActivity launches happen. The tests also check the database rules
 * directly: upsert by id, hiding ended ads, a UTC fire date, and silence while an ad is inside its
 * revelance days. The fixture helpers build ads and dates relative to today, so the tests do not
 * depend on when they run.
 */
package gr.valrorio.lasramblas;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.service.internal.BluetoothScannerAdapter;

import gr.valrorio.lasramblas.Model.BeaconAds;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BeaconsTest {
  /**
   * Every fixture ad and every fake Beacon in these tests shares this proximity UUID, so ads are
   * told apart only by major and minor.
   */
  private static final String UUID_TEXT = "b9407f30-f5f8-466e-aff9-25556b57fe6d";

  /**
   * setBeaconsInRange is a static call, so beacons left in range would leak into the next test.
   * Clearing them after each test keeps the tests independent.
   */
  @After
  public void nothingInRange() {
    BluetoothScannerAdapter.setBeaconsInRange(Collections.emptyList());
  }

  /**
   * These two permissions are what the sync and the monitoring need; the test without them expects
   * no ads to be stored.
   */
  private static Context phoneWithBeaconPermissions() {
    Context context = Phone.setUp();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
    return context;
  }

  /**
   * Builds an unsaved ad whose adUID is "u" + id, whose minor is always 7 and whose revelance is
   * 3. For example, ad("50", "300", ...) matches Beacon(uuid, 300, 7) but not a beacon with minor
   * 8.
   */
  static BeaconAds ad(String id, String major, String ends, String pushtext) {
    BeaconAds ad = new BeaconAds();
    ad.setId(id);
    ad.setAdUID("u" + id);
    ad.setPushtext(pushtext);
    ad.setPushsender("Las Ramblas");
    ad.setUrl("https://www.lasramblas.coffee/offers");
    ad.setMajor(major);
    ad.setMinor("7");
    ad.setRevelance("3");
    ad.setEnds(ends);
    ad.setProximityid(UUID_TEXT);
    return ad;
  }

  /**
   * Gives a local date as yyyy-MM-dd, offset from today; for example, day(-1) is yesterday. Ends
   * and firedate are stored in this format.
   */
  static String day(int fromToday) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DATE, fromToday);
    return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
  }

  /**
   * Writes firedate with plain SQL, bypassing updateBeaconFireDateNow, so a test can set the last
   * firing to any past moment.
   */
  private static void fired(DBController db, String id, String when) {
    db.getWritableDatabase().execSQL("UPDATE BeaconAds SET firedate = ? WHERE id = ?", new Object[] {when, id});
  }

  @Test
  public void startingWithThePermissionsStoresTheBackendsAdsWithJpegImagesMonitorsThemAndUpdatesKnownOnes() {
    Context context = phoneWithBeaconPermissions();
    DBController db = new DBController(context);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    // The sync runs off the main thread, so the test polls until exactly one ad is stored.
    Phone.waitFor(() -> db.getBeaconAds().size() == 1);
    BeaconAds stored = db.getBeaconAds().get(0);
    assertEquals("Καφές 1+1 μόνο σήμερα!", stored.getPushtext());
    assertEquals("100", stored.getMajor());
    // FF D8 is the JPEG start marker, which shows that the ad's image was fetched and stored as
    // JPEG bytes.
    assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(stored.getImageData(), 2));

    // The beacon's major is 100, the same as the stored ad's major.
    List<Beacon> entrance = Arrays.asList(new Beacon(UUID.fromString(UUID_TEXT), 100, 1));
    BluetoothScannerAdapter.setBeaconsInRange(entrance);
    // Each poll idles the main looper for 500 ms, so the ranging callbacks and the notification
    // post get to run.
    Phone.waitFor(() -> {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      return !notifications(context).isEmpty();
    });
    // Extra idling gives a duplicate notification or a second launch time to appear before the
    // checks below.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals("Καφές 1+1 μόνο σήμερα!", notifications(context).get(0).extras.getString(Notification.EXTRA_TEXT));
    Intent promo = Phone.started(main, PromoActivity.class);
    assertEquals("1", ((BeaconAds) promo.getBundleExtra("myBundle").getParcelable("item")).getId());
    assertNull(Phone.nextStarted(main));

    // Opening the promo records the ad's firedate. After that, leaving and re-entering the region
    // falls inside the 3 revelance days and must stay silent.
    Robolectric.buildActivity(PromoActivity.class, promo).setup();
    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    BluetoothScannerAdapter.setBeaconsInRange(Collections.emptyList());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    BluetoothScannerAdapter.setBeaconsInRange(entrance);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(notifications(context).isEmpty());
    assertNull(Phone.nextStarted(main));
    BluetoothScannerAdapter.setBeaconsInRange(Collections.emptyList());

    // Marks the stored row as stale so the next start's sync visibly overwrites it. A size of 1
    // afterwards shows the row was updated by id and not added again.
    db.getWritableDatabase().execSQL("UPDATE BeaconAds SET pushtext = 'old' WHERE id = '1'");
    Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    Phone.waitFor(() -> !db.getBeaconAds().get(0).getPushtext().equals("old"));
    assertEquals(1, db.getBeaconAds().size());
  }

  @Test
  public void withoutThePermissionsNothingIsSyncedOrMonitored() {
    Context context = Phone.setUp();
    Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
    // Without the permissions, 1.5 seconds of running must leave the database empty.
    Phone.runFor(1500);
    assertTrue(new DBController(context).getBeaconAds().isEmpty());
  }

  @Test
  public void storeUpsertsByIdListsAdsThatHaveNotEndedAndRecordsTheFireDate() {
    DBController db = new DBController(RuntimeEnvironment.getApplication());
    // Ad 11 ended yesterday and ad 10 ends today, so only ad 10 is listed; an ad that ends today
    // still counts as not ended.
    db.InsertBeaconAds(ad("10", "1", day(0), "today"));
    db.InsertBeaconAds(ad("11", "1", day(-1), "ended"));
    assertTrue(db.beaconExists("10"));
    assertFalse(db.beaconExists("12"));
    // UpdateBeacon returns the number of rows changed, which is one for an id that exists.
    assertEquals(1, db.UpdateBeacon(ad("10", "2", day(5), "changed")));

    List<BeaconAds> ads = db.getBeaconAds();
    assertEquals(1, ads.size());
    assertEquals("changed", ads.get(0).getPushtext());
    assertEquals("2", ads.get(0).getMajor());
    // The update must not invent a firing, so firedate is still null.
    assertNull(ads.get(0).getFiredate());

    // Whatever the second argument is, the firedate checked below must start with today's date in
    // UTC.
    db.updateBeaconFireDateNow("10", "ignored");
    SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd");
    utc.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
    assertTrue(db.getBeaconAds().get(0).getFiredate().startsWith(utc.format(new java.util.Date())));
  }

  private static List<Notification> notifications(Context context) {
    return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
  }

  @Test
  public void enteringARegionOfADueAdNotifiesAndOpensThePromo() {
    Context context = phoneWithBeaconPermissions();
    // Both ads have major 300, but the second has minor 8, so only ad 50 matches the beacon with
    // minor 7.
    new DBController(context).InsertBeaconAds(ad("50", "300", day(10), "Γλυκό δώρο με κάθε καφέ"));
    BeaconAds otherBeacon = ad("51", "300", day(10), "Άλλο κατάστημα");
    otherBeacon.setMinor("8");
    new DBController(context).InsertBeaconAds(otherBeacon);
    MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    // With no beacon in range, two seconds of idling must post no notification.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertTrue(notifications(context).isEmpty());

    BluetoothScannerAdapter.setBeaconsInRange(Arrays.asList(new Beacon(UUID.fromString(UUID_TEXT), 300, 7)));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    Notification shown = notifications(context).get(0);
    assertEquals("Plaza Mall", shown.extras.getString(Notification.EXTRA_TITLE));
    assertEquals("Γλυκό δώρο με κάθε καφέ", shown.extras.getString(Notification.EXTRA_TEXT));
    Intent promo = Phone.started(main, PromoActivity.class);
    assertEquals("50", ((BeaconAds) promo.getBundleExtra("myBundle").getParcelable("item")).getId());
    assertNull(Phone.nextStarted(main));
  }

  @Test
  public void anAdFiredWithinItsRevelanceDaysIsNotDueAndOneFiredBeforeIs() {
    Context context = phoneWithBeaconPermissions();
    DBController db = new DBController(context);
    db.InsertBeaconAds(ad("60", "400", day(10), "recent"));
    db.InsertBeaconAds(ad("61", "401", day(10), "long ago"));
    // With revelance 3, ad 60 fired one day ago is still inside its window and stays silent. Ad 61
    // fired three days ago at 10:00 and is due again.
    fired(db, "60", day(-1) + " 10:00:00");
    fired(db, "61", day(-3) + " 10:00:00");
    MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

    UUID uuid = UUID.fromString(UUID_TEXT);
    // Both beacons are in range at once, yet exactly one notification and one promo launch must
    // follow.
    BluetoothScannerAdapter.setBeaconsInRange(Arrays.asList(new Beacon(uuid, 400, 7), new Beacon(uuid, 401, 7)));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    assertEquals(1, notifications(context).size());
    assertEquals("long ago", notifications(context).get(0).extras.getString(Notification.EXTRA_TEXT));
    assertEquals("61", ((BeaconAds) Phone.started(main, PromoActivity.class).getBundleExtra("myBundle").getParcelable("item")).getId());
    assertNull(Phone.nextStarted(main));
  }

  private static Intent showing(Class<?> screen, BeaconAds ad) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("item", ad);
    return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("myBundle", bundle);
  }

  /**
   * Builds a 40×30 solid-colour JPEG. The width 40 is asserted back from the ImageView, which
   * proves the stored bytes were decoded and shown.
   */
  private static byte[] jpeg() {
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xFFD81B60);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
    return out.toByteArray();
  }

  @Test
  public void promoAndBeaconScreensShowTheAdRecordItsFiringAndOpenItsPage() {
    DBController db = new DBController(RuntimeEnvironment.getApplication());
    // The same checks run on both screens, which differ only in their text and button view ids.
    for (Class<? extends android.app.Activity> screen : Arrays.asList(PromoActivity.class, BeaconActivity.class)) {
      // Using the screen's simple name as the id keeps the two inserted ads apart.
      BeaconAds ad = ad(screen.getSimpleName(), "500", day(3), "Δωρεάν cookie");
      ad.setImageData(jpeg());
      db.InsertBeaconAds(ad);
      android.app.Activity shown = Robolectric.buildActivity(screen, showing(screen, ad)).setup().get();
      int textId = screen == PromoActivity.class ? R.id.mtextView : R.id.fullscreen_content;
      int buttonId = screen == PromoActivity.class ? R.id.button : R.id.dummy_button;

      assertEquals(40, ((ImageView) shown.findViewById(R.id.imageView)).getDrawable().getIntrinsicWidth());
      assertEquals("Δωρεάν cookie", ((TextView) shown.findViewById(textId)).getText().toString());
      // Showing an ad must set its firedate in the database.
      assertNotNull(db.getBeaconAds().stream().filter(a -> a.getId().equals(ad.getId())).findFirst().get().getFiredate());
      shown.findViewById(buttonId).performClick();
      Intent web = Phone.started(shown, WebActivity.class);
      assertEquals("https://www.lasramblas.coffee/offers", web.getStringExtra("url"));
      assertEquals("Las Ramblas", web.getStringExtra("name"));

      // An empty pushtext must hide the text view rather than show an empty line.
      ad.setPushtext("");
      shown = Robolectric.buildActivity(screen, showing(screen, ad)).setup().get();
      assertEquals(View.GONE, shown.findViewById(textId).getVisibility());
    }
  }
}
