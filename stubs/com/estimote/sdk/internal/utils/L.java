// Stand-in for Estimote's beacon SDK (not served by any registry): the SDK's logger.
package com.estimote.sdk.internal.utils;

import android.util.Log;

public final class L {
  private L() {
  }

  public static void d(String message) {
    Log.d("EstimoteSDK", message);
  }
}
