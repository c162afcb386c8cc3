/*
 * Receives inbox messages as a list of name-to-value maps.
 */
package com.quadavan.callback;

import java.util.HashMap;
import java.util.List;

public interface BKInboxAccessListener {
    void onMessagesAvailable(List<HashMap<String, Object>> messages);
}
