/*
 * Backs a settings row whose switch controls the FCM subscription for one match event type.
 * populate detaches the previous listener, binds, forwards row taps to the switch and reads the
 * current state from the topic key for eventType. It then listens for changes, tracks them and
 * calls subscribeMatchEvent or unsubscribeMatchEvent.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CompoundButton;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderSettingsSwitchBinding;
import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.shared.util.TrackingManager;

public class SettingsSwitchW extends BaseItemWrapper<HolderSettingsSwitchBinding> {

  private String eventType;
  private String name;
  private boolean isAlternativeBackground;

  public SettingsSwitchW(final String eventType, final String name, final boolean isAlternativeBackground, final int viewType) {
    super(R.layout.holder_settings_switch, viewType);

    this.eventType = eventType;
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
  public void populate(final HolderSettingsSwitchBinding binding) {
    // Must come before setChecked, so that restoring state on a reused view does not trigger the
    // listener left from an earlier bind.
    binding.notifications.setOnCheckedChangeListener(null);

    super.populate(binding);

    binding.getRoot().setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(final View v) {
        binding.notifications.performClick();
      }
    });

    // The same key is used to read the initial state and, with "and-" removed, as the tracking
    // label.
    final String key = FcmHelper.getMatchEventTopic(eventType, false);
    binding.notifications.setChecked(FcmHelper.isSubscribedTo(key));
    binding.notifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          TrackingManager.sendEvent("settings", "toggle_on",
                                    key.replace("and-", ""));
          FcmHelper.subscribeMatchEvent(eventType);
        } else {
          TrackingManager.sendEvent("settings", "toggle_off",
                                    key.replace("and-", ""));
          FcmHelper.unsubscribeMatchEvent(eventType);
        }
      }
    });
  }
}
