/*
 * Describes the device and app that send an analytics event, as a payload Gson writes under each
 * @SerializedName key. Unlike the Lombok-annotated classes beside it, this one exposes only
 * setters. Callers fill it in, and Gson reads the private fields by reflection when serializing.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventDevice {
    /**
     * Every field is a boxed type, so any field left unset stays null. Gson's default
     * configuration omits null fields from the output.
     */
    @Expose
    @SerializedName("ha")
    private Float ha;

    @Expose
    @SerializedName("lat")
    private Double lat;

    @Expose
    @SerializedName("lon")
    private Double lon;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("os")
    private String os;

    @Expose
    @SerializedName("connection_type")
    private String connectionType;

    @Expose
    @SerializedName("carrier_name")
    private String carrierName;

    @Expose
    @SerializedName("model")
    private String model;

    @Expose
    @SerializedName("sdk_version")
    private String sdkVersion;

    @Expose
    @SerializedName("bundle_id")
    private String bundleId;

    @Expose
    @SerializedName("app_name")
    private String appName;

    /**
     * Each setter assigns its argument directly with no checks, so nulls and out-of-range values
     * pass straight into the payload. The class has no equals method, so two instances holding the
     * same values still compare unequal.
     */
    public void setHa(Float ha) {
        this.ha = ha;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setConnectionType(String connectionType) {
        this.connectionType = connectionType;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
