/*
 * Handles a click that starts a check-out for a row of MainActivity.HistoryAdapter. It animates
 * and vibrates, then refuses when location services are off or the record has no shift start;
 * unlike check-in, it never looks at checkInStatus. Otherwise it reads the last known location and
 * stores the coordinates and address in the activity's current location fields. It then stops the
 * activity's location updates and opens the office match dialog for an Out check with the record's
 * shift id.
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

public class CheckOutListener implements View.OnClickListener {

   /**
    * Gives access to the activity, its location client and fields, and a context for the vibrator.
    */
   public final MainActivity.HistoryAdapter adapter;
   public final MainActivity.HistoryAdapter.HistoryViewHolder viewHolder;
   /**
    * Supplies shiftStart for the gate and shiftId for the dialog.
    */
   public  final NotificationItem notification;

    @Override
    public void onClick(View v) {

        // Loads the animation with the application context and plays it on every tap, even one
        // that is refused below.
        viewHolder.checkLayout.startAnimation(AnimationUtils.loadAnimation(this.adapter.mainActivity.getApplicationContext(), R.anim.alpha));

        Vibrator vibrator = (Vibrator) this.adapter.context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(100);

        // Location is checked before the shift, so with location off the settings check runs
        // whatever the shift value.
        if(MainActivity.isLocationDisabled(adapter.mainActivity))
        {
            adapter.mainActivity.checkLocationSettings();
        }
        else {
            // A shift start of "0", "" or "null" blocks the check-out with a message; any other
            // string goes on.
            if (notification.shiftStart.equals("0") || notification.shiftStart.equals("")||notification.shiftStart.equals("null")) {
                Log.w("Check In", "Check 1801");
                MainActivity.showMessageDialog(adapter.mainActivity, "Your Shift timing is not start!!");
            } else {
                int permission = adapter.mainActivity.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, adapter.mainActivity.getPackageName());

                // Both listeners run on the main thread, so the dialog and toast calls happen on
                // the UI thread.
                adapter.mainActivity.locationClient.getLastLocation().addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        Location location = (Location) result;
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {

                            // The coordinates are kept as decimal strings in the activity.
                            adapter.mainActivity.currentLatitude = String.valueOf(location.getLatitude());
                            adapter.mainActivity.currentLongitude = String.valueOf(location.getLongitude());
                            // Reset before the lookup so a stale address cannot reach the dialog.
                            adapter.mainActivity.currentAddress = "";

                            try
                            {
                                List<Address> addresses;
                                Geocoder geocoder = new Geocoder(adapter.mainActivity, Locale.getDefault());

                                // At most one address is requested. If the lookup throws or the
                                // list is empty, currentAddress stays empty.
                                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                                try{
                                    adapter.mainActivity.currentAddress = addresses.get(0).getAddressLine(0);
                                }catch(Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            catch(IOException e)
                            {
                                e.printStackTrace();
                            }

                            // A fix has been obtained, so the activity's ongoing updates to
                            // locationCallback are removed.
                            if(adapter.mainActivity.locationClient != null)
                            {
                                adapter.mainActivity.locationClient.removeLocationUpdates(adapter.mainActivity.locationCallback);
                            }
                            // The coordinates and the address are fresh here; the address is
                            // empty when the lookup failed.
                            MainActivity.showOfficeMatchDialog(adapter.mainActivity,"Out", adapter.mainActivity.currentLatitude, adapter.mainActivity.currentLongitude, adapter.mainActivity.currentAddress,notification.shiftId);
                        }
                        else{
                            // A null fix leads back to the location settings check, and no
                            // check-out dialog opens.
                            adapter.mainActivity.checkLocationSettings();
                        }
                    }
                }).addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // The failure path only shows a toast; no activity fields change.
                        Toast.makeText(adapter.mainActivity, "Error trying to get last GPS location", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                });
            }
        }

    }

    /**
     * Takes the holder and the record this listener acts for.
     */
    public CheckOutListener(MainActivity.HistoryAdapter adapter, MainActivity.HistoryAdapter.HistoryViewHolder viewHolder, NotificationItem notification) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
        this.notification = notification;
    }
}
