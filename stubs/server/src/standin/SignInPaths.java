// Stand-in backend (stubs/server): the sign-in server (OpenID discovery, authorization, token,
// userinfo, logout under /auth/realms/{realm}/...). It signs in any user: the name is the
// login_hint (or "lezer"), and a name containing "pro" gets the subscriber role. No security.
// The userinfo carries the phone number data/users.json gives the user and a comments session id
// (CommentsPaths signs that same user in with it).
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

final class SignInPaths implements Handler {
    private final Data data;
    private final Map<String, String> nonces = new HashMap<>();

    SignInPaths(Data data) {
        this.data = data;
    }

    @Override
    public MockResponse handle(Call call) {
        if (!call.path.startsWith("/auth/realms/")) {
            return null;
        }
        String realm = call.path.split("/")[3];
        String issuer = (call.host.isEmpty() ? call.base : "https://" + call.host) + "/auth/realms/" + realm;
        if (call.get("/auth/realms/{realm}/.well-known/openid-configuration") != null) {
            JsonObject doc = new JsonObject();
            doc.addProperty("issuer", issuer);
            doc.addProperty("authorization_endpoint", issuer + "/protocol/openid-connect/auth");
            doc.addProperty("token_endpoint", issuer + "/protocol/openid-connect/token");
            doc.addProperty("userinfo_endpoint", issuer + "/protocol/openid-connect/userinfo");
            doc.addProperty("end_session_endpoint", issuer + "/protocol/openid-connect/logout");
            doc.addProperty("registration_endpoint", issuer + "/clients-registrations/openid-connect");
            doc.addProperty("jwks_uri", issuer + "/protocol/openid-connect/certs");
            doc.add("response_types_supported", strings("code"));
            doc.add("subject_types_supported", strings("public"));
            // The discovery document offers only the unsigned "none" algorithm for ID tokens,
            // whereas OpenID providers normally list signing algorithms such as RS256.
            doc.add("id_token_signing_alg_values_supported", strings("none"));
            doc.add("scopes_supported", strings("openid", "profile", "email", "offline_access"));
            return call.json(doc);
        }
        if (call.get("/auth/realms/{realm}/protocol/openid-connect/auth") != null) {
            String code = data.issue("code", call.query("login_hint", "lezer"));
            nonces.put(code, call.query("nonce"));
            String redirect = call.query("redirect_uri", "nl.vi.openid://redirect");
            String state = call.query("state");
            return new MockResponse().setResponseCode(302).setHeader("Location",
                    redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + (state == null ? "" : "&state=" + state));
        }
        if (call.post("/auth/realms/{realm}/protocol/openid-connect/token") != null) {
            String grant = call.query("grant_type", "authorization_code");
            String user;
            String nonce = null;
            if (grant.equals("refresh_token")) {
                user = data.tokens.get(call.query("refresh_token"));
                if (user == null) {
                    return Call.status(400, "invalid_grant");
                }
            } else if (grant.equals("password")) {
                // The password grant takes whatever username is sent and never reads or checks a
                // password, unlike a real OpenID provider, which rejects wrong credentials.
                user = call.query("username", "lezer");
            } else {
                String code = call.query("code", "");
                // A non-empty code that was never issued becomes the user name itself (code "pro1"
                // signs in user "pro1", who is then a subscriber), where a real token endpoint
                // answers such a code with invalid_grant.
                user = data.tokens.getOrDefault(code, code.isEmpty() ? "lezer" : code);
                nonce = nonces.remove(code);
            }
            JsonObject token = new JsonObject();
            token.addProperty("access_token", data.issue("access", user));
            token.addProperty("expires_in", 3600);
            token.addProperty("refresh_expires_in", 86400);
            token.addProperty("refresh_token", data.issue("refresh", user));
            token.addProperty("token_type", "Bearer");
            token.addProperty("id_token", idToken(issuer, call.query("client_id", "app"), user, nonce));
            token.addProperty("not-before-policy", 0);
            token.addProperty("session_state", "session-" + user);
            token.addProperty("scope", call.query("scope", "openid profile email"));
            return call.json(token);
        }
        if (call.path.endsWith("/userinfo")) {
            String user = data.user(call.header("Authorization"));
            return user.isEmpty() ? Call.status(401, "not signed in") : call.json(userInfo(user));
        }
        if (call.path.endsWith("/protocol/openid-connect/logout")) {
            String refresh = call.query("refresh_token");
            if (refresh != null) {
                data.tokens.remove(refresh);
            }
            return new MockResponse().setResponseCode(204);
        }
        return null;
    }

    JsonObject userInfo(String user) {
        JsonObject u = new JsonObject();
        u.addProperty("sub", "user-" + user);
        u.addProperty("relationNumber", String.valueOf(Math.abs(user.hashCode())));
        u.addProperty("name", user);
        u.addProperty("preferred_username", user);
        u.addProperty("given_name", user);
        u.addProperty("family_name", "");
        u.addProperty("email", user + "@example.org");
        u.addProperty("email_verified", true);
        u.add("user_roles", data.subscriber(user) ? strings("vi_subscriber") : new JsonArray());
        u.add("subscriptionTypes", data.subscriber(user) ? strings("pro") : new JsonArray());
        Map<String, List<String>> fav = data.personalisation.getOrDefault(user, Map.of());
        u.add("favouriteTeams", strings(fav.getOrDefault("teamId", List.of()).toArray(new String[0])));
        u.add("favouriteCompetitions", strings(fav.getOrDefault("competitionId", List.of()).toArray(new String[0])));
        u.add("favouriteCombinations", strings(fav.getOrDefault("combinationId", List.of()).toArray(new String[0])));
        u.addProperty("pro_newsletter_subscription", false);
        u.addProperty("phone_number", Data.str(data.find("users", user), "phone_number"));
        u.addProperty("galveren_session_id", data.issue("galveren", user));
        return u;
    }

    private static String idToken(String issuer, String clientId, String user, String nonce) {
        long now = System.currentTimeMillis() / 1000;
        JsonObject claims = new JsonObject();
        claims.addProperty("iss", issuer);
        claims.addProperty("sub", "user-" + user);
        claims.addProperty("aud", clientId);
        claims.addProperty("exp", now + 3600);
        claims.addProperty("iat", now);
        claims.addProperty("preferred_username", user);
        if (nonce != null) {
            claims.addProperty("nonce", nonce);
        }
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The token's header says alg none and its third part is the fixed text "standin" rather
        // than a signature, so a client that verifies ID tokens against the provider's keys would
        // reject it.
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".standin";
    }

    static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }
}
