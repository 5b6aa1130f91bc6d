// Stand-in for Play services' TaskExecutors: a is the main-thread executor.
package d.f.a.b.n;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class l_2 {
    public static final Executor a = new Handler(Looper.getMainLooper())::post;
}
