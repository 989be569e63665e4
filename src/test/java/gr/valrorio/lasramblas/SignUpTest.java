/*
 * Drives the sign-up flow under Robolectric, from the registration form through the SMS code
 * screen to the main screen and the loyalty card. Private helpers build RegisterActivity, fill its
 * four text fields, set a birth date through the date picker dialog and accept the confirmation
 * alert. signUp chains these helpers and returns the SmsConfirmActivity built from the intent that
 * the form started. Each test that reaches the server starts from a fresh Members.newMobile and
 * reads back what was stored through Members.customer, Members.smsCode and the preferences from
 * Members.prefs. Phone.waitFor is used wherever a result does not follow synchronously from a
 * click.
 */
package gr.valrorio.lasramblas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

  /**
   * Phone.setUp runs before the activity is built, so whatever it prepares exists when
   * RegisterActivity is created; visible() attaches the window so that clicks and dialogs behave
   * as on a device.
   */
  private static RegisterActivity register() {
    Phone.setUp();
    return Robolectric.buildActivity(RegisterActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)).setup().visible().get();
  }

  /**
   * All four fields are overwritten on every call, so one screen can be refilled row after row; an
   * empty string clears a field.
   */
  private static void fill(RegisterActivity screen, String fname, String lname, String email, String mobile) {
    ((EditText) screen.findViewById(R.id.fname_et)).setText(fname);
    ((EditText) screen.findViewById(R.id.lname_et)).setText(lname);
    ((EditText) screen.findViewById(R.id.email_et)).setText(email);
    ((EditText) screen.findViewById(R.id.mobile_et)).setText(mobile);
  }

  private static void pickBirthDate(RegisterActivity screen, int year, int month, int day) {
    // The date button opens the picker, which is then taken as the newest dialog.
    screen.findViewById(R.id.date_btn).performClick();
    DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
    // DatePicker months count from zero, so month 2 is March: pickBirthDate(screen, 1990, 2, 7)
    // ends up stored as 1990-03-07, as the sign-up test checks.
    picker.updateDate(year, month, day);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
  }

  /** Taps save and confirms the "new account" question. */
  private static void confirm(RegisterActivity screen) {
    screen.findViewById(R.id.save_btn).performClick();
    // The newest alert is taken to be the new-account question, and its positive button accepts
    // it.
    AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
    question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // Runs the tasks queued on the main looper, so work posted after the confirmation, such as an
    // alert or a screen change, happens before the caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Message of the newest alert, used to read the validation alerts the form shows instead of
   * sending.
   */
  private static String alert() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
  }

  /** Signs up with the mobile and returns the SMS confirmation that opens. */
  private static SmsConfirmActivity signUp(String mobile) {
    RegisterActivity screen = register();
    fill(screen, "Ελένη", "Γεωργίου", "eleni@example.com", mobile);
    pickBirthDate(screen, 1990, 2, 7);
    ((Switch) screen.findViewById(R.id.mswitch)).setChecked(true);
    confirm(screen);
    // Waits until RegisterActivity has started another screen, then builds SmsConfirmActivity from
    // the intent that Phone.started gives for that class.
    Phone.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    return Robolectric.buildActivity(SmsConfirmActivity.class, Phone.started(screen, SmsConfirmActivity.class)).setup().get();
  }

  @Test
  public void saveIsEnabledOnlyForFourFieldsAValidEmailAndAGreekMobile() {
    RegisterActivity screen = register();
    Button save = screen.findViewById(R.id.save_btn);
    // Each row breaks one rule while the others stay valid: an empty mobile, an empty last name,
    // an email with no dot after the at sign, ten digits beginning with 2, and only nine digits.
    String[][] refused = {
        {"Ελένη", "Γεωργίου", "eleni@example.com", ""},
        {"Ελένη", "", "eleni@example.com", "6912345678"},
        {"Ελένη", "Γεωργίου", "eleni@example", "6912345678"},
        {"Ελένη", "Γεωργίου", "eleni@example.com", "2101234567"},
        {"Ελένη", "Γεωργίου", "eleni@example.com", "691234567"}};
    // The same screen is reused, so the save button must follow every text change; the joined
    // fields name the failing row in the assertion message.
    for (String[] fields : refused) {
      fill(screen, fields[0], fields[1], fields[2], fields[3]);
      assertFalse(String.join(",", fields), save.isEnabled());
    }
    // Save enables only once all four fields are valid together.
    fill(screen, "Ελένη", "Γεωργίου", "eleni@example.com", "6912345678");
    assertTrue(save.isEnabled());
  }

  @Test
  public void withoutTheTermsOrABirthDateAnAlertShowsAndNothingIsSent() {
    String mobile = Members.newMobile();
    RegisterActivity screen = register();
    fill(screen, "Ελένη", "Γεωργίου", "eleni@example.com", mobile);
    // With neither the terms switch nor a birth date set, the terms alert comes first, so the
    // terms are checked before the date.
    confirm(screen);
    assertEquals("Πρέπει να συμφωνήσετε με τους όρους χρήσης.", alert());

    ((Switch) screen.findViewById(R.id.mswitch)).setChecked(true);
    // With the switch on but no date, the birth-date check is reached.
    confirm(screen);
    assertEquals("Πρέπει να συμπληρώσετε την ημ/νια γέννησης σας.", alert());
    Phone.waitFor(() -> true);
    // The mobile is fresh, so any customer record for it could only come from these two attempts,
    // and none may exist.
    assertNull(Members.customer(mobile));
  }

  @Test
  public void signUpSendsTheValuesAndOpensTheSmsConfirmation() {
    String mobile = Members.newMobile();
    SmsConfirmActivity sms = signUp(mobile);

    // For a ten-digit mobile, substring(7) keeps the last three digits, so the hint shows seven
    // asterisks followed by those three, covering all ten.
    assertEquals("Εισάγετε τον κωδικό που λάβατε με SMS στον αριθμό *******" + mobile.substring(7),
        ((TextView) sms.findViewById(R.id.hint)).getText().toString());
    // Backend.register stores the dob, fname and email query values unchanged under dob, fname_el
    // and email, so these reads show exactly what the app sent.
    assertEquals("1990-03-07", Members.customer(mobile).get("dob").getAsString());
    assertEquals("Ελένη", Members.customer(mobile).get("fname_el").getAsString());
    assertEquals("eleni@example.com", Members.customer(mobile).get("email").getAsString());
  }

  @Test
  public void anAlreadyRegisteredMobileShowsTheServersMessage() {
    // Members.confirmed registers the mobile before the form is used, so Backend.register finds it
    // and answers status 409 with the already-registered text, which the screen must show
    // verbatim.
    String mobile = Members.newMobile();
    Members.confirmed(mobile, "Ελένη");
    RegisterActivity screen = register();
    fill(screen, "Ελένη", "Γεωργίου", "eleni@example.com", mobile);
    pickBirthDate(screen, 1990, 2, 7);
    ((Switch) screen.findViewById(R.id.mswitch)).setChecked(true);
    confirm(screen);
    TextView message = screen.findViewById(R.id.message);
    Phone.waitFor(() -> message.getText().length() > 0);
    assertEquals("Το κινητό " + mobile + " είναι ήδη εγγεγραμμένο.", message.getText().toString());
    // On that refusal no next screen may be started.
    assertNull(Phone.nextStarted(screen));
  }

  @Test
  public void theSmsCodeEnablesSaveAtFourDigitsAndOnlyTheRightOneSignsIn() {
    String mobile = Members.newMobile();
    SmsConfirmActivity sms = signUp(mobile);
    Context context = sms.getApplicationContext();
    EditText pin = sms.findViewById(R.id.pinView);
    Button save = sms.findViewById(R.id.save_btn);
    String code = Members.smsCode(mobile);
    // Backend.register formats the code with %04d, so it always has four digits; three of them
    // must keep save disabled.
    pin.setText(code.substring(0, 3));
    assertFalse(save.isEnabled());
    // Chooses four digits that surely differ from the real code: 0000, or 1111 when the code
    // itself is 0000.
    String wrong = code.equals("0000") ? "1111" : "0000";
    pin.setText(wrong);
    // Save enables at four digits whether or not they are right.
    assertTrue(save.isEnabled());
    save.performClick();
    TextView message = sms.findViewById(R.id.message);
    Phone.waitFor(() -> message.getText().length() > 0);
    // This is the text Backend returns when the access key, the mobile or the code does not match
    // the stored customer.
    assertEquals("Ο κωδικός δεν είναι σωστός.", message.getText().toString());
    // A rejected code must leave the user signed out, with no userbarcode saved.
    assertFalse(Members.prefs(context).contains("userbarcode"));

    pin.setText(code);
    save.performClick();
    // With the right code, the LoyalCode that Backend assigned is saved under both userbarcode and
    // barcode, together with the mobile, and MainActivity is started.
    Phone.waitFor(() -> Members.prefs(context).contains("userbarcode"));
    String loyalCode = Members.customer(mobile).get("LoyalCode").getAsString();
    assertEquals(loyalCode, Members.prefs(context).getString("userbarcode", ""));
    assertEquals(loyalCode, Members.prefs(context).getString("barcode", ""));
    assertEquals(mobile, Members.prefs(context).getString("mobile", ""));
    assertNotNull(Phone.started(sms, MainActivity.class));
  }

  @Test
  public void aNewUserSignsUpConfirmsAndIsGreetedWithTheirCard() {
    String mobile = Members.newMobile();
    SmsConfirmActivity sms = signUp(mobile);
    ((EditText) sms.findViewById(R.id.pinView)).setText(Members.smsCode(mobile));
    sms.findViewById(R.id.save_btn).performClick();
    Phone.waitFor(() -> shadowOf(sms).peekNextStartedActivity() != null);
    Intent home = Phone.started(sms, MainActivity.class);

    // MainActivity is built from the intent the SMS screen started, so it sees whatever extras
    // that intent carries.
    MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().visible().get();
    View welcome = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    TextView question = welcome.findViewById(R.id.mQuestion);
    // The greeting uses the first name given at sign-up and appears only after the member state
    // has loaded, hence the wait.
    Phone.waitFor(() -> question.getText().toString().equals("Καλώς ήρθες στο club, Ελένη"));

    welcome.findViewById(R.id.cardButton).performClick();
    // The card button starts CardActivity, which must show the member's LoyalCode as visible text.
    CardActivity card = Robolectric.buildActivity(CardActivity.class, Phone.started(main, CardActivity.class)).setup().get();
    assertEquals(Members.customer(mobile).get("LoyalCode").getAsString(),
        ((TextView) card.findViewById(R.id.mCardTextView)).getText().toString());
    assertEquals(View.VISIBLE, card.findViewById(R.id.mCardTextView).getVisibility());
  }
}
