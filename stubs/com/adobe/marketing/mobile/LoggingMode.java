// Stand-in for the Adobe core SDK's LoggingMode (log levels).
package com.adobe.marketing.mobile;

public enum LoggingMode {
    VERBOSE
}
