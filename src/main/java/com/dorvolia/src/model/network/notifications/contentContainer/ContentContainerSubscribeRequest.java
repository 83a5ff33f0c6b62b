/*
 * Request body with a single string, sent as author_host_section_uuid, set through the
 * one-argument constructor.
 */
package com.dorvolia.src.model.network.notifications.contentContainer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ContentContainerSubscribeRequest {

    @Expose
    @SerializedName("author_host_section_uuid")
    private String authorHostSectionUUID;

}
