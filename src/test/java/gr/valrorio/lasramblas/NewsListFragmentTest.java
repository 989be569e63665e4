package gr.valrorio.lasramblas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsListFragmentTest {

  static MainActivity startApp() {
    Phone.setUp();
    return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().visible().get();
  }

  static RecyclerView openFromDrawer(MainActivity activity, int item) {
    NavigationView nav = activity.findViewById(R.id.nav_view);
    nav.getMenu().performIdentifierAction(item, 0);
    Phone.waitFor(() -> activity.findViewById(R.id.recyclerView2) != null);
    RecyclerView list = activity.findViewById(R.id.recyclerView2);
    Phone.waitFor(() -> list.getChildCount() > 0);
    return list;
  }

  @Test
  public void newsListShowsTheBackendsTitles() throws Exception {
    List<String> titles = new ArrayList<>();
    for (JsonElement item : JsonParser.parseString(Files.readString(Paths.get("stubs/backend/data.json")))
        .getAsJsonObject().getAsJsonArray("News2")) {
      titles.add(item.getAsJsonObject().getAsJsonObject("neo").get("title_el").getAsString());
    }
    RecyclerView list = openFromDrawer(startApp(), R.id.nav_news);

    assertEquals(titles.size(), list.getChildCount());
    for (int i = 0; i < titles.size(); i++) {
      assertTrue(Phone.texts(list.getChildAt(i)).get(0).startsWith(titles.get(i)));
    }
  }
}
