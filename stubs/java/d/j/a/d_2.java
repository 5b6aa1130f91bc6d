// Stand-in for the MonthPicker library's MonthPickerDialog: the month picker view with Cancel and
// OK; OK hands the chosen month (0-11) and year to the date listener.
package d.j.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.whiteelephant.monthpicker.MonthPickerView;

public class d_2 extends Dialog {
    public final MonthPickerView j;

    public d_2(Context context, c_2 listener, int year, int month, DialogInterface.OnCancelListener onCancel) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setOnCancelListener(onCancel);
        j = new MonthPickerView(context, year, month);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        Button ok = new Button(context);
        cancel.setText(android.R.string.cancel);
        ok.setText(android.R.string.ok);
        cancel.setOnClickListener(v -> cancel());
        ok.setOnClickListener(v -> {
            listener.a(j.g.g, j.e.e.g);
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        j.addView(buttons);
        setContentView(j);
    }

    // The date listener (OnDateSetListener).
    public interface c_2 {
        default void a(int selectedMonth, int selectedYear) {
        }
    }

    // The month-changed listener.
    public interface d_3 {
    }

    // The year-changed listener.
    public interface e_2 {
    }

    // The builder: a context, b listener, c month, d year, e..f month bounds, g..h year bounds,
    // i title, j the dialog, k and l the year and month listeners.
    public static class a {
        public Context a;
        public c_2 b;
        public int c, d, e, f = 11, g, h;
        public String i;
        public d_2 j;
        public e_2 k;
        public d_3 l;

        public a(Context context, c_2 listener, int year, int month) {
            a = context;
            b = listener;
            d = g = h = year;
            c = month;
        }
    }
}
