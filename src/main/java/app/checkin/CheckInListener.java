/*
 * Handles a click that starts a check-in for a row of MainActivity.HistoryAdapter. It animates the
 * row's checkLayout and vibrates, then stops at the first gate that fails: a check-in status of
 * "1", location services off, or no shift start. Otherwise it asks the activity's location client
 * for the last known fix. It then writes the coordinates and address into the activity's
 * currentLatitude, currentLongitude and currentAddress fields, stops the activity's location
 * updates, and opens the office match dialog for an In check with the row's shift id.
 */
package app.checkin;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.announcement.model.NotificationItem;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import beldevan.com.myzucol.MainActivity;
import beldevan.com.myzucol.R;

public class CheckInListener implements View.OnClickListener {

    /**
     * Source of the activity and a context. The activity also holds the location client and the
     * shared location fields written below.
     */
    public final MainActivity.HistoryAdapter adapter;
    public final MainActivity.HistoryAdapter.HistoryViewHolder viewHolder;
    /**
     * The row's record; its checkInStatus, shiftStart and shiftId decide the path and feed the
     * dialog.
     */
    public final NotificationItem notification;

    @Override
    public void onClick(View v) {

        // Feedback runs before any gate, so a refused tap still animates and vibrates.
        viewHolder.checkLayout.startAnimation(AnimationUtils.loadAnimation(adapter.mainActivity, R.anim.alpha));

        Vibrator vibrator = (Vibrator) adapter.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);

        // Status is compared as text: only "1" blocks, and "0" or any other string goes on to the
        // location checks.
        if(notification.checkInStatus.equals("1")){
            MainActivity.showConfirmDialog(adapter.mainActivity, "Sorry! You cant check In again on same day", "No");
        } else {

            if (MainActivity.isLocationDisabled(adapter.mainActivity)) {
                adapter.mainActivity.checkLocationSettings();  //Check Location Enabled or not??
            } else {
                // Three values mean no shift start: "0", an empty string and the literal text
                // "null". Any other value, for example "09:00", proceeds.
                if (notification.shiftStart.equals("0") || notification.shiftStart.equals("")||notification.shiftStart.equals("null")) {
                    Log.w("Check In", "Check 1801");
                    MainActivity.showMessageDialog(adapter.mainActivity, "Your Shift timing is not start!!");
                } else {
                    int permission = adapter.mainActivity.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, adapter.mainActivity.getPackageName());

                    // The task is listened to on the main-thread executor, so both callbacks can
                    // show dialogs and toasts directly.
                    adapter.mainActivity.locationClient.getLastLocation().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                        @Override
                        public void onSuccess(Object result) {
                            Location location = (Location) result;
                            // Got last known location. In some rare situations this can be null.
                            if (location != null) {
                                // Stored as text, e.g. a latitude of 12.5 becomes "12.5".
                                adapter.mainActivity.currentLatitude = String.valueOf(location.getLatitude());
                                adapter.mainActivity.currentLongitude = String.valueOf(location.getLongitude());

                                // Cleared first so an address from an earlier tap is never passed
                                // on.
                                adapter.mainActivity.currentAddress = "";
                                try {
                                    Geocoder geocoder;
                                    List<Address> addresses;
                                    geocoder = new Geocoder(adapter.mainActivity, Locale.getDefault());

                                    // At most one address is requested. If the lookup throws or
                                    // the list is empty, currentAddress stays empty.
                                    addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                                    try {
                                        adapter.mainActivity.currentAddress = addresses.get(0).getAddressLine(0);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // Stops the updates sent to the activity's locationCallback now
                                // that a fix is in hand.
                                if (adapter.mainActivity.locationClient != null) {
                                    adapter.mainActivity.locationClient.removeLocationUpdates(adapter.mainActivity.locationCallback);
                                }

                                // The activity fields passed here hold this location's
                                // coordinates and its address, empty when the lookup failed.
                                MainActivity.showOfficeMatchDialog(adapter.mainActivity, "In", adapter.mainActivity.currentLatitude, adapter.mainActivity.currentLongitude, adapter.mainActivity.currentAddress,notification.shiftId);

                            } else {
                                // With no cached fix, the user goes back through the location
                                // settings check instead of checking in.
                                adapter.mainActivity.checkLocationSettings();
                            }
                        }
                    }).addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // On failure only a toast is shown, and no dialog opens.
                            Toast.makeText(adapter.mainActivity, "Error trying to get last GPS location", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    });

                }
            }
        }
    }


    /**
     * Takes the row holder and the record whose tap this instance handles.
     */
    public CheckInListener(MainActivity.HistoryAdapter adapter, MainActivity.HistoryAdapter.HistoryViewHolder viewHolder, NotificationItem notification) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.notification = notification;
    }


}
