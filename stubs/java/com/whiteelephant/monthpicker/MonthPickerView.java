// Stand-in for the MonthPicker library's MonthPickerView: the title, the chosen month and year,
// the grid of months and the list of years; a tap chooses.
package com.whiteelephant.monthpicker;

import android.content.Context;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

/**
 * Builds the picker as a title, month and year headers, a four-column grid of short month names
 * and a fixed-height year list; each tap updates its adapter's chosen value and header, and the
 * year list holds only the given year.
 */
public class MonthPickerView extends LinearLayout {
    public final String[] monthNames = DateFormatSymbols.getInstance().getShortMonths();
    public final MonthViewAdapter monthViewAdapter = new MonthViewAdapter(monthNames);
    public final YearPickerView yearView;
    public final TextView monthHeader, yearHeader, titleView;
    public MonthPickerDialog.OnMonthChangedListener onMonthChangedListener;
    public MonthPickerDialog.OnYearChangedListener onYearChangedListener;

    public MonthPickerView(Context context, int year, int month) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(32, 32, 32, 16);
        titleView = new TextView(context);
        monthHeader = new TextView(context);
        yearHeader = new TextView(context);
        monthHeader.setTextSize(24);
        yearHeader.setTextSize(24);
        yearHeader.setPadding(32, 0, 0, 0);
        LinearLayout header = new LinearLayout(context);
        header.addView(monthHeader);
        header.addView(yearHeader);
        GridView months = new GridView(context);
        months.setNumColumns(4);
        months.setAdapter(monthViewAdapter);
        months.setOnItemClickListener((parent, view, position, id) -> {
            monthViewAdapter.activatedMonth = position;
            monthViewAdapter.notifyDataSetChanged();
            monthHeader.setText(monthNames[position]);
        });
        yearView = new YearPickerView(context);
        yearView.setOnItemClickListener((parent, view, position, id) -> {
            yearView.yearAdapter.activatedYear = yearView.yearAdapter.minYear + position;
            yearView.yearAdapter.notifyDataSetChanged();
            yearHeader.setText(Integer.toString(yearView.yearAdapter.activatedYear));
        });
        addView(titleView);
        addView(header);
        addView(months);
        addView(yearView, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (160 * getResources().getDisplayMetrics().density)));
        monthViewAdapter.activatedMonth = month;
        monthHeader.setText(monthNames[month]);
        yearView.yearAdapter.activatedYear = yearView.yearAdapter.minYear = yearView.yearAdapter.maxYear = year;
        yearView.yearAdapter.count = 1;
        yearHeader.setText(Integer.toString(year));
    }
}
