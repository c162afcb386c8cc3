/*
 * Turns badge rows into string-keyed maps for display and splits them into two lists by status.
 * For each row, the fields are copied into a map, and the badge image is downloaded when the local
 * file is missing. The map then goes to active_list for status 1, to inactive_list for status 2,
 * and to neither list for any other status.
 */
package com.quadavan.activity.badges;

import android.content.ContentValues;
import android.content.Context;

import com.quadavan.inbox.InboxManager;
import com.quadavan.utils.UiUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BadgeListParser {
	public static HashMap<String, List<HashMap<String, Object>>> parseBadges(final Context context,
			List<ContentValues> badges) {
		List<HashMap<String, Object>> aBadges = new ArrayList<>();
		List<HashMap<String, Object>> ibBadges = new ArrayList<>();
		for (ContentValues badge : badges) {
			HashMap<String, Object> bg = new HashMap<>();
			String imagefile = badge.getAsString("badgeImageName");
			String id = badge.getAsString("badgeId");
			String desc = badge.getAsString("badgeDesc");
			String name = badge.getAsString("name");
			String title = badge.getAsString("title");
			// A missing or non-numeric status leaves 0 in place, so that row lands in neither
			// list.
			int status = 0;
			try {
				status = Integer.parseInt(badge.getAsString("status"));
			} catch (Exception e) {
			}
			String tags = badge.getAsString("tags");
			String campaignName = badge.getAsString("campaignName");
			Long achievedTime = badge.getAsLong("achievedTime");

			// new File(null) throws NullPointerException, so every row needs a badgeImageName. The
			// download runs even for rows that end up in neither list.
			if (!new File(imagefile).exists())
				InboxManager.downloadImage(context, badge.getAsString("badgeImage"), imagefile);

			List<String> list = UiUtils.tokenize(tags);
			bg.put("id", id);
			bg.put("desc", desc);
			bg.put("image", imagefile);
			bg.put("name", name);
			bg.put("title", title);
			bg.put("status", status);
			bg.put("campaignName", campaignName);
			bg.put("tags", list);
			// at is added only for a non-null, non-zero time, so readers must handle its absence.
			if (achievedTime != null && achievedTime != 0) {
				bg.put("at", achievedTime);
			}

			// Example: status strings "1", "2" and "x" go to active_list, inactive_list and
			// neither list, in that order.
			if (status == 1) {
				aBadges.add(bg);
			} else if (status == 2) {
				ibBadges.add(bg);
			}

		}
		HashMap<String, List<HashMap<String, Object>>> allBadges = new HashMap<String, List<HashMap<String, Object>>>();
		allBadges.put("active_list", aBadges);
		allBadges.put("inactive_list", ibBadges);
		return allBadges;
	}
}
