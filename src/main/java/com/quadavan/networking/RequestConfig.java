/*
 * Holds everything one request needs, filled through setters or public fields and read by
 * HttpRequestSender, NetworkExecutor and ResponseHandler. requestMethod picks GET (0), form POST
 * (1) or multipart upload (2), and responseType picks how the reply is decoded. requestId and tag
 * are passed back unchanged in every callback.
 */
package com.quadavan.networking;

import com.quadavan.utils.BKUtilLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestConfig {
    public String url = null;
    public int requestId, requestMethod, responseType;
    public File file = null;
    public String name = null, tag;
    /**
     * The collections start empty rather than null. The setters store the given reference as is,
     * so changes the caller makes to it later show up in the request.
     */
    public HashMap<String, String> formFields = new HashMap<String, String>();
    public Map<String, String> headers = new HashMap<String, String>();
    public Map<String, String> extraParams = new HashMap<String, String>();
    public List<BodyParam> bodyParams = new ArrayList<BodyParam>();

    public RequestConfig() {

    }



    public String getUrl() {
        return this.url;
    }

    public void setRequestMethod(int requestMethod) {
        this.requestMethod = requestMethod;

    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFormFields(HashMap<String, String> param) {
        this.formFields = param;
    }

    public void setBodyParams(List<BodyParam> bodyParams) {
        this.bodyParams = bodyParams;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public File getFile() {
        return file;
    }


    /**
     * Checks only that the method is not negative and that the url is non-empty, so a method above
     * 2 or an unknown response type still passes. Messages are appended without a separator, so a
     * config failing both checks logs "Error: methodError: url can not be empty".
     */
    public boolean isValid() {
        StringBuilder errorMessage = new StringBuilder();
        if (requestMethod < 0) {
            errorMessage.append("Error: method");
        }
        if (url == null || (url != null && url.isEmpty())) {
            errorMessage.append("Error: url can not be empty");
        }

        int errorLength = errorMessage.length();
        boolean valid = errorLength == 0;

        if (!valid) {
            BKUtilLogger.showErrorLog("bk_test", "Unable to process request due to invalid values supplied in RequestConfig:'" + errorMessage + "'");
        }

        return valid;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName(){
        return this.name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Map<String, String> getHeaders() {
        return this.headers;
    }

    public List<BodyParam> getBodyParams() {
        return this.bodyParams;
    }

    public HashMap<String, String> getFormFields() {
        return this.formFields;
    }

    public int getRequestMethod() {
        return this.requestMethod;
    }

    public int getResponseType() {
        return this.responseType;
    }
}
