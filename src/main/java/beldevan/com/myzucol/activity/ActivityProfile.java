/*
 * Profile screen that shows the app version, the login type from SessionPreferences, and the
 * result of ApiClient.fetchProfile with a ProfileResponse built on this activity as its listener.
 * onCreate binds the text and image views and starts the first fetch; swipe-to-refresh repeats it
 * with a new ApiClient and listener each time. The bt_logout button is shown for only one user id,
 * and its click either opens ActivityLatLongList for another id or asks to confirm logging out.
 * Back and the toolbar home item leave with the slide animations. ColorPalette pairs a list of
 * colour ints with a time-seeded Random and keeps a shared default palette.
 */
package beldevan.com.myzucol.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import beldevan.com.myzucol.R;

import app.api.ApiClient;
import app.api.SessionPreferences;
import app.attendance.listeners.DialogCancelClick;
import app.attendance.listeners.ProfileLogoutDialogClick;
import app.attendance.listeners.ProfileResponse;

@SuppressWarnings("ALL")
public class ActivityProfile extends AppCompatActivity {

    public ActionBar actionBar;

    public TextView emailText,appVersionText;
    public ImageView imageView;
    public Button logoutButton;
    public TextView nameText, loginTypeText;
    public TextView centerNameText,centerDetailsText, designationText, leaveTakenText;
    public TextView leaveBalanceText;
    public TextView joiningDateText;
    public TextView dobText;
    public TextView mobileText;
    public CircleImageView profileImage;
    public SwipeRefreshLayout refreshLayout;
    public NestedScrollView contentScroll;
    public final static int DEFAULT_CODE = 0;

    public ActivityProfile() {
        new ArrayList<>();
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        appVersionText = findViewById(R.id.app_version);
        logoutButton = findViewById(R.id.bt_logout);
        // If the package lookup fails, the error is only logged and the version text keeps
        // whatever the layout gave it.
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appVersionText.setText("App Version " + pInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String userId = new SessionPreferences(ActivityProfile.this).getUserId();
        // The button is visible only when the stored user id is exactly "322"; any other id hides
        // it with GONE.
        if(userId.equals("322")){
            logoutButton.setVisibility(View.VISIBLE);
        }else{
            logoutButton.setVisibility(View.GONE);
        }

        // The user id is read again at click time rather than reused from above. Id "319" opens
        // ActivityLatLongList; every other id gets a confirmation dialog.
        logoutButton.setOnClickListener(arg -> {
            if(new SessionPreferences(ActivityProfile.this).getUserId().equals("319")){
                startActivity(new Intent(this, ActivityLatLongList.class));
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(ActivityProfile.this);
                builder.setTitle("Log Out !");
                builder.setMessage("Are you sure ?");
                // The dialog cannot be dismissed by back or an outside tap, so one of its two
                // buttons must be chosen: Ok goes to ProfileLogoutDialogClick, Cancel to
                // DialogCancelClick.
                builder.setCancelable(false);
                builder.setPositiveButton("Ok", new ProfileLogoutDialogClick(this));
                builder.setNegativeButton("Cancel", new DialogCancelClick(this));
                builder.create().show();
            }

        });

        Toolbar toolbar = this.findViewById(R.id.tl_bar);
        toolbar.setTitleTextColor(this.getResources().getColor(R.color.white));
        this.getDelegate().setSupportActionBar(toolbar);
        // Same toolbar setup as the other screens: white title, a colour parsed from a hex string
        // and an up arrow, all skipped if there is no action bar.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#0b3044"));
        this.actionBar = this.getSupportActionBar();
        if(this.actionBar != null) {
            this.actionBar.setTitle("My Profile");
            this.actionBar.setDisplayHomeAsUpEnabled(true);
            this.actionBar.setBackgroundDrawable(colorDrawable);
        }

        refreshLayout = this.findViewById(R.id.myrefresh);
        joiningDateText = findViewById(R.id.tv_joining);
        dobText = findViewById(R.id.tv_dob);
        mobileText = findViewById(R.id.tv_mob);
        contentScroll = findViewById(R.id.layout_hide);
        profileImage  = findViewById(R.id.img_profile);
        imageView  = findViewById(R.id.image);

        nameText = findViewById(R.id.tv_name);
        leaveBalanceText   = findViewById(R.id.tv_leave_bal);
        leaveTakenText   = findViewById(R.id.tv_leave_taken);
        centerDetailsText   = findViewById(R.id.tv_center_Details);
        designationText  = findViewById(R.id.tv_designation);
        centerNameText  = findViewById(R.id.tv_center_name);

        emailText  = findViewById(R.id.tv_mail);
        loginTypeText  = findViewById(R.id.tv_desi);


        //Go Back
        findViewById(R.id.profile)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg) {
                        finish();
                    }
                });

        // The login type comes straight from the session, not from the profile request.
        loginTypeText.setText(new SessionPreferences(this).getLoginType());

        //Load the profile
        ApiClient apiClient = new ApiClient(ActivityProfile.this);
        apiClient.listener = new ProfileResponse(this);
        apiClient.fetchProfile();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each refresh builds a fresh ApiClient and ProfileResponse instead of reusing the
                // ones from onCreate.
                ApiClient apiClient = new ApiClient(ActivityProfile.this);
                apiClient.listener = new ProfileResponse(ActivityProfile.this);
                apiClient.fetchProfile();
            }
        });

    }//onCreate



    /**
     * A list of colour ints paired with a Random; defaultPalette is built once, when the class is
     * first initialised.
     */
    public static class ColorPalette {
        public static ColorPalette defaultPalette;

        public final List<Integer> colors;
        public final Random random;

        static {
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
            // These seventeen colours make up the list that becomes defaultPalette.
            List<Integer> paletteColors = Arrays.asList(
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
                    0xFF90A4AE
            );
            defaultPalette = new ColorPalette(paletteColors);
        }

        /**
         * The list is stored as given, and the Random is seeded with the current time in
         * milliseconds, so two palettes made in the same millisecond share one sequence.
         */
        public ColorPalette(List<Integer> colors) {
            this.colors = colors;
            random = new Random(System.currentTimeMillis());
        }
    }

    /**
     * Back goes through the dispatcher and then replaces the transition with the slide animations.
     */
    @Override
    public void onBackPressed()
    {
        getOnBackPressedDispatcher().onBackPressed();
        overridePendingTransition(R.anim.slide_enter,R.anim.slide_exit);
    }//onBackPressed


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the up arrow is handled, with the same steps as back; other items go to the
        // superclass.
        switch(item.getItemId()) {
            case android.R.id.home: {
                getOnBackPressedDispatcher().onBackPressed();
                this.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
