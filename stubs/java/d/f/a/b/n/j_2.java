// Stand-in for Play services' Task: completed once; each listener gets the outcome on its executor (or the
// activity's UI thread), at once when added after completion.
package d.f.a.b.n;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class j_2<T> {
    T result;
    Exception exception;

    public void b(Executor executor, e_2<T> listener) {
        executor.execute(() -> listener.a(this));
    }

    public boolean o() {
        return exception == null;
    }

    public T k() {
        return result;
    }

    public j_2<T> f(Executor executor, g_2<? super T> listener) {
        if (exception == null) {
            executor.execute(() -> listener.c(result));
        }
        return this;
    }

    public void d(Executor executor, f_2 listener) {
        if (exception != null) {
            executor.execute(() -> listener.b(exception));
        }
    }

    public void e(Activity activity, g_2<? super T> listener) {
        f(activity::runOnUiThread, listener);
    }

    public void c(Activity activity, f_2 listener) {
        d(activity::runOnUiThread, listener);
    }
}
