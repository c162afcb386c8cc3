/*
 * Builds one survey question's rating row: a grid of circular number buttons from 0 to 10, an
 * optional label, an optional free-form text field and a skip-reason text field, all inside a
 * bordered, scrollable options box. The constructor stores the question, the response and the
 * callback, then builds the whole tree through createContainer. The number buttons are added only
 * on the first global layout pass, once the grid's width is known. A click stores the tapped
 * number on the shared SurveyOption, marks the question answered, notifies the callback and
 * repaints every button and the box border through refreshOptionColors. The chosen number,
 * compared with the question's skip threshold, also decides whether the skip field is shown.
 */
package com.quadavan.activity.survey.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quadavan.BKCoreManager;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.activity.survey.SurveyDimensions;
import com.quadavan.activity.survey.pojos.SurveyOption;
import com.quadavan.activity.survey.pojos.SurveyQuestion;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.callback.OptionSelectedCallback;
import com.quadavan.custom.fonts.EditTextOpenSansRegular;
import com.quadavan.custom.fonts.TextViewOpenSansRegular;
import com.quadavan.uicomponents.OptionTextWatcher;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.UiUtils;

/**
 * Its only direct child is the container built by createContainer; the public fields expose the
 * built views and the SurveyOption that clicks write into.
 */
public class BKSurveyNPSRatingResponseRow extends LinearLayout
{
	/**
	 * Clicks set this question's answered flag, and it supplies the skip hint, the skip text, the
	 * skip flag and the skip threshold.
	 */
	public final SurveyQuestion question;
	public LinearLayout container;
	/**
	 * Records the selection: clicks write its selected flag and selected value, and
	 * refreshOptionColors and createSkipTextView read them back; it also supplies the label texts,
	 * the min and max values and the free-form hint.
	 */
	public SurveyOption response;
	/**
	 * Notified on every number click, after the question is marked answered but before the tapped
	 * value is stored on response.
	 */
	public final OptionSelectedCallback optionSelectedCallback;
	/**
	 * Box holding the grid, the free-form field and the skip field; its border switches to the
	 * fill color once the question is answered. It must exist before refreshOptionColors runs.
	 */
	public LinearLayout optionsContainer;
	/**
	 * Holds two rows of number buttons and a label row; refreshOptionColors walks its children.
	 */
	public LinearLayout seekBarLayout;
	/**
	 * Stays null unless response has a free-form part, which is why setVisibility checks it.
	 */
	public EditText freeFormEditText;
	/**
	 * Null until createSkipTextView runs; setSkipSurveyVisibility does nothing while it is null.
	 */
	public EditText skipEditText;

	/**
	 * The fields are assigned before createContainer because building the tree reads response and
	 * question.
	 */
	public BKSurveyNPSRatingResponseRow(Context context, SurveyQuestion question, SurveyOption responseMessage, OptionSelectedCallback optionSelectedCallback)
	{
		super(context);
		this.response = responseMessage;
		this.question = question;
		this.optionSelectedCallback = optionSelectedCallback;
		LinearLayout surveyResponse = createContainer();
		addView(surveyResponse);

	}

