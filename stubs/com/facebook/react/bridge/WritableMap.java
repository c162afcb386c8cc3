// Stand-in for React Native's WritableMap: a map a module hands to JS.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface WritableMap {
    void putString(String key, String value);

    HashMap<String, Object> toHashMap();
}
