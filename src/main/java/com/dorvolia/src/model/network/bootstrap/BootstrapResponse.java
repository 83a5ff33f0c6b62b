/*
 * Holds the Gson-mapped bootstrap reply, a status code plus a result whose settings object carries
 * feature flags, URLs, limits and minimum SDK versions. Deserialization fills the nested classes
 * from the JSON keys named in each SerializedName, and Lombok's Data adds accessors, equals,
 * hashCode and toString. The settings class also decides, from the delivered Android minimum,
 * whether the built-in SDK version is still supported.
 */
package com.dorvolia.src.model.network.bootstrap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.local.SDKVersion;

import lombok.Data;

@Data
public class BootstrapResponse{

    /**
     * Integer rather than int, so a reply without this key leaves the field null instead of zero,
     * and callers must check for null before unboxing.
     */
    @Expose
    @SerializedName("http_status")
    public Integer httpStatus;

    @Expose
    @SerializedName("result")
    public BootstrapResult result;

    /**
     * Nested wrapper matching the JSON object under the "result" key; it holds only the settings
     * object.
     */
    public @Data class BootstrapResult {

        @Expose
        @SerializedName("settings")
        public BootstrapSettings settings;

        /**
         * Flag fields are typed Integer as the JSON delivers them, not boolean, so any truth test
         * is up to the reader of the value.
         */
        public @Data class BootstrapSettings {

            /*
                reportingReasons
             */
            @Expose
            @SerializedName("reporting_reasons_community_guidelines_enabled")
            public Integer reportingReasonsCommunityGuidelinesEnabled;

            @Expose
            @SerializedName("reporting_reasons_terms_service_enabled")
            public Integer reportingReasonsTermsServiceEnabled;

            @Expose
            @SerializedName("reporting_reasons_community_guidelines_url")
            public String reportingReasonsCommunityGuidelinesUrl;

            @Expose
            @SerializedName("reporting_reasons_terms_service_url")
            public String reportingReasonsTermsServiceUrl;

            @Expose
            @SerializedName("enable_recaptcha")
            public Integer enableRecaptcha;

            @Expose
            @SerializedName("recaptcha_site_key")
            public String recaptchaSiteKey;

            @Expose
            @SerializedName("disable_cookie_avatars")
            public Integer disableCookieAvatars;

            @Expose
            @SerializedName("enable_tray_trending_articles")
            public Integer enableTrayTrendingArticles;

            /**
             * Raw count taken from the reply; no range check is applied here.
             */
            @Expose
            @SerializedName("show_more_character_limit")
            public Integer showMoreCharacterLimit;

            @Expose
            @SerializedName("reporting_reasons_enable_user_disagree")
            public Integer reportingReasonsEnableUserDisagree;

            @Expose
            @SerializedName("enable_reporting_reasons")
            public Integer enableReportingReasons;

            /*
                feedbackSurvey
             */
            @Expose
            @SerializedName("feedback_survey_sdk_url")
            public String feedbackSurveySdkURL;

            @Expose
            @SerializedName("feedback_survey_sdk_enabled")
            public Integer feedbackSurveySdkEnabled;

            @Expose
            @SerializedName("feedback_survey_web_url")
            public String feedbackSurveyWebURL;

            @Expose
            @SerializedName("feedback_survey_web_enabled")
            public Integer feedbackSurveyWebEnabled;


            /*
                sdkEnabled
             */
            @Expose
            @SerializedName("minimum_ios_sdk_version")
            public String minimumiOSSdkVersion;

            /**
             * Only this Android minimum is consulted by isSDKVersionSupported; the iOS value above
             * is just carried.
             */
            @Expose
            @SerializedName("minimum_android_sdk_version")
            public String minimumAndroidSdkVersion;

            /**
             * Like the other flags, this stays null when the key is absent from the reply.
             */
            @Expose
            @SerializedName("sdk_enabled")
            public Integer sdkEnabled;

            @Expose
            @SerializedName("lang")
            public String language;

            /*
                AUTHPROVIDER
             */
            @Expose
            @SerializedName("authprovider_loginradius_api_key")
            public String authProviderLoginRadiusApiKey;

            /*
                ENABLE FEATURES FROM LIVECOMMENTS
             */

            @Expose
            @SerializedName("enable_dislikes")
            public Integer enableDislikes;

            @Expose
            @SerializedName("enable_muting")
            public Integer enableMuting;

            @Expose
            @SerializedName("enable_comments_trending_articles")
            public Integer enableCommentsTrendingArticles;

            @Expose
            @SerializedName("enable_comment_sorting")
            public Integer enableCommentSort;

            /**
             * Limit passed through unchanged; nothing here enforces it.
             */
            @Expose
            @SerializedName("livechat_message_max_length")
            public Integer livechatMessageMaxLength;

            /**
             * Returns true when the built-in version compares equal to or above the delivered
             * minimum, so a minimum equal to the built-in version still passes and a higher one
             * fails, provided SDKVersion orders by version number.
             */
            public boolean isSDKVersionSupported() {
                // Parsed on each call from the current field value, so a later change to
                // minimumAndroidSdkVersion affects the next check.
                SDKVersion minimumAndroidSDKVersion = new SDKVersion(minimumAndroidSdkVersion);
                // Fixed built-in version, changed by hand in the code rather than read from the
                // reply.
                SDKVersion sdkVersion = new SDKVersion("0.0.50");

                // The built-in version must be at least the minimum.
                return sdkVersion.compareTo(minimumAndroidSDKVersion) >= 0 ;
            }
        }
    }
}
