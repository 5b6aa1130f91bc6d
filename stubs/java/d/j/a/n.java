// Stand-in for the MonthPicker library's task that scrolls the year list to the chosen year.
package d.j.a;

import com.whiteelephant.monthpicker.YearPickerView;

public class n implements Runnable {
    private final YearPickerView view;
    private final int year;

    public n(YearPickerView view, int year) {
        this.view = view;
        this.year = year;
    }

    public void run() {
        view.setSelection(year - view.e.h);
    }
}
