package app.attendance.listeners;

import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public final class ForwardClick implements View.OnClickListener {
    public ForwardClick(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;

    @Override
    public final void onClick(View view) {
        pager.ngoImage4.performClick();
    }
}
