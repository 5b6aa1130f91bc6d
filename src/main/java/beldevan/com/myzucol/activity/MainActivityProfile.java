/*
 * Shows the user's profile screen and keeps a current position in lat and lng as strings. onCreate
 * builds the settings and fused location clients, starts checkLocationSettings, binds the views
 * and has ApiClient fetch the profile, with the result going to a MainProfileResponse listener;
 * pull-to-refresh repeats the fetch. Location work passes back and forth between
 * checkLocationSettings and requestLocation through retryHandler until a fix is stored, and
 * resolveLocationSettings prompts the user whenever both providers are off. onResume checks
 * permissions first and calls requestLocation only when fine location is granted, location is on
 * and no permission reads as denied. Back needs two presses within 2 s to leave.
 */
package beldevan.com.myzucol.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.location.LocationClientImpl;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import app.api.ApiClient;
import app.api.SessionPreferences;
import app.attendance.listeners.CancelDialogClick;
import app.attendance.listeners.ConfirmRequestDialogClick;
import app.attendance.listeners.MainProfileDialogClick;
import app.attendance.listeners.MainProfileResponse;
import beldevan.com.myzucol.R;

public class MainActivityProfile extends AppCompatActivity implements LocationListener {
    public static final int DEFAULT_INDEX = 0;

    public TextView  userNameText, designationText, emailText, mobileText, birthDateText, joiningDateText, departmentText, employeeIdText,
            leaveBalanceText, leaveTakenText, centerNameText, centerDetailsText, loginTypeText, appVersionText;

    public ActionBar actionBar;

    public Button logoutButton;
    public ImageView image;
    public CircleImageView profileImage;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView contentLayout;
    /**
     * Decimal-degree strings that stay "0" until requestLocation gets a non-null fix; every later
     * fix overwrites both.
     */
    public String lat = "0";
    public String lng = "0";

    /**
     * Time in ms of the previous back press. It starts at 0, so the first press can never fall
     * inside the 2 s window.
     */
    public long lastBackPressTime;

