package app.announcement.model;

/**
 * One record of prakalpa_event_array, each value the server's string.
 */
public class EventItem {

    public String title, date, description;
    public String image1, image2, image3, image4, image5;
}
