/*
 * Backs a settings row whose switch turns one FCM topic type on or off. populate first detaches
 * any old listener and lets the base class bind. It then makes a tap anywhere on the row toggle
 * the switch, sets the switch from the current subscription state, and attaches a listener that
 * sends a tracking event and subscribes or unsubscribes. For topic type 1 the same change is also
 * applied to type 3 for every team held in TeamSubscriptions.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderSettingsMasterSwitchBinding;
import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.model.TeamSubscriptions;
import nl.vi.shared.util.TrackingManager;

public class SettingsMasterSwitchW extends BaseItemWrapper<HolderSettingsMasterSwitchBinding> {

  private String name;
  private boolean isAlternativeBackground;
  /**
   * Topic type passed to FcmHelper both for the state lookup and for the subscribe and unsubscribe
   * calls.
   */
  private int mTopicType;

  public SettingsMasterSwitchW(final int topicType, final String name, final boolean isAlternativeBackground, final int viewType) {
    super(R.layout.holder_settings_master_switch, viewType);

    this.mTopicType = topicType;
    this.name = name;
    this.isAlternativeBackground = isAlternativeBackground;
  }

  public String getName() {
    return name;
  }

  public Drawable getBackground() {
    return App.getDrawableCompat(isAlternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
  }

  @Override
  public void populate(final HolderSettingsMasterSwitchBinding binding) {
    // Cleared before setChecked below, because a recycled view may still carry the listener of an
    // earlier row. setChecked would fire that listener, changing the earlier row's subscription
    // and sending a tracking event.
    binding.notifications.setOnCheckedChangeListener(null);

    super.populate(binding);

    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        // Toggles the switch, which fires the checked-change listener just as a direct tap on it
        // would.
        binding.notifications.performClick();
      }
    });

    final String key = FcmHelper.getFcmTopicName(mTopicType, null, null);
    binding.notifications.setChecked(FcmHelper.isSubscribedTo(key));
    binding.notifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          // The tracking label is the topic key with every "and-" occurrence removed.
          TrackingManager.sendEvent("settings", "toggle_on", "type",
                                    key.replace("and-", ""));
          FcmHelper.subscribe(mTopicType, null, null);

          if (mTopicType == 1) {
            // subscribe to all selected teams
            for (String team : TeamSubscriptions.get().getTeams()) {
              FcmHelper.subscribe(3, team, null);
            }
          }
        } else {
          TrackingManager.sendEvent("settings", "toggle_off", "type",
                                    key.replace("and-", ""));
          FcmHelper.unsubscribe(mTopicType, null, null);

          if (mTopicType == 1) {
            // unsubscribe from all selected teams
            for (String team : TeamSubscriptions.get().getTeams()) {
              FcmHelper.unsubscribe(3, team, null);
            }
          }
        }
      }
    });
  }
}
