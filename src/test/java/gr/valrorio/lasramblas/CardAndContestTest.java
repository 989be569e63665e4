/*
 * Robolectric tests of the card, contest and scan screens, driven through their views and dialogs.
 * The Members helper signs a member in or gets a code that the server confirms, and the Phone
 * helper taps, waits and reads on-screen texts. The card tests check that only a code the server
 * confirms is kept in preferences and shown as text and QR, and that blank or rejected details
 * clear it. The contest tests check that the list loads, that a scan adds a coupon, and that a
 * code already used raises an alert while the scanner keeps running.
 */
package gr.valrorio.lasramblas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CardAndContestTest {
  /**
   * The exact message the card screen shows when the server finds no active member for the given
   * code and mobile.
   */
  private static final String NOT_FOUND = "Λυπούμαστε.. Δεν βρέθηκε ενεργός χρήστης με αυτόν τον κωδικό & αριθμό τηλεφώνου.";

  /**
   * Starts the screen with an explicit intent and makes it visible, so that layout, dialogs and
   * taps behave as they do on a device.
   */
  private static <T extends Activity> T start(Class<T> screen) {
    return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().visible().get();
  }

  private static String cardCode(CardActivity card) {
    return ((TextView) card.findViewById(R.id.mCardTextView)).getText().toString();
  }

  /**
   * A QR counts as shown exactly when the image view holds a drawable.
   */
  private static boolean showsQr(CardActivity card) {
    return ((ImageView) card.findViewById(R.id.mCardImageView)).getDrawable() != null;
  }

  /** Opens the change-code dialog, enters the code and the mobile, and saves. */
  private static void changeCode(CardActivity card, String code, String mobile) {
    Phone.tap(card.findViewById(R.id.fab));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // The dialog's view is a LinearLayout whose first child is the code field and whose second is
    // the mobile field. Reordering those fields in CardActivity would break this helper.
    LinearLayout fields = (LinearLayout) shadowOf(dialog).getView();
    ((EditText) fields.getChildAt(0)).setText(code);
    ((EditText) fields.getChildAt(1)).setText(mobile);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Idling the main looper runs the click's posted work before the caller checks the result.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void cardShowsTheStoredCodeAsTextAndQrAndClosesWithOk() {
    Context context = Phone.setUp();
    // Signing in before the screen starts means the card has a stored code to show straight away.
    Members.signIn(context, "100777", "6911111111");
    CardActivity card = start(CardActivity.class);
    assertEquals("100777", cardCode(card));
    assertTrue(showsQr(card));

    Phone.tap(card.findViewById(R.id.mCodeButton));
    // The code button's dialog is closed with its negative button. fab2 must then finish the
    // screen with RESULT_OK.
    ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    Phone.tap(card.findViewById(R.id.fab2));
    assertTrue(card.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(card).getResultCode());
  }

  @Test
  public void changingTheCodeAsksTheServerAndKeepsOnlyWhatItConfirms() {
    Context context = Phone.setUp();
    String mobile = Members.newMobile();
    // Gives the loyalty code that the server knows for this new mobile.
    String loyalCode = Members.confirmed(mobile, "Άννα");
    CardActivity card = start(CardActivity.class);
    // With no code stored, no QR is drawn.
    assertFalse(showsQr(card));

    changeCode(card, loyalCode, mobile);
    // Waits until the server's reply has been written to preferences.
    Phone.waitFor(() -> Members.prefs(context).contains("userbarcode"));
    assertEquals(loyalCode, Members.prefs(context).getString("userbarcode", ""));
    assertEquals(mobile, Members.prefs(context).getString("mobile", ""));
    assertEquals(loyalCode, cardCode(card));
    assertTrue(showsQr(card));

    // An unknown code makes the screen drop both userbarcode and mobile, blank the QR and show
    // NOT_FOUND.
    changeCode(card, "999999", mobile);
    Phone.waitFor(() -> !Members.prefs(context).contains("userbarcode"));
    assertFalse(Members.prefs(context).contains("mobile"));
    assertFalse(showsQr(card));
    assertTrue(Phone.texts(card.getWindow().getDecorView()).contains(NOT_FOUND));
  }

  @Test
  public void blankFieldsClearTheCardAndAskNothing() {
    Context context = Phone.setUp();
    Members.signIn(context, "100778", "6911111112");
    CardActivity card = start(CardActivity.class);
    // With empty fields, the stored keys are cleared, and after 1.5 seconds no NOT_FOUND has
    // appeared.
    changeCode(card, "", "");
    Phone.runFor(1500);
    assertFalse(Phone.texts(card.getWindow().getDecorView()).contains(NOT_FOUND));
    assertEquals("", cardCode(card));
    assertFalse(showsQr(card));
    assertFalse(Members.prefs(context).contains("userbarcode") || Members.prefs(context).contains("mobile"));
  }

  private static ScanActivity scan(Intent intent, String code) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, intent).setup().visible().get();
    // Calls handleResult directly with a QR result, as the camera scanner would.
    scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
    return scanner;
  }

  private static List<String> rows(RecyclerView list) {
    List<String> out = new ArrayList<>();
    // Each row becomes its on-screen texts joined by " | ", so a single string holds both the code
    // and any win line.
    for (int i = 0; i < list.getChildCount(); i++) out.add(String.join(" | ", Phone.texts(list.getChildAt(i))));
    return out;
  }

  @Test
  public void contestListsTheMembersCouponsAndAScanAddsOne() {
    Context context = Phone.setUp();
    String mobile = Members.newMobile();
    Members.signIn(context, Members.confirmed(mobile, "Πέτρος"), mobile);
    ContestActivity contest = start(ContestActivity.class);
    TextView title = contest.findViewById(R.id.contest_title);
    Phone.waitFor(() -> title.getText().length() > 0);
    assertEquals("Χριστουγεννιάτικος διαγωνισμός", title.getText().toString());
    assertEquals("Σκανάρετε τα κουπόνια από τις αποδείξεις σας και κερδίστε ένα ταξίδι.",
        ((TextView) contest.findViewById(R.id.contest_descr)).getText().toString());

    contest.findViewById(R.id.scan_btn).performClick();
    Intent scanIntent = Phone.started(contest, ScanActivity.class);
    // Removing barcode first lets the later wait prove that the scan reply wrote it again.
    Members.prefs(context).edit().remove("barcode").commit();
    ScanActivity scanner = scan(scanIntent, "XMAS-1002");
    View result = scanner.findViewById(R.id.linear_result);
    Phone.waitFor(() -> result.getVisibility() == View.VISIBLE);
    assertEquals("Ο κωδικός XMAS-1002 καταχωρήθηκε. Καλή επιτυχία!",
        ((TextView) scanner.findViewById(R.id.mMessage)).getText().toString());
    // The reply's customer is stored again as the member's card.
    Phone.waitFor(() -> Members.prefs(context).contains("barcode"));
    // The scan reply's barcode equals the signed-in member's userbarcode.
    assertEquals(Members.prefs(context).getString("userbarcode", ""), Members.prefs(context).getString("barcode", ""));
    ScanActivity second = scan(scanIntent, "XMAS-1003");
    Phone.waitFor(() -> second.findViewById(R.id.linear_result).getVisibility() == View.VISIBLE);

    // The time is taken before the result arrives, and the row's registration time must match
    // either this or the time after, which covers a minute that ticks over in between.
    String cashed = new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date());
    // Delivering RESULT_OK for the scan intent makes the contest screen load its coupons again.
    shadowOf(contest).receiveResult(scanIntent, Activity.RESULT_OK, null);
    RecyclerView list = contest.findViewById(R.id.recyclerView3);
    Phone.waitFor(() -> list.getChildCount() == 2);
    Phone.runFor(1500);
    assertEquals(1, list.getItemDecorationCount());
    // Row order is not fixed, so each row is found by the coupon code it contains.
    String won = rows(list).get(0).contains("XMAS-1002") ? rows(list).get(0) : rows(list).get(1);
    String plain = rows(list).get(0).contains("XMAS-1003") ? rows(list).get(0) : rows(list).get(1);
    assertTrue(won, won.startsWith("Κωδικός Συμμετοχής: XMAS-1002\nΗμ/νία Καταχώρησης: ")
        && won.endsWith(" | Η συμμετοχή κέρδισε! Κλήρωση: 24-12-2026 12:00"));
    String now = new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date());
    assertTrue(won, won.contains("Καταχώρησης: " + cashed) || won.contains("Καταχώρησης: " + now));
    assertTrue(plain, plain.startsWith("Κωδικός Συμμετοχής: XMAS-1003") && !plain.contains("κέρδισε"));
  }

  @Test
  public void contestTellsAMemberUnknownToTheServerThatTheDetailsAreWrong() {
    Members.signIn(Phone.setUp(), "424242", "6900000001");
    ContestActivity contest = start(ContestActivity.class);
    Phone.waitFor(() -> Phone.texts(contest.getWindow().getDecorView()).contains("Τα στοιχεία που καταχωρήσατε δεν είναι σωστά"));
  }

  @Test
  public void aUsedCodeShowsTheAlertAndKeepsScanning() {
    Context context = Phone.setUp();
    String mobile = Members.newMobile();
    Members.signIn(context, Members.confirmed(mobile, "Γιώργος"), mobile);
    Intent intent = new Intent(context, ScanActivity.class);
    Phone.waitFor(() -> true);
    ScanActivity first = scan(intent, "XMAS-1004");
    Phone.waitFor(() -> first.findViewById(R.id.linear_result).getVisibility() == View.VISIBLE);

    // The same code is scanned a second time.
    ScanActivity again = scan(intent, "XMAS-1004");
    Phone.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
        && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().length() > 0);
    assertEquals("Ο κωδικός έχει ήδη χρησιμοποιηθεί.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // The result panel stays hidden, the scanner view stays in content_frame and no other screen
    // starts, so the scanner keeps scanning.
    assertEquals(View.INVISIBLE, again.findViewById(R.id.linear_result).getVisibility());
    assertNotNull(((android.view.ViewGroup) again.findViewById(R.id.content_frame)).getChildAt(0));
    assertNull(Phone.nextStarted(again));
  }
}
