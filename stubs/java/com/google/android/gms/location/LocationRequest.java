// Stand-in for Play services' LocationRequest: keeps the priority and the update intervals (ms).
package com.google.android.gms.location;

public class LocationRequest {
    public int priority = 102;
    public long interval = 3600000, fastestInterval = 600000;

    public LocationRequest u(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest t(long interval) {
        this.interval = interval;
        return this;
    }

    public LocationRequest s(long fastestInterval) {
        this.fastestInterval = fastestInterval;
        return this;
    }
}
