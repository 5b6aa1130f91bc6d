/*
 * Sets up the login screen. On creation it starts an asynchronous Firebase instance-ID token
 * request, shows the app version, and reads device and carrier details into fields and into
 * SharedPreferences through SessionPreferences. The login button checks that both inputs are
 * filled, then posts them with the device details through an ANRequest. A ResponseListener is
 * placed on the same ApiClient that LoginDialogCallback wraps. If the JSON reply has a "success"
 * value of "1", it saves the user's profile and opens MainActivity. Any other value shows the
 * server's "details" text through showDialog.
 */
package beldevan.com.myzucol.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import app.api.ApiClient;
import app.api.NoOpProgressListener;
import app.api.LoginDialogCallback;
import app.api.ResponseListener;
import app.api.SessionPreferences;
import app.attendance.listeners.DialogDismissClick;

import org.json.JSONException;
import org.json.JSONObject;

import beldevan.com.myzucol.MainActivity;
import beldevan.com.myzucol.R;

public class LoginActivity extends AppCompatActivity {
    public EditText mailIdInput, passwordInput;
    /**
     * Static, so every instance shares it. On Android O and later it holds
     * Settings.Secure.ANDROID_ID, and below that TelephonyManager.getDeviceId. It stays "" if
     * READ_PHONE_STATE is not granted.
     */
    public static String imei = "";
    public static String carrierName = "";
    public TextView appVersionView;
    /**
     * These strings start empty and are sent as-is in the login request whenever detection fails
     * partway.
     */
    public String phoneModel = "";
    public String phoneManufacturer = "";
    public String sdkPhoneVersion = "";
    public String appVersion = "";
    /**
     * Filled later by the token callback. The login request does not use this field; it reads the
     * token back through SessionPreferences.getFcmId.
     */
    public String fcmId = "";

