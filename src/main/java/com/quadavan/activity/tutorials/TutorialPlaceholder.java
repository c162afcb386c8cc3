package com.quadavan.activity.tutorials;

/** The slide a swipe tutorial's shader view stands for; none is made yet (BKSwipeTutorialViewPager.getPlaceholder). */
public class TutorialPlaceholder {
}
