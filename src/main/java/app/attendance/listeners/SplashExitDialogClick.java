package app.attendance.listeners;

import android.content.DialogInterface;

import beldevan.com.myzucol.activity.ActivitySplash;

public class SplashExitDialogClick implements DialogInterface.OnClickListener {
    /**
     * Closes the network dialog and the splash with it, which ends the app.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        splash.finish();
    }

    public SplashExitDialogClick(ActivitySplash splash) {
        this.splash = splash;
    }

    public final ActivitySplash splash;
}
