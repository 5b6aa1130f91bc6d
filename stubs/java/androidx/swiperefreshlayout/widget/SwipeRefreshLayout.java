// Stand-in for AndroidX's SwipeRefreshLayout: a downward pull on its content, when that is scrolled to the top, shows
// the progress indicator and calls the OnRefreshListener; setRefreshing shows/hides it.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    final ProgressBar bar;
    final float pullDistance;
    OnRefreshListener listener;
    float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        bar = new ProgressBar(context);
        bar.setVisibility(GONE);
        pullDistance = 64 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A plain ProgressBar at the top centre stands in for AndroidX's circular spinner, which
        // follows the pull.
        addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        bar.setVisibility(refreshing ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pull(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        pull(event);
        return true;
    }

    boolean pull(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        boolean pulled = event.getY() - downY > pullDistance && !getChildAt(0).canScrollVertically(-1);
        if (pulled && event.getActionMasked() == MotionEvent.ACTION_UP && bar.getVisibility() != VISIBLE) {
            setRefreshing(true);
            // There is no null check, so without a listener this throws, while AndroidX skips the
            // call.
            listener.onRefresh();
        }
        return pulled;
    }
}
