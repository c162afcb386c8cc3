// Stand-in for the part of the Razorpay checkout SDK (1.6.x) that the served checkout 1.5.12 lacks: the UPI apps
// installed on the device. On this host none is installed, so the callback gets an empty list.
package com.razorpay;

import android.content.Context;
import java.util.ArrayList;

public class BaseRazorpay {
    public static void getAppsWhichSupportUpi(Context context, RzpUpiSupportedAppsCallback callback) {
        callback.onReceiveUpiSupportedApps(new ArrayList<>());
    }
}
