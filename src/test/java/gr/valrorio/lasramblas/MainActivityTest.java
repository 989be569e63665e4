/*
 * Checks MainActivity in Robolectric: the launcher intent opens WelcomeFragment inside the drawer
 * layout with the version in the drawer header, each drawer entry puts its screen into the
 * container, and the account entry starts CardActivity instead. Back is checked in a fixed order:
 * it closes an open drawer first, then returns from a section to the home screen, and only then
 * finishes the activity. The app is started through NewsListFragmentTest.startApp and Phone.setUp.
 */
package gr.valrorio.lasramblas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launcherStartsWelcomeInsideDrawerWithVersion() {
    Context context = Phone.setUp();
    // The package manager's launch intent is used so the activity starts the way the home screen
    // starts it, not from a hand-made intent.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

    DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WelcomeFragment);
    assertTrue(drawer.findViewById(R.id.container) != null);
    NavigationView nav = activity.findViewById(R.id.nav_view);
    // The version text comes from the first header view of the navigation drawer.
    assertEquals("v.13.0", ((TextView) nav.getHeaderView(0).findViewById(R.id.nav_version)).getText().toString());
  }

  @Test
  public void drawerEntriesShowTheirScreensAndAccountOpensTheCard() {
    MainActivity activity = NewsListFragmentTest.startApp();
    NavigationView nav = activity.findViewById(R.id.nav_view);
    // The two arrays are parallel: entry i must open screen i, so both must change together.
    int[] entries = {R.id.nav_news, R.id.nav_shops, R.id.nav_devivery, R.id.nav_brunch, R.id.nav_main};
    Class<?>[] screens = {NewsListFragment.class, ShopsListFragment.class, TextFragment.class, BrunchFragment.class, WelcomeFragment.class};
    for (int i = 0; i < entries.length; i++) {
      nav.getMenu().performIdentifierAction(entries[i], 0);
      // Idling lets the fragment transaction commit; without it the container still holds the
      // previous fragment.
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(screens[i], activity.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }
    // Account is not a container screen: it starts another activity, which Phone.started checks
    // while passing over any permission request.
    nav.getMenu().performIdentifierAction(R.id.nav_account, 0);
    Phone.started(activity, CardActivity.class);
  }

  /** Runs the drawer's slide to its end: each frame's computeScroll, which drawing would call. */
  private static void settle(DrawerLayout drawer) {
    // Sixty frames of 16 ms move the looper clock 960 ms, so the drawer's slide animation has time
    // to finish.
    for (int frame = 0; frame < 60; frame++) {
      drawer.computeScroll();
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
  }

  @Test
  public void backClosesAnOpenDrawerThenReturnsToThePreviousSectionThenLeavesFromTheHomeScreen() {
    MainActivity activity = NewsListFragmentTest.startApp();
    DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    activity.findViewById(R.id.imageView5).performClick();
    settle(drawer);
    assertTrue(drawer.isDrawerOpen(Gravity.START));

    // The first back press only closes the drawer, so the activity must not be finishing yet.
    activity.onBackPressed();
    settle(drawer);
    assertFalse(drawer.isDrawerOpen(Gravity.START));
    assertFalse(activity.isFinishing());

    // Opening news from the drawer must leave the home screen on the back stack, since the next
    // back press brings WelcomeFragment back.
    NewsListFragmentTest.openFromDrawer(activity, R.id.nav_news);
    activity.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WelcomeFragment);
    assertFalse(activity.isFinishing());
    // On the home screen with the drawer closed, back leaves the app.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }
}
