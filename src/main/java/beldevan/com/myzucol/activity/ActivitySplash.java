/*
 * Splash screen that plays a fade and a logo animation, then routes the user. With a network
 * connection, a task posted to routeHandler runs after five seconds and opens PermissionActivity
 * if any of five permissions is missing, otherwise MainActivity when the session is logged in or
 * LoginActivity when not. Without a connection a non-cancelable dialog is shown and no routing is
 * posted. onDestroy clears routeHandler so a pending route cannot fire after the screen is gone.
 * onRequestPermissionsResult sets permissionState from the grant results for request code 101.
 */
package beldevan.com.myzucol.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import app.api.SessionPreferences;
import app.attendance.listeners.SplashExitDialogClick;

import beldevan.com.myzucol.MainActivity;
import beldevan.com.myzucol.R;

public class ActivitySplash extends AppCompatActivity {

    public Animation fadeAnimation;
    /**
     * Created along with the activity on the main thread, so the posted route runs there.
     */
    public final Handler routeHandler = new Handler();
    /**
     * Starts at 0; any permission result sets it to 1, and only a code-101 result with a denial
     * sets it back to 0.
     */
    public int permissionState;
    public final static int DEFAULT_CODE = 0;

    public ActivitySplash() {
        new ArrayList<>();
        permissionState = 0;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No title and fullscreen must be requested before any content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);

        final ImageView splashLogo = this.findViewById(R.id.one);
        ImageView bgAnim = this.findViewById(R.id.bg_anim);
        // The fade is loaded with the application context and run on the background image, while
        // Glide loads anim_logo into the logo view.
        this.fadeAnimation = AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.fade_in);
        bgAnim.startAnimation(this.fadeAnimation);
        Glide.get(this).getRequestManagerRetriever().get(ActivitySplash.this).load(R.drawable.anim_logo).into(splashLogo);

            //Check Internet Access
        ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network counts as offline; otherwise connected or connecting counts as online.
        boolean isNetworkAvailable = connectivityManager.getActiveNetworkInfo() != null && connectivityManager
                .getActiveNetworkInfo().isConnectedOrConnecting();
        if(isNetworkAvailable) {
            // The routing runs 5000 ms after creation, unless the splash is destroyed first.
            // Permissions are checked first, then the login state.
            routeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent;
                    // Permissions are read when the route runs, five seconds after creation, so
                    // grants made in the meantime count.
                    if(ActivitySplash.this.hasAllPermissions()){
                        Log.e("Permission Log","Permission Resume");
                        if(new SessionPreferences(ActivitySplash.this).isLoggedIn()) intent = new Intent(ActivitySplash.this, MainActivity.class);
                        else intent = new Intent(ActivitySplash.this, LoginActivity.class);
                    }else intent = new Intent(ActivitySplash.this, PermissionActivity.class);
                    // A new task without this screen, so back from the next screen does not return
                    // here.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ActivitySplash.this.startActivity(intent);
                    ActivitySplash.this.finish();
                }
            }, 5000L);
        } else {
            // The dialog fields are written straight into the builder's params P: a title and
            // message from string resources, not cancelable, and a single Ok button handled by
            // SplashExitDialogClick.
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.P.mTitle = ActivitySplash.this.getResources().getString(R.string.network);
            alertBuilder.P.mMessage = ActivitySplash.this.getResources().getString(R.string.networkMessage);
            alertBuilder.P.mCancelable = false;
            alertBuilder.P.mPositiveButtonText = "Ok";
            alertBuilder.P.mPositiveButtonListener = new SplashExitDialogClick(this);
            alertBuilder.create().show();
        }
    }



        /**
         * True only when all five permissions are granted; && stops at the first that is not.
         */
        public final boolean hasAllPermissions(){
            return ContextCompat
                    .checkSelfPermission(ActivitySplash.this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat
                    .checkSelfPermission(ActivitySplash.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat
                    .checkSelfPermission(ActivitySplash.this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat
                    .checkSelfPermission(ActivitySplash.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat
                    .checkSelfPermission(ActivitySplash.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }


      @Override
      public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
          // The state starts at 1 and drops to 0 at the first denied result.
          this.permissionState = 1;
          // Results for any other request code leave permissionState at 1 and do nothing more.
          if(requestCode == 101){
              // An empty grant array, as when the request is interrupted, skips the loop and
              // leaves the state at 1, so the else branch runs.
              if(grantResults.length > 0){
                  // The loop walks permissions.length entries of grantResults and stops at the
                  // first PERMISSION_DENIED; for example, results GRANTED, DENIED, GRANTED set the
                  // state to 0 at index 1.
                  for(int i = 0; i < permissions.length; ++i) {
                      if(grantResults[i] == PackageManager.PERMISSION_DENIED) {
                          this.permissionState = 0;
                          break;
                      }
                  }
              }

              // A denial shows a long toast asking for all permissions; nothing is requested again
              // here.
              if(this.permissionState == 0)
                  Toast.makeText(ActivitySplash.this.getApplicationContext(), "Please allow all permission(s) for Better user Experience", Toast.LENGTH_LONG).show();
              else{
                  Log.e("Permission Log","Permission Request");
                  hasAllPermissions();
              }
          }
    }


    @Override
    public void onResume() {
        super.onResume();
    }//onResume

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, the route included.
        routeHandler.removeCallbacksAndMessages(null);
    }
}
