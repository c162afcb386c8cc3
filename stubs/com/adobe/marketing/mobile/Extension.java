// Stand-in for the Adobe core SDK's Extension: the type of the extensions the app registers with MobileCore.
package com.adobe.marketing.mobile;

public abstract class Extension {
}
