/*
 * Tests NoCycleBluetoothScanScheduler against a BluetoothScannerAdapter whose beacons in range are
 * set for each test. Scanning is detected by whether the radio reports the beacon, and each
 * completed cycle bumps a counter through the scheduler's callback. Time moves only when the main
 * looper's clock is advanced, and alarms are read from the shadow AlarmManager. Foreground
 * scanning counts cycles by looper time and stops the radio during a wait period; background
 * scanning advances only on alarm ticks.
 */
package gr.valrorio.lasramblas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import com.estimote.sdk.Beacon;
import com.estimote.sdk.service.internal.BluetoothScanScheduler;
import com.estimote.sdk.service.internal.BluetoothScannerAdapter;
import com.estimote.sdk.service.internal.NoCycleBluetoothScanScheduler;
import com.estimote.sdk.service.internal.ScanPeriodData;
import com.estimote.sdk.service.internal.ThreadedHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.Collections;
import java.util.UUID;

/** The project's own NoCycleBluetoothScanScheduler, over the stand-in radio. */
@RunWith(RobolectricTestRunner.class)
public class ScanSchedulerTest {
  private final Context context = RuntimeEnvironment.getApplication();
  private final BluetoothScannerAdapter radio = new BluetoothScannerAdapter();
  /**
   * This counter is bumped by the callback each scheduler is given, so it counts completed scan
   * cycles.
   */
  private int cycles;

  @Before
  public void aBeaconInRange() {
    // The beacon list is static, so it has to be emptied after each test, or it would carry over
    // into the next one.
    BluetoothScannerAdapter.setBeaconsInRange(Collections.singletonList(new Beacon(UUID.randomUUID(), 1, 1)));
  }

  @After
  public void nothingInRange() {
    BluetoothScannerAdapter.setBeaconsInRange(Collections.emptyList());
  }

  private BluetoothScanScheduler scheduler(ScanPeriodData periods, BluetoothScanScheduler.ScanType type) {
    BluetoothScanScheduler scheduler = new NoCycleBluetoothScanScheduler(context, new ThreadedHandler(), periods, radio, false, () -> cycles++);
    // Scan periods are set again with the scan type, which picks between foreground and background
    // behaviour.
    scheduler.setScanPeriods(periods, type);
    return scheduler;
  }

  /**
   * Moves the paused looper's clock forward and runs every task that falls due in that time.
   */
  private static void pass(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * The radio reports the beacon only while it is scanning: with the beacon set, this is false
   * before start and true after it.
   */
  private boolean scanning() {
    return !radio.beaconsInRange().isEmpty();
  }

  private ShadowAlarmManager alarms() {
    return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
  }

  @Test
  public void foregroundScanningCompletesACycleEachScanPeriodWithAMaintenanceAlarm() {
    BluetoothScanScheduler scheduler = scheduler(new ScanPeriodData(1000, 0), BluetoothScanScheduler.ScanType.FOREGROUND);
    assertFalse(scanning());
    long start = SystemClock.elapsedRealtime();
    assertTrue(scheduler.start());
    assertTrue(scanning());
    // With a 1000 ms scan and no wait, the maintenance alarm is set 4000 ms after start.
    assertEquals(start + 4000, alarms().getNextScheduledAlarm().getTriggerAtMs());

    // A cycle ends exactly at the scan period: at 999 ms there are none, and at 1000 ms there is
    // one.
    pass(999);
    assertEquals(0, cycles);
    pass(1);
    assertEquals(1, cycles);
    pass(1000);
    assertEquals(2, cycles);
    assertTrue(scanning());

    // In the foreground an alarm tick only does maintenance; it adds no cycle.
    scheduler.onAlarmTick(BluetoothScanScheduler.AlarmType.SYSTEM_ALARM);
    pass(0);
    assertEquals(2, cycles);
  }

  @Test
  public void aWaitPeriodStopsTheRadioBetweenScans() {
    // The radio scans for 1000 ms, then stays off for 3000 ms: it is off at 1000 and at 3999, back
    // on at 4000, and the second cycle ends at 5000.
    BluetoothScanScheduler scheduler = scheduler(new ScanPeriodData(1000, 3000), BluetoothScanScheduler.ScanType.FOREGROUND);
    scheduler.start();
    pass(1000);
    assertEquals(1, cycles);
    assertFalse(scanning());
    pass(2999);
    assertFalse(scanning());
    pass(1);
    assertTrue(scanning());
    pass(1000);
    assertEquals(2, cycles);
  }

  @Test
  public void stoppingEndsTheCyclesAndTheRadio() {
    BluetoothScanScheduler scheduler = scheduler(new ScanPeriodData(1000, 0), BluetoothScanScheduler.ScanType.FOREGROUND);
    scheduler.start();
    pass(1000);
    // After stop, the radio is off, and 5000 ms more bring no further cycles.
    scheduler.stop();
    assertFalse(scanning());
    pass(5000);
    assertEquals(1, cycles);
  }

  @Test
  public void backgroundScanningRunsOnSystemAlarmsThatStopCancels() {
    // In the background the first alarm is set 2000 ms after start (the scan period), and 5000 ms
    // of looper time alone bring no cycle.
    BluetoothScanScheduler scheduler = scheduler(new ScanPeriodData(2000, 0), BluetoothScanScheduler.ScanType.BACKGROUND);
    long start = SystemClock.elapsedRealtime();
    scheduler.start();
    assertEquals(start + 2000, alarms().getNextScheduledAlarm().getTriggerAtMs());
    pass(5000);
    assertEquals(0, cycles);

    scheduler.onAlarmTick(BluetoothScanScheduler.AlarmType.SYSTEM_ALARM);
    // Zero-length idling runs the work the tick posted: one cycle, with the next alarm scheduled.
    pass(0);
    assertEquals(1, cycles);
    assertNotNull(alarms().getNextScheduledAlarm());

    scheduler.stop();
    assertNull(alarms().getNextScheduledAlarm());
  }
}
