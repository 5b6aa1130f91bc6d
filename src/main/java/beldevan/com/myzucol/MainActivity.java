/*
 * Runs the home screen. onCreate creates the settings and location clients and checks location
 * settings, then binds the views and loads the history; a pull on the list reloads it. loadHistory
 * posts the user id and turns the reply into NotificationItem rows through readHistory. The nested
 * HistoryAdapter shows those rows and gives each one a CheckInListener and a CheckOutListener. The
 * location callback keeps the current position as text, and the static dialog helpers build the
 * prompts, including the check-in or check-out confirmation that posts the choice and reloads on
 * success.
 */
package beldevan.com.myzucol;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.announcement.model.NotificationItem;
import app.api.ApiClient;
import app.api.SessionPreferences;
import app.checkin.CheckInListener;
import app.checkin.CheckOutListener;
import beldevan.com.myzucol.activity.ActivityProfile;
import beldevan.com.myzucol.activity.MainActivityProfile;

/**
 * Home screen: the user's shift history, each row with a check-in and a check-out control, and the
 * entries to the notifications and the two profile screens. Location updates keep the current position.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Shared with the notification history fragment, which posts to the same address and reads the
     * reply with readHistory.
     */
    public static final String HISTORY_URL = "https://employee.portal.example/new_api/attendance_history.php";

    public TextView nameText, emptyText;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView historyList;
    public SettingsClient settingsClient;
    public FusedLocationProviderClient locationClient;
    /**
     * Held as text. Latitude and longitude stay "0" until the first location update, and
     * currentAddress is not written anywhere in this class.
     */
    public String currentLatitude = "0", currentLongitude = "0", currentAddress = "";
    /**
     * Each update overwrites both strings; for example a latitude of 12.9716 becomes "12.9716". No
     * accuracy or age check is made.
     */
    public LocationListener locationCallback = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            currentLatitude = String.valueOf(location.getLatitude());
            currentLongitude = String.valueOf(location.getLongitude());
        }
    };

    @Override
    public void attachBaseContext(Context context) {
        // The base context is wrapped before the activity uses it, so view inflation goes through
        // the ViewPump wrapper.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both clients must exist before checkLocationSettings uses them.
        settingsClient = new SettingsClient(this);
        locationClient = new FusedLocationProviderClient(this);
        // Runs before the views are bound. Its callbacks fire later, so nothing here waits for a
        // location.
        checkLocationSettings();

        nameText = findViewById(R.id.tv_name);
        emptyText = findViewById(R.id.tv_empty);
        refreshLayout = findViewById(R.id.myrefresh);
        historyList = findViewById(R.id.rv_history);
        historyList.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        nameText.setText(new SessionPreferences(this).getUserName());
        // The bell opens notifications, the user icon opens MainActivityProfile, and the name
        // opens ActivityProfile, so each profile screen has its own entry.
        findViewById(R.id.img_notification).setOnClickListener(new OpenNotificationListener(this));
        findViewById(R.id.img_user).setOnClickListener(v -> startActivity(new Intent(this, MainActivityProfile.class)));
        nameText.setOnClickListener(v -> startActivity(new Intent(this, ActivityProfile.class)));
        // A pull runs the same loadHistory as the first load, and the reply turns the spinner off.
        refreshLayout.setOnRefreshListener(this::loadHistory);
        loadHistory();
    }

    /**
     * Asks for the user's history and shows it in the list, or the server's details when there is
     * none.
     */
    public final void loadHistory() {
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", new SessionPreferences(this).getUserId());
        ApiClient apiClient = new ApiClient(this);
        // The reply is handled on the UI thread because it touches the list, the spinner and the
        // empty text.
        apiClient.listener = response -> runOnUiThread(() -> {
            // Stopping the spinner first means it stops even when parsing fails.
            refreshLayout.setRefreshing(false);
            try {
                JSONObject json = new JSONObject(response);
                if (json.getString("success").equals("1")) {
                    // Each successful reply builds a new HistoryAdapter and replaces the old rows.
                    // An empty history gives zero rows and still hides emptyText.
                    historyList.setAdapter(new HistoryAdapter(this, readHistory(json.getJSONArray("history"))));
                    emptyText.setVisibility(View.GONE);
                } else {
                    // On failure the previous adapter stays, so old rows remain listed while the
                    // details show.
                    emptyText.setText(json.getString("details"));
                    emptyText.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        apiClient.postForm(params, HISTORY_URL);
    }

    /**
     * One NotificationItem per history row of attendance_history.php.
     */
    public static ArrayList<NotificationItem> readHistory(JSONArray history) throws JSONException {
        // Rows keep the array's order, and an empty array gives an empty list.
        ArrayList<NotificationItem> rows = new ArrayList<>();
        for (int i = 0; i < history.length(); i++) {
            JSONObject row = history.getJSONObject(i);
            NotificationItem item = new NotificationItem();
            // getString throws JSONException on any missing key, so one bad row aborts the whole
            // list, and both callers only print the trace.
            item.shiftId = row.getString("shift_id");
            // Only date goes through a setter; the other four fields are written directly. Title,
            // status and the media fields stay null.
            item.setDate(row.getString("date"));
            item.shiftStart = row.getString("shift_start");
            item.checkInTime = row.getString("check_in_time");
            item.checkInStatus = row.getString("check_in_status");
            rows.add(item);
        }
        return rows;
    }

    /**
     * Success starts location updates into locationCallback; failure asks to turn location on when
     * it is off and opens the location settings for a resolvable status.
     */
    public final void checkLocationSettings() {
        Task<LocationSettingsResponse> response = settingsClient.checkLocationSettings(null);
        // Passing the activity ties each callback to it, so the Tasks API removes the listener
        // when the activity stops.
        response.addOnSuccessListener(this, new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                LocationRequest request = new LocationRequest();
                request.setPriority(100);
                // Updates are requested every 5000 ms and accepted as often as every 2000 ms, and
                // each one rewrites the position strings.
                request.setInterval(5000);
                request.setFastestInterval(2000);
                // Looper.myLooper() is the looper of the thread running this success callback, so
                // locationCallback is delivered on that thread.
                locationClient.requestLocationUpdates(request, locationCallback, Looper.myLooper());
            }
        });
        response.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // The toast shows only when both providers are off; the resolution attempt below
                // runs either way.
                if (isLocationDisabled(MainActivity.this)) {
                    Toast.makeText(MainActivity.this, "Turn On Location", Toast.LENGTH_SHORT).show();
                }
                // An exception that is not an ApiException fails the cast inside the try and only
                // prints a trace.
                try {
                    ((ApiException) e).mStatus.startResolutionForResult(MainActivity.this, 1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * True only when both the GPS and the network providers are off.
     */
    public static boolean isLocationDisabled(MainActivity activity) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // For example, GPS off with the network provider on returns false, so no toast appears.
        return !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Shows message on alert_dialog, full width and closed only by its buttons; cancel closes it.
     */
    public static Dialog showDialog(MainActivity activity, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // lp is the window's own attributes object; it is changed below and set back after the
        // content, which makes the dialog span the full width.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // This must come before setContentView, because Android throws if a window feature is
        // requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCanceledOnTouchOutside(false);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        TextView textMessage = dialog.findViewById(R.id.msg);
        textMessage.setText(message);
        // Only cancel is wired here; callers either set the submit button's text and listener or
        // hide it.
        dialog.findViewById(R.id.bt_cancel).setOnClickListener(v -> dialog.cancel());
        return dialog;
    }

    /**
     * One-button dialog whose only button, labelled buttonText, closes it.
     */
    public static void showConfirmDialog(MainActivity activity, String message, String buttonText) {
        // Reuses the two-button layout and hides submit, so bt_cancel, already wired to close the
        // dialog, is the only control.
        Dialog dialog = showDialog(activity, message);
        Button btnCancel = dialog.findViewById(R.id.bt_cancel);
        btnCancel.setText(buttonText);
        dialog.findViewById(R.id.bt_sumit).setVisibility(View.GONE);
    }

    /**
     * For example, showMessageDialog(activity, "Saved") shows "Saved" with a single Ok button.
     */
    public static void showMessageDialog(MainActivity activity, String message) {
        showConfirmDialog(activity, message, "Ok");
    }

    /**
     * Asks to check in or out ("In"/"Out") at the address; submit records it and shows the
     * server's message, reloading the history on success.
     */
    public static void showOfficeMatchDialog(MainActivity activity, String type, String lat, String lng, String address, String shiftId) {
        // For example, type "In" and address "Main Gate" give the text "Check In at Main Gate?".
        Dialog dialog = showDialog(activity, "Check " + type + " at " + address + "?");
        Button btnCancel = dialog.findViewById(R.id.bt_cancel);
        Button btnSubmit = dialog.findViewById(R.id.bt_sumit);
        btnCancel.setText("Cancel");
        btnSubmit.setText("Submit");
        // Cancel keeps the close listener from showDialog; submit closes the dialog first and then
        // posts the form.
        btnSubmit.setOnClickListener(v -> {
            dialog.cancel();
            // All six values are sent as given, with no check that the coordinates or the shift id
            // are set.
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id", new SessionPreferences(activity).getUserId());
            params.put("shift_id", shiftId);
            params.put("type", type);
            params.put("latitude", lat);
            params.put("longitude", lng);
            params.put("address", address);
            ApiClient apiClient = new ApiClient(activity);
            apiClient.listener = response -> activity.runOnUiThread(() -> {
                try {
                    JSONObject json = new JSONObject(response);
                    // The server's message is shown whether or not the action succeeded; only a
                    // success of "1" reloads the history.
                    showMessageDialog(activity, json.getString("message"));
                    if (json.getString("success").equals("1")) {
                        activity.loadHistory();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
            apiClient.postForm(params, "https://employee.portal.example/new_api/check_in_out.php");
        });
    }

    /**
     * Rows of the history list: date, shift start, check-in time and the two controls.
     */
    public static class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder> {

        /**
         * mainActivity and context hold the same activity under two types.
         */
        public final MainActivity mainActivity;
        public final Context context;
        public final ArrayList<NotificationItem> items;

        public HistoryAdapter(MainActivity mainActivity, ArrayList<NotificationItem> items) {
            this.mainActivity = mainActivity;
            this.context = mainActivity;
            this.items = items;
        }

        @Override
        public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are inflated against the parent without being attached to it, as RecyclerView
            // requires.
            return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.history_row, parent, false));
        }

        @Override
        public void onBindViewHolder(HistoryViewHolder holder, int position) {
            NotificationItem item = items.get(position);
            holder.dateText.setText("Date : " + item.getDate());
            holder.shiftStartText.setText("Shift Start : " + item.shiftStart);
            holder.checkInText.setText("Check In : " + item.checkInTime);
            // New listeners are made on every bind, so a recycled holder's buttons act on the item
            // now at this position.
            holder.checkInButton.setOnClickListener(new CheckInListener(this, holder, item));
            holder.checkOutButton.setOnClickListener(new CheckOutListener(this, holder, item));
        }

        @Override
        public int getItemCount() {
            // Counts the list given at construction; a new reply brings a new adapter rather than
            // changing this list.
            return items.size();
        }

        public static class HistoryViewHolder extends RecyclerView.ViewHolder {
            public TextView dateText, shiftStartText, checkInText;
            public LinearLayout checkLayout;
            public Button checkInButton, checkOutButton;

            /**
             * Each view is looked up once per holder, so binding only sets text and listeners.
             */
            public HistoryViewHolder(View itemView) {
                super(itemView);
                dateText = itemView.findViewById(R.id.tv_date);
                shiftStartText = itemView.findViewById(R.id.tv_shift_start);
                checkInText = itemView.findViewById(R.id.tv_check_in);
                checkLayout = itemView.findViewById(R.id.lay_check);
                checkInButton = itemView.findViewById(R.id.bt_check_in);
                checkOutButton = itemView.findViewById(R.id.bt_check_out);
            }
        }
    }
}
