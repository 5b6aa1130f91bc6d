// Stand-in for Play services' Task: completed once; each listener gets the outcome on its executor (or the
// activity's UI thread), at once when added after completion.
package com.google.android.gms.tasks;

import android.app.Activity;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    T result;
    Exception exception;

    public void addOnCompleteListener(Executor executor, OnCompleteListener<T> listener) {
        executor.execute(() -> listener.onComplete(this));
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        if (exception == null) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    public void addOnFailureListener(Executor executor, OnFailureListener listener) {
        if (exception != null) {
            executor.execute(() -> listener.onFailure(exception));
        }
    }

    public void addOnSuccessListener(Activity activity, OnSuccessListener<? super T> listener) {
        addOnSuccessListener(activity::runOnUiThread, listener);
    }

    public void addOnFailureListener(Activity activity, OnFailureListener listener) {
        addOnFailureListener(activity::runOnUiThread, listener);
    }
}
