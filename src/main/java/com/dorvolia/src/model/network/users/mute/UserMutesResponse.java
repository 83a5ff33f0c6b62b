/*
 * Wraps a muted-users response: an HTTP status code beside a nested result object whose results
 * array holds one UserResponse per entry, each field filled by Gson from its matching JSON key.
 */
package com.dorvolia.src.model.network.users.mute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.authentication.UserResponse;

import java.util.ArrayList;

import lombok.Data;

@Data
public class UserMutesResponse {

    @SerializedName("http_status")
    @Expose
    public Integer http_status;
    @SerializedName("result")
    @Expose
    public UserMutesResult result;

    public Integer getHttp_status() {
        return http_status;
    }

    public UserMutesResult getResult() {
        return result;
    }

    public void setHttp_status(Integer http_status) {
        this.http_status = http_status;
    }

    public void setResult(UserMutesResult result) {
        this.result = result;
    }

    @Data
    public class UserMutesResult {

        @SerializedName("results")
        @Expose
        public ArrayList<UserResponse> results = new ArrayList<>();

        public ArrayList<UserResponse> getResults() {
            return results;
        }

        public void setResults(ArrayList<UserResponse> results) {
            this.results = results;
        }
    }
}
