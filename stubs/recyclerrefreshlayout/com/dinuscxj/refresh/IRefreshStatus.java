// Stand-in for the unserved com.dinuscxj recyclerrefreshlayout library: the states a refresh view shows.
package com.dinuscxj.refresh;

public interface IRefreshStatus {

    void reset();

    void refreshing();

    void refreshComplete();

    void pullToRefresh();

    void releaseToRefresh();

    void pullProgress(float pullDistance, float pullProgress);
}
