/*
 * Response model that Gson fills with a list of ChatResponse entries from the contents key and a
 * flag from the more_available key. Both fields are public, so they can be read without the
 * getters.
 */
package com.dorvolia.src.model.network.livechat.fetchChats;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.livechat.ChatResponse;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ChatListResponse {

    /**
     * Boxed Boolean, so a missing key leaves null rather than false, and unboxing it unchecked
     * throws NullPointerException.
     */
    @SerializedName("more_available")
    @Expose
    public Boolean moreAvailable;
    @SerializedName("contents")
    @Expose
    public ArrayList<ChatResponse> contents = null;

    public ArrayList<ChatResponse> getContents() {
        return contents;
    }

    public Boolean getMoreAvailable() {
        return moreAvailable;
    }

    public void setContents(ArrayList<ChatResponse> contents) {
        this.contents = contents;
    }

    public void setMoreAvailable(Boolean moreAvailable) {
        this.moreAvailable = moreAvailable;
    }
}
