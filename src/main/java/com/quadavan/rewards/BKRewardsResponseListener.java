/*
 * Receives rewards data or an error, both as untyped Objects.
 */
package com.quadavan.rewards;

public interface BKRewardsResponseListener {
    void rewardsResponse(Object response);

    void onErrorReceived(Object error);
}
