/*
 * Callbacks the host installs as PushPool.handler: foreground display, plus icon and color
 * overrides where Integer.MIN_VALUE means none.
 */
package com.quadavan.push;

import android.content.Context;
import android.os.Bundle;

public interface PushCallback {
    void showInForeground(Context context, Bundle pushBundle);

    int getSmallIcon(Bundle pushBundle, Context context);

    int getColor(Bundle pushBundle, Context context);

    String getDefaultChannel(Context context);
}
