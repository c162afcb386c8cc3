// Stand-in for the Adobe core SDK's AdobeCallback: answers a call with one value.
package com.adobe.marketing.mobile;

public interface AdobeCallback<T> {
    void call(T value);
}
