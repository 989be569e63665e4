// Stand-in for Estimote's beacon SDK (not served by any registry): argument checks.
package com.estimote.sdk.internal;

public final class Preconditions {
  private Preconditions() {
  }

  public static <T> T checkNotNull(T reference, Object message) {
    if (reference == null) {
      throw new NullPointerException(String.valueOf(message));
    }
    return reference;
  }
}
