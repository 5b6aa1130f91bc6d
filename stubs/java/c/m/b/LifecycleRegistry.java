// Stand-in for AndroidX's LifecycleRegistry: a(observer) keeps the fragment's lifecycle observers.
package c.m.b;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    final List<LifecycleObserver> observers = new ArrayList<>();

    public void a(LifecycleObserver observer) {
        observers.add(observer);
    }
}
