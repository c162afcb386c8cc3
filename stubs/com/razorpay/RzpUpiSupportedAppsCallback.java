// Stand-in (see BaseRazorpay): receives the UPI apps installed on the device.
package com.razorpay;

import java.util.List;

public interface RzpUpiSupportedAppsCallback {
    void onReceiveUpiSupportedApps(List<ApplicationDetails> apps);
}
