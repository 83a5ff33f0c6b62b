// Stand-in backend (stubs/server): the comments service of the embedded comments SDK (hosts
// *.galveren.co): main API (bootstrap, cookie sign-in with VfAccess_/VfSess/VfRefresh cookies,
// token refresh, e-mail sign-up, sign-in and password reset, users and the users batch), mutes, live comments (containers, comments, replies, edits,
// likes, flags, pins, settings, trending, user profiles), live chat and live blog (the same containers and
// messages under their own paths), polls, notifications (follows; a reply or a followed user's new comment
// notifies), analytics ingest, typing, and the
// event-feed WebSocket that announces new comments. A container starts with the comments of
// data/comments.json that name its container (article) id, or empty; a container named in its
// "polls" has that poll. A session id the sign-in server's userinfo handed out signs in that user.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * Emulates a comments service in memory for requests whose X-Original-Host contains "galveren",
 * answering from maps that live as long as this handler. handle picks a section by version prefix
 * and strips the prefix with Call.at. Each section gets the original call, for query, header and
 * cookie lookups, and the shortened one, for pattern matching. Sign-in maps a random session id to
 * a user UUID and sends it in cookies; later calls find the user through a Bearer header or the
 * VfSess cookie. Each change to a comment is pushed through announce to the WebSocket subscribers
 * whose rules take its container.
 */
final class CommentsPaths implements Handler {
    private final Data data;
    /** Containers by container id (the app's thread id), and the same objects by their UUID. */
    private final Map<String, JsonObject> containers = new LinkedHashMap<>();
    /**
     * Holds the same JsonObject instances as containers, so a settings change made through one map
     * is seen through the other.
     */
    private final Map<String, JsonObject> containersByUuid = new HashMap<>();
    /** Comments of each container UUID, oldest first. */
    private final Map<String, List<JsonObject>> comments = new HashMap<>();
    /**
     * Users by UUID, in the order they were added. The numeric "id" is found only by the linear
     * scan in userById.
     */
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    /** Session cookie value -> user UUID. */
    private final Map<String, String> sessions = new HashMap<>();
    /**
     * Open event-feed sockets. This list is also the lock for subscriptions and data.eventFeeds,
     * which WebSocket callbacks change alongside request handling.
     */
    private final List<WebSocket> sockets = new ArrayList<>();
    /** The rules (key -> values) of each subscription a socket made. */
    private final Map<WebSocket, List<Map<String, List<String>>>> subscriptions = new HashMap<>();
    /** The poll of each container UUID, made on first read from data/comments.json. */
    private final Map<String, JsonObject> polls = new HashMap<>();
    /** E-mail accounts: address -> password and user UUID. */
    private final Map<String, String[]> accounts = new HashMap<>();
    /** The users each user UUID follows (subscriptions: subscription_uuid, user_uuid, date_created). */
    private final Map<String, List<JsonObject>> follows = new HashMap<>();
    /** The notification groups of each user UUID, oldest first. */
    private final Map<String, List<JsonObject>> notifications = new HashMap<>();
    /** The conversations (container UUID -> subscription) and the topics each user UUID follows. */
    private final Map<String, Map<String, JsonObject>> containerFollows = new HashMap<>();
    /**
     * Per user UUID: topic id to its subscription object.
     */
    private final Map<String, Map<String, JsonObject>> topics = new HashMap<>();
    /** What each reader did on a comment: "<content uuid> <user uuid>" -> like, dislike, flag. */
    private final Map<String, Set<String>> readerActions = new HashMap<>();
    /** The users (UUIDs) each user UUID muted. */
    private final Map<String, Set<String>> mutes = new HashMap<>();

