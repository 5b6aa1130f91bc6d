// Stand-in for Play services' SettingsClient: the settings check succeeds when GPS or network is on,
// else fails with a resolvable exception of status 6.
package d.f.a.b.i;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.Status;

import d.f.a.b.n.g0;
import d.f.a.b.n.j_2;

public class i_2 {
    private final Context context;

    public i_2(Context context) {
        this.context = context;
    }

    static int status(Context context) {
        LocationManager m = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return m.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || m.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? 0 : 6;
    }

    public j_2<f_2> d(e_2 request) {
        g0<f_2> task = new g0<>();
        int code = status(context);
        if (code == 0) {
            task.setResult(new f_2());
        } else {
            task.setException(new d.f.a.b.e.l.g_2(new Status(code)));
        }
        return task;
    }
}
