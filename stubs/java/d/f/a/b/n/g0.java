// Stand-in for Play services' Task implementation: the task its producer completes with a result or an exception.
package d.f.a.b.n;

public class g0<T> extends j_2<T> {
    public void setResult(T result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}
