// Stand-in for Firebase Cloud Messaging (Google's servers cannot be reached here): a message built from the intent's extras: its data, and a notification from the
// extras gcm.notification.title and gcm.notification.body when it carries them.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
  static final String NOTIFICATION_PREFIX = "gcm.notification.";
  private final Bundle extras;
  private final Map<String, String> data = new HashMap<>();
  private final Notification notification;

  public RemoteMessage(Bundle extras) {
    this.extras = extras;
    for (String key : extras.keySet()) {
      // Unlike Firebase, which leaves out every gcm. key and message_type and keeps only string
      // values, this stub keeps those keys and turns any non-null value into a string.
      if (!key.startsWith(NOTIFICATION_PREFIX) && !key.startsWith("google.") && !"from".equals(key)
          && !"collapse_key".equals(key) && extras.get(key) != null) {
        data.put(key, String.valueOf(extras.get(key)));
      }
    }
    String title = extras.getString(NOTIFICATION_PREFIX + "title");
    String body = extras.getString(NOTIFICATION_PREFIX + "body");
    notification = title == null && body == null ? null : new Notification(title, body);
  }

  public Map<String, String> getData() {
    return data;
  }

  public Notification getNotification() {
    return notification;
  }

  public String getFrom() {
    return extras.getString("from");
  }

  public String getTo() {
    return extras.getString("google.to");
  }

  public String getCollapseKey() {
    return extras.getString("collapse_key");
  }

  public String getMessageId() {
    return extras.getString("google.message_id");
  }

  public String getMessageType() {
    return extras.getString("message_type");
  }

  public long getSentTime() {
    return extras.getLong("google.sent_time");
  }

  public int getTtl() {
    return extras.getInt("google.ttl");
  }

  public static class Notification {
    private final String title;
    private final String body;

    Notification(String title, String body) {
      this.title = title;
      this.body = body;
    }

    public String getTitle() {
      return title;
    }

    public String getBody() {
      return body;
    }
  }
}
