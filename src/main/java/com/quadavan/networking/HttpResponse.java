/*
 * Pairs the status code read by HttpRequestSender with its still-open connection, so that
 * ResponseHandler can read the body from either the normal or the error stream.
 */
package com.quadavan.networking;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class HttpResponse {

    public final HttpURLConnection connection;
    public final int responseCode;

    public HttpResponse(int responseCode, HttpURLConnection connection) {
        this.responseCode = responseCode;
        this.connection = connection;
    }


    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }

    /**
     * Returns null when the server sent no error body, and readStream turns a null stream into a
     * null string.
     */
    public InputStream getErrorStream() {
        return connection.getErrorStream();
    }

    public int getResponseCode() {
        return responseCode;
    }
}
