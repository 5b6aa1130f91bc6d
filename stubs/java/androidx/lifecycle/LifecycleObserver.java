// Stand-in for AndroidX's LifecycleObserver: marks objects a fragment's lifecycle registry keeps.
package androidx.lifecycle;

public interface LifecycleObserver {
}
