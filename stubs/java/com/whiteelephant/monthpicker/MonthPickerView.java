// Stand-in for the MonthPicker library's MonthPickerView: the title, the chosen month and year,
// the grid of months and the list of years; a tap chooses.
package com.whiteelephant.monthpicker;

import android.content.Context;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

import d.j.a.d_2;
import d.j.a.l_2;

public class MonthPickerView extends LinearLayout {
    public final String[] t = DateFormatSymbols.getInstance().getShortMonths();
    public final l_2 g = new l_2(t);
    public final YearPickerView e;
    public final TextView h, i, j;
    public d_2.d_3 q;
    public d_2.e_2 p;

    public MonthPickerView(Context context, int year, int month) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(32, 32, 32, 16);
        j = new TextView(context);
        h = new TextView(context);
        i = new TextView(context);
        h.setTextSize(24);
        i.setTextSize(24);
        i.setPadding(32, 0, 0, 0);
        LinearLayout header = new LinearLayout(context);
        header.addView(h);
        header.addView(i);
        GridView months = new GridView(context);
        months.setNumColumns(4);
        months.setAdapter(g);
        months.setOnItemClickListener((parent, view, position, id) -> {
            g.g = position;
            g.notifyDataSetChanged();
            h.setText(t[position]);
        });
        e = new YearPickerView(context);
        e.setOnItemClickListener((parent, view, position, id) -> {
            e.e.g = e.e.h + position;
            e.e.notifyDataSetChanged();
            i.setText(Integer.toString(e.e.g));
        });
        addView(j);
        addView(header);
        addView(months);
        addView(e, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (160 * getResources().getDisplayMetrics().density)));
        g.g = month;
        h.setText(t[month]);
        e.e.g = e.e.h = e.e.i = year;
        e.e.j = 1;
        i.setText(Integer.toString(year));
    }
}
