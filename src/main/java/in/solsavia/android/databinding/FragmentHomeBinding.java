/*
 * Binds a layout whose root is a scrolling view and exposes that root along with its
 * recent-searches container.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import in.solsavia.android.R;

public class FragmentHomeBinding extends PlainLayoutBinding {
    public final NestedScrollView scrollView;
    public final LinearLayout homeRecentSearches;

    public FragmentHomeBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        // The root itself is cast, so this layout's root must be a NestedScrollView or
        // construction throws.
        scrollView = (NestedScrollView) root;
        homeRecentSearches = root.findViewById(R.id.home_recent_searches);
    }
}
