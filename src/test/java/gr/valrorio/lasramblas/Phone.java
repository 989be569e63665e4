package gr.valrorio.lasramblas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What a phone has and Robolectric leaves blank: an ANDROID_ID and named, connected networks. */
final class Phone {
  private Phone() {
  }

  static Context setUp() {
    Context context = RuntimeEnvironment.getApplication();
    // PushTest expects this value back as the uploaded deviceID.
    Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Both networks are reported connected, each under its type name.
    connect(cm, ConnectivityManager.TYPE_WIFI, "WIFI");
    connect(cm, ConnectivityManager.TYPE_MOBILE, "MOBILE");
    awaitBackend();
    return context;
  }

  /** Maven starts the backend stand-in beside the tests; this waits until it takes connections. */
  private static void awaitBackend() {
    // 60 s deadline at one try every 200 ms: about 300 tries before failing.
    long end = System.currentTimeMillis() + 60000;
    while (true) {
      // Opened and closed at once; this checks only that the port listens, with no TLS handshake.
      try (Socket socket = new Socket("www.sample-cafe.example", 443)) {
        return;
      } catch (IOException e) {
        if (System.currentTimeMillis() > end) throw new AssertionError("the backend stand-in is not up", e);
        try {
          Thread.sleep(200);
        } catch (InterruptedException interrupted) {
          throw new AssertionError(interrupted);
        }
      }
    }
  }

  private static void connect(ConnectivityManager cm, int type, String name) {
    NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
    // newInstance leaves the type name unset, so the private field is set by reflection; a rename
    // of that field breaks this.
    ReflectionHelpers.setField(info, "mTypeName", name);
    shadowOf(cm).setNetworkInfo(type, info);
  }

  /** Runs the main looper until the condition holds, while Volley's threads do their work. */
  static void waitFor(BooleanSupplier condition) {
    // The looper is idled before each check, so a condition that already holds returns without
    // sleeping. The 20 ms sleeps give Volley's threads time to post replies.
    long end = System.currentTimeMillis() + 15000;
    do {
      shadowOf(Looper.getMainLooper()).idle();
      if (condition.getAsBoolean()) return;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    } while (System.currentTimeMillis() < end);
    throw new AssertionError("timed out");
  }

  /** Lets the app and Volley's threads run for the time, as a user waits on a screen. */
  static void runFor(long millis) {
    long end = System.currentTimeMillis() + millis;
    // The condition holds only once the time has passed, so millis must stay under waitFor's 15000
    // ms or it fails with "timed out".
    waitFor(() -> System.currentTimeMillis() > end);
  }

  /** Taps the row at the position, as a finger does: down, then up, on its middle. */
  static void tapRow(RecyclerView list, int position) {
    // position is the index among the laid-out children, not the adapter position.
    tap(list.getChildAt(position));
  }

  /** Scrolls the control fully onto the screen, as a finger does, and taps its middle there. */
  static void tap(View control) {
    // immediate=true scrolls without animation, so one idle is enough.
    control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
    shadowOf(Looper.getMainLooper()).idle();
    Rect shown = new Rect();
    // A control that is partly hidden or shorter than its minimum height fails here instead of
    // being tapped at an edge.
    if (control.getHeight() < control.getMinimumHeight() || !control.getGlobalVisibleRect(shown) || shown.height() != control.getHeight()) {
      throw new AssertionError("not fully on the screen: " + control + " " + shown);
    }
    View window = control.getRootView();
    long now = SystemClock.uptimeMillis();
    window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
    // Same down time, up 50 ms later: one short tap.
    window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The intent that the activity started next, checked to be for the class unless it is null. */
  static Intent started(Activity activity, Class<?> target) {
    Intent intent = nextStarted(activity);
    // A null target accepts any intent, but the intent itself must still be there.
    if (intent == null || target != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(target.getName()))) {
      throw new AssertionError("expected " + target + " to start, got " + intent);
    }
    return intent;
  }

  /** The next activity that the activity started, passing over the system's permission dialog. */
  static Intent nextStarted(Activity activity) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    // Each skipped permission request is taken off the queue.
    while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction())) {
      intent = shadowOf(activity).getNextStartedActivity();
    }
    return intent;
  }

  /** The texts of the shown TextViews under the view, in layout order. */
  static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    // Hidden or gone subtrees add nothing; TextViews with empty text are left out as well.
    if (view.getVisibility() != View.VISIBLE) return out;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
    }
    return out;
  }
}
