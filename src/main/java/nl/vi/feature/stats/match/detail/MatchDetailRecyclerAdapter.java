/*
 * Builds the flat row list for a match detail screen laid out in a two-column grid, using data
 * pulled from a MatchDataProvider. Every notify method triggers updateItems, which reads match
 * events, match data, articles and lineups from the provider and replaces the adapter's data
 * through BaseRecyclerAdapter.setData. Sections come in a fixed order: paired goal rows, stats for
 * finished matches, the event timeline, stats for live matches, lineups, match info and news.
 * showAd exposes a flag from title header rows, and the constructor registers an AdDecoration
 * built with this adapter on the same RecyclerView.
 */
package nl.vi.feature.stats.match.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.model.db.Article;
import nl.vi.model.db.Lineup;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchEvent;
import nl.vi.model.db.MatchStatus;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.wrapper.ArticleListItemW;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.DividerW;
import nl.vi.shared.wrapper.FormationHeaderW;
import nl.vi.shared.wrapper.GoalAwayW;
import nl.vi.shared.wrapper.GoalEmptyW;
import nl.vi.shared.wrapper.GoalHomeW;
import nl.vi.shared.wrapper.HeadToHeadBarW;
import nl.vi.shared.wrapper.LineupAwayW;
import nl.vi.shared.wrapper.LineupEmptyW;
import nl.vi.shared.wrapper.LineupHomeW;
import nl.vi.shared.wrapper.MatchDetailW;
import nl.vi.shared.wrapper.MatchEventAwayW;
import nl.vi.shared.wrapper.MatchEventEmptyPeriodW;
import nl.vi.shared.wrapper.MatchEventEndMatchW;
import nl.vi.shared.wrapper.MatchEventHomeW;
import nl.vi.shared.wrapper.MatchEventPenaltyAwayW;
import nl.vi.shared.wrapper.MatchEventPenaltyHomeW;
import nl.vi.shared.wrapper.MatchEventPeriodEndW;
import nl.vi.shared.wrapper.MatchEventPeriodStartW;
import nl.vi.shared.wrapper.MatchEventSubAwayW;
import nl.vi.shared.wrapper.MatchEventSubHomeW;
import nl.vi.shared.wrapper.TitleHeaderW;

public class MatchDetailRecyclerAdapter extends BaseRecyclerAdapter {
    /**
     * Column count handed to the base adapter; rows built with SPAN fill the width, while rows
     * built with span 1 take one column, which is why goal and lineup rows are always added in
     * home/away pairs.
     */
    private static final int SPAN = 2;
    private static final int SPAN_SIZE = 1;
    private static final String TEAM_AWAY = "away";
    private static final String TEAM_HOME = "home";
    private MatchDataProvider mDataProvider;
    private final AdDecoration mAdDecoration;
    private ArrayList<AdSize> mAdSizes = new ArrayList<>();

