package app.attendance.listeners;

import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public final class AttendanceButtonR0Click implements View.OnClickListener {
    public AttendanceButtonR0Click(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;

    @Override
    public final void onClick(View view) {
        pager.uploadImageButton4.performClick();
    }
}
