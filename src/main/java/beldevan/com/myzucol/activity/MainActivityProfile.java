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

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;

import d.f.a.b.e.l.d_2;
import d.f.a.b.e.l.h_2;
import d.f.a.b.h.f.h0;
import d.f.a.b.h.f.s;
import d.f.a.b.i.e_2;
import d.f.a.b.i.g_2;
import d.f.a.b.i.i_2;
import d.f.a.b.n.f_2;
import d.f.a.b.n.g0;
import d.f.a.b.n.l_2;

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

public class MainActivityProfile extends AppCompatActivity implements d.f.a.b.i.c_2 {
    public static final int DEFAULT_INDEX = 0;

    public TextView  userNameText, designationText, emailText, mobileText, birthDateText, joiningDateText, departmentText, employeeNameText,
            leaveBalanceText, leaveTakenText, centerNameText, centerDetailsText, shortDesignationText, appVersionText;

    public ActionBar actionBar;

    public Button logoutButton;
    public ImageView image;
    public CircleImageView profileImage;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView contentLayout;
    public String lat = "0";
    public String lng = "0";

    public long lastBackPressTime;

    public i_2 settingsClient;
    public d.f.a.b.i.a locationClient;
    public final Handler retryHandler = new Handler(Looper.getMainLooper());

    public String appVersion = "";

    public MainActivityProfile() {
        new ArrayList<String>();
    }

    /**
     * Shows a message the user must acknowledge: it cannot be cancelled by back or an outside
     * touch, the cancel button is hidden, and only the submit button's listener can close it.
     */
    public static void showAlertDialog(MainActivityProfile profile, String exc) {
        Dialog dialog = new Dialog(profile);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout params are read before the content is set and written back after the size
        // changes, so the dialog spans the full screen width with wrap-content height.
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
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

        textMessage.setText(exc);

        btnSubmit.setOnClickListener(new MainProfileDialogClick(profile, dialog));
    }

