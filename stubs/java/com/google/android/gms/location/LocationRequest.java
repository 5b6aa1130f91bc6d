// Stand-in for Play services' LocationRequest: keeps the priority and the update intervals (ms).
package com.google.android.gms.location;

public class LocationRequest {
    public int priority;
    public long interval, fastestInterval;

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setFastestInterval(long fastestInterval) {
        this.fastestInterval = fastestInterval;
    }
}
