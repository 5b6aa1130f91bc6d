/*
 * Receives the raw response body string of a successful request from ApiClient and the callback
 * classes.
 */
package app.api;

public interface ResponseListener {

    void onResponse(String response);
}
