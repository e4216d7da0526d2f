// Stand-in for the maker's networklibs library (not served): where RestClient sends its requests.
package com.bazooka.networklibs;

public class NetworkConfig {
    private static String sBaseUrl;

    public static void init(String baseUrl, boolean devMode) {
        sBaseUrl = baseUrl;
    }

    public static String getBaseUrl() {
        return sBaseUrl;
    }
}
