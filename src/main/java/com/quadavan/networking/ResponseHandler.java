/*
 * Turns an HttpResponse into one listener callback, decoding the body as a Bitmap, as text or as
 * an XML map according to responseType. A success callback carries code 0, the decoded value and
 * an empty message. A failure callback carries the HTTP code, an empty value and the body as the
 * message. For the text types, success is judged from the body by isResponseSuccessful rather than
 * from the status.
 */
package com.quadavan.networking;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.quadavan.utils.BKUtilLogger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

public class ResponseHandler {

    public final NetworkResponseListener callback;
    public final HttpResponse response;
    public int responseType;
    public final String tag;
    public final String url;
    public final int requestCode;

    public ResponseHandler(String url,int requestcode, String tag, int responseType, HttpResponse response, NetworkResponseListener callback) {
        this.responseType = responseType;
        this.response = response;
        this.callback = callback;
        this.tag = tag;
        this.requestCode = requestcode;
        this.url = url;
    }

    /**
     * Reads the whole stream line by line with the platform default charset and adds "\n" after
     * each line, so "a\r\nb" becomes "a\nb\n". Closing the reader also closes the stream, and a
     * null stream gives null.
     */
    public final String readStream(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder data = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            data.append(line);
            data.append("\n");
        }
        reader.close();
        return data.toString();
    }

    //Handling the response from http connection requests.
    public void handleResponse() throws IOException, XmlPullParserException {

        int responseCode = response.getResponseCode();
        // Only 200 counts as success. Any other code, including 201 or 204, reads from the error
        // stream.
        boolean success = responseCode == HttpURLConnection.HTTP_OK;
        InputStream in = null;
        if (success) {
            in = response.getInputStream();
        } else {
            in = response.getErrorStream();
        }

        // 0: bitmap, 2 and 4: text, 5: XML
        switch (responseType) {
            case 0: {
                if (success) {
                    // On 200 the stream is decoded straight into a Bitmap and then closed.
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    callback.onResponse(requestCode,this.tag, 0, bitmap, "");
                } else {
                    String response = readStream(in);
                    callback.onResponse(requestCode,this.tag, responseCode, "", response);
                }
                break;
            }
            // The text types read whichever stream was chosen above. A 200 whose body fails
            // isResponseSuccessful is therefore reported as a failure with code 200, and an error
            // status whose body passes is reported as a success.
            case 2:
            case 4: {
                String responseStr = readStream(in);
                boolean successResponse = isResponseSuccessful(responseStr);
                if (successResponse) {
                    callback.onResponse(requestCode,this.tag, 0, responseStr, "");
                } else {
                    callback.onResponse(requestCode,this.tag, responseCode, "", responseStr);
                }
                break;
            }
            case 5: {
                if (success) {
                    XmlResponseParser parser = new XmlResponseParser();
                    HashMap<String, Object> result;
                    try {
                        result = parser.parse(in);
                    } finally {
                        in.close();
                    }
                    callback.onResponse(requestCode,this.tag, 0, result, "");
                } else {
                    String response = readStream(in);
                    callback.onResponse(requestCode,this.tag, responseCode, "", response);
                }
                break;
            }
            // Any other response type ends here without calling the listener.
            default:
                break;

        }


    }

    /**
     * Returns true when the trimmed body equals "success" ignoring case, which also covers the
     * trailing newline added by readStream. It also returns true when the body is a JSON object
     * whose statusCode parses as the integer 200. For example, {"statusCode":"200"} succeeds,
     * while {"statusCode":200.0} fails because parseInt("200.0") throws. A missing statusCode or a
     * body that is not an object throws JSONException, which is logged and gives false.
     */
    public final boolean isResponseSuccessful(String response) {
        BKUtilLogger.showInfoLog("bk_test","API: " + url +" -> Response: " + response);
        boolean success = false;
        if (response != null) {

            if(response.trim().equalsIgnoreCase("success")){
                success = true;
            } else {
                try {
                    JSONObject responseJSON = new JSONObject(response);
                    Object statusCode = responseJSON.get("statusCode");
                    if (Integer.parseInt(statusCode.toString()) == HttpURLConnection.HTTP_OK) {
                        success = true;
                    }
                } catch (NumberFormatException | JSONException e) {
                    BKUtilLogger.showErrorLog("bk_test", "isResponseSuccessful:",e);
                }
            }
        }
        return success;
    }

}
