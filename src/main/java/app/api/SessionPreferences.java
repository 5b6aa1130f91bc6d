/*
 * Reads and writes login and device values in the private shared preferences file FindFriends,
 * each value under its own key. Setters write with commit(), so the value is stored by the time
 * they return. Getters check contains() first and return a fixed default when the key is absent.
 * If getSharedPreferences throws in the constructor, prefs stays null and later calls throw
 * NullPointerException.
 */
package app.api;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SessionPreferences {

    public SharedPreferences prefs;
    public Context context;

    @SuppressLint("CommitPrefEdits")
    public SessionPreferences(Context context) {
        this.context = context;
        try {
            prefs = context.getSharedPreferences("FindFriends", Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLoginFlag(boolean flag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("loginFlag", flag);
        // commit() writes synchronously and returns whether it succeeded; this method ignores that
        // result.
        editor.commit();
    }

    public boolean isLoggedIn() {
        if (prefs.contains("loginFlag"))
            return prefs.getBoolean("loginFlag", false);
        return false;
    }

    /**
     * With no stored id, this returns the four-character string "null", not a null reference or an
     * empty string. ApiClient sends that text as user_id.
     */
    public String getUserId() {
        if (prefs.contains("userId"))
            return prefs.getString("userId", "");
        return "null";
    }

    /**
     * Returns "User" when no name is stored.
     */
    public String getUserName() {
        if (prefs.contains("userName"))
            return prefs.getString("userName", "User");
        return "User";
    }

    /**
     * Latitude and longitude are stored as text under the keys Lat and Long.
     */
    public void setLatitude(String lat) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Lat", lat);
        editor.commit();
    }

    public void setLongitude(String lon) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("Long", lon);
        editor.commit();
    }

    /**
     * The fcmId, AppList, mImei and loginType getters each return an empty string when their key
     * is absent.
     */
    public String getFcmId() {
        if (prefs.contains("fcmId"))
            return prefs.getString("fcmId", "");
        return "";
    }

    public String getAppList() {
        if (prefs.contains("AppList"))
            return prefs.getString("AppList", "");
        return "";
    }

    public String getImei() {
        if (prefs.contains("mImei"))
            return prefs.getString("mImei", "");
        return "";
    }

    public String getLoginType() {
        if (prefs.contains("loginType"))
            return prefs.getString("loginType", "");
        return "";
    }
}
