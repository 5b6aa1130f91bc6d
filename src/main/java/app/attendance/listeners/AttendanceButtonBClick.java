package app.attendance.listeners;

import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public final class AttendanceButtonBClick implements View.OnClickListener {
    public AttendanceButtonBClick(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;

    @Override
    public final void onClick(View view) {
        pager.ngoImage2.performClick();
    }
}
