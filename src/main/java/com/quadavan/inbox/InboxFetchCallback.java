package com.quadavan.inbox;

import android.content.Context;

import com.quadavan.networking.NetworkResponseListener;
import com.quadavan.utils.BKUtilLogger;

/**
 * Passes a successful inbox response to the loader. Other codes are logged and reported to the
 * manager's listener as an error, so handleResponse never sees a non-zero code from here.
 */
public class InboxFetchCallback implements NetworkResponseListener {
   public final InboxManager.InboxLoader loader;
   public final InboxManager manager;
   public final Context context;

   public InboxFetchCallback(InboxManager outerInstance, InboxManager.InboxLoader callback, Context c) {
      this.manager = outerInstance;
      this.loader = callback;
      this.context = c;
   }

   @Override
   public void onResponse(int requestType, String message, int responseCode,
      Object responseObj, String exception) {
      if (responseCode == 0) {

         this.loader.handle(responseObj.toString(),
            new ResponseCallback(this, responseCode));
      } else {
         BKUtilLogger.showErrorLog("bk_test", " inbox error==" + exception);
         if (manager.listener != null) manager.listener.onError(exception);
      }
   }
}
