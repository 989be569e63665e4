/*
 * Tests the news list, a news item's screen and the image gallery. The expected titles are read
 * from the backend's data file, so the test follows whatever that file holds. startApp and
 * openFromDrawer are shared with the other screen tests: they launch MainActivity, pick a drawer
 * entry and wait until the list has rows. The gallery test builds its own intent to check the
 * starting page and the dots that mark the page shown.
 */
package gr.valrorio.lasramblas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

  /**
   * The activity is made visible so its views are laid out; Phone.tap needs a laid-out control
   * fully on screen.
   */
  static MainActivity startApp() {
    Phone.setUp();
    return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().visible().get();
  }

  /**
   * Waits in two stages: first the list view exists, once the fragment is attached, and then it
   * has rows, once the response has come back and been bound. The shops screen also uses this list
   * id.
   */
  static RecyclerView openFromDrawer(MainActivity activity, int item) {
    NavigationView nav = activity.findViewById(R.id.nav_view);
    nav.getMenu().performIdentifierAction(item, 0);
    // The list is looked up only after it exists, because the next wait captures it in a lambda.
    Phone.waitFor(() -> activity.findViewById(R.id.recyclerView2) != null);
    RecyclerView list = activity.findViewById(R.id.recyclerView2);
    Phone.waitFor(() -> list.getChildCount() > 0);
    return list;
  }

  @Test
  public void newsListShowsTheBackendsTitles() throws Exception {
    List<String> titles = new ArrayList<>();
    // The path is relative, so the tests must run with the project directory as the working
    // directory.
    for (JsonElement item : JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data.json")))
        .getAsJsonObject().getAsJsonArray("News2")) {
      titles.add(item.getAsJsonObject().getAsJsonObject("neo").get("title_el").getAsString());
    }
    RecyclerView list = openFromDrawer(startApp(), R.id.nav_news);

    // getChildCount counts only the rows laid out, so this holds only while every news item fits
    // on the screen.
    assertEquals(titles.size(), list.getChildCount());
    for (int i = 0; i < titles.size(); i++) {
      // startsWith is used because a row's first text is the title, then a newline and the date,
      // as the next check shows.
      assertTrue(Phone.texts(list.getChildAt(i)).get(0).startsWith(titles.get(i)));
    }
    assertEquals("Νέο χειμερινό μενού\n01-12-2026", Phone.texts(list.getChildAt(0)).get(0));
  }

  @Test
  public void tapOpensTheNewsItemAndItsImageOpensTheGallery() {
    MainActivity main = startApp();
    Phone.tapRow(openFromDrawer(main, R.id.nav_news), 0);
    // Robolectric records started activities without running them, so the news screen is built by
    // hand from the recorded intent.
    Intent open = Phone.started(main, NewsViewActivity.class);

    NewsViewActivity news = Robolectric.buildActivity(NewsViewActivity.class, open).setup().get();
    assertEquals("Νέο χειμερινό μενού", ((TextView) news.findViewById(R.id.titleTextView)).getText().toString());
    String body = ((TextView) news.findViewById(R.id.descrTextView)).getText().toString();
    // The body is also the failure message, so a failing run shows the whole text; the link label
    // is joined to the URL with no space.
    assertTrue(body, body.contains("01-12-2026") && body.contains("Ζεστή σοκολάτα και σπιτικά γλυκά κάθε μέρα.")
        && body.contains("Σύνδεσμος:https://www.lasramblas.coffee/menu"));

    news.findViewById(R.id.imageView).performClick();
    Intent gallery = Phone.started(news, GalleryActivity.class);
    // The news item's own image comes first, followed by the extra photos, and index 0 opens the
    // gallery on the image that was tapped.
    assertEquals(Arrays.asList("https://www.cafe-shop.example/docs/Images/News/news1.png",
        "https://www.cafe-shop.example/docs/Images/Various/photo1.png",
        "https://www.cafe-shop.example/docs/Images/Various/photo2.png"), gallery.getStringArrayListExtra("ePimagesarray"));
    assertEquals(0, gallery.getIntExtra("index", -1));
  }

  @Test
  public void galleryOpensAtTheIndexAndFillsTheDotOfThePageShown() {
    Phone.setUp();
    ArrayList<String> urls = new ArrayList<>(Arrays.asList("https://www.cafe-shop.example/docs/Images/Various/photo1.png",
        "https://www.cafe-shop.example/docs/Images/Various/photo2.png", "https://www.cafe-shop.example/docs/Images/News/news2.png"));
    // Index 1 asks the gallery to open on the second of the three URLs.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
        .putStringArrayListExtra("ePimagesarray", urls).putExtra("index", 1).putExtra("name", "Νέα");
    GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().visible().get();
    ViewPager pager = gallery.findViewById(R.id.viewer);
    LinearLayout dots = gallery.findViewById(R.id.dots);

    assertEquals(1, pager.getCurrentItem());
    assertEquals(3, dots.getChildCount());
    // There is one dot per URL, and only the dot of the page shown is full.
    assertEquals(Arrays.asList(R.drawable.dot_empty, R.drawable.dot_full, R.drawable.dot_empty), dots(dots));
    pager.setCurrentItem(2);
    // Idling lets the page-change callback run and redraw the dots.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Arrays.asList(R.drawable.dot_empty, R.drawable.dot_empty, R.drawable.dot_full), dots(dots));
  }

  /**
   * Reads the resource id that each dot's drawable was made from, which tells full dots from empty
   * ones.
   */
  private static List<Integer> dots(LinearLayout dots) {
    List<Integer> out = new ArrayList<>();
    for (int i = 0; i < dots.getChildCount(); i++) {
      out.add(shadowOf(((ImageView) dots.getChildAt(i)).getDrawable()).getCreatedFromResId());
    }
    return out;
  }
}
