/*
 * Supplies Gson with hand-written JSON adapters for a fixed set of model classes and caches each
 * adapter after it is first built. Gson calls create for every type it needs. createAdapter
 * compares the requested type against 42 model classes and builds the matching adapter, passing in
 * the requesting Gson. For any other type it returns null, which tells Gson to ask its other
 * factories. Only non-null adapters are cached, so the cache holds at most one entry per supported
 * class.
 */
package nl.vi.shared.db.helpers;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import nl.vi.model.db.Archive;
import nl.vi.model.db.ArchiveJsonAdapter;
import nl.vi.model.db.Article;
import nl.vi.model.db.ArticleJsonAdapter;
import nl.vi.model.db.ArticleListItem;
import nl.vi.model.db.ArticleListItemJsonAdapter;
import nl.vi.model.db.CareerItem;
import nl.vi.model.db.CareerItemJsonAdapter;
import nl.vi.model.db.Category;
import nl.vi.model.db.CategoryJsonAdapter;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionFavorite;
import nl.vi.model.db.CompetitionFavoriteJsonAdapter;
import nl.vi.model.db.CompetitionJsonAdapter;
import nl.vi.model.db.CompetitionSection;
import nl.vi.model.db.CompetitionSectionJsonAdapter;
import nl.vi.model.db.Lineup;
import nl.vi.model.db.LineupJsonAdapter;
import nl.vi.model.db.LiveMatch;
import nl.vi.model.db.LiveMatchJsonAdapter;
import nl.vi.model.db.Magazine;
import nl.vi.model.db.MagazineJsonAdapter;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchCalendar;
import nl.vi.model.db.MatchCalendarJsonAdapter;
import nl.vi.model.db.MatchEvent;
import nl.vi.model.db.MatchEventJsonAdapter;
import nl.vi.model.db.MatchFavorite;
import nl.vi.model.db.MatchFavoriteJsonAdapter;
import nl.vi.model.db.MatchJsonAdapter;
import nl.vi.model.db.MatchNotification;
import nl.vi.model.db.MatchNotificationJsonAdapter;
import nl.vi.model.db.MediaMetadata;
import nl.vi.model.db.MediaMetadataJsonAdapter;
import nl.vi.model.db.Membership;
import nl.vi.model.db.MembershipJsonAdapter;
import nl.vi.model.db.MoreMenu;
import nl.vi.model.db.MoreMenuGroup;
import nl.vi.model.db.MoreMenuGroupJsonAdapter;
import nl.vi.model.db.MoreMenuItem;
import nl.vi.model.db.MoreMenuItemJsonAdapter;
import nl.vi.model.db.MoreMenuJsonAdapter;
import nl.vi.model.db.NewsColumn;
import nl.vi.model.db.NewsColumnJsonAdapter;
import nl.vi.model.db.NewsGridBlock;
import nl.vi.model.db.NewsGridBlockJsonAdapter;
import nl.vi.model.db.NewsGridItem;
import nl.vi.model.db.NewsGridItemJsonAdapter;
import nl.vi.model.db.NewsGridSelection;
import nl.vi.model.db.NewsGridSelectionJsonAdapter;
import nl.vi.model.db.NewsSelection;
import nl.vi.model.db.NewsSelectionJsonAdapter;
import nl.vi.model.db.PersonalisationOption;
import nl.vi.model.db.PersonalisationOptionJsonAdapter;
import nl.vi.model.db.Player;
import nl.vi.model.db.PlayerJsonAdapter;
import nl.vi.model.db.ProGridSelection;
import nl.vi.model.db.ProGridSelectionJsonAdapter;
import nl.vi.model.db.ProMetadata;
import nl.vi.model.db.ProMetadataJsonAdapter;
import nl.vi.model.db.Ranking;
import nl.vi.model.db.RankingJsonAdapter;
import nl.vi.model.db.ReadArticle;
import nl.vi.model.db.ReadArticleJsonAdapter;
import nl.vi.model.db.Repository;
import nl.vi.model.db.RepositoryJsonAdapter;
import nl.vi.model.db.Selection;
import nl.vi.model.db.SelectionJsonAdapter;
import nl.vi.model.db.Standing;
import nl.vi.model.db.StandingJsonAdapter;
import nl.vi.model.db.Team;
import nl.vi.model.db.TeamFavorite;
import nl.vi.model.db.TeamFavoriteJsonAdapter;
import nl.vi.model.db.TeamInfo;
import nl.vi.model.db.TeamInfoJsonAdapter;
import nl.vi.model.db.TeamJsonAdapter;
import nl.vi.model.db.Tournament;
import nl.vi.model.db.TournamentJsonAdapter;
import nl.vi.model.db.TournamentOrder;
import nl.vi.model.db.TournamentOrderJsonAdapter;
import nl.vi.model.db.TournamentTeam;
import nl.vi.model.db.TournamentTeamJsonAdapter;
import nl.vi.model.db.User;
import nl.vi.model.db.UserJsonAdapter;

/**
 * Holds the adapter cache as instance state, so each factory instance keeps its own cache.
 */
public class DLLAdapterFactory implements TypeAdapterFactory {
    /**
     * The initial capacity matches the 42 supported classes. HashMap rounds 42 up to a table of 64
     * with a resize threshold of 48 at the default load factor, so filling every entry never
     * triggers a resize.
     */
    private Map<TypeToken, TypeAdapter> mCache = new HashMap<>(42);

    /**
     * The raw cached adapter is returned as TypeAdapter<T>; the types agree because each entry is
     * stored under the token it was built for.
     */
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // The cache is keyed by type only, so a hit returns the adapter built with the Gson from
        // the first request for that type, even when a different Gson instance is asking.
        if(mCache.containsKey(type)) {
            return mCache.get(type);
        }

