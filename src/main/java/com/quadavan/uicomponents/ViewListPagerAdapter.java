/*
 * A PagerAdapter whose pages are a fixed list of ready-made views, in list order. Each page's key
 * object is its view, so instantiateItem attaches the view and destroyItem removes it. The list
 * can be added to, or cut back after a given page.
 */
package com.quadavan.uicomponents;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ViewListPagerAdapter extends PagerAdapter {

    public final ArrayList<View> views = new ArrayList<View>();

    public ViewListPagerAdapter(View view) {
        this.addView(view);
    }

    public ViewListPagerAdapter(View[] view) {
        for (View v : view) {
            this.addView(v);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View view = views.get(position);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The child's index in the container does not matter, since ViewPager places each page by
        // its adapter position.
        collection.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so identity is enough.
        return view == object;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    public int addView(View v) {
        // Appends at the end and tells the pager the count changed.
        int position = addView(v, views.size());
        notifyDataSetChanged();
        return position;
    }

    /**
     * Inserts without notifying, so the caller must call notifyDataSetChanged.
     */
    public int addView(View v, int position) {
        views.add(position, v);
        return position;
    }

    public int removeViewsAfter(ViewPager pager, int position) {
        // Detach the adapter while the views are removed, then set it again.
        pager.setAdapter(null);
        // Keeps views 0 to position. Example: with 5 views and position 1, views 2 to 4 go.
        // position + 1 may equal the size, which removes nothing; a larger value makes subList
        // throw.
        views.subList(position + 1, views.size()).clear();
        pager.setAdapter(this);
        notifyDataSetChanged();
        return position;
    }
}