    @Override
    public void attachBaseContext(Context baseContext) {
        // Wrapping the base context routes view inflation for this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(baseContext));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mailIdInput = findViewById(R.id.et_mail_id);
        passwordInput = findViewById(R.id.et_pass);
        appVersionView = findViewById(R.id.app_version);

        // The token arrives asynchronously on the main thread. A login tapped before it completes
        // sends whatever SessionPreferences already holds for the device id.
        Task<InstanceIdResult> task = FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getInstanceId();
        task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(Task<InstanceIdResult> task) {
                if (!task.isSuccessful()) {
                    // On failure only the field is cleared. The "fcmId" preference saved earlier
                    // is left untouched.
                    fcmId = "";
                } else {
                    fcmId = task.getResult().getToken();
                    // commit writes synchronously on the main thread, so the token is stored
                    // before the callback returns.
                    SharedPreferences.Editor editor = new SessionPreferences(LoginActivity.this).prefs.edit();
                    editor.putString("fcmId", fcmId);
                    editor.commit();
                }
            }
        });

        try {
            // The version name of the app's own package, for example "1.2", is shown as "V 1.2".
            PackageInfo packageInfo = LoginActivity.this.getPackageManager().getPackageInfo(LoginActivity.this.getPackageName(),0);
            appVersion = packageInfo.versionName;
            appVersionView.setText("V "+appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            // If the lookup fails, appVersion stays "" and that empty value is what gets sent at
            // login.
            e.printStackTrace();

        }

        try {
            TelephonyManager telephonyManager = ((TelephonyManager) this.getSystemService(
                    Context.TELEPHONY_SERVICE));
            // getDeviceId below needs READ_PHONE_STATE, so it is checked before the
            // TelephonyManager is queried. Without it the device details are skipped through the
            // catch below, and the login button is still set up.
            if (ContextCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("READ_PHONE_STATE not granted");
            }
            // API 26 and later read the per-app secure ANDROID_ID. Older releases fall back to
            // TelephonyManager.getDeviceId.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = Settings.Secure.getString(
                        this.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } else {
                imei = telephonyManager.getDeviceId();
            }

            // Each preference is written with its own editor and commit, so every value is saved
            // before the next step runs.
            SharedPreferences.Editor imeiEditor = new SessionPreferences(LoginActivity.this).prefs.edit();
            imeiEditor.putString("mImei", imei);
            imeiEditor.commit();

            Log.e("Mobile UID", String.valueOf(imei));
            carrierName = ((TelephonyManager) this.getSystemService(
                    Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
            SharedPreferences.Editor ipEditor = new SessionPreferences(LoginActivity.this).prefs.edit();
            // "mIp" is always stored as an empty string, matching the empty ip_address sent at
            // login.
            ipEditor.putString("mIp", "");
            ipEditor.commit();

            SharedPreferences.Editor carrierEditor = new SessionPreferences(LoginActivity.this).prefs.edit();
            carrierEditor.putString("setCarrierName", carrierName);
            carrierEditor.commit();

            Log.e("Carrier Name", carrierName);
            phoneModel = Build.MODEL;
            // The manufacturer and brand are joined with one space, for example "Maker Brand".
            phoneManufacturer = Build.MANUFACTURER + " " + Build.BRAND;


            final String version = Build.VERSION.RELEASE;
            final String sdk = Build.VERSION.SDK;

            // For example, sdk "28" and release "9" give "SDK version :28 ,Phone Version :9".
            sdkPhoneVersion = "SDK version :" + sdk + " ," + "Phone Version :" + version;

        }catch (Exception e){
            // Any exception, including the permission SecurityException, skips the rest of this
            // block. The fields that were not reached keep their "" defaults, but the login button
            // below is still wired.
            e.printStackTrace();
        }
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty string is rejected, so whitespace passes. The mail field
                // is checked first, so at most one error shows per tap.
                if (mailIdInput.getText().toString().equals("")){
                    mailIdInput.setError("Please enter your regsitered mobile no");
                    mailIdInput.setFocusable(true);
                } else
                    if (passwordInput.getText().toString().equals("")){
                        passwordInput.setError("Please enter your correct password");
                        passwordInput.setFocusable(true);
                }  else {
                    // A new ApiClient is made on each valid tap, and its context and loading
                    // dialog belong to that attempt.
                    ApiClient apiClient = new ApiClient(LoginActivity.this);
                    apiClient.listener = new ResponseListener() {
                        @Override
                        public void onResponse(String success) {
                            // The thread this runs on is not fixed here, so all UI and navigation
                            // work below is posted with runOnUiThread.
                            Log.e("Login Response",success);
                            try {
                                final JSONObject json = new JSONObject(success);
                                // If "success" is missing or the body is not JSON, the
                                // JSONException is caught below and nothing further happens here.
                                if (json.getString("success").equals("1")){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The five getString calls run in order. If a key is
                                                // missing, the exception stops the remaining writes:
                                                // the keys already saved stay, the login flag is not
                                                // set and MainActivity is not opened.
                                                SharedPreferences.Editor userIdEditor = new SessionPreferences(LoginActivity.this).prefs.edit();
                                                userIdEditor.putString("userId", json.getString("employee_id"));
                                                userIdEditor.commit();

                                                SharedPreferences.Editor userNameEditor = new SessionPreferences(LoginActivity.this).prefs.edit();
                                                userNameEditor.putString("userName", json.getString("full_name"));
                                                userNameEditor.commit();

                                                SharedPreferences.Editor emailEditor = new SessionPreferences(LoginActivity.this).prefs.edit();
                                                emailEditor.putString("email", json.getString("email"));
                                                emailEditor.commit();

                                                SharedPreferences.Editor loginTypeEditor = new SessionPreferences(LoginActivity.this).prefs.edit();
                                                loginTypeEditor.putString("loginType", json.getString("role"));
                                                loginTypeEditor.commit();

                                                SharedPreferences.Editor centerNameEditor = new SessionPreferences(LoginActivity.this).prefs.edit();
                                                centerNameEditor.putString("CenterName", json.getString("center_name"));
                                                centerNameEditor.commit();
                                                // The login flag is set only after all five profile
                                                // values have been stored.
                                                new SessionPreferences(LoginActivity.this).setLoginFlag(true);

                                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                                startActivity(intent);
                                                // finish removes the login screen so back does not
                                                // return to it.
                                                finish();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // The server's "details" text is the message; if
                                                // that key is missing, no dialog appears.
                                                showDialog(LoginActivity.this, json.getString("details"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    String mailAddress = mailIdInput.getText().toString();
                    String password = passwordInput.getText().toString();
                    String ip = "";

                    // This value is read only for logging. The request reads the token again when
                    // it builds its body.
                    String deviceId = new SessionPreferences(apiClient.context).getFcmId();

                    Log.e("name",mailAddress);
                    Log.e("carrier_name",carrierName);
                    Log.e("ip_addBodyParameterress",ip);
                    Log.e("imei no",String.valueOf(imei));
                    Log.e("device_id",deviceId);
                    Log.e("version",appVersion);

                    Log.e("phoneModel",phoneModel);
                    Log.e("phoneManufacturer",phoneManufacturer);

                    try {
                        // A failure to show the loading dialog is caught so the request is still
                        // sent.
                        apiClient.loadingDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Login request with the form values and device details
                    ANRequest.PostRequestBuilder builder = new ANRequest.PostRequestBuilder<>("https://staff.service.example/new_api/user_login.php");
                    // addBodyParameter builds a form-encoded POST body. All ten fields are sent,
                    // including those left empty.
                    builder.addBodyParameter("email_id", mailAddress);
                    builder.addBodyParameter("password", password);
                    builder.addBodyParameter("carrier_name", carrierName);
                    builder.addBodyParameter("ip_address", ip);
                    builder.addBodyParameter("imei_no", imei);
                    builder.addBodyParameter("device_id", new SessionPreferences(apiClient.context).getFcmId());
                    builder.addBodyParameter("app_version", appVersion);
                    builder.addBodyParameter("phone_model", phoneModel);
                    builder.addBodyParameter("phone_manufacturer", phoneManufacturer);
                    builder.addBodyParameter("sdk_phone_version", sdkPhoneVersion);
                    // Tagging with the ApiClient lets requests for this attempt be identified or
                    // cancelled by that tag in the networking library.
                    builder.setTag(apiClient);
                    builder.setPriority(Priority.MEDIUM);
                    ANRequest request = builder.build();
                    // NoOpProgressListener is given the same ApiClient as the response callback.
                    request.setAnalyticsListener(new NoOpProgressListener(apiClient));
                    // The raw response body goes to LoginDialogCallback, built around the
                    // ApiClient whose listener was set above.
                    request.getAsString(new LoginDialogCallback(apiClient));

                }
            }
        });

    }
    /**
     * Shows a message in a full-width, non-cancelable dialog built from alert_dialog. Only its
     * cancel button is used, and that button closes the dialog through DialogDismissClick.
     */
    public static void showDialog(LoginActivity activity, String message) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Window window = dialog.getWindow();
        // The no-title feature must be requested before setContentView, or the request has no
        // effect.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dialog);
        dialog.setCanceledOnTouchOutside(false);
        // lp was taken from the window before these changes, so setAttributes is needed to apply
        // the new width and height.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.show();
        Button cancelButton = dialog.findViewById(R.id.bt_cancel);
        Button submitButton = dialog.findViewById(R.id.bt_sumit);
        TextView messageText = dialog.findViewById(R.id.msg);
        // The submit button is hidden, leaving cancel as the only way to close a dialog that back
        // and outside touches cannot dismiss.
        submitButton.setVisibility(View.GONE);
        messageText.setText(message);

        cancelButton.setOnClickListener(new DialogDismissClick(activity,dialog));
    }

}
