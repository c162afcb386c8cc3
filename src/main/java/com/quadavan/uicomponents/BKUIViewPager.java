package com.quadavan.uicomponents;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * ViewPager with optional vertical swiping, fixed-duration scrolling
 * and switchable paging.
 */
public class BKUIViewPager extends ViewPager {

    public boolean verticalSwipe = false;
    public boolean fastScroll = false;
    public boolean pagingEnabled;

    /**
     * fastScroll must be assigned before initViewPager, which reads the field.
     */
    public BKUIViewPager(Context context, boolean verticalSwipe, boolean fastScroll) {
        super(context);
        this.verticalSwipe = verticalSwipe;
        this.fastScroll = fastScroll;
        initViewPager(verticalSwipe);
    }


    public final void applyPageTransformer() {
        // Reverse drawing order is passed as true along with the fade transformer.
        setPageTransformer(true, new FadePageTransformer());

        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public final void initViewPager(boolean verticalSwipe) {
        if (verticalSwipe) {
            applyPageTransformer();
        }

        // Paging starts enabled; setPagingEnabled toggles it later.
        pagingEnabled = true;

        if (fastScroll) {
            replaceScroller();
        }
    }

    // Replace the pager's scroller with one of fixed duration
    public final void replaceScroller() {
        try {
            // The private field is looked up by the name as given. If it is missing or of another
            // type, the exception is printed and the default scroller stays.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            scroller.set(this, new FixedSpeedScroller(getContext()));
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Intercept touch events only while paging is enabled.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // While paging is disabled, touches are not intercepted and pass through to child views.
        if (pagingEnabled && verticalSwipe) {
            final float x = event.getX();
            final float y = event.getY();
            event.setLocation(y, x);
            final boolean intercepted = super.onInterceptTouchEvent(event);
            event.setLocation(x, y);
            return intercepted;
        }
        return pagingEnabled && super.onInterceptTouchEvent(event);

    }

    // For vertical swiping, swap X and Y so the pager
    // handles the vertical movement as its paging direction
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event object itself is modified, so later handlers see the swapped coordinates.
        if (this.pagingEnabled) {
            if (verticalSwipe) {
                final float y = event.getY();
                final float x = event.getX();
                event.setLocation(y, x);
            } else {
                final float y = event.getY();
                final float x = event.getX();
                event.setLocation(x, y);
            }

            return super.onTouchEvent(event);
        }
        // While paging is disabled, the pager does not consume the gesture.
        return false;
    }

    // Set vertical fade page transformer
    public class FadePageTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View view, float position) {
            final int pageWidth = view.getWidth();
            final int pageHeight = view.getHeight();

            if (position < -1) { // [-Infinity,-1)
                // This page is way off-screen to the left
                view.setAlpha(0);
            } else if (position <= 1) { // [-1,1]
                view.setAlpha(1);
                // TranslationX cancels the pager's own horizontal slide, and translationY moves
                // the page by its height. Example: position 0.5, height 800 gives translationY 400
                // and translationX -width/2.
                view.setTranslationX(pageWidth * -position);
                float yPosition = position * pageHeight;
                view.setTranslationY(yPosition);
            } else { // (1,+Infinity]
                // This page is way off-screen to the right
                view.setAlpha(0);
            }
        }

    }

    // Setting paging enabled or disabled for swipe motion
    public void setPagingEnabled(boolean canSwipe) {
        this.pagingEnabled = canSwipe;
    }

    /**
     * Override the Scroller instance, with FixedSpeedScroller instance,
     * which we can give specified duration when start scroll
     */
    public static class FixedSpeedScroller extends Scroller {
        public FixedSpeedScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Ignore received duration,
            // use fixed one instead
            super.startScroll(startX, startY, dx, dy, 400);
        }
    }

    // Update current item in view pager
    @Override
    public void setCurrentItem(int position, boolean smoothScroll) {
        super.setCurrentItem(position, smoothScroll);
    }

}
