// Stand-in for the unserved Prebid Mobile SDK: targeting and consent values sent with bids.
package org.prebid.mobile;

public class TargetingParams {
    private static String omidPartnerName;
    private static String omidPartnerVersion;
    private static Boolean subjectToGDPR;
    private static String gdprConsentString;

    public static void setOmidPartnerName(String name) {
        omidPartnerName = name;
    }

    public static String getOmidPartnerName() {
        return omidPartnerName;
    }

    public static void setOmidPartnerVersion(String version) {
        omidPartnerVersion = version;
    }

    public static String getOmidPartnerVersion() {
        return omidPartnerVersion;
    }

    public static void setSubjectToGDPR(Boolean subject) {
        subjectToGDPR = subject;
    }

    public static Boolean isSubjectToGDPR() {
        return subjectToGDPR;
    }

    public static void setGDPRConsentString(String consent) {
        gdprConsentString = consent;
    }

    public static String getGDPRConsentString() {
        return gdprConsentString;
    }
}
