package com.estimote.sdk.service.internal;

import android.content.Context;
import android.os.SystemClock;

import com.estimote.sdk.internal.Preconditions;
import com.estimote.sdk.internal.utils.L;
import com.estimote.sdk.service.BeaconService;

/**
 *
 * Controls {@link BluetoothScannerAdapter} according to {@link ScanPeriodData}. Uses {@link BeaconService.ScanAlarmBroadcastReceiver} to
 * trigger subsequent actions so that they don't happen more frequently then dictated by {@link ScanPeriodData}.
 *
 */
public class NoCycleBluetoothScanScheduler implements BluetoothScanScheduler {
  /**
   * Cap for the foreground maintenance system alarm: a 2000 ms scan plus a 1000 ms wait, times
   * four, gives 12000 ms, so 10000 is used.
   */
  public static final int MAINTENANCE_ALARM_MAX_DELAY = 10 * 1000;
  public static final int SCAN_RESTART_TIMEOUT_MS = 7 * 1000;
  private final ThreadedHandler handler;
  private final Context context;
  private final BluetoothScannerAdapter bluetoothScanner;
  private final BluetoothScanScheduler.ScannerCallback callback;
  private final boolean batchModeAvailable;

  private State state;

  private ScanPeriodData scanPeriods;
  private BluetoothScanScheduler.ScanType currentScanType;
  private long lastMaintenanceAlarm = -1;
  private long maintenanceAlarmDelay = 0;
  private Runnable lastAlarmRunnable;
  private long lastScanRestart;

  public NoCycleBluetoothScanScheduler(Context context, ThreadedHandler handler, ScanPeriodData scanPeriods, BluetoothScannerAdapter bluetoothScannerAdapter, boolean batchModeAvailable, BluetoothScanScheduler.ScannerCallback callback) {
    this.handler = Preconditions.checkNotNull(handler, "handler == null");
    this.context = Preconditions.checkNotNull(context, "context == null");
    this.scanPeriods = Preconditions.checkNotNull(scanPeriods, "scanPeriods == null");
    this.callback = Preconditions.checkNotNull(callback, "callback != null");
    this.bluetoothScanner = bluetoothScannerAdapter;
    this.batchModeAvailable = batchModeAvailable;

    changeState(State.INITIALIZED);
  }

  @Override
  public void setScanPeriods(ScanPeriodData scanPeriods, BluetoothScanScheduler.ScanType scanType) {
    // Unchanged periods and an unchanged scan type keep the pending alarm as it is.
    if (scanPeriods.equals(this.scanPeriods) && scanType == currentScanType) {
      return;
    }

    // Cancel while currentScanType still holds the old type, so the kind of alarm actually set is
    // the one removed; the reschedule below uses the new type.
    if (state == State.SCANNING || state == State.WAITING) {
      cancelAlarm(context, scanPeriods);
    }

    currentScanType = scanType;

    if (state == State.SCANNING || state == State.WAITING) {
      scheduleAlarm(context, scanPeriods.scanPeriodMillis);
    }

    // Assigned last, so cancelAlarm compares the old stored periods with the new ones, and
    // scheduleAlarm above still derives the maintenance delay from the old periods.
    this.scanPeriods = scanPeriods;
  }

  @Override
  public synchronized boolean start() {
    if (state == State.SCANNING || state == State.WAITING) {
      return true;
    }

    final boolean success = bluetoothScanner.start();

    if (!success) {
      L.d("Could not start Bluetooth scanning");
      return false;
    }

    scheduleAlarm(context, scanPeriods.scanPeriodMillis);

    lastScanRestart = SystemClock.elapsedRealtime();

    changeState(State.SCANNING);

    return true;
  }

  @Override
  public synchronized void stop() {
    if (state == State.INITIALIZED) {
      return;
    }

    // INITIALIZED must be set before cancelAlarm, or the background branch would keep the system
    // alarm.
    changeState(State.INITIALIZED);

    cancelAlarm(context, scanPeriods);

    bluetoothScanner.stop();
  }

  @Override
  public synchronized void destroy() {
    changeState(State.INITIALIZED);

    cancelAlarm(context, scanPeriods);

    bluetoothScanner.destroy();
  }

