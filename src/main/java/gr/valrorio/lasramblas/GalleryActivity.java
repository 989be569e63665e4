/*
 * Shows a swipeable pager of image URLs passed in through the starting intent. The screen takes
 * its title from the intent's "name" extra, opens at its "index" extra, and has a row of dot
 * indicators beneath. addDots builds the dots once, one per image counted in NUM_PAGES. selectDot
 * then fills the dot matching the current page, both at start and whenever the adapter reports a
 * page change. addDots has to run before any selectDot call, because selectDot reads the dots list
 * that addDots fills.
 */
package gr.valrorio.lasramblas;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import ru.truba.touchgallery.GalleryWidget.BasePagerAdapter;
import ru.truba.touchgallery.GalleryWidget.GalleryViewPager;
import ru.truba.touchgallery.GalleryWidget.UrlPagerAdapter;

public class GalleryActivity extends AppCompatActivity {

    private GalleryViewPager mViewPager;
    /**
     * Number of images, and so of dots; it is set from the intent list before the dots are built.
     */
    Integer NUM_PAGES;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        Intent intent = getIntent();
        ArrayList <String> IMAGES = intent.getStringArrayListExtra("ePimagesarray");
        String header = intent.getStringExtra("name");
        // see if user wants to start with a specific image
        final int startIndex = intent.getIntExtra("index", 0);
        this.setTitle(header);

        NUM_PAGES = IMAGES.size();
        //Create the View Pages dots
        addDots();

        UrlPagerAdapter mGalleryAdapter = new UrlPagerAdapter(this, IMAGES);
        mGalleryAdapter
                .setOnItemChangeListener(new BasePagerAdapter.OnItemChangeListener() {
                    @Override
                    public void onItemChange(int currentPosition) {
                        selectDot(currentPosition);
                    }
                });

        // set the current dots slide
        selectDot(startIndex);

        mViewPager = findViewById(R.id.viewer);
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(mGalleryAdapter);

        mViewPager.setCurrentItem(startIndex);
    }
    public void closeactivity(View view){
        finish();

    }

    private List<ImageView> dots;

    /**
     * Creates one empty-dot ImageView per image in the dots container and keeps them in page
     * order, so page i maps to dots.get(i).
     */
    public void addDots() {
        dots = new ArrayList<>();
        LinearLayout dotsLayout = findViewById(R.id.dots);

        for (int i = 0; i < NUM_PAGES; i++) {
            ImageView dot = new ImageView(this);
            dot.setImageDrawable(getResources().getDrawable(R.drawable.dot_empty));

            dotsLayout.addView(dot, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            dots.add(dot);
        }
    }

    /**
     * Sets every dot to empty except the one at idx. With four images and idx 2, dots 0, 1 and 3
     * are empty and dot 2 is full. An idx outside 0..NUM_PAGES-1 leaves all dots empty.
     */
    public void selectDot(int idx) {
        Resources res = getResources();
        for(int i = 0; i < NUM_PAGES; i++) {
            int drawableId = (i==idx)?(R.drawable.dot_full):(R.drawable.dot_empty);
            Drawable drawable = res.getDrawable(drawableId);
            dots.get(i).setImageDrawable(drawable);
        }
    }
}
