/*
 * Screen with a toolbar and two radio buttons that switch the container contain_main between an
 * announcement list and a notification history list. onCreate sets up the toolbar, checks the
 * announcement button, shows AnnouncementFragment and wires both buttons. Each click builds a new
 * fragment, replaces whatever is in the container, and swaps the rad_border and radio_button
 * backgrounds so the chosen button carries rad_border. The back key and the toolbar home item both
 * go through the back dispatcher and then apply the slide_enter and slide_exit animations.
 * attachBaseContext wraps the context with ViewPump before anything else runs.
 */
package beldevan.com.myzucol.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentTransaction;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import beldevan.com.myzucol.R;

import app.announcement.AnnouncementFragment;
import app.attendance.listeners.NotificationHistoryFragment;

public class ActivityAllNotification extends AppCompatActivity {
    public ActionBar actionBar;

    public RadioButton announceRadio;
    public RadioButton notiRadio;

        /**
         * Back is passed to the back dispatcher first, then the transition is replaced with the
         * slide animations; the toolbar home item runs the same pair.
         */
        @Override
    public void onBackPressed()
    {
        getOnBackPressedDispatcher().onBackPressed();
        this.overridePendingTransition(R.anim.slide_enter, R.anim.slide_exit);
    }

        @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_all_notification);

        Toolbar toolbar = this.findViewById(R.id.tl_bar);
        toolbar.setTitleTextColor(this.getResources().getColor(R.color.white));
        this.getDelegate().setSupportActionBar(toolbar);
        // The action bar colour is parsed from a hex string; the title, up arrow and background
        // are all skipped if no support action bar is present.
        ColorDrawable colorDrawable = new ColorDrawable(Color.parseColor("#0b3044"));
        this.actionBar = this.getSupportActionBar();
        if(this.actionBar != null) {
            this.actionBar.setTitle("All Notification");
            this.actionBar.setDisplayHomeAsUpEnabled(true);
            this.actionBar.setBackgroundDrawable(colorDrawable);
        }

        // A separate view with id tool closes the screen directly through finish, with no slide
        // animation.
        this.findViewById(R.id.tool)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg) {
                        finish();
                    }
                });

        announceRadio = findViewById(R.id.rd_announce);
        notiRadio = findViewById(R.id.rd_noti);
        // The initial state matches the announcement tab: that button is checked and has the
        // border, and AnnouncementFragment is placed below.
        announceRadio.setChecked(true);
        announceRadio
                .setBackground(ContextCompat
                        .getDrawable(ActivityAllNotification.this, R.drawable.rad_border));
        notiRadio
                .setBackground(ContextCompat
                        .getDrawable(ActivityAllNotification.this, R.drawable.radio_button));
        // The transaction is committed without adding it to the back stack, so back leaves the
        // screen instead of returning to an earlier tab.
        FragmentTransaction ft = new BackStackRecord(
                getSupportFragmentManager());
        ft.replace(R.id.contain_main, new AnnouncementFragment());
        ft.commit();

        announceRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                announceRadio
                        .setBackground(ContextCompat.getDrawable(
                                ActivityAllNotification.this, R.drawable.rad_border));
                notiRadio
                        .setBackground(ContextCompat.getDrawable(
                                ActivityAllNotification.this, R.drawable.radio_button));

                AnnouncementFragment announcementFragment = new AnnouncementFragment();
                FragmentTransaction ft = new BackStackRecord(
                        ActivityAllNotification.this.getSupportFragmentManager());
                ft.replace(R.id.contain_main, announcementFragment);
                ft.commit();
            }
        });

        // Unlike the announcement handler, this one swaps the fragment before updating the
        // backgrounds; neither handler checks whether its tab is already shown, so each click
        // recreates the fragment.
        notiRadio.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                NotificationHistoryFragment notificationFragment = new NotificationHistoryFragment();
                FragmentTransaction ft = new BackStackRecord(
                        ActivityAllNotification.this.getSupportFragmentManager());
                ft.replace(R.id.contain_main, notificationFragment);
                ft.commit();
                notiRadio
                        .setBackground(ContextCompat.getDrawable(
                                ActivityAllNotification.this, R.drawable.rad_border));
                announceRadio
                        .setBackground(ContextCompat.getDrawable(
                                ActivityAllNotification.this, R.drawable.radio_button));
            }
        });

    }//onCreate

        @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home (up) item is handled here; every other item falls through to the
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

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