	/**
	 * Returns an empty vertical layout at once and fills it in a one-time global layout listener,
	 * because the button size comes from the layout's measured width, which is zero before the
	 * first layout.
	 */
	public View createSeekBar()
	{
		/**
		 *
		 * The below is intended usage for NPS type 0 to 5 and 6 to 10.
		 *
		 */

		BKUtilLogger.showInfoLog("bk_test","addSeekBar-BKSurveyNPSRatingResponseRow");

		seekBarLayout = new LinearLayout(getContext());
		LayoutParams seekBarLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		seekBarLayout.setOrientation(LinearLayout.VERTICAL);
		seekBarLayout.setGravity(Gravity.CENTER);
		seekBarLayout.setLayoutParams(seekBarLayoutParams);
		seekBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				// The divisor 6 matches the six buttons of the wider first row. For example, a 600
				// px wide layout gives 100 px per button, while 900 px gives 150 px, which is
				// capped to 110 px, leaving the centered rows with spare space.
				int elementWidth = seekBarLayout.getWidth() / 6;
				if (elementWidth > 110)
				{
					elementWidth = 110;
				}

				LinearLayout layout1 = new LinearLayout(getContext());
				LayoutParams layout1Params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				layout1.setOrientation(LinearLayout.HORIZONTAL);
				layout1.setGravity(Gravity.CENTER);
				layout1.setLayoutParams(layout1Params);

				seekBarLayout.addView(layout1);

				// The first row holds 0 through 5 (six buttons); the second row below holds 6
				// through 10 (five buttons).
				for (int i = 0; i <= 5; i++)
				{
					layout1.addView(createOptionView(i, elementWidth));
				}

				LinearLayout layout2 = new LinearLayout(getContext());
				LayoutParams layout2Params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				layout2.setOrientation(LinearLayout.HORIZONTAL);
				layout2.setGravity(Gravity.CENTER);
				layout2.setLayoutParams(layout2Params);

				seekBarLayout.addView(layout2);

				for (int i = 6; i <= 10; i++)
				{
					layout2.addView(createOptionView(i, elementWidth));
				}

				// Runs after both rows exist, so a selection already stored on response is
				// highlighted at once and the box border reflects the answered state.
				refreshOptionColors();

				TextView minLabel;
				TextView maxLabel;
				// Any exception while building the label row only prints a stack trace, so the
				// buttons above still appear, without labels.
				try

				{
					LinearLayout layout3 = new LinearLayout(getContext());
					LayoutParams mLabelLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

					int labelMargin = (int) ActivityUtils.dpToPx(10, getContext());
					mLabelLayoutParams.setMargins(labelMargin, labelMargin, labelMargin, labelMargin);
					layout3.setLayoutParams(mLabelLayoutParams);
					seekBarLayout.addView(layout3);

					minLabel = createLabelView(getContext());

					if (BKCoreManager.getInstance().uiPreferences != null)
					{
						BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(minLabel,
						BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_NPS_MIN_LABEL_TV);
					}
					else
					{
						BKUtilLogger.showErrorLog("bk_test",
						"can't apply UI customization for BKACTIVITY_NPS_MIN_LABEL_TV in survey options row");
					}
					minLabel.setGravity(Gravity.LEFT);
					// The text is the value, a hyphen, then the label; a min value of 0 gives text
					// starting with "0-".
					minLabel.setText(String.format("%1$s-%2$s", response.getMinValue(), response.getMinLabel()));

					layout3.addView(minLabel);

					maxLabel = createLabelView(getContext());

					if (BKCoreManager.getInstance().uiPreferences != null)
					{
						BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(maxLabel,
						BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_NPS_MAX_LABEL_TV);
					}
					else
					{
						BKUtilLogger.showErrorLog("bk_test",
						"can't apply UI customization for BKACTIVITY_NPS_MAX_LABEL_TV in survey options row");
					}
					maxLabel.setGravity(Gravity.RIGHT);
					maxLabel.setText(String.format("%1$s-%2$s", response.getMaxValue(), response.getMaxLabel()));

					layout3.addView(maxLabel);
				}

				catch (Exception e)
				{
					e.printStackTrace();
				}

				// Removing the listener after the first pass stops later layouts, including the
				// one triggered by the views just added, from building the rows again.
				if (seekBarLayout.getViewTreeObserver().isAlive())
				{
					seekBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
			}
		});
		return seekBarLayout;
	}

	/**
	 * Zero width with weight 1 makes the min and max labels split the row equally, each with 5 dp
	 * side margins. The text color set here comes before the caller applies UI preferences, so
	 * preferences can override it.
	 */
	public final TextView createLabelView(Context context)
	{
		int leftMargin = (int) ActivityUtils.dpToPx(5, getContext());
		LayoutParams rLabelLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
		rLabelLayoutParams.rightMargin = leftMargin;
		rLabelLayoutParams.leftMargin = leftMargin;
		rLabelLayoutParams.weight = 1;
		TextView labelView = new TextView(getContext());
		labelView.setLayoutParams(rLabelLayoutParams);

		labelView.setTextColor(Color.parseColor("#D3D3D3"));
		return labelView;
	}

	/**
	 * Builds one square button whose side is the given width minus its two 3 dp side margins. At 2
	 * px per dp, 100 px leaves 100 - 12 = 88 px.
	 */
	public final View createOptionView(final int i, int width)
	{

		int leftRightMargin = (int) ActivityUtils.dpToPx(3, getContext());
		width -= 2 * leftRightMargin;

		LayoutParams tvParams = new LayoutParams(width, width);
		tvParams.leftMargin = leftRightMargin;
		tvParams.rightMargin = leftRightMargin;

		TextView txtResponse = new TextView(getContext());

		// UI preferences are applied first, so the gravity, layout params and white text set below
		// always override them.
		if (BKCoreManager.getInstance().uiPreferences != null)
		{
			BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(txtResponse,
					BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_NPS_OPTION_TV);
		}
		else
		{
			BKUtilLogger.showErrorLog("bk_test",
					"can't apply UI customization for BKACTIVITY_NPS_OPTION_TV in survey options row");
		}
		txtResponse.setGravity(Gravity.CENTER);
		txtResponse.setLayoutParams(tvParams);
		txtResponse.setTextColor(Color.WHITE);
		txtResponse.setSelected(false);

		/**
		 * Customized for the highest and middle options
		 * #f9c64a	9 &10 #59C7B4
		 * #f9c64a	7 &8 #f9c64a
		 * #f9c64a	0,1,2,3,4,5,6 #EC654B
		 */
		if (i == 9 || i == 10)
		{
			// The background is chosen by score band: 9 and 10 share one fill, 7 and 8 another,
			// and 0 through 6 a third. refreshOptionColors uses the same bands when restoring
			// colors.
			txtResponse.setBackgroundDrawable(UiUtils.createCircleDrawable(Color.parseColor("#59C7B4"), Color.parseColor("#F9C64A"), false));
		}
		else if (i == 7 || i == 8)
		{
			txtResponse.setBackgroundDrawable(UiUtils.createCircleDrawable(Color.parseColor("#F9C64A"), Color.parseColor("#F9C64A"), false));
		}
		else
		{
			txtResponse.setBackgroundDrawable(UiUtils.createCircleDrawable(Color.parseColor("#EC654B"), Color.parseColor("#F9C64A"), false));
		}

		txtResponse.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				TextView v = (TextView) view;
				// Only the tapped view is marked here; refreshOptionColors then clears the
				// selected state of the other buttons.
				v.setSelected(true);
				response.setSelected(v.isSelected());
				question.setAnswered(true);
				optionSelectedCallback.onResponseReceived();
				// The tag holds the button's number as a string, so parsing gives 0 to 10 as a
				// float. The value must be stored before refreshOptionColors, which reads it back.
				String selectedString = v.getTag().toString();
				response.setSelectedValue(Float.parseFloat(selectedString));
				refreshOptionColors();
				// Skip visibility follows the value parsed above.
				setSkipSurveyVisibility((int) response.getSelectedValue());
				// These defaults may be replaced by UI preferences. Because the question was just
				// marked answered, the box always takes the fill color here.
				BKUIPrefComponents.BKBGColors borderColor = new BKUIPrefComponents.BKBGColors();
				borderColor.setColor(Color.parseColor("#E6E6E6"));
				BKUIPrefComponents.BKBGColors fillColor = new BKUIPrefComponents.BKBGColors();
				fillColor.setColor(Color.parseColor("#50C8FF"));


				if(BKCoreManager.getInstance().uiPreferences != null)
				{
					BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(borderColor,
					BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_DEF_BORDER);

					BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(fillColor,
					BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_SEL_BORDER);
				}
				else
				{
					BKUtilLogger.showErrorLog("bk_test",
							"Can't apply UI customization to options borders in survey.");
				}
				optionsContainer.setBackground(UiUtils.createRectDrawable(0, question.isAnswered() ? fillColor.getColor() : borderColor.getColor(), true, BKActivityTypes.ACTIVITY_SURVEY));

			}
		});
		// The tag, not the text, is what the click handler and refreshOptionColors parse.
		txtResponse.setTag("" + i);
		txtResponse.setText("" + i);
		return txtResponse;

	}

	/**
	 * Shown above the scroll view only when the option text is non-empty. The fixed size, typeface
	 * and color are set before UI preferences, which may override them. The margins are raw
	 * pixels, not dp.
	 */
	public TextView createRatingLabel()
	{
		LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		labelParams.setMargins(15, 5, 15, 10);
		// Create rating label
		TextViewOpenSansRegular txtRatingText = new TextViewOpenSansRegular(getContext());
		SurveyDimensions surveyDimensions = new SurveyDimensions(getContext());
		txtRatingText.setTextSize(surveyDimensions.getOptionTextSize());
		txtRatingText.setLayoutParams(labelParams);
		txtRatingText.setTypeface(Typeface.DEFAULT);
		txtRatingText.setEllipsize(TextUtils.TruncateAt.END);
		txtRatingText.setTextColor(Color.parseColor("#717171"));

		if (BKCoreManager.getInstance().uiPreferences != null)
		{
			BKCoreManager.getInstance().uiPreferences.setPreferencesForTextView(txtRatingText, BKActivityTypes.ACTIVITY_SURVEY,
					BKUIPrefComponents.BKActivityTextViewTypes.BKACTIVITY_OPTION_TV);
		}
		else
		{
			BKUtilLogger.showErrorLog("bk_test", "Cant apply ui customization : Survey option text view");
		}

		txtRatingText.setText(response.getOptionText());
		txtRatingText.setId(R.id.RATING_LABEL);
		return txtRatingText;
	}

	/**
	 * Repaints every numbered button from the current state of response and question. The label
	 * row is also a LinearLayout, but its TextViews have no tag, so the null check skips them.
	 */
	public final void refreshOptionColors()
	{
		for (int i = 0; i < seekBarLayout.getChildCount(); i++)
		{
			View v = seekBarLayout.getChildAt(i);
			// The cast truncates, so a stored 7.0 becomes 7 and matches the integer tags.
			int selectedInt = (int) response.getSelectedValue();
			if (v instanceof LinearLayout)
			{
				LinearLayout ll = (LinearLayout) v;
				for (int j = 0; j < ll.getChildCount(); j++)
				{
					View v1 = ll.getChildAt(j);
					if (v1 instanceof TextView)
					{

						try
						{
							TextView tv = (TextView) v1;
							if (tv.getTag() != null)
							{
								// A tag that is not an integer throws here; the empty catch skips
								// that button and moves on to the next.
								int tag = Integer.parseInt(tv.getTag().toString());
								// One button stands out only when response is selected and the
								// question is answered. For example, with 7 chosen, button 7 keeps
								// its band fill and white text, and every other button becomes a
								// white circle with a gray border and gray text.
								if (response.selected && question.isAnswered())
								{
									if (selectedInt != tag)
									{
										tv.setBackgroundDrawable(UiUtils.createCircleDrawable(Color.parseColor("#ffffff"), Color.parseColor("#d3d3d3"), true));
										tv.setTextColor(Color.parseColor("#d3d3d3"));
										tv.setSelected(false);
									}
									else
									{
										/**
										 * #f9c64a	9 &10 #59C7B4
										 * #f9c64a	7 &8 #f9c64a
										 * #f9c64a	0,1,2,3,4,5,6 #EC654B
										 */
										if (tag == 9 || tag == 10)
										{
											tv.setBackgroundDrawable(UiUtils.createCircleDrawable(Color.parseColor("#59C7B4"), Color.parseColor("#F9C64A"), false));
										}
										else if (tag == 7 || tag == 8)
										{
											tv.setBackgroundDrawable(UiUtils.createCircleDrawable(Color.parseColor("#F9C64A"), Color.parseColor("#F9C64A"), false));
										}
										else
										{
											tv.setBackgroundDrawable(UiUtils.createCircleDrawable(Color.parseColor("#EC654B"), Color.parseColor("#F9C64A"), false));
										}
										tv.setTextColor(Color.WHITE);
									}
								}
								else
								{
									/**
									 * #f9c64a	9 &10 #59C7B4
									 * #f9c64a	7 &8 #f9c64a
									 * #f9c64a	0,1,2,3,4,5,6 #EC654B
									 */
									if (tag == 9 || tag == 10)
									{
										// Nothing chosen yet: every button returns to its band
										// color and white text and is marked unselected.
										tv.setBackgroundDrawable(UiUtils.createCircleDrawable(Color.parseColor("#59C7B4"), Color.parseColor("#F9C64A"), false));
									}
									else if (tag == 7 || tag == 8)
									{
										tv.setBackgroundDrawable(UiUtils.createCircleDrawable(Color.parseColor("#F9C64A"), Color.parseColor("#F9C64A"), false));
									}
									else
									{
										tv.setBackgroundDrawable(UiUtils.createCircleDrawable(Color.parseColor("#EC654B"), Color.parseColor("#F9C64A"), false));
									}
									tv.setTextColor(Color.WHITE);
									tv.setSelected(false);
								}
							}
						}

						catch (Exception e)
						{

						}
					}
				}
			}
		}

		// The box border uses the fill color once the question is answered and the default border
		// color otherwise; UI preferences may replace either default.
		BKUIPrefComponents.BKBGColors borderColor = new BKUIPrefComponents.BKBGColors();
		borderColor.setColor(Color.parseColor("#E6E6E6"));
		BKUIPrefComponents.BKBGColors fillColor = new BKUIPrefComponents.BKBGColors();
		fillColor.setColor(Color.parseColor("#50C8FF"));


		if(BKCoreManager.getInstance().uiPreferences != null)
		{
			BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(borderColor,
			BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_DEF_BORDER);

			BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(fillColor,
			BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_SEL_BORDER);
		}
		else
		{
			BKUtilLogger.showErrorLog("bk_test",
					"Can't apply UI customization to options borders in survey.");
		}
		optionsContainer.setBackground(UiUtils.createRectDrawable(0, question.isAnswered() ? fillColor.getColor() : borderColor.getColor(), true, BKActivityTypes.ACTIVITY_SURVEY));
	}

	/**
	 * Free-form field with its height and top margin from SurveyDimensions and its hint from
	 * response. Base styling comes before UI preferences so the preferences are applied last.
	 */
	public final View createFreeFormTextView()
	{
		SurveyDimensions dimensions = new SurveyDimensions(getContext());
		int edittextheight = dimensions.getEditTextHeight();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, edittextheight);
		params.setMargins(5, dimensions.getEditTextTopMargin(), 5, 10);
		freeFormEditText = new EditTextOpenSansRegular(getContext());
		freeFormEditText.setBackgroundResource(R.drawable.rounded_corners_edittext);
		freeFormEditText.setHint(response.getEditHint());
		freeFormEditText.setTextSize(dimensions.getEditTextSize());
		freeFormEditText.setId(R.id.SURVEY_FREE_FORM_TEXT);
		freeFormEditText.setGravity(Gravity.TOP | Gravity.START);
		freeFormEditText.setCursorVisible(true);
		freeFormEditText.addTextChangedListener(new OptionTextWatcher(question, null, 2));
		freeFormEditText.setLayoutParams(params);
		freeFormEditText.setHintTextColor(Color.parseColor("#B1B1B1"));
		freeFormEditText.setTextColor(Color.parseColor("#717171"));
		freeFormEditText.setPadding(10, 10, 0, 0);
		if (BKCoreManager.getInstance().uiPreferences != null)
		{
			BKCoreManager.getInstance().uiPreferences.setPreferencesForEditText(freeFormEditText, BKActivityTypes.ACTIVITY_SURVEY,
					BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_SURVEY_EDIT_TEXT);
		}
		else
		{
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey Edit text view");
		}
		return freeFormEditText;
	}

	/**
	 * Skip field with 24 dp margins on the sides and bottom; its hint and any prefilled text come
	 * from question.
	 */
	public final View createSkipTextView()
	{
		SurveyDimensions dimensions = new SurveyDimensions(getContext());
		int edittextheight = dimensions.getEditTextHeight();
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, edittextheight);
		int labelMargin = (int) ActivityUtils.dpToPx(24, getContext());
		params.setMargins(labelMargin, dimensions.getEditTextTopMargin(), labelMargin, labelMargin);
		skipEditText = new EditTextOpenSansRegular(getContext());
		skipEditText.setBackgroundResource(R.drawable.rounded_corners_edittext);
		skipEditText.setTextSize(dimensions.getEditTextSize());
		skipEditText.setId(R.id.SURVEY_FREE_FORM_SKIP_TEXT);
		skipEditText.setGravity(Gravity.TOP | Gravity.START);
		skipEditText.setCursorVisible(true);
		skipEditText.addTextChangedListener(new OptionTextWatcher(question, null, 3));
		skipEditText.setLayoutParams(params);
		skipEditText.setHint(question.getSkipHint());
		skipEditText.setHintTextColor(Color.parseColor("#B1B1B1"));
		skipEditText.setTextColor(Color.parseColor("#717171"));
		skipEditText.setPadding(10, 10, 0, 0);
		if (BKCoreManager.getInstance().uiPreferences != null)
		{
			BKCoreManager.getInstance().uiPreferences.setPreferencesForEditText(skipEditText, BKActivityTypes.ACTIVITY_SURVEY,
					BKUIPrefComponents.BKActivityEditTextTypes.BKACTIVITY_SURVEY_SKIP_EDIT_TEXT);
		}
		else
		{
			BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization : Survey Edit text view");
		}
		// Prefilled only when the question holds non-empty skip text; otherwise the hint shows.
		String skipMessageString = question.getSkipText();
		if (!TextUtils.isEmpty(skipMessageString))
		{
			skipEditText.setText(skipMessageString);
		}
		// A stored value that truncates to 0 hides the field directly, without checking the
		// threshold. Any other value, such as 4, goes through setSkipSurveyVisibility, just as a
		// click would.
		int selectedValue = (int) response.getSelectedValue();
		if (selectedValue == 0)
		{
			skipEditText.setVisibility(View.GONE);
		}
		else
		{
			setSkipSurveyVisibility(selectedValue);
		}
		return skipEditText;
	}

	// Shows the skip text field for ratings up to the question's threshold, otherwise hides it and the keyboard
	private void setSkipSurveyVisibility(int selectedValue)
	{
		try
		{
			if (skipEditText != null)

			{
				// The threshold is inclusive and the question must have skip enabled: with a
				// threshold of 6, a rating of 6 shows the field and 7 hides it.
				int threshold_value = question.skipThreshold;
				if (question.isSkipEnabled() && (selectedValue <= threshold_value))
				{

					skipEditText.setVisibility(View.VISIBLE);
					skipEditText.requestFocus();

				}
				else
				{
					skipEditText.setVisibility(View.GONE);
					// Hiding also closes the soft keyboard through the field's window token, since
					// the field may have held focus. Any exception here is swallowed by the catch
					// below.
					InputMethodManager imm = (InputMethodManager) BKSurveyNPSRatingResponseRow.this.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(skipEditText.getWindowToken(), 0);
				}
			}
		}
		catch (Exception e)
		{

		}
	}

	/**
	 * Builds the tree in a fixed order: the optional label, then a ScrollView wrapping
	 * optionsContainer, which gets the default border, the number grid, the free-form field when
	 * present and the skip field. optionsContainer is assigned before createSeekBar because the
	 * grid's layout listener calls refreshOptionColors, which sets its background.
	 */
	public LinearLayout createContainer()
	{
		Context context = getContext();
		container = new LinearLayout(context);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		container.setOrientation(VERTICAL);
		container.setGravity(Gravity.CENTER_VERTICAL);
		// One padding value serves as container's top and bottom padding and as optionsContainer's
		// margins and padding.
		int padding = new SurveyDimensions(context).getPadding();
		container.setPadding(0, padding, 0, padding);

		if (!TextUtils.isEmpty(response.getOptionText()))
		{
			container.addView(createRatingLabel());
		}

		ScrollView scrollView = new ScrollView(context);
		scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		container.addView(scrollView);

		optionsContainer = new LinearLayout(context);
		LayoutParams optionsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		optionsParams.setMargins(padding, padding, padding, padding);
		optionsContainer.setOrientation(VERTICAL);
		optionsContainer.setGravity(Gravity.CENTER_VERTICAL);
		optionsContainer.setPadding(0, padding, 0, padding);
		optionsContainer.setLayoutParams(optionsParams);


		scrollView.addView(optionsContainer);
		BKUIPrefComponents.BKBGColors borderColor = new BKUIPrefComponents.BKBGColors();
		borderColor.setColor(Color.parseColor("#E6E6E6"));

		if(BKCoreManager.getInstance().uiPreferences != null)
		{
			BKCoreManager.getInstance().uiPreferences.setPreferencesForUIColor(borderColor,
			BKActivityTypes.ACTIVITY_SURVEY, BKUIPrefComponents.BKActivityColorTypes.BKACTIVITY_OPTION_DEF_BORDER);
		}
		else
		{
			BKUtilLogger.showErrorLog("bk_test",
					"Can't apply UI customization to options borders in survey.");
		}
		optionsContainer.setBackground(UiUtils.createRectDrawable(0, borderColor.getColor(), true, BKActivityTypes.ACTIVITY_SURVEY));
		// The grid's buttons appear only after layout, so skipEditText, created just below,
		// already exists by the time any click reaches setSkipSurveyVisibility.
		optionsContainer.addView(createSeekBar());

		if (response.hasFreeForm())
		{
			optionsContainer.addView(createFreeFormTextView());
		}
		optionsContainer.addView(createSkipTextView());
		container.setLayoutParams(params);
		// Setting a null listener still makes both containers clickable with no action, so taps on
		// their empty space stop here instead of reaching parent views.
		container.setOnClickListener(null);
		optionsContainer.setOnClickListener(null);

		return container;
	}

	/**
	 * The index is stored on the inner container, not on this row, so any lookup by tag must go
	 * through container.
	 */
	public void setIndex(int index)
	{
		container.setTag(index);
	}

	// The row's visibility is changed, along with the free-form text field's when it exists
	@Override
	public void setVisibility(int visible)
	{
		// skipEditText is left alone here; its visibility stays under the control of
		// setSkipSurveyVisibility and createSkipTextView.
		super.setVisibility(visible);
		if (freeFormEditText != null)
		{
			freeFormEditText.setVisibility(visible);
		}
	}
}
