/*
 * Pulls the session, access and refresh cookie values out of an HTTP response's Set-Cookie
 * headers.
 */
package com.dorvolia.src.utils;

import com.dorvolia.src.model.network.authentication.CookiesResponse;

import java.util.List;

import okhttp3.Headers;

public class HeaderUtils {

    public static CookiesResponse extractSessionCookies(Headers headers){

        String sessionCookie = null;
        String accessCookie = null;
        String refreshCookie = null;

        // OkHttp's toMultimap lowercases header names, so "set-cookie" matches any casing. When
        // there are no such headers the result is null and all three values stay null.
        List<String> cookies = headers.toMultimap().get("set-cookie");
        if (cookies != null) {
            for (String cookie : cookies) {
                if (cookie.startsWith("VfSess=")) {
                    // Keeps only the text before the first ";", then splits at the first "=" only.
                    // So "VfSess=a=b; Path=/" gives "a=b". When a name appears more than once, the
                    // last occurrence wins.
                    sessionCookie = cookie.split(";")[0].split("=", 2)[1];
                } else if (cookie.startsWith("VfRefresh=")) {
                    refreshCookie = cookie.split(";")[0].split("=", 2)[1];
                } else if (cookie.startsWith("VfAccess_")) {
                    accessCookie = cookie.split(";")[0].split("=", 2)[1];
                }
            }
        }

        return new CookiesResponse(accessCookie, refreshCookie, sessionCookie);
    }

}
