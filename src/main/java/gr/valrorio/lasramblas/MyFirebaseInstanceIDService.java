/*
 * Receives Firebase instance ID token refreshes and saves the latest token to the default shared
 * preferences under "KEY_DEVICE_TOKEN", resetting a "hasDeviceToken" flag whenever the token
 * changes.
 */
package gr.valrorio.lasramblas;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    /**
     * Called when the InstanceID token is updated, including when it is first generated.
     */
    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d(TAG, "Refreshed token received");

        sendRegistrationToServer(refreshedToken);
    }


    private void sendRegistrationToServer(String token) {
        SharedPreferences prefs;
        SharedPreferences.Editor editor;
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        // A missing stored token reads as "", so a first token also counts as changed. Any change
        // sets "hasDeviceToken" to false, while an unchanged token leaves the flag as it was.
        if (!TextUtils.equals(prefs.getString("KEY_DEVICE_TOKEN",""), token))
        {
            editor.putBoolean("hasDeviceToken", false);
        }
        System.out.println("KEY_DEVICE_TOKEN updated");
        editor.putString("KEY_DEVICE_TOKEN", token);
        // commit writes synchronously, so the token and the flag are saved before the method
        // returns.
        editor.commit();
        System.out.println("token saved at prefs");
    }


}
