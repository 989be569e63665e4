/*
 * Exercises the app's content screens under Robolectric: delivery and brunch pages reached from
 * the navigation drawer, the welcome screen or their own activities, the offers and news lists,
 * and the web screen. A menu is checked through the WebActivity intent it starts, with url and
 * ispdf extras. A call button is checked through the CALL_PHONE request, the answer the test feeds
 * back, and the dial intent or rationale text that follows. Activities opened directly read their
 * input from a Bundle under myBundle, which withBundle builds, while most tests start from
 * NewsListFragmentTest.startApp and wait with Phone.waitFor for content that appears after start.
 */
package gr.valrorio.lasramblas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import gr.valrorio.lasramblas.Model.Brunch;
import gr.valrorio.lasramblas.Model.Nea;
import gr.valrorio.lasramblas.Model.Neo;
import gr.valrorio.lasramblas.Model.Text;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

  /**
   * Fires the drawer item as if it were tapped, waits until the container's fragment has a view,
   * and then returns the fragment the container holds at that point.
   */
  private static Fragment openFromDrawer(MainActivity main, int item) {
    ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    Phone.waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
    return main.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  private static Intent withBundle(Class<?> target, Bundle bundle) {
    // Puts the bundle under myBundle, the extra from which these activities read their item.
    return new Intent(RuntimeEnvironment.getApplication(), target).putExtra("myBundle", bundle);
  }

  private static void assertOpensPdf(Activity from, String url) {
    // A menu opens as WebActivity, with its address in url and ispdf set to the string 1; the web
    // test shows what ispdf 1 changes.
    Intent web = Phone.started(from, WebActivity.class);
    assertEquals(url, web.getStringExtra("url"));
    assertEquals("1", web.getStringExtra("ispdf"));
  }

  /** Answers the last permission request, as the user does in the system dialog. */
  private static void answerCallPermission(Activity activity, boolean grant) {
    // The last request must ask for CALL_PHONE alone, and its request code is handed back so the
    // activity can match the answer to its own request.
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertEquals(Arrays.asList(Manifest.permission.CALL_PHONE), Arrays.asList(request.requestedPermissions));
    // On a grant, the shadow application also holds the permission, so a later self-check by the
    // activity agrees with the result passed in.
    if (grant) shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        new int[] {grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    Phone.waitFor(() -> true);
  }

  /** After a refusal, a tap on the call button shows why and asks for the permission again. */
  private static void assertAsksAgainAfterARefusal(Activity activity, View callButton) {
    // Denies the permission and sets the rationale flag, which is the state after a refusal that
    // the user has not made permanent.
    shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CALL_PHONE);
    shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
    // The previous request object is kept so that the wait ends only when a new one is recorded;
    // the comparison is by reference.
    ShadowActivity.PermissionsRequest before = shadowOf(activity).getLastRequestedPermission();
    callButton.performClick();
    Phone.waitFor(() -> shadowOf(activity).getLastRequestedPermission() != before);
    assertTrue(Phone.texts(activity.getWindow().getDecorView()).contains("Δεν υπάρχουν επαρκή δικαιώματα"));
  }

  @Test
  public void deliveryFromTheDrawerOpensTheMenuAndDialsOnceAllowed() {
    MainActivity main = NewsListFragmentTest.startApp();
    Fragment delivery = openFromDrawer(main, R.id.nav_devivery);
    Button menu = delivery.getView().findViewById(R.id.button);
    // The menu button is tapped only once it has a click listener, which it gets after start, so
    // the test waits for one.
    Phone.waitFor(menu::hasOnClickListeners);
    menu.performClick();
    assertOpensPdf(main, "https://www.shop.example/docs/Images/Shops/menudelivery.pdf");

    delivery.getView().findViewById(R.id.callbutton).performClick();
    // After the grant, the call button must start ACTION_DIAL with a tel: URI.
    answerCallPermission(main, true);
    Intent dial = Phone.started(main, null);
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:2100000001", dial.getDataString());
    // The refused path is then checked on the same button.
    assertAsksAgainAfterARefusal(main, delivery.getView().findViewById(R.id.callbutton));
  }

  @Test
  public void deliveryFromTheWelcomeScreenOpensItsMenuAndADenialShowsTheSnackbar() {
    MainActivity main = NewsListFragmentTest.startApp();
    WelcomeFragment welcome = (WelcomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    // The welcome screen's delivery item is filled after start, and a non-null id marks it as
    // loaded.
    Phone.waitFor(() -> welcome.getDelivery().getId() != null);
    welcome.getView().findViewById(R.id.deliveryButton).performClick();
    Intent intent = Phone.started(main, DeliveryActivity.class);
    // The item handed to DeliveryActivity must be the Text with id 1116.
    assertEquals(Integer.valueOf(1116), ((Text) intent.getBundleExtra("myBundle").getParcelable("item")).getId());

    DeliveryActivity delivery = Robolectric.buildActivity(DeliveryActivity.class, intent).setup().visible().get();
    delivery.findViewById(R.id.button).performClick();
    // DeliveryActivity builds its menu address on a different host from the drawer page, so both
    // paths are checked.
    assertOpensPdf(delivery, "https://www.cafe-shop.example/docs/Images/texts/menudelivery.pdf");

    delivery.findViewById(R.id.callbutton).performClick();
    // On a denial nothing is started, and the rationale text is shown in the window.
    answerCallPermission(delivery, false);
    assertNull(Phone.nextStarted(delivery));
    assertTrue(Phone.texts(delivery.getWindow().getDecorView()).contains("Δεν υπάρχουν επαρκή δικαιώματα"));
    assertAsksAgainAfterARefusal(delivery, delivery.findViewById(R.id.callbutton));
  }

  @Test
  public void brunchFromTheDrawerShowsTheNextBrunchAndOpensItsMenu() {
    MainActivity main = NewsListFragmentTest.startApp();
    Button button = openFromDrawer(main, R.id.nav_brunch).getView().findViewById(R.id.button);
    // The button becomes visible only once the next brunch is known, and its label is then that
    // brunch's title.
    Phone.waitFor(() -> button.getVisibility() == View.VISIBLE);
    assertEquals("Κυριακάτικο Brunch 20/12", button.getText().toString());
    button.performClick();
    assertOpensPdf(main, "https://api.cafe.example/docs/Images/Brunch/brunch-menu-12.pdf");
  }

  @Test
  public void brunchActivityOpensTheMenuOnlyWhenTheBrunchHasOne() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("item", new Text());
    // A Brunch parsed from JSON with MenuID, title_el and img1 set: the button shows title_el, and
    // the menu address ends with img1.
    bundle.putParcelable("nextbrunch", new Gson().fromJson("{\"MenuID\":12,\"title_el\":\"Brunch 20/12\",\"img1\":\"b.pdf\"}", Brunch.class));
    BrunchActivity brunch = Robolectric.buildActivity(BrunchActivity.class, withBundle(BrunchActivity.class, bundle)).setup().get();
    Button button = brunch.findViewById(R.id.button);
    assertEquals("Brunch 20/12", button.getText().toString());
    button.performClick();
    assertOpensPdf(brunch, "https://www.brunch-menu.example/docs/Images/Brunch/b.pdf");

    // Putting a new value under nextbrunch replaces the old one in the same bundle; with an empty
    // Brunch the tap must start nothing.
    bundle.putParcelable("nextbrunch", new Brunch());
    brunch = Robolectric.buildActivity(BrunchActivity.class, withBundle(BrunchActivity.class, bundle)).setup().get();
    brunch.findViewById(R.id.button).performClick();
    assertNull(shadowOf(brunch).getNextStartedActivity());
  }

  @Test
  public void offersListShowsTheOffersNames() {
    Phone.setUp();
    OffersListActivity offers = Robolectric.buildActivity(OffersListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), OffersListActivity.class)).setup().visible().get();
    RecyclerView list = offers.findViewById(R.id.recyclerView2);
    // Exactly two rows are expected, and the first text in each row is the offer name.
    Phone.waitFor(() -> list.getChildCount() == 2);
    assertEquals("Freddo espresso 2+1", Phone.texts(list.getChildAt(0)).get(0));
    assertEquals("Brunch για δύο -20%", Phone.texts(list.getChildAt(1)).get(0));
  }

  @Test
  public void webActivityLoadsTheUrlTheHomePageOrThePdfViewer() {
    // Without a url extra the home page is loaded, and the name extra becomes the activity title.
    Intent plain = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("name", "Προσφορά");
    WebActivity web = Robolectric.buildActivity(WebActivity.class, plain).setup().get();
    WebView view = web.findViewById(R.id.webView);
    assertEquals("https://www.lasramblas.coffee", shadowOf(view).getLastLoadedUrl());
    assertEquals("Προσφορά", ((Activity) web).getTitle().toString());
    // A page with an empty title is reloaded once, not after every finish.
    shadowOf(view).performSuccessfulPageLoadClientCallbacks();
    for (int i = 0; i < 3; i++) {
      view.loadDataWithBaseURL("", "<html><title></title></html>", "text/html", "utf-8", "");
      Phone.waitFor(() -> true);
    }
    assertEquals(1, shadowOf(view).getReloadInvocations());

    // The same intent is reused with url and ispdf added; with ispdf 1 the address is
    // percent-encoded and passed as the url parameter of an online document viewer in embedded
    // mode.
    plain.putExtra("url", "https://www.cafe-shop.example/a.pdf").putExtra("ispdf", "1");
    web = Robolectric.buildActivity(WebActivity.class, plain).setup().get();
    assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Fwww.cafe-shop.example%2Fa.pdf",
        shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

    // With ispdf 0 the address is loaded exactly as given.
    plain.putExtra("ispdf", "0");
    web = Robolectric.buildActivity(WebActivity.class, plain).setup().get();
    assertEquals("https://www.cafe-shop.example/a.pdf", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
  }

  @Test
  public void newsListActivityListsTheNewsAndOpensTheTappedOne() {
    Phone.setUp();
    NewsListActivity news = Robolectric.buildActivity(NewsListActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), NewsListActivity.class)).setup().visible().get();
    RecyclerView list = news.findViewById(R.id.recyclerView2);
    // One row is expected, and tapping it opens NewsViewActivity with the Neo whose artid is 401.
    Phone.waitFor(() -> list.getChildCount() == 1);
    assertTrue(Phone.texts(list.getChildAt(0)).get(0).startsWith("Καλώς ήρθατε στο club"));
    Phone.tapRow(list, 0);
    Intent view = Phone.started(news, NewsViewActivity.class);
    assertEquals(Integer.valueOf(401), ((Neo) view.getBundleExtra("myBundle").getParcelable("item")).getArtid());

    // The news adapter for plain lists inflates its first row itself.
    ArrayList<Nea> nea = new ArrayList<>(Arrays.asList(new Gson().fromJson("{\"title_el\":\"Νέο μενού\",\"datein\":\"2026-12-01T10:30:00\"}", Nea.class)));
    // Passing null as the recycled view makes the adapter build the row; the list serves only as
    // its parent.
    View row = new LazyNeaAdapter(news, nea, "").getView(0, null, list);
    assertTrue(Phone.texts(row).get(0).startsWith("Νέο μενού"));
  }
}
