/*
 * Defines how the all-items presenter and view talk. The view asks for a full refresh, a reload or
 * the next page by timestamp, and the presenter pushes selections, refresh state and redraw
 * requests back.
 */
package nl.vi.feature.proselection.proall;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

import nl.vi.model.db.ProGridSelection;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface ProAllContract {
    /**
     * Bundle keys under which the fragment saves the adapter's last timestamp and the list's
     * layout manager state.
     */
    String KEY_ALL_LAST_TIMESTAMP = "allLastTimeStamp";
    String KEY_ALL_LAYOUT_MANAGER_STATE = "allLayoutManagerState";

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        @CallOnMainThread
        public abstract void loadMore(long lastTimestamp);

        public abstract void refresh();

        public abstract void reload(long lastTimestamp);
    }

    interface View extends BaseView {
        void setProGridSelection(List<ProGridSelection> items, boolean endReached);

        void setRefreshing(boolean isRefreshing, boolean showErrorMessage);

        void refreshData();
    }
}
