/*
 * Holds server address pieces as statics. rootUrl and basePath are assigned from outside.
 * buildV1Url reads basePath at call time, so basePath "b/" with path "x" gives "b/v1/x". The
 * remaining path fields are relative paths.
 */
package com.quadavan.apirequests;

public class ApiEndpoints {
    public static String rootUrl;
    public static String basePath;

    public static String getBasePath() {
        return basePath;
    }

    public static String buildV1Url(String path) {
        return getBasePath() + "v1/" + path;
    }

    /** The default bases; the settings quadavan.api.url / quadavan.events.url (system properties) replace them. */
    public static String getApiUrl() {
        return System.getProperty("quadavan.api.url", "https://api.vendor.example/webservices/");
    }
    public static String getEventsUrl() {
        return System.getProperty("quadavan.events.url", "https://events.vendor.example/");
    }

    public static String pushRequestPath = "user/pushRequest.json";

    public static String userPrivacyPath = "user/" + "UserPrivacy.json";
    public static String pushAmplificationFolder = "pushAmplification";

    public static String getRootUrl() {
        return rootUrl;
    }
}
