// Stand-in for Firebase Cloud Messaging (Google's servers cannot be reached here): this install's instance ID token, made once and kept, as a real instance ID is per install.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {
  private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

  public static FirebaseInstanceId getInstance() {
    return INSTANCE;
  }

  /**
   * Never null here; the SDK returns null before fetching.
   */
  public synchronized String getToken() {
    SharedPreferences store = ActivityThread.currentApplication()
        .getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
    String token = store.getString("token", null);
    if (token == null) {
      token = UUID.randomUUID().toString().replace("-", "") + ":" + UUID.randomUUID();
      store.edit().putString("token", token).commit();
    }
    return token;
  }
}
