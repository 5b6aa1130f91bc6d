// Stand-in for AndroidX's RecyclerView: a vertical scrolling list holding a view for every item, created and bound by
// its adapter, rebuilt on the adapter's notifyDataSetChanged().
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;
    final LinearLayout list;
    Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
    }

    public void setLayoutManager(LayoutManager manager) {
        list.setOrientation(manager.orientation);
    }

    /**
     * Ignored in this stub, since no views are recycled.
     */
    public void setItemViewCacheSize(int size) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.mObservable.view = this;
        fill();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Creates a view for every item at once and keeps none for reuse, unlike RecyclerView, which
     * binds only the rows that are shown.
     */
    void fill() {
        list.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // The view type is always 0 here, whereas RecyclerView asks the adapter's
            // getItemViewType.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            list.addView(holder.itemView);
        }
    }

    static class AdapterDataObservable {
        RecyclerView view;

        public void notifyChanged() {
            if (view != null) {
                view.fill();
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            mObservable.notifyChanged();
        }
    }

    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public void setIsRecyclable(boolean recyclable) {
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public abstract static class LayoutManager {
        int orientation = VERTICAL;
    }
}
