/*
 * Shows the options of a survey question in a single-column GridView, whose rows come from a
 * SurveyOptionsAdapter built from question, callback and surveyConfig. The constructor empties the
 * inherited container, puts a column holding the grid into it, and adds container to this view.
 * globalLayoutListener2, once attached to a view tree observer, adds a scroll hint image after a
 * layout pass and then removes itself. The scroll listener on the grid hides the hint as soon as
 * the user scrolls.
 */
package com.quadavan.activity.survey.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.pojos.SurveyConfig;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.uicomponents.SurveyOptionsAdapter;
import com.quadavan.utils.BKUtilLogger;

public class BKSurveyOptionsResponseView extends BKBaseSurveyView {
	public final SurveyQuestion question;
	public final OptionSelectedCallback callback;
	public GridView optionsGrid;
	public final SurveyDimensions layoutSizes;
	public final SurveyConfig surveyConfig;

	public BKSurveyOptionsResponseView(Context context, SurveyQuestion question, OptionSelectedCallback callback, SurveyConfig surveyConfig) {
		super(context);
		this.question = question;
		this.callback = callback;
		layoutSizes = new SurveyDimensions(context);
		this.surveyConfig = surveyConfig;
		// Clearing container first means it holds only the grid column, whatever BKBaseSurveyView
		// placed there before.
		container.removeAllViews();
		container.addView(createContainer());
		this.addView(container);
	}

	public LinearLayout createContainer() {
		LinearLayout gridContainer = new LinearLayout(getContext());
		LinearLayout.LayoutParams gridContainerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		gridContainer.setOrientation(LinearLayout.VERTICAL);

		gridContainerParams.gravity = Gravity.TOP;
		gridContainer.addView(createGrid());
		gridContainer.setLayoutParams(gridContainerParams);
		return gridContainer;
	}

	public View createGrid() {
		Context context = getContext();
		optionsGrid = new GridView(context);
		// With one column, the grid lays out its options as a vertical list.
		optionsGrid.setNumColumns(1);
		LinearLayout.LayoutParams gridLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		optionsGrid.setLayoutParams(gridLayoutParams);
		SurveyOptionsAdapter adapter = new SurveyOptionsAdapter(context, question, callback, surveyConfig);
		optionsGrid.setAdapter(adapter);
		optionsGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
			}
		});

		// Grid padding is applied only when the survey config enables padding; otherwise the grid
		// keeps its default padding.
		if (surveyConfig.isPaddingEnabled()) {
			int gridPadding = layoutSizes.getGridPadding();
			optionsGrid.setPadding(gridPadding, gridPadding, gridPadding, gridPadding);
		}

		// A scroll started by the user hides the scroll hint.
		optionsGrid.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Any state other than idle, whether a touch scroll or a fling, hides the hint.
				if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					hideScrollHint();
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			}
		});

		return optionsGrid;
	}

    /**
     * If the grid is still null, the listener returns without removing itself, so it stays
     * registered and tries again on the next layout. Otherwise it posts the hint creation to the
     * grid's queue, so the hint is added after the current layout pass. It then removes itself, so
     * at most one hint is added per registration.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener2 = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (getGrid(BKSurveyOptionsResponseView.this) == null) {
                BKUtilLogger.devD("gridview should not be null");
                return;
            }
            getGrid(BKSurveyOptionsResponseView.this).post(new Runnable() {
                @Override
                public void run() {
                    // The hint is created only if this view has at least one child.
                    View viewChild = getChildAt(getChildCount()-1);
                    if (viewChild != null) {
                        scrollHintImage = createScrollHint(getContext());
                        if (scrollHintImage != null) {
                            container.addView(scrollHintImage);
                            // Bringing the hint to the front draws it above the grid inside
                            // container.
                            scrollHintImage.bringToFront();
                        }
                    }
                }
            });
            if (getGrid(BKSurveyOptionsResponseView.this).getViewTreeObserver().isAlive()) {
                getGrid(BKSurveyOptionsResponseView.this).getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        }
    };

    /**
     * Returns null until createGrid has run; the constructor calls it through createContainer.
     */
    public static GridView getGrid(BKSurveyOptionsResponseView responseView) {
        return responseView.optionsGrid;
    }

}
