/*
 * Wraps floating-button settings and a listener as a Presentation, passing the listener to the
 * base class; eventHandler is assigned later from within the module, and reading it before then
 * throws.
 */
package com.adobe.marketing.mobile.services.ui

import com.adobe.marketing.mobile.services.ui.floatingbutton.FloatingButtonEventHandler
import com.adobe.marketing.mobile.services.ui.floatingbutton.FloatingButtonEventListener
import com.adobe.marketing.mobile.services.ui.floatingbutton.FloatingButtonSettings

class FloatingButton(
    val settings: FloatingButtonSettings,
    val eventListener: FloatingButtonEventListener,
) : Presentation<FloatingButton>(eventListener) {
    lateinit var eventHandler: FloatingButtonEventHandler
        internal set
}
