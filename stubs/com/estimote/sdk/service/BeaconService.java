// Stand-in for Estimote's beacon SDK (not served by any registry): the service that scans through NoCycleBluetoothScanScheduler and reports region entries and exits.
package com.estimote.sdk.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.BeaconManager;
import com.estimote.sdk.Region;
import com.estimote.sdk.service.internal.BluetoothScanScheduler;
import com.estimote.sdk.service.internal.BluetoothScannerAdapter;
import com.estimote.sdk.service.internal.NoCycleBluetoothScanScheduler;
import com.estimote.sdk.service.internal.ScanPeriodData;
import com.estimote.sdk.service.internal.ThreadedHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BeaconService implements BluetoothScanScheduler.ScannerCallback {
  /** Foreground periods: scan for a second, no wait between scans. */
  static final ScanPeriodData FOREGROUND_PERIODS = new ScanPeriodData(1000, 0);

  private static BeaconService current;

  private final BeaconManager manager;
  private final BluetoothScannerAdapter scanner = new BluetoothScannerAdapter();
  private final BluetoothScanScheduler scheduler;
  private final Map<Region, Boolean> inside = new LinkedHashMap<>();

  public BeaconService(Context context, BeaconManager manager) {
    this.manager = manager;
    scheduler = new NoCycleBluetoothScanScheduler(context, new ThreadedHandler(), FOREGROUND_PERIODS, scanner, false, this);
    // Only the foreground periods are ever set, so unlike the SDK this stub never moves to slower
    // background scanning.
    scheduler.setScanPeriods(FOREGROUND_PERIODS, BluetoothScanScheduler.ScanType.FOREGROUND);
    current = this;
  }

  /** A region whose identifier is already monitored replaces that one, and keeps whether it is inside. */
  public void startMonitoring(Region region) {
    boolean wasInside = false;
    for (Iterator<Map.Entry<Region, Boolean>> known = inside.entrySet().iterator(); known.hasNext(); ) {
      Map.Entry<Region, Boolean> entry = known.next();
      if (entry.getKey().getIdentifier().equals(region.getIdentifier())) {
        wasInside = entry.getValue();
        known.remove();
      }
    }
    inside.put(region, wasInside);
    scheduler.start();
  }

  @Override
  public void onScanCycleCompleted() {
    BeaconManager.MonitoringListener listener = manager.getMonitoringListener();
    for (Map.Entry<Region, Boolean> entry : inside.entrySet()) {
      List<Beacon> matching = new ArrayList<>();
      for (Beacon beacon : scanner.beaconsInRange()) {
        if (entry.getKey().matches(beacon)) {
          matching.add(beacon);
        }
      }
      if (!matching.isEmpty() && !entry.getValue()) {
        entry.setValue(true);
        if (listener != null) listener.onEnteredRegion(entry.getKey(), matching);
      } else if (matching.isEmpty() && entry.getValue()) {
        entry.setValue(false);
        if (listener != null) listener.onExitedRegion(entry.getKey());
      }
    }
  }

  /** Wakes the scheduler through AlarmManager, so that scanning goes on when the app sleeps. */
  public static class ScanAlarmBroadcastReceiver extends BroadcastReceiver {
    public static void setAlarm(Context context, long delayMillis) {
      AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
      alarms.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMillis, alarm(context));
    }

    public static void cancelAlarm(Context context) {
      ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).cancel(alarm(context));
    }

    private static PendingIntent alarm(Context context) {
      Intent intent = new Intent(context, ScanAlarmBroadcastReceiver.class);
      return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      if (current != null) {
        current.scheduler.onAlarmTick(BluetoothScanScheduler.AlarmType.SYSTEM_ALARM);
      }
    }
  }
}
