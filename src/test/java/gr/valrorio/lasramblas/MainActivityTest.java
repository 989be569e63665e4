package gr.valrorio.lasramblas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  @Test
  public void launcherStartsWelcomeInsideDrawerWithVersion() {
    Context context = Phone.setUp();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

    DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
    assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WelcomeFragment);
    assertTrue(drawer.findViewById(R.id.container) != null);
    NavigationView nav = activity.findViewById(R.id.nav_view);
    assertEquals("v.13.0", ((TextView) nav.getHeaderView(0).findViewById(R.id.nav_version)).getText().toString());
  }
}
