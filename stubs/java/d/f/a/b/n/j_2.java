// Stand-in for Play services' Task: completed once; each listener gets the outcome on its executor (or the
// activity's UI thread), at once when added after completion.
package d.f.a.b.n;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class j_2<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    void complete(T result, Exception exception) {
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
        }
        for (Runnable r : pending) {
            r.run();
        }
        pending.clear();
    }

    private j_2<T> on(Executor executor, Runnable listener) {
        synchronized (this) {
            if (!complete) {
                pending.add(() -> executor.execute(listener));
                return this;
            }
        }
        executor.execute(listener);
        return this;
    }

    public j_2<T> b(Executor executor, e_2<T> listener) {
        return on(executor, () -> listener.a(this));
    }

    public synchronized boolean o() {
        return complete && exception == null;
    }

    public synchronized T k() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    public j_2<T> f(Executor executor, g_2<? super T> listener) {
        return on(executor, () -> {
            if (exception == null) {
                listener.c(result);
            }
        });
    }

    public j_2<T> d(Executor executor, f_2 listener) {
        return on(executor, () -> {
            if (exception != null) {
                listener.b(exception);
            }
        });
    }

    public j_2<T> e(Activity activity, g_2<? super T> listener) {
        return f(activity::runOnUiThread, listener);
    }

    public j_2<T> c(Activity activity, f_2 listener) {
        return d(activity::runOnUiThread, listener);
    }
}
