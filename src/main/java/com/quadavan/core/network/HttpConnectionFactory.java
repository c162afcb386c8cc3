/*
 * Opens HTTP connections for SDK downloads and adds a User-Agent header taken from NetworkClient's
 * provider.
 */
package com.quadavan.core.network;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class HttpConnectionFactory {
    private HttpConnectionFactory() {}

    /** Opens a connection carrying the SDK's user agent when one is known. */
    public static HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // With no provider set, or a null agent, the connection keeps the platform's default
        // header.
        String agent = NetworkClient.userAgentProvider == null ? null : NetworkClient.userAgentProvider.getUserAgent();
        if (agent != null) connection.setRequestProperty("User-Agent", agent);
        return connection;
    }
}
