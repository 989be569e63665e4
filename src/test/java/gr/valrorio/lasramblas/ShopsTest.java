/*
 * Tests the shops list and ShopActivity, reached from the drawer through the shared start helpers.
 * The list must show the two shops in the backend's order. The first shop is checked for its
 * address, its image grid and the intents its buttons start: gallery, PDF catalog, map directions
 * and dialer. The second shop has no catalog, so its catalog button must be hidden.
 */
package gr.valrorio.lasramblas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShopsTest {
  /**
   * Base URL for the shops' images and catalogs, as the backend serves them.
   */
  private static final String SHOPS = "https://www.cafe-shops.example/docs/Images/Shops/";

  private static ShopActivity openShop(int row) {
    MainActivity main = NewsListFragmentTest.startApp();
    RecyclerView list = NewsListFragmentTest.openFromDrawer(main, R.id.nav_shops);
    // Checks the first text of each of the first two rows before tapping, so a tap never lands on
    // a shop in an unexpected order.
    assertEquals(Arrays.asList("Las Ramblas Κέντρο", "Las Ramblas Λιμάνι"),
        Arrays.asList(Phone.texts(list.getChildAt(0)).get(0), Phone.texts(list.getChildAt(1)).get(0)));
    Phone.tapRow(list, row);
    return Robolectric.buildActivity(ShopActivity.class, Phone.started(main, ShopActivity.class)).setup().visible().get();
  }

  @Test
  public void shopShowsItsAddressAndImagesAndOpensGalleryCatalogMapsAndDialer() {
    ShopActivity shop = openShop(0);
    assertEquals("Ερμού 12, Λάρισα", ((TextView) shop.findViewById(R.id.titletextView)).getText().toString());
    GridView grid = shop.findViewById(R.id.gridView);
    assertEquals(2, grid.getAdapter().getCount());

    // The arguments are the clicked view, its position and its id.
    grid.performItemClick(grid.getChildAt(1), 1, 1);
    Intent gallery = Phone.started(shop, GalleryActivity.class);
    assertEquals(Arrays.asList(SHOPS + "centre1.png", SHOPS + "centre2.png", SHOPS + "centre3.png"),
        gallery.getStringArrayListExtra("ePimagesarray"));
    // The gallery gets one more URL than the grid shows, and grid position 1 opens at index 2, so
    // the grid's images start one place after the first URL.
    assertEquals(2, gallery.getIntExtra("index", -1));

    shop.findViewById(R.id.fab3).performClick();
    Intent catalog = Phone.started(shop, WebActivity.class);
    assertEquals(SHOPS + "catalog-centre.pdf", catalog.getStringExtra("url"));
    // ispdf "1" tells WebActivity to open the URL as a PDF.
    assertEquals("1", catalog.getStringExtra("ispdf"));

    shop.findViewById(R.id.fab).performClick();
    // The maps intent has no fixed target class, so it is checked only by the destination
    // coordinates in its data.
    Intent maps = Phone.started(shop, null);
    assertTrue(maps.getData().toString(), maps.getData().toString().contains("daddr=39.638919,22.415066"));

    shop.findViewById(R.id.fab2).performClick();
    Intent dial = Phone.started(shop, null);
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:2410000001", dial.getData().toString());
  }

  @Test
  public void catalogButtonIsHiddenWhenTheShopHasNoCatalog() {
    ShopActivity shop = openShop(1);
    // The button is INVISIBLE, not GONE, so it still takes up its space in the layout.
    assertEquals(View.INVISIBLE, shop.findViewById(R.id.fab3).getVisibility());
  }
}
