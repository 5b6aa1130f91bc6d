package app.attendance.listeners;

import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public final class AttendanceModeResetClickK implements View.OnClickListener {
    public AttendanceModeResetClickK(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;

    @Override
    public final void onClick(View view) {
        pager.selectedImageIndex = 0;
        d.e.a.a.b.a builder = d.e.a.a.b.a(pager);

        builder.c = true;
        builder.a(1024);
        builder.d_5 = 1080;
        builder.e = 1080;
        builder.b();
    }
}
