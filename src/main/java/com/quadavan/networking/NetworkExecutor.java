/*
 * Runs requests off the calling thread by queuing a RequestTask on a shared pool of two named
 * threads. The task validates the config, sends it with HttpRequestSender and hands the
 * HttpResponse to ResponseHandler, which calls the listener. Failures reach that same listener
 * with code -1 and an empty result.
 */
package com.quadavan.networking;

import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.NamedThreadFactory;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NetworkExecutor {


    public static ExecutorService executor;


    public static void execute(RequestConfig config, NetworkResponseListener nwlsitener) {
        // The pool is created on the first call and then reused. At most two requests run at once,
        // and the rest wait in its queue.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(2,new NamedThreadFactory("BKNetworkExecutor"));
        }
        executor.submit(new RequestTask(config, nwlsitener));
    }

    public static class RequestTask implements Runnable {

        public final RequestConfig config;
        /**
         * The listener is called on a pool thread, not on the thread that called execute.
         */
        public final NetworkResponseListener callback;

        public RequestTask(RequestConfig config, NetworkResponseListener callback) {
            this.callback = callback;
            this.config = config;
        }

        @Override
        public void run() {
            // An invalid config is logged by isValid() and reported to the callback as a failure.
            if (!config.isValid()) {
                callback.onResponse(config.requestId, config.tag, -1, "", "Invalid request config");
                return;
            }

            HttpRequestSender httpRequestSender = new HttpRequestSender(config);

            HttpResponse response = null;
            try {
                response = httpRequestSender.execute();
                new ResponseHandler(this.config.getUrl(),config.requestId, config.tag, config.getResponseType(), response, callback).handleResponse();
            } catch (IOException e) {
                BKUtilLogger.showErrorLog("bk_test", "XCNetworkExecutor IOException: " + e.getMessage() + " on " + config.url);
                e.printStackTrace();
                callback.onResponse(config.requestId, config.tag, -1, "", e.getMessage());
            } catch (Exception e) {
                BKUtilLogger.showErrorLog("bk_test", "XCNetworkExecutor Exception: " + e.getMessage() + " on " + config.url);
                e.printStackTrace();
                callback.onResponse(config.requestId, config.tag, -1, "", e.getMessage());
            }


        }
    }


}
