// Stand-in for TouchGallery (not served by any registry): the pager that shows the gallery's pages.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class GalleryViewPager extends ViewPager {
  public GalleryViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
