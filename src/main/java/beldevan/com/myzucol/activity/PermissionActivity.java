/*
 * Lets the user into the app only after the location, phone-state, call-log and network-state
 * permissions are held. A button tap collects whichever are missing and requests them together
 * with code 101, and the result handler shows a toast if any was denied. Every onResume checks all
 * five with checkAllPermissions. Once all are granted, it replaces the task with MainActivity for
 * a logged-in session or with LoginActivity otherwise.
 */
package beldevan.com.myzucol.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;

import app.api.SessionPreferences;
import beldevan.com.myzucol.MainActivity;
import beldevan.com.myzucol.R;

public class PermissionActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;

    /**
     * Permissions still to request; each button tap appends to it.
     */
    public List<String> pendingPermissions = new ArrayList<>();
    /**
     * Set to 1 after a result with no denial and to DEFAULT_FLAG after any denial.
     */
    public int allPermissionsGranted = DEFAULT_FLAG;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_permission);

        findViewById(R.id.btPermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android M the tap does nothing, because permissions are granted at install
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Coarse and fine are added as a pair when either one is missing.
                    if (ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(PermissionActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        pendingPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                        pendingPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    }

                    if (ContextCompat.checkSelfPermission(PermissionActivity.this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        pendingPermissions.add(android.Manifest.permission.READ_PHONE_STATE);
                    }
                    if (ContextCompat.checkSelfPermission(PermissionActivity.this, android.Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
                        pendingPermissions.add(Manifest.permission.READ_CALL_LOG);
                    }
                    if (ContextCompat.checkSelfPermission(PermissionActivity.this, android.Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED) {
                        pendingPermissions.add(Manifest.permission.ACCESS_NETWORK_STATE);
                    }

                    // No dialog appears when nothing is missing.
                    if (!pendingPermissions.isEmpty()) {
                        ActivityCompat.requestPermissions(PermissionActivity.this, pendingPermissions.toArray(new String[pendingPermissions.size()]), 101);
                    }
                }
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Starts at 1 and drops to DEFAULT_FLAG at the first denial. Example: results [GRANTED,
        // DENIED, GRANTED] stop the loop at index 1 and lead to the toast.
        allPermissionsGranted = 1;

        switch (requestCode) {
            case 101: {
                // An empty grantResults array, as when the request is interrupted, skips the loop
                // and leaves the flag at 1.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                            allPermissionsGranted = DEFAULT_FLAG;
                            break;
                        }
                    }
                }

                if (allPermissionsGranted == DEFAULT_FLAG) {
                    Toast.makeText(getApplicationContext(), "Please allow all permission(s) for Better user Experience", Toast.LENGTH_LONG).show();
                } else {
                    Log.e("Permission Log","Permission Request");
                    // Its boolean is discarded here; moving on to the next screen happens in
                    // onResume.
                    checkAllPermissions();
                }
            }
        }
    }

    /**
     * Both SDK branches test the same five permissions and differ only in their log text. The
     * method returns true only when all five are granted.
     */
    public final boolean checkAllPermissions() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
            if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
                return false;
            else
                Log.e("Permission Log","Permission Log11 above" );
            return true;
        } else {
            if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
                return false;
            else
                Log.e("Permission Log","Permission Log 11 below" );
            return true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (checkAllPermissions()) {
            Intent i;
            if (new SessionPreferences(PermissionActivity.this).isLoggedIn()) {
                i = new Intent(PermissionActivity.this, MainActivity.class);
            } else {
                i = new Intent(PermissionActivity.this, LoginActivity.class);
            }

            // CLEAR_TASK together with NEW_TASK empties the task first, so back from the next
            // screen does not return here.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
            finish();
        }

    }
}
