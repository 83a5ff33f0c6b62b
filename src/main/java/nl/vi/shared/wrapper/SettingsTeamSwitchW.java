/*
 * Backs a settings row with a notification switch for one Team. It uses the same listener reset
 * and row-click forwarding as the other switch rows, then sets the switch from the type 2 topic
 * for the team's id. Switching on records the team in TeamSubscriptions and subscribes to type 2,
 * and also to type 3 when the pro topic is already subscribed. Switching off removes the team and
 * unsubscribes from both types.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderSettingsTeamSwitchBinding;
import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.model.ITeam;
import nl.vi.model.TeamSubscriptions;
import nl.vi.model.db.Team;
import nl.vi.shared.util.TrackingManager;

public class SettingsTeamSwitchW extends BaseItemWrapper<HolderSettingsTeamSwitchBinding> {

  private Team    team;
  private boolean isAlternativeBackground;

  public SettingsTeamSwitchW(final Team item, final boolean isAlternativeBackground, final int viewType) {
    super(R.layout.holder_settings_team_switch, viewType);

    this.team = item;
    this.isAlternativeBackground = isAlternativeBackground;
  }

  public ITeam getItem() {
    return team;
  }

  public Drawable getBackground() {
    return App.getDrawableCompat(isAlternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
  }

  @Override
  public void populate(final HolderSettingsTeamSwitchBinding binding) {
    // Detached first so that setChecked below cannot fire a listener left from a previous bind of
    // this recycled view.
    binding.notifications.setOnCheckedChangeListener(null);

    super.populate(binding);

    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        binding.notifications.performClick();
      }
    });

    final String key = FcmHelper.getFcmTopicName(2, team.getId(), null);
    binding.notifications.setChecked(FcmHelper.isSubscribedTo(key));
    binding.notifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          TrackingManager.sendEvent("settings", "toggle_team_on", team.getName());
          // Stores the team so that a later change on the master switch for topic type 1 reaches
          // it through TeamSubscriptions.
          TeamSubscriptions.get().putTeam(team);
          FcmHelper.subscribe(2, team.getId(), null);

          // if pro is enabled also subscribe to pro notification for team
          if (FcmHelper.isSubscribedTo(FcmHelper.getProTopic(false))) {
            FcmHelper.subscribe(3, team.getId(), null);
          }
        } else {
          // In this branch the team is removed before the tracking event is sent, and type 3 is
          // unsubscribed whatever the pro topic state is.
          TeamSubscriptions.get().removeTeam(team);
          TrackingManager.sendEvent("settings", "toggle_team_off", team.getName());
          FcmHelper.unsubscribe(2, team.getId(), null);

          // also unsubscribe from pro notification for team
          FcmHelper.unsubscribe(3, team.getId(), null);
        }
      }
    });
  }
}