        // Reached on the first request for a type, and on every request for a type no check
        // matches.
        TypeAdapter adapter = createAdapter(gson, type);

        // Null results are not stored, so unsupported types such as String or List<Match> run
        // through all 42 checks again on each request.
        if(adapter != null) {
            mCache.put(type, adapter);
        }

        // A null return follows Gson's factory contract, so Gson falls back to its other
        // registered factories and built-in adapters.
        return adapter;
    }

    /**
     * Each check compares getType() to a Class with ==, so only the exact raw class matches. A
     * subclass, or a parameterized type such as List<Article>, gives a different Type and falls
     * through to null. Because a type can match at most one class, the order of the checks does
     * not change the result. A new adapter is built on each call; caching happens in create.
     */
    private <T> TypeAdapter<T> createAdapter(Gson gson, TypeToken<T> type) {
        //noinspection unchecked
        if(type.getType() == Membership.class) {
            // The cast is unchecked, but in this branch T is Membership, which is the type this
            // adapter is constructed for; every branch below follows the same pattern.
            return (TypeAdapter<T>) new MembershipJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == PersonalisationOption.class) {
            return (TypeAdapter<T>) new PersonalisationOptionJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Selection.class) {
            return (TypeAdapter<T>) new SelectionJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == TournamentOrder.class) {
            return (TypeAdapter<T>) new TournamentOrderJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Standing.class) {
            return (TypeAdapter<T>) new StandingJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == MatchCalendar.class) {
            // MatchCalendar gets its own adapter; the exact comparison keeps it apart from Match,
            // MatchEvent, MatchFavorite and MatchNotification.
            return (TypeAdapter<T>) new MatchCalendarJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == MatchEvent.class) {
            return (TypeAdapter<T>) new MatchEventJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Competition.class) {
            return (TypeAdapter<T>) new CompetitionJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == CareerItem.class) {
            return (TypeAdapter<T>) new CareerItemJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == MediaMetadata.class) {
            return (TypeAdapter<T>) new MediaMetadataJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Player.class) {
            return (TypeAdapter<T>) new PlayerJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == ReadArticle.class) {
            return (TypeAdapter<T>) new ReadArticleJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == NewsColumn.class) {
            return (TypeAdapter<T>) new NewsColumnJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == CompetitionSection.class) {
            return (TypeAdapter<T>) new CompetitionSectionJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Ranking.class) {
            return (TypeAdapter<T>) new RankingJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Archive.class) {
            return (TypeAdapter<T>) new ArchiveJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == MoreMenuItem.class) {
            return (TypeAdapter<T>) new MoreMenuItemJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == NewsGridBlock.class) {
            return (TypeAdapter<T>) new NewsGridBlockJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == ProMetadata.class) {
            return (TypeAdapter<T>) new ProMetadataJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == NewsGridSelection.class) {
            return (TypeAdapter<T>) new NewsGridSelectionJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Article.class) {
            // Matches Article alone; ArticleListItem and ReadArticle are distinct classes with
            // their own checks.
            return (TypeAdapter<T>) new ArticleJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == TeamInfo.class) {
            return (TypeAdapter<T>) new TeamInfoJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Match.class) {
            // Matches Match only; LiveMatch and the other Match-prefixed classes never reach this
            // branch because == needs the exact class.
            return (TypeAdapter<T>) new MatchJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == NewsSelection.class) {
            return (TypeAdapter<T>) new NewsSelectionJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == TournamentTeam.class) {
            return (TypeAdapter<T>) new TournamentTeamJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == LiveMatch.class) {
            return (TypeAdapter<T>) new LiveMatchJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Repository.class) {
            return (TypeAdapter<T>) new RepositoryJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Tournament.class) {
            return (TypeAdapter<T>) new TournamentJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == NewsGridItem.class) {
            return (TypeAdapter<T>) new NewsGridItemJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Category.class) {
            return (TypeAdapter<T>) new CategoryJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == MatchFavorite.class) {
            return (TypeAdapter<T>) new MatchFavoriteJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Lineup.class) {
            return (TypeAdapter<T>) new LineupJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Magazine.class) {
            return (TypeAdapter<T>) new MagazineJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == Team.class) {
            // Matches Team only; TeamInfo, TeamFavorite and TournamentTeam each have their own
            // branch.
            return (TypeAdapter<T>) new TeamJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == CompetitionFavorite.class) {
            return (TypeAdapter<T>) new CompetitionFavoriteJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == MoreMenuGroup.class) {
            return (TypeAdapter<T>) new MoreMenuGroupJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == MoreMenu.class) {
            // MoreMenu, MoreMenuGroup and MoreMenuItem are three separate classes, each mapped to
            // its own adapter.
            return (TypeAdapter<T>) new MoreMenuJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == ProGridSelection.class) {
            return (TypeAdapter<T>) new ProGridSelectionJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == ArticleListItem.class) {
            return (TypeAdapter<T>) new ArticleListItemJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == TeamFavorite.class) {
            return (TypeAdapter<T>) new TeamFavoriteJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == User.class) {
            return (TypeAdapter<T>) new UserJsonAdapter(gson);
        }

        //noinspection unchecked
        if(type.getType() == MatchNotification.class) {
            return (TypeAdapter<T>) new MatchNotificationJsonAdapter(gson);
        }

        // Returning null here means create caches nothing and Gson uses another adapter for this
        // type.
        return null;
    }
}