    public SettingsClient settingsClient;
    public FusedLocationProviderClient locationClient;
    /**
     * Carries the 5 s retry posts on the main thread; onDestroy removes everything still queued on
     * it.
     */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());

    public String appVersion = "";

    public MainActivityProfile() {
        new ArrayList<String>();
    }

    /**
     * Builds a full-width, untitled, transparent-background dialog with a single button. Because
     * the cancel button is hidden and both back and outside taps are disabled, the submit listener
     * is the only way to leave it.
     */
    public static void showAlertDialog(MainActivityProfile profile, String message) {
        Dialog dialog = new Dialog(profile);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // requestWindowFeature has to run before setContentView, otherwise the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCanceledOnTouchOutside(false);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        Button btnCancel = dialog.findViewById(R.id.bt_cancel);
        Button btnSubmit = dialog.findViewById(R.id.bt_sumit);
        TextView textMessage = dialog.findViewById(R.id.msg);
        btnCancel.setVisibility(View.GONE);

        textMessage.setText(message);

        btnSubmit.setOnClickListener(new MainProfileDialogClick(profile, dialog));
    }

    /**
     * Asks Play services whether device settings satisfy a request with a 5000 ms interval and a
     * 2000 ms fastest interval. For status 6 it starts the system dialog with request code 100.
     * The context must be an Activity, or the cast throws. Other status codes and a failed launch
     * end silently.
     */
    public void resolveLocationSettings(Context context) {

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addApi(LocationServices.API);
        GoogleApiClient googleApiClient = builder.build();
        googleApiClient.connect();
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(100);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);
        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);
        LocationSettingsRequest locationSettingsRequest = new LocationSettingsRequest(requests,
                true, false, null);
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                final Status status = ((LocationSettingsResult) result).status;
                switch (status.statusCode) {
                    case 6:
                        // Location settings are not satisfied. But could
                        // be fixed by showing the user a dialog.
                        try {
                            // Ask to turn on GPS automatically

                            status.startResolutionForResult((Activity) context, 100);

                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });

    }

    /**
     * Returns true only when both the GPS and network providers are off. A provider whose query
     * throws counts as off, so two throwing queries also give true, while one enabled provider
     * gives false.
     */
    public static boolean isLocationDisabled(MainActivityProfile context) {
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        return !gpsEnabled && !networkEnabled;
    }

    /**
     * Needs settingsClient and locationClient set first, so onCreate creates both before calling
     * this. Both outcomes can end in requestLocation, which calls back here 5 s later when no fix
     * exists, so the two methods keep triggering each other until a fix arrives.
     */
    public final void checkLocationSettings() {
        Task<LocationSettingsResponse> response =
                settingsClient.checkLocationSettings(null);
        // Runs on the activity, so the listener is dropped once the activity stops. Control always
        // ends in requestLocation, and its null-fix path brings the flow back here.
        response.addOnSuccessListener(this, new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                Log.w("Location ", "All location settings are satisfied");

                getPackageManager().checkPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        getPackageName());

                locationClient.requestLocationUpdates(null, null, Looper.myLooper());
                LocationServices.FusedLocationApi.requestLocationUpdates(null, null, MainActivityProfile.this);

                requestLocation();
            }
        });

        // With location off, only the toast and settings prompt run, and nothing is retried from
        // here. Otherwise the status code is handled and requestLocation still runs.
        response.addOnFailureListener(this, new OnFailureListener() {
            @Override
            @SuppressLint("LongLogTag")
            public void onFailure(Exception e) {

                if (isLocationDisabled(MainActivityProfile.this)) {
                    Toast.makeText(MainActivityProfile.this, "Turn On Location", Toast.LENGTH_SHORT).show();
                    resolveLocationSettings(MainActivityProfile.this);
                } else {
                    // Status code of the API exception; other exceptions fall back to their hash code
                    int statusCode = e instanceof ApiException
                            ? ((ApiException) e).mStatus.statusCode
                            : e.hashCode();
                    Log.e("onFailure", ": " + statusCode);

                    switch (statusCode) {
                        case 6:
                            // Location settings are not satisfied. But could be
                            // initiate a resolution for
                            // a PendingIntent
                            Log.w("Setting", "Location settings are not satisfied. Attempting to upgrade location settings ");
                            try {
                                // Show the dialog by calling startResolutionForResult()
                                ((ResolvableApiException) e).mStatus.startResolutionForResult(MainActivityProfile.this, 1);
                            } catch (IntentSender.SendIntentException sie) {
                                Log.w("Intent", "PendingIntent unable to execute request.");
                            }
                            break;
                        case 8502:
                            Toast.makeText(MainActivityProfile.this, "Location settings are inadequate, and cannot be fixed here. Fix in Settings.", Toast.LENGTH_LONG).show();
                            break;
                    }
                    // Runs after code 6, after 8502 and after any other code, so a fix is
                    // attempted even while the settings prompt is on screen.
                    requestLocation();
                }
            }
        });
    }

    /**
     * Gets a single current fix. With both providers off, it only prompts and schedules no retry.
     * It returns silently only when neither fine nor coarse permission is granted, since either
     * one is enough to continue. Otherwise the task's result either fills lat and lng or schedules
     * the next attempt.
     */
    public final void requestLocation() {
        if (isLocationDisabled(this)) {
            Toast.makeText(this, "Turn On Location", Toast.LENGTH_SHORT).show();
            resolveLocationSettings(MainActivityProfile.this);
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            Task<Location> task = locationClient.getCurrentLocation(100, null);

            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new OnSuccessListener() {
                @Override
                public void onSuccess(Object o) {
                    Location location = (Location) o;
                    // A null result means no location could be obtained. The full settings check
                    // runs again after 5 s instead of keeping the old coordinates.
                    if (location == null) {
                        retryHandler.postDelayed(MainActivityProfile.this::checkLocationSettings, 5000);
                    } else {
                        lat = String.valueOf(location.getLatitude());
                        lng = String.valueOf(location.getLongitude());

                        Log.w("latitude", lat);
                        Log.w("longitude", lng);
                    }
                }
            });


            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // When the failure comes with location switched off, the code prompts instead
                    // of posting a retry, so the retry chain stops here.
                    if (isLocationDisabled(MainActivityProfile.this)) {
                        Toast.makeText(MainActivityProfile.this, "Turn On Location", Toast.LENGTH_SHORT).show();
                        resolveLocationSettings(MainActivityProfile.this);
                    } else {
                        Toast.makeText(MainActivityProfile.this, "Error trying to get last GPS location", Toast.LENGTH_SHORT).show();
                        // Retries after 5 s while location is still on, with no limit on
                        // attempts.
                        retryHandler.postDelayed(MainActivityProfile.this::requestLocation, 5000);
                        Log.e("lossssscation", "FALED: ");
                    }
                    e.printStackTrace();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears all pending posts, both the checkLocationSettings and the requestLocation
        // retries, so none of them runs against a destroyed activity.
        retryHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void attachBaseContext(Context context) {
        // Wraps the base context with ViewPump so its inflation interceptors apply to this
        // activity's views.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_profile);

        Api.ClientKey<LocationClientImpl> locationApi = LocationServices.CLIENT_KEY;
        settingsClient = new SettingsClient(this);
        locationClient = new FusedLocationProviderClient(this);
        // Starts the location flow before any view is bound, and its callbacks touch no views.
        checkLocationSettings();

        appVersionText = findViewById(R.id.app_version);
        logoutButton = findViewById(R.id.bt_logout);



        // versionName is both shown and kept in appVersion. If the package lookup fails, only the
        // stack trace is printed and the label is not set.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersionText.setText("App Version " +pInfo.versionName);
            appVersion = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();

        }
        findViewById(R.id.bt_attendance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivityProfile.this, ActivityAttandancePager.class));
            }
        });
        // Only user id "322" sees the logout button. getUserId must not return null here, or
        // equals throws.
        if(new SessionPreferences(MainActivityProfile.this).getUserId().equals("322")) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Id "319" opens ActivityLatLongList. Any other id gets a non-cancelable
                // confirmation whose Ok and Cancel go to ConfirmRequestDialogClick and
                // CancelDialogClick.
                if(new SessionPreferences(MainActivityProfile.this).getUserId().equals("319")) {
                    startActivity(new Intent(MainActivityProfile.this, ActivityLatLongList.class));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityProfile.this);
                    builder.setTitle("Log Out !");
                    builder.setMessage("Are you sure ?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new ConfirmRequestDialogClick(MainActivityProfile.this));
                    builder.setNegativeButton("Cancel", new CancelDialogClick(MainActivityProfile.this));
                    builder.create().show();
                }

            }
        });
        ColorDrawable colorDrawable
                = new ColorDrawable(Color.parseColor("#0b3044"));

        actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so the title, up
        // arrow and color are set only when it exists.
        if (actionBar != null) {
            actionBar.setTitle("My Profile");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(colorDrawable);
        }

        refreshLayout = findViewById(R.id.myrefresh);
        departmentText = findViewById(R.id.tv_department);
        joiningDateText = findViewById(R.id.tv_joining);
        birthDateText = findViewById(R.id.tv_dob);
        mobileText = findViewById(R.id.tv_mob);

        contentLayout = findViewById(R.id.layout_hide);
        profileImage = findViewById(R.id.img_profile);
        image = findViewById(R.id.image);
        userNameText = findViewById(R.id.tv_name);
        employeeIdText = findViewById(R.id.em_name);
        leaveBalanceText = findViewById(R.id.tv_leave_bal);
        leaveTakenText = findViewById(R.id.tv_leave_taken);
        centerDetailsText = findViewById(R.id.tv_center_Details);
        designationText = findViewById(R.id.tv_designation);
        centerNameText = findViewById(R.id.tv_center_name);
        emailText = findViewById(R.id.tv_mail);
        loginTypeText = findViewById(R.id.tv_desi);

        findViewById(R.id.profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        loginTypeText.setText(new SessionPreferences(MainActivityProfile.this).getLoginType());

        // The first fetch and every pull-to-refresh each build a new ApiClient with a new
        // MainProfileResponse bound to this activity.
        ApiClient apiClient = new ApiClient(MainActivityProfile.this);
        apiClient.listener = new MainProfileResponse(MainActivityProfile.this);
        apiClient.fetchProfile();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ApiClient refreshClient = new ApiClient(MainActivityProfile.this);
                refreshClient.listener = new MainProfileResponse(MainActivityProfile.this);
                refreshClient.fetchProfile();
            }
        });
    }


    /**
     * Pairs a color list with its own time-seeded Random. sharedPalette is the single static
     * instance, built from 17 ARGB colors when the class loads.
     */
    public static class ColorPalette {
        public static ColorPalette sharedPalette;
        public final List<Integer> colors;
        public final Random random;

        static {
            // Default palette, not kept
            Arrays.asList(
                    0xFFF16364,
                    0xFFF58559,
                    0xFFF9A43E,
                    0xFFE4C62E,
                    0xFF67BF74,
                    0xFF59A2BE,
                    0xFF2093CD,
                    0xFFAD62A7,
                    0xFF805781
            );
            new Random(System.currentTimeMillis());
            sharedPalette = new ColorPalette(Arrays.asList(
                    0xFFE57373,
                    0xFFF06292,
                    0xFFBA68C8,
                    0xFF9575CD,
                    0xFF7986CB,
                    0xFF64B5F6,
                    0xFF4FC3F7,
                    0xFF4DD0E1,
                    0xFF4DB6AC,
                    0xFF81C784,
                    0xFFAED581,
                    0xFFFF8A65,
                    0xFFD4E157,
                    0xFFFFD54F,
                    0xFFFFB74D,
                    0xFFA1887F,
                    0xFF90A4AE)
            );
        }

        /**
         * Keeps the given list reference as is, so the fixed size of an Arrays.asList list carries
         * over. Two palettes made in the same millisecond get equal seeds and therefore the same
         * random sequence.
         */
        public ColorPalette(List<Integer> colors) {
            this.colors = colors;
            random = new Random(System.currentTimeMillis() );
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000. A second press at 11500 tests 12000 > 11500
        // and exits, while a press at 12500 would only show the toast again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            getOnBackPressedDispatcher().onBackPressed();
            finish();
        } else {
            Toast.makeText(MainActivityProfile.this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        // Updated on every press, the exiting one included, so the 2 s window always counts from
        // the latest press.
        this.lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The up arrow goes through the back dispatcher and then sets the slide enter and exit
            // animations.
            case android.R.id.home:
                getOnBackPressedDispatcher().onBackPressed();
                this.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Without fine permission, fine and coarse are requested, with code 11. The branches below
        // run only once fine location is granted.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            }, 11);
        } else {
            // With location off, control passes to checkLocationSettings; while location stays
            // off, both of its outcomes end in the settings prompt.
            if (isLocationDisabled(this)) {
                checkLocationSettings();
            } else {
                int finePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                int coarsePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                // Before Android M, permissions are granted at install, so the value is false
                // there. On M and later it is true when coarse is denied, even though fine passed
                // the first check.
                boolean permissionDenied = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && (finePermission == PackageManager.PERMISSION_DENIED || coarsePermission == PackageManager.PERMISSION_DENIED);
                if (permissionDenied) {
                    // A rationale being due means the user declined before without choosing not to
                    // be asked again, so the request is repeated with code 1.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                    } else if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("LOCATION", true)) {
                        Toast.makeText(this, "Need Location Permission", Toast.LENGTH_SHORT).show();

                    } else {

                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                    }

                    // Written as true after every pass where a permission was denied, so from then
                    // on the no-rationale case only shows the toast.
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                    editor.putBoolean("LOCATION", true);
                    editor.commit();
                } else {
                    requestLocation();
                }
            }
        }


    }
}
