/*
 * Holds the fields of one entry in an article list, linking an article id to a list type string
 * with two sort keys. It also builds list type strings from fixed templates by filling in their
 * placeholder.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

/**
 * {@code article_list_item} table.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class ArticleListItemSkeleton extends AbstractSkeleton {
    public static final String TYPE_TRENDING = "trending";
    public static final String TYPE_MATCH = "match:{id}";
    public static final String TYPE_TEAM = "team:{id}";
    public static final String TYPE_RECENT = "recent";
    public static final String TYPE_MEDIA = "media:{type}";
    public static final String TYPE_PLAYER = "player:{id}";
    public static final String TYPE_SELECTION = "selection";
    public static final String TYPE_TOURNAMENT = "tournament:{id}";
    public static final String TYPE_PRO = "pro:{id}";
    public static final String TYPE_ARCHIVE = "archive:{id}";
    public static final String TYPE_ARCHIVE_READ_MORE = "archive_read_more:{id}";

    // Joins article id and list type with a colon; for example, articleId 42 and listType team:7
    // give 42:team:7, and a null part appears as the text null.
    public String generateId() {
        return this.articleId + ":" + this.listType;
    }

    public String articleId;

    public String listType;

    public long secondarySortOrder;

    public String id;

    public long sortOrder;

    // Each template helper swaps its placeholder for the argument, so getTeamType("7") returns
    // team:7; a null argument makes String.replace throw NullPointerException.
    public static String getProType(String id) {
        return TYPE_PRO.replace("{id}", id);
    }

    public static String getTeamType(String teamId) {
        return TYPE_TEAM.replace("{id}", teamId);
    }

    public static String getMatchType(String teamId) {
        return TYPE_MATCH.replace("{id}", teamId);
    }

    public static String getPlayerType(String teamId) {
        return TYPE_PLAYER.replace("{id}", teamId);
    }

    public static String getTournamentType(String tournamentId) {
        return TYPE_TOURNAMENT.replace("{id}", tournamentId);
    }

    // The date string is inserted unchanged in place of {id}.
    public static String getArchiveType(String date) {
        return TYPE_ARCHIVE.replace("{id}", date);
    }

    public static String getArchiveReadMore(String date) {
        return TYPE_ARCHIVE_READ_MORE.replace("{id}", date);
    }

    public static String getMediaType(String type) {
        return TYPE_MEDIA.replace("{type}", type);
    }

    // Gives media:video; the audio and all variants below give media:audio and media:all.
    public static String getMediaVideoType() {
        return getMediaType("video");
    }

    public static String getMediaAudioType() {
        return getMediaType("audio");
    }

    public static String getMediaAllType() {
        return getMediaType("all");
    }

}
