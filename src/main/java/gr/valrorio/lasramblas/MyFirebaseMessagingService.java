/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * PushActivity. onMessageReceived logs each message, including a JSON view of its data map. It
 * then picks one source for the notification: the data payload when it has any entries, otherwise
 * the notification payload. sendNotification builds the notification and bumps the shared static
 * NOTIFICATION_ID, so each notification gets its own pending intent. On Android O and later it
 * also posts a group summary.
 */
package gr.valrorio.lasramblas;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Counter shared by all instances in the process. It starts at 0, so the first notification
     * uses 1 and the second uses 2, and it goes back to 0 when the process restarts.
     */
    static int NOTIFICATION_ID ;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "PUUUUUUUUUUUUUUUUUUUSSHHHHH incoming");
        JsonObject jsonObject = new JsonObject();
        JsonParser jsonParser = new JsonParser();


        Map<String, String> params = remoteMessage.getData();
        // Each data value is tried as JSON and, if parsing throws, is stored as a plain string;
        // the resulting object is only logged.
        for (String key : params.keySet()) {
            String value = params.get(key);
            System.out.println(value);
            try {
                jsonObject.add(key, jsonParser.parse(value));
            }
            catch (Exception e) {
                jsonObject.addProperty(key, value);
            }
        }
        System.out.println("getCollapseKey: "+remoteMessage.getCollapseKey());
        System.out.println("getFrom: "+remoteMessage.getFrom());
        System.out.println("getMessageId: "+remoteMessage.getMessageId());
        System.out.println("getMessageType: "+remoteMessage.getMessageType());
        System.out.println("getTo: "+remoteMessage.getTo());
        System.out.println("getSentTime: "+remoteMessage.getSentTime());
        System.out.println("getTtl: "+remoteMessage.getTtl());
        Log.d(TAG, "jsonObject: " + jsonObject);

        // Check if message contains a data payload.
        String link = "";
        // A message that carries both a data payload and a notification payload is notified once,
        // from its data payload, which carries the link.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            System.out.println("getLink: "+remoteMessage.getData().get("key_1"));
            // The link comes from the "key_1" data entry and is null when that entry is absent.
            link = remoteMessage.getData().get("key_1");
            sendNotification(remoteMessage.getData().get("title"), remoteMessage.getData().get("body"), link);
        }

        // Check if message contains a notification payload.
        System.out.print(remoteMessage.getNotification());
        // Only reached for messages with no data entries, so the link passed on here stays the
        // value set before the data branch.
        if (remoteMessage.getData().size() == 0 && remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody()+" priority :"+remoteMessage.toString());
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), link);
        }
    }

    /**
     * Logs that a short-lived task has finished.
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageTitle FCM message title received.
     * @param messageBody FCM message body received.
     * @param link link passed on to the opened activity.
     */
    private void sendNotification(String messageTitle, String messageBody, String link) {
        // Incremented before use, so the request code below differs for each notification. With
        // FLAG_UPDATE_CURRENT, a repeated request code would overwrite the extras of an earlier
        // pending intent for the same activity.
        NOTIFICATION_ID+=1;
        Intent intent = new Intent(getApplicationContext(), PushActivity.class);
        // PushActivity receives the body under "name", the link under "url" and "1" under
        // "isnotificationclick".
        intent.putExtra("name",messageBody);
        intent.putExtra("url",link);
        intent.putExtra("isnotificationclick","1");
        // CLEAR_TOP together with SINGLE_TOP reuses a PushActivity already on top of the task
        // instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), NOTIFICATION_ID /* Request code */, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "my_notification_channel";
            CharSequence name = "My Notifications";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Creating a channel whose id already exists does not add a second channel, so this
            // step is repeated for every notification.
            notificationManager.createNotificationChannel(mChannel);

        notificationBuilder = new NotificationCompat.Builder(this,CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(messageTitle != null ? messageTitle	 : "Las Ramblas")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                    .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                    .setLights(Color.WHITE, 3000, 3000)
                    .setChannelId(CHANNEL_ID)
                    .setGroup("gr.valrorio.lasramblas.TOPIC_POST")
                .setContentIntent(pendingIntent);

        // Group summary notification
        NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(this,CHANNEL_ID)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setContentTitle("Las Ramblas ")
                    .setContentText(messageBody)
                    .setSmallIcon(R.drawable.ic_stat_name)
                    .setGroup("gr.valrorio.lasramblas.TOPIC_POST")
                    .setGroupSummary(true);

            // On O and later each notification keeps its own id from the counter, so earlier ones
            // stay visible.
            notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
            notificationManager.notify(0,summaryBuilder.build());


        } else {
        notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentTitle(messageTitle != null ? messageTitle : "Las Ramblas")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setVibrate(new long[]{1000, 1000, 1000, 1000, 1000})
                .setLights(Color.WHITE, 3000, 3000)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setGroup("gr.valrorio.lasramblas.TOPIC_POST")
                .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Below O every notification is posted with id 0, so each new one replaces the one
            // before it.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
