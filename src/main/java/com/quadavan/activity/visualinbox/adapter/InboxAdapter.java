/*
 * Feeds a RecyclerView with inbox rows built from a list of MessageInfo, using two holder classes
 * that inflate the same row layout. Items with null details get the plain holder and all others
 * the tile holder, which can show a big image, an image carousel and a navigate button. Colours
 * and text styles come from the "tile" object of tileConfig and are applied once, when a holder is
 * created; binding then sets margins, text and visibility for each position. Clicks are forwarded
 * to the InboxCallback with the adapter position and a view id, and then the whole list is
 * refreshed, so setListener must be called before any row can be clicked.
 */
package com.quadavan.activity.visualinbox.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.BKCoreManager;
import com.quadavan.R;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activity.visualinbox.callback.InboxCallback;
import com.quadavan.activity.visualinbox.pojos.MessageDetails;
import com.quadavan.activity.visualinbox.pojos.MessageInfo;
import com.quadavan.activity.visualinbox.utils.ViewUtils;
import com.quadavan.utils.UiUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Adapter class for setting the data into the View.
 * 
 */
public class InboxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
	public List<MessageInfo> items;
	public InboxCallback listener;
	/**
	 * View-type codes returned by getItemViewType and compared in onCreateViewHolder and
	 * onBindViewHolder.
	 */
	public final int tileViewType = 1, simpleViewType = 2;
    /**
     * Footer values, compared case-insensitively in TileViewHolder.bind, that enable the media
     * area of a tile.
     */
    public final String carouselType = "carousel", gifType = "gif", imageType = "image", bannerType="banner",
            animatedMsgType = "animated-msg", bigImageType = "big-image", iconType = "icon",
            inlineImageType = "inline-image";
	/**
	 * Read only while binding, so a change through setShowDate is seen only by rows bound after
	 * it.
	 */
	public boolean showDate;
	/**
	 * Expected to hold a "tile" object with the keys unReadColor, bgColor, header, content, button
	 * and timer; any of them may be absent.
	 */
	public JSONObject tileConfig;

	public InboxAdapter(List<MessageInfo> items, JSONObject tileConfig) {
		this.items = items;
		this.tileConfig = tileConfig;
	}

	public void setListener(InboxCallback listener) {
		this.listener = listener;
	}

	/**
	 * Replaces the backing list and rebinds every row, with no per-item change events.
	 */
	public void setItems(List<MessageInfo> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setShowDate(boolean showDate) {
		this.showDate = showDate;
	}

	/**
	 * Returns the total number of items in the data set held by the adapter.
	 * 
	 * @return The total number of items in this adapter.
	 */
	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public int getItemViewType(int position)
	{
		// Rows whose details are missing can only be shown as plain text rows.
		if (items.get(position).getDetails() == null)
			return simpleViewType;

		return tileViewType;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		if (holder.getItemViewType() == tileViewType) {
			MessageInfo messageInfo = items.get(position);
			((TileViewHolder)holder).bind(messageInfo, position);
		} else {
			MessageInfo messageInfo = items.get(position);
			((SimpleViewHolder)holder).bind(messageInfo, position);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder bk_viewHolder;
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		if (viewType == tileViewType)
		{
			// Both branches inflate the same layout; only the holder class, and so what bind fills
			// in, differs.
			final View view = inflater.inflate(R.layout.bk_inbox_list_row, parent, false);
			bk_viewHolder = new TileViewHolder(view);
		} else {
			final View view = inflater.inflate(R.layout.bk_inbox_list_row, parent, false);
			bk_viewHolder = new SimpleViewHolder(view);
		}
		return bk_viewHolder;
	}

	/**
	 * @param position
	 * 
	 * @return the item at the position, or null if there is none.
	 */
	public final MessageInfo getItem(int position) {
		// Returns null when the position is out of range, for example RecyclerView.NO_POSITION
		// (-1) passed from a click on a holder that is no longer bound.
		MessageInfo messageInfo=null;
		try {
			messageInfo = items.get(position);
		}catch (Exception e){

		}
		return  messageInfo;
	}

	/**
	 * Sets card margins so the list has a larger gap at its outer edges than between rows:
	 * minPadding on both sides and on the outer top or bottom, padding between rows.
	 */
	public final void applyMargins(int position, RecyclerView.LayoutParams layoutParams, Context context) {

		int minPadding = (int) ActivityUtils.pxToDp(38, context), padding = (int) ActivityUtils.pxToDp(19, context);

		// For a single-item list position 0 matches this branch first, so that row gets padding at
		// the bottom, not minPadding.
		if (position == 0)
		{
			int topPadding = (int) ActivityUtils.pxToDp(6, context), bottomPadding = (int) ActivityUtils.pxToDp(3, context);
			layoutParams.setMargins(minPadding, minPadding,	minPadding, padding);

		} else if (position == getItemCount() - 1) {
			// Example for three items: row 0 gets top minPadding and bottom padding, row 1 padding
			// on both, and row 2 top padding and bottom minPadding.
			layoutParams.setMargins(minPadding,	padding, minPadding, minPadding);
		} else {
			layoutParams.setMargins(minPadding,	padding, minPadding, padding);
		}
	}

	public final void applyUnreadIcon(ImageView icon) {
		// Red is the fallback; an unparsable or missing tile.unReadColor makes parseColor or
		// getJSONObject throw, and the fallback stays.
		int unReadColor = Color.parseColor("#ff0000");

		if (tileConfig != null) {
			try {
				unReadColor = Color.parseColor(tileConfig.getJSONObject("tile").optString("unReadColor"));
			} catch (Exception ignored) {
			}
		}
		icon.setImageDrawable(UiUtils.createCircleDrawable(unReadColor, unReadColor, false));
	}

	/**
	 * Leaves the caller's background unchanged when tileConfig is null or tile.bgColor cannot be
	 * parsed.
	 */
	public final void applyTileBackground(RelativeLayout tileLayout) {
		if (tileConfig != null) {
			try {
				tileLayout.setBackgroundColor(Color.parseColor(tileConfig.getJSONObject("tile").optString("bgColor")));
			} catch (Exception ignored) {
			}
		}
	}


	/**
	 * Holder for rows without details: title, subtitle, optional date and an unread dot.
	 */
	public class SimpleViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {

		public TextView titleView;
		public TextView messageView;
		public TextView dateView;
		public ImageView unreadIcon;
		public CardView cardView;
		public RelativeLayout tileLayout;

		public SimpleViewHolder(View itemView) {
			super(itemView);
			cardView = (CardView) itemView.findViewById(R.id.card_view);
			titleView = (TextView) itemView.findViewById(R.id.title_tv);
			messageView = (TextView) itemView.findViewById(R.id.message_tv);
			unreadIcon = (ImageView) itemView.findViewById(R.id.unread_iv);
			dateView = (TextView) itemView.findViewById(R.id.date_tv);

			tileLayout = (RelativeLayout) itemView.findViewById(R.id.tile_base_layout);
			// White is set first so the row keeps a defined colour when applyTileBackground finds
			// no usable bgColor.
			tileLayout.setBackgroundColor(Color.WHITE);

			applyTileBackground(tileLayout);
			applyUnreadIcon(unreadIcon);
			// A null tileConfig or a missing key throws inside this block; any styles already
			// applied stay and the rest keep their layout defaults.
			try {
				JSONObject tileJson = tileConfig.getJSONObject("tile");
				ViewUtils.applyTextStyle(titleView, tileJson.getJSONObject("header"), titleView.getContext());
				ViewUtils.applyTextStyle(messageView, tileJson.getJSONObject("content"), messageView.getContext());
				ViewUtils.applyTextStyle(dateView, tileJson.getJSONObject("timer"), dateView.getContext());
			} catch (Exception ignored) {
			}
			itemView.setOnClickListener(this);
		}

		public void bind(MessageInfo messageInfo, int position) {
			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();

			Context context = cardView.getContext();
			applyMargins(position, layoutParams, context);

			// Clearing first stops a recycled holder from showing the previous row's text when a
			// conversion below throws.
			titleView.setText("");
			messageView.setText("");
			dateView.setText("");
			try {
				titleView.setText(UiUtils.htmlToStyledText(messageInfo.getTitle()));
				messageView.setText(UiUtils.htmlToStyledText(messageInfo.getSubtitle()));
				// The url value is parsed as a long and shown as relative time; if parsing throws,
				// title and subtitle are already set and the date stays empty.
				dateView.setText(showDate?  UiUtils.htmlToStyledText(UiUtils.getRelativeTime(Long.parseLong(messageInfo.getUrl()))) : "");
			} catch (Exception e) {
			}

			// The dot is shown only when the count is exactly zero.
			unreadIcon.setVisibility(messageInfo.getCount() == 0 ? View.VISIBLE : View.GONE);
		}

		@Override
		public void onClick(View v) {
			// Reports the position and the id of the clicked view, then refreshes every row.
			listener.onFailure(getAdapterPosition(), v.getId());
			InboxAdapter.this.notifyDataSetChanged();
		}
	}

	/**
	 * Holder for rows with details; a row's isRead flag, flipped by clicks, switches it between a
	 * collapsed one-line form and an expanded form with media and the navigate button.
	 */
	public class TileViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {

		public TextView titleView;
		public TextView messageView;
		public TextView dateView;
		public ImageView unreadIcon;
		public ImageView bigImageView;
		public ViewFlipper viewFlipper;
		public TextView navigateView;
		public final CardView cardView;
		public RelativeLayout tileLayout;

		public TileViewHolder(View itemView) {

			super(itemView);
			titleView = (TextView) itemView.findViewById(R.id.title_tv);
			messageView = (TextView) itemView.findViewById(R.id.message_tv);
			unreadIcon = (ImageView) itemView.findViewById(R.id.unread_iv);
			dateView = (TextView) itemView.findViewById(R.id.date_tv);
			bigImageView = (ImageView) itemView.findViewById(R.id.big_image_iv);
			viewFlipper = (ViewFlipper) itemView.findViewById(R.id.viewFlipper);
			navigateView = (TextView) itemView.findViewById(R.id.navigate_tv);
			cardView = (CardView) itemView.findViewById(R.id.card_view);

			tileLayout = (RelativeLayout) itemView.findViewById(R.id.tile_base_layout);
			tileLayout.setBackgroundColor(Color.WHITE);

			applyTileBackground(tileLayout);
			applyUnreadIcon(unreadIcon);

			try {
				JSONObject tileJson = tileConfig.getJSONObject("tile");
				ViewUtils.applyTextStyle(titleView, tileJson.getJSONObject("header"), titleView.getContext());
				ViewUtils.applyTextStyle(messageView, tileJson.getJSONObject("content"), messageView.getContext());
				ViewUtils.applyTextStyle(navigateView, tileJson.getJSONObject("button"), navigateView.getContext());
				ViewUtils.applyTextStyle(dateView, tileJson.getJSONObject("timer"), dateView.getContext());
			} catch (Exception ignored) {
			}

			// With the one-line limit set in bind for unread rows, long text ends in an ellipsis.
			titleView.setEllipsize(TextUtils.TruncateAt.END);
			messageView.setEllipsize(TextUtils.TruncateAt.END);
			// Both the navigate button and the whole row route here; onClick tells them apart by
			// view id.
			navigateView.setOnClickListener(this);
			itemView.setOnClickListener(this);
		}

		public void bind(MessageInfo messageInfo, int position) {

			RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) cardView.getLayoutParams();

			Context context = cardView.getContext();
			applyMargins(position, layoutParams, context);

			MessageDetails messageDetails = messageInfo.getDetails();
			try {
				// Body goes into titleView and title into messageView; if a conversion throws, the
				// remaining fields keep what they had from any previous binding.
				titleView.setText(UiUtils.htmlToStyledText(messageDetails.getBody()));
				messageView.setText(UiUtils.htmlToStyledText(messageDetails.getTitle()));
				dateView.setText(showDate ? UiUtils.htmlToStyledText(UiUtils.getRelativeTime(messageDetails.getTimestamp())) : "");
			} catch (Exception e) {
			}

			// getFooter must not return null, because equalsIgnoreCase is called on it outside any
			// try; footers not in this list hide both the image and the carousel.
			if (messageDetails.getFooter().equalsIgnoreCase(bannerType) || messageDetails.getFooter().equalsIgnoreCase(iconType)
					|| messageDetails.getFooter().equalsIgnoreCase(inlineImageType) || messageDetails.getFooter().equalsIgnoreCase(animatedMsgType)
					|| messageDetails.getFooter().equalsIgnoreCase(bigImageType) || messageDetails.getFooter().equalsIgnoreCase(imageType)
					|| messageDetails.getFooter().equalsIgnoreCase(gifType) || messageDetails.getFooter().equalsIgnoreCase(carouselType)
					|| messageDetails.getFooter().equalsIgnoreCase("manual-carousel")
					|| messageDetails.getFooter().equalsIgnoreCase("catalog1")
					|| messageDetails.getFooter().equalsIgnoreCase("catalog2")
					|| messageDetails.getFooter().equalsIgnoreCase("image-overlay")
					|| messageDetails.getFooter().equalsIgnoreCase("multi-icon")
					|| messageDetails.getFooter().equalsIgnoreCase("timer")
					|| messageDetails.getFooter().equalsIgnoreCase("timer_with_progress")) {

				// Carousel is shown only for expanded (isRead) rows with at least one tag;
				// otherwise a single image from status may be shown instead.
				if (messageDetails.getTags() == null || messageDetails.getTags().size() == 0 || !messageInfo.isRead()) {
					viewFlipper.setVisibility(View.GONE);

					if (!TextUtils.isEmpty(messageDetails.getStatus()) && messageInfo.isRead()) {
						bigImageView.setVisibility(View.VISIBLE);
						// The status string is passed to loadImage as the image source.
						UiUtils.loadImage(BKCoreManager.getContext(), messageDetails.getStatus(), bigImageView, false);
					} else {
						bigImageView.setVisibility(View.GONE);
					}
				} else {
					bigImageView.setVisibility(View.GONE);
					viewFlipper.setVisibility(View.VISIBLE);
					// Holders are recycled, so old pages must be removed or pages from earlier
					// rows would pile up in the flipper.
					viewFlipper.removeAllViews();

					ArrayList<String> carouselImages = messageDetails.getTags();
					int imagesCount = carouselImages.size();
					LayoutInflater inflater = LayoutInflater.from(viewFlipper.getContext());

					// Builds one page per tag, each with its own row of dots, so n images make n
					// times n dots in total.
					for(int i=0; i<imagesCount; i++) {

						final int index = i;
						View view = inflater.inflate(R.layout.push_carousel_notification_image, null);
						ImageView image = (ImageView) view.findViewById(R.id.imageView);
						// -910 marks a carousel page so its clicks can be told apart
						view.setId(-910);
						view.setTag(""+index);
						UiUtils.loadImage(viewFlipper.getContext(), carouselImages.get(index), image, false);

						LinearLayout pagination_view_container = (LinearLayout) view.findViewById(R.id.pagination_view_container);
						for(int j=0; j<imagesCount; j++) {
							ImageView imageViewDot = (ImageView) inflater.inflate(R.layout.push_carousel_notification_dot_image, null);
							LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
							// Margins are raw pixel values, not converted like those in
							// applyMargins.
							layoutParams1.setMargins(5,5,5,5);
							imageViewDot.setLayoutParams(layoutParams1);
							int color;

							// The current page's dot is white; for three images, page index 1
							// shows grey, white, grey.
							if(j == index) {
								color = Color.WHITE;
							} else {
								color = Color.parseColor("#FF2a2a30");
							}

							imageViewDot.setImageBitmap(UiUtils.createCircleBitmap(color, viewFlipper.getContext()));
							pagination_view_container.addView(imageViewDot);
						}
						viewFlipper.addView(view);

						view.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								if(v.getId() == -910) {
									try {
										ArrayList<String> items = messageDetails.getItems();
										// Each page's action is the JSON string in getItems at the
										// same index as its tag, so items must have at least as
										// many entries as tags.
										JSONObject json = new JSONObject(items.get(index));
										int actionType = json.getInt("type");
										// type 0 means the page has no action
										if(actionType != 0)
											listener.onResult(getAdapterPosition(), -910, items.get(index));
									} catch (Exception e) {
									}
								}
							}
						});
					}
				}
			} else {
				viewFlipper.setVisibility(View.GONE);
				bigImageView.setVisibility(View.GONE);
			}

			// The icon string is parsed as a JSON object, and its keys whose values are themselves
			// JSON objects are counted as actions.
			String icon = messageDetails.getIcon();
			try {
				JSONObject iconObject = new JSONObject(icon);
				int iconCount = 0;
				for (Iterator<String> it = iconObject.keys(); it.hasNext(); ) {
					// Example: {"a":{},"b":"x","bkDeListing":{}} counts 2, so the button can show;
					// {"bkDeListing":{}} counts 1 and is reset to 0 below.
					if(iconObject.get(it.next()) instanceof JSONObject)
						iconCount++;
				}

				// a lone delisting entry does not count as an action
				if(iconCount == 1 && iconObject.has("bkDeListing"))
					iconCount = 0;

				if(messageInfo.isRead() && iconCount > 0)
					navigateView.setVisibility(View.VISIBLE);
				else
					navigateView.setVisibility(View.GONE);
			} catch (Exception e) {
				// Invalid or null icon JSON hides the button.
				navigateView.setVisibility(View.GONE);
			}

			if (messageInfo.isRead()) {
				// Expanded rows show up to 100 lines; collapsed rows show one.
				titleView.setMaxLines(100);
                messageView.setMaxLines(100);
			} else {
				titleView.setMaxLines(1);
                messageView.setMaxLines(1);
			}

			// Unlike the plain row, the unread dot here depends on the details' priority being
			// zero.
			unreadIcon.setVisibility(messageDetails.getPriority() == 0 ? View.VISIBLE : View.GONE);
		}

		@Override
		public void onClick(View v) {

			if(v.getId() == R.id.navigate_tv){
				// Navigate clicks report the fixed id -909 and do not toggle the row.
				listener.onFailure(getAdapterPosition(), -909);
			} else {
				MessageInfo messageInfo = getItem(getAdapterPosition());
				if (messageInfo != null) {
					// Any other click flips isRead, which the full refresh below turns into the
					// expanded or collapsed layout.
					if (messageInfo.isRead()) {
						messageInfo.setRead(false);
					} else {
						messageInfo.setRead(true);
					}
					// Reported after the toggle, so the listener sees the item's new isRead value.
					listener.onFailure(getAdapterPosition(), v.getId());
				}
			}
			InboxAdapter.this.notifyDataSetChanged();
		}
	}
}
