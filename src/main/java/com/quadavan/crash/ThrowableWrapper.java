/*
 * Holds a Throwable for crash reporting; toString returns the full printed stack trace, which
 * writeCrashLog stores as the "symbols" entry, or "null" when no cause was given.
 */
package com.quadavan.crash;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

public class ThrowableWrapper {
    public final Throwable cause;

    public ThrowableWrapper(Throwable cause) {
        this.cause = cause;
    }

    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        // A null cause yields the text "null" rather than an exception.
        if (cause == null) {
            return String.valueOf(cause);
        } else {
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            // The trace is printed into an in-memory writer, so the string includes the message,
            // frames and any cause chain.
            cause.printStackTrace(printWriter);
            printWriter.flush();
            try {
                stringWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return stringWriter.toString();
        }
    }
}
