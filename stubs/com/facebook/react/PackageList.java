// Stand-in for React Native's generated PackageList (the autolinked packages): none are autolinked here, so the
// list is empty; it is a new mutable list each call, as callers add their manual packages to it.
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
    public PackageList(ReactNativeHost host) {
    }

    public List<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
