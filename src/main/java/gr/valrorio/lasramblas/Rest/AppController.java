package gr.valrorio.lasramblas.Rest;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The Application that the manifest names; it holds the app's one Volley request queue.
 */
public class AppController extends Application {

    /**
     * Set in onCreate, which runs before any activity, so getInstance returns null only when
     * called before the Application exists.
     */
    private static AppController mInstance;

    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Tags the request, so that it can be told apart in the queue, and adds it to the app's queue,
     * which is made on first use.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // The queue is made with the application context on first use, so it outlives any activity
        // that adds to it.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        req.setTag(tag);
        mRequestQueue.add(req);
    }
}
