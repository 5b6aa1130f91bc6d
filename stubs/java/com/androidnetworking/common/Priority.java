// Stand-in for Fast Android Networking's Priority; OkHttp has no priorities, so it is kept only.
package com.androidnetworking.common;

public enum Priority {
    MEDIUM, HIGH
}