    CommentsPaths(Data data) {
        this.data = data;
        // Users are loaded before containers. Each seeded comment names a container that is
        // created here; container() seeds all of a container's comments at once and returns the
        // existing one on repeats.
        for (JsonElement u : data.file("comments").getAsJsonObject().getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("uuid").getAsString(), u.getAsJsonObject());
        }
        for (JsonElement c : data.file("comments").getAsJsonObject().getAsJsonArray("comments")) {
            container(c.getAsJsonObject().get("container_id").getAsString());
        }
    }

    @Override
    public MockResponse handle(Call call) {
        // Requests for any other host give null, so other handlers can answer them.
        if (!call.host.contains("galveren")) {
            return null;
        }
        // Checked before the path, so an Upgrade: websocket request to any path on this host opens
        // the event feed.
        if ("websocket".equalsIgnoreCase(call.header("Upgrade"))) {
            return eventFeed();
        }
        String path = call.path;
        if (path.startsWith("/v4/livecomments/")) {
            // The substring keeps the leading slash: "/v4/livecomments/site/x" becomes "/site/x"
            // for the section's patterns.
            return liveComments(call, call.at(path.substring("/v4/livecomments".length())));
        }
        if (path.startsWith("/v4/chat/")) {
            return chat(call, call.at(path.substring("/v4/chat".length())), "chat:", "chats");
        }
        if (path.startsWith("/v4/liveblog/")) {
            return chat(call, call.at(path.substring("/v4/liveblog".length())), "blog:", "posts");
        }
        if (path.startsWith("/v1/polls/")) {
            return polls(call.at(path.substring("/v1/polls".length())));
        }
        if (path.startsWith("/v5/")) {
            // Passed on unstripped, because the notification patterns start with /v5 themselves.
            return notifications(call);
        }
        if (path.startsWith("/v4/interaction/")) {
            return typing(call.at(path.substring("/v4/interaction".length())));
        }
        if (path.startsWith("/v3/")) {
            return Call.ok();   // analytics events are accepted and dropped
        }
        if (path.startsWith("/v2/")) {
            return main(call, call.at(path.substring("/v2".length())));
        }
        return null;
    }

    // ------------------------------------------------------------------ main API
    private MockResponse main(Call original, Call call) {
        Map<String, String> p;
        // The users batch is the root path with a json parameter, read from the URL or the form.
        if (call.path.equals("/") && original.query("json") != null) {
            return usersBatch(original.query("json"));
        }
        if (call.post("/{domain}/bootstrap/v2") != null) {
            return call.json(Map.of("http_status", 200, "result",
                    Map.of("settings", data.file("comments").getAsJsonObject().get("bootstrap"))));
        }
        if (call.post("/{domain}/users/login/cookie") != null) {
            // Every cookie sign-in makes a fresh session, even for the same token; userForToken
            // may create the user.
            String token = call.jsonBody().getAsJsonObject().get("token").getAsString();
            return signedIn(call, userForToken(token));
        }
        if (call.post("/{domain}/users") != null) {
            JsonObject body = call.jsonBody().getAsJsonObject();
            // The address is lower-cased, so sign-up and sign-in ignore case. The UUID is derived
            // from the address by name, so one address always gives the same UUID and numeric id.
            String email = body.get("email").getAsString().toLowerCase();
            if (accounts.containsKey(email)) {
                return error(409, "This e-mail address is already registered");
            }
            // Sign-up stores the account but sets no session cookies; the caller signs in
            // separately.
            JsonObject user = newUser(UUID.nameUUIDFromBytes(email.getBytes()).toString(), body.get("name").getAsString());
            accounts.put(email, new String[] {body.get("password").getAsString(), user.get("uuid").getAsString()});
            JsonObject result = user.deepCopy();
            result.addProperty("isNewUser", true);
            return call.json(Map.of("http_status", 200, "result", result));
        }
        if (call.post("/{domain}/users/login") != null) {
            JsonObject body = call.jsonBody().getAsJsonObject();
            String[] account = accounts.get(body.get("email").getAsString().toLowerCase());
            // An unknown address and a wrong password get the same 401 answer.
            if (account == null || !account[0].equals(body.get("password").getAsString())) {
                return error(401, "Wrong e-mail address or password");
            }
            return signedIn(call, users.get(account[1]));
        }
        if (call.post("/{domain}/account/password") != null) {
            // Reset reads the address from the query or form, not from a JSON body. It answers 200
            // only when an account exists and sends nothing.
            return accounts.containsKey(original.query("email", "").toLowerCase())
                    ? Call.ok() : error(404, "No account with this e-mail address");
        }
        if (call.get("/{domain}/users/refreshusertoken") != null) {
            String session = session(call);
            if (session == null) {
                return Call.status(401, "not signed in");
            }
            // Refresh makes no new session; it sends the same id back in the cookies.
            return withSession(call.json(Map.of("http_status", 200)), session);
        }
        if (call.match("DELETE", "/{domain}/users/logout") != null) {
            // A signed-out caller removes the null key, which does nothing; logout always answers
            // 200.
            sessions.remove(session(call));
            return call.json(Map.of("http_status", 200));
        }
        // {id} is the user's numeric "id", not the UUID. GET refreshusertoken is matched above, so
        // it never reaches this lookup.
        if ((p = call.get("/{domain}/users/{id}")) != null) {
            JsonObject u = userById(p.get("id"));
            if (u == null) {
                return Call.status(404, "no user " + p.get("id"));
            }
            // the stored count plus the readers who follow the user here
            JsonObject shown = u.deepCopy();
            // For example, a stored count of 5 with two local followers shows 7. The stored user
            // is not changed.
            shown.addProperty("subscriber_count", u.get("subscriber_count").getAsInt() + follows.values().stream()
                    .flatMap(List::stream).filter(s -> s.get("user_uuid").equals(u.get("uuid"))).count());
            return call.json(Map.of("http_status", 200, "result", shown));
        }
        // Any method matches. GET lists anyone's mutes without sign-in; DELETE unmutes the user
        // for the caller, and every other method mutes them.
        if ((p = call.match(call.method, "/{domain}/mutes/{id}")) != null) {
            JsonObject user = userById(p.get("id"));
            if (call.method.equals("GET")) {
                // the users whom the user of that id muted
                List<JsonObject> muted = new ArrayList<>();
                // An unknown id reads the "" key and yields an empty list.
                mutes.getOrDefault(user == null ? "" : user.get("uuid").getAsString(), Set.of()).forEach(u -> muted.add(users.get(u)));
                return call.json(Map.of("http_status", 200, "result", Map.of("results", muted)));
            }
            String me = sessions.get(session(call));
            if (me == null) {
                return Call.status(401, "not signed in");
            }
            if (user == null) {
                return Call.status(404, "no user " + p.get("id"));
            }
            Set<String> mine = mutes.computeIfAbsent(me, k -> new LinkedHashSet<>());
            if (call.method.equals("DELETE")) {
                mine.remove(user.get("uuid").getAsString());
            } else {
                mine.add(user.get("uuid").getAsString());
            }
            return call.json(Map.of("http_status", 200));
        }
        return null;
    }

    private JsonObject userById(String id) {
        for (JsonObject u : users.values()) {
            // The numeric id is compared as its decimal text.
            if (u.get("id").getAsString().equals(id)) {
                return u;
            }
        }
        return null;
    }

    private MockResponse usersBatch(String json) {
        // Keys of "requests" are user UUIDs; unknown ones are left out of "responses". The answer
        // bypasses call.json, so "{server}" is not replaced here.
        JsonObject requests = Call.GSON.fromJson(json, JsonObject.class).getAsJsonObject("requests");
        JsonObject responses = new JsonObject();
        for (String uuid : requests.keySet()) {
            JsonObject user = users.get(uuid);
            if (user != null) {
                JsonObject entry = new JsonObject();
                entry.add("result", user);
                responses.add(uuid, entry);
            }
        }
        JsonObject body = new JsonObject();
        body.add("responses", responses);
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    /**
     * The app's session id stands for a user of the data set; one the sign-in server's userinfo handed out
     * stands for that app user (data/users.json names the comments user of an account); an unknown one
     * gets a new user.
     */
    private JsonObject userForToken(String token) {
        // Matches users earlier created for an unknown token, which stored it as session_id, so
        // the same token keeps giving the same user.
        for (JsonObject u : users.values()) {
            if (token.equals(u.has("session_id") ? u.get("session_id").getAsString() : null)) {
                return u;
            }
        }
        // A token from the sign-in server maps to a login. The comments user is the one the
        // account's galveren_uuid names when that UUID is known; otherwise it is a UUID derived
        // from "user-" plus the login, reused if already created.
        String login = data.tokens.get(token);
        if (login != null) {
            String linked = Data.str(data.find("users", login), "galveren_uuid");
            String uuid = users.containsKey(linked) ? linked : UUID.nameUUIDFromBytes(("user-" + login).getBytes()).toString();
            return users.containsKey(uuid) ? users.get(uuid) : newUser(uuid, login);
        }
        // Any other token gets a new user named "Lezer " plus the first four characters of its
        // UUID, and the token is kept on it for the lookup above.
        String uuid = UUID.nameUUIDFromBytes(token.getBytes()).toString();
        JsonObject user = newUser(uuid, "Lezer " + uuid.substring(0, 4));
        user.addProperty("session_id", token);
        return user;
    }

    private JsonObject newUser(String uuid, String name) {
        JsonObject user = new JsonObject();
        // The low 64 bits of the UUID with the sign bit cleared, so the id is never negative and
        // the same UUID always gives the same id.
        user.addProperty("id", UUID.fromString(uuid).getLeastSignificantBits() & Long.MAX_VALUE);
        user.addProperty("uuid", uuid);
        user.addProperty("name", name);
        user.addProperty("user_privilege", "guest");
        user.addProperty("badge_trusted", 0);
        user.addProperty("subscriber_count", 0);
        user.addProperty("date_created", System.currentTimeMillis());
        // Registers the user as a side effect; callers rely on finding it in users afterwards.
        users.put(uuid, user);
        return user;
    }

    /** A new session for the user: the user as result, the session in the sign-in cookies. */
    private MockResponse signedIn(Call call, JsonObject user) {
        // Copied so the isNewUser flag is sent but not stored on the user.
        JsonObject result = user.deepCopy();
        result.addProperty("isNewUser", false);
        // Each sign-in adds a random session; earlier sessions of the same user stay valid.
        String session = UUID.randomUUID().toString();
        sessions.put(session, user.get("uuid").getAsString());
        return withSession(call.json(Map.of("http_status", 200, "result", result)), session);
    }

    /** The main API's error body: {error, http_status}. */
    private static MockResponse error(int code, String message) {
        // Keeps the status code and Content-Type of Call.status but replaces its body.
        return Call.status(code, message).setBody(Call.GSON.toJson(Map.of("error", message, "http_status", code)));
    }

    private static MockResponse withSession(MockResponse response, String session) {
        // All three cookies carry the same session id; session() reads back only VfSess.
        return response
                .addHeader("Set-Cookie", "VfAccess_site=" + session + "; Path=/")
                .addHeader("Set-Cookie", "VfSess=" + session + "; Path=/")
                .addHeader("Set-Cookie", "VfRefresh=" + session + "; Path=/");
    }

    /** The signed-in session of a request: bearer token or VfSess cookie. */
    private String session(Call call) {
        String auth = call.header("Authorization");
        // A Bearer value counts only when it is a known session; otherwise the cookie is tried.
        // "Bearer " is seven characters.
        if (auth != null && auth.startsWith("Bearer ") && sessions.containsKey(auth.substring(7))) {
            return auth.substring(7);
        }
        String cookie = call.header("Cookie");
        if (cookie != null) {
            for (String part : cookie.split(";")) {
                // Splitting at the first '=' keeps any '=' inside the value.
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("VfSess") && sessions.containsKey(kv[1])) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ live comments
    private MockResponse liveComments(Call original, Call call) {
        Map<String, String> p;
        // me is null when signed out; such readers then see no actions on comments.
        String me = sessions.get(session(original));
        // Creates the container on first POST; later POSTs with the same container_id return the
        // same UUID.
        if (call.post("/{site}") != null) {
            JsonObject c = container(call.jsonBody().getAsJsonObject().get("container_id").getAsString());
            return call.json(Map.of("content_container_uuid", c.get("content_container_uuid").getAsString()));
        }
        if (call.get("/{site}/contentcontainer/id") != null) {
            // The lookups by id or by UUID never create a container; an unknown one gives 404.
            JsonObject c = containers.get(original.query("container_id", ""));
            return c == null ? Call.status(404, "no container") : call.json(withCount(c));
        }
        if (call.get("/{site}/contentcontainer/uuid") != null) {
            JsonObject c = containersByUuid.get(original.query("content_container_uuid", ""));
            return c == null ? Call.status(404, "no container") : call.json(withCount(c));
        }
        if (call.get("/{site}/trending") != null) {
            List<Map<String, Object>> trending = new ArrayList<>();
            for (JsonObject c : containers.values()) {
                String uuid = c.get("content_container_uuid").getAsString();
                JsonObject article = article(c);
                // Only containers whose container_id is an article of the data set are listed.
                if (article == null) {
                    continue;
                }
                trending.add(Map.of("container_id", c.get("container_id").getAsString(),
                        "content_container_uuid", uuid, "origin_title", Data.str(article, "title"),
                        "origin_url", "{server}/article/" + c.get("container_id").getAsString(),
                        "origin_image_url", article.has("image") ? Data.str(article, "image") : "{server}/images/placeholder.png",
                        "total_visible_contents", comments.get(uuid).size()));
            }
            if ("total_visible_contents".equals(original.query("sorted_by"))) {
                // Sorts by comment count, highest first, only when asked; otherwise containers
                // keep their creation order.
                trending.sort((a, b) -> (Integer) b.get("total_visible_contents") - (Integer) a.get("total_visible_contents"));
            }
            // With no limit every entry is kept. For example, 5 containers with limit=3 keep the
            // first 3.
            trending = trending.subList(0, Math.min(trending.size(), (int) original.number("limit", trending.size())));
            return call.json(Map.of("trending", trending));
        }
        if ((p = call.get("/{site}/{user}/profile")) != null) {
            int created = 0;
            int likes = 0;
            int dislikes = 0;
            // The received totals come from the user's own comments. The created counts come from
            // readerActions keys that end in the user's UUID; each key holding a like adds one to
            // likes_created.
            for (JsonObject c : byActor(p.get("user"))) {
                created++;
                likes += c.get("total_likes").getAsInt();
                dislikes += c.get("total_dislikes").getAsInt();
            }
            int liked = 0;
            int disliked = 0;
            for (Map.Entry<String, Set<String>> a : readerActions.entrySet()) {
                if (a.getKey().endsWith(" " + p.get("user"))) {
                    liked += a.getValue().contains("like") ? 1 : 0;
                    disliked += a.getValue().contains("dislike") ? 1 : 0;
                }
            }
            return call.json(Map.of("content_created", created, "likes_received", likes,
                    "likes_created", liked, "dislikes_created", disliked, "dislikes_received", dislikes));
        }
        if ((p = call.get("/{site}/{user}/recent")) != null) {
            // byActor returns a new list, so reversing it leaves the stored comments untouched.
            // The limit defaults to 10.
            List<JsonObject> recent = byActor(p.get("user"));
            java.util.Collections.reverse(recent);
            return call.json(Map.of("more_available", false,
                    "contents", forReader(recent, me).subList(0, Math.min(recent.size(), (int) original.number("limit", 10)))));
        }
        if ((p = call.get("/{site}/{container}/comments")) != null) {
            return commentList(original, p.get("container"));
        }
        if ((p = call.get("/{site}/{container}/comments/{id}/single")) != null) {
            JsonObject comment = find(p.get("container"), p.get("id"));
            return comment == null ? Call.status(404, "no comment") : call.json(forReader(comment, me));
        }
        if ((p = call.get("/{site}/{container}/content/{id}/direct")) != null) {
            List<JsonObject> replies = new ArrayList<>();
            // Every direct reply, oldest first and with no limit; replies by users the caller
            // muted are left out.
            for (JsonObject c : list(p.get("container"))) {
                if (c.get("parent_uuid").getAsString().equals(p.get("id"))
                        && !mutes.getOrDefault(me, Set.of()).contains(c.get("actor_uuid").getAsString())) {
                    replies.add(c);
                }
            }
            return call.json(Map.of("more_available", false, "contents", forReader(replies, me)));
        }
        if ((p = call.post("/{site}/{container}/comments")) != null) {
            // A top-level comment's parent is the container UUID itself, which is how top-level
            // comments are told from replies.
            return post(original, call, p.get("container"), p.get("container"));
        }
        if ((p = call.post("/{site}/{container}/comments/{id}")) != null) {
            return post(original, call, p.get("container"), p.get("id"));
        }
        // POST adds the action; any other method takes it back.
        if ((p = call.match(call.method, "/{site}/{container}/comments/{id}/{action}")) != null) {
            return action(original, p, call.method.equals("POST"));
        }
        if ((p = call.match("DELETE", "/{site}/{container}/comments/{id}")) != null) {
            return delete(original, p);
        }
        if ((p = call.post("/{site}/{container}/content/{id}/edit")) != null) {
            JsonObject comment = find(p.get("container"), p.get("id"));
            // Only the author may edit: a missing comment gives 404, someone else's or a
            // signed-out call gives 401.
            if (comment == null || !comment.get("actor_uuid").getAsString().equals(sessions.get(session(original)))) {
                return Call.status(comment == null ? 404 : 401, "not your comment");
            }
            // The content is replaced by whatever JSON element the body holds under "content".
            comment.add("content", call.jsonBody().getAsJsonObject().get("content"));
            comment.addProperty("is_edited", true);
            announce("updated", comment);
            return Call.ok();
        }
        if ((p = call.match(call.method, "/{site}/{container}/content/{id}/pin")) != null) {
            JsonObject comment = find(p.get("container"), p.get("id"));
            if (comment == null) {
                return Call.status(404, "no comment");
            }
            // POST pins; any other method unpins.
            comment.addProperty("is_pinned", call.method.equals("POST"));
            announce(call.method.equals("POST") ? "pinned" : "unpinned", comment);
            return Call.ok();
        }
        if ((p = call.post("/{site}/{container}/settings")) != null) {
            return settings(call, p.get("container"));
        }
        if ((p = call.post("/{site}/{container}/moderation/{id}/{verb}")) != null) {
            return moderate(p);
        }
        if ((p = call.get("/{site}/{container}/moderation")) != null) {
            return moderationList(original, p.get("container"));
        }
        return Call.status(404, "no such comments path");
    }

    private MockResponse settings(Call call, String containerUuid) {
        JsonObject c = containersByUuid.get(containerUuid);
        if (c == null) {
            return Call.status(404, "no container");
        }
        // Each member of the body overwrites the setting of the same name; other settings stay.
        for (Map.Entry<String, JsonElement> e : call.jsonBody().getAsJsonObject().entrySet()) {
            c.getAsJsonObject("settings").add(e.getKey(), e.getValue());
        }
        return Call.ok();
    }

    /** A moderator's verdict on a comment (or chat): its state changes and is announced. */
    private MockResponse moderate(Map<String, String> p) {
        JsonObject c = find(p.get("container"), p.get("id"));
        // The stored state for spam is "spam", while the event announced is "spammed". An unknown
        // verb answers 404.
        Map<String, String> states = Map.of("enable", "visible", "unspam", "visible", "disable", "disabled", "spam", "spam");
        if (c == null || !states.containsKey(p.get("verb"))) {
            return Call.status(404, "no comment");
        }
        c.addProperty("state", states.get(p.get("verb")));
        announce(Map.of("enable", "visible", "unspam", "visible", "disable", "disabled", "spam", "spammed").get(p.get("verb")), c);
        return Call.ok();
    }

    /** The comments a moderator has to look at: flagged or not visible, newest first. */
    private MockResponse moderationList(Call original, String containerUuid) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : list(containerUuid)) {
            // The list is oldest first, so inserting at the front gives newest first.
            if (!c.get("state").getAsString().equals("visible") || c.get("total_flags").getAsInt() > 0) {
                found.add(0, c);
            }
        }
        int limit = (int) original.number("limit", 10);
        // more_available is true when more comments were found than the limit.
        return original.json(Map.of("more_available", found.size() > limit,
                "contents", forReader(found.subList(0, Math.min(limit, found.size())), sessions.get(session(original)))));
    }

    // ------------------------------------------------------------------ live chat and live blog
    /** Chats (and blog posts) are kept like comments, in containers of their own ("chat:<id>"). */
    private MockResponse chat(Call original, Call call, String prefix, String items) {
        // The prefix keeps a chat or blog id apart from a comments container with the same id:
        // chat "42" lives in container "chat:42".
        Map<String, String> p;
        String me = sessions.get(session(original));
        if (call.post("/{site}") != null) {
            JsonObject c = container(prefix, call.jsonBody().getAsJsonObject().get("container_id").getAsString());
            return call.json(Map.of("content_container_uuid", c.get("content_container_uuid").getAsString()));
        }
        // Unlike the comments lookups, this GET creates the container when missing and always
        // returns empty contents.
        if (call.get("/{site}") != null) {
            JsonObject c = container(prefix, original.query("container_id", ""));
            String uuid = c.get("content_container_uuid").getAsString();
            return call.json(Map.of("content_container_uuid", uuid, "container", withCount(c),
                    "more_available", false, "contents", List.of()));
        }
        if ((p = call.get("/{site}/{container}/" + items)) != null) {
            return commentList(original, p.get("container"));
        }
        if ((p = call.get("/{site}/{container}/moderation")) != null) {
            // Chat moderation always lists nothing.
            return call.json(Map.of("more_available", false, "contents", List.of()));
        }
        if ((p = call.get("/{site}/{container}/" + items + "/{id}/single")) != null
                || (p = call.get("/{site}/{container}/" + items + "/single/{id}")) != null) {
            JsonObject chat = find(p.get("container"), p.get("id"));
            return chat == null ? Call.status(404, "no " + items) : call.json(forReader(chat, me));
        }
        if ((p = call.post("/{site}/{container}/" + items)) != null) {
            return post(original, call, p.get("container"), p.get("container"));
        }
        if ((p = call.post("/{site}/{container}/" + items + "/{id}")) != null) {
            return post(original, call, p.get("container"), p.get("id"));
        }
        if ((p = call.match(call.method, "/{site}/{container}/" + items + "/{id}/{action}")) != null) {
            return action(original, p, call.method.equals("POST"));
        }
        if ((p = call.match("DELETE", "/{site}/{container}/" + items + "/{id}")) != null) {
            return delete(original, p);
        }
        if ((p = call.get("/{site}/{container}/" + items + "/selection")) != null) {
            List<JsonObject> selected = new ArrayList<>();
            // uuids is comma separated; unknown ids are skipped and the rest keep the request's
            // order.
            for (String id : original.query("uuids", "").split(",")) {
                JsonObject chat = find(p.get("container"), id.trim());
                if (chat != null) {
                    selected.add(chat);
                }
            }
            return call.json(Map.of("more_available", false, "contents", forReader(selected, me)));
        }
        if ((p = call.post("/{site}/{container}/moderation/{id}/{verb}")) != null) {
            return moderate(p);
        }
        if ((p = call.post("/{site}/{container}/settings")) != null) {
            return settings(call, p.get("container"));
        }
        return Call.status(404, "no such " + items + " path");
    }

    /** The author takes back a comment (or chat): gone from the list, announced as deleted. */
    private MockResponse delete(Call original, Map<String, String> p) {
        JsonObject comment = find(p.get("container"), p.get("id"));
        // Only the author may delete: a missing item gives 404, someone else's or a signed-out
        // call gives 401.
        if (comment == null || !comment.get("actor_uuid").getAsString().equals(sessions.get(session(original)))) {
            return Call.status(comment == null ? 404 : 401, "not your comment");
        }
        list(p.get("container")).remove(comment);
        announce("deleted", comment);
        return Call.ok();
    }

    /** A chat container, or a live blog that starts with its stories of data/comments.json (none: empty). */
    private JsonObject container(String prefix, String containerId) {
        // Checked before container() runs, because that call creates the container.
        boolean known = containers.containsKey(prefix + containerId);
        JsonObject c = container(prefix + containerId);
        // For a new blog the seeded list is replaced by the blog's stories. Stories are spaced ten
        // minutes apart and the last is ten minutes old: three stories are dated 30, 20 and 10
        // minutes before now.
        if (!known && prefix.equals("blog:")) {
            String uuid = c.get("content_container_uuid").getAsString();
            List<JsonObject> stories = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (JsonElement b : data.file("comments").getAsJsonObject().getAsJsonArray("liveblogs")) {
                if (b.getAsJsonObject().get("container_id").getAsString().equals(containerId)) {
                    JsonArray seed = b.getAsJsonObject().getAsJsonArray("stories");
                    for (int i = 0; i < seed.size(); i++) {
                        JsonObject s = seed.get(i).getAsJsonObject();
                        stories.add(comment(uuid, uuid, s.get("actor_uuid").getAsString(), s.get("content").getAsString(),
                                now - (seed.size() - i) * 600_000L, 0));
                    }
                }
            }
            comments.put(uuid, stories);
        }
        return c;
    }

    // ------------------------------------------------------------------ polls
    private MockResponse polls(Call call) {
        Map<String, String> p;
        // {container} is the container UUID, and the poll is built on first read.
        if ((p = call.get("/{site}/{container}")) != null) {
            JsonObject poll = poll(p.get("container"));
            return poll == null ? Call.status(404, "no poll") : call.json(poll);
        }
        if ((p = call.post("/{site}/{container}/polls/{poll}/vote")) != null) {
            JsonObject poll = poll(p.get("container"));
            // The poll UUID in the path must match the container's poll.
            if (poll == null || !poll.get("pollUuid").getAsString().equals(p.get("poll"))) {
                return Call.status(404, "no poll");
            }
            String option = call.jsonBody().getAsJsonObject().get("optionUuid").getAsString();
            // Each vote adds one to the option with that optionUuid, with no limit per reader.
            // voted is set on the shared poll, so every reader sees it. An unknown option changes
            // nothing and still answers 200 with the poll.
            for (JsonElement o : poll.getAsJsonArray("options")) {
                JsonObject opt = o.getAsJsonObject();
                if (opt.get("optionUuid").getAsString().equals(option)) {
                    opt.addProperty("votes", opt.get("votes").getAsLong() + 1);
                    opt.addProperty("voted", true);
                }
            }
            return call.json(poll);
        }
        return null;
    }

    private JsonObject poll(String containerUuid) {
        JsonObject c = containersByUuid.get(containerUuid);
        // Without a seeded poll nothing is stored, so the seeds are scanned again on every read.
        // If several seeds name the container, the last one is kept.
        if (!polls.containsKey(containerUuid) && c != null && data.file("comments").getAsJsonObject().has("polls")) {
            for (JsonElement e : data.file("comments").getAsJsonObject().getAsJsonArray("polls")) {
                JsonObject seed = e.getAsJsonObject();
                if (seed.get("container_id").getAsString().equals(c.get("container_id").getAsString())) {
                    JsonObject poll = new JsonObject();
                    // Random UUIDs, so poll and option ids change with each server run.
                    poll.addProperty("pollUuid", UUID.randomUUID().toString());
                    poll.add("question", seed.get("question"));
                    poll.addProperty("active", "true");
                    JsonArray options = new JsonArray();
                    for (JsonElement o : seed.getAsJsonArray("options")) {
                        JsonObject opt = new JsonObject();
                        opt.addProperty("optionUuid", UUID.randomUUID().toString());
                        opt.add("option", o);
                        opt.addProperty("votes", 0L);
                        // order is the option's 0-based position in the seed.
                        opt.addProperty("order", options.size());
                        opt.addProperty("voted", false);
                        options.add(opt);
                    }
                    poll.add("options", options);
                    polls.put(containerUuid, poll);
                }
            }
        }
        return polls.get(containerUuid);
    }

    private JsonObject container(String containerId) {
        JsonObject c = containers.get(containerId);
        if (c == null) {
            c = new JsonObject();
            String uuid = UUID.randomUUID().toString();
            c.addProperty("container_id", containerId);
            c.addProperty("content_container_uuid", uuid);
            JsonObject settings = new JsonObject();
            settings.addProperty("is_hidden", false);
            settings.addProperty("is_content_premoderation_enabled", false);
            settings.addProperty("is_content_editing_enabled", true);
            // New containers allow editing for 600000 ms (ten minutes) and 1000 characters per
            // comment.
            settings.addProperty("content_editing_duration", 600000L);
            settings.addProperty("maximum_content_length", 1000);
            c.add("settings", settings);
            containers.put(containerId, c);
            containersByUuid.put(uuid, c);
            List<JsonObject> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            List<JsonObject> seed = new ArrayList<>();
            for (JsonElement e : data.file("comments").getAsJsonObject().getAsJsonArray("comments")) {
                if (e.getAsJsonObject().get("container_id").getAsString().equals(containerId)) {
                    seed.add(e.getAsJsonObject());
                }
            }
            for (int i = 0; i < seed.size(); i++) {
                JsonObject s = seed.get(i);
                // Seeded comments are all top-level, an hour apart, and the last is an hour old:
                // two seeds are dated 2 h and 1 h before now.
                list.add(comment(uuid, uuid, s.get("actor_uuid").getAsString(), s.get("content").getAsString(),
                        now - (seed.size() - i) * 3_600_000L, s.get("total_likes").getAsInt()));
                if (s.has("is_picked")) {
                    // One comment is added per seed, so list.get(i) is the comment just made from
                    // seed i.
                    list.get(i).add("is_picked", s.get("is_picked"));
                }
            }
            comments.put(uuid, list);
        }
        return c;
    }

    /** The data set's article a container is the conversation of, or null. */
    private JsonObject article(JsonObject container) {
        return data.find("articles", container.get("container_id").getAsString());
    }

    private JsonObject withCount(JsonObject c) {
        JsonObject copy = c.deepCopy();
        // Counts every comment in the list, replies included, whatever its state.
        copy.addProperty("total_visible_content", list(c.get("content_container_uuid").getAsString()).size());
        return copy;
    }

    private List<JsonObject> list(String containerUuid) {
        // An unknown container UUID reads as an empty list.
        return comments.getOrDefault(containerUuid, new ArrayList<>());
    }

    /** Every comment of one user, oldest container first. */
    private List<JsonObject> byActor(String user) {
        List<JsonObject> found = new ArrayList<>();
        // Containers are visited in creation order, chat and blog containers included.
        for (JsonObject c : containers.values()) {
            for (JsonObject comment : list(c.get("content_container_uuid").getAsString())) {
                if (comment.get("actor_uuid").getAsString().equals(user)) {
                    found.add(comment);
                }
            }
        }
        return found;
    }

    private JsonObject find(String containerUuid, String id) {
        for (JsonObject c : list(containerUuid)) {
            // A linear scan by content_uuid within one container; null when absent.
            if (c.get("content_uuid").getAsString().equals(id)) {
                return c;
            }
        }
        return null;
    }

    private static JsonObject comment(String container, String parent, String actor, String content, long date, int likes) {
        JsonObject c = new JsonObject();
        c.addProperty("content", content);
        // Each comment gets a random content_uuid. Its thread is the container, and all counters
        // start at 0 except likes.
        c.addProperty("content_uuid", UUID.randomUUID().toString());
        c.addProperty("content_container_uuid", container);
        c.addProperty("parent_uuid", parent);
        c.addProperty("thread_uuid", container);
        c.addProperty("actor_uuid", actor);
        c.addProperty("date_created", date);
        c.addProperty("state", "visible");
        c.add("actions", new JsonArray());
        c.addProperty("total_likes", likes);
        c.addProperty("total_dislikes", 0);
        c.addProperty("total_flags", 0);
        c.addProperty("total_direct_replies", 0);
        c.addProperty("total_banned_replies", 0);
        return c;
    }

    /** A comment as [user] reads it: that reader's like, dislike and flag are its actions (none when signed out). */
    private JsonObject forReader(JsonObject comment, String user) {
        // The stored comment keeps an empty actions array; only the copy carries the reader's. The
        // key is "<content uuid> <user uuid>".
        JsonObject copy = comment.deepCopy();
        JsonArray actions = new JsonArray();
        readerActions.getOrDefault(comment.get("content_uuid").getAsString() + " " + user, Set.of()).forEach(actions::add);
        copy.add("actions", actions);
        return copy;
    }

    private List<JsonObject> forReader(List<JsonObject> list, String user) {
        return list.stream().map(c -> forReader(c, user)).toList();
    }

    /** Top-level comments in the asked order, each followed by its direct replies. */
    private MockResponse commentList(Call original, String containerUuid) {
        // the signed-in reader's muted users' comments and replies are left out
        String me = sessions.get(session(original));
        // A signed-out reader has no mutes, since nothing is stored under the null key.
        Set<String> muted = mutes.getOrDefault(me, Set.of());
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : list(containerUuid)) {
            if (c.get("parent_uuid").getAsString().equals(containerUuid) && !muted.contains(c.get("actor_uuid").getAsString())
                    && (!"featured".equals(original.query("filtered_by")) || c.has("is_picked") && c.get("is_picked").getAsBoolean())) {
                top.add(c);
            }
        }
        String sort = original.query("sorted_by", "newest");
        // The list is stored oldest first, so "newest" reverses it and num_likes_desc sorts by
        // likes, highest first. Any other value keeps the stored order.
        if (sort.equals("newest")) {
            java.util.Collections.reverse(top);
        } else if (sort.equals("num_likes_desc")) {
            top.sort((a, b) -> b.get("total_likes").getAsInt() - a.get("total_likes").getAsInt());
        }
        String from = original.query("starting_from");
        // starting_from is a cursor: the page starts after the comment with that UUID. With
        // [A,B,C,D] and from=B the page is [C,D]; an unknown UUID keeps the whole list.
        if (from != null) {
            int at = -1;
            for (int i = 0; i < top.size(); i++) {
                if (top.get(i).get("content_uuid").getAsString().equals(from)) {
                    at = i;
                }
            }
            top = top.subList(at + 1, top.size());
        }
        int limit = (int) original.number("limit", 10);
        // Decided before truncating, so it tells whether top-level comments remain beyond this
        // page.
        boolean more = top.size() > limit;
        top = top.subList(0, Math.min(limit, top.size()));
        // Each top-level comment is followed by up to reply_limit replies (2 by default), oldest
        // first. These don't count toward limit: limit 2 with 2 replies each gives up to 6
        // entries.
        int replyLimit = (int) original.number("reply_limit", 2);
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject c : top) {
            page.add(c);
            int n = 0;
            for (JsonObject r : list(containerUuid)) {
                if (n < replyLimit && r.get("parent_uuid").getAsString().equals(c.get("content_uuid").getAsString())
                        && !muted.contains(r.get("actor_uuid").getAsString())) {
                    page.add(r);
                    n++;
                }
            }
        }
        return original.json(Map.of("more_available", more, "contents", forReader(page, me)));
    }

    private MockResponse post(Call original, Call call, String containerUuid, String parent) {
        String session = session(original);
        // Posting needs a session; the author is that session's user.
        if (session == null) {
            return Call.status(401, "not signed in");
        }
        JsonObject body = call.jsonBody().getAsJsonObject();
        JsonObject c = comment(containerUuid, parent, sessions.get(session), body.get("content").getAsString(),
                System.currentTimeMillis(), 0);
        if (body.has("metadata")) {
            c.add("metadata", body.get("metadata"));
        }
        // The parent is not checked. A reply to an unknown parent is still stored, but no reply
        // count or reply notification follows.
        list(containerUuid).add(c);
        JsonObject parentComment = find(containerUuid, parent);
        if (parentComment != null) {
            parentComment.addProperty("total_direct_replies", parentComment.get("total_direct_replies").getAsInt() + 1);
            // No reply notification is sent to oneself; JsonElement equality compares the values.
            if (!parentComment.get("actor_uuid").equals(c.get("actor_uuid"))) {
                notify(parentComment.get("actor_uuid").getAsString(), "reply", c);
            }
        }
        // Every follower of the author gets a notification. A follower who also wrote the parent
        // gets two.
        for (Map.Entry<String, List<JsonObject>> f : follows.entrySet()) {
            for (JsonObject s : f.getValue()) {
                if (s.get("user_uuid").equals(c.get("actor_uuid"))) {
                    notify(f.getKey(), "subscribed_user_content", c);
                }
            }
        }
        // Announced after storing, so a subscriber that fetches on the event already sees the
        // comment.
        announce("created", c);
        return call.json(Map.of("content_uuid", c.get("content_uuid").getAsString()));
    }

    private MockResponse action(Call original, Map<String, String> p, boolean add) {
        JsonObject c = find(p.get("container"), p.get("id"));
        if (c == null) {
            return Call.status(404, "no comment");
        }
        String action = p.get("action");
        // Only like, dislike and flag have a counter; other actions such as pick get null.
        String total = action.equals("like") ? "total_likes" : action.equals("dislike") ? "total_dislikes"
                : action.equals("flag") ? "total_flags" : null;
        String me = sessions.get(session(original));
        Set<String> mine = readerActions.computeIfAbsent(p.get("id") + " " + me, k -> new HashSet<>());
        // a signed-in reader's like, dislike or flag counts once, and only a kept one is taken back
        if (total != null && (me == null || (add ? mine.add(action) : mine.remove(action)))) {
            c.addProperty(total, Math.max(0, c.get(total).getAsInt() + (add ? 1 : -1)));
        } else if (action.equals("pick")) {
            // Picking applies only when the action has no counter; any caller can pick or unpick.
            c.addProperty("is_picked", add);
        }
        Map<String, String> events = add
                ? Map.of("like", "liked", "dislike", "disliked", "flag", "flagged", "pick", "picked")
                : Map.of("like", "unliked", "dislike", "undisliked", "flag", "flags_cleared", "pick", "unpicked");
        if (events.containsKey(action)) {
            // The event's actor is the reader, or the comment's author when signed out, and its
            // payload shows that actor's actions. An unknown action answers 200 with no event.
            announce(events.get(action), c, me != null ? me : c.get("actor_uuid").getAsString());
        }
        return Call.ok();
    }

    // ------------------------------------------------------------------ notifications
    private MockResponse notifications(Call call) {
        Map<String, String> p;
        String me = sessions.get(session(call));
        if (call.get("/v5/notifications/{site}/all") != null) {
            // Broadcasts are always empty; a signed-out caller gets no notifications.
            return call.json(Map.of("broadcasts", List.of(), "notifications", notifications.getOrDefault(me, List.of())));
        }
        if (call.get("/v5/subscriptions/{site}/topics") != null) {
            return call.json(new ArrayList<>(topics.getOrDefault(me, Map.of()).values()));
        }
        if (call.get("/v5/subscriptions/{site}/users/subscriptions") != null) {
            return call.json(Map.of("subscriptions", follows.getOrDefault(me, List.of())));
        }
        if (call.get("/v5/subscriptions/{site}/users/subscribers") != null) {
            // The reverse of follows: each subscription naming the caller is copied with user_uuid
            // set to the follower.
            List<JsonObject> subscribers = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> f : follows.entrySet()) {
                for (JsonObject s : f.getValue()) {
                    if (s.get("user_uuid").getAsString().equals(me)) {
                        JsonObject subscriber = s.deepCopy();
                        subscriber.addProperty("user_uuid", f.getKey());
                        subscribers.add(subscriber);
                    }
                }
            }
            return call.json(Map.of("subscriptions", subscribers));
        }
        // Any method matches. The old subscription to that user is always dropped first, so
        // following twice keeps one; DELETE stops there, and every other method creates a new one.
        if ((p = call.match(call.method, "/v5/subscriptions/{site}/users/{user}")) != null) {
            if (me == null) {
                return Call.status(401, "not signed in");
            }
            String user = p.get("user");
            List<JsonObject> mine = follows.computeIfAbsent(me, k -> new ArrayList<>());
            mine.removeIf(s -> s.get("user_uuid").getAsString().equals(user));
            if (call.method.equals("DELETE")) {
                return Call.ok();
            }
            JsonObject subscription = new JsonObject();
            subscription.addProperty("subscription_uuid", UUID.randomUUID().toString());
            subscription.addProperty("user_uuid", user);
            subscription.addProperty("date_created", System.currentTimeMillis());
            mine.add(subscription);
            return call.json(subscription);
        }
        if ((p = call.match(call.method, "/v5/subscriptions/{site}/contentcontainers/{id}")) != null
                || (p = call.match(call.method, "/v5/notifications/{site}/topics/{id}")) != null) {
            // Container and topic subscriptions share this code; the path picks the map. A
            // signed-out caller uses the "" key, so GET finds nothing there.
            Map<String, JsonObject> mine = (call.path.contains("/topics/") ? topics : containerFollows)
                    .computeIfAbsent(me == null ? "" : me, k -> new LinkedHashMap<>());
            if (call.method.equals("GET")) {
                return mine.containsKey(p.get("id")) ? call.json(mine.get(p.get("id"))) : Call.status(404, "not subscribed");
            }
            if (me == null) {
                return Call.status(401, "not signed in");
            }
            if (call.method.equals("DELETE")) {
                mine.remove(p.get("id"));
                return Call.ok();
            }
            JsonObject subscription = new JsonObject();
            subscription.addProperty("subscription_uuid", UUID.randomUUID().toString());
            subscription.addProperty(call.path.contains("/topics/") ? "topic_id" : "content_container_uuid", p.get("id"));
            subscription.addProperty("date_created", System.currentTimeMillis());
            mine.put(p.get("id"), subscription);
            return call.json(subscription);
        }
        if ((p = call.match(call.method, "/v5/notifications/{site}/{verb}/{id}")) != null) {
            // DELETE on "single" removes the notification, and PATCH with any other verb stores
            // the verb as its status: PATCH /read/{id} sets "read". Any other pairing leaves the
            // inner loop and ends in 404.
            for (JsonObject group : notifications.getOrDefault(me, List.of())) {
                for (JsonElement n : group.getAsJsonArray("notifications")) {
                    if (n.getAsJsonObject().get("notification_uuid").getAsString().equals(p.get("id"))) {
                        if (p.get("verb").equals("single") && call.method.equals("DELETE")) {
                            group.getAsJsonArray("notifications").remove(n);
                        } else if (call.method.equals("PATCH") && !p.get("verb").equals("single")) {
                            n.getAsJsonObject().addProperty("status", p.get("verb"));
                        } else {
                            break;
                        }
                        return Call.ok();
                    }
                }
            }
            return Call.status(404, "no notification");
        }
        return Call.status(404, "no such notifications path");
    }

    /** A notification group of one new notification, for the user [user]. */
    private void notify(String user, String type, JsonObject comment) {
        JsonObject payload = new JsonObject();
        payload.addProperty("actor_type", "user");
        payload.addProperty("time", System.currentTimeMillis());
        payload.addProperty("notification_uuid", UUID.randomUUID().toString());
        payload.addProperty("status", "new");
        payload.add("content_uuid", comment.get("content_uuid"));
        payload.add("actor_uuid", comment.get("actor_uuid"));
        JsonArray payloads = new JsonArray();
        payloads.add(payload);
        JsonObject group = new JsonObject();
        // grouping_key counts the user's groups from 1. Each notification gets a group of its own.
        List<JsonObject> list = notifications.computeIfAbsent(user, k -> new ArrayList<>());
        group.addProperty("grouping_key", list.size() + 1);
        group.addProperty("service_type", "livecomments");
        group.addProperty("notification_type", type);
        // For a reply the target is the parent comment; for a followed user's post it is the new
        // comment itself.
        group.add("target_uuid", comment.get(type.equals("reply") ? "parent_uuid" : "content_uuid"));
        group.add("thread_uuid", comment.get("thread_uuid"));
        group.add("content_container_uuid", comment.get("content_container_uuid"));
        group.add("notifications", payloads);
        list.add(group);
    }

    // ------------------------------------------------------------------ event feed
    private MockResponse eventFeed() {
        // Each upgrade gets its own listener, but all share the maps of this handler.
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (sockets) {
                    sockets.add(webSocket);
                }
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                JsonObject message = Call.GSON.fromJson(text, JsonObject.class);
                // A message without "type" is treated as "".
                String type = message.has("type") ? message.get("type").getAsString() : "";
                if (type.equals("subscribe") && message.has("filter")) {
                    Map<String, List<String>> rules = new HashMap<>();
                    for (JsonElement r : message.getAsJsonObject("filter").getAsJsonArray("rules")) {
                        List<String> values = new ArrayList<>();
                        // Rule values are lower-cased here, and send() lower-cases what it
                        // compares, so matching ignores case. Each subscribe adds another rule set
                        // for the socket.
                        r.getAsJsonObject().getAsJsonArray("values").forEach(v -> values.add(v.getAsString().toLowerCase()));
                        rules.put(r.getAsJsonObject().get("key").getAsString(), values);
                    }
                    synchronized (sockets) {
                        subscriptions.computeIfAbsent(webSocket, k -> new ArrayList<>()).add(rules);
                        // The subscribed container UUIDs are also recorded in data.eventFeeds
                        // under the same lock.
                        data.eventFeeds.computeIfAbsent(webSocket, k -> java.util.concurrent.ConcurrentHashMap.newKeySet())
                                .addAll(rules.getOrDefault("container_uuid", List.of()));
                    }
                }
                // Subscribe and unsubscribe are both acknowledged by echoing the type and
                // subscription_id.
                if (type.equals("subscribe") || type.equals("unsubscribe")) {
                    JsonObject answer = new JsonObject();
                    answer.addProperty("type", type);
                    answer.add("subscription_id", message.get("subscription_id"));
                    webSocket.send(answer.toString());
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answering the close with the same code completes the closing handshake, after
                // which onClosed runs.
                webSocket.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                // onClosed and onFailure clear the same three places, so a dropped socket gets no
                // further events.
                synchronized (sockets) {
                    sockets.remove(webSocket);
                    subscriptions.remove(webSocket);
                    data.eventFeeds.remove(webSocket);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                synchronized (sockets) {
                    sockets.remove(webSocket);
                    subscriptions.remove(webSocket);
                    data.eventFeeds.remove(webSocket);
                }
            }
        });
    }

    /** A reader is typing: told to the subscribers of that section and container. */
    private MockResponse typing(Call call) {
        // Only POSTs to this five-segment pattern are handled; anything else under the interaction
        // prefix gives null.
        Map<String, String> p = call.post("/{site}/{session}/{section}/{container}/typing");
        if (p == null) {
            return null;
        }
        JsonObject event = new JsonObject();
        event.addProperty("action", "started_typing");
        event.addProperty("message_type", "livecomment_typing");
        event.addProperty("container_uuid", p.get("container"));
        JsonObject message = new JsonObject();
        message.addProperty("type", "event");
        message.add("event", event);
        // The section is passed, so only subscriptions whose section_uuid rule lists it receive
        // the event.
        send(message, p.get("container"), p.get("section"));
        return Call.ok();
    }

    /** To each socket with a subscription whose rules take this container (and section, when given). */
    private void send(JsonObject message, String container, String section) {
        synchronized (sockets) {
            for (Map.Entry<WebSocket, List<Map<String, List<String>>>> e : subscriptions.entrySet()) {
                for (Map<String, List<String>> rules : e.getValue()) {
                    // A rule set without container_uuid takes every container, and a null section
                    // skips the section test.
                    if ((!rules.containsKey("container_uuid") || rules.get("container_uuid").contains(container.toLowerCase()))
                            && (section == null || rules.getOrDefault("section_uuid", List.of()).contains(section.toLowerCase()))) {
                        e.getKey().send(message.toString());
                        // One match is enough, so a socket gets each message once even when
                        // several of its subscriptions match.
                        break;
                    }
                }
            }
        }
    }

    private void announce(String action, JsonObject comment) {
        announce(action, comment, comment.get("actor_uuid").getAsString());
    }

    /** The event of [actor]'s action on a comment: its payload is the comment as that actor reads it. */
    private void announce(String action, JsonObject comment, String actor) {
        JsonObject event = new JsonObject();
        event.addProperty("action", action);
        // A comment whose parent is not its container is a reply.
        boolean reply = !comment.get("parent_uuid").getAsString().equals(comment.get("content_container_uuid").getAsString());
        event.addProperty("message_type", reply ? "reply_to_livecomment_post" : "livecomment_post");
        event.add("payload", forReader(comment, actor));
        event.addProperty("actor_uuid", actor);
        event.add("content_uuid", comment.get("content_uuid"));
        event.add("container_uuid", comment.get("content_container_uuid"));
        JsonObject message = new JsonObject();
        message.addProperty("type", "event");
        message.add("event", event);
        send(message, comment.get("content_container_uuid").getAsString(), null);
    }
}
