package com.quadavan.activity.opinionpoll;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quadavan.activity.opinionpoll.Views.BKOpinionPollSummaryListRow;

/**
 * Legend list with one row per label, shown in the color at the same index.
 */
public class OpinionPollSummaryAdapter extends BaseAdapter {

	public final String[] labels;
	public final int[] values;

	/**
	 * Constructor for the adapter.
	 * 
	 * @param context
	 *            The context parent calling the adapter.
	 * @param colors
	 *            The color shown for each row.
	 * @param dataLabels
	 *            The label shown for each row.
	 */
	public OpinionPollSummaryAdapter(Context context, int[] colors, String[] dataLabels) {
		// colors and dataLabels are read in parallel by position. colors must be at least as long
		// as dataLabels, because getCount uses the label count.
		values = colors;
		labels = dataLabels;
	}

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		SummaryHolder holder;
		// Label and color are applied only when a row is created. A recycled row is replaced by a
		// new one.
		if (convertView == null) {
			row = new BKOpinionPollSummaryListRow(parent.getContext(), labels[position],  values[position]);

			holder = new SummaryHolder();
			holder.row = (BKOpinionPollSummaryListRow) row;
			row.setTag(holder);
		} else {
			holder = (SummaryHolder) row.getTag();
			row = new BKOpinionPollSummaryListRow(parent.getContext(), labels[position],  values[position]);
			holder.row = (BKOpinionPollSummaryListRow) row;
			row.setTag(holder);
		}

		return row;
	}

	public static final class SummaryHolder {
		public BKOpinionPollSummaryListRow row;
	}
}
