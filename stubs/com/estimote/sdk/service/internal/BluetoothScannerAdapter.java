// Stand-in for Estimote's beacon SDK (not served by any registry): the Bluetooth radio, a device. It finds the beacons that a test puts in range, while it scans.
package com.estimote.sdk.service.internal;

import com.estimote.sdk.Beacon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BluetoothScannerAdapter {
  private static volatile List<Beacon> inRange = Collections.emptyList();

  private boolean scanning;

  /** What the radio would hear: only a test calls this. */
  public static void setBeaconsInRange(List<Beacon> beacons) {
    inRange = new ArrayList<>(beacons);
  }

  public boolean start() {
    scanning = true;
    return true;
  }

  public void stop() {
    scanning = false;
  }

  public void destroy() {
    scanning = false;
  }

  public List<Beacon> beaconsInRange() {
    return scanning ? inRange : Collections.<Beacon>emptyList();
  }
}
