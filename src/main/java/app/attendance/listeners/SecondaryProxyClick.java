package app.attendance.listeners;

import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public final class SecondaryProxyClick implements View.OnClickListener {
    public SecondaryProxyClick(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;

    @Override
    public final void onClick(View view) {
        pager.uploadImageButton5.performClick();
    }
}
