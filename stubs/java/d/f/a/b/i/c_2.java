// Stand-in for Play services' LocationListener: receives location fixes.
package d.f.a.b.i;

import android.location.Location;

public interface c_2 {
    default void a(Location location) {
    }
}
