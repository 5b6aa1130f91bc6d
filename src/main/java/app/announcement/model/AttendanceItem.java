package app.announcement.model;

/**
 * One record of prakalpa_attendance_array, each value the server's string.
 */
public class AttendanceItem {

    public String image1, image2, image3, image4, image5;
    public String visitorName, teachingDetail;
    public String totalAttendance, totalAttendanceBoy, totalAttendanceGirl;
}
