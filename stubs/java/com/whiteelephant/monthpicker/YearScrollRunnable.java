// Stand-in for the MonthPicker library's task, posted on the YearPickerView, that scrolls the year list to the chosen year.
package com.whiteelephant.monthpicker;

public class YearScrollRunnable implements Runnable {
    private final YearPickerView view;
    private final int year;

    public YearScrollRunnable(YearPickerView view, int year) {
        this.view = view;
        this.year = year;
    }

    public void run() {
        view.setSelection(year - view.yearAdapter.minYear);
    }
}
