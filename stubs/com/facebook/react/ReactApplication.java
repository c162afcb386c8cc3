// Stand-in for React Native's ReactApplication (the host's application interface): only what the app calls.
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
