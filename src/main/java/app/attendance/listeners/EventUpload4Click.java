/*
 * Forwards a click to uploadImageButton4 and runs the pager's fourth upload button's listener; if
 * it has none, the click does nothing more.
 */
package app.attendance.listeners;

import android.view.View;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public final class EventUpload4Click implements View.OnClickListener {
    public EventUpload4Click(ActivityAttandancePager pager) {
        this.pager = pager;
    }

    public final ActivityAttandancePager pager;

    @Override
    public final void onClick(View view) {
        pager.uploadImageButton4.performClick();
    }
}
