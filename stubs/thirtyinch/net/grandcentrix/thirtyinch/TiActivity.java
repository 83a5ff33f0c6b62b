// Stand-in for the unserved ThirtyInch library: an AppCompatActivity that owns a TiPresenter. The
// presenter is made by providePresenter() in onCreate, has this activity as its view from onStart
// to onStop and is destroyed with the activity.
package net.grandcentrix.thirtyinch;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class TiActivity<P extends TiPresenter<V>, V extends TiView> extends AppCompatActivity {

    private P mPresenter;

    public abstract P providePresenter();

    public P getPresenter() {
        return mPresenter;
    }

    @SuppressWarnings("unchecked")
    public V provideView() {
        return (V) this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = providePresenter();
        mPresenter.create();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mPresenter.attachView(provideView());
    }

    @Override
    protected void onStop() {
        mPresenter.detachView();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }
}
