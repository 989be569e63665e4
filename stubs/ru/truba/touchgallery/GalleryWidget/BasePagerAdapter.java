// Stand-in for TouchGallery (not served by any registry): a pager adapter that reports the page shown to its OnItemChangeListener.
package ru.truba.touchgallery.GalleryWidget;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public abstract class BasePagerAdapter extends PagerAdapter {
  protected final List<String> mResources;
  private OnItemChangeListener onItemChangeListener;
  private int currentPosition = -1;

  protected BasePagerAdapter(List<String> resources) {
    mResources = resources;
  }

  public void setOnItemChangeListener(OnItemChangeListener listener) {
    onItemChangeListener = listener;
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    super.setPrimaryItem(container, position, object);
    if (position != currentPosition) {
      currentPosition = position;
      if (onItemChangeListener != null) onItemChangeListener.onItemChange(position);
    }
  }

  @Override
  public int getCount() {
    return mResources.size();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  public interface OnItemChangeListener {
    void onItemChange(int currentPosition);
  }
}
