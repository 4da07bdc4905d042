/*
 * Checks sunrise, sunset and a status computed for an instant, latitude and longitude, with times
 * in UTC epoch milliseconds and a ten-minute tolerance. Status reads 0 in daylight and 1 after
 * sunset, and the polar cases give -1 for both times.
 */
package app.support;

import static org.junit.Assert.*;

import java.time.Instant;

import org.junit.Test;

import analytics.Tracker;

public class SunTimesTest {
  static long utc(String s) { return Instant.parse(s).toEpochMilli(); }

  @Test public void londonMidsummerHasMorningSunriseAndEveningSunset() {
    SunTimes t = new SunTimes();
    t.compute(utc("2024-06-21T12:00:00Z"), 51.5, -0.13);
    assertEquals(utc("2024-06-21T02:57:00Z"), t.sunrise, 10 * 60_000);
    assertEquals(utc("2024-06-21T21:10:00Z"), t.sunset, 10 * 60_000);
    assertEquals(0, t.status);
    t.compute(utc("2024-06-21T23:00:00Z"), 51.5, -0.13);
    assertEquals(1, t.status);
    long[] got = new long[3];
    // dispatch must pass status, sunrise and sunset to the listener in that order.
    t.dispatch((Tracker.Listener) (s, rise, set) -> { got[0] = s; got[1] = rise; got[2] = set; });
    assertArrayEquals(new long[] {1, t.sunrise, t.sunset}, got);
  }

  @Test public void polarDayAndNightHaveNoTimes() {
    SunTimes t = new SunTimes();
    t.compute(utc("2024-06-21T00:00:00Z"), 78, 15);
    assertArrayEquals(new long[] {0, -1, -1}, new long[] {t.status, t.sunrise, t.sunset});
    t.compute(utc("2024-12-21T12:00:00Z"), 78, 15);
    assertArrayEquals(new long[] {1, -1, -1}, new long[] {t.status, t.sunrise, t.sunset});
  }
}
