/*
 * Builds SQL for the Inbox, Activities, ActivityTags and Badges tables and hands it to a
 * DatabaseManager, whose answers arrive through DatabaseCallback. Values are quoted with
 * sqlLiteral before they are spliced into SQL. insertInbox writes one message row, one row per
 * activity and one row per tag, linked by a random ActSLNo, and InsertCounter reports once all
 * those inserts have answered. syncActivities merges server activities into the stored rows
 * through nested callbacks that patch counters, JSON data, files, tags and badge rows. saveBadge
 * inserts missing badges through BadgeLookupCallback and BadgeInsertResultCallback, and can block
 * on a latch until that chain ends.
 */
package com.quadavan.database.operations;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import com.quadavan.BKCoreManager;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.apirequests.ImageDownloader;
import com.quadavan.database.DatabaseCallback;
import com.quadavan.database.DatabaseProvider;
import com.quadavan.database.DatabaseManager;
import com.quadavan.inbox.InboxManager;
import com.quadavan.inbox.pojos.InboxActivity;
import com.quadavan.inbox.pojos.InboxCampaign;
import com.quadavan.inbox.pojos.InboxItem;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.TimeUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxDbOperations {
	/**
	 * Handle obtained from DatabaseProvider in the constructor; every query and write here goes
	 * through it, and getDatabase exposes it.
	 */
	public DatabaseManager database = null;
	/**
	 * Held weakly so these operations do not keep the context alive; get() returns null once the
	 * context is collected, and syncActivityTags passes that result on to the InboxManager
	 * directory lookups.
	 */
	public final WeakReference<Context> contextRef;

	public InboxDbOperations(Context context) {
		database = DatabaseProvider.getDatabase(context);
		contextRef = new WeakReference<>(context);
	}

	// Quotes a value as an SQL string literal.
	private static String sqlLiteral(String value) {
		// sqlEscapeString wraps the text in single quotes and doubles any embedded quote, so
		// O'Neil becomes 'O''Neil'. String.valueOf turns null into the text null, so a null id
		// matches the string 'null', not SQL NULL.
		return DatabaseUtils.sqlEscapeString(String.valueOf(value));
	}

	// Reports to the wrapped callback once every expected insert has answered.
	public static final class InsertCounter implements DatabaseCallback {
		public final DatabaseCallback callback;
		/**
		 * received counts answered inserts and expected counts the inserts registered through
		 * expect(); flushed is set by finish once no more expect() calls will follow, and no
		 * report is sent before that.
		 */
		public int received;
		public int expected;
		public boolean flushed;

		public InsertCounter(DatabaseCallback callback) {
			this.callback = callback;
		}

		public void expect() {
			expected += 1;
		}

		@Override
		public void onResult(ArrayList<ContentValues> result, byte status_code, int resultCode) {
			// Every answer is counted, failed or not; its rows and status are dropped, and the
			// wrapped callback later gets null rows, status 0 and code 501 regardless.
			received += 1;
			if (flushed && expected == received) {
				callback.onResult(null, (byte) 0, 501);
			}
		}

		/**
		 * Covers the case where every insert answered before finish, so the report is sent from
		 * here. If inserts are still pending, the last onResult sends it instead, so the report
		 * goes out exactly once.
		 */
		public void finish(boolean flushed) {
			this.flushed = flushed;
			if (flushed && expected == received) {
				callback.onResult(null, (byte) 0, 501);
			}
		}
	}

	public void queryActivitiesByMessageId(String MessageID, String query, int operationID, DatabaseCallback callback) {
		// Reads every Activities row of one message and delivers it straight to callback under
		// operationID.
		String selectSql = "SELECT * FROM Activities where MessageID = " + sqlLiteral(MessageID);
		database.rawQuery(selectSql, operationID, callback);
	}

	public void queryActivityByActId(String ActID, String campId, String mobileNumber, int operationID,
			DatabaseCallback callback) {
		// Matches on the ActID and CampaignID pair, the same key used by updateActivityData,
		// markActivityCompleted, updateActivity, queryActivityStatus and syncActivityTags.
		String where = String.format("SELECT * FROM %1$s WHERE %2$s = %3$s AND %4$s = %5$s",
				"Activities", "ActID", sqlLiteral(ActID), "CampaignID", sqlLiteral(campId));
		database.rawQuery(where, operationID, callback);

	}

	public void updateActivityData(String ActID, String campId, String ActData, String mobileNumber, int operationID,
			DatabaseCallback callback) {
		ContentValues content = new ContentValues();
		content.put("ActivityData", ActData);
		String where = String.format("%1$s = %2$s AND %3$s = %4$s", "ActID", sqlLiteral(ActID), "CampaignID",
				sqlLiteral(campId));
		// The anonymous callback passes the rows, status and code through unchanged.
		database.update("Activities", where, content, operationID, new DatabaseCallback() {

			@Override
			public void onResult(ArrayList<ContentValues> result, byte status_code, int resultCode) {
				callback.onResult(result, status_code, resultCode);

			}

		});

	}

	public void queryInboxWithTags(String query, int operationID, DatabaseCallback callback) {
		// Joins each message to its activities and each activity to its tag rows by ActID. An
		// activity therefore appears once per tag, and activities without tags drop out.
		String where = "SELECT * FROM Inbox inb INNER JOIN Activities act on inb.MessageID = act.MessageID"
				+ " INNER JOIN ActivityTags tags on act.ActID = tags.ActID";
		database.rawQuery(where, operationID, callback);
	}

	public void queryActivitiesByType(String type, String tag, int operationID, DatabaseCallback callback) {
		// type must be a decimal integer string, or Integer.parseInt throws NumberFormatException;
		// it is spliced in unquoted, while tag is quoted.
		String where = "";
		// With a tag, the join adds the tag columns and SELECT * returns them; without one, only
		// activity columns are selected.
		if (TextUtils.isEmpty(tag)) {
			where = String.format("SELECT A.* FROM %1$s AS A ", "Activities");
		}
		else {
			where = String.format("SELECT * FROM %1$s AS A INNER JOIN %2$s AS T ON A.%3$s = T.%4$s ",
					"Activities", "ActivityTags", "ActID", "ActID");
		}

		// Adds the tag and type filters when either is set. Example: tag promo with type
		// ACTIVITY_ANY gives WHERE T.ActTag = 'promo'; any other type also adds AND A.ActType =
		// type.
		if ((Integer.parseInt(type) != BKActivityTypes.ACTIVITY_ANY.getValue()) || (!TextUtils.isEmpty(tag))) {
			if (!TextUtils.isEmpty(tag)) {
				if (Integer.parseInt(type) == BKActivityTypes.ACTIVITY_ANY.getValue())
					where = String.format("%1$s WHERE T.%2$s = %3$s", where, "ActTag", sqlLiteral(tag));
				else
					where = String.format("%1$s WHERE T.%2$s = %3$s AND A.%4$s = %5$s", where, "ActTag",
							sqlLiteral(tag), "ActType", type);
			} else if (Integer.parseInt(type) != BKActivityTypes.ACTIVITY_ANY.getValue())
				where = String.format("%1$s WHERE A.%2$s = %3$s", where, "ActType", type);
			else {
				where = null;
			}
		}
		// Joins the fixed filters with WHERE or AND, depending on whether a filter was added
		// above. They drop rows whose vInboxFlag is 2, and rows whose ruleId or triviaId is
		// non-empty; insertInbox fills those two from the campaign id and the sort key.
		if (!where.contains(" WHERE ")) {
			where = where + " WHERE";
		}
		else {
			where = where + " AND";
		}

		where = where + " A.vInboxFlag != 2";
		where = where + " AND ( A.ruleId IS NULL OR A.ruleId = '')";
		where = where + " AND ( A.triviaId IS NULL OR A.triviaId = '')";
		database.rawQuery(where, operationID, callback);
	}

	public void markActivityCompleted(String ActID, String campId, String mobileNumber, int operationID,
			DatabaseCallback callback) {
		ContentValues content = new ContentValues();
		// Writes ActStatus as the string 1; insertInbox stores 0, and queryPendingActivity returns
		// only rows still at 0.
		content.put("ActStatus", "1");
		String where = String.format("%1$s = %2$s AND %3$s = %4$s", "ActID", sqlLiteral(ActID), "CampaignID",
				sqlLiteral(campId));
		database.update("Activities", where, content, operationID, callback);
	}

	public void queryPendingActivity(String ActID, int operationID, DatabaseCallback callback) {
		// CompoundID is ActID and CampaignID concatenated, so ActID a1 with CampaignID c9 gives
		// a1c9; the ActID argument must be that compound string, not a bare ActID.
		String where = String.format("SELECT *, %1$s||%2$s AS %3$s FROM %4$s WHERE %3$s = %5$s AND %6$s = '%7$s'",
				"ActID", "CampaignID", "CompoundID", "Activities", sqlLiteral(ActID),
				"ActStatus", "0");
		database.rawQuery(where, operationID, callback);
	}

	public void updateMessageStatus(String messageId, String osversion, int operationID, DatabaseCallback callback) {
		ContentValues contentMessage = new ContentValues();
		// Writes MsgStatus as the string 2, replacing the count that insertInbox stored there.
		contentMessage.put("MsgStatus", "2");
		String where = "MessageID=" + sqlLiteral(messageId);
		database.update("Inbox", where, contentMessage, operationID, callback);
	}

	public void queryActivitiesWithInboxFlag(String where, int operationID, DatabaseCallback callback) {
		// Returns every activity whose vInboxFlag is nonzero, with no other filter.
		database.rawQuery("SELECT * FROM Activities WHERE vInboxFlag != 0",
				operationID, callback);
	}

	public void clearBadges() {
		// Empties Badges with operation id 0 and no callback, so completion is not reported.
		database.clearTable("Badges", 0, null);
	}

	public void queryAllBadges(int operationID, DatabaseCallback callback) {
		database.rawQuery("SELECT * FROM Badges", operationID, callback);
	}

	public void insertBadges(ContentValues badgeInsert, int operationID, DatabaseCallback callback) {
		// A null row is dropped, and callback is not invoked in that case.
		if (badgeInsert != null) {
			database.insert("Badges", badgeInsert, operationID, callback);
		}
	}

	public void updateActivity(ContentValues contentValue, String ActID, String campId, String osversion,
			int operationID, DatabaseCallback callback) {
		// contentValue is written as given; only the row key is built here.
		String where = String.format("%1$s = %2$s AND %3$s = %4$s", "ActID", sqlLiteral(ActID), "CampaignID",
				sqlLiteral(campId));
		database.update("Activities", where, contentValue, operationID, callback);
	}

	public final void insertBadge(final InboxItem inboxItem, final int operationId, final DatabaseCallback callback) {
		ContentValues badgeValue = new ContentValues();
		// Maps InboxItem fields onto Badges columns; badgeId is the item's unique key, the same
		// value saveBadge looks up.
		badgeValue.put("badgeDesc", inboxItem.getDescription());
		badgeValue.put("badgeId", inboxItem.getUniqueKey());
		badgeValue.put("badgeImage", inboxItem.getImage());
		badgeValue.put("name", inboxItem.getName());
		badgeValue.put("title", inboxItem.getTitle());
		badgeValue.put("badgeImageName", inboxItem.getFilePath());
		try {
			badgeValue.put("status", inboxItem.getPosition());
		} catch (Exception e) {
			badgeValue.put("status", 2);
		}
		badgeValue.put("campaignName", inboxItem.getCampName());
		badgeValue.put("tags", inboxItem.getTags());
		database.insertOrUpdate("Badges", badgeValue, operationId, callback, true);
	}

	// Inserts the badge activities of the campaign into the badge table.
	public void insertBadgeActivities(InboxCampaign pushNotificationObj, final int operationId,
			final DatabaseCallback callback) {
		ArrayList<InboxActivity> activities = pushNotificationObj.getActivities();
		if (activities != null) {
			for (int enumoration = 0; enumoration < activities.size(); enumoration++) {
				InboxActivity act = activities.get(enumoration);
				// Only activities whose index equals ACTIVITY_BADGES are written. Each goes
				// through insertBadge with the same operationId and callback, so callback may fire
				// once per badge, or not at all when there are none.
				if (act.getIndex() == BKActivityTypes.ACTIVITY_BADGES.getValue()) {
					BKUtilLogger.showDebugLog("bk_test", "insert into badge table:");
					InboxItem badgeUpdate = act.getItem();
					// A badge of a campaign without a campaign id gets position 1, which
					// insertBadge stores as its status. An empty label is set to the current time.
					// Exceptions here are swallowed so the insert still runs.
					try {
						if (TextUtils.isEmpty(pushNotificationObj.getCampaignId())) {
							badgeUpdate.setPosition(1);
						}
						if (TextUtils.isEmpty(act.getLabel())) {
							act.setLabel(String.valueOf(TimeUtils.now()));
						}
					} catch (Exception e) {

					}
					insertBadge(badgeUpdate, operationId, callback);
				} else {
					BKUtilLogger.showDebugLog("bk_test", "insertIntoBadge Not a badge activity");
				}
			}
		}
	}

	// Inserts the badge if it is not stored yet; waits for the result unless called on campaign level.
	public final void saveBadge(final InboxItem badgeUpdate, final int operationId, final DatabaseCallback callback,
			final boolean isCampaignLevel) {
		String where = String.format("%1$s = %2$s", "badgeId", sqlLiteral(badgeUpdate.getUniqueKey()));
		CountDownLatch latch = null;
		// When isCampaignLevel is false, the thread blocks on a latch of one. BadgeLookupCallback
		// counts it down when the query fails or the row exists; otherwise
		// BadgeInsertResultCallback does so after the insert. When it is true, the latch is null
		// and the method returns at once, while the chain runs later.
		if (!isCampaignLevel) {
			latch = new CountDownLatch(1);
		}
		DatabaseCallback queryCallback = new BadgeLookupCallback(this, latch, badgeUpdate, callback, operationId);
		// 255 is the lookup's operation id. The caller's operationId travels in
		// BadgeLookupCallback and is the code that callback receives after an insert.
		database.queryWhere("Badges", where, 255, queryCallback);
		if (latch != null) {
			try {
				latch.await();
			}
			catch (InterruptedException e) {
				// An interrupt ends the wait early and is only printed; the lookup and insert
				// chain keeps running.
				e.printStackTrace();
			}
		}
	}

	// Deletes the badge with the given id.
	public void deleteBadge(String uniqueKey) {
		String where = String.format("%1$s = %2$s", "badgeId", sqlLiteral(uniqueKey));
		// Deletes with operation id 12345677 and no callback, so the caller is not told when the
		// delete ends; deleteInboxMessage does the same.
		database.delete("Badges", where, 12345677, null);
	}

	public void updateBadgeStatus(String uniqueKey, int status, int operationID, DatabaseCallback callback) {
		ContentValues badge = new ContentValues();
		badge.put("status", status);
		// Changes only the status column; syncActivityTags calls this with the item id and
		// campaign id concatenated as badgeId.
		String where = "badgeId = " + sqlLiteral(uniqueKey);
		database.update("Badges", where, badge, operationID, callback);
	}

	public void queryBadge(String uniqueId, int operationId, DatabaseCallback callback) {
		String where = "SELECT * FROM Badges WHERE badgeId = " + sqlLiteral(uniqueId);
		database.rawQuery(where, operationId, callback);
	}

	public void updateBadgeAchieved(String badgeId, long achievedTime, int operationId, DatabaseCallback callback) {
		ContentValues values = new ContentValues();
		// Sets status 1 together with the achieved time, as updatePendingBadgeStatus also does.
		values.put("status", 1);
		values.put("achievedTime", achievedTime);
		String where = "badgeId = " + sqlLiteral(badgeId);
		database.update("Badges", where, values, operationId, callback);
	}

	public void queryMessageIds(String appuid, DatabaseCallback callback) {
		String where = "Select MessageID from Inbox";
		// Reads only the MessageID column of every Inbox row, under operation id 1111111.
		database.rawQuery(where, 1111111, callback);

	}

	public void deleteInboxMessage(String msgId, String appuid) {
		String whereClause = "MessageID = " + sqlLiteral(msgId);
		database.delete("Inbox", whereClause, 12345677, null);
	}

	public void queryInboxMessage(String msgId, String appuid, int operationId, DatabaseCallback callback) {
		String where = "SELECT * FROM Inbox WHERE MessageID = " + sqlLiteral(msgId);
		database.rawQuery(where, operationId, callback);
	}

	public void updateTable(String tableName, String where, ContentValues cv, int operationId,
			DatabaseCallback callback) {
		// where is used verbatim, so any values in it must already be quoted SQL literals.
		database.update(tableName, where, cv, operationId, callback);
	}

	public void queryActivityStatus(String ActID, String campId, String mobileNumber, int operationID,
			DatabaseCallback callback) {
		// Selects only ActStatus, the column markActivityCompleted sets to 1.
		String where = String.format("SELECT %1$s FROM %2$s WHERE %3$s = %4$s AND %5$s = %6$s",
				"ActStatus", "Activities", "ActID", sqlLiteral(ActID), "CampaignID",
				sqlLiteral(campId));
		database.rawQuery(where, operationID, callback);

	}

	public void queryActivityByCampaignAndMessage(String ActID, String campId, String mobileNumber, String messageid,
			int operationID, DatabaseCallback callback) {
		// Narrows the ActID and CampaignID pair further by MessageID.
		String where = String.format("SELECT * FROM %1$s WHERE %2$s = %3$s AND %4$s = %5$s AND %6$s = %7$s",
				"Activities", "CampaignID", sqlLiteral(campId), "ActID", sqlLiteral(ActID),
				"MessageID", sqlLiteral(messageid));
		database.rawQuery(where, operationID, callback);
	}

	public void insertInbox(InboxCampaign msg, int operationID, DatabaseCallback callback) {
		ArrayList<InboxActivity> activities = msg.getActivities();
		// One counter receives every insert result below. callback gets a single report after the
		// Inbox row, all activity rows and all tag rows have answered and finish has run.
		InsertCounter counter = new InsertCounter(callback);

		ContentValues cv = new ContentValues();
		cv.put("Date", msg.getHeader());
		cv.put("MessageID", msg.getId());
		cv.put("Title", msg.getDescription());
		cv.put("MsgStatus", msg.getCount());
		cv.put("JeID", msg.getToken());
		// InsertedDate is TimeUtils.now() divided by 1000 and stored as a string, whereas
		// updatePendingBadgeStatus stores now() undivided as achievedTime.
		cv.put("InsertedDate", String.valueOf(TimeUtils.now() / 1000));
		cv.put("appuid", BKCoreManager.getInstance().appUid);

		database.insert("Inbox", cv, operationID, counter);
		// expect() follows each insert. Because flushed stays false until finish, a result that
		// arrives before its expect() cannot trigger an early report.
		counter.expect();

		for (int enumeration = 0; enumeration < activities.size(); enumeration++) {
			// A fresh UUID per activity becomes its ActSLNo and is repeated on each of its tag
			// rows; syncTags later finds the tags through it.
			String actSLNo = UUID.randomUUID().toString();
			ContentValues activityCV = new ContentValues();
			activityCV.put("ActSLNo", actSLNo);
			activityCV.put("Date", msg.getHeader());
			activityCV.put("filter", msg.getFooter());
			activityCV.put("MessageID", msg.getId());
			// CampaignID holds the campaign's name; syncActivities copies that name onto each
			// activity so that syncActivityTags matches these rows.
			activityCV.put("CampaignID", msg.getName());
			activityCV.put("triviaId", msg.getSortKey());
			activityCV.put("JeID", msg.getToken());
			InboxActivity activity = activities.get(enumeration);
			activityCV.put("ActID", activity.getCaption());
			activityCV.put("appuid", BKCoreManager.getInstance().appUid);
			activityCV.put("ActType", activity.getIndex());
			activityCV.put("ActStatus", "0");
			activityCV.put("ActivityData", activity.getButtonText());
			activityCV.put("CurrentSession", activity.getLastEvent());
			activityCV.put("RepeatCount", activity.getDuration());
			activityCV.put("NSkip", activity.getPriority());
			activityCV.put("NSubmit", activity.getHeight());
			activityCV.put("insertionTime", activity.getLabel());
			activityCV.put("SkipCount", activity.getClickCount());
			activityCV.put("ConsiderSkip", activity.isRead() ? 1 : 0);
			activityCV.put("ActName", msg.getDescription());
			activityCV.put("CampName", msg.getDescription());
			// ruleId comes from the campaign id and triviaId from the sort key;
			// queryActivitiesByType leaves out rows where either is non-empty.
			activityCV.put("ruleId", msg.getCampaignId());
			activityCV.put("journeyId", msg.getGroupId());
			activityCV.put("vInboxFlag", activity.getTotalCount());
			activityCV.put("allUsers", activity.getStatus());
			BKUtilLogger.showErrorLog("bk_test","act status=== insertIntoInbox" + activity.getReadState() + activity.getImageUrl());
			database.insert("Activities", activityCV,
					15467, counter);
			counter.expect();
			if (activity.getTagList() != null && !activity.getTagList().isEmpty()) {
				for (int tagenum = 0; tagenum < activity.getTagList().size(); tagenum++) {
					ContentValues tagCV = new ContentValues();
					tagCV.put("TagSLNo", UUID.randomUUID().toString());
					tagCV.put("ActSLNo", actSLNo);
					tagCV.put("ActID", "" + activity.getCaption());
					tagCV.put("ActTag", "" + activity.getTagList().get(tagenum));
					database.insert("ActivityTags", tagCV, 15477, counter);
					counter.expect();
				}
			}
		}
		// Example: two activities, the first with three tags, give expected = 1 + 2 + 3 = 6. If
		// all six have already answered, the report is sent from this call.
		counter.finish(true);
	}

	// Sync message with tags
	public void syncActivities(InboxCampaign pushNotificationObj) {
		ArrayList<InboxActivity> actsFromServer = pushNotificationObj.getActivities();
		String appuid = BKCoreManager.getInstance().appUid;
		for (int enumoration = 0; enumoration < actsFromServer.size(); enumoration++) {
			InboxActivity actFromServer = actsFromServer.get(enumoration);
			// The campaign name is stored on each activity because syncActivityTags reads it back
			// as the CampaignID to match.
			actFromServer.setMessage(pushNotificationObj.getName());
			if (actFromServer.getIndex() == BKActivityTypes.ACTIVITY_BADGES.getValue()) {
				// Badge activities also get a badge row inserted if one is missing. Campaign level
				// means no waiting, a null callback means nothing is reported, and 250 is the
				// operation id.
				saveBadge(actFromServer.getItem(), 250, null, true);
			}
			// Every activity, badge or not, is then merged into its stored row. Each merge runs in
			// its own callbacks, so this loop returns before they finish.
			syncActivityTags(actFromServer, appuid, pushNotificationObj.getHeader(), pushNotificationObj.getFooter(),
					pushNotificationObj.getCampaignId());
		}
	}

	public final void syncActivityTags(final InboxActivity actFromServer, final String appuid, final String header,
			final String footer, final String campaignId) {
		final String actID = actFromServer.getCaption();
		final String campname = actFromServer.getMessage();
		String where = String.format("SELECT * FROM %1$s WHERE %2$s = %3$s AND %4$s = %5$s",
				"Activities", "ActID", sqlLiteral(actID), "CampaignID", sqlLiteral(campname));

		// Looks up the row by ActID and the campaign name; when no row exists, nothing is inserted
		// or changed.
		database.rawQuery(where, -1, new DatabaseCallback() {
			@Override
			public void onResult(ArrayList<ContentValues> result, byte status_code, int resultCode) {
				if ((result != null && result.size() != 0)) {

					ContentValues data = result.get(0);

					ContentValues updateCV = new ContentValues();
					String dbKey = data.getAsString("ActName");
					String serverKey = actFromServer.getImageUrl();
					// ActName is compared with the server's image URL and replaced by it when the
					// two differ.
					if (!dbKey.equals(serverKey)) {
						updateCV.put("ActName", serverKey);
					}

					// RepeatCount and SkipCount only move down to a smaller server value, while
					// NSkip and NSubmit only move up to a larger one. Example: stored RepeatCount
					// 5 and server 3 gives 3; server 7 keeps 5.
					int count = data.getAsInteger("RepeatCount");
					int servercount = actFromServer.getDuration();
					if (servercount < count) {
						updateCV.put("RepeatCount", servercount);
					}
					// A missing NSkip or NSubmit makes getAsInteger return null. The unboxing
					// exception is caught, so that field is skipped and the merge continues.
					try {
						int nskip = data.getAsInteger("NSkip");
						int servernskip = actFromServer.getPriority();
						if (servernskip > nskip) {
							updateCV.put("NSkip", servernskip);
						}
					} catch (Exception e) {

					}
					try {
						int nsubmit = data.getAsInteger("NSubmit");
						int servernSubmit = actFromServer.getHeight();
						if (servernSubmit > nsubmit) {
							updateCV.put("NSubmit", servernSubmit);
						}
					} catch (Exception e) {
					}

					// Date and filter are always put, so the final Activities update runs whenever
					// a row was found, unless a return below ends this callback first.
					updateCV.put("Date", header);
					updateCV.put("filter", footer);
					int SkipCount = data.getAsInteger("SkipCount");
					int serverSkip = actFromServer.getClickCount();
					if (serverSkip < SkipCount) {
						updateCV.put("SkipCount", serverSkip);
					}
					// Screen tip activities skip the JSON comparison, the file handling, the badge
					// refresh and the tag sync.
					if (actFromServer.getIndex() != BKActivityTypes.ACTIVITY_SCREEN_TIPS.getValue()) {
						boolean shouldUpdate = false;
						String dbData = data.getAsString("ActivityData");
						JSONObject dbJsonObject = null;
						try {
							// Unparsable JSON on either side becomes an empty object, so its mdate
							// reads as 0.
							dbJsonObject = new JSONObject(dbData);
						} catch (JSONException e1) {
							e1.printStackTrace();
							dbJsonObject = new JSONObject();
						}
						long dbModifiedDate = dbJsonObject.optLong("mdate");
						String serverData = actFromServer.getButtonText();
						JSONObject serverJsonObject = null;
						try {
							serverJsonObject = new JSONObject(serverData);
						} catch (JSONException e) {
							e.printStackTrace();
							serverJsonObject = new JSONObject();
						}
						long servermodifieddate = serverJsonObject.optLong("mdate");
						// ActivityData follows the server text on any difference, independent of
						// the mdate comparison.
						if (!dbData.equals(serverData)) {
							updateCV.put("ActivityData", serverData);
						}
						// Tags are reconciled before the file work, so a return on a bad filename
						// below still lets the tag sync run, while the final Activities update is
						// skipped.
						syncTags(data);
						// Stored files are replaced only when the server copy is newer
						shouldUpdate = servermodifieddate > dbModifiedDate;
						if (shouldUpdate) {
							boolean isBadge = actFromServer.getIndex() == BKActivityTypes.ACTIVITY_BADGES.getValue();
							// Example: stored mdate 100 and server mdate 200 mean the folder named
							// by the stored filename, with the label suffix stripped, is deleted
							// from the badge or inbox directory before the server file is fetched.
							if (dbJsonObject.has("filename")) {
								String name = null;
								try {
									name = dbJsonObject.getString("filename");
								} catch (JSONException e) {
									e.printStackTrace();
									return;
								}
								name = InboxManager.stripLabelSuffix(name);
								String folderName =
										(isBadge ? InboxManager.getBadgeDir(contextRef.get())
												: InboxManager.getInboxDir(contextRef.get()))
												+ File.separator + name;
								InboxManager.deleteRecursively(new File(folderName));
							}

							if (serverJsonObject.has("filename") && serverJsonObject.has("url")) {
								String url = null;
								try {
									url = serverJsonObject.getString("url");
								} catch (JSONException e) {
									e.printStackTrace();
								}

								String parentFolderPath =
										isBadge ? InboxManager.getBadgeDir(contextRef.get())
												: InboxManager.getInboxDir(contextRef.get());
								String filename = null;
								try {
									filename = serverJsonObject.getString("filename");
								} catch (JSONException e) {
									e.printStackTrace();
									return;
								}

								// Example: filename f under parent P gives the image path P/f and
								// the zip path P/f.zip; the download starts only when the
								// suffix-stripped folder is not an existing directory.
								String imagePath = parentFolderPath + File.separator + filename;
								String zipPath = imagePath + ".zip";
								String unzippedFolder = InboxManager.stripLabelSuffix(imagePath);
								File unzippedFolderFile = new File(unzippedFolder);
								// Download only when the unzipped folder is not there yet
								if (!unzippedFolderFile.exists() || !unzippedFolderFile.isDirectory()) {
									ImageDownloader.DownloadTask dd =
											new ImageDownloader.DownloadTask(url, zipPath, parentFolderPath, imagePath);
									// The download runs on a new thread named after the file, so
									// this callback does not wait for it.
									new Thread(dd, filename).start();
								}
							}
							// For a badge with metadata, position is 1 when campaignId is empty or
							// ActStatus is not 0, and 2 while ActStatus is 0; updateBadge then
							// writes it as the status.
							if (isBadge) {
								JSONObject metadate = null;
								metadate = serverJsonObject.optJSONObject("metadata");
								if (null != metadate) {
									InboxItem badgeUpdate =
											new InboxItem(metadate, InboxManager.getBadgeDir(contextRef.get()));

									String activityStatus =
											data.getAsString("ActStatus");
									if (TextUtils.isEmpty(campaignId)) {
										badgeUpdate.setPosition(1);
									} else if (activityStatus.equals("0")) {
										badgeUpdate.setPosition(2);
									} else {
										badgeUpdate.setPosition(1);
									}
									updateBadge(badgeUpdate);
								}
							}
						} else if (actFromServer.getIndex() == BKActivityTypes.ACTIVITY_BADGES.getValue()) {
							// When the server data is not newer, a badge only gets its status: 1
							// when campaignId is empty or ActStatus is 1, otherwise 2. Unlike the
							// branch above, an ActStatus of neither 0 nor 1 gives 2 here.
							JSONObject metadate = serverJsonObject.optJSONObject("metadata");
							if (null != metadate) {
								InboxItem badgeUpdate =
										new InboxItem(metadate, InboxManager.getBadgeDir(contextRef.get()));
								String activityStatus =
										data.getAsString("ActStatus");
								int badgePosition;
								if (TextUtils.isEmpty(campaignId) || activityStatus.equals("1")) {
									badgePosition = 1;
								} else {
									badgePosition = 2;
								}
								// badgeId is the item id and campaign id concatenated, so b7 and
								// c1 give b7c1; the callback only logs.
								updateBadgeStatus(badgeUpdate.getId() + badgeUpdate.getCampaignId(), badgePosition, 0,
										new DatabaseCallback() {
									@Override
									public void onResult(ArrayList<ContentValues> result, byte status_code, int resultCode) {
										BKUtilLogger.showDebugLog("hi", "message");
									}
								});

							}
						}
					}

					if (updateCV.size() > 0) {
						String where =
								String.format("%1$s = %2$s AND %3$s = %4$s", "ActID", sqlLiteral(actID), "CampaignID",
										sqlLiteral(campname));
						database.update("Activities", where, updateCV, -1, null);
					}
				}
			}

			// Example: stored tags a and b with server tags b and c delete a, insert c and leave b
			// untouched. A null server list counts as empty, so every stored tag is deleted.
			public final void syncTags(ContentValues actData) {
				final ArrayList<String> tags = actFromServer.getTagList() != null ? actFromServer.getTagList()
						: new ArrayList<String>();
				final String actSLNo = actData.getAsString("ActSLNo");
				String where = String.format("SELECT * FROM %1$s WHERE %2$s = %3$s",
						"ActivityTags", "ActSLNo", sqlLiteral(actSLNo));
				database.rawQuery(where, -1, new DatabaseCallback() {
					@Override
					public void onResult(ArrayList<ContentValues> result, byte status_code, int resultCode) {
						if (result == null) {
							return;
						}
						List<String> tagsToClean = new ArrayList<String>();
						List<String> cleanedTags = new ArrayList<String>();

						for (ContentValues asset : result) {
							tagsToClean.add(asset.getAsString("ActTag"));
							cleanedTags.add(asset.getAsString("ActTag"));
						}
						// tagsToClean keeps the stored tags the server no longer sends; removeAll
						// drops every occurrence of a matching tag.
						tagsToClean.removeAll(tags);
						if (tagsToClean.size() != 0) {

							StringBuilder deleteWhereBuff = new StringBuilder();
							for (int ok = 0; ok < tagsToClean.size(); ok++) {
								if (ok != 0) {
									deleteWhereBuff.append(',');
								}
								deleteWhereBuff.append(sqlLiteral(tagsToClean.get(ok)));
							}
							String deleteWhere = String.format(
									"%1$s = %2$s AND %3$s IN (%4$s)", "ActSLNo",
									sqlLiteral(actSLNo), "ActTag", deleteWhereBuff.toString());

							database.delete("ActivityTags",
									deleteWhere, -1, null);
						}
						// What remains are the server tags not yet stored; each gets a new TagSLNo
						// plus the activity's ActSLNo. The delete and the inserts are issued
						// without waiting for their results.
						tags.removeAll(cleanedTags);
						if (tags.size() != 0) {
							for (String tag : tags) {
								ContentValues tagCV = new ContentValues();
								tagCV.put("TagSLNo", UUID.randomUUID().toString());
								tagCV.put("ActSLNo", actSLNo);
								tagCV.put("ActID", actID);
								tagCV.put("ActTag", tag);
								database.insert("ActivityTags",
										tagCV, -1, null);
							}
						}
					}
				});
			}

			public final void updateBadge(final InboxItem badgeUpdate) {
				// Looks the badge up by item id plus campaign id and does nothing when no row
				// exists, so it never creates a badge.
				String selectsql = String.format("SELECT * FROM %1$s WHERE %2$s = %3$s",
						"Badges", "badgeId", sqlLiteral(badgeUpdate.getId() + badgeUpdate.getCampaignId()));
				database.rawQuery(selectsql, -1, new DatabaseCallback() {
					@Override
					public void onResult(ArrayList<ContentValues> result, byte status_code, int resultCode) {
						if ((result != null && result.size() != 0)) {
							ContentValues data = result.get(0);
							ContentValues updateData = new ContentValues();
							putIfChanged(data, "badgeDesc", badgeUpdate.getDescription(), updateData);
							putIfChanged(data, "badgeImage", badgeUpdate.getImage(), updateData);
							putIfChanged(data, "name", badgeUpdate.getName(), updateData);
							putIfChanged(data, "title", badgeUpdate.getTitle(), updateData);
							putIfChanged(data, "tags", badgeUpdate.getTags(), updateData);
							putIfChanged(data, "badgeImageName", badgeUpdate.getFilePath(), updateData);
							// status is always put, so the update runs whenever the row exists,
							// even when no text field changed.
							updateData.put("status", badgeUpdate.getPosition());
							if (updateData.size() > 0) {
								String updateWhere = String.format("%1$s = %2$s", "badgeId",
										sqlLiteral(badgeUpdate.getId() + badgeUpdate.getCampaignId()));
								database.update("Badges", updateWhere, updateData, -1,
										null);
							}
						}
					}
				}
				);
			}
		});
	}

	public void updatePendingBadgeStatus(String CampId) {
		BKUtilLogger.devD("BK Badges Test updatePendingBadgeStatus 222: on init");
		String appUid = BKCoreManager.getInstance().appUid;
		// CampId is matched against ActID and CampaignID concatenated and is also used as badgeId.
		// One compound string thus marks both the activity and its badge achieved, and neither
		// update reports back.
		String where = String.format("%1$s||%2$s = %3$s", "ActID", "CampaignID", sqlLiteral(CampId));
		ContentValues values = new ContentValues();
		values.put("ActStatus", "1");

		database.update("Activities", where, values, -1, null);

		ContentValues badgeValues = new ContentValues();
		badgeValues.put("status", 1);
		badgeValues.put("achievedTime", TimeUtils.now());
		String badgeUpdatedId = "badgeId = " + sqlLiteral(CampId);
		database.update("Badges", badgeUpdatedId, badgeValues, -1, null);
	}

	public void queryActivityByCompoundId(String cmpdID, int operationID, DatabaseCallback callback) {
		// Uses the same compound key as queryPendingActivity, but without the ActStatus filter.
		String where =
				String.format("SELECT *, %1$s||%2$s AS %3$s FROM %4$s WHERE %3$s = %5$s", "ActID", "CampaignID",
						"CompoundID", "Activities", sqlLiteral(cmpdID));
		database.rawQuery(where, operationID, callback);
	}

	public static void insertBadgeFromCallback(InboxDbOperations caller, InboxItem badgeUpdate, int operationId, DatabaseCallback callback) {
		// Static route into insertBadge, used by BadgeLookupCallback.
		caller.insertBadge(badgeUpdate, operationId, callback);
	}

	public static boolean putIfChanged(ContentValues data, String key, String newValue, ContentValues updateData) {
		// Puts newValue under key only when it differs from the stored string, and returns whether
		// it did.
		String previousValue = data.getAsString(key);
		if (!previousValue.equals(newValue)) {
			updateData.put(key, newValue);
			return true;
		}
		return false;
	}

	public static DatabaseManager getDatabase(InboxDbOperations caller) {
		return caller.database;
	}

	public static WeakReference getContextRef(InboxDbOperations caller) {
		return caller.contextRef;
	}
}
