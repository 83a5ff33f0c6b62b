/*
 * Holds the auth token, refresh token and session id as public mutable strings, all set together
 * by the one constructor.
 */
package com.dorvolia.src.model.network.authentication;

public class CookiesResponse {
    public String authToken;
    public String refreshToken;
    public String sessionId;

    public CookiesResponse( String authToken, String refreshToken, String sessionId ) {
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.sessionId = sessionId;
    }
}
