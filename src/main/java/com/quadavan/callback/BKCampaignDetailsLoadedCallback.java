/*
 * A no-argument notice that campaign details have finished loading.
 */
package com.quadavan.callback;

public interface BKCampaignDetailsLoadedCallback {
    void quadavanCampaignDetailsLoaded();
}
