/*
 * Fullscreen host for a BaseFragment chosen at launch time. Each launch helper writes the
 * fragment's class name and argument bundle into the intent. onCreate rebuilds the fragment from
 * those extras and lays out activity_detail with true as the final flag, where DetailActivity
 * passes false. It then adds the fragment to the fragmentContainer view, and the fragment supplies
 * the activity properties and handles back presses.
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

public class DetailFullscreenActivity extends BaseActivity<ActivityDetailBinding, DetailContract.Presenter, DetailContract.View> implements DetailContract.View {

    public static final String EXTRA_FRAGMENT_BUNDLE = "EXTRA_FRAGMENT_BUNDLE";
    public static final String EXTRA_FRAGMENT_CLASS_NAME = "EXTRA_FRAGMENT_CLASS_NAME";

    private BaseFragment mBaseFragment;

    public static void start(BaseActivity activity, Class oFragment, Bundle args) {
        Intent intent = new Intent(activity, DetailFullscreenActivity.class);
        // A null args becomes an empty bundle, so the receiving side always finds a bundle extra.
        if (args == null) {
            args = new Bundle();
        }
        intent.putExtra(EXTRA_FRAGMENT_BUNDLE, args);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, oFragment.getName());
        activity.startActivity(intent);
    }

    /**
     * Uses the same extras as start but launches with startActivityForResult, so the caller's
     * onActivityResult receives the outcome under requestCode.
     */
    public static void startForResult(BaseActivity activity, Class oFragment, Bundle args, int requestCode) {
        Intent intent = new Intent(activity, DetailFullscreenActivity.class);
        if (args == null) {
            args = new Bundle();
        }
        intent.putExtra(EXTRA_FRAGMENT_BUNDLE, args);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, oFragment.getName());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Builds the same intent without launching it; requestCode is not used here, so whoever starts
     * the returned intent must pass its own request code.
     */
    public static Intent startForResultIntent(BaseActivity activity, Class oFragment, Bundle args, int requestCode) {
        Intent intent = new Intent(activity, DetailFullscreenActivity.class);
        if (args == null) {
            args = new Bundle();
        }
        intent.putExtra(EXTRA_FRAGMENT_BUNDLE, args);
        intent.putExtra(EXTRA_FRAGMENT_CLASS_NAME, oFragment.getName());
        return intent;
    }

    /**
     * Requires an intent built by one of the helpers above; for an intent without extras,
     * getExtras() returns null and this lookup throws.
     */
    public String getFragmentClassName() {
        return getIntent().getExtras().getString(EXTRA_FRAGMENT_CLASS_NAME);
    }

    public Bundle getFragmentBundle() {
        return getIntent().getExtras().getBundle(EXTRA_FRAGMENT_BUNDLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fragment is created before onCreateWithLayout, so provideActivityProperties can
        // reach it during layout setup.
        mBaseFragment = (BaseFragment) BaseFragment.instantiate(this, getFragmentClassName(), getFragmentBundle());
        super.onCreateWithLayout(savedInstanceState, R.layout.activity_detail, true);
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
        // The fragment decides what back does; the activity's own back handling runs only if no
        // fragment exists.
        if (mBaseFragment != null) {
            mBaseFragment.onBackPressed();
        } else {
            super.onBackPressed(true);
        }
    }
}
