/*
 * Gson model grouping eight values under short JSON keys equal to the field names; all are strings
 * except sd, an Integer that stays null when absent.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventUserAgent {
    @Expose
    @SerializedName("dl")
    private String dl;

    @Expose
    @SerializedName("nl")
    private String nl;

    @Expose
    @SerializedName("so")
    private String so;

    @Expose
    @SerializedName("sr")
    private String sr;

    @Expose
    @SerializedName("vp")
    private String vp;

    @Expose
    @SerializedName("de")
    private String de;

    @Expose
    @SerializedName("sd")
    private Integer sd;

    @Expose
    @SerializedName("nu")
    private String nu;
}
