/*
 * Hosts a BaseFragment chosen at launch time. start or newIntent puts the fragment's class name
 * and its argument bundle into the intent. onCreate reads them back to instantiate the fragment,
 * sets up the activity_detail layout and adds the fragment to the fragmentContainer view. From
 * then on, the fragment supplies the activity properties and receives back presses.
 */
package nl.vi.shared.detail;

import android.content.Intent;
import android.os.Bundle;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.R;
import nl.vi.databinding.ActivityDetailBinding;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;

public class DetailActivity extends BaseActivity<ActivityDetailBinding, DetailContract.Presenter, DetailContract.View> implements DetailContract.View {

    public static final String EXTRA_FRAGMENT_BUNDLE = "EXTRA_FRAGMENT_BUNDLE";
    public static final String EXTRA_FRAGMENT_CLASS_NAME = "EXTRA_FRAGMENT_CLASS_NAME";

    private BaseFragment mBaseFragment;

    public static void start(BaseActivity activity, Class oFragment, Bundle args) {
        activity.startActivity(newIntent(activity, oFragment, args));
    }

    public static Intent newIntent(BaseActivity activity, Class oFragment, Bundle args) {
        Intent intent = new Intent(activity, DetailActivity.class);
        // A null args is replaced by an empty bundle, so getFragmentBundle returns a bundle for
        // any intent built here.
        if (args == null) {
            args = new Bundle();
        }
        intent.putExtra(EXTRA_FRAGMENT_BUNDLE, args);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, oFragment.getName());
        return intent;
    }

    public String getFragmentClassName() {
        return getIntent().getExtras().getString(EXTRA_FRAGMENT_CLASS_NAME);
    }

    public Bundle getFragmentBundle() {
        return getIntent().getExtras().getBundle(EXTRA_FRAGMENT_BUNDLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mBaseFragment is assigned before onCreateWithLayout runs, so provideActivityProperties,
        // which dereferences it, already has a fragment during that setup.
        mBaseFragment = (BaseFragment) BaseFragment.instantiate(this, getFragmentClassName(), getFragmentBundle());
        super.onCreateWithLayout(savedInstanceState, R.layout.activity_detail, false);
        mBaseFragment.into(getSupportFragmentManager(), B.fragmentContainer, false);
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        return mBaseFragment.provideActivityProperties();
    }

    @Override
    public DetailContract.Presenter providePresenter() {
        return new DetailPresenter(new TiConfiguration.Builder().build());
    }

    public void onBackPressed() {
        // Back handling is delegated to the fragment; super.onBackPressed(true) runs only when no
        // fragment was created.
        if (mBaseFragment != null) {
            mBaseFragment.onBackPressed();
        } else {
            super.onBackPressed(true);
        }
    }
}
