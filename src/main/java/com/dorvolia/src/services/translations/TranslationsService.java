/*
 * Resolves UI text for StringKey values from per-language JSON string assets. getLocalizedString
 * picks a Language from the bootstrap response's settings, turns it into an asset path with
 * filePathForLanguage, gets the parsed file through loadJSONFromAsset and then walks a fixed
 * nested-key path in getResourceFromStringKey. Parsed files are kept in a map keyed by asset path
 * inside the lazily created single instance, so a file that parses is read from assets only once
 * for the life of that instance. When the selected file is unavailable or lacks the requested key,
 * the English file is tried next, and an empty string is returned if that also fails.
 */
package com.dorvolia.src.services.translations;

import com.dorvolia.src.DorvoLia;
import com.dorvolia.src.model.network.notifications.topics.Topic;
import com.dorvolia.src.services.bootstrap.BootstrapService;
import com.dorvolia.src.utils.LanguageUtils;
import com.dorvolia.src.utils.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the shared parse cache; callers reach it through getInstance rather than constructing it,
 * so every lookup sees the same cached files.
 */
public class TranslationsService {

    /**
     * Created on the first getInstance call and kept for the life of the class; nothing in this
     * class clears it.
     */
    private static TranslationsService instance;

    /**
     * Maps an asset path, exactly as produced by filePathForLanguage, to its parsed root object.
     * Only successful parses are stored, so a file that failed to load is retried on the next
     * lookup. The stored object itself is handed back to callers, so changing a returned
     * JSONObject changes what later lookups see.
     */
    private HashMap<String, JSONObject> languageCaches = new HashMap<>();

    /**
     * Lazy creation: the first caller builds the instance and later callers get that same object
     * back.
     */
    public static TranslationsService getInstance() {
        if (instance == null) instance = new TranslationsService();
        return instance;
    }

