// Stand-in for Estimote's beacon SDK (not served by any registry): what drives the Bluetooth scanner in cycles.
package com.estimote.sdk.service.internal;

public interface BluetoothScanScheduler {
  void setScanPeriods(ScanPeriodData scanPeriods, ScanType scanType);

  boolean start();

  void stop();

  void destroy();

  void onAlarmTick(AlarmType sourceType);

  interface ScannerCallback {
    void onScanCycleCompleted();
  }

  enum ScanType {
    FOREGROUND, BACKGROUND
  }

  enum AlarmType {
    HANDLER_ALARM, SYSTEM_ALARM
  }
}
