/*
 * Bottom sheet for a competition that marks it favourite as soon as it is shown and, on dismiss,
 * optionally favourites the tournament's upcoming and live matches and sends a tracking event. A
 * checkbox kept in the "checkbox_competition_matches" preference decides whether matches are
 * added. For a logged-in user, when a PersonalisationHelper is given, a second checkbox adds or
 * removes the competition from personal interests and shows an error dialog when that update
 * reports failure. Matches are loaded through the database handler, and the favourite write runs
 * in an AsyncTask.
 */
package nl.vi.feature.stats.competition.detail;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.databinding.SheetAddCompetitionBinding;
import nl.vi.feature.personalisation.PersonalFavourite;
import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.ICompetition;
import nl.vi.model.IMatch;
import nl.vi.model.ITournament;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchStatus;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseBottomSheet;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.db.ViProvider;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.util.PrefUtils;
import nl.vi.shared.util.TrackingManager;

public class AddCompetitionSheet extends BaseBottomSheet<SheetAddCompetitionBinding> {
    private StatsRepo mStatsRepo;
    private ICompetition mCompetition;
    private ITournament mTournament;
    private PersonalisationHelper mPersonalisationHelper;

    /**
     * This shorter constructor hides the show-my-vi view and skips personalisation, because init
     * receives false and a null helper.
     */
    public AddCompetitionSheet(BaseActivity activity,
                               BaseActivityProperties baseActivityProperties,
                               ICompetition competition,
                               ITournament tournament,
                               StatsRepo statsRepo,
                               boolean isShowMyVi) {
        super(activity, R.layout.sheet_add_competition, false);
        init(competition, tournament, statsRepo, false, null);
    }

    public AddCompetitionSheet(BaseActivity activity,
                               BaseActivityProperties baseActivityProperties,
                               ICompetition competition,
                               ITournament tournament,
                               StatsRepo statsRepo,
                               boolean isShowMyVi,
                               PersonalisationHelper personalisationHelper) {
        super(activity, baseActivityProperties, R.layout.sheet_add_competition, isShowMyVi);
        init(competition, tournament, statsRepo, isShowMyVi, personalisationHelper);
    }

    /**
     * Runs after the superclass constructor, so the binding B is expected to exist already.
     */
    private void init(ICompetition competition,
                      ITournament tournament,
                      StatsRepo statsRepo, boolean isShowMyVi, PersonalisationHelper personalisationHelper) {

        mStatsRepo = statsRepo;
        mCompetition = competition;
        mTournament = tournament;
        mPersonalisationHelper = personalisationHelper;

        B.showMyVi.setVisibility(isShowMyVi ? View.VISIBLE : View.GONE);

        B.setCompetition(mCompetition);

        // The checkbox starts from the saved choice (default unchecked), and each change is saved
        // at once, so the next sheet reuses the last choice.
        B.addMatches.setChecked(PrefUtils.getBooleanPref("checkbox_competition_matches", false));
        B.addMatches.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PrefUtils.setBooleanPref("checkbox_competition_matches", isChecked);
        });

        // Only set personalisation if personalisation helper is set
        // And a user is logged in
        if(mPersonalisationHelper != null && AuthHelper.getMe() != null) {
            PersonalFavourite personalFavourite = mPersonalisationHelper.isPersonalisationOption(mCompetition);
            B.groupAddToPersonal.setVisibility(personalFavourite.isPersonalisationOption ? View.VISIBLE : View.GONE);
            B.addToPersonal.setChecked(personalFavourite.isFavourite);
            B.addToPersonal.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The failure callback only shows a dialog; the checkbox keeps the value the user
                // just chose.
                mPersonalisationHelper.updateCompetition(mCompetition,
                        isChecked, () -> {
                            showPersonalisationError();
                        });
            });
        }
    }

    private void showPersonalisationError() {
        // The dialog needs a context; when the sheet has none any more, the error is silently
        // dropped.
        if(getContext() == null) return;
        new AlertDialog.Builder(getContext())
                .setTitle(ConfigHelper.getString(R.string.text_pro_settings_interests_error_title))
                .setMessage(ConfigHelper.getString(R.string.text_pro_settings_interests_error_body))
                .setNegativeButton(ConfigHelper.getString(R.string.text_pro_settings_interests_error_button),
                        (dialog, which) -> dialog.dismiss())
                .create()
                .show();

    }

    @Override
    protected void onShown() {
        super.onShown();
        // The competition is favourited on show, not on confirm; dismissing the sheet does not
        // undo it.
        mStatsRepo.toggleFavoriteCompetition(mCompetition, true);
    }

    @Override
    protected void onDismissed() {
        super.onDismissed();
        // The checkbox is read at dismiss time, so the last toggle before closing decides whether
        // matches are added.
        if (B.addMatches.isChecked()) {
            addMatches();
        }
        // The "addmatches" value is the checkbox state as "true" or "false".
        TrackingManager.sendEvent("favorite", "competitie",
                "competition_name", mCompetition.getName(),
                "addmatches", String.valueOf(B.addMatches.isChecked()));
    }

    public void addMatches() {
        new ProgressDialog(getBaseActivity());
        // The tournament lookup is posted to the handler from ViProvider.getDbHandler(), so it is
        // not started on the calling thread.
        ViProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Without a tournament there are no matches to add, and nothing happens.
                if (mTournament != null) {
                    mStatsRepo.getMatchesForTournament(mTournament.getId(),
                            new FirebaseListDataCallback<Match>() {
                                @Override
                                public void onDatasetLoaded(List<Match> datalist) {
                                    final List<IMatch> matches = new ArrayList<>();
                                    for (Match match : datalist) {
                                        // A match is skipped only when it started in the past and
                                        // is not live: one dated yesterday and finished is
                                        // dropped, one that started an hour ago and is live is
                                        // kept, and every future match is kept.
                                        if (match.getDateInMillis() < System.currentTimeMillis() &&
                                                !MatchStatus.isLive(match.status)) {
                                            continue;
                                        }
                                        matches.add(match);
                                    }
                                    // Favouriting the filtered list runs on an AsyncTask's
                                    // background thread, not inside the data callback.
                                    new AsyncTask<Void, Void, Void>() {
                                        @Override
                                        protected Void doInBackground(Void... voids) {
                                            mStatsRepo.toggleFavoriteMatches(matches, true);
                                            return null;
                                        }
                                    }.execute();
                                }

                                // Only the full list passed to onDatasetLoaded is used;
                                // single-child changes, removals and load failures add nothing.
                                @Override
                                public void onChildAddedChanged(Match data, boolean added) {

                                }

                                @Override
                                public void onChildRemoved(Match data) {

                                }

                                @Override
                                public void onDataNotAvailable(Throwable throwable) {

                                }
                            });
                }
            }
        });

    }
}
