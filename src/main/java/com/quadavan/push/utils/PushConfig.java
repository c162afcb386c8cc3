/*
 * Mutable holder for one push message's title, body, link, ids, priority and retry settings,
 * exposed both as public fields and through accessors. Defaults are priority 1, timeout 15,
 * maxRetries 2 and retryCount 0.
 */
package com.quadavan.push.utils;

public class PushConfig {
    public int priority = 1;
    public String title;
    public String body;
    public String url;
    public String msgId;
    public String pushId;
    /**
     * Public, but the only accessor is getTimeout, so callers change it by writing the field
     * directly.
     */
    public int timeout = 15;
    public int maxRetries = 2;
    /**
     * Starts at 0 as an int field and changes only through setRetryCount or direct field writes.
     */
    public int retryCount;

    public String getTitle() {
        return title;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public  void setTitle(String title) {
        this.title = title;
    }

    public int getPriority() {
        return priority;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getPushId() {
        return pushId;
    }

    public  void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public  String getMsgId() {
        return msgId;
    }

    public String getUrl() {
        return url;
    }
    public int getTimeout() {
        return timeout;
    }

}