  @Override
  public void onAlarmTick(BluetoothScanScheduler.AlarmType sourceType) {
    if (state == State.INITIALIZED) {
      return;
    }
    if (sourceType == BluetoothScanScheduler.AlarmType.SYSTEM_ALARM && currentScanType == BluetoothScanScheduler.ScanType.FOREGROUND) {
      // We are in the "maintenance" mode
      // When the app is in foreground, we rely mostly on handler, which is more accurate.
      // System alarms are used to keep app alive after Doze and AppStandby.
      return;
    }
    // Ticks arrive from both the handler and the broadcast receiver; the cycle logic below always
    // runs on the handler thread.
    handler.post(new Runnable() {
      @Override
      public void run() {
        if (batchModeAvailable && currentScanType == BluetoothScanScheduler.ScanType.BACKGROUND) {
          // setting alarm even when not scanning is necessary, because
          // otherwise we won't ever start scanning again.
          if (state == State.SCANNING && lastScanRestart != -1) {
            // Restart once a full cycle plus the grace has passed: with a 10000 ms scan and no
            // wait, that is after more than 17000 ms.
            if (SystemClock.elapsedRealtime() - lastScanRestart > scanPeriods.scanPeriodMillis + scanPeriods.waitTimeMillis + SCAN_RESTART_TIMEOUT_MS) {
              bluetoothScanner.stop();
              bluetoothScanner.start();
              lastScanRestart = SystemClock.elapsedRealtime();
              callback.onScanCycleCompleted();
            }
          }
          scheduleAlarm(context, scanPeriods.scanPeriodMillis);
        } else if (state == State.SCANNING) {
          callback.onScanCycleCompleted();
          // stop scanning and wait
          if (scanPeriods.waitTimeMillis != 0) {
            bluetoothScanner.stop();
            changeState(State.WAITING);
            scheduleAlarm(context, scanPeriods.waitTimeMillis);
          } else {
            // scan one more cycle
            scheduleAlarm(context, scanPeriods.scanPeriodMillis);
          }
        } else if (state == State.WAITING) {
          // we were waiting for the next cycle - start scanning again
          bluetoothScanner.start();
          changeState(State.SCANNING);
          scheduleAlarm(context, scanPeriods.scanPeriodMillis);
        }
      }
    });
  }

  private void scheduleAlarm(Context context, long delayMillis) {
    if (currentScanType == BluetoothScanScheduler.ScanType.FOREGROUND) {
      lastAlarmRunnable = new Runnable() {
        @Override
        public void run() {
          onAlarmTick(AlarmType.HANDLER_ALARM);
        }
      };
      handler.postDelayed(lastAlarmRunnable, delayMillis);
      // With the initial -1 and zero delay, the first foreground schedule always sets a system
      // alarm; later ones only once the last maintenance delay has elapsed.
      if (lastMaintenanceAlarm == 0 || SystemClock.elapsedRealtime() - maintenanceAlarmDelay > lastMaintenanceAlarm) {
        // Schedule a system alarm in the future.
        // System alarms are needed to make the app not die on Doze mode
        // or AppStandby. Usually the handler's alarms will be triggered earlier.
        // When the app is in background, the roles are reversed, though.
        lastMaintenanceAlarm = SystemClock.elapsedRealtime();
        maintenanceAlarmDelay = Math.min((scanPeriods.scanPeriodMillis + scanPeriods.waitTimeMillis) * 4, MAINTENANCE_ALARM_MAX_DELAY);
        BeaconService.ScanAlarmBroadcastReceiver.setAlarm(context, maintenanceAlarmDelay);
      }
    } else {
      BeaconService.ScanAlarmBroadcastReceiver.setAlarm(context, delayMillis);
    }
  }

  private void cancelAlarm(Context context, ScanPeriodData previousPeriods) {
    if (currentScanType == BluetoothScanScheduler.ScanType.FOREGROUND) {
      handler.removeCallbacks(lastAlarmRunnable);
    } else if (scanPeriods.scanPeriodMillis != previousPeriods.scanPeriodMillis && state == State.SCANNING || state == State.INITIALIZED) {
      BeaconService.ScanAlarmBroadcastReceiver.cancelAlarm(context);
    }
  }

  private void changeState(State newState) {
    state = newState;
  }

  private enum State {
    INITIALIZED, SCANNING, WAITING
  }
}
