/*
 * Bottom sheet that confirms adding a match to the favorites. Showing the sheet stores the
 * favorite through the stats repository. Dismissing it applies the notification choice and sends a
 * tracking event. The match and repository given at construction are kept for both steps, and the
 * showMyVi view is visible only when fromFavorites is true.
 */
package nl.vi.feature.stats.match.detail;

import android.view.View;
import android.widget.CompoundButton;

import nl.vi.R;
import nl.vi.databinding.SheetAddMatchBinding;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseBottomSheet;
import nl.vi.shared.util.PrefUtils;
import nl.vi.shared.util.TrackingManager;

@SuppressWarnings("WeakerAccess")
public class AddMatchSheet extends BaseBottomSheet<SheetAddMatchBinding> {
    private IMatch mMatch;
    private StatsRepo mStatsRepo;

    public AddMatchSheet(BaseActivity activity, StatsRepo statsRepo, IMatch match, boolean fromFavorites) {
        super(activity, R.layout.sheet_add_match, fromFavorites);
        mMatch = match;
        mStatsRepo = statsRepo;
        B.setMatch(mMatch);
        B.showMyVi.setVisibility(fromFavorites ? View.VISIBLE : View.GONE);

        // The checkbox starts from a saved preference, which is true when unset, and every toggle
        // is written back at once, so the choice carries over to the next sheet.
        final String pref = "checkbox_match_notifications";
        B.notifications.setChecked(PrefUtils.getBooleanPref(pref, true));

        B.notifications.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrefUtils.setBooleanPref(pref, isChecked);
            }
        });
    }

    /**
     * Unlike the other constructor, this overload neither restores the saved checkbox state nor
     * saves changes to it.
     */
    public AddMatchSheet(BaseActivity activity, BaseActivityProperties properties, StatsRepo statsRepo, IMatch match,
                         boolean fromFavorites) {
        super(activity, properties, R.layout.sheet_add_match, fromFavorites);
        mMatch = match;
        mStatsRepo = statsRepo;
        B.setMatch(mMatch);
        B.showMyVi.setVisibility(fromFavorites ? View.VISIBLE : View.GONE);
    }

    @Override
    public void show() {
        super.show();
        mStatsRepo.toggleFavoriteMatch(mMatch, true);
    }

    @Override
    protected void onDismissed() {
        super.onDismissed();
        // Only a checked box changes anything: alerts are switched on, and an unchecked box leaves
        // the match's existing notification state as it was.
        if (B.notifications.isChecked()) {
            mStatsRepo.toggleMatchNotifications(mMatch, true);
        }

        // Sent on every dismissal, with the checkbox state passed as the string true or false.
        TrackingManager.sendEvent("favorite", "wedstrijd",
                "match", mMatch.getId(), "matchalerts",
                String.valueOf(B.notifications.isChecked()));
    }
}