    public MatchDetailRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN);
        this.mAdSizes.add(AdSize.MEDIUM_RECTANGLE);
        this.mAdSizes.add(AdSize.LARGE_BANNER);
        this.mAdSizes.add(AdSize.BANNER);
        // The decoration gets this adapter and is added to the RecyclerView passed in, so it is
        // attached once per adapter instance.
        this.mAdDecoration = new AdDecoration(this, "/120851882/vi.nl_inapp_android_wedstrijden_detail_1", 1);
        recyclerView.addItemDecoration(this.mAdDecoration);
    }

    /**
     * Must be called before any notify method, because updateItems dereferences the provider
     * without a null check.
     */
    void setDataProvider(MatchDataProvider matchDataProvider) {
        this.mDataProvider = matchDataProvider;
    }

    /**
     * All four notify methods do the same full rebuild of every section; none updates only its own
     * part.
     */
    public void notifyLineupsDataChanged() {
        updateItems();
    }

    public void notifyArticlesDataChanged() {
        updateItems();
    }

    public void notifyMatchEventsDataChanged() {
        updateItems();
    }

    public void notifyMatchDataChanged() {
        updateItems();
    }

    public void updateItems() {
        ArrayList items = new ArrayList();
        // The list always starts with this full-width divider whose height is the
        // match_detail_header_expanded dimension, even when the provider has no data.
        items.add(new DividerW((int) App.getDimen(R.dimen.match_detail_header_expanded), App.getColorCompat(R.color.black_alt), SPAN));
        List<MatchEvent> matchEvents = this.mDataProvider.getMatchEvents();
        Match matchData = this.mDataProvider.getMatchData();
        List<Article> articles = this.mDataProvider.getArticles();
        // Goal lists keyed by the literal strings "home" and "away"; both keys exist from the
        // start, so the lookups below never return null.
        ArrayMap goalsByTeam = new ArrayMap();
        goalsByTeam.put("home", new ArrayList());
        goalsByTeam.put("away", new ArrayList());
        boolean statsShown = false;
        // Filtering runs only with a non-empty event list and match data; otherwise matchEvents
        // stays as the provider returned it and both goal lists stay empty.
        if (matchEvents != null && matchEvents.size() > 0 && matchData != null) {
            ArrayList filteredEvents = new ArrayList();
            // Reset to false at each period start and set to true by any other event. Example:
            // events [start, end] make the end event see false, so the list becomes [start,
            // empty_period, end].
            boolean hasEventsInPeriod = false;
            for (MatchEvent matchEvent : matchEvents) {
                if (matchEvent.isPeriodStartEvent()) {
                    hasEventsInPeriod = false;
                } else {
                    // A period that ends without any event in it gets an empty-period marker
                    if (matchEvent.isPeriodEndEvent() && !hasEventsInPeriod) {
                        MatchEvent emptyPeriodEvent = new MatchEvent();
                        emptyPeriodEvent.eventType = "empty_period";
                        filteredEvents.add(emptyPeriodEvent);
                    }
                    hasEventsInPeriod = true;
                }
                // Own goals are credited to the opposing side. Example: home id "A", own goal with
                // teamId "A" gives equals true, negated to false, so it goes to "away". Goals are
                // collected before the unknown check, so an unknown-typed goal still counts here.
                if ((matchEvent.isGoal() || matchEvent.isOwnGoal() || matchEvent.isPenaltyGoal()) && matchEvent.teamId != null && matchData.home != null) {
                    ((ArrayList) goalsByTeam.get((matchEvent.isOwnGoal() ? !matchEvent.teamId.equals(matchData.home.id) : matchEvent.teamId.equals(matchData.home.id)) ? "home" : "away")).add(matchEvent);
                }
                // Unknown events are left out of the timeline; period start events pass through
                // and get their own row later.
                if (!matchEvent.isUnknown()) {
                    filteredEvents.add(matchEvent);
                }
            }
            matchEvents = filteredEvents;
        }
        // Both goal lists are reversed so the last goal in provider order is shown first, matching
        // the reversed timeline below.
        Collections.reverse((List) goalsByTeam.get("home"));
        Collections.reverse((List) goalsByTeam.get("away"));
        // Rows are padded to the longer side. Example: home 2 goals, away 0 gives max 2 and rows
        // GoalHome, GoalEmpty, GoalHome, GoalEmpty.
        int max = Math.max(((ArrayList) goalsByTeam.get("home")).size(), ((ArrayList) goalsByTeam.get("away")).size());
        for (int i = 0; i < max; i++) {
            if (((ArrayList) goalsByTeam.get("home")).size() > i) {
                items.add(new GoalHomeW((MatchEvent) ((ArrayList) goalsByTeam.get("home")).get(i), 1));
            } else {
                items.add(new GoalEmptyW(1));
            }
            if (((ArrayList) goalsByTeam.get("away")).size() > i) {
                items.add(new GoalAwayW((MatchEvent) ((ArrayList) goalsByTeam.get("away")).get(i), 1));
            } else {
                items.add(new GoalEmptyW(1));
            }
        }
        // For finished matches stats go above the timeline; live matches get them below it
        // instead, so at most one stats block appears.
        if (matchData != null && MatchStatus.isFinished(matchData.status)) {
            ArrayList<BaseItemWrapper> statsWrappers = getStatsWrappers(matchData);
            if (statsWrappers.size() > 0) {
                items.add(new TitleHeaderW(ConfigHelper.getString(R.string.text_match_stats_label), Gravity.CENTER, SPAN, true));
                items.addAll(statsWrappers);
                statsShown = true;
            }
        }
        // Same condition as the filtering branch, so matchEvents here is always the local
        // filteredEvents list and reversing it leaves the provider's list untouched; a list
        // emptied by filtering gets no timeline header.
        if (matchEvents != null && matchEvents.size() > 0 && matchData != null) {
            Collections.reverse(matchEvents);
            // The last argument is true only when no stats header was added just above, which was
            // itself built with true.
            items.add(new TitleHeaderW(ConfigHelper.getString(R.string.text_match_timeline_label), Gravity.CENTER, SPAN, !statsShown));
            // Check order matters: empty-period markers first, then period start/end,
            // substitutions, and only then other events. A teamId that does not match the home id,
            // null included, goes to the away side.
            for (MatchEvent event : matchEvents) {
                if (event.isEmptyPeriodEvent()) {
                    items.add(new MatchEventEmptyPeriodW(SPAN));
                } else if (event.isPeriodStartEvent()) {
                    items.add(new MatchEventPeriodStartW(matchData, event, SPAN));
                } else if (event.isPeriodEndEvent()) {
                    items.add(new MatchEventPeriodEndW(matchData, event, SPAN));
                } else if (event.isSubstitution()) {
                    if (TextUtils.equals(event.teamId, matchData.home != null ? matchData.home.id : null)) {
                        items.add(new MatchEventSubHomeW(event, SPAN));
                    } else {
                        items.add(new MatchEventSubAwayW(event, SPAN));
                    }
                } else if (!event.isStartMatchEvent()) {
                    if (event.isEndMatchEvent()) {
                        items.add(new MatchEventEndMatchW(SPAN));
                    } else if (event.isPenaltyShootout()) {
                        if (TextUtils.equals(event.teamId, matchData.home != null ? matchData.home.id : null)) {
                            items.add(new MatchEventPenaltyHomeW(event, SPAN));
                        } else {
                            items.add(new MatchEventPenaltyAwayW(event, SPAN));
                        }
                    } else if (event.isOwnGoal()) {
                        // Own goals are shown on the side of the team they count for, consistent
                        // with the goal rows at the top.
                        if (!TextUtils.equals(event.teamId, matchData.home != null ? matchData.home.id : null)) {
                            items.add(new MatchEventHomeW(event, SPAN));
                        } else {
                            items.add(new MatchEventAwayW(event, SPAN));
                        }
                    } else if (TextUtils.equals(event.teamId, matchData.home != null ? matchData.home.id : null)) {
                        items.add(new MatchEventHomeW(event, SPAN));
                    } else {
                        items.add(new MatchEventAwayW(event, SPAN));
                    }
                }
            }
        }
        if (matchData != null && MatchStatus.isLive(matchData.status)) {
            ArrayList<BaseItemWrapper> liveStatsWrappers = getStatsWrappers(matchData);
            if (liveStatsWrappers.size() > 0) {
                items.add(new DividerW(MeasurementUtil.dpToPx(8), App.getColorCompat(R.color.white), SPAN));
                items.add(new TitleHeaderW(ConfigHelper.getString(R.string.text_match_stats_label), Gravity.CENTER, SPAN, true));
                items.addAll(liveStatsWrappers);
            }
        }
        // Lineups are read from the provider here rather than with the other data at the top.
        List<Lineup> lineups = this.mDataProvider.getLineups();
        if (lineups != null && lineups.size() > 0 && matchData != null) {
            ArrayList homeStarters = new ArrayList();
            ArrayList awayStarters = new ArrayList();
            ArrayList homeSubstitutes = new ArrayList();
            ArrayList awaySubstitutes = new ArrayList();
            for (Lineup lineup : lineups) {
                // Both team checks run independently; a lineup matching neither team id is
                // dropped.
                if (TextUtils.equals(lineup.teamId, matchData.home != null ? matchData.home.id : null)) {
                    if (TextUtils.equals(lineup.positionName, "Substitute")) {
                        homeSubstitutes.add(lineup);
                    } else {
                        homeStarters.add(lineup);
                    }
                }
                if (TextUtils.equals(lineup.teamId, matchData.away.id)) {
                    if (TextUtils.equals(lineup.positionName, "Substitute")) {
                        awaySubstitutes.add(lineup);
                    } else {
                        awayStarters.add(lineup);
                    }
                }
            }
            items.add(new DividerW(MeasurementUtil.dpToPx(8), App.getColorCompat(R.color.white), SPAN));
            items.add(new TitleHeaderW(ConfigHelper.getString(R.string.text_match_lineup_label), Gravity.CENTER, SPAN));
            items.add(new FormationHeaderW(matchData, FormationHeaderW.TYPE_BASIC, SPAN));
            // Starters are paired only up to the shorter list. Example: 11 home and 10 away
            // starters give 10 rows, and the eleventh home starter is not shown.
            for (int i = 0; i < Math.min(homeStarters.size(), awayStarters.size()); i++) {
                // The boolean passed to each row alternates by row index, true on even rows and
                // false on odd rows.
                int parity = i % 2;
                items.add(new LineupHomeW((Lineup) homeStarters.get(i), 1, parity == 0));
                items.add(new LineupAwayW((Lineup) awayStarters.get(i), 1, parity == 0));
            }
            items.add(new FormationHeaderW(matchData, FormationHeaderW.TYPE_SUBS, SPAN));
            // Substitutes are padded with empty cells like the goal rows, so unequal bench sizes
            // still fill both columns.
            int maxSubstitutes = Math.max(homeSubstitutes.size(), awaySubstitutes.size());
            for (int i = 0; i < maxSubstitutes; i++) {
                if (homeSubstitutes.size() > i) {
                    items.add(new LineupHomeW((Lineup) homeSubstitutes.get(i), 1, i % 2 == 0));
                } else {
                    items.add(new LineupEmptyW(1, i % 2 == 0));
                }
                if (awaySubstitutes.size() > i) {
                    items.add(new LineupAwayW((Lineup) awaySubstitutes.get(i), 1, i % 2 == 0));
                } else {
                    items.add(new LineupEmptyW(1, i % 2 == 0));
                }
            }
        }
        // The match info section is added whenever match data exists, even without events or
        // lineups.
        if (matchData != null) {
            items.add(new DividerW(MeasurementUtil.dpToPx(8), App.getColorCompat(R.color.white), SPAN));
            items.add(new TitleHeaderW(ConfigHelper.getString(R.string.text_match_info_label), Gravity.LEFT, SPAN, true));
            items.add(new MatchDetailW(matchData, SPAN));
        }
        // The news section is wrapped in dividers on both sides and appears only for a non-empty
        // article list.
        if (articles != null && articles.size() > 0) {
            items.add(new DividerW(MeasurementUtil.dpToPx(8), App.getColorCompat(R.color.white), SPAN));
            items.add(new TitleHeaderW(ConfigHelper.getString(R.string.text_match_news_label), Gravity.LEFT, SPAN));
            for (Article article : articles) {
                items.add(new ArticleListItemW(article, SPAN));
            }
            items.add(new DividerW(MeasurementUtil.dpToPx(8), App.getColorCompat(R.color.white), SPAN));
        }
        // Hands over the rebuilt list as the adapter's whole data set, replacing what was there
        // before.
        super.setData(items);
    }

    /**
     * Returns the title header's own isShowAd flag for that position; every other row type returns
     * false.
     */
    boolean showAd(int i) {
        BaseItemWrapper item = getItem(i);
        if (item instanceof TitleHeaderW) {
            return ((TitleHeaderW) item).isShowAd();
        }
        return false;
    }

    /**
     * Adds one head-to-head bar per statistic, in a fixed order, only when at least one side is
     * above zero. Example: shots 5 vs 0 gives a bar, possession 0 vs 0 gives none. An all-zero
     * match yields an empty list, which callers use to skip the stats header.
     */
    public ArrayList<BaseItemWrapper> getStatsWrappers(Match match) {
        ArrayList<BaseItemWrapper> arrayList = new ArrayList<>();
        if (match.awayPossession > 0.0f || match.homePossession > 0.0f) {
            arrayList.add(new HeadToHeadBarW(ConfigHelper.getString(R.string.text_match_stats_possesion_label), match.homePossession, match.awayPossession, SPAN));
        }
        if (match.awayShots > 0 || match.homeShots > 0) {
            arrayList.add(new HeadToHeadBarW(ConfigHelper.getString(R.string.text_match_stats_shots_label), match.homeShots, match.awayShots, SPAN));
        }
        if (match.awayShotsAtGoal > 0 || match.homeShotsAtGoal > 0) {
            arrayList.add(new HeadToHeadBarW(ConfigHelper.getString(R.string.text_match_stats_shotsongoal_label), match.homeShotsAtGoal, match.awayShotsAtGoal, SPAN));
        }
        if (match.homeFouls > 0.0f || match.awayFouls > 0.0f) {
            arrayList.add(new HeadToHeadBarW(ConfigHelper.getString(R.string.text_match_stats_fauls_label), match.homeFouls, match.awayFouls, SPAN));
        }
        if (match.awayCorners > 0 || match.homeCorners > 0) {
            arrayList.add(new HeadToHeadBarW(ConfigHelper.getString(R.string.text_match_stats_corner_label), match.homeCorners, match.awayCorners, SPAN));
        }
        if (match.awayOffsides > 0 || match.homeOffsides > 0) {
            arrayList.add(new HeadToHeadBarW(ConfigHelper.getString(R.string.text_match_stats_offside_label), match.homeOffsides, match.awayOffsides, SPAN));
        }
        return arrayList;
    }
}
