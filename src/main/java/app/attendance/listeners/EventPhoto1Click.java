/*
 * Forwards a click to the pager's first event image, so tapping this control behaves exactly like
 * tapping ngoImage1 itself.
 */
package app.attendance.listeners;

import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public final class EventPhoto1Click implements View.OnClickListener {
    public EventPhoto1Click(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;

    @Override
    public final void onClick(View view) {
        pager.ngoImage1.performClick();
    }
}
