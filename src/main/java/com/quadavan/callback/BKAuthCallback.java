/*
 * Success carries no data; failure carries a message. QuadaVanCallback extends it.
 */
package com.quadavan.callback;

/** Outcome of initialiseQuadaVan. */
public interface BKAuthCallback {
    void onAuthenticationSuccess();

    void onAuthenticationError(String message);
}
