/*
 * Shows the interests screen as tappable chips, one per personalisation option, inside flexbox.
 * The presenter supplies the option list and the selected ids separately. Both paths end in
 * updateSelectedItems, so they can arrive in either order. Taps are matched back to their option
 * and forwarded to the presenter, which owns all favourite state and remote saving. On each resume
 * the presenter is asked to refresh the user, and on success that resends the selected ids.
 */
package nl.vi.feature.my.settings.interests;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentInterestsBinding;
import nl.vi.model.db.PersonalisationOption;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.helper.Chrometab;
import nl.vi.shared.util.UriUtil;

public class InterestsFragment extends
    BaseFragment<FragmentInterestsBinding, InterestsContract.Presenter, InterestsContract.View>
    implements View.OnClickListener, InterestsContract.View {

      /**
       * Links each chip's holder to its option. ViewHolder does not override equals or hashCode,
       * so keys compare by identity. setPersonalisationOptions rebuilds this map from scratch.
       */
      private Map<ViewHolder, PersonalisationOption> mInterestsViews = new HashMap<>();
  /**
   * Last id list from the presenter, kept so a later options reload can reapply the selection to
   * newly inflated chips.
   */
  private ArrayList<String> mSelectedIds = new ArrayList<>();

  public InterestsFragment() {
  }

  /**
   * Returns an empty bundle; whatever becomes the arguments is passed into BaseViewModule when the
   * presenter is built.
   */
  public static Bundle createArgs() {
    return new Bundle();
  }

  public static InterestsFragment newInstance(@Nullable Bundle args) {
    InterestsFragment fragment = new InterestsFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public InterestsContract.Presenter providePresenter() {
    // Each call builds a fresh per-view subcomponent, wrapping the hosting activity and this
    // fragment's arguments in a BaseViewModule.
    InterestsComponent.Builder builder = App.getAppComponent().getInterestsComponentBuilder();

    return builder
        .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
        .create().providePresenter();
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_interests);
    return getRoot();
  }

  @Override
  public void onResume() {
    super.onResume();
    B.invalidateAll();
    // getPresenter may return null here, so the refresh is skipped in that case. When refreshMe
    // succeeds, it resends the user's selection to setPersonalisationItemSelected.
    InterestsContract.Presenter presenter = getPresenter();
    if (presenter != null) {
      presenter.refreshMe();
    }
  }

  @Override
  @CallOnMainThread
  public void setPersonalisationOptions(List<PersonalisationOption> items) {

    // Old chips are removed and their click listeners cleared before the map is emptied, so none
    // of them can still reach onClick.
    B.flexbox.removeAllViews();

    for (Map.Entry<ViewHolder, PersonalisationOption> entry : mInterestsViews.entrySet()) {
      entry.getKey().base.setOnClickListener(null);
    }
    mInterestsViews.clear();

    Context context = getContext();

    // Without a context nothing is inflated and the map stays empty, while mSelectedIds is kept
    // for the next call.
    if (context == null) {
      return;
    }
    LayoutInflater inflater = LayoutInflater.from(context);

    for (PersonalisationOption personalisationOption : items) {
      // Inflated with attachToRoot false so the parent's layout params apply, then added
      // explicitly below.
      View view = inflater.inflate(R.layout.view_interests, B.flexbox, false);
      ViewHolder holder = new ViewHolder();
      holder.base = view;
      holder.text = view.findViewById(R.id.interest_text);
      holder.selected = view.findViewById(R.id.interest_selected);
      holder.selectedIcon = view.findViewById(R.id.interest_selected_icon);

      // A non-empty overriddenLabel wins; for example label "Sport" with overriddenLabel "" or
      // null shows "Sport".
      if (TextUtils.isEmpty(personalisationOption.overriddenLabel)) {
        holder.text.setText(personalisationOption.label);
      } else {
        holder.text.setText(personalisationOption.overriddenLabel);
      }
      holder.base.setOnClickListener(this);
      B.flexbox.addView(view);
      mInterestsViews.put(holder, personalisationOption);
    }

    // Applies the stored ids to the new chips, which covers the case where the ids arrived before
    // the options.
    updateSelectedItems();
  }

  @Override
  public void setPersonalisationItemSelected(List<String> ids) {
    // Replaces the stored ids wholesale by copying the elements into this fragment's own list.
    mSelectedIds.clear();
    mSelectedIds.addAll(ids);
    updateSelectedItems();
  }

  @Override
  @CallOnMainThread
  public void showSaveError() {

    // If there is no context, for example when the fragment is detached, the error is dropped
    // without a dialog.
    Context context = getContext();
    if (context == null) {
      return;
    }
    new AlertDialog.Builder(context)
        .setTitle(
            ConfigHelper.getString(R.string.text_pro_settings_interests_error_title))
        .setMessage(
            ConfigHelper.getString(R.string.text_pro_settings_interests_error_body))
        .setNegativeButton(
            ConfigHelper.getString(R.string.text_pro_settings_interests_error_button),
            (dialogInterface, i) -> dialogInterface.dismiss())
        .create()
        .show();
  }

  /**
   * For each chip, scans the selected ids for one equal to the option id. For ids ["12"], option
   * "12" gets both markers VISIBLE and option "7" gets INVISIBLE, which hides them but keeps their
   * layout space. The cost grows with chips times ids.
   */
  private void updateSelectedItems() {

    for (Map.Entry<ViewHolder, PersonalisationOption> entry : mInterestsViews.entrySet()) {
      boolean active = false;

      for (String item : mSelectedIds) {
        if (entry.getValue().getId().equals(item)) {
          active = true;
          entry.getKey().selected.setVisibility(View.VISIBLE);
          entry.getKey().selectedIcon.setVisibility(View.VISIBLE);
          break;
        }
      }

      if (!active) {
        entry.getKey().selected.setVisibility(View.INVISIBLE);
        entry.getKey().selectedIcon.setVisibility(View.INVISIBLE);
      }
    }
  }

  @Override
  public void onClick(View view) {

    // Finds the tapped chip by view identity; a view that is not in the map is ignored.
    for (Map.Entry<ViewHolder, PersonalisationOption> entry : mInterestsViews.entrySet()) {

      if (entry.getKey().base == view) {
        getPresenter().personalisationItemClicked(entry.getValue());
        return;
      }
    }
  }

  @Override
  public void onOpenProUrl() {
    // Resolves the configured endpoint, passing a base_url key and value to ConfigHelper, then
    // appends a UTM tag and opens the result through Chrometab.
    String proUrl = ConfigHelper.getString(R.string.endpoint_url_pro, new String[]{"base_url", "https://www.news.example"});
    String utmProUrl = UriUtil.appendUtmTag(proUrl);
    Chrometab.start(getBaseActivity(), utmProUrl);
  }

  @Override
  public void userLoggedOut() {
    // A refresh does the trick
    B.invalidateAll();
  }

  /**
   * Caches a chip's views so selection updates don't search the hierarchy again; base is the
   * clickable root that onClick compares against.
   */
  static class ViewHolder {
    View base;
    TextView text;
    View selected;
    View selectedIcon;
  }
}
