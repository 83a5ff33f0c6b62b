/*
 * Holds the one field of an OpenID Connect discovery document that this code reads: Gson fills the
 * end-session endpoint from its snake_case JSON key.
 */
package nl.vi.shared.network;

import com.google.gson.annotations.SerializedName;

public class Discovery {

    @SerializedName("end_session_endpoint")
    private String mEndSessionEndpoint;

    public String getEndSessionEndpoint() {
        return mEndSessionEndpoint;
    }

    public void setEndSessionEndpoint(String mEndSessionEndpoint) {
        this.mEndSessionEndpoint = mEndSessionEndpoint;
    }

}
