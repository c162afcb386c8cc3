package com.quadavan.core.network;

/** Holds what every SDK request carries; BKCoreManager sets the user agent source. */
public final class NetworkClient {
    public static UserAgentProvider userAgentProvider;

    private NetworkClient() {}

    public interface UserAgentProvider {
        String getUserAgent();
    }
}
