/*
 * Builds OpinionPollData whose options carry vote counts, renders it with BKOpinionGraphView as
 * bars or as a pie, and reads the chart data back. Each test gets its poll from the poll helper
 * and calls animateAndSetData before reading the chart, so the assertions see filled charts. Bar
 * tests check the counts and percentage shares; pie tests check the slice values, the slice count
 * and which slice is highlighted.
 */
package com.quadavan.activity.opinionpoll.Views;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.PieDataSet;
import com.quadavan.activity.opinionpoll.OpinionGraphType;
import com.quadavan.activity.opinionpoll.charting.BarData;
import com.quadavan.activity.opinionpoll.pojos.OpinionOption;
import com.quadavan.activity.opinionpoll.pojos.OpinionPollData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The poll's result graph: the votes per option as bars with their shares, or as a pie with the user's choice picked out. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class OpinionPollGraphTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * When no counts are given, the poll gets two options with 3 and 1 votes. Each option's text
     * is "option " followed by its count, and the graph type is stored on the data as well as
     * passed to the view.
     */
    private OpinionPollData poll(int graphType, int... voteCounts) {
        OpinionPollData data = new OpinionPollData();
        data.graphType = graphType;
        for (int votes : voteCounts.length > 0 ? voteCounts : new int[]{3, 1}) {
            OpinionOption option = new OpinionOption();
            option.text = "option " + votes;
            option.setVoteCount(votes);
            data.getOptions().add(option);
        }
        return data;
    }

    @Test
    public void barResultsShowTheVotesAndTheirShares() {
        // The bar type is given twice, as the view's constructor argument and as the poll's
        // graphType.
        BKOpinionGraphView graph = new BKOpinionGraphView(context, OpinionGraphType.OPINION_GRAPH_BAR.getValue(), poll(OpinionGraphType.OPINION_GRAPH_BAR.getValue()), null);
        graph.animateAndSetData(0);
        BarData data = (BarData) graph.barView.barChart.getData();
        // The bars come from the first data set of the chart's data.
        BarDataSet bars = data.getDataSetByIndex(0);
        assertEquals(2, bars.getEntryCount());
        assertEquals(3f, bars.getEntryForIndex(0).getY(), 0);
        assertEquals(1f, bars.getEntryForIndex(1).getY(), 0);
        // With 3 and 1 votes out of 4, the shares are 3/4 = 75 and 1/4 = 25, returned as a boxed
        // Float array.
        assertArrayEquals(new Float[]{75f, 25f}, data.getPercentages());
    }

    @Test
    public void pieResultsPickOutTheChosenOption() {
        // Type 2 is given as a raw number here and drives the pie branch; the default counts 3 and
        // 1 apply.
        OpinionPollData data = poll(2);
        // Selecting option index 1 is what makes the pie highlight index 1, as the last assertion
        // checks.
        data.getOptions().get(1).setSelected(true);
        BKOpinionGraphView graph = new BKOpinionGraphView(context, 2, data, null);
        graph.animateAndSetData(1);
        PieDataSet slices = graph.pieView.pieChart.getData().getDataSet();
        assertEquals(3f, slices.getEntryForIndex(0).getValue(), 0);
        assertEquals(1f, slices.getEntryForIndex(1).getValue(), 0);
        assertEquals(1, graph.pieView.pieChart.getHighlightedIndex());
    }

    @Test
    public void pieWithFiveOptionsShowsEverySlice() {
        // Five counts, 5 down to 1, which total 15. The check is that all five become entries and
        // none is dropped or merged.
        BKOpinionGraphView graph = new BKOpinionGraphView(context, 2, poll(2, 5, 4, 3, 2, 1), null);
        graph.animateAndSetData(0);
        assertEquals(5, graph.pieView.pieChart.getData().getDataSet().getEntryCount());
    }
}
