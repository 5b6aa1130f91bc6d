// Stand-in for Fast Android Networking's ANRequestQueue: OkHttp's dispatcher is the queue,
// so initialising has nothing to set up.
package com.androidnetworking.internal;

public class ANRequestQueue {
    public static void initialize() {
    }
}
