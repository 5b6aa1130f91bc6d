// Stand-in for Play services' SettingsClient: the settings check succeeds when GPS or network is on,
// else fails with a resolvable exception of status 6.
package d.f.a.b.i;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskImpl;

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

    public Task<f_2> d(e_2 request) {
        TaskImpl<f_2> task = new TaskImpl<>();
        int code = status(context);
        if (code == 0) {
            task.setResult(new f_2());
        } else {
            task.setException(new ResolvableApiException(new Status(code)));
        }
        return task;
    }
}
