// Stand-in for ChaosLeong's PinView (not served by any registry): an EditText for a PIN of
// itemCount digits, with the setters that SmsConfirmActivity calls.
package com.chaos.view;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class PinView extends AppCompatEditText {
  private int itemCount = 4;
  private int itemWidth;
  private int itemHeight;
  private int cursorColor;
  private int cursorWidth;
  private boolean animationEnable;
  private boolean hideLineWhenFilled;

  public PinView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setItemCount(itemCount);
  }

  /** The PIN holds at most this many characters. */
  public void setItemCount(int count) {
    itemCount = count;
    setFilters(new InputFilter[] {new InputFilter.LengthFilter(count)});
  }

  public void setItemWidth(int width) {
    itemWidth = width;
    setMinWidth(width * itemCount);
  }

  public void setItemHeight(int height) {
    itemHeight = height;
    setMinHeight(height);
  }

  public void setAnimationEnable(boolean enable) {
    animationEnable = enable;
  }

  /**
   * Only stored; this stub draws no cursor, unlike PinView, which paints one.
   */
  public void setCursorColor(int color) {
    cursorColor = color;
  }

  public void setCursorWidth(int width) {
    cursorWidth = width;
  }

  public void setHideLineWhenFilled(boolean hide) {
    hideLineWhenFilled = hide;
  }
}
