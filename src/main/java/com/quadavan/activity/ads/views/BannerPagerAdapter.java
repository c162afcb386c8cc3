/*
 * ViewPager adapter that shows one full-size image for each AdItem in the ad set, decoded from a
 * file under the set's base directory. Taps are reported to the banner click listener along with
 * the tapped item. Each page view is tagged with its index, and the shared clickListener maps that
 * tag back to the item in the ads list.
 */
package com.quadavan.activity.ads.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.quadavan.activity.ads.bkadlisteners.BKBannerClickListener;
import com.quadavan.activity.ads.pojos.AdData;
import com.quadavan.utils.BitmapUtils;

public class BannerPagerAdapter extends PagerAdapter {
	public final Context context;
	public final AdData adData;
	public final BKBannerClickListener bannerClickListener;

	public BannerPagerAdapter(Context context, AdData adData, BKBannerClickListener bannerClickListener) {
		this.context = context;
		this.adData = adData;
		this.bannerClickListener = bannerClickListener;

	}

	@Override
	public int getItemPosition(final Object object) {
		// With POSITION_NONE, the pager treats every page as gone on notifyDataSetChanged, so each
		// page is rebuilt through instantiateItem.
		return POSITION_NONE;
	}

	@Override
	public int getCount() {
		// Read again on each call, so a null ads list throws here.
		return adData.getAdSet().getAds().size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imgView = new ImageView(context);

		String filename = adData.getAdSet().getAds().get(position).getFileName();
		// The bitmap is decoded on each instantiateItem call from baseDir + "/" + fileName; this
		// adapter never uses the item's imageUrl.
		Bitmap bm = BitmapUtils.decodeBitmap(context, adData.getAdSet().getBaseDir() + "/" + filename);

		imgView.setImageBitmap(bm);
		imgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		imgView.setScaleType(ImageView.ScaleType.FIT_XY);

		// Index 0 puts the page first among the container's children; the pager matches pages by
		// isViewFromObject, not by child order.
		container.addView(imgView, 0);

		// The tag holds the page index that clickListener reads back, so tapping page 2 passes
		// ads.get(2) to the listener.
		imgView.setTag(position);
		imgView.setOnClickListener(this.clickListener);
		return imgView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	public final View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			int id = (Integer) view.getTag();
			bannerClickListener.onBannerClicked(adData.getAdSet().getAds().get(id));
		}
	};

	@Override
	public Parcelable saveState() {
		// Returning null saves no adapter state.
		return null;
	}

}
