// Stand-in for React Native's ViewManager: the type a package's view managers have. The app exports none.
package com.facebook.react.uimanager;

public abstract class ViewManager {
}
