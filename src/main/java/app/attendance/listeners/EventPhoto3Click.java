/*
 * Passes a click through to ngoImage3, the pager's third event image, which runs its own click
 * listener.
 */
package app.attendance.listeners;

import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public final class EventPhoto3Click implements View.OnClickListener {
    public EventPhoto3Click(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;

    @Override
    public final void onClick(View view) {
        pager.ngoImage3.performClick();
    }
}
