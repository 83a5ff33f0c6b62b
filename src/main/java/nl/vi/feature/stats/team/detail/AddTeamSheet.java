/*
 * Shows a bottom sheet when a team is added as favourite and applies the user's follow-up choices.
 * The team is marked favourite as soon as the sheet appears. The checkbox states are kept in
 * boolean prefs so they are remembered the next time. The sheet can also offer a personalisation
 * toggle. On dismiss it reads the checkboxes, subscribes to or unsubscribes from the team's push
 * topics and, if chosen, favourites the team's upcoming matches and turns on their notifications.
 * Last, it sends one tracking event with the choices.
 */
package nl.vi.feature.stats.team.detail;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.SheetAddTeamBinding;
import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.feature.personalisation.PersonalFavourite;
import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.model.db.Team;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseBottomSheet;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.util.PrefUtils;
import nl.vi.shared.util.TrackingManager;

public class AddTeamSheet extends BaseBottomSheet<SheetAddTeamBinding> {

    /**
     * Set only in onDismissed and read by addMatches, so addMatches does nothing if it runs before
     * the sheet is dismissed.
     */
    boolean shouldAddMatches = false;
    /**
     * True only when both the add-matches and match-notifications boxes were checked at dismissal.
     */
    boolean shouldAddNotifications = false;
    private Team mTeam;
    private StatsRepo mStatsRepo;
    private PersonalisationHelper mPersonalisationHelper;

    public AddTeamSheet(BaseActivity activity, Team team, StatsRepo mStatsRepo, 
                        PersonalisationHelper personalisationHelper) {
        super(activity, R.layout.sheet_add_team, false);
        this.mStatsRepo = mStatsRepo;
        this.mPersonalisationHelper = personalisationHelper;
        mTeam = team;
        B.setTeam(mTeam);

        // Each checkbox starts from its stored pref, with a default of checked, and writes every
        // change back to that pref right away.
        B.addMatches.setChecked (PrefUtils.getBooleanPref("checkbox_team_matches", true));
        B.addMatches.setOnCheckedChangeListener((compoundButton, enabled) -> PrefUtils.setBooleanPref("checkbox_team_matches", enabled));

        B.newsAlerts.setChecked (PrefUtils.getBooleanPref("checkbox_team_news", true));
        B.newsAlerts.setOnCheckedChangeListener((compoundButton, enabled) -> PrefUtils.setBooleanPref("checkbox_team_news", enabled));

        B.matchNotifications.setChecked (PrefUtils.getBooleanPref("checkbox_team_matchalerts", true));
        B.matchNotifications.setOnCheckedChangeListener((compoundButton, enabled) -> PrefUtils.setBooleanPref("checkbox_team_matchalerts", enabled));

        // The personalisation row is set up only for a signed-in user with a helper present.
        // Otherwise it keeps its layout defaults.
        if(mPersonalisationHelper != null && AuthHelper.getMe() != null) {
            PersonalFavourite personalisationOption = mPersonalisationHelper.isPersonalisationOption(mTeam);

            // The helper reports both whether this team can be a personal interest at all and
            // whether it already is one.
            int viSbility = personalisationOption.isPersonalisationOption ? View.VISIBLE : View.GONE;

            B.groupAddToPersonal.setVisibility(viSbility);
            B.addToPersonal.setChecked(personalisationOption.isFavourite);
            // Each toggle is sent to the helper at once. The error dialog is passed as the failure
            // callback, and the checkbox is left as the user set it.
            B.addToPersonal.setOnCheckedChangeListener((button, isChecked) -> {
                mPersonalisationHelper.updateTeam(mTeam, isChecked, this::showPersonalisationError);
            });
        }

    }

    private void showPersonalisationError() {
        // The callback may arrive after the sheet has lost its context, and then no dialog is
        // shown.
        if(getContext() == null) {
            return;
        }

        new AlertDialog.Builder(getContext())
                .setTitle(ConfigHelper.getString(R.string.text_pro_settings_interests_error_title))
                .setMessage(ConfigHelper.getString(R.string.text_pro_settings_interests_error_body))
                .setNegativeButton(ConfigHelper.getString(R.string.text_pro_settings_interests_error_button), (di, i) -> {
                    di.dismiss();
                })
                .create()
                .show();

    }

