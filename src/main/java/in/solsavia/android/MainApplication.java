/*
 * Application entry point that sets up the React Native host and starts the Adobe Experience
 * Platform SDK when the process starts. The host turns off developer support, loads the "index" JS
 * module with Hermes on the old architecture, and combines autolinked packages with manually added
 * ones. onCreate loads native libraries, configures MobileCore from the edge_config string
 * resource, registers the extensions, starts an Assurance session and logs the Experience Cloud
 * ID. On Android 14 and later it also installs a zip path check. registerReceiver adds the
 * not-exported flag where Android 14 rules require one.
 */
package in.solsavia.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import com.adobe.marketing.mobile.AdobeCallback;
import com.adobe.marketing.mobile.Assurance;
import com.adobe.marketing.mobile.CampaignClassic;
import com.adobe.marketing.mobile.Edge;
import com.adobe.marketing.mobile.Extension;
import com.adobe.marketing.mobile.Identity;
import com.adobe.marketing.mobile.Lifecycle;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;
import com.adobe.marketing.mobile.Signal;
import com.adobe.marketing.mobile.Target;
import com.adobe.marketing.mobile.edge.consent.Consent;
import com.facebook.react.PackageList;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactNativeHost;
import com.facebook.soloader.SoLoader;

import dalvik.system.ZipPathValidator;

import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipException;

public class MainApplication extends App implements ReactApplication {

  public final ReactNativeHost reactNativeHost = new DefaultReactNativeHost(this) {
    @Override
    public boolean getUseDeveloperSupport() {
      return false;
    }

    @Override
    public List<ReactPackage> getPackages() {
      @SuppressWarnings("UnnecessaryLocalVariable")
      List<ReactPackage> packages = new PackageList(this).getPackages();
      // Packages that cannot be autolinked are added manually here
      packages.add(new UpshotReactPackage());
      packages.add(new AdobeReactPackage());
      packages.add(new DortarixReactPackage());
      packages.add(new NotificationReactPackage());
      packages.add(new in.solsavia.android.RSACipher.RSACipherPackage());
      packages.add(new NavigationReactPackage());
      packages.add(new com.akamai.react.AkamaiReactPackage());

      return packages;
    }

    @Override
    public String getJSMainModuleName() {
      return "index";
    }

    @Override
    public boolean isNewArchEnabled() {
      return false;
    }

    @Override
    public Boolean isHermesEnabled() {
      return Boolean.TRUE;
    }
  };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return reactNativeHost;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // SoLoader must be initialised before any React Native native code loads; false means no
    // native exopackage.
    SoLoader.init(this, /* native exopackage */ false);
    MobileCore.setApplication(this);
    MobileCore.setLogLevel(LoggingMode.VERBOSE);
    // Initialise Mobile Core with the application ID from the string resources
    MobileCore.initialize(this, getResources().getString(R.string.edge_config));
    // Both calls read the same edge_config resource value.
    MobileCore.configureWithAppID(getResources().getString(R.string.edge_config));

    List<Class<? extends Extension>> extensions = Arrays.asList(
        Assurance.EXTENSION,
        Identity.EXTENSION,
        Lifecycle.EXTENSION,
        Signal.EXTENSION,
        Edge.EXTENSION,
        Target.EXTENSION,
        CampaignClassic.EXTENSION,
        com.adobe.marketing.mobile.edge.identity.Identity.EXTENSION,
        Consent.EXTENSION
    );

    // The callback runs once registration completes, logs readiness and sets the log level again.
    MobileCore.registerExtensions(extensions, o -> {
      Log.d("AdobeExperienceSDK", "AEP Mobile SDK is initialized");
      MobileCore.setLogLevel(LoggingMode.VERBOSE);
    });
    Assurance.startSession("http://session-host.example/?adb_validation_sessionid=ASSURANCE_SESSION_ID");
    // The ID is fetched asynchronously and only logged when the callback fires.
    com.adobe.marketing.mobile.edge.identity.Identity.getExperienceCloudId(ecid -> Log.d("ECID check Optimize -", ecid));

    // ZipPathValidator only exists on API 34 and later, so older devices skip this block.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      ZipPathValidator.setCallback(new ZipPathValidator.Callback() {
        @Override
        public void onZipEntryAccess(String path) throws ZipException {
          // Splits on both / and \, so "a/../b" and "a\..\b" throw, while "a..b/c" passes because
          // no segment equals "..".
          for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
              throw new ZipException("Invalid zip entry path: " + path);
            }
          }
        }
      });
    }
  }

  @Override
  public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    // Apps targeting API 34 that run on Android 14 must pass an export flag for context-registered
    // receivers, or registration throws a SecurityException. Only this two-argument overload is
    // adjusted.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
      return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      return super.registerReceiver(receiver, filter);
    }
  }
}
