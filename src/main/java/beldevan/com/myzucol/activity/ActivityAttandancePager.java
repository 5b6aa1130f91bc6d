/*
 * Runs a four-tab screen for recording a center's daily attendance and special events, and for
 * viewing attendance and event history fetched from the server. onCreate binds the views, starts a
 * location-settings check, requests the center details, and wires the tabs, the date, time and
 * month pickers, the count watchers and the submit buttons. Photos picked through the image picker
 * come back in onActivityResult and land in five shared File slots, which both forms read and
 * which the submit handlers test with exists(). Location flows from checkLocationSettings to
 * requestLocation, which writes latitude, longitude and address as text fields and retries through
 * a main-thread handler that onDestroy empties. Many listener classes are handed the activity
 * itself and work on its public fields.
 */
package beldevan.com.myzucol.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.dhaval2404.imagepicker.ImagePicker;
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
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.whiteelephant.monthpicker.MonthPickerDialog;
import com.whiteelephant.monthpicker.MonthPickerView;
import com.whiteelephant.monthpicker.MonthViewAdapter;
import com.whiteelephant.monthpicker.YearPickerView;
import com.whiteelephant.monthpicker.YearScrollRunnable;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import app.attendance.listeners.AttendanceListResponseHandler;
import app.attendance.listeners.DialogCloseClick;
import app.attendance.listeners.DialogHideClick;
import app.attendance.listeners.EventInsertListener;
import app.attendance.listeners.EventListResponseHandler;
import app.attendance.listeners.EventPhoto1Click;
import app.attendance.listeners.EventPhoto2Click;
import app.attendance.listeners.EventPhoto3Click;
import app.attendance.listeners.EventPhoto4Click;
import app.attendance.listeners.EventPhoto5Click;
import app.attendance.listeners.EventUpload2Click;
import app.attendance.listeners.EventUpload3Click;
import app.attendance.listeners.EventUpload4Click;
import app.attendance.listeners.EventUpload5Click;
import app.attendance.listeners.MessageDialogCancelClick;
import app.attendance.listeners.PrakalpaDetailsResponseHandler;
import app.attendance.listeners.ReplacePhoto1Click;
import app.attendance.listeners.ReplacePhoto2Click;
import app.attendance.listeners.ReplacePhoto3Click;
import app.attendance.listeners.ReplacePhoto4Click;
import app.attendance.listeners.ReplacePhoto5Click;
import app.attendance.listeners.ResetAndPickClick;
import app.attendance.listeners.SubmitAttendanceClick;
import app.announcement.model.AttendanceItem;
import app.announcement.model.EventItem;
import app.api.ApiClient;
import app.api.SessionPreferences;
import beldevan.com.myzucol.R;

/**
 * The activity keeps every view and all form state in public fields, and the listener classes
 * built in onCreate and onResume are given the activity itself, so they read and change this state
 * directly. Views are looked up in onCreate, so no view field can be used before setContentView
 * has run there.
 */
public class ActivityAttandancePager extends AppCompatActivity implements LocationListener {
    /**
     * Assigned 0 once, in the static initializer below.
     */
    public static final int defaultValue;
    public RecyclerView eventRecycler, attendanceRecycler;
    /**
     * Captured once, when the activity object is constructed; the month picker takes its opening
     * year and month from it rather than from the current time.
     */
    public final Calendar calendar = Calendar.getInstance();
    public TextInputLayout areaLayout, teacherLayout, timeStartLayout, timeEndLayout, enrolledLayout, boysLayout, girlsLayout, presentBoysLayout, presentGirlsLayout, totalPresentLayout, topicLayout, visitorLayout, dateLayout;
    public LinearLayout ngoLayout1, ngoLayout2, ngoLayout3, ngoLayout4;
    public EditText timeStartField, timeEndField, totalStudentsField, teacherNameField, boysCountField, girlsCountField, presentBoysField, presentGirlsField, visitorField, totalPresentField, dateField, areaField, autoDateField, topicField, titleField, descriptionField;
    public SettingsClient settingsClient;
    public ImageView ngoImage1, ngoImage2, ngoImage3, ngoImage4, ngoImage5, eventImage1, eventImage2, eventImage3, eventImage4, eventImage5;
    public ActionBar actionBar;
    /**
     * Chooses how onActivityResult stores the next picked image: 0 fills the next empty slot in
     * order, while 1 to 5 replace the image in that slot. The first upload button resets it to 0
     * before opening the picker.
     */
    public int selectedImageIndex = 0;
    /**
     * prakalpaId starts empty and is sent as prakalpa_id by the history and event requests.
     * latitude and longitude hold text, not numbers, and stay "0" until requestLocation gets a
     * fix; address stays empty when geocoding finds nothing.
     */
    public String prakalpaId = "", teacherId = "", longitude = "0", latitude = "0", address = "";
    /**
     * Image slots shared by the attendance and event forms. onCreate sets each to a File with an
     * empty path, whose exists() is false, so exists() serves as the test for whether a photo has
     * been picked into that slot.
     */
    public File imageFile1, imageFile2, imageFile3, imageFile4, imageFile5;
    /**
     * Number of images placed so far in order, from 0 to 5. Each in-order result fills slot
     * uploadStep + 1 and then increments it; once it reaches 5, further in-order results match no
     * branch and are dropped. Replacements leave it unchanged.
     */
    public int uploadStep = 0;
    public FusedLocationProviderClient locationClient;
    /**
     * Runs the delayed location retries on the main thread. onDestroy clears its pending
     * callbacks, so no retry fires on a destroyed activity.
     */
    public final Handler retryHandler = new Handler(Looper.getMainLooper());
    /**
     * Each list is cleared just before its history request is sent, so selecting the tab again or
     * choosing another month replaces the rows instead of adding to them.
     */
    public ArrayList<EventItem> eventList = new ArrayList<>();
    public ArrayList<AttendanceItem> attendanceList = new ArrayList<>();
    public TextView centerNameText;
    public EditText monthField;
    public Button uploadImageButton2, uploadImageButton3, submitBackButton, uploadImageButton4, uploadImageButton5, confirmButton, uploadEventButton1, uploadEventButton2, uploadEventButton3, uploadEventButton4, uploadImageButton1, submitButton, uploadEventButton5;
    public LinearLayout previewLayout1, previewLayout2, previewLayout3, previewLayout4, confirmLayout, specialEventLayout, eventHistoryLayout, attendanceLayout, attendanceHistoryLayout;

    static {
        defaultValue = 0;
    }

    /**
     * Requests the attendance history for the chosen month: it clears attendanceList, posts the
     * session user id, prakalpaId and the month text as a form, and leaves the reply to
     * AttendanceListResponseHandler. It is called when the Attendance History tab is selected and
     * after a month is picked.
     */
    public static void loadAttendance(ActivityAttandancePager pager) {
        pager.attendanceList.clear();

        SessionPreferences sessionPreferences = new SessionPreferences(pager);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", sessionPreferences.getUserId());
        params.put("prakalpa_id", pager.prakalpaId);
        // The month text has the yyyy-MM shape: onCreate writes it with that pattern, and the
        // month picker rewrites it with "%d-%02d", which gives the same shape.
        params.put("month", pager.monthField.getText().toString());

        ApiClient apiClient = new ApiClient(pager);
        apiClient.listener = new AttendanceListResponseHandler(pager);
        apiClient.postForm(params, "https://employee.portal.example/new_api/getPrakalpaAttendanceDetail.php");

    }


