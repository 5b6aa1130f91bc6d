// Stand-in for the MonthPicker library's YearPickerView: the list of years between the bounds.
package com.whiteelephant.monthpicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class YearPickerView extends ListView {
    public final YearAdapter yearAdapter = new YearAdapter(this);

    public YearPickerView(Context context) {
        super(context);
        setAdapter(yearAdapter);
    }

    // The years' adapter: the activated year, the bounds and the count of years.
    public static class YearAdapter extends BaseAdapter {
        public int activatedYear, minYear, maxYear, count;
        public final YearPickerView yearPickerView;

        YearAdapter(YearPickerView owner) {
            yearPickerView = owner;
        }

        public int getCount() {
            return count;
        }

        public Object getItem(int position) {
            return minYear + position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View old, ViewGroup parent) {
            return MonthViewAdapter.cell(old, parent, Integer.toString(minYear + position), true, minYear + position == activatedYear);
        }

        // New bounds: the list re-reads the years (a plain invalidation would leave it empty).
        @Override
        public void notifyDataSetInvalidated() {
            notifyDataSetChanged();
        }
    }
}
