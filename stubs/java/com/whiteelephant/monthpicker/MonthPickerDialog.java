// Stand-in for the MonthPicker library's MonthPickerDialog: the month picker view with Cancel and
// OK; OK hands the chosen month (0-11) and year to the date listener.
package com.whiteelephant.monthpicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

public class MonthPickerDialog extends Dialog {
    public final MonthPickerView monthPickerView;

    public MonthPickerDialog(Context context, OnDateSetListener listener, int year, int month, DialogInterface.OnCancelListener onCancel) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setOnCancelListener(onCancel);
        monthPickerView = new MonthPickerView(context, year, month);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        Button ok = new Button(context);
        cancel.setText(android.R.string.cancel);
        ok.setText(android.R.string.ok);
        cancel.setOnClickListener(v -> cancel());
        ok.setOnClickListener(v -> {
            listener.onDateSet(monthPickerView.monthViewAdapter.activatedMonth, monthPickerView.yearView.yearAdapter.activatedYear);
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        monthPickerView.addView(buttons);
        setContentView(monthPickerView);
    }

    // The date listener (OnDateSetListener).
    public interface OnDateSetListener {
        default void onDateSet(int selectedMonth, int selectedYear) {
        }
    }

    // The month-changed listener.
    public interface OnMonthChangedListener {
    }

    // The year-changed listener.
    public interface OnYearChangedListener {
    }

    // The builder: the context, the date listener, the activated month and year, the month and year bounds,
    // the title, the dialog, and the year and month listeners.
    public static class Builder {
        public Context context;
        public OnDateSetListener onDateSetListener;
        public int activatedMonth, activatedYear, minMonth, maxMonth = 11, minYear, maxYear;
        public String title;
        public MonthPickerDialog monthPickerDialog;
        public OnYearChangedListener onYearChangedListener;
        public OnMonthChangedListener onMonthChangedListener;

        public Builder(Context context, OnDateSetListener listener, int year, int month) {
            this.context = context;
            onDateSetListener = listener;
            activatedYear = minYear = maxYear = year;
            activatedMonth = month;
        }
    }
}
