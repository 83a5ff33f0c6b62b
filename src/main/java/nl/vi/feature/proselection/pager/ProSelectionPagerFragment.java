/*
 * Hosts a two-page pager, with page 0 for all pro items and page 1 for the user's selection, and
 * on build it restores the page last stored under "pro_selection_mode". Presenter calls to
 * startAll and startMySelection go through setSelectionMode, which saves the mode, activates the
 * matching all or mySelection view and moves the pager. An ElriFen selection model handed in from
 * outside is cached and passed to the all-items page whenever that page is instantiated or shown.
 */
package nl.vi.feature.proselection.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentProSelectionPagerBinding;
import nl.vi.feature.main.MainFragment;
import nl.vi.feature.proselection.proall.ProAllFragment;
import nl.vi.feature.proselection.proselection.ProSelectionFragment;
import nl.vi.model.ElriFenNewsSelectionModel;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.util.PrefUtils;

public class ProSelectionPagerFragment extends MainFragment<FragmentProSelectionPagerBinding, ProSelectionPagerContract.Presenter,
        ProSelectionPagerContract.View> implements ProSelectionPagerContract.View {
    /**
     * Created in the constructor, but instantiateItem replaces it with the instance the pager
     * really attaches, which after recreation is the one the child FragmentManager restored.
     */
    private ProAllFragment mProAllFragment;
    private ProSelectionFragment mProSelectionFragment;
    private ElriFenNewsSelectionModel mElriFenProSelectionModel;

    public static ProSelectionPagerFragment newInstance(Bundle args) {
        ProSelectionPagerFragment fragment = new ProSelectionPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs() {
        return new Bundle();
    }

    public ProSelectionPagerFragment() {
        mProAllFragment = ProAllFragment.newInstance(ProAllFragment.createArgs());
        mProSelectionFragment = ProSelectionFragment.newInstance(ProSelectionFragment.createArgs());
    }

    @Override
    public ProSelectionPagerContract.Presenter providePresenter() {
        // Builds a new per-view subcomponent from the hosting activity and this fragment's
        // arguments, and takes the presenter from it.
        return App.getAppComponent().getProSelectionPagerComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create().providePresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState,
                R.layout.fragment_pro_selection_pager);

        B.container.setAdapter(
                new FragmentPagerAdapter(getChildFragmentManager(),
                        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                    @NonNull
                    @Override
                    public Fragment getItem(int position) {
                        // Positions must match getCount; any index other than 0 or 1 throws.
                        switch (position) {
                            case 0:
                                return mProAllFragment;
                            case 1:
                                return mProSelectionFragment;
                            default:
                                throw new RuntimeException();
                        }
                    }

                    @Override
                    public int getCount() {
                        return 2;
                    }

                    @NonNull
                    @Override
                    public Object instantiateItem(@NonNull ViewGroup container, int position) {
                        // The base adapter reuses a fragment already held by the child
                        // FragmentManager instead of calling getItem, so the fields are reassigned
                        // here to point at the instance actually on screen.
                        Fragment fragment = (Fragment) super.instantiateItem(container, position);
                        if (position == 0) {
                            mProAllFragment = (ProAllFragment) fragment;
                            if (mElriFenProSelectionModel != null) {
                                mProAllFragment.setElriFenProSelection(mElriFenProSelectionModel);
                            }
                        } else if (position == 1) {
                            mProSelectionFragment = (ProSelectionFragment) fragment;
                        }
                        return fragment;
                    }
                });

        // the pager needs its adapter before the stored page can be selected
        int startMode = PrefUtils.getIntPref("pro_selection_mode", 0);
        // Falls back to mode 0 (all items) when the preference was never written; setSelectionMode
        // then writes the value back.
        setSelectionMode(startMode);

        return getRoot();
    }

    /**
     * Mode 0 activates the all view and shows page 0, and mode 1 activates mySelection and shows
     * page 1. Any other value is still stored, leaves both activated states as they were, and goes
     * to page 1.
     */
    private void setSelectionMode(int mode) {
        PrefUtils.setIntPref("pro_selection_mode", mode);

        if (mode == 0) {
            B.all.setActivated(true);
            B.mySelection.setActivated(false);
        } else if (mode == 1) {
            B.all.setActivated(false);
            B.mySelection.setActivated(true);
        }

        if (mode == 0) {
            showAllFragment();
        } else {
            showSelectionFragment();
        }
    }

    private void showAllFragment() {
        if (mElriFenProSelectionModel != null) {
            mProAllFragment.setElriFenProSelection(mElriFenProSelectionModel);
        }
        B.container.setCurrentItem(0);
    }

    private void showSelectionFragment() {
        B.container.setCurrentItem(1);
    }

    /**
     * Caches the model for pages instantiated later and forwards it at once; ProAllFragment keeps
     * it itself until its adapter exists.
     */
    public void setElriFenProSelection(ElriFenNewsSelectionModel elriFenProSelectionModel) {
        mElriFenProSelectionModel = elriFenProSelectionModel;
        if (mProAllFragment != null) {
            mProAllFragment.setElriFenProSelection(elriFenProSelectionModel);
        }
    }

    @Override
    public void startAll() {
        setSelectionMode(0);
    }

    @Override
    public void startMySelection() {
        setSelectionMode(1);
    }
}
