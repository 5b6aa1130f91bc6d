// Stand-in for the MonthPicker library's YearPickerView: the list of years between the bounds.
package com.whiteelephant.monthpicker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import d.j.a.l_2;

public class YearPickerView extends ListView {
    public final b e = new b(this);

    public YearPickerView(Context context) {
        super(context);
        setAdapter(e);
    }

    // The years' adapter: g the chosen year, h to i the bounds, j the count.
    public static class b extends BaseAdapter {
        public int g, h, i, j;
        public final YearPickerView this$0;

        b(YearPickerView owner) {
            this$0 = owner;
        }

        public int getCount() {
            return j;
        }

        public Object getItem(int position) {
            return h + position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View old, ViewGroup parent) {
            return l_2.cell(old, parent, Integer.toString(h + position), true, h + position == g);
        }

        // New bounds: the list re-reads the years (a plain invalidation would leave it empty).
        @Override
        public void notifyDataSetInvalidated() {
            notifyDataSetChanged();
        }
    }
}
