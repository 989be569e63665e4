// Stand-in for Estimote's beacon SDK (not served by any registry): the app's entry point, which connects to the beacon service and monitors regions through it.
package com.estimote.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.estimote.sdk.service.BeaconService;

import java.util.List;

public class BeaconManager {
  private final Context context;
  private BeaconService service;
  private MonitoringListener monitoringListener;

  public BeaconManager(Context context) {
    this.context = context;
  }

  /** Makes the service ready, then calls back on the main thread. */
  public void connect(final ServiceReadyCallback callback) {
    // Made in-process here; the SDK's manager binds to a BeaconService instead.
    service = new BeaconService(context, this);
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        callback.onServiceReady();
      }
    });
  }

  public void setMonitoringListener(MonitoringListener listener) {
    monitoringListener = listener;
  }

  public MonitoringListener getMonitoringListener() {
    return monitoringListener;
  }

  public void startMonitoring(Region region) {
    service.startMonitoring(region);
  }

  public interface ServiceReadyCallback {
    void onServiceReady();
  }

  public interface MonitoringListener {
    void onEnteredRegion(Region region, List<Beacon> beacons);

    void onExitedRegion(Region region);
  }
}
