/*
 * Provides a scrollable frame for survey answer views. The constructor builds a full-size
 * RelativeLayout holding a NestedScrollView styled from an XML resource, and subclasses put their
 * content in contentView and add it to the scroll view. Once registered, globalLayoutListener runs
 * after layout and scrolls to the top. When the content is taller than the scroll view, it adds a
 * scroll-hint image at the bottom of the container, and the first scroll change then hides that
 * hint.
 */
package com.quadavan.activity.survey.views;

import com.quadavan.R;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.quadavan.activity.ActivityUtils;
import com.quadavan.activity.survey.SurveyDimensions;
import com.bumptech.glide.Glide;

public class BKBaseSurveyView extends LinearLayout {
	public NestedScrollView scrollView;
	public ImageView scrollHintImage;
	public RelativeLayout container;
	/**
	 * Set by subclasses; globalLayoutListener reads its height, so it must be non-null by the time
	 * that listener fires.
	 */
	public View contentView;
	public NestedScrollView.OnScrollChangeListener scrollListener = new NestedScrollView.OnScrollChangeListener() {
		@Override
		public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
			hideScrollHint();
		}
	};
	public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

		@Override
		public void onGlobalLayout() {
			// Posted so the work runs on a later message-queue turn, after the layout pass that
			// triggered this callback.
			scrollView.post(new Runnable() {
				@Override
				public void run() {
					scrollView.smoothScrollTo(0, 0);
					scrollView.setOnScrollChangeListener(scrollListener);
					final int contentHeight = contentView.getHeight();
					if (isContentOverflowing(scrollView, contentHeight)) {
						scrollHintImage = createScrollHint(getContext());
						if (scrollHintImage != null) {
							container.addView(scrollHintImage);
						}
					}
				}
			});
			// Unregisters itself, so the scroll to top and the hint creation happen once and not
			// on every later layout.
			if(contentView.getViewTreeObserver().isAlive())
				contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		}
	};

	public BKBaseSurveyView(Context context) {
		super(context);
		container = new RelativeLayout(context);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		container.setLayoutParams(layoutParams);
		scrollView = createScrollView(context);
		container.addView(scrollView);
	}

	private AttributeSet getAttributeSet(){
		XmlResourceParser parser = null;
		try {
			parser = getResources().getXml(R.xml.custom_nested_scroll_view);
			// next() then nextTag() advance to the root element's start tag, whose attributes
			// become the set; any failure closes the parser and yields null.
			parser.next();
			parser.nextTag();
			return Xml.asAttributeSet(parser);
		} catch (Exception e) {
			e.printStackTrace();
			if (parser != null) {
				parser.close();
			}
		}
		return null;
	}

	public NestedScrollView createScrollView(Context context) {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		AttributeSet attrs = getAttributeSet();
		NestedScrollView scrollView = new NestedScrollView(context,attrs);
		// Xml.asAttributeSet returns the parser itself when it already implements AttributeSet, so
		// it is closed here once the constructor has read it.
		if (attrs instanceof XmlResourceParser) {
			((XmlResourceParser) attrs).close();
		}
		scrollView.setLayoutParams(layoutParams);
		return scrollView;
	}

	public void hideScrollHint() {
		if (scrollHintImage != null && scrollHintImage.getVisibility() == View.VISIBLE) {
			scrollHintImage.setVisibility(GONE);
		}
	}

	/**
	 * Returns null only if the ImageView itself cannot be created. The hint is sized from a dp
	 * value converted to pixels and pinned bottom-centre, and it overlays the scroll view because
	 * it is added to the container after it.
	 */
	public ImageView createScrollHint(Context context) {
		ImageView scrollHint = null;
		try {
			scrollHint = new ImageView(context);
			Glide.with(context).load(R.drawable.scroll).into(scrollHint);
			SurveyDimensions metrics = new SurveyDimensions(context);
			int imageSize = (int) ActivityUtils.dpToPx(metrics.getScrollHintSize(), context);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageSize, imageSize);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			scrollHint.setLayoutParams(layoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return scrollHint;
	}

	// True when the content plus the scroll view's vertical padding is taller than the scroll view.
	public boolean isContentOverflowing(NestedScrollView scrollView, int contentHeight) {
		// For example, an 800 px scroll view with 760 px content, 20 px top and 30 px bottom
		// padding gives 810 > 800, so true.
		final int scrollViewHeight = scrollView.getHeight();
		return scrollViewHeight < contentHeight + scrollView.getPaddingTop() + scrollView.getPaddingBottom();
	}
}
