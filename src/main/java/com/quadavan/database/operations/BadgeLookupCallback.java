/*
 * Handles the query that saveBadge runs to see whether a badge row exists, and keeps the saveBadge
 * arguments in its fields. A failed query (nonzero status) or an existing row only counts down the
 * latch, so the caller's callback is not invoked on those paths. An empty result starts the
 * insert, and its BadgeInsertResultCallback later reports the result and releases the latch.
 */
package com.quadavan.database.operations;

import android.content.ContentValues;

import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.DatabaseManager;
import com.quadavan.inbox.pojos.InboxItem;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

public class BadgeLookupCallback implements DatabaseCallback {
	public final InboxDbOperations owner;
	public final CountDownLatch latch;
	public final InboxItem item;
	public final DatabaseCallback callback;
	public final int code;

	public BadgeLookupCallback(InboxDbOperations owner, CountDownLatch latch, InboxItem item, DatabaseCallback callback, int code) {
		this.owner = owner;
		this.latch = latch;
		this.item = item;
		this.callback = callback;
		this.code = code;
	}

	@Override
	public void onResult(ArrayList<ContentValues> result, byte status_code, int resultCode) {
		if (status_code != 0) {
			CountDownLatch l = latch;
			if (l != null) {
				l.countDown();
			}
			return;
		}

		// Insert the badge only when no row with its id exists yet
		if (DatabaseManager.getCount(result) == 0) {
			// 254 is the insert's own operation id; the caller still receives the saveBadge
			// operation id held in code.
			InboxDbOperations.insertBadgeFromCallback(owner, item, 254, new BadgeInsertResultCallback(this));
		}
		else {
			CountDownLatch l = latch;
			if (l != null) {
				l.countDown();
			}
		}
	}
}
