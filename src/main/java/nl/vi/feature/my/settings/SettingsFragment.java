/*
 * Hosts the settings screen. It inflates the layout, wires a recycler with sticky double headers,
 * and gets its presenter from a per-view Dagger subcomponent. The presenter pushes favorite teams
 * through setTeams, which rebuilds the adapter's rows, and notifySwitchChanged redraws the rows
 * that are already there. The adapter is built before super.onViewCreated runs.
 */
package nl.vi.feature.my.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentSettingsBinding;
import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.model.db.Team;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.DoubleHeaderDecoration;

public class SettingsFragment extends BaseFragment<FragmentSettingsBinding, SettingsContract.Presenter, SettingsContract.View> implements SettingsContract.View, OnRecyclerClickListener {

    private SettingsRecyclerAdapter mAdapter;

    /**
     * Creates the fragment with the given arguments; createArgs supplies an empty bundle because
     * the screen reads no arguments of its own.
     */
    public static SettingsFragment newInstance(Bundle args) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs() {
        return new Bundle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_settings);
        return getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The adapter starts with an empty team list, so the general and match-alert rows appear
        // before any teams load.
        mAdapter = new SettingsRecyclerAdapter(getContext(), B.recycler);
        mAdapter.setOnRecyclerClickListener(this);
        B.recycler.setAdapter(mAdapter);
        // The decoration draws sticky headers from the adapter's header and subheader ids.
        B.recycler.addItemDecoration(new DoubleHeaderDecoration(mAdapter));

        // Runs each time the view is created, separately from the presenter's loading.
        FcmHelper.syncSubscribedTeams();

        // Called last so that whatever the base class does here already finds mAdapter assigned,
        // since setTeams uses it without a null check.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public SettingsContract.Presenter providePresenter() {
        // Builds a new subcomponent from the activity and this fragment's arguments through
        // BaseViewModule, then asks it for the presenter.
        return App.getAppComponent()
                .getSettingsComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder vh, android.view.View view, Object item, Object obj) {
    }

    @Override
    public void setTeams(List<Team> teams) {
        mAdapter.setTeams(teams);
    }

    @Override
    public void notifySwitchChanged() {
        // Guards against a call that arrives before onViewCreated has created the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public String getAnalyticsView() {
        // Screen name reported to analytics.
        return "instellingen";
    }
}
