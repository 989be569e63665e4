/*
 * Checks the welcome fragment that MainActivity shows in its container for a visitor, for
 * signed-in members, for a member the server rejects, and for a member who signs in while the app
 * is open. Tests that need a member call Members.signIn with the code from Members.confirmed and
 * the mobile before NewsListFragmentTest.startApp builds the app. The assertions read the
 * greeting, the message below it, and which of the register row and the card button is visible.
 */
package gr.valrorio.lasramblas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {

  /**
   * The container's fragment is cast to WelcomeFragment, so the cast fails if another fragment is
   * shown.
   */
  private static WelcomeFragment welcome(MainActivity main) {
    return (WelcomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static int visibility(View root, int id) {
    return root.findViewById(id).getVisibility();
  }

  @Test
  public void aNonMemberIsAskedToJoinAndTheContestAlertsInstead() {
    MainActivity main = NewsListFragmentTest.startApp();
    View view = welcome(main).getView();
    // GetDetails is called directly, and its effect is asserted straight after, without a wait.
    welcome(main).GetDetails();
    assertEquals(View.VISIBLE, visibility(view, R.id.linear_register));
    // For a visitor the register row shows and the card button is INVISIBLE, which keeps its
    // layout space, unlike GONE.
    assertEquals(View.INVISIBLE, visibility(view, R.id.cardButton));
    assertEquals("Γίνε μέλος του Sample Cafe.", text(view, R.id.mQuestion));

    view.findViewById(R.id.contestButton).performClick();
    assertEquals("Θα πρέπει να συνδεθείτε ή να δημιουργήσετε ένα λογαριασμό μέλους στο Sample Cafe Club.",
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // Instead of opening a screen, the contest button asks the visitor to sign in.
    assertEquals(null, Phone.nextStarted(main));
  }

  @Test
  public void aMemberIsGreetedWithTheGiftsWonOrElseTheItemsLeftAndTheContestOpens() {
    Context context = Phone.setUp();
    String mobile = Members.newMobile();
    Members.signIn(context, Members.confirmed(mobile, "Μαρία"), mobile);
    MainActivity main = NewsListFragmentTest.startApp();
    View view = welcome(main).getView();
    // Member greetings begin with Καλώς, so the test waits for that prefix before reading
    // anything.
    Phone.waitFor(() -> text(view, R.id.mQuestion).startsWith("Καλώς"));

    assertEquals("Καλώς ήρθες στο club, Μαρία", text(view, R.id.mQuestion));
    // For a fresh mobile the message counts the items left; trim drops whitespace around it.
    assertEquals("Ακόμη 3 καφέδες για έναν δωρεάν!", text(view, R.id.mMessage).trim());
    assertEquals(View.INVISIBLE, visibility(view, R.id.linear_register));
    assertEquals(View.VISIBLE, visibility(view, R.id.cardButton));
    view.findViewById(R.id.contestButton).performClick();
    Phone.started(main, ContestActivity.class);

    // A second member with a fixed mobile signs in, and a new app start shows the gifts won
    // instead; Backend returns only the Gifts entries whose mobile matches the member's.
    Members.signIn(context, Members.confirmed("6900000042", "Ελένη"), "6900000042");
    View winner = welcome(NewsListFragmentTest.startApp()).getView();
    Phone.waitFor(() -> text(winner, R.id.mQuestion).startsWith("Καλώς"));
    assertEquals("Έχετε κερδίσει: Freddo espresso, Cookie", text(winner, R.id.mMessage));
  }

  @Test
  public void aRejectedMemberIsSignedOutAndAskedToRegister() {
    Context context = Phone.setUp();
    // No confirmed customer has this loyal code, so Backend's member lookup finds none and answers
    // status 500; the app must then drop userbarcode, barcode and mobile, and show the error text.
    Members.signIn(context, "424242", "6900000001");
    MainActivity main = NewsListFragmentTest.startApp();
    Phone.waitFor(() -> !Members.prefs(context).contains("userbarcode"));

    assertFalse(Members.prefs(context).contains("barcode") || Members.prefs(context).contains("mobile"));
    View view = welcome(main).getView();
    assertEquals(View.VISIBLE, visibility(view, R.id.linear_register));
    assertEquals(View.INVISIBLE, visibility(view, R.id.cardButton));
    Phone.waitFor(() -> Phone.texts(main.getWindow().getDecorView()).contains("Τα στοιχεία που καταχωρήσατε δεν είναι σωστά"));
  }

  @Test
  public void leavingTheAppBeforeTheWelcomeAnswerArrivesKeepsItFromFailing() {
    Phone.setUp();
    // The activity is created, started, stopped and destroyed at once, and Phone.runFor then lets
    // time pass. The test has no assertion, so it fails only if something throws.
    Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).create().start().stop().destroy();
    Phone.runFor(1500);
  }

  @Test
  public void buttonsOpenTheirScreensAndComingBackReloadsTheMemberState() {
    MainActivity main = NewsListFragmentTest.startApp();
    View view = welcome(main).getView();
    Phone.tap(view.findViewById(R.id.register_btn));
    Phone.started(main, RegisterActivity.class);
    Phone.tap(view.findViewById(R.id.login_btn));
    Intent login = Phone.started(main, CardActivity.class);

    String mobile = Members.newMobile();
    Members.signIn(main, Members.confirmed(mobile, "Νίκος"), mobile);
    // receiveResult hands MainActivity RESULT_OK for the login intent, as if CardActivity had
    // returned. Because the member signed in first, the reload shows the greeting and the card
    // button.
    shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);
    Phone.waitFor(() -> text(view, R.id.mQuestion).equals("Καλώς ήρθες στο club, Νίκος"));
    assertEquals(View.VISIBLE, visibility(view, R.id.cardButton));
    view.findViewById(R.id.cardButton).performClick();
    Phone.started(main, CardActivity.class);
  }

  @Test
  public void memberScreenOpensSignUpAndTheCardToSignIn() throws Exception {
    MainActivity main = NewsListFragmentTest.startApp();
    // displayView is private, so it is reached by reflection; the wait confirms that the arguments
    // 5, 0 and an empty string put MemberFragment in the container.
    Method displayView = MainActivity.class.getDeclaredMethod("displayView", int.class, int.class, String.class);
    displayView.setAccessible(true);
    displayView.invoke(main, 5, 0, "");
    Phone.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MemberFragment);
    View view = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();

    view.findViewById(R.id.signupButton).performClick();
    Phone.started(main, RegisterActivity.class);
    view.findViewById(R.id.loginButton).performClick();
    Phone.started(main, CardActivity.class);
  }
}
