// Stand-in for AndroidX's LifecycleObserver: marks objects a fragment's lifecycle registry keeps.
package c.m.b;

public interface LifecycleObserver {
}
