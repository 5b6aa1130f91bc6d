// Stand-in for Play services' internal Task implementation (named here by what it is): the task its producer
// completes with a result or an exception.
package com.google.android.gms.tasks;

public class TaskImpl<T> extends Task<T> {
    public void setResult(T result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
