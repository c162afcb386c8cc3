/*
 * Forwards the string an InboxLoader produces to handleResponse, together with the stored status
 * code, the fetch callback's context and isFromPush true, which resumes the inbox load.
 */
package com.quadavan.inbox;

public class ResponseCallback implements InboxManager.StringCallback {
   public final InboxFetchCallback fetchCallback;
   public final int statusCode;

   public ResponseCallback(InboxFetchCallback callback, int code) {
      this.fetchCallback = callback;
      this.statusCode = code;
   }

   @Override
   public void onResult(String result) {
      this.fetchCallback.manager.handleResponse(result,
         this.statusCode, this.fetchCallback.context, true);
   }
}
