// Stand-in for Play services' LocationRequest: keeps the priority and the update intervals (ms).
package com.google.android.gms.location;

public class LocationRequest {
    public int priority;
    public long interval, fastestInterval;

    public void u(int priority) {
        this.priority = priority;
    }

    public void t(long interval) {
        this.interval = interval;
    }

    public void s(long fastestInterval) {
        this.fastestInterval = fastestInterval;
    }
}
