/*
 * Feeds a poll's options into a list, one BKOpinionOptionsListRow per option, and tracks which
 * single option is checked. The option count is read once in the constructor, and getCount keeps
 * returning that size. setSelectedIndex stores the choice and asks the list to redraw. getView
 * then runs updateRowSelection on every row it returns, so only the row whose position equals
 * selectedIndex is checked.
 */
package com.quadavan.activity.opinionpoll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quadavan.activity.opinionpoll.Views.BKOpinionOptionsListRow;
import com.quadavan.activity.opinionpoll.pojos.OpinionOption;
import com.quadavan.activity.opinionpoll.pojos.OpinionPollData;

import java.util.ArrayList;

public class OpinionPollOptionsAdapter extends BaseAdapter {

	public final OpinionPollData poll;
	public int count = 0;
	/**
	 * -1 means no option is checked, since no list position can match it.
	 */
	public int selectedIndex = -1;

	/**
	 * Constructor for the adapter.
	 * @param context The context parent calling the adapter.
	 * @param thePoll The poll information to display.
	 * @param currentIndex the selected index or -1 if none.
	 */
	public OpinionPollOptionsAdapter(Context context, OpinionPollData thePoll, int currentIndex) {
		poll = thePoll;
		count = poll.getOptions().size();
		selectedIndex = currentIndex;
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
		notifyDataSetChanged();
	}

	public final void updateRowSelection(View view, int position) {
		if (selectedIndex == position) {
			((BKOpinionOptionsListRow) view).setChecked(true);
		} else {
			((BKOpinionOptionsListRow) view).setChecked(false);
		}

	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Each position is its own view type, so the list only hands back a recycled row for the
		// same position. This keeps the lastRow flag, which is fixed when the row is built,
		// correct for reused rows.
		return position;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		OptionHolder holder;
		ArrayList opts = poll.getOptions();
		OpinionOption opt = (OpinionOption) opts.get(position);
		if (convertView == null) {
			boolean lastRow = false;
			if (position == count - 1) {
				lastRow = true;
			}
			row = new BKOpinionOptionsListRow(parent.getContext(), poll, lastRow, this, opt);

			holder = new OptionHolder();
			holder.row = (BKOpinionOptionsListRow) row;
			row.setTag(holder);
		} else {
			holder = (OptionHolder) row.getTag();
		}

		holder.row.setIndex(position);
		holder.row.bindOption(opt);
		updateRowSelection(row, position);
		return row;
	}

	@Override
	public int getViewTypeCount() {
		// Android needs at least one view type, so an empty poll reports 1 instead of 0.
		int count = this.count;
		if (count == 0) {
			count = 1;
		}
		return count;
	}

	public static final class OptionHolder {
		public BKOpinionOptionsListRow row;
	}
}
