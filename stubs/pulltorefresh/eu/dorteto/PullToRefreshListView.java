// Stand-in for the unserved pull-to-refresh ListView library: a ListView whose refresh is started
// by setRefreshing() (the pull gesture itself is not drawn) and ended by onRefreshComplete(). Like
// the library, its first row is the refresh header (here an empty one).
package eu.dorteto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends ListView {

    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener onRefreshListener;
    private boolean refreshing;
    private boolean easterEgg;

    public PullToRefreshListView(Context context) {
        super(context);
        addHeaderView(new View(context), null, false);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addHeaderView(new View(context), null, false);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addHeaderView(new View(context), null, false);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    /** Shows the list as refreshing; the caller starts the load itself. */
    public void setRefreshing() {
        refreshing = true;
    }

    public void onRefreshComplete() {
        refreshing = false;
    }

    public void setEasterEgg(boolean easterEgg) {
        this.easterEgg = easterEgg;
    }
}
