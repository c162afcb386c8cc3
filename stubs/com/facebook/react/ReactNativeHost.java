// Stand-in for React Native's ReactNativeHost. No JS engine or bundle runs on a JVM: this host only holds the
// application's packages. Stand-in only: createNativeModules() builds one ReactApplicationContext for the
// application and returns every package's native modules, so a caller (a test, a launcher) can reach them.
package com.facebook.react;

import android.app.Application;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.ArrayList;
import java.util.List;

public abstract class ReactNativeHost {
    private final Application application;
    private ReactApplicationContext context;

    protected ReactNativeHost(Application application) {
        this.application = application;
    }

    public abstract boolean getUseDeveloperSupport();

    protected abstract List<ReactPackage> getPackages();

    protected String getJSMainModuleName() {
        return "index.android";
    }

    public synchronized ReactApplicationContext getReactApplicationContext() {
        if (context == null) context = new ReactApplicationContext(application);
        return context;
    }

    public List<NativeModule> createNativeModules() {
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage p : getPackages()) modules.addAll(p.createNativeModules(getReactApplicationContext()));
        return modules;
    }
}
