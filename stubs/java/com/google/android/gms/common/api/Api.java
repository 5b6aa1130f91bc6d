// Stand-in for Play services' Api and its ClientKey: markers naming an API.
package com.google.android.gms.common.api;

public class Api {
    public static final class ClientKey<C> {
    }
}
