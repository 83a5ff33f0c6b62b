/*
 * Declares the news backend's read endpoints, plus personalisation and bookmark actions, as
 * Retrofit methods whose relative paths resolve against the client's base URL. Each method returns
 * ApiCall rather than Retrofit's Call, so the Retrofit instance needs a call adapter that produces
 * ApiCall. Many list endpoints come in pairs: the no-argument form loads the newest page, and the
 * long form adds a before query to page further back. Every call, writes included, is a GET, and
 * account-scoped calls send the access token as a query parameter.
 */
package nl.vi.shared.network;

import java.util.List;

import nl.vi.model.db.Article;
import nl.vi.model.db.Category;
import nl.vi.model.db.CompetitionSection;
import nl.vi.model.db.MoreMenu;
import nl.vi.model.db.NewsGridSelection;
import nl.vi.model.db.NewsSelection;
import nl.vi.model.db.PersonalisationOption;
import nl.vi.model.db.ProGridSelection;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    @GET("v1/news/selection")
    ApiCall<NewsSelection> getNewsSelection();

    @GET("v4/news/grid_selection")
    ApiCall<NewsGridSelection> getNewsGridSelection();

    @GET("v1/personalisation/options")
    ApiCall<List<PersonalisationOption>> getPersonalisationOptions();

    @GET("v1/news/detail/{article_id}")
    ApiCall<Article> getArticle(@Path("article_id") String articleId);

    @GET("v1/news/match/{match_id}")
    ApiCall<List<Article>> getMatchNews(@Path("match_id") String matchId);

    @GET("v1/competitions")
    ApiCall<List<CompetitionSection>> getCompetitionSections(@Query("view") String view);

    @GET("v1/news/recent")
    ApiCall<List<Article>> getRecentNews();

    /**
     * Uses the same path as the no-argument overload, with before sent as a decimal query value,
     * for example v1/news/recent?before=42.
     */
    @GET("v1/news/recent")
    ApiCall<List<Article>> getRecentNews(@Query("before") long before);

    @GET("v1/news/trending")
    ApiCall<List<Article>> getTrendingNews();

    @GET("v1/news/trending")
    ApiCall<List<Article>> getTrendingNews(@Query("before") long before);

    @GET("v1/media")
    ApiCall<List<Article>> getMedia();

    @GET("v1/media")
    ApiCall<List<Article>> getMedia(@Query("before") long before);

    @GET("v1/media/video")
    ApiCall<List<Article>> getVideos();

    @GET("v1/media/video")
    ApiCall<List<Article>> getVideos(@Query("before") long before);

    @GET("v1/media/audio")
    ApiCall<List<Article>> getAudio();

    @GET("v1/media/audio")
    ApiCall<List<Article>> getAudio(@Query("before") long before);

    @GET("v1/news/team/{team_id}")
    ApiCall<List<Article>> getTeamNews(@Path("team_id") String team_id);

    @GET("v1/news/tournament/{tournament_id}")
    ApiCall<List<Article>> getTournamentNews(@Path("tournament_id") String tournament_id);

    @GET("v1/media/detail/{article_id}")
    ApiCall<Article> getMediaArticle(@Path("article_id") String articleId);

    @GET("v1/menu/secondary")
    ApiCall<MoreMenu> getMenu();

    /**
     * Retrofit expands each List query into repeated parameters: favouriteTeam [a, b] gives
     * favouriteTeam=a&favouriteTeam=b, and an empty or null list adds nothing.
     */
    @GET("v2/pro/list")
    ApiCall<ProGridSelection> getProSelectionList(
            @Query("before") long before,
            @Query("favouriteTeam") List<String> favouriteTeam,
            @Query("favouriteCombination") List<String> favouriteCombination,
            @Query("favouriteCompetition") List<String> favouriteCompetition
    );

    @GET("v1/pro/list")
    ApiCall<List<Article>> getProArticles();

    /**
     * Overloads are chosen by parameter type: a long (or an int, widened) calls v1/pro/list, while
     * the String overloads below target a single category path.
     */
    @GET("v1/pro/list")
    ApiCall<List<Article>> getProArticles(@Query("before") long before);

    @GET("v1/pro/categories")
    ApiCall<List<Category>> getProCategories();

    @GET("v1/pro/categories/{category_id}")
    ApiCall<List<Article>> getProArticles(@Path("category_id") String category_id);

    @GET("v1/pro/categories/{category_id}")
    ApiCall<List<Article>> getProArticles(@Path("category_id") String category_id, @Query("before") long before);

    @GET("v1/news/player/{player_id}")
    ApiCall<List<Article>> getPlayerNews(@Path("player_id") String player_id);

    /**
     * The write is sent as a GET, with teamId expanded like the list queries above and the access
     * token placed in the URL.
     */
    @GET("v1/personalisation/team/set")
    ApiCall<Object> setPersonalisationTeam(@Query("teamId") List<String> teamId, @Query("accessToken") String accessToken);

    @GET("v1/personalisation/team/remove")
    ApiCall<Object> removePersonalisationTeam(@Query("accessToken") String accessToken);

    @GET("v1/personalisation/competition/set")
    ApiCall<Object> setPersonalisationCompetition(@Query("competitionId") List<String> competitionId, @Query("accessToken") String accessToken);

    @GET("v1/personalisation/competition/remove")
    ApiCall<Object> removePersonalisationCompetition(@Query("accessToken") String accessToken);

    @GET("v1/personalisation/combination/set")
    ApiCall<Object> setPersonalisationCombination(@Query("combinationId") List<String> combinationId, @Query("accessToken") String accessToken);

    @GET("v1/personalisation/combination/remove")
    ApiCall<Object> removePersonalisationCombination(@Query("accessToken") String accessToken);

    /**
     * Cache-Control: no-cache makes an HTTP cache revalidate with the server instead of serving a
     * stored copy of the list.
     */
    @GET("v1/bookmarks/list")
    @Headers("Cache-Control: no-cache")
    ApiCall<ProGridSelection> getBookmarks(
            @Query("offset") int offset, @Query("count") int count, @Query("accessToken") String accessToken);

    /**
     * Returns the raw ResponseBody with no parsed model, leaving the caller to read or close it.
     */
    @GET("v1/bookmarks/remove")
    ApiCall<ResponseBody> removeBookmark(@Query("articleId") String articleId, @Query("accessToken") String accessToken);
}