    /**
     * Receives the image picker's result. With RESULT_OK the picked uri is stored in one of the
     * five image slots and shown in both the attendance and event previews; any other result only
     * shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request codes 1 and 100 come back from the location settings, not from the image picker.
        if (requestCode == 1 || requestCode == 100) {
            return;
        }
        // Only set and used on the failure path below.
        String message;
        if (resultCode == Activity.RESULT_OK) {

            final Uri uri = intent.getData();

            // A positive index replaces one chosen image; otherwise images are filled in order
            if (selectedImageIndex > 0) {

                // Replacement path: the chosen slot's File and both of its previews are updated
                // and its layouts shown, but uploadStep is left as it is, so in-order picking
                // carries on from where it was.
                if (selectedImageIndex == 1) {
                    imageFile1 = new File(String.valueOf(uri).replace("file:///", ""));
                    imageFile1.exists();
                    ngoImage1.setImageURI(uri);
                    eventImage1.setImageURI(uri);
                    ngoLayout1.setVisibility(View.VISIBLE);
                    previewLayout1.setVisibility(View.VISIBLE);
                } else if (selectedImageIndex == 2) {
                    imageFile2 = new File(String.valueOf(uri).replace("file:///", ""));
                    imageFile2.exists();
                    eventImage2.setImageURI(uri);
                    ngoImage2.setImageURI(uri);
                    ngoLayout2.setVisibility(View.VISIBLE);
                    previewLayout2.setVisibility(View.VISIBLE);
                } else if (selectedImageIndex == 3) {
                    imageFile3 = new File(String.valueOf(uri).replace("file:///", ""));
                    imageFile3.exists();
                    eventImage3.setImageURI(uri);
                    ngoImage3.setImageURI(uri);
                    ngoLayout3.setVisibility(View.VISIBLE);
                    previewLayout3.setVisibility(View.VISIBLE);
                } else if (selectedImageIndex == 4) {
                    imageFile4 = new File(String.valueOf(uri).replace("file:///", ""));
                    imageFile4.exists();
                    eventImage4.setImageURI(uri);
                    ngoImage4.setImageURI(uri);
                    ngoLayout4.setVisibility(View.VISIBLE);
                    previewLayout4.setVisibility(View.VISIBLE);
                } else if (selectedImageIndex == 5) {
                    imageFile5 = new File(String.valueOf(uri).replace("file:///", ""));
                    imageFile5.exists();
                    ngoImage5.setImageURI(uri);
                    eventImage5.setImageURI(uri);
                }
            } else {
                // In-order path: uploadStep picks the slot, and the upload buttons for that slot
                // are then hidden because it now holds a photo. After three picks uploadStep is 3,
                // so the next result fills slot 4 and raises it to 4.
                if (uploadStep == 0) {
                    uploadStep++;
                    Log.e("onActivityResult", ": " + uri);
                    imageFile1 = new File(String.valueOf(uri).replace("file:///", ""));
                    imageFile1.exists();
                    ngoImage1.setImageURI(uri);
                    eventImage1.setImageURI(uri);
                    ngoLayout1.setVisibility(View.VISIBLE);
                    previewLayout1.setVisibility(View.VISIBLE);
                    uploadImageButton1.setVisibility(View.GONE);
                    uploadEventButton1.setVisibility(View.GONE);
                } else if (uploadStep == 1) {
                    uploadStep++;
                    eventImage2.setImageURI(uri);
                    imageFile2 = new File(String.valueOf(uri).replace("file:///", ""));
                    ngoImage2.setImageURI(uri);
                    ngoLayout2.setVisibility(View.VISIBLE);
                    previewLayout2.setVisibility(View.VISIBLE);
                    uploadImageButton2.setVisibility(View.GONE);
                    uploadEventButton2.setVisibility(View.GONE);
                } else if (uploadStep == 2) {
                    uploadStep++;
                    imageFile3 = new File(String.valueOf(uri).replace("file:///", ""));
                    ngoImage3.setImageURI(uri);
                    ngoLayout3.setVisibility(View.VISIBLE);
                    previewLayout3.setVisibility(View.VISIBLE);
                    uploadImageButton3.setVisibility(View.GONE);
                    uploadEventButton3.setVisibility(View.GONE);
                    eventImage3.setImageURI(uri);
                } else if (uploadStep == 3) {
                    uploadStep++;
                    imageFile4 = new File(String.valueOf(uri).replace("file:///", ""));
                    ngoImage4.setImageURI(uri);
                    ngoLayout4.setVisibility(View.VISIBLE);
                    previewLayout4.setVisibility(View.VISIBLE);
                    uploadImageButton4.setVisibility(View.GONE);
                    uploadEventButton4.setVisibility(View.GONE);
                    eventImage4.setImageURI(uri);
                } else if (uploadStep == 4) {
                    uploadStep++;
                    imageFile5 = new File(String.valueOf(uri).replace("file:///", ""));
                    ngoImage5.setImageURI(uri);
                    uploadImageButton5.setVisibility(View.GONE);
                    uploadEventButton5.setVisibility(View.GONE);
                    eventImage5.setImageURI(uri);
                }
            }
        } else {
            // Result code 64 carries an error message in the extra.error extra, with "Unknown
            // Error!" used when the intent or the extra is missing. Every other non-OK code,
            // cancel included, shows "Task Cancelled".
            if (resultCode == 64) {
                if (intent != null) {
                    message = intent.getStringExtra("extra.error");
                } else {
                    message = null;
                }
                if (message == null) {
                    message = "Unknown Error!";
                }
            } else {
                message = "Task Cancelled";
            }
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hands the back press to the dispatcher, then applies the slide animations as the activity
     * leaves; the toolbar's home button does the same in onOptionsItemSelected.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

    /**
     * Asks Play services whether the device settings allow the location request built here and,
     * when the user can fix them, shows the system dialog. It connects a GoogleApiClient for
     * LocationServices and checks the settings, and the answer comes back asynchronously in the
     * callback.
     */
    public void requestLocationSettings(final Context context) {

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(context);
        builder.addApi(LocationServices.API);
        final GoogleApiClient googleApiClient = builder.build();
        googleApiClient.connect();
        LocationRequest locationRequest = new LocationRequest();
        // Priority 100 is high accuracy, with updates every 5 s and at most every 2 s.
        locationRequest.setPriority(100);
        locationRequest.setInterval(5000);
        locationRequest.setFastestInterval(2000);
        ArrayList<LocationRequest> requests = new ArrayList<>();
        requests.add(locationRequest);
        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, new LocationSettingsRequest(requests, true, false, null)).setResultCallback(new ResultCallback() {
            @Override
            public void onResult(Result result) {
                Status status = ((LocationSettingsResult) result).status;
                // Status 6 means the user can fix the settings, so the resolution dialog opens
                // with request code 100, on which onActivityResult returns without touching the
                // images. Any other status is ignored, and so is a failure to send the resolution
                // intent.
                if (status.statusCode == 6) {
                    try {
                        status.startResolutionForResult((Activity) context, 100);
                    } catch (IntentSender.SendIntentException ignored) {
                    }
                }
            }
        });
    }


    // Returns true when both the GPS and the network providers are off
    public static boolean isLocationDisabled(ActivityAttandancePager pager) {
        // A provider check that throws leaves its flag false, so that provider counts as off; the
        // result is true only when neither provider reports enabled.
        LocationManager locationManager = (LocationManager) pager.getSystemService(Context.LOCATION_SERVICE);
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
        if (!gpsEnabled && !networkEnabled) {
            return true;

        } else {
            return false;
        }
    }

    /**
     * Gets one current fix and stores it as latitude, longitude and address. It needs location
     * switched on and either location permission; with location on but neither permission granted,
     * it returns without doing anything and schedules no retry.
     */
    public final void requestLocation() {
        // Both providers off: prompt the user and stop.
        if (isLocationDisabled(this)) {
            Toast.makeText(this, ("Turn On Location"), Toast.LENGTH_SHORT).show();
            requestLocationSettings(this);
            return;
        }


        // Either permission is enough.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            // Priority 100 asks for a high-accuracy fix, and no cancellation token is given. The
            // task completes once, through one of the two listeners below.
            Task<Location> locationTask = locationClient.getCurrentLocation(100, null);
            OnSuccessListener successListener = new OnSuccessListener() {
                @Override
                public void onSuccess(Object obj) {
                    Location location = (Location) obj;
                    // A null location goes back through checkLocationSettings after 5 s, whose
                    // success path calls requestLocation again.
                    if (location != null) {


                        // Each coordinate is stored as the decimal text of its double.
                        latitude = String.valueOf(location.getLatitude());
                        longitude = String.valueOf(location.getLongitude());
                        Log.w("latitude - 1615", latitude);
                        Log.w("longitude - 1615", longitude);

                        // The address is reset before the lookup, so a failed or empty lookup
                        // leaves no address from an earlier fix behind.
                        address = "";
                        try {
                            Geocoder geocoder = new Geocoder(ActivityAttandancePager.this, Locale.getDefault());
                            // At most one match is asked for. The call runs inside the success
                            // listener, which uses the main-thread executor set below.
                            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);

                            // Only the first address line of the first match is kept. If geocoding
                            // finds nothing or throws IOException, address stays empty.
                            if (addresses != null && addresses.size() > 0) {
                                address = addresses.get(0).getAddressLine(0);
                                Log.w("addresss", address);

                                address = addresses.get(0).getAddressLine(0);
                                Log.w("address - 1640", address);


                            }

                        } catch (IOException e) {
                            e.printStackTrace();

                        }


                    } else {
                        retryHandler.postDelayed(ActivityAttandancePager.this::checkLocationSettings, 5000);
                    }
                }
            };
            // Both listeners run on the main thread, so they can show toasts and write the
            // activity's fields directly.
            Executor executor = TaskExecutors.MAIN_THREAD;
            locationTask.addOnSuccessListener(executor, successListener);
            locationTask.addOnFailureListener(executor, new OnFailureListener() {
                @Override
                public void onFailure(Exception exc) {
                    // If both providers are off, the failure prompts for settings. Otherwise it
                    // starts another request after 5 s, with no limit on attempts.
                    if (ActivityAttandancePager.isLocationDisabled(ActivityAttandancePager.this)) {
                        Toast.makeText(ActivityAttandancePager.this, ("Turn On Location"), Toast.LENGTH_SHORT).show();
                        requestLocationSettings(ActivityAttandancePager.this);

                    } else {
                        Toast.makeText(ActivityAttandancePager.this, "Error trying to get last GPS location", Toast.LENGTH_SHORT).show();
                        retryHandler.postDelayed(ActivityAttandancePager.this::requestLocation, 5000);
                        Log.e("lossssscation", "FALED: ");
                    }
                    exc.printStackTrace();
                }
            });

        }

    }

    /**
     * Attaches replace listeners to the image views whose slots already hold a photo, then runs
     * the location checks. onActivityResult runs before onResume when returning from the picker,
     * so a slot's listeners are in place right after its first image arrives.
     */
    @Override
    public void onResume() {
        super.onResume();

        // exists() is false for the empty-path placeholders from onCreate, so an empty slot gets
        // no click listener. These listeners are set before the permission check, so they are
        // attached even when that check returns early.
        if (imageFile1.exists()) {
            ngoImage1.setOnClickListener(new ReplacePhoto1Click(this));
            eventImage1.setOnClickListener(new EventPhoto1Click(this));

        }
        if (imageFile2.exists()) {
            ngoImage2.setOnClickListener(new ReplacePhoto2Click(this));
            eventImage2.setOnClickListener(new EventPhoto2Click(this));
        }
        if (imageFile3.exists()) {
            ngoImage3.setOnClickListener(new ReplacePhoto3Click(this));
            eventImage3.setOnClickListener(new EventPhoto3Click(this));

        }
        if (imageFile4.exists()) {
            ngoImage4.setOnClickListener(new ReplacePhoto4Click(this));
            eventImage4.setOnClickListener(new EventPhoto4Click(this));
        }
        if (imageFile5.exists()) {
            ngoImage5.setOnClickListener(new ReplacePhoto5Click(this));
            eventImage5.setOnClickListener(new EventPhoto5Click(this));
        }


        // Returning here means nothing below runs until fine location is granted. The request asks
        // for fine and coarse location, with request code 11.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 11);
            return;
        }

        // True means both providers are off.
        if (isLocationDisabled(this)) {
            // With both providers off, checkLocationSettings runs; its failure path is where the
            // user is asked to switch location on.
            checkLocationSettings();
        } else {
            // Fine location was granted above, so needsPermission can only be true here when
            // coarse location is denied.
            int finePermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION");
            int coarsePermission = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
            // Runtime permissions exist only from API 23.
            boolean needsPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (finePermission == PackageManager.PERMISSION_DENIED || coarsePermission == PackageManager.PERMISSION_DENIED);
            if (needsPermission) {
                // When the system says a rationale should be shown, both permissions are requested
                // again with request code 1.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.ACCESS_FINE_LOCATION")) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1);
                } else if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("LOCATION", true)) {
                    Toast.makeText(this, "Need Location Permission", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1);
                }
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
                editor.putBoolean("LOCATION", true);
                editor.commit();
                return;
            }
            // Location is on and the permissions are granted, so a fix is requested directly.
            requestLocation();
        }
    }

    /**
     * Sets up the screen in a fixed order: location clients first, then the settings check, then
     * the views, tabs, pickers, server request, buttons and watchers. The settings check's
     * listeners run later on the main thread, after this method returns, by which point the views
     * are bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attandance_pager);

        Api.ClientKey<LocationClientImpl> locationApi = LocationServices.CLIENT_KEY;
        // Both clients must exist before checkLocationSettings, which uses settingsClient at once
        // and locationClient on success.
        this.settingsClient = new SettingsClient(this);
        this.locationClient = new FusedLocationProviderClient(this);

        checkLocationSettings();


        monthField = findViewById(R.id.fromdateSet);
        eventRecycler = findViewById(R.id.list_item_event);
        attendanceRecycler = findViewById(R.id.list_item_attandance);
        // Both history lists scroll vertically and are not reversed.
        eventRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        attendanceRecycler.setLayoutManager(new LinearLayoutManager(RecyclerView.VERTICAL, false));
        // Empty-path placeholders: exists() is false for them, so each slot reads as holding no
        // photo. They are set here because onResume, which runs after onCreate, calls exists() on
        // every slot.
        imageFile1 = new File("");
        imageFile2 = new File("");
        imageFile3 = new File("");
        imageFile4 = new File("");
        imageFile5 = new File("");
        ngoLayout1 = findViewById(R.id.lay2);
        ngoLayout2 = findViewById(R.id.lay3);
        ngoLayout3 = findViewById(R.id.lay4);
        ngoLayout4 = findViewById(R.id.lay5);
        previewLayout1 = findViewById(R.id.layout2);
        previewLayout2 = findViewById(R.id.layout3);
        previewLayout3 = findViewById(R.id.layout4);
        previewLayout4 = findViewById(R.id.layout5);
        descriptionField = findViewById(R.id.et_description);
        ngoImage2 = findViewById(R.id.img_ngo2);
        ngoImage3 = findViewById(R.id.img_ngo3);
        ngoImage4 = findViewById(R.id.img_ngo4);
        ngoImage5 = findViewById(R.id.img_ngo5);
        eventImage1 = findViewById(R.id.img_event_speacial);
        eventImage2 = findViewById(R.id.img_event_speacial2);
        eventImage3 = findViewById(R.id.img_event_speacial3);
        eventImage4 = findViewById(R.id.img_event_speacial4);
        eventImage5 = findViewById(R.id.img_event_speacial5);
        dateField = findViewById(R.id.et_date);
        uploadImageButton2 = findViewById(R.id.tv_upload2);
        uploadImageButton3 = findViewById(R.id.tv_upload3);
        uploadImageButton4 = findViewById(R.id.tv_upload4);
        uploadImageButton5 = findViewById(R.id.tv_upload5);
        titleField = findViewById(R.id.et_title);
        submitBackButton = findViewById(R.id.bt_submit_back);
        uploadEventButton1 = findViewById(R.id.tv_upload_event);
        uploadEventButton2 = findViewById(R.id.tv_upload_event2);
        uploadEventButton3 = findViewById(R.id.tv_upload_event3);
        uploadEventButton4 = findViewById(R.id.tv_upload_event4);
        uploadEventButton5 = findViewById(R.id.tv_upload_event5);
        confirmLayout = findViewById(R.id.lay_confirm);
        confirmButton = findViewById(R.id.bt_submit_confirm);
        specialEventLayout = findViewById(R.id.lay_special_event);
        eventHistoryLayout = findViewById(R.id.lay_event_history);
        attendanceHistoryLayout = findViewById(R.id.lay_attandance_history);
        attendanceLayout = findViewById(R.id.lay_attandance);
        Toolbar toolbar = findViewById(R.id.tl_bar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        // The up button enabled below is handled in onOptionsItemSelected.
        getDelegate().setSupportActionBar(toolbar);
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#0b3044"));
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Center Attendance");
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setBackgroundDrawable(colorDrawable);
        }

        // today is read once here. The date picker opens on this day and uses it as the latest
        // date that can be picked.
        Calendar today = Calendar.getInstance();
        int currentDay = today.get(Calendar.DAY_OF_MONTH);
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH);

        dateField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityAttandancePager.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picked date is written as day-month-year without zero padding;
                        // monthOfYear is 0-based, hence the + 1, so day 5 with month index 2 gives
                        // "5-3-" followed by the year. The default written later in onCreate uses
                        // dd-MM-yyyy, which pads this to "05-03-".
                        dateField.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, currentYear, currentMonth, currentDay);

                // today was read in onCreate, so no date after the activity's creation time can be
                // picked.
                datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
                datePickerDialog.show();
            }
        });

        // Four section tabs. Each addTab passes tabs.isEmpty() as the selected flag, so only the
        // first tab added starts selected.
        TabLayout sectionTabLayout = findViewById(R.id.tab_move);
        TabLayout.Tab attendanceTab = sectionTabLayout.newTab();
        attendanceTab.setText("Attendance");
        sectionTabLayout.addTab(attendanceTab, sectionTabLayout.tabs.isEmpty());
        TabLayout.Tab attendanceHistoryTab = sectionTabLayout.newTab();
        attendanceHistoryTab.setText("Attendance History");
        sectionTabLayout.addTab(attendanceHistoryTab, sectionTabLayout.tabs.isEmpty());
        TabLayout.Tab specialEventTab = sectionTabLayout.newTab();
        specialEventTab.setText("Special Event");
        sectionTabLayout.addTab(specialEventTab, sectionTabLayout.tabs.isEmpty());
        TabLayout.Tab eventHistoryTab = sectionTabLayout.newTab();
        eventHistoryTab.setText("Event History");
        sectionTabLayout.addTab(eventHistoryTab, sectionTabLayout.tabs.isEmpty());
        // Tab 0 is selected and its section shown by hand before the listener is attached, so this
        // first selection loads nothing.
        sectionTabLayout.getTabAt(0).select();
        attendanceLayout.setVisibility(View.VISIBLE);
        specialEventLayout.setVisibility(View.GONE);
        eventHistoryLayout.setVisibility(View.GONE);
        attendanceHistoryLayout.setVisibility(View.GONE);
        sectionTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The tab position picks the one section to show. Tabs 1 and 3 also fetch their
                // history from the server each time they become selected; reselecting a tab goes
                // to the empty onTabReselected and fetches nothing.
                switch (tab.position) {
                    case 0:
                        attendanceLayout.setVisibility(View.VISIBLE);
                        specialEventLayout.setVisibility(View.GONE);
                        eventHistoryLayout.setVisibility(View.GONE);
                        attendanceHistoryLayout.setVisibility(View.GONE);
                        break;
                    case 1:
                        specialEventLayout.setVisibility(View.GONE);
                        attendanceLayout.setVisibility(View.GONE);
                        eventHistoryLayout.setVisibility(View.GONE);
                        attendanceHistoryLayout.setVisibility(View.VISIBLE);
                        // loadAttendance uses the month field as it stands, which starts at the
                        // current month.
                        loadAttendance(ActivityAttandancePager.this);
                        break;
                    case 2:
                        specialEventLayout.setVisibility(View.VISIBLE);
                        attendanceLayout.setVisibility(View.GONE);
                        eventHistoryLayout.setVisibility(View.GONE);
                        attendanceHistoryLayout.setVisibility(View.GONE);
                        break;
                    case 3: {
                        specialEventLayout.setVisibility(View.GONE);
                        attendanceLayout.setVisibility(View.GONE);
                        attendanceHistoryLayout.setVisibility(View.GONE);
                        eventHistoryLayout.setVisibility(View.VISIBLE);
                        // Event history request: clears eventList, posts the session user id and
                        // prakalpaId, and leaves the reply to EventListResponseHandler.
                        ActivityAttandancePager pager = ActivityAttandancePager.this;
                        HashMap<String, String> eventParams = new HashMap<>();
                        eventParams.put("user_id", new SessionPreferences(pager).getUserId());
                        eventParams.put("prakalpa_id", pager.prakalpaId);
                        pager.eventList.clear();
                        ApiClient eventClient = new ApiClient(pager);
                        eventClient.listener = new EventListResponseHandler(pager);
                        eventClient.postForm(eventParams, "https://employee.portal.example/new_api/getPrakalpaEventDetail.php");
                        break;
                    }
                }
            }
        });
        dateLayout = findViewById(R.id.lay_date);
        ngoImage1 = findViewById(R.id.img_ngo);
        autoDateField = findViewById(R.id.auto_date);
        centerNameText = findViewById(R.id.tv_cenetr);
        submitButton = findViewById(R.id.bt_submit);
        uploadImageButton1 = findViewById(R.id.tv_upload);

        areaLayout = findViewById(R.id.lay_area);
        teacherLayout = findViewById(R.id.lay_techer);
        timeEndLayout = findViewById(R.id.lay_time_end);
        timeStartLayout = findViewById(R.id.lay_time_start);
        enrolledLayout = findViewById(R.id.lay_enroled);
        boysLayout = findViewById(R.id.lay_boy);
        girlsLayout = findViewById(R.id.lay_girl);
        presentBoysLayout = findViewById(R.id.lay_b_present);
        presentGirlsLayout = findViewById(R.id.lay_present_girl);
        topicLayout = findViewById(R.id.lay_topic);
        visitorLayout = findViewById(R.id.lay_visitor);
        totalPresentLayout = findViewById(R.id.lay_tot_student);
        teacherNameField = findViewById(R.id.et_name);
        visitorField = findViewById(R.id.auto_visitor);
        topicField = findViewById(R.id.et_topic);
        totalPresentField = findViewById(R.id.et_tot_present);
        totalStudentsField = findViewById(R.id.et_tot_student);
        presentGirlsField = findViewById(R.id.et_present_girl);
        boysCountField = findViewById(R.id.et_tot_boys);
        girlsCountField = findViewById(R.id.et_tot_girls);
        presentBoysField = findViewById(R.id.et_present_boy);
        areaField = findViewById(R.id.auto_area);
        timeStartField = findViewById(R.id.auto_time_start);
        timeEndField = findViewById(R.id.auto_time_end);
        // Opens a 24-hour time picker set to the current time. The result is written as
        // hour:minute:00 without padding, so 9 and 5 give "9:5:00"; the submit check only requires
        // a colon.
        timeStartField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hour = 0;
                int minute = 0;
                Calendar currentTime = Calendar.getInstance();

                hour = currentTime.get(Calendar.HOUR_OF_DAY);
                minute = currentTime.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog;
                timePickerDialog = new TimePickerDialog(ActivityAttandancePager.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        timeStartField.setText("" + hour + ":" + minute + ":00");
                    }
                }, hour, minute, true);//Yes 24 hour time
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });
        // Same picker and text format as the start time, written to the end time field.
        timeEndField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int hour = 0;
                int minute = 0;
                Calendar currentTime = Calendar.getInstance();

                hour = currentTime.get(Calendar.HOUR_OF_DAY);
                minute = currentTime.get(Calendar.MINUTE);

                TimePickerDialog timePickerDialog;
                timePickerDialog = new TimePickerDialog(ActivityAttandancePager.this, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                        timeEndField.setText("" + hour + ":" + minute + ":00");
                    }
                }, hour, minute, true);//Yes 24 hour time
                timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });

        // This local calendar holds the current time and is separate from the calendar field.
        Calendar calendar = Calendar.getInstance();

        // Both date fields start at today's date as dd-MM-yyyy, which pads day and month to two
        // digits.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        autoDateField.setText(dateFormat.format(calendar.getTime()));
        dateField.setText(dateFormat.format(calendar.getTime()));

        // Requests the center details for the session user; the reply goes to
        // PrakalpaDetailsResponseHandler, which is given the activity.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", new SessionPreferences(this).getUserId());
        ApiClient prakalpaDetailClient = new ApiClient(this);
        prakalpaDetailClient.listener = new PrakalpaDetailsResponseHandler(this);
        prakalpaDetailClient.postForm(params, "https://employee.portal.example/new_api/getPrakalpaDetail.php");


        // The first upload button sets selectedImageIndex to 0, so the picked image goes through
        // the in-order path in onActivityResult.
        uploadImageButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityAttandancePager pager = ActivityAttandancePager.this;
                pager.selectedImageIndex = 0;
                // Image picker: crop on, compress to 1024, at most 1080 x 1080
                ImagePicker.Builder imagePicker = ImagePicker.with(pager);
                imagePicker.crop = true;
                imagePicker.compress(1024);
                imagePicker.maxWidth = 1080;
                imagePicker.maxHeight = 1080;
                imagePicker.start();
            }
        });

        // The remaining attendance upload buttons and the first event button share
        // ResetAndPickClick; event buttons 2 to 5 each have their own listener class.
        uploadImageButton2.setOnClickListener(new ResetAndPickClick(this));
        uploadImageButton3.setOnClickListener(new ResetAndPickClick(this));
        uploadImageButton4.setOnClickListener(new ResetAndPickClick(this));
        uploadImageButton5.setOnClickListener(new ResetAndPickClick(this));
        uploadEventButton1.setOnClickListener(new ResetAndPickClick(this));
        uploadEventButton2.setOnClickListener(new EventUpload2Click(this));
        uploadEventButton3.setOnClickListener(new EventUpload3Click(this));
        uploadEventButton4.setOnClickListener(new EventUpload4Click(this));
        uploadEventButton5.setOnClickListener(new EventUpload5Click(this));
        // The teacher name starts as the session user's name and stays editable until the form is
        // locked for confirmation.
        teacherNameField.setText(new SessionPreferences(this).getUserName());

        // Language tabs: Hindi is added first and selected before the listener is attached, so the
        // starting labels come from the layout, not from setLanguage.
        final TabLayout languageTabLayout = findViewById(R.id.tab_login);
        TabLayout.Tab hindiTab = languageTabLayout.newTab();
        hindiTab.setText("Hindi");
        languageTabLayout.addTab(hindiTab, languageTabLayout.tabs.isEmpty());
        TabLayout.Tab englishTab = languageTabLayout.newTab();
        englishTab.setText("English");
        languageTabLayout.addTab(englishTab, languageTabLayout.tabs.isEmpty());
        languageTabLayout.getTabAt(0).select();
        languageTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                switch (tab.position) {
                    case 0:
                        setLanguage(ActivityAttandancePager.this, "HI");
                        break;
                    case 1:
                        setLanguage(ActivityAttandancePager.this, "EN");
                        break;
                }
            }
        });
        // First step of an attendance submit. Fields are checked in order, and the first failing
        // one gets an error message, which ends the check. Count fields must be non-empty and not
        // negative, time fields must contain a colon, and slot 1 must hold a photo.
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {          //Form Submit

            @Override
            public void onClick(View v) {
                if (autoDateField.getText().toString().equals("")) {
                    autoDateField.setFocusable(true);
                    autoDateField.setError("Date field can't be blank !!");
                } else if (areaField.getText().toString().equals("")) {
                    areaField.setFocusable(true);
                    areaField.setError("Area field can't be blank !!");
                } else if (teacherNameField.getText().toString().equals("")) {
                    teacherNameField.setFocusable(true);
                    teacherNameField.setError("Teacher name field can't be blank !!");
                } else if (timeStartField.getText().toString().equals("") || !timeStartField.getText().toString().contains(":")) {
                    timeStartField.setFocusable(true);
                    timeStartField.setError("Time field can't be blank or not appropriate format!!");
                } else if (timeEndField.getText().toString().equals("") || !timeEndField.getText().toString().contains(":")) {
                    timeEndField.setFocusable(true);
                    timeEndField.setError("Time field can't be blank or not appropriate format!!");
                } else if (totalStudentsField.getText().toString().equals("") || Integer.parseInt(totalStudentsField.getText().toString()) < 0) {
                    totalStudentsField.setFocusable(true);
                    totalStudentsField.setError("Total Enrolled field can't be blank or not less then from 0!!");
                } else if (boysCountField.getText().toString().equals("") || Integer.parseInt(boysCountField.getText().toString()) < 0) {
                    boysCountField.setFocusable(true);
                    boysCountField.setError("Total boys field can't be blank or not less then from 0!!");
                } else if (girlsCountField.getText().toString().equals("") || Integer.parseInt(girlsCountField.getText().toString()) < 0 || girlsCountField.getText().toString().equals("") || Integer.parseInt(girlsCountField.getText().toString()) < 0) {
                    girlsCountField.setFocusable(true);
                    girlsCountField.setError("Total Girls field can't be blank or not less then from 0!!");
                } else if (presentBoysField.getText().toString().equals("") || Integer.parseInt(presentBoysField.getText().toString()) < 0) {
                    presentBoysField.setFocusable(true);
                    presentBoysField.setError("Total Boys Present field can't be blank or not less then from 0!!");
                } else if (presentGirlsField.getText().toString().equals("") || Integer.parseInt(presentGirlsField.getText().toString()) < 0) {
                    presentGirlsField.setFocusable(true);
                    presentGirlsField.setError("Total Girls Present field can't be blank or not less then from 0!!");
                } else if (totalPresentField.getText().toString().equals("") || Integer.parseInt(totalPresentField.getText().toString()) < 0) {
                    totalPresentField.setFocusable(true);
                    totalPresentField.setError("Total Present field can't be blank or not less then from 0!!");
                } else if (topicField.getText().toString().equals("")) {
                    topicField.setFocusable(true);
                    topicField.setError("Teaching Information field can't be blank or not less then from 0!!");
                } else if (!imageFile1.exists()) {
                    showMessageDialog(ActivityAttandancePager.this, "Please upload the atleast 1 Image");
                } else {
                    // All checks passed: the submit button gives way to the confirm layout, and
                    // the form fields are disabled so the values shown while confirming cannot
                    // change. The back button below undoes exactly these changes.
                    submitButton.setVisibility(View.GONE);
                    confirmLayout.setVisibility(View.VISIBLE);
                    areaField.setEnabled(false);
                    timeEndField.setEnabled(false);
                    timeStartField.setEnabled(false);
                    autoDateField.setEnabled(false);
                    totalStudentsField.setEnabled(false);
                    teacherNameField.setEnabled(false);
                    boysCountField.setEnabled(false);
                    girlsCountField.setEnabled(false);
                    presentBoysField.setEnabled(false);
                    presentGirlsField.setEnabled(false);
                    totalPresentField.setEnabled(false);
                    topicField.setEnabled(false);
                    visitorField.setEnabled(false);
                }
            }
        });

        // Returns from confirmation to editing by showing the submit button again and enabling the
        // same thirteen fields that were disabled.
        submitBackButton.setOnClickListener(new View.OnClickListener() {        //Form Sumit Back(pre screen back )
            @Override
            public void onClick(View v) {
                submitButton.setVisibility(View.VISIBLE);
                confirmLayout.setVisibility(View.GONE);
                areaField.setEnabled(true);
                timeEndField.setEnabled(true);
                timeStartField.setEnabled(true);
                autoDateField.setEnabled(true);
                totalStudentsField.setEnabled(true);
                teacherNameField.setEnabled(true);
                boysCountField.setEnabled(true);
                girlsCountField.setEnabled(true);
                presentBoysField.setEnabled(true);
                presentGirlsField.setEnabled(true);
                totalPresentField.setEnabled(true);
                topicField.setEnabled(true);
                visitorField.setEnabled(true);
            }
        });


        // Final step: an "Are you sure ?" dialog that back and outside touches cannot dismiss.
        // Cancel hides it through DialogHideClick, and submit hands the activity and the dialog to
        // SubmitAttendanceClick.
        confirmButton.setOnClickListener(new View.OnClickListener() {              //Form Final Submit
            @Override
            public void onClick(View v) {
                ActivityAttandancePager pager = ActivityAttandancePager.this;
                final Dialog dialog = new Dialog(pager);
                dialog.setCancelable(false);
                // A transparent window background lets only the dialog layout's own shape show.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
                // It must be requested before setContentView, which fixes the window's features.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.alert_dialog_ngo);
                dialog.setCanceledOnTouchOutside(false);
                // Full width and content height; the attributes are written back after
                // setContentView.
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                dialog.getWindow().setAttributes(lp);
                dialog.show();
                final Button btnCancel = dialog.findViewById(R.id.bt_cancel);
                Button btnSubmit = dialog.findViewById(R.id.bt_sumit);
                ((TextView) dialog.findViewById(R.id.msg)).setText("Are you sure ?");
                btnCancel.setOnClickListener(new DialogHideClick(pager, dialog));
                btnSubmit.setOnClickListener(new SubmitAttendanceClick(pager, dialog));

            }
        });

        // Special event submit. Title, date and description must be non-empty and slot 1 must hold
        // a photo; the text fields and images are then posted as one multipart request whose reply
        // goes to EventInsertListener.
        findViewById(R.id.bt_submit_event).setOnClickListener(new View.OnClickListener() { // Special Form Event/Special Event Submit

            @Override
            public void onClick(View v) {
                if (titleField.getText().toString().equals("")) {
                    // Unlike the attendance form, these checks move focus to the failing field.
                    titleField.requestFocus();
                    titleField.setError("Title field can't be blank !!");
                } else if (dateField.getText().toString().equals("")) {
                    dateField.requestFocus();
                    dateField.setError("Date field can't be blank !!");
                } else if (descriptionField.getText().toString().equals("")) {
                    descriptionField.requestFocus();
                    descriptionField.setError("Description field can't be blank !!");
                } else if (!imageFile1.exists()) {
                    showMessageDialog(ActivityAttandancePager.this, "Please upload the atleast 1 Image");
                } else {
                    ActivityAttandancePager pager = ActivityAttandancePager.this;
                    HashMap<String, String> postData = new HashMap<>();
                    HashMap<String, File> filesData = new HashMap<>();
                    postData.put("user_id", new SessionPreferences(pager).getUserId());
                    postData.put("prakalpa_id", pager.prakalpaId);
                    postData.put("title", pager.titleField.getText().toString());
                    postData.put("date", pager.dateField.getText().toString());
                    postData.put("description", pager.descriptionField.getText().toString());

                    // video is always sent, as an empty value.
                    postData.put("video", "");
                    // image1 is always attached; image2 to image5 are added only for slots that
                    // hold a file and keep their slot number as key, so photos in slots 1 and 3
                    // are sent as image1 and image3, with no image2.
                    filesData.put("image1", pager.imageFile1);

                    if (pager.imageFile2.exists()) {
                        filesData.put("image2", pager.imageFile2);
                    }
                    if (pager.imageFile3.exists()) {
                        filesData.put("image3", pager.imageFile3);
                    }
                    if (pager.imageFile4.exists()) {
                        filesData.put("image4", pager.imageFile4);
                    }
                    if (pager.imageFile5.exists()) {
                        filesData.put("image5", pager.imageFile5);
                    }
                    ApiClient apiClient = new ApiClient(pager);
                    apiClient.listener = new EventInsertListener(pager);
                    apiClient.postMultipart(postData, "https://employee.portal.example/new_api/insertPrakalpaEventDetail.php", filesData);

                }
            }
        });
        // The month field starts at the current month as yyyy-MM, which loadAttendance sends as
        // month.
        Calendar monthCalendar = Calendar.getInstance();
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
        monthField.setText(monthFormat.format(monthCalendar.getTime()));
        findViewById(R.id.fromdateSet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Configures, builds and shows the month picker dialog
                MonthPickerDialog.Builder builder = new MonthPickerDialog.Builder(ActivityAttandancePager.this, new MonthPickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(int selectedMonth, int selectedYear) {
                        // selectedMonth is 0-based, so index 2 becomes "03" and the text reads as
                        // the year followed by -03.
                        monthField.setText(String.format(Locale.US, "%d-%02d", selectedYear, selectedMonth + 1));
                        loadAttendance(ActivityAttandancePager.this);
                    }
                }, ActivityAttandancePager.this.calendar.get(Calendar.YEAR), ActivityAttandancePager.this.calendar.get(Calendar.MONTH));
                builder.activatedMonth = ActivityAttandancePager.this.calendar.get(Calendar.MONTH);
                // Years offered run from 2022 to 2030; the activated year must fall in that range,
                // or the check further down throws.
                builder.minYear = 2022;
                builder.activatedYear = ActivityAttandancePager.this.calendar.get(Calendar.YEAR);
                builder.maxYear = 2030;
                builder.minMonth = Calendar.JANUARY;
                builder.title = "Select Attendance month";
                builder.onMonthChangedListener = new MonthPickerDialog.OnMonthChangedListener() {
                };
                builder.onYearChangedListener = new MonthPickerDialog.OnYearChangedListener() {
                };
                // maxMonth is read as the builder holds it; it is not set in this method.
                int maxMonth = builder.maxMonth;
                // The dialog is built only when the maximum month is non-negative and at least the
                // month set above. Otherwise the click throws.
                if (maxMonth < 0) {
                    throw new IllegalArgumentException("Minimum month should always smaller then maximum month.");
                } else if (builder.activatedMonth <= maxMonth) {
                    // The dialog is created directly, and each builder setting is then copied onto
                    // its month and year views by hand, with a range check for each.
                    MonthPickerDialog monthPickerDialog = new MonthPickerDialog(builder.context, builder.onDateSetListener, builder.activatedYear, builder.activatedMonth, null);
                    builder.monthPickerDialog = monthPickerDialog;
                    int minMonth = builder.minMonth;
                    MonthPickerView monthPickerView = monthPickerDialog.monthPickerView;
                    if (minMonth < Calendar.JANUARY || minMonth > Calendar.DECEMBER) {
                        throw new IllegalArgumentException("Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER");
                    }
                    MonthViewAdapter monthAdapter = monthPickerView.monthViewAdapter;
                    monthAdapter.minMonth = minMonth;
                    int lastMonth = builder.maxMonth;
                    if (lastMonth > Calendar.DECEMBER || lastMonth < Calendar.JANUARY) {
                        throw new IllegalArgumentException("Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER");
                    }
                    monthAdapter.maxMonth = lastMonth;
                    int minYear = builder.minYear;
                    YearPickerView.YearAdapter yearAdapter = monthPickerView.yearView.yearAdapter;
                    yearAdapter.minYear = minYear;
                    // The year count is maxYear - minYear + 1, computed once with the adapter's
                    // current maxYear and again after maxYear is set; 2022 to 2030 gives 9 years.
                    yearAdapter.count = yearAdapter.maxYear - minYear + 1;
                    yearAdapter.notifyDataSetInvalidated();
                    int maxYear = builder.maxYear;
                    yearAdapter.maxYear = maxYear;
                    yearAdapter.count = (maxYear - yearAdapter.minYear) + 1;
                    yearAdapter.notifyDataSetInvalidated();
                    // Months are 0-based as in Calendar, so the current month is selected.
                    int activatedMonth = builder.activatedMonth;
                    if (activatedMonth < Calendar.JANUARY || activatedMonth > Calendar.DECEMBER) {
                        throw new IllegalArgumentException("Month out of range please send months between Calendar.JANUARY, Calendar.DECEMBER");
                    }
                    monthAdapter.activatedMonth = activatedMonth;
                    // monthNames is indexed by the 0-based month, so the header shows the name of
                    // the activated month.
                    monthPickerView.monthHeader.setText(monthPickerView.monthNames[activatedMonth]);
                    int activatedYear = builder.activatedYear;
                    // The year check runs after minYear and maxYear have been applied, so it tests
                    // against 2022 to 2030.
                    if (activatedYear < yearAdapter.minYear || activatedYear > yearAdapter.maxYear) {
                        throw new IllegalArgumentException("activated date is not in range");
                    }
                    yearAdapter.activatedYear = activatedYear;
                    YearPickerView yearPickerView = yearAdapter.yearPickerView;
                    if (yearAdapter.activatedYear != activatedYear) {
                        yearAdapter.activatedYear = activatedYear;
                        yearAdapter.notifyDataSetChanged();
                    }
                    // Posting the scroll lets it run after the year list has been laid out.
                    yearPickerView.post(new YearScrollRunnable(yearPickerView, activatedYear));
                    monthPickerView.yearHeader.setText(Integer.toString(activatedYear));
                    MonthPickerDialog.OnMonthChangedListener monthChangedListener = builder.onMonthChangedListener;
                    if (monthChangedListener != null) {
                        monthPickerView.onMonthChangedListener = monthChangedListener;
                    }
                    MonthPickerDialog.OnYearChangedListener yearChangedListener = builder.onYearChangedListener;
                    if (yearChangedListener != null) {
                        monthPickerView.onYearChangedListener = yearChangedListener;
                    }
                    String titleText = builder.title;
                    // With a null title the title view is left as it is.
                    if (titleText != null) {
                        String title = titleText.trim();
                        // A blank title hides the title view.
                        if (title == null || title.trim().length() <= 0) {
                            monthPickerView.titleView.setVisibility(View.GONE);
                        } else {
                            monthPickerView.titleView.setText(title);
                            monthPickerView.titleView.setVisibility(View.VISIBLE);
                        }
                    }
                    builder.monthPickerDialog.show();
                } else {
                    throw new IllegalArgumentException("Activated month should always in between Minimum and maximum month.");
                }
            }
        });


        // Checks enrolled boys and girls against the total on each change. Empty text and "0" are
        // skipped, which also stops the clears below from checking again when they fire this
        // watcher with empty text. If the sum exceeds the total, both fields are emptied: with a
        // total of 30 and 20 girls, typing 15 boys clears both.
        boysCountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("") && !s.toString().equals("0")) {
                    if (!validateCounts(ActivityAttandancePager.this)) {
                        boysCountField.getText().clear();
                        girlsCountField.getText().clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same check as the boys watcher, run when the girls count changes.
        girlsCountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equals("") && !s.toString().equals("0")) {
                    if (!validateCounts(ActivityAttandancePager.this)) {
                        boysCountField.getText().clear();
                        girlsCountField.getText().clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Present counts feed the total present field. computeTotalPresent may clear a present
        // field that exceeds its enrolled count, which runs this watcher again with an empty
        // value.
        presentBoysField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalPresentField.setText(computeTotalPresent(ActivityAttandancePager.this));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // A new total clears every count field, so all counts are entered again against it.
        // Clearing the present fields fires their watchers, which rewrite the total present field;
        // clearing that field last leaves it empty.
        totalStudentsField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presentBoysField.getText().clear();
                boysCountField.getText().clear();
                girlsCountField.getText().clear();
                presentGirlsField.getText().clear();
                totalPresentField.getText().clear();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        presentGirlsField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                totalPresentField.setText(computeTotalPresent(ActivityAttandancePager.this));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    /**
     * Sets the form hints and button texts for "HI" or "EN"; any other code changes nothing. Both
     * branches set the same seventeen views, so switching back and forth leaves no label in the
     * other language.
     */
    public static void setLanguage(ActivityAttandancePager pager, String language) {
        if (language.equals("HI")) {
            pager.areaLayout.setHint("प्रकल्प का नाम");
            pager.teacherLayout.setHint("शिक्षक का नाम");
            pager.timeStartLayout.setHint("प्रकल्प का समय प्रारंभ");
            pager.timeEndLayout.setHint("प्रकल्प का समय समाप्ति");
            pager.enrolledLayout.setHint("कुल नामांकन");
            pager.boysLayout.setHint("नामांकन बालक");
            pager.girlsLayout.setHint("नामांकन बालिका");
            pager.presentBoysLayout.setHint("उपस्थित बालक");
            pager.presentGirlsLayout.setHint("उपस्थित बालिका");
            pager.totalPresentLayout.setHint("कुल योग उपस्थिति");
            pager.topicLayout.setHint("आज के शिक्षण की जानकारी");
            pager.visitorLayout.setHint("प्रवासी का नाम");
            pager.submitButton.setText("सबमिट");
            pager.confirmButton.setText("कन्फर्म");
            pager.uploadImageButton1.setText("फोटो अपलोड करे");
            pager.centerNameText.setText("माधव संस्कार केंद्र");
            pager.dateLayout.setHint("दिनांक");

        } else if (language.equals("EN")) {
            pager.areaLayout.setHint("Center Name");
            pager.teacherLayout.setHint("Teacher Name");
            pager.timeStartLayout.setHint("Center Time Start");
            pager.timeEndLayout.setHint("Center Time End");
            pager.enrolledLayout.setHint("Total Enrolled");
            pager.boysLayout.setHint("Enrolled Boys");
            pager.girlsLayout.setHint("Enrolled Girls");
            pager.presentBoysLayout.setHint("Present Boys");
            pager.presentGirlsLayout.setHint("Present Girls");
            pager.totalPresentLayout.setHint("Total Present");
            pager.topicLayout.setHint("Teaching Information");
            pager.visitorLayout.setHint("Visitor Name");
            pager.submitButton.setText("Submit");
            pager.confirmButton.setText("Confirmed");
            pager.uploadImageButton1.setText("Upload Image");
            pager.centerNameText.setText("Madhav Sanskar Kendra");
            pager.dateLayout.setHint("Date");
        }
    }

    /**
     * Returns whether enrolled boys plus girls fit within the enrolled total, with empty fields
     * counting as 0. With a total of 30 and 20 boys, 15 girls gives 35, so the result is false
     * and the caller clears both fields. 10 girls gives 30, which passes.
     */
    public static boolean validateCounts(ActivityAttandancePager pager) {
        int girls = (pager.girlsCountField.getText().toString().equals("")) ? 0 : Integer.parseInt(pager.girlsCountField.getText().toString());
        int enrolled = ((!pager.boysCountField.getText().toString().equals("")) ? Integer.parseInt(pager.boysCountField.getText().toString()) : 0) + girls;
        // A blank total also counts as 0, so any positive boys or girls count fails until a total
        // has been entered.
        int total = (!pager.totalStudentsField.getText().toString().equals("")) ? Integer.parseInt(pager.totalStudentsField.getText().toString()) : 0;

        return (total >= enrolled) ? true : false;
    }

    /**
     * Shows a one-button message dialog built from the same layout as the confirmation dialog. The
     * submit button is hidden, so the user closes it with cancel through MessageDialogCancelClick;
     * DialogCloseClick sits on the hidden button.
     */
    public static void showMessageDialog(ActivityAttandancePager pager, String msgString) {
        final Dialog dialog = new Dialog(pager);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog_ngo);
        dialog.setCanceledOnTouchOutside(false);
        // The dialog fills the screen width and wraps its content height.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
        Button cancelButton = dialog.findViewById(R.id.bt_cancel);
        Button submitButton = dialog.findViewById(R.id.bt_sumit);
        TextView msg = dialog.findViewById(R.id.msg);
        submitButton.setVisibility(View.GONE);
        msg.setText(msgString);
        cancelButton.setOnClickListener(new MessageDialogCancelClick(pager, dialog));
        submitButton.setOnClickListener(new DialogCloseClick(pager, dialog));
    }

    /**
     * Adds present boys and present girls and returns the sum as text, so 8 and 10 give "18". A
     * present count above its enrolled count is cleared and counted as 0: with 12 enrolled girls,
     * typing 15 present girls empties that field. A blank enrolled count sets no limit. Clearing it
     * re-enters this method through the field's watcher, this time with an empty value.
     */
    public static String computeTotalPresent(ActivityAttandancePager pager) {
        int presentGirls = 0;
        int presentBoys = 0;

        if (!pager.presentGirlsField.getText().toString().equals("")) {
            presentGirls = Integer.parseInt(pager.presentGirlsField.getText().toString());
            if (!pager.girlsCountField.getText().toString().equals("") && presentGirls > Integer.parseInt(pager.girlsCountField.getText().toString())) {
                pager.presentGirlsField.getText().clear();
                Log.w("Test", "Test");
                presentGirls = 0;
            }
        }
        if (!pager.presentBoysField.getText().toString().equals("")) {
            presentBoys = Integer.parseInt(pager.presentBoysField.getText().toString());
            if (!pager.boysCountField.getText().toString().equals("") && presentBoys > Integer.parseInt(pager.boysCountField.getText().toString())) {
                pager.presentBoysField.getText().clear();
                presentBoys = 0;
            }
        }


        return String.valueOf(presentBoys + presentGirls);
    }



    /**
     * Checks the location settings through the SettingsClient; both listeners are tied to this
     * activity and run on the main thread. Success starts location updates and then asks for a
     * single fix through requestLocation. Failure prompts for location when both providers are
     * off; otherwise it tries to resolve or report the problem and still calls requestLocation.
     */
    public final void checkLocationSettings() {
        Task<LocationSettingsResponse> settingsTask = settingsClient.checkLocationSettings(null);
        settingsTask.addOnSuccessListener(this, new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                Log.w(("Location "), ("All location settings are satisfied"));
                getPackageManager().checkPermission("android.permission.ACCESS_FINE_LOCATION", getPackageName());

                locationClient.requestLocationUpdates(null, null, Looper.myLooper());
                LocationServices.FusedLocationApi.requestLocationUpdates(null, null, ActivityAttandancePager.this);

                // requestLocation repeats its own location and permission checks, so calling it
                // here needs no guard.
                requestLocation();
            }
        });

        settingsTask.addOnFailureListener(this, new OnFailureListener() {
            @SuppressLint("LongLogTag")
            @Override
            public void onFailure(Exception e) {
                if (isLocationDisabled(ActivityAttandancePager.this)) {
                    Toast.makeText(ActivityAttandancePager.this, ("Turn On Location"), Toast.LENGTH_SHORT).show();
                    requestLocationSettings(ActivityAttandancePager.this);
                } else {
                    // Status code of the API exception; other exceptions fall back to their hash code
                    int statusCode = e instanceof ApiException
                            ? ((ApiException) e).mStatus.statusCode
                            : e.hashCode();
                    Log.e("onFailure", ": " + statusCode);
                    // Status 6 opens the resolution dialog with request code 1, on which
                    // onActivityResult returns early; 8502 means the settings cannot be changed
                    // from here, so the user is told to use Settings. Other codes are only logged.
                    switch (statusCode) {
                        case 6:
                            Log.w("Setting", ("Location settings are not satisfied. Attempting to upgrade location settings "));
                            try {
                                ((ResolvableApiException) e).mStatus.startResolutionForResult(ActivityAttandancePager.this, 1);
                            } catch (IntentSender.SendIntentException sie) {
                                Log.w("Intent", ("PendingIntent unable to execute request."));
                            }
                            break;
                        case 8502:
                            Toast.makeText(ActivityAttandancePager.this, ("Location settings are inadequate, and cannot be " + "fixed here. Fix in Settings."), Toast.LENGTH_LONG).show();
                    }
                    // requestLocation runs after any of these codes, even while a resolution
                    // dialog is open.
                    requestLocation();
                }
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing null removes every callback and message on the handler, including retries
        // scheduled by requestLocation and by its null-fix path.
        retryHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void attachBaseContext(Context base) {
        // The base context is wrapped by ViewPump so that views inflated for this activity pass
        // through its inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the toolbar's home button is handled here, the same way as a back press; other
        // items go to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
        return true;
    }

}
