// Stand-in for Material's TabLayout, with the shrunk nested g_2 (Tab) and d_2 (OnTabSelectedListener): a row of tab
// views; a tap selects its tab and tells the listener b (selected), c (unselected) or a (reselected).
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList<g_2> e = new ArrayList<>();
    g_2 selected;
    d_2 listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public g_2 h() {
        return new g_2();
    }

    public void a(g_2 tab, boolean select) {
        tab.d = e.size();
        e.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mark(tab, false);
        if (select) {
            tab.a();
        }
    }

    public g_2 g(int index) {
        return e.get(index);
    }

    public void setOnTabSelectedListener(d_2 listener) {
        this.listener = listener;
    }

    void mark(g_2 tab, boolean on) {
        tab.view.setSelected(on);
        tab.view.setAlpha(on ? 1f : 0.6f);
    }

    public interface d_2 {
        void a(g_2 tab);

        void b(g_2 tab);

        void c(g_2 tab);
    }

    public class g_2 {
        public int d;
        final TextView view = new TextView(getContext());

        g_2() {
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> a());
        }

        public void b(CharSequence text) {
            view.setText(text);
        }

        public void a() {
            g_2 old = selected;
            if (old == this) {
                if (listener != null) {
                    listener.a(this);
                }
                return;
            }
            selected = this;
            if (old != null) {
                mark(old, false);
                if (listener != null) {
                    listener.c(old);
                }
            }
            mark(this, true);
            if (listener != null) {
                listener.b(this);
            }
        }
    }
}
