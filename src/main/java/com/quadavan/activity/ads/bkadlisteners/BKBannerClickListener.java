/*
 * Callback through which a clicked banner hands over its AdItem.
 */
package com.quadavan.activity.ads.bkadlisteners;

import com.quadavan.activity.ads.pojos.AdItem;

public interface BKBannerClickListener {
    void onBannerClicked(AdItem adInfo);
}
