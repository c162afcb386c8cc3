/*
 * Pager adapter with one page per image URL. Each page is a centre-cropped ImageView filled by
 * Glide. The view itself is the key object returned from instantiateItem, so isViewFromObject is
 * an identity check and destroyItem removes that same view.
 */
package landing;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/** The landing pages: one image (loaded from its URL) a page. */
public class LandingPagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * The caller's list is kept by reference. The page count follows its size.
     */
    private final List<String> images;

    public LandingPagerAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The load is tied to the adapter's context, not to the page.
        Glide.with(context).load(images.get(position)).into(image);
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