    /**
     * Builds and connects its own API client on every call, then asks for the location settings
     * check. Only the resolvable status case opens the system dialog; other statuses are dropped
     * without feedback.
     */
    public void resolveLocationSettings(Context context) {

        d_2.a builder = new d_2.a(context);
        builder.a(d.f.a.b.i.d_2.c);
        d_2 googleApiClient = builder.b();
        googleApiClient.c();
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.u(100);
        // Builds a single request for the settings check; it is not used to receive updates here.
        locationRequest.t(5000);
        locationRequest.s(2000);
        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);
        e_2 locationSettingsRequest = new e_2(requests,
                true, false, null);
        d.f.a.b.i.d_2.e.a(googleApiClient, locationSettingsRequest).b(new d.f.a.b.e.l.i_2() {
            @Override
            public void a(h_2 result) {
                final Status status = ((g_2) result).e;
                switch (status.f) {
                    case 6:
                        // Location settings are not satisfied. But could
                        // be fixed by showing the user a dialog.
                        try {
                            // Ask to turn on GPS automatically

                            status.t((Activity) context, 100);

                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        }
                        break;
                }
            }
        });

    }

    /**
     * Returns true only when both the GPS and network providers are off. A provider whose check
     * throws counts as off.
     */
    public static boolean isLocationDisabled(MainActivityProfile context) {
        LocationManager lm = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
        }

        return !gps_enabled && !network_enabled;
    }

    /**
     * Needs settingsClient and locationClient set first, so onCreate creates both before calling
     * this. Both outcomes can end in requestLocation, which calls back here 5 s later when no fix
     * exists, so the two methods keep triggering each other until a fix arrives.
     */
    public final void checkLocationSettings() {
        d.f.a.b.n.j_2<d.f.a.b.i.f_2> response =
                settingsClient.d(null);
        response.e(this, new d.f.a.b.n.g_2() {
            @Override
            public void c(Object o) {
                d.f.a.b.i.f_2 mLocationSettingsResponse = (d.f.a.b.i.f_2) o;
                Log.w("Location ", "All location settings are satisfied");

                // The permission result is discarded, so the calls below run whether or not the
                // permission is held.
                getPackageManager().checkPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        getPackageName());

                locationClient.g(null, null, Looper.myLooper());
                h0 fusedLocationApi = d.f.a.b.i.d_2.d_5;
                fusedLocationApi.a(null, null, (d.f.a.b.i.c_2) MainActivityProfile.this);

                requestLocation();
            }
        });

        response.c(this, new f_2() {
            @Override
            @SuppressLint("LongLogTag")
            public void b(Exception e) {

                // Providers that are switched off take priority over the error's status code,
                // because turning them on is the only way forward in that case.
                if (isLocationDisabled(MainActivityProfile.this)) {
                    Toast.makeText(MainActivityProfile.this, "Turn On Location", Toast.LENGTH_SHORT).show();
                    resolveLocationSettings(MainActivityProfile.this);
                } else {
                    // Status code of the API exception; other exceptions fall back to their hash code
                    int apiException = e instanceof d.f.a.b.e.l.b
                            ? ((d.f.a.b.e.l.b) e).e.f
                            : e.hashCode();
                    // Any failure that gets past the disabled check reaches requestLocation after
                    // the switch, including codes the switch does not handle.
                    Log.e("onFailure", ": " + apiException);

                    switch (apiException) {
                        case 6:
                            // Location settings are not satisfied. But could be
                            // initiate a resolution for
                            // a PendingIntent
                            Log.w("Setting", "Location settings are not satisfied. Attempting to upgrade location settings ");
                            try {
                                // Show the dialog by calling startResolutionForResult()
                                d.f.a.b.e.l.b rae = (d.f.a.b.e.l.g_2) e;
                                rae.e.t(MainActivityProfile.this, 1);
                            } catch (IntentSender.SendIntentException sie) {
                                Log.w("Intent", "PendingIntent unable to execute request.");
                            }
                            break;
                        case 8502:
                            String errorMessage = "Location settings are inadequate, and cannot be fixed here. Fix in Settings.";
                            Toast.makeText(MainActivityProfile.this, errorMessage, Toast.LENGTH_LONG).show();
                            break;
                    }
                    requestLocation();
                }
            }
        });
    }

    /**
     * lat and lng keep their last values, "0" at start, until a fix arrives. Without fine or
     * coarse permission this returns with no message and no retry.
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

            d.f.a.b.n.j_2<Location> task = locationClient.d(100, null);

            g0<Location> g0Task = (g0<Location>) task;

            g0Task.f(l_2.a, new d.f.a.b.n.g_2() {
                @Override
                public void c(Object o) {
                    Location mLastKnownLocation = (Location) o;
                    // A null result means no location could be obtained. The full settings check
                    // runs again after 5 s instead of keeping the old coordinates.
                    if (mLastKnownLocation == null) {
                        retryHandler.postDelayed(MainActivityProfile.this::checkLocationSettings, 5000);
                    } else {
                        lat = String.valueOf(mLastKnownLocation.getLatitude());
                        lng = String.valueOf(mLastKnownLocation.getLongitude());

                        Log.w("latitude", lat);
                        Log.w("longitude", lng);
                    }
                }
            });


            g0Task.d(l_2.a, new f_2() {
                @Override
                public void b(Exception e) {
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
        retryHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity_profile);

        d.f.a.b.e.l.a.g_2<s> locationApi = d.f.a.b.i.d_2.a;
        // Must come before checkLocationSettings, which uses both clients right away.
        settingsClient = new i_2(this);
        locationClient = new d.f.a.b.i.a(this);
        checkLocationSettings();

        appVersionText = findViewById(R.id.app_version);
        logoutButton = findViewById(R.id.bt_logout);



        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // If the package lookup fails, the label keeps its layout text and appVersion stays
            // "".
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
        // The logout button is shown only when the stored user id is "322". For every other user
        // it is hidden and its listener cannot fire.
        if(new SessionPreferences(MainActivityProfile.this).getUserId().equals("322")) {
            logoutButton.setVisibility(View.VISIBLE);
        } else {
            logoutButton.setVisibility(View.GONE);
        }

        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(new SessionPreferences(MainActivityProfile.this).getUserId().equals("319")) {
                    startActivity(new Intent(MainActivityProfile.this, ActivityLatLongList.class));
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MainActivityProfile.this);
                    builder.setTitle("Log Out !");
                    builder.setMessage("Are you sure ?");
                    builder.setCancelable(false);
                    builder.setPositiveButton("Ok", new ConfirmRequestDialogClick(MainActivityProfile.this));
                    builder.setNegativeButton("Cancel", new CancelDialogClick(MainActivityProfile.this));
                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

            }
        });
        ColorDrawable colorDrawable
                = new ColorDrawable(Color.parseColor("#0b3044"));

        actionBar = getSupportActionBar();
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
        employeeNameText = findViewById(R.id.em_name);
        leaveBalanceText = findViewById(R.id.tv_leave_bal);
        leaveTakenText = findViewById(R.id.tv_leave_taken);
        centerDetailsText = findViewById(R.id.tv_center_Details);
        designationText = findViewById(R.id.tv_designation);
        centerNameText = findViewById(R.id.tv_center_name);
        emailText = findViewById(R.id.tv_mail);
        shortDesignationText = findViewById(R.id.tv_desi);

        findViewById(R.id.profile).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        shortDesignationText.setText(new SessionPreferences(MainActivityProfile.this).getLoginType());

        ApiClient apiClient = new ApiClient(MainActivityProfile.this);
        apiClient.listener = new MainProfileResponse(MainActivityProfile.this);
        apiClient.fetchProfile();
        // Each pull to refresh creates a new ApiClient and listener rather than reusing the one
        // from onCreate.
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
     * sharedPalette is built once, when the class loads, from 17 ARGB colours. Each instance seeds
     * its own Random with the current time.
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

        public ColorPalette(List<Integer> colors) {
            this.colors = colors;
            random = new Random(System.currentTimeMillis() );
        }
    }

    @Override
    public void onBackPressed() {
        // Exits only when two presses come less than 2000 ms apart. The time is recorded on every
        // press, so presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms each show the
        // toast.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            getOnBackPressedDispatcher().onBackPressed();
            finish();
        } else {
            Toast.makeText(MainActivityProfile.this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        }
        this.lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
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
            if (isLocationDisabled(this)) {
                checkLocationSettings();
            } else {
                int result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                int result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                // Before API 23 permissions are granted at install, so this counts as denied only
                // on later versions.
                boolean permissionDenied = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && (result == PackageManager.PERMISSION_DENIED || result1 == PackageManager.PERMISSION_DENIED);
                if (permissionDenied) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                    } else if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("LOCATION", true)) {
                        Toast.makeText(this, "Need Location Permission", Toast.LENGTH_SHORT).show();

                    } else {

                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                    }

                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                    editor.putBoolean("LOCATION", true);
                    editor.commit();
                } else {
                    // Reached only with location on and both permissions granted.
                    requestLocation();
                }
            }
        }


    }
}
