// Stand-in for Estimote's beacon SDK (not served by any registry): how long a scan lasts and how long the scanner waits between scans.
package com.estimote.sdk.service.internal;

public class ScanPeriodData {
  public final long scanPeriodMillis;
  public final long waitTimeMillis;

  public ScanPeriodData(long scanPeriodMillis, long waitTimeMillis) {
    this.scanPeriodMillis = scanPeriodMillis;
    this.waitTimeMillis = waitTimeMillis;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ScanPeriodData && ((ScanPeriodData) other).scanPeriodMillis == scanPeriodMillis
        && ((ScanPeriodData) other).waitTimeMillis == waitTimeMillis;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(scanPeriodMillis) * 31 + Long.hashCode(waitTimeMillis);
  }
}
