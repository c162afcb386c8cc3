/*
 * Finishes the badge insert that BadgeLookupCallback started. It passes the insert's rows and
 * status to the caller's callback, but with the lookup's stored code. It then counts down the
 * latch so a waiting saveBadge can return.
 */
package com.quadavan.database.operations;

import android.content.ContentValues;

import com.quadavan.database.DatabaseCallback;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class BadgeInsertResultCallback implements DatabaseCallback {
	public final BadgeLookupCallback outer;

	public BadgeInsertResultCallback(BadgeLookupCallback outer) {
		this.outer = outer;
	}

	@Override
	public void onResult(ArrayList<ContentValues> result, byte status_code, int resultCode) {
		DatabaseCallback cb = outer.callback;
		if (cb != null) {
			cb.onResult(result, status_code, outer.code);
		}

		CountDownLatch l = outer.latch;
		if (l != null) {
			l.countDown();
		}
	}
}