    @Override
    protected void onShown() {
        super.onShown();
        // The team is favourited as soon as the sheet appears. The checkboxes only control the
        // extra steps applied on dismiss.
        mStatsRepo.toggleFavoriteTeam(mTeam, true);
        // This listener replaces the one set in the constructor for this checkbox. Unchecking
        // greys out the match notifications box (alpha 0.3, warm gray title) and disables it, and
        // checking restores full alpha and a black title.
        B.addMatches.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                B.matchNotifications.setEnabled(true);
                B.matchNotifications.setAlpha(1.0f);
                B.matchAlertsTitle.setTextColor(App.getColorCompat(R.color.black));
            } else {
                B.matchNotifications.setEnabled(false);
                B.matchNotifications.setAlpha(0.3f);
                B.matchAlertsTitle.setTextColor(App.getColorCompat(R.color.warm_gray));
            }
            B.matchNotifications.setEnabled(isChecked);
        });
    }

    @Override
    protected void onDismissed() {
        super.onDismissed();
        // Dismissal is when the choices take effect. The flags are read here before addMatches
        // uses them.
        shouldAddMatches = B.addMatches.isChecked();

        // Notifications depend on matches: with add matches off and match notifications on, this
        // evaluates to false.
        shouldAddNotifications = B.addMatches.isChecked() && B.matchNotifications.isChecked();

        if(B.newsAlerts.isChecked()) {
            // Subscribes to the team's topic of kind 2 when news alerts are checked, and
            // unsubscribes from it otherwise.
            FcmHelper.subscribe(2, mTeam.id, null);

            // when subscribed to the pro topic, also subscribe to the team's pro news
            if(FcmHelper.isSubscribedTo(FcmHelper.getProTopic(false))) {
                FcmHelper.subscribe(3, mTeam.id, null);
            }
        } else {
            FcmHelper.unsubscribe(2, mTeam.id, null);
        }

        addMatches();

        // The event carries the team name and the three choices as "true"/"false" strings,
        // alternating key and value after the category and action.
        TrackingManager.sendEvent("favorite", "team", "team", mTeam.name, "addmatches", String.valueOf(shouldAddMatches), "matchalerts", String.valueOf(shouldAddNotifications), "news", String.valueOf(B.newsAlerts.isChecked()));
    }

    /**
     * If the user chose to add matches, favorites this team's upcoming matches
     * and, when chosen, enables their notifications.
     */
    public void addMatches() {
        // Nothing is fetched when the user opted out, so no match is favourited.
        if (!shouldAddMatches) {
            return;
        }

        // The callback is asynchronous, so the favourites are applied whenever the match list
        // arrives, possibly after the sheet is gone. A load failure is ignored.
        mStatsRepo.getMatchesForTeam(mTeam.id, new FirebaseListDataCallback<Match>() {

            @Override
            public void onDataNotAvailable(Throwable ex) {
            }

            @Override
            public void onDatasetLoaded(List<Match> matches) {

                List<IMatch> finalMatches = new ArrayList<IMatch>();
                for (Match match : matches) {
                    // Only matches whose time is not earlier than now are kept. With now = 1000, a
                    // match at 999 is dropped and matches at 1000 and later are kept.
                    final boolean isInPast = match.getDateInMillis() < System.currentTimeMillis();
                    if (!isInPast) {
                        finalMatches.add(match);
                    }
                }

                // The filtered list is passed even when empty. Notifications are then enabled on
                // the same list only if both boxes were checked.
                mStatsRepo.toggleFavoriteMatches(finalMatches, true);

                if(shouldAddNotifications) {
                    mStatsRepo.toggleMatchesNotifications(finalMatches, true);
                }
            }

            @Override
            public void onChildAddedChanged(Match match, boolean add) {

            }

            @Override
            public void onChildRemoved(Match match) {

            }
        });
    }
}
