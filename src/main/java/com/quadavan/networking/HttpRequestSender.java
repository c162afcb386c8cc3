/*
 * Sends one HTTP request described by a RequestConfig over HttpURLConnection and wraps the status
 * code and open connection in an HttpResponse. execute opens the connection with fixed timeouts
 * and copies the headers onto it. applyRequestMethod then picks GET or one of two POST bodies, and
 * only after the body is written is the response code asked for. The body writers take what they
 * send from the shared config: the body params for the form POST, and the file, its name and the
 * form fields for the multipart upload.
 */
package com.quadavan.networking;

import com.quadavan.core.network.HttpConnectionFactory;
import com.quadavan.utils.BKUtilLogger;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class HttpRequestSender {

    public final RequestConfig config;


    public HttpRequestSender(RequestConfig config) {
        this.config = config;
    }

    public HttpResponse execute() throws IOException {

        String urlToUse = config.getUrl();
        URL url = new URL(urlToUse);

        HttpURLConnection connection = openConnection(url);
        // Headers must be added before applyRequestMethod writes a body, because getting the
        // output stream connects the connection and request properties set after that are
        // rejected. A null or empty header map sends no extra headers.
        if (config.getHeaders() != null && config.getHeaders().size() > 0) {
            HashMap<String, String> headers = new HashMap<String, String>();
            headers.putAll(config.getHeaders());
            for (String key : headers.keySet()) {
                connection.addRequestProperty(key, headers.get(key));
            }
        }
        applyRequestMethod(connection);
        // getResponseCode sends the request if it has not gone out yet. It returns -1 when the
        // reply is not valid HTTP, and that case becomes the IOException below.
        int responseCode = connection.getResponseCode();
        if (responseCode != -1) {
            return new HttpResponse(responseCode, connection);
        }

        throw new IOException("Could not retrieve response code from HttpUrlConnection.");

    }

    /**
     * Joins the params as name=value pairs with & in list order, both parts URL-encoded as UTF-8.
     * Example: (q, "a b") and (page, null) give "q=a+b&page=", and an empty list gives an empty
     * string.
     */
    public final String buildQueryString(List<BodyParam> params) throws UnsupportedEncodingException {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        for (BodyParam param : params) {
            String key = param.getName();
            String value = param.getValue();

            // The separator goes before every pair except the first, so the result never has a
            // leading or trailing &.
            if (first)
                first = false;
            else
                result.append("&");

            if (value == null || value.isEmpty()) value = "";
            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value, "UTF-8"));
        }
        return result.toString();
    }


    public final HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection urlConnection = HttpConnectionFactory.openConnection(url);
        // The connect timeout is 500 ms and the read timeout is 15 s. Caching is off, so each call
        // reaches the server.
        urlConnection.setConnectTimeout(500);
        urlConnection.setReadTimeout(15000);
        urlConnection.setUseCaches(false);
        urlConnection.setDoInput(true);
        return urlConnection;
    }


    private final static String boundary = "AaB03x87yxdkjnxvi7";

    /**
     * Writes a multipart/form-data body: first a part holding the file, whose field name and
     * filename are both config.getName(), then one part per form field, then the closing boundary.
     * IOExceptions are logged and not rethrown, so execute goes on to read the response code.
     */
    public final void writeMultipartBody(HttpURLConnection urlConnection) {

        InputStream in = null;
        DataOutputStream dos = null;
        try {
            File localFile = config.getFile();
            in = new FileInputStream(config.getFile());

            // The Content-Type carrying the boundary has to be set before getOutputStream, which
            // connects the request.
            urlConnection.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
            urlConnection.setDoOutput(true);
            dos = new DataOutputStream(urlConnection.getOutputStream());

            dos.writeBytes("--" + boundary + "\r\n");
            dos.writeBytes("Content-Disposition: form-data; name=\"" + config.getName() + "\"; filename=\"" + config.getName() + "\"\r\n");
            dos.writeBytes("\r\n");

            // At least one byte so that an empty file does not make read() return 0 forever
            byte[] bytes = new byte[Math.max(1, Math.min((int) localFile.length(), 20480))];
            // The buffer is the file size capped at 20480 bytes. For example, a 5000-byte file is
            // copied in one read, and a 100000-byte file in chunks of 20480.
            int read = -1;
            while ((read = in.read(bytes)) != -1) {
                dos.write(bytes, 0, read);
            }

            // The form fields follow the file part, and the map must not be null here. Keys go
            // through writeBytes, which keeps only the low byte of each char, while values are
            // written as UTF-8 bytes.
            Set<String> k = config.getFormFields().keySet();

            for (String key : k) {
                dos.writeBytes("\r\n");
                dos.writeBytes("--" + boundary + "\r\n");
                dos.writeBytes("Content-Disposition: form-data; name=\"" + key + "\"\r\n");
                dos.writeBytes("\r\n");
                dos.write(config.getFormFields().get(key).getBytes("UTF-8"));
            }

            dos.writeBytes("\r\n");
            // The boundary followed by -- marks the end of the body.
            dos.writeBytes("--" + boundary + "--" + "\r\n");
            dos.flush();
        } catch (IOException e) {
            BKUtilLogger.showErrorLog("bk_test", "Exception", e);
        } finally {
            // Closing dos also closes the connection's output stream. Each close is tried
            // separately, so a failure in one does not skip the other.
            if (in != null) try {
                in.close();
            } catch (IOException e) {
                BKUtilLogger.showErrorLog("bk_test", "Exception", e);
            }
            if (dos != null) try {
                dos.close();
            } catch (IOException e) {
                BKUtilLogger.showErrorLog("bk_test", "Exception", e);
            }
        }
    }

    /**
     * Writes the body params as a UTF-8 URL-encoded query string. Closing the stream finishes the
     * body before execute reads the response code.
     */
    public final void writeFormBody(HttpURLConnection urlConnection) throws IOException {
        urlConnection.setDoOutput(true);

        OutputStream os = urlConnection.getOutputStream();
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
        String query = buildQueryString(config.getBodyParams());
        writer.write(query);
        writer.flush();
        writer.close();
        os.close();
        BKUtilLogger.devV("REQUESTING>> " + config.getUrl() + "  " + query);
    }

    // 0: GET, 1: URL-encoded form POST, 2: multipart file upload POST
    public final void applyRequestMethod(HttpURLConnection urlConnection) throws IOException {
        // Any value other than 0, 1 or 2 matches no case, which leaves HttpURLConnection's default
        // GET with no body.
        switch (config.getRequestMethod()) {
            case 0:
                urlConnection.setRequestMethod("GET");
                break;

            case 1:
                urlConnection.setRequestMethod("POST");
                writeFormBody(urlConnection);
                break;

            case 2:
                urlConnection.setRequestMethod("POST");
                writeMultipartBody(urlConnection);
                break;
        }
    }

}