    /**
     * Maps one key to a fixed chain of nested objects ending in a string. Every getJSONObject or
     * getString step throws JSONException when its name is absent, and that exception is left to
     * getLocalizedString, which uses it to trigger the English fallback. For example, oldest reads
     * conversations, then sorts, then the string oldest; if sorts is absent the second step
     * throws. Some values are passed through StringUtils.capitalize before being returned, while
     * the rest are returned exactly as stored in the file.
     */
    private String getResourceFromStringKey(StringKey sKey, JSONObject json) throws JSONException {
        switch (sKey) {
            // The trailing comments in this switch mark groups of related keys; they do not change
            // which path is read.
            case sortBy: // sorts
                return json.getJSONObject("sdk").getString("sort_by");
            case oldest:
                // The four sort labels all live under conversations.sorts; only the last name
                // differs, and each result is capitalized.
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("sorts").getString("oldest"));
            case newest:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("sorts").getString("newest"));
            case mostReplies:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("sorts").getString("most_replies"));
            case mostLikes:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("sorts").getString("most_liked"));
            case beTheFirst:
                // beTheFirst and postPrompt both read from comments.new_comment, but from
                // different names, start_placeholder and join_placeholder.
                return json.getJSONObject("comments").getJSONObject("new_comment").getString("start_placeholder");
            case newComment:
                return json.getJSONObject("sdk").getString("new_comment_single");
            case comment:
                return json.getJSONObject("sdk").getString("comment_single");
            case comments:
                return json.getJSONObject("sdk").getString("comments_plural");
            case like:
                return json.getJSONObject("sdk").getString("like");
            case likes:
                return json.getJSONObject("sdk").getString("likes");
            case flags:
                return json.getJSONObject("sdk").getString("flags");
            case newComments:
                return json.getJSONObject("sdk").getString("new_comments_plural");
            case poweredBy:
                return json.getJSONObject("branding").getString("powered_by");
            case loadMore: // Read more
                return json.getJSONObject("sdk").getString("read_more");
            case greeting:
                return json.getJSONObject("sdk").getString("greeting");
            case loadReplies:
                return json.getJSONObject("sdk").getString("expand_replies");
            // Several short labels such as or, like and likes come straight from the sdk object
            // with no capitalization.
            case or:
                return json.getJSONObject("sdk").getString("or");
            case replyingTo:
                return json.getJSONObject("sdk").getString("replying_to");
            case moderator:
                return json.getJSONObject("badges").getString("moderator_title");
            case feed:
                return json.getJSONObject("navigation").getString("feed");
            case liveChat:
                // liveChat and moderation read from chat.navigation, not from the top-level
                // navigation object used by feed, community and profile.
                return json.getJSONObject("chat").getJSONObject("navigation").getString("chat");
            case moderation:
                return json.getJSONObject("chat").getJSONObject("navigation").getString("moderate");
            case community:
                return json.getJSONObject("navigation").getString("community");
            case profile:
                return json.getJSONObject("navigation").getString("profile");
            case commentingNotAvailable:
                return json.getJSONObject("sdk").getString("commenting_not_available");
            case chatSettingsStart:
                return StringUtils.capitalize(json.getJSONObject("chat").getJSONObject("settings").getJSONObject("start_time").getString("description"));
            case chatSettingsClose:
                return StringUtils.capitalize(json.getJSONObject("chat").getJSONObject("settings").getJSONObject("end_time").getString("description"));
            case chatSettingsDisplayName:
                return StringUtils.capitalize(json.getJSONObject("chat").getJSONObject("settings").getJSONObject("display_name").getString("label"));
            case writeMessage:
                return json.getJSONObject("chat").getJSONObject("chat_form").getString("placeholder");
            case removeChatAction:
                return StringUtils.capitalize(json.getJSONObject("chat").getJSONObject("actions").getString("delete"));
            case login:
                return json.getJSONObject("feed").getJSONObject("account").getJSONObject("nav").getString("login");
            case signUp:
                return json.getJSONObject("feed").getJSONObject("account").getJSONObject("nav").getString("signup");
            case feedbackOne:
                return json.getJSONObject("conversations").getJSONObject("feedback_survey").getString("label_part1");
            case feedbackTwo:
                return json.getJSONObject("conversations").getJSONObject("feedback_survey").getString("label_part2");
            case loadMoreComments:
                return json.getJSONObject("conversations").getJSONObject("load_more").getJSONObject("label").getString("comments");
            case viewAllComments:
                return json.getJSONObject("conversations").getJSONObject("view_all").getString("comments");
            case spam:
                return json.getJSONObject("conversations").getJSONObject("actions").getString("mark_as_spam");
            case pinned:
                return StringUtils.capitalize(json.getJSONObject("badges").getString("pinned"));
            case spamContent:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("moderation").getString("spam"));
            case unspam:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("actions").getString("unspam"));
            case author:
                return StringUtils.capitalize(json.getJSONObject("badges").getString("author_owner"));
            case disabled:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("moderation").getString("disabled"));
            case disable:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("actions").getString("disable"));
            case enable:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("actions").getString("enable"));
            case pin:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("actions").getString("pin"));
            case unpin:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("actions").getString("unpin"));
            case removeAction:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("actions").getString("remove_comment"));
            // updateAction and editAction read the same path, so they always resolve to the same
            // text; changing that entry in a file changes both.
            case updateAction:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("actions").getString("edit"));
            case editAction:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("actions").getString("edit"));
            case contentEdited:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("posts").getString("edited"));
            case contentRemoved:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("posts").getString("deleted"));
            case shareAction:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("posts").getString("share"));
            case replyAction:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("posts").getJSONObject("reply").getString("verb"));
            case flagAction:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("posts").getJSONObject("flag").getString("verb"));
            case flagActionPast:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("posts").getJSONObject("flag").getString("past"));
            case unflag:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("actions").getString("unflag"));
            case flagSingle:
                return json.getJSONObject("sdk").getString("flag");
            case editorPick:
                return json.getJSONObject("badges").getString("make_editors_pick");
            // editorPicks and featured both read badges.editors_pick, while editorPick reads
            // badges.make_editors_pick.
            case editorPicks:
                return json.getJSONObject("badges").getString("editors_pick");
            case featured:
                return json.getJSONObject("badges").getString("editors_pick");
            case removeEditorPick:
                return json.getJSONObject("sdk").getString("remove_editor_pick");
            // followers and followersTitle read the same sdk entry, and following and
            // followingTitle below share community.following.header, so each pair always shows
            // identical text.
            case followers: // Followers
                return json.getJSONObject("sdk").getString("followers");
            case viewMore:
                return json.getJSONObject("sdk").getString("view_more");
            case follower:
                return json.getJSONObject("sdk").getString("follower");
            case noFollowers:
                return json.getJSONObject("community").getJSONObject("followers").getString("empty");
            case following:
                return json.getJSONObject("community").getJSONObject("following").getString("header");
            case followed:
                // Reads the name getDate under community.following; the lookup uses that name
                // verbatim, so a file must contain exactly this name for the key to resolve.
                return json.getJSONObject("community").getJSONObject("following").getString("getDate");
            case followingTitle:
                return json.getJSONObject("community").getJSONObject("following").getString("header");
            case followersTitle:
                return json.getJSONObject("sdk").getString("followers");
            case mutes:
                return json.getJSONObject("community").getJSONObject("muted").getString("header");
            case noFollowing:
                return json.getJSONObject("community").getJSONObject("following").getString("empty");
            case commentsTitle:
                return json.getJSONObject("comments").getString("heading");
            case follow: // Actions
                return StringUtils.capitalize(json.getJSONObject("user_actions").getString("follow"));
            case muteAction:
                return StringUtils.capitalize(json.getJSONObject("user_actions").getString("mute"));
            case unmuteAction:
                return StringUtils.capitalize(json.getJSONObject("user_actions").getString("unmute"));
            case logoutAction:
                return StringUtils.capitalize(json.getJSONObject("settings").getJSONObject("controls").getString("logout"));
            case noMutes:
                return json.getJSONObject("community").getJSONObject("muted").getString("empty");
            case activeConversations:
                return json.getJSONObject("feed").getJSONObject("header").getString("trending_articles");
            case allComments:
                return json.getJSONObject("comments").getJSONObject("navigation").getString("all_comments");
            case area:
                // The one key not read from the file: it returns the name of Topic.TopicType.area,
                // so it never throws and never triggers the English fallback.
                return Topic.TopicType.area.toString();
            case moderationEmpty:
                return json.getJSONObject("sdk").getString("empty_moderation");
            case activity:
                return json.getJSONObject("sdk").getString("activity");
            case commentSettings:
                return json.getJSONObject("navigation").getString("settings");
            case topic:
                return json.getJSONObject("badges").getString("topic");
            case conversationclosed:
                return json.getJSONObject("conversations").getJSONObject("content_container").getJSONObject("expiry_notice").getString("comments");
            case postPrompt:
                return json.getJSONObject("comments").getJSONObject("new_comment").getString("join_placeholder");

            case youPostedComment:
                // The three profile keys walk five levels deep; youPostedComment and postedComment
                // differ only in the final name, self versus other.
                return json.getJSONObject("profile").getJSONObject("user_actions").getJSONObject("comment").getJSONObject("comment").getString("self");
            case postedComment:
                return json.getJSONObject("profile").getJSONObject("user_actions").getJSONObject("comment").getJSONObject("comment").getString("other");
            case noComments:
                return json.getJSONObject("profile").getJSONObject("user_actions").getJSONObject("comment").getJSONObject("none").getString("self");
            case noNotifications:
                return json.getJSONObject("sdk").getString("empty_notifications");

            case postAction:
                return StringUtils.capitalize(json.getJSONObject("conversations").getJSONObject("rich_text").getString("post"));

            case nothingTrending:
                return json.getJSONObject("trending_articles").getJSONObject("states").getString("empty");
            case someoneTyping:
                return json.getJSONObject("conversations").getJSONObject("typing").getString("top_level");
            case startedFollowing:
                return json.getJSONObject("feed").getJSONObject("notifications").getString("follow");
            case likesComment:
                return json.getJSONObject("sdk").getString("liked_comment_on");
            case repliedComment:
                return json.getJSONObject("sdk").getString("replied_comment");
            case commented:
                return json.getJSONObject("feed").getJSONObject("notifications").getJSONObject("comments").getString("single");
            case today:
                return StringUtils.capitalize(json.getJSONObject("feed").getJSONObject("header").getString("today"));
            case yesterday:
                return StringUtils.capitalize(json.getJSONObject("feed").getJSONObject("header").getString("yesterday"));
            case older:
                return StringUtils.capitalize(json.getJSONObject("feed").getJSONObject("header").getString("older"));
            case addReply:
                return json.getJSONObject("sdk").getString("add_reply");
            case commentingOn:
                return json.getJSONObject("sdk").getString("commenting_on");
            case commentedOn:
                return json.getJSONObject("sdk").getString("commented_on");
            case privacy:
                return json.getJSONObject("sdk").getString("privacy");
            case awaitingModeration:
                return json.getJSONObject("conversations").getJSONObject("moderation").getString("awaiting_moderation");

            case selectPicture:
                return StringUtils.capitalize(json.getJSONObject("sdk").getString("select_picture"));

            case hideReportedContent:
                return StringUtils.capitalize(json.getJSONObject("sdk").getString("hide_reported_content"));

            case showReportedContent:
                return StringUtils.capitalize(json.getJSONObject("sdk").getString("show_reported_content"));

            // Reports
            case reportThanks:
                return json.getJSONObject("report").getJSONObject("confirmation").getString("text");
            case reportClose:
                return json.getJSONObject("report").getJSONObject("confirmation").getString("return_button");
            case reportCancel:
                return json.getJSONObject("report").getJSONObject("reasons").getString("cancel_button");
            case reportSubmit:
                return json.getJSONObject("report").getJSONObject("reasons").getString("submit_button");

            case reportSpamTitle:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("spam").getString("title");
            case reportSpamDesc:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("spam").getString("description");
            case reportPrivateTitle:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("private").getString("title");
            case reportPrivateDesc:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("private").getString("description");
            case reportReasonTitle:
                return json.getJSONObject("report").getJSONObject("reasons").getString("title");
            case startReportTitle1:
                // startReportTitle2First through startReportTitle2Fourth read part1 to part4 of
                // second_line, while the first, third and fourth lines are plain strings under
                // starter.text.
                return json.getJSONObject("report").getJSONObject("starter").getJSONObject("text").getString("first_line");
            case startReportTitle2First:
                return json.getJSONObject("report").getJSONObject("starter").getJSONObject("text").getJSONObject("second_line").getString("part1");
            case startReportTitle2Second:
                return json.getJSONObject("report").getJSONObject("starter").getJSONObject("text").getJSONObject("second_line").getString("part2");
            case startReportTitle2Third:
                return json.getJSONObject("report").getJSONObject("starter").getJSONObject("text").getJSONObject("second_line").getString("part3");
            case startReportTitle2Fourth:
                return json.getJSONObject("report").getJSONObject("starter").getJSONObject("text").getJSONObject("second_line").getString("part4");
            case startReportTitle3:
                return json.getJSONObject("report").getJSONObject("starter").getJSONObject("text").getString("third_line");
            case startReportTitle4:
                return json.getJSONObject("report").getJSONObject("starter").getJSONObject("text").getString("fourth_line");
            case startReportAction:
                return json.getJSONObject("report").getJSONObject("starter").getString("start_button");

            case reportImpersonationTitle:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("impersonation").getString("title");
            case reportImpersonationDesc:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("impersonation").getString("description");
            // The key names here spell Inappropiate, but the file path they read is spelled
            // inappropriate.
            case reportInappropiateTitle:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("inappropriate").getString("title");
            case reportInappropiateDesc:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("inappropriate").getString("description");
            case reportThreateningTitle:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("threatening").getString("title");
            case reportThreateningDesc:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("threatening").getString("description");
            case reportHarassmentTitle:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("harassment").getString("title");
            case reportHarassmentDesc:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("harassment").getString("description");
            case reportDisagreeTitle:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("disagree").getString("title");
            case reportDisagreeDesc:
                return json.getJSONObject("report").getJSONObject("reasons").getJSONObject("disagree").getString("description");

            case copyLinkConsole:
                return json.getJSONObject("conversations").getJSONObject("actions").getString("copy_console_url");

            case commentFlagged:
                return json.getJSONObject("sdk").getString("post_report_message");

            // Settings
            case commentSettingsClose:
                return json.getJSONObject("comments").getJSONObject("settings").getString("expiry_time_label");
            case commentSettingsClosenot:
                return json.getJSONObject("comments").getJSONObject("settings").getString("no_date_set");
            case commentSettingsPremoderate:
                return json.getJSONObject("comments").getJSONObject("settings").getString("premod");
            case commentSettingsHide:
                return json.getJSONObject("comments").getJSONObject("settings").getString("hide");

            case camera:
                return json.getJSONObject("sdk").getString("camera");
            case gallery:
                return json.getJSONObject("sdk").getString("gallery");
            case cancel:
                // cancel reads report.cancel_button, one level higher than reportCancel, which
                // reads report.reasons.cancel_button; the two may come from different entries.
                return json.getJSONObject("report").getString("cancel_button");
            default:
                // Reached only for keys with no case above; it returns an empty string without
                // throwing, so such keys get no English fallback either.
                return "";
        }
    }

    /**
     * Resolves a key for the language set in the current bootstrap response. The selected file is
     * fetched through the cache on each call, so after the first successful parse the cost is the
     * map lookup plus the nested key walk. Worked case: with French selected and the French file
     * lacking sdk.like, the lookup for like throws JSONException, the English file is loaded, and
     * its sdk.like string is returned; if English also lacks it, the result is an empty string.
     */
    public String getLocalizedString(StringKey key) {
        // When there is no bootstrap response yet, null is handed to LanguageUtils.fromISOCode, so
        // the language chosen before bootstrap depends on how that method treats null.
        Language language = LanguageUtils.fromISOCode(BootstrapService.getInstance().getBootstrapResponse() != null
                ? BootstrapService.getInstance().getBootstrapResponse().settings.language : null);

        // A language with no case in filePathForLanguage yields an empty path, which is looked up
        // like any other; if it gives null, the English fallback below applies.
        JSONObject json = loadJSONFromAsset(filePathForLanguage(language));

        try {
            // A language whose file is missing or unreadable falls back to English like a
            // missing key.
            if (json == null) {
                // Turning the null into an exception lets the missing-file case share the single
                // catch path with the missing-key case.
                throw new JSONException("No strings for " + language);
            }
            // Any JSONException from the key walk, not only a missing leaf, sends control to the
            // English retry below.
            return getResourceFromStringKey(key, json);
        } catch (JSONException je) {
            // Fall back to English when the key is missing in the selected language
            try {
                // When the selected language is already English, this repeats the same lookup
                // against the same cached object and fails again, ending in the empty string.
                json = loadJSONFromAsset(filePathForLanguage(Language.ENGLISH));
                return getResourceFromStringKey(key, json);
            } catch (JSONException jei) {
                // Both attempts failed; the trace is printed and the caller gets an empty string
                // instead of an exception, so UI code must cope with blank text.
                jei.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Returns the parsed JSON for an asset path, or null when the asset cannot be read or parsed.
     * It reads through DorvoLia.context, so that context must be set before the first uncached
     * lookup.
     */
    public JSONObject loadJSONFromAsset(String fileName) {
        JSONObject json;

        // A cache hit skips the asset read and returns the same object stored earlier for this
        // exact path string.
        if (languageCaches.containsKey(fileName)) {
            json = languageCaches.get(fileName);
            return json;
        } else {
            try {
                // DorvoLia.context supplies the asset manager, so assets are opened relative to
                // the app's asset root using the path as given.
                InputStream is = DorvoLia.context.getAssets().open(fileName);
                // The buffer is sized from available(), and a single read fills it before the
                // stream is closed.
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                // Bytes are decoded as UTF-8, so a language file must be saved in that encoding
                // for non-ASCII text to parse correctly.
                String ret = new String(buffer, "UTF-8");
                json = new JSONObject(ret);
                // Caching happens only after the parse succeeds, so a file with broken JSON is
                // never stored and is reopened on every later call.
                languageCaches.put(fileName, json);
            } catch (IOException | JSONException ex) {
                // Both read and parse failures are logged with the path and then reported to the
                // caller as null rather than rethrown.
                ex.printStackTrace();
                DorvoLia.loggingService.log("Unable to parse " + fileName);
                return null;
            }
            return json;
        }
    }

    /**
     * Builds the asset path, which also serves as the cache key, following the pattern
     * Languages/<Name>/Strings-<Name>.json; for example GERMAN gives
     * Languages/German/Strings-German.json. Adding a language needs a case here and a matching
     * asset file at that path.
     */
    private String filePathForLanguage(Language language) {
        // Switching on the enum means a null language would throw before any case is tried.
        switch (language) {
            case ENGLISH:
                return "Languages/English/Strings-English.json";
            case DANISH:
                return "Languages/Danish/Strings-Danish.json";
            case DUTCH:
                return "Languages/Dutch/Strings-Dutch.json";
            case FRENCH:
                return "Languages/French/Strings-French.json";
            case GERMAN:
                return "Languages/German/Strings-German.json";
            case ITALIAN:
                return "Languages/Italian/Strings-Italian.json";
            case KOREAN:
                return "Languages/Korean/Strings-Korean.json";
            case PORTUGUESE:
                return "Languages/Portuguese/Strings-Portuguese.json";
            case SPANISH:
                return "Languages/Spanish/Strings-Spanish.json";
            default:
                // Languages without a case get an empty path; loadJSONFromAsset then decides
                // whether that resolves to anything.
                return "";
        }
    }
}
