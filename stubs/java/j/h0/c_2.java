// Stand-in for OkHttp's internal Util (shrunk j.h0.c_2): checkDuration, a duration in milliseconds.
package j.h0;

import java.util.concurrent.TimeUnit;

public class c_2 {
    public static int d(String name, long duration, TimeUnit unit) {
        long millis = unit.toMillis(duration);
        if (duration < 0 || millis > Integer.MAX_VALUE) {
            throw new IllegalArgumentException(name + " out of range");
        }
        return (int) millis;
    }
}
