/*
 * Forwards a click to the pager's second event image; whatever listener ngoImage2 holds handles
 * it.
 */
package app.attendance.listeners;

import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public final class EventPhoto2Click implements View.OnClickListener {
    public EventPhoto2Click(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;

    @Override
    public final void onClick(View view) {
        pager.ngoImage2.performClick();
    }
}
