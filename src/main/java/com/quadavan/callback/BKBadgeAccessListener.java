/*
 * Receives badges grouped under string keys, each group a list of field maps.
 */
package com.quadavan.callback;

import java.util.HashMap;
import java.util.List;

public interface BKBadgeAccessListener {
    void onBadgesAvailable(HashMap<String, List<HashMap<String, Object>>> badges);
}
