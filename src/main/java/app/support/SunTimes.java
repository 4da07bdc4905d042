package app.support;

import analytics.Tracker;
import events.ListenerSet;

/** Holds a status together with sunrise and sunset times. */
public class SunTimes implements ListenerSet.Event {

  public static SunTimes current;
  @Override
  public void dispatch(Object app) {
    ((Tracker.Listener) app).onUpdate(status, sunrise, sunset);
  }

  public SunTimes() { }

  public int status;
  public long sunrise;
  public long sunset;

  public SunTimes(int status_, long sunrise_, long sunset_) {
    status = status_;
    sunrise = sunrise_;
    sunset = sunset_;
  }

  /**
   * Computes status, sunrise and sunset for the given time, latitude and longitude.
   * Both times are -1 when the sun stays above or below the horizon for the whole day.
   */
  public void compute(long utcMillis, double latitude, double longitude) {
    long millis = 946728000000L; // @ 2000-01-01 12:00:00.000
    // days since the epoch above
    float n = (utcMillis - millis) / (1 * 60 * 60 * 1000 * 24f);
    // mean anomaly in radians
    float M = 0.01720197F * n + 6.24006F;
    // anomaly plus the equation of center
    double C = Math.sin(2.0F * M) * 0.00034906598739326 + (Math.sin(M) * 0.03341960161924362 + M);
    // ecliptic longitude
    double i0 = Math.sin(M * 3.0F) * 5.236000106378924e-06 + C + 1.796593063 + Math.PI;
    // Longitude as a fraction of a day. Example: longitude 90 gives -0.25.
    double J3 = -longitude / 360.0;
    double Jcycle = Math.round((n - 0.0009F) - J3) + 0.0009F;
    // solar transit in days
    double Jn = Math.sin(2.0 * i0) * -0.0069 + (Math.sin(M) * 0.0053 + (Jcycle + J3));
    // declination of the sun
    double i1 = Math.asin(Math.sin(0.4092797040939331) * Math.sin(i0));
    // Degrees to radians. Example: latitude 45 gives about 0.785.
    double i2 = 0.01745329238474369 * latitude;
    double i3 = -0.10471975803375244; // 'altitude'
    // Cosine of the hour angle. At 1 or above the sun never reaches the altitude that day; at -1
    // or below it never drops to it.
    double J5 = (Math.sin(i3) - Math.sin(i1) * Math.sin(i2)) / (Math.cos(i1) * Math.cos(i2));

    if (J5 >= 1) {
      this.status = 1;
      this.sunrise = -1;
      this.sunset = -1;
    } else if (J5 <= -1) {
      this.status = 0;
      this.sunrise = -1;
      this.sunset = -1;
    } else {
      // Hour Angle (H)
      double hourAngle = (float) (Math.acos(J5) / (2 * Math.PI));
      this.sunrise = Math.round((Jn - hourAngle) * (24 * 60 * 60 * 1000)) + millis;
      this.sunset = Math.round((Jn + hourAngle) * (24 * 60 * 60 * 1000)) + millis;
      // Status is 0 (day) only when utcMillis lies after sunrise and before sunset, else 1 (night).
      this.status = (this.sunrise < utcMillis && this.sunset > utcMillis) ? 0 : 1;
    }
  }
}
