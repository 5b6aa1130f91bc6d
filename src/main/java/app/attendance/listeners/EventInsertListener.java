package app.attendance.listeners;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

/**
 * Shows the server's message about the event upload, as AttendanceUploadResponse does for the
 * attendance upload.
 */
public class EventInsertListener extends AttendanceUploadResponse {

    public EventInsertListener(ActivityAttandancePager pager) {
        super(pager);
    }
}
