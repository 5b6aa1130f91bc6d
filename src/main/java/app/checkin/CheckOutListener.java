package app.checkin;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import app.announcement.model.NotificationItem;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import beldevan.com.myzucol.MainActivity;
import beldevan.com.myzucol.R;

/**
 * Click handler for a history row's check-out control. It follows the check-in flow, but without a
 * check-in status check, and opens the office match dialog with direction "Out".
 */
public class CheckOutListener implements View.OnClickListener {

   public final MainActivity.HistoryAdapter holder;
   public final MainActivity.HistoryAdapter.HistoryViewHolder button;
   public  final NotificationItem notification;

    @Override
    public void onClick(View v) {

        Animation an = AnimationUtils.loadAnimation(this.holder.mainActivity.getApplicationContext(), R.anim.alpha);
        button.checkOutTapLayout.startAnimation(an);

        Vibrator vb = (Vibrator) this.holder.context.getSystemService(Context.VIBRATOR_SERVICE);
        vb.vibrate(100);

        if(MainActivity.isLocationDisabled(holder.mainActivity))
        {
            holder.mainActivity.checkLocationSettings();
        }
        else {
            // "0", an empty string and the literal text "null" all mean the shift has not started,
            // so the check-out stops with a message.
            if (notification.shiftStart.equals("0") || notification.shiftStart.equals("")||notification.shiftStart.equals("null")) {
                // Uses the same log tag and text as the check-in listener, so filtering on that
                // tag shows both paths.
                Log.w("Check In", "Check 1801");
                MainActivity.showMessageDialog(holder.mainActivity, "Your Shift timing is not start!!");
            } else {
                int permission = holder.mainActivity.getPackageManager().checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, holder.mainActivity.getPackageName());

                Task<Location> locationResult = holder.mainActivity.locationClient.getLastLocation();
                locationResult.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        // The result can be null; that case reopens the location settings instead
                        // of checking out.
                        Location location = (Location) result;
                        // Got last known location. In some rare situations this can be null.
                        if (location != null) {

                            holder.mainActivity.currentLatitude = String.valueOf(location.getLatitude());
                            holder.mainActivity.currentLongitude = String.valueOf(location.getLongitude());
                            holder.mainActivity.currentAddress = "";

                            try
                            {
                                List<Address> addresses;
                                Geocoder geocoder = new Geocoder(holder.mainActivity, Locale.getDefault());

                                // At most one address is requested. If the lookup throws or the
                                // list is empty, currentAddress stays empty.
                                addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                                try{
                                    holder.mainActivity.currentAddress = addresses.get(0).getAddressLine(0);
                                }catch(Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            catch(IOException e)
                            {
                                e.printStackTrace();
                            }

                            if(holder.mainActivity.locationClient != null)
                            {
                                holder.mainActivity.locationClient.removeLocationUpdates(holder.mainActivity.locationCallback);
                            }
                            // The coordinates and the address are fresh here; the address is
                            // empty when the lookup failed.
                            MainActivity.showOfficeMatchDialog(holder.mainActivity,"Out", holder.mainActivity.currentLatitude, holder.mainActivity.currentLongitude, holder.mainActivity.currentAddress,notification.shiftId);
                        }
                        else{
                            holder.mainActivity.checkLocationSettings();
                        }
                    }
                }).addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On failure only a toast is shown; no dialog opens and no activity field
                        // changes.
                        Toast.makeText(holder.mainActivity, "Error trying to get last GPS location", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                });
            }
        }

    }

    public CheckOutListener(MainActivity.HistoryAdapter holder, MainActivity.HistoryAdapter.HistoryViewHolder button, NotificationItem notification) {
        this.holder = holder;
        this.button = button;
        this.notification = notification;
    }
}
