/*
 * Reports, by one flag, whether user info was uploaded; QuadaVanCallback extends it.
 */
package com.quadavan.callback;

public interface BKUserInfoCallback {
    void onUserInfoUploaded(boolean uploaded);
}
