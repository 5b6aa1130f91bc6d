// Stand-in for Material's TabLayout, with its Tab and OnTabSelectedListener: a row of tab views; a tap selects
// its tab and tells the listener onTabSelected, onTabUnselected or onTabReselected.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lays tabs out as equal-width text views in a row, tracking the selected tab and telling one
 * listener of each change.
 */
public class TabLayout extends LinearLayout {
    public final ArrayList<Tab> tabs = new ArrayList<>();
    Tab selected;
    OnTabSelectedListener listener;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(Tab tab, boolean select) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        mark(tab, false);
        if (select) {
            tab.select();
        }
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Dims an unselected tab with alpha 0.6, where Material uses its selected and unselected text
     * colours.
     */
    void mark(Tab tab, boolean on) {
        tab.view.setSelected(on);
        tab.view.setAlpha(on ? 1f : 0.6f);
    }

    public interface OnTabSelectedListener {
        void onTabReselected(Tab tab);

        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);
    }

    public class Tab {
        public int position;
        final TextView view = new TextView(getContext());

        Tab() {
            view.setGravity(Gravity.CENTER);
            view.setOnClickListener(v -> select());
        }

        public void setText(CharSequence text) {
            view.setText(text);
        }

        public void select() {
            Tab old = selected;
            if (old == this) {
                if (listener != null) {
                    listener.onTabReselected(this);
                }
                return;
            }
            selected = this;
            if (old != null) {
                mark(old, false);
                if (listener != null) {
                    listener.onTabUnselected(old);
                }
            }
            mark(this, true);
            if (listener != null) {
                listener.onTabSelected(this);
            }
        }
    }
}
