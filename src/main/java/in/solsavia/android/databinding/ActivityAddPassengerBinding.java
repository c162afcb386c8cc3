/*
 * Binding for the add-passenger screen that looks up its views in the constructor, gives both
 * expandable lists the view model's adapter and switches which list shows by platform level.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import in.solsavia.android.R;
import addpassenger.AddPassengerViewModel;

public class ActivityAddPassengerBinding extends PlainLayoutBinding {
    public final Toolbar toolbar;
    public final View backButton;
    public final View modifySearchButton;
    public final NestedScrollView scrollView;
    public final ExpandableListView expandableList;
    public final ExpandableListView expandableListCompat;
    public final AdditionalBannerLayoutBinding bannerLayout;

    /**
     * All fields are final and set once here, and each id must exist in the root layout, or
     * findViewById leaves that field null.
     */
    public ActivityAddPassengerBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar_add_passenger);
        backButton = root.findViewById(R.id.back_button);
        modifySearchButton = root.findViewById(R.id.modify_search_button);
        scrollView = root.findViewById(R.id.scroll_view);
        expandableList = root.findViewById(R.id.expandable_list);
        expandableListCompat = root.findViewById(R.id.expandable_list_compat);
        // The banner is a nested layout, so DataBindingUtil binds it to its own binding object.
        bannerLayout = DataBindingUtil.bind(root.findViewById(R.id.banner_layout));
    }

    /** Both lists show the view model's forms. */
    public void setViewModel(AddPassengerViewModel viewModel) {
        expandableList.setAdapter(viewModel.getAdapter());
        expandableListCompat.setAdapter(viewModel.getAdapter());
    }

    /** The compat list (inside the scroll view) is shown before Lollipop, the plain one from it on. */
    public void setIsPreLollipop(boolean preLollipop) {
        // For example, true hides the plain list and shows the scroll view, while false does the
        // reverse, and the compat list's own visibility is never changed here.
        expandableList.setVisibility(preLollipop ? View.GONE : View.VISIBLE);
        scrollView.setVisibility(preLollipop ? View.VISIBLE : View.GONE);
    }
}
