/*
 * Builds an opinion poll result view: a bar or pie chart next to a one-column legend of option
 * text and colors. The constructor runs createGraphContainer, which picks a side-by-side layout in
 * landscape or for expanded polls and a stacked layout otherwise. Both layouts create barView or
 * pieView and legendGrid. animateAndSetData must come after construction: it reads vote counts and
 * option text, picks colors, fills chart and legend, then starts the chart animation.
 * clickListener forwards any click it gets to the listener's onSkip.
 */
package com.quadavan.activity.opinionpoll.Views;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.opinionpoll.OpinionGraphType;
import com.quadavan.activity.opinionpoll.OpinionPollClickListener;
import com.quadavan.activity.opinionpoll.OpinionPollSummaryAdapter;
import com.quadavan.activity.opinionpoll.charting.ChartMath;
import com.quadavan.activity.opinionpoll.pojos.ChartColors;
import com.quadavan.activity.opinionpoll.pojos.OpinionOption;
import com.quadavan.activity.opinionpoll.pojos.OpinionPollData;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.baseclass.BKActivityLayout;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ScreenUtils;
import com.quadavan.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class BKOpinionGraphView extends RelativeLayout {
	public final OnClickListener clickListener = new OnClickListener() {

		public void onClick(View v) {
			getListener(BKOpinionGraphView.this).onSkip(v);
		}
	};

	public BKOpinionPollPieView pieView;
	public BKOpinionPollBarView barView;

	/**
	 * Compared with the value of OpinionGraphType.OPINION_GRAPH_BAR; any other value gives a pie
	 * chart.
	 */
	public final int graphType;
	public String[] labels = new String[] { "A", "B", "C", "D" };
	public final OpinionPollData pollData;
	public final OpinionPollClickListener listener;
	/**
	 * Created by getLegendsGridLayout during construction and given its adapter in
	 * animateAndSetData.
	 */
	public GridView legendGrid;

	/**
	 * Creates the graph view.
	 * 
	 * @param context
	 *            The context parent creating the view.
	 */
	public BKOpinionGraphView(Context context, int type, OpinionPollData data, OpinionPollClickListener lnr) {
		super(context);
		graphType = type;
		pollData = data;
		listener = lnr;

		// Building the layout here means the chart view and legendGrid already exist when
		// animateAndSetData uses them.
		addView(createGraphContainer());
	}

	public static OpinionPollClickListener getListener(BKOpinionGraphView pieContainer) {
		return pieContainer.listener;
	}

	/**
	 * Extract the labels from the pollData option information.
	 * 
	 * @return The labels to display for each option in the Opinion Poll.
	 */
	private String[] getGraphLabels() {
		ArrayList<OpinionOption> opts = pollData.getOptions();
		String[] tmpLabels = new String[opts.size()];

		for (int i = 0; i < tmpLabels.length; i++) {
			tmpLabels[i] = opts.get(i).getText();
		}

		return tmpLabels;
	}

	/**
	 * Helper to create a graph layout view
	 * 
	 * @return The layout containing the graph configuration and its around the chart view.
	 */
	private View getGraphLayout() {
		RelativeLayout graphLayout = new RelativeLayout(getContext());

		// In landscape the graph sits in the horizontal LinearLayout from createSideBySideLayout,
		// so it takes weight 1 and shares the width evenly with the legend.
		if (ScreenUtils.getOrientation(getContext()) == Configuration.ORIENTATION_LANDSCAPE) {
			LinearLayout.LayoutParams graphParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
			graphParams.weight = 1.0f;

			graphLayout.setLayoutParams(graphParams);
		} else {
			// In portrait the graph asks to sit above the legend's id, which takes effect in the
			// RelativeLayout from createStackedLayout. Expanded polls fix its height at half of
			// computeSize(false, ...); others wrap the chart.
			if (pollData.isExpandedLayout()) {
				LayoutParams gParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BKActivityLayout.computeSize(false, getContext()) / 2);
				gParams.addRule(RelativeLayout.ABOVE, R.id.OPINION_LEGEND_VIEW);
				graphLayout.setLayoutParams(gParams);
			} else {

				RelativeLayout.LayoutParams gParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				gParams.addRule(RelativeLayout.ABOVE, R.id.OPINION_LEGEND_VIEW);
				graphLayout.setLayoutParams(gParams);
			}
		}

		RelativeLayout chartCtr = new RelativeLayout(getContext());

		// Chart holder width. In landscape it is getGraphWidth / 1.3, truncated and centered, so
		// 1300 gives 1000. For an expanded poll in portrait it is one third, centered
		// horizontally, so 900 gives 300. Otherwise it fills the width.
		if (ScreenUtils.getOrientation(getContext()) == Configuration.ORIENTATION_LANDSCAPE) {
			RelativeLayout.LayoutParams cParams = new RelativeLayout.LayoutParams((int) (getGraphWidth(getContext()) / 1.3), ViewGroup.LayoutParams.WRAP_CONTENT);
			cParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			chartCtr.setLayoutParams(cParams);
		} else if (ScreenUtils.getOrientation(getContext()) == Configuration.ORIENTATION_PORTRAIT && pollData.isExpandedLayout()) {
			LayoutParams cParams = new RelativeLayout.LayoutParams(getGraphWidth(getContext()) / 3, ViewGroup.LayoutParams.WRAP_CONTENT);
			cParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			chartCtr.setLayoutParams(cParams);
		} else {
			RelativeLayout.LayoutParams cParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			chartCtr.setLayoutParams(cParams);
		}

		// Only the chart matching graphType is created and the other field stays null, so
		// animateAndSetData branches on the same test.
		if (graphType == OpinionGraphType.OPINION_GRAPH_BAR.getValue()) {
			barView = new BKOpinionPollBarView(getContext(), BKActivityTypes.ACTIVITY_OPINION_POLL);
			barView.setLabelsVisibilty(true);
			chartCtr.addView(barView);
		} else {
			pieView = new BKOpinionPollPieView(getContext(), BKActivityTypes.ACTIVITY_TRIVIA);
			pieView.setLabelsVisibilty(true);
			chartCtr.addView(pieView);
		}
		graphLayout.addView(chartCtr);

		return graphLayout;
	}

	/**
	 * Helper to create a graph legend view.
	 * 
	 * @return The layout containing the legend grid.
	 */
	private View getLegendsGridLayout() {
		RelativeLayout legendLayout = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams legendParams;
		RelativeLayout.LayoutParams gridParams;
		legendGrid = new GridView(getContext());
		gridParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// In landscape the legend takes the other weight-1 half of the side-by-side row, with
		// 20-pixel side margins and a centered grid.
		if (ScreenUtils.getOrientation(getContext()) == Configuration.ORIENTATION_LANDSCAPE) {
			LinearLayout.LayoutParams gParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
			gParams.weight = 1.0f;
			gParams.setMargins(20, 0, 20, 0);
			legendLayout.setLayoutParams(gParams);
			gridParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		} else {

			// In portrait the legend is pinned to the parent's bottom so the graph can sit above
			// it. Expanded polls give the grid a 500-pixel minimum height; otherwise the grid is
			// centered horizontally.
			legendParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			legendParams.setMargins(20, 0, 20, 0);
			legendParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			legendLayout.setLayoutParams(legendParams);
			if (pollData.isExpandedLayout()) {
				legendGrid.setMinimumHeight(500);
			} else {
				gridParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			}
		}
		// The graph's ABOVE rule refers to this id, so it must stay set on the legend layout.
		legendLayout.setId(R.id.OPINION_LEGEND_VIEW);
		legendLayout.setGravity(Gravity.CENTER);

		legendGrid.setNumColumns(1);
		legendGrid.setHorizontalSpacing(0);
		legendGrid.setLayoutParams(gridParams);
		legendGrid.setScrollbarFadingEnabled(false);
		legendGrid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		legendGrid.setOverScrollMode(View.OVER_SCROLL_NEVER);
		legendGrid.setEnabled(false);
		legendLayout.addView(legendGrid);

		return legendLayout;
	}

	/**
	 * Returns the size of the container around the chart view.
	 * 
	 * @param context
	 *            The context used to measure the activity layout.
	 * @return The size of the graph container.
	 */
	public final int getGraphWidth(Context context) {
		// Expanded polls measure with computeSize(false, ...) and others with computeSize(true,
		// ...). createGraphContainer also uses this value as the container height.
		if (pollData.isExpandedLayout()) {
			return BKActivityLayout.computeSize(false, context);
		}

		return BKActivityLayout.computeSize(true, context);
	}

	/**
	 * Constructs the layout in the stacked configuration.
	 * 
	 * @return The view providing layout for the Opinion Poll in stacked configuration.
	 */
	public final View createStackedLayout() {
		RelativeLayout stack = new RelativeLayout(getContext());

		stack.setContentDescription("chartView");

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		stack.setLayoutParams(params);

		// Both children share this RelativeLayout. That lets the graph's ABOVE rule find the
		// legend by id and the legend's bottom rule pin it to this layout.
		stack.addView(getLegendsGridLayout());

		stack.addView(getGraphLayout());

		return stack;
	}

	public void animateAndSetData(int correctAnswerIndex) {

		BKUtilLogger.showDebugLog("bk_test", " OP animateViewAndSetData");
		int[] intVals = getValues(correctAnswerIndex);
		String[] labels = getGraphLabels();
		String[] formatLabels = buildLabelArray(labels.length);
		// The default colors stay unless the UI preferences supply at least four colors for the
		// chart type; with fewer, an error is logged.
		int[] c = ChartColors.DEFAULT_COLORS;
		List<Integer> intColorList = new ArrayList<>();
		List<Integer> colorList = new ArrayList<Integer>();
		if (graphType == OpinionGraphType.OPINION_GRAPH_BAR.getValue()) {
			// The list passed in starts empty; only its size after this call decides whether
			// custom colors replace the defaults.
			if(null!= BKCoreManager.getInstance().uiPreferences) {
				BKCoreManager.getInstance().uiPreferences.setPreferencesForGraphColor(BKUIPrefComponents.BKGraphType.BKACTIVITY_BAR_GRAPH, intColorList, BKActivityTypes.ACTIVITY_OPINION_POLL);
			}else{
				BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : bar graph");

			}
			if (intColorList.size() >= 4) {
				c = UiUtils.toIntArray(intColorList);
			} else {
				BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : bar graph - should provide minimum four colors");

			}

			// The bars get empty labels from buildLabelArray. The legend gets the same color array
			// c, so each legend row matches its bar by position.
			barView.setDataToBarView(intVals, formatLabels, c);
			legendGrid.setAdapter(new OpinionPollSummaryAdapter(getContext(), c, labels));

			barView.barChart.animateY(1000);
		} else {
			if(null!= BKCoreManager.getInstance().uiPreferences) {
				BKCoreManager.getInstance().uiPreferences.setPreferencesForGraphColor(BKUIPrefComponents.BKGraphType.BKACTIVITY_PIE_GRAPH, colorList, BKActivityTypes.ACTIVITY_OPINION_POLL);
			}else
			{
				BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : pie graph");

			}

			if (colorList.size() >= 4) {
				c = UiUtils.toIntArray(colorList);

			} else {
				BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : pie graph - should provide minimum four colors");

			}

			// The first option flagged selected is highlighted; if none is flagged, no highlight
			// index is set.
			ArrayList<OpinionOption> po = pollData.getOptions();
			for (int i = 0; i < po.size(); i++) {
				if (po.get(i).selected) {
					pieView.setOpinionPollHighlightIndex(i);
					break;
				}
			}

			// Slice labels are percentage strings from formatLabels rather than option text;
			// option text appears only in the legend.
			pieView.setData(intVals, formatLabels(labels, intVals, true), c, null);

			legendGrid.setAdapter(new OpinionPollSummaryAdapter(getContext(), c, labels));

			pieView.pieChart.animateXY(1000, 1000);
		}
	}

	/**
	 * Each value's percentage comes from ChartMath.formatPercentage against the sum of all values.
	 * With inPercentage the label is that percentage plus "%". Without it, the option text is
	 * followed by the percentage in brackets, so text Yes with percentage 60 gives "Yes (60%)".
	 * Null or empty values give a single empty label.
	 */
	public final String[] formatLabels(String[] formatLabels, int[] intVals, boolean inPercentage) {
		if (intVals == null || intVals.length == 0) {
			return new String[] { "" };

		}
		int summation = ChartMath.sum(intVals);
		String[] tempLabel = new String[formatLabels.length];

		for (int i = 0; i < intVals.length; i++) {
			String tempPercentage = ChartMath.formatPercentage(intVals[i], summation);
			if (inPercentage) {
				try {
					// A percentage that parses as 0 leaves the label empty instead of showing 0%.
					// A string that is not a plain integer falls to the catch and keeps its %
					// sign.
					if (Integer.parseInt(tempPercentage) == 0) {
						tempLabel[i] = "";
					} else {
						tempLabel[i] = tempPercentage + "%";
					}

				} catch (Exception e) {
					tempLabel[i] = tempPercentage + "%";
				}

			} else {
				tempLabel[i] = formatLabels[i] + " (" + tempPercentage + "%)";
			}

		}

		return tempLabel;
	}

	/**
	 * Constructs the layout when expanded to two side by side layouts.
	 * 
	 * @return The view providing layout for the Opinion Poll in side by side configuration.
	 */
	public final View createSideBySideLayout() {
		LinearLayout layout = new LinearLayout(getContext());
		LinearLayout.LayoutParams lhsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		layout.setContentDescription("chartView");

		layout.setLayoutParams(lhsParams);
		// From createGraphContainer, portrait reaches here only for expanded polls, so graph and
		// legend are stacked vertically there and laid side by side in landscape.
		layout.setOrientation(ScreenUtils.getOrientation(getContext()) == Configuration.ORIENTATION_LANDSCAPE ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

		layout.addView(getGraphLayout());
		layout.addView(getLegendsGridLayout());

		// With each child weighted 1 in landscape, a weight sum of 2 splits the row in half.
		layout.setWeightSum(2);

		return layout;
	}

	/**
	 * Extract the values from the pollData option information.
	 * 
	 * @param correctAnswerIndex
	 *            The poll index of the selected answer.
	 * @return The values to display for each option in the Opinion Poll.
	 */
	public final int[] getValues(int correctAnswerIndex) {
		ArrayList<OpinionOption> opts = pollData.getOptions();
		int[] vals = new int[opts.size()];

		// Both branches store the option's vote count, so the result is the same for any
		// correctAnswerIndex: counts 3, 5, 2 give {3, 5, 2}.
		for (int i = 0; i < vals.length; i++) {
			if (i == correctAnswerIndex) {
				vals[i] = opts.get(i).getVoteCount();
			} else {
				vals[i] = opts.get(i).getVoteCount();
			}
		}

		return vals;
	}

	/**
	 * Creates the legend and graph for the poll based on the type passed in.
	 * 
	 * @return The view providing the pie container to display.
	 */
	public final View createGraphContainer() {
		RelativeLayout container = new RelativeLayout(getContext());
		RelativeLayout.LayoutParams lr = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getGraphWidth(getContext()));

		// Only portrait polls that are not expanded use the stacked RelativeLayout.
		if (ScreenUtils.getOrientation(getContext()) == Configuration.ORIENTATION_LANDSCAPE || pollData.isExpandedLayout()) {
			container.addView(createSideBySideLayout());
		} else {
			container.addView(createStackedLayout());
		}

		container.setLayoutParams(lr);

		return container;
	}

	/**
	 * Bar charts get len empty labels. Other types copy up to the first len entries of labels.
	 */
	public final String[] buildLabelArray(int len) {
		String[] labelArr = new String[len];

		// With len 6 on a pie chart, A to D are copied and entries 4 and 5 stay null. Math.min
		// keeps arraycopy within both arrays.
		if (graphType != OpinionGraphType.OPINION_GRAPH_BAR.getValue()) {
			System.arraycopy(this.labels, 0, labelArr, 0, Math.min(len, this.labels.length));
		} else {
			for (int i = 0; i < len; i++) {
				labelArr[i] = "";
			}
		}

		return labelArr;
	}
}
