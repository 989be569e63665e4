// Stand-in for TouchGallery (not served by any registry): pages of images that Picasso loads from their URLs.
package ru.truba.touchgallery.GalleryWidget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class UrlPagerAdapter extends BasePagerAdapter {
  private final Context context;

  public UrlPagerAdapter(Context context, List<String> resources) {
    super(resources);
    this.context = context;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Unlike TouchGallery, which pages zoomable UrlTouchImageView views, this stub pages plain
    // ImageViews that cannot zoom.
    ImageView image = new ImageView(context);
    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
    image.setTag(mResources.get(position));
    Picasso.with(context).load(mResources.get(position)).into(image);
    container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return image;
  }
}
