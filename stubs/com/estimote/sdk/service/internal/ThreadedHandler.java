// Stand-in for Estimote's beacon SDK (not served by any registry): the handler that the scheduler posts its cycle ticks to; here it runs them on the main looper.
package com.estimote.sdk.service.internal;

import android.os.Handler;
import android.os.Looper;

public class ThreadedHandler {
  private final Handler handler = new Handler(Looper.getMainLooper());

  public void post(Runnable runnable) {
    handler.post(runnable);
  }

  public void postDelayed(Runnable runnable, long delayMillis) {
    handler.postDelayed(runnable, delayMillis);
  }

  public void removeCallbacks(Runnable runnable) {
    if (runnable != null) handler.removeCallbacks(runnable);
  }
}
