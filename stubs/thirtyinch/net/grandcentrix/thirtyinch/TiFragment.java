// Stand-in for the unserved ThirtyInch library: a Fragment that owns a TiPresenter. The presenter is
// made by providePresenter() in onCreate, has this fragment as its view from onStart to onStop and
// is destroyed with the fragment.
package net.grandcentrix.thirtyinch;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract class TiFragment<P extends TiPresenter<V>, V extends TiView> extends Fragment {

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mPresenter == null) {
            mPresenter = providePresenter();
            mPresenter.create();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.attachView(provideView());
    }

    @Override
    public void onStop() {
        mPresenter.detachView();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
    }
}
