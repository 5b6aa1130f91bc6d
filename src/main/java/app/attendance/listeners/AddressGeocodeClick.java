/*
 * Turns a row's two address strings into coordinates and hands them to the lat-long screen.
 * onClick reaches that screen through the adapter's context and geocodes the current address, then
 * the permanent one, with the static helper. It stores both results on the activity and, only when
 * both resolve, builds LatLng pairs and passes their text forms to updateLatLong with the row's
 * employee id.
 */
package app.attendance.listeners;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.announcement.model.StringTriple;
import beldevan.com.myzucol.activity.ActivityLatLongList;

/**
 * Geocodes a row's current and permanent addresses and sends both coordinate pairs for its
 * employee. Stops when either address finds nothing.
 */
public class AddressGeocodeClick implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The cast expects the adapter to have been built with an ActivityLatLongList as its
        // context; any other context throws ClassCastException here.
        ActivityLatLongList activity = (ActivityLatLongList) adapter.context;
        activity.currentAddress = geocode(activity, item.cAddress);
        // Both lookups run even when the first fails, so two failures give two toasts, and the
        // activity's address fields are overwritten with null either way.
        activity.permanentAddress = geocode(activity, item.pAddress);
        if (activity.currentAddress == null || activity.permanentAddress == null) {
            return;
        }
        // Coordinates are sent as String.valueOf of each double; for example a latitude of 12.5 is
        // sent as "12.5".
        activity.currentLatLng = new LatLng(activity.currentAddress.getLatitude(), activity.currentAddress.getLongitude());
        activity.permanentLatLng = new LatLng(activity.permanentAddress.getLatitude(), activity.permanentAddress.getLongitude());
        activity.updateLatLong(item.employeeId,
                String.valueOf(activity.currentLatLng.latitude), String.valueOf(activity.currentLatLng.longitude),
                String.valueOf(activity.permanentLatLng.latitude), String.valueOf(activity.permanentLatLng.longitude));
    }

    /**
     * The first match for the address; null, after a toast naming the address, when none is found.
     */
    public static Address geocode(Context context, String address) {
        try {
            // Asks for at most one match. The lookup runs on the calling thread and can block it
            // until the geocoder answers.
            List<Address> found = new Geocoder(context, Locale.getDefault()).getFromLocationName(address, 1);
            if (found != null && !found.isEmpty()) {
                return found.get(0);
            }
        } catch (IOException e) {
            // An I/O failure falls through to the same toast and null return as an empty result.
            e.printStackTrace();
        }
        Toast.makeText(context, "Address not found : " + address, Toast.LENGTH_SHORT).show();
        return null;
    }

    public AddressGeocodeClick(ActivityLatLongList.LatLongAdapter adapter, StringTriple item) {
        this.adapter = adapter;
        this.item = item;
    }

    public final ActivityLatLongList.LatLongAdapter adapter;
    public final StringTriple item;
}
