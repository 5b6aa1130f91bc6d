/*
 * Drives the attendance pager through two flows, using helpers reused from AttendanceFormTest. In
 * the first, a record sent from the form is found again by picking its month in the month picker.
 * In the second, a special event is flagged while it has no title, then stored and shown on the
 * event history tab. Tabs are switched through the tab_move control, and waitUntil polls wherever
 * a list fills only after the screen reacts.
 */
package beldevan.com.myzucol;

import static beldevan.com.myzucol.AttendanceFormTest.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.whiteelephant.monthpicker.MonthPickerDialog;
import com.whiteelephant.monthpicker.YearPickerView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import beldevan.com.myzucol.activity.ActivityAttandancePager;

public class AttendanceHistoryTest extends AppTest {

    /**
     * Looks up the view with the given id inside a row or list and returns its text as a plain
     * String.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test // the record is listed for its month picked in the month picker (years 2022-2030)
    public void recordListedForPickedMonth() throws Exception {
        ActivityAttandancePager p = pager();
        p.autoDateField.setText("15-03-2024");
        fill(p);
        photo(p, p.uploadImageButton1);
        send(p);
        tab(p, R.id.tab_move, 1);
        assertEquals(View.VISIBLE, p.attendanceHistoryLayout.getVisibility());
        p.monthField.performClick();
        MonthPickerDialog picker = (MonthPickerDialog) ShadowDialog.getLatestDialog();
        YearPickerView years = picker.monthPickerView.yearView;
        // Nine entries cover 2022 through 2030 inclusive, so position 0 is 2022 and position 8 is
        // 2030.
        assertEquals(9, years.getCount());
        assertEquals(2022, years.getItemAtPosition(0));
        assertEquals(2030, years.getItemAtPosition(8));
        // The third child of the picker view is cast to the month grid.
        GridView months = (GridView) picker.monthPickerView.getChildAt(2);
        // Month positions are zero-based, so position 2 is March; the year at position 2 is 2022 +
        // 2 = 2024, giving "2024-03" after OK.
        months.performItemClick(null, 2, 2);
        years.performItemClick(null, 2, 2);
        click(picker.getWindow().getDecorView(), "OK");
        assertEquals("2024-03", p.monthField.getText().toString());
        // The record list fills only after the month is picked, so the test polls until the total
        // view exists before reading it.
        waitUntil(() -> p.attendanceRecycler.findViewById(R.id.tv_tot_attandance) != null);
        assertEquals("Total Present : 35", text(p.attendanceRecycler, R.id.tv_tot_attandance));
    }

    @Test // the special event form (title first) is stored and listed in the event history tab
    public void eventStoredAndListed() throws Exception {
        ActivityAttandancePager p = pager();
        tab(p, R.id.tab_move, 2);
        assertEquals(View.VISIBLE, p.specialEventLayout.getVisibility());
        p.findViewById(R.id.bt_submit_event).performClick();
        assertNotNull(p.titleField.getError());
        p.titleField.setText("Diwali");
        p.descriptionField.setText("Lamps and rangoli");
        photo(p, p.uploadEventButton1);
        p.findViewById(R.id.bt_submit_event).performClick();
        // The confirmation text names the title, so it also shows that the title typed after the
        // error was the one sent.
        waitUntil(() -> message().equals("Event Diwali submitted"));
        tab(p, R.id.tab_move, 3);
        waitUntil(() -> p.eventRecycler.findViewById(R.id.tv_title) != null);
        assertEquals("Title : Diwali", text(p.eventRecycler, R.id.tv_title));
        // The listed date must match whatever the form's date field held when the event was sent.
        assertEquals("Date : " + p.dateField.getText(), text(p.eventRecycler, R.id.tv_date));
    }
}
