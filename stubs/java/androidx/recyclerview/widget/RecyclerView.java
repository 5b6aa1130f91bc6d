// Stand-in for AndroidX's RecyclerView, with the shrunk nested d_2 (Adapter), z (ViewHolder), m_2 (LayoutParams): a
// vertical scrolling list holding a view for every item, created and bound by its adapter, rebuilt on a_4.b().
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

    public void setItemViewCacheSize(int size) {
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.a_4.view = this;
        fill();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    void fill() {
        list.removeAllViews();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, i);
            list.addView(holder.itemView);
        }
    }

    public static class Changes {
        RecyclerView view;

        public void b() {
            if (view != null) {
                view.fill();
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final Changes a_4 = new Changes();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    public abstract static class d_2 extends Adapter<z> {
        public abstract int a();

        public abstract z d(ViewGroup parent, int viewType);

        public abstract void c(z holder, int position);

        @Override
        public z onCreateViewHolder(ViewGroup parent, int viewType) {
            return d(parent, viewType);
        }

        @Override
        public void onBindViewHolder(z holder, int position) {
            c(holder, position);
        }

        @Override
        public int getItemCount() {
            return a();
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

    public static class z extends ViewHolder {
        public z(View itemView) {
            super(itemView);
        }

        public void s(boolean recyclable) {
            setIsRecyclable(recyclable);
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public static class m_2 extends LayoutParams {
        public m_2(int width, int height) {
            super(width, height);
        }
    }

    public abstract static class LayoutManager {
        int orientation = VERTICAL;
    }
}
