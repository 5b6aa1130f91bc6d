// Stand-in for the MonthPicker library's MonthViewAdapter: the twelve months, those from the minimum
// to the maximum month enabled, the activated one chosen.
package com.whiteelephant.monthpicker;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class MonthViewAdapter extends BaseAdapter {
    public int minMonth, maxMonth, activatedMonth;
    private final String[] months;

    public MonthViewAdapter(String[] months) {
        this.months = months;
    }

    public int getCount() {
        return 12;
    }

    public Object getItem(int position) {
        return months[position];
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return position >= minMonth && position <= maxMonth;
    }

    public View getView(int position, View old, ViewGroup parent) {
        return cell(old, parent, months[position], isEnabled(position), position == activatedMonth);
    }

    // A centred text cell, dimmed when disabled and marked when chosen (the year list uses it too).
    public static TextView cell(View old, ViewGroup parent, String text, boolean enabled, boolean chosen) {
        TextView cell = old != null ? (TextView) old : new TextView(parent.getContext());
        cell.setText(text);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 24, 0, 24);
        cell.setAlpha(enabled ? 1f : 0.3f);
        cell.setTypeface(null, chosen ? Typeface.BOLD : Typeface.NORMAL);
        cell.setBackgroundColor(chosen ? 0x403F51B5 : 0);
        return cell;
    }
}
