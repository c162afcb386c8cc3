/*
 * Wires a drawer root to a nested content binding and a navigation list, and pushes a Toolbar's
 * title into that content binding's title view. setViewModel stores the Toolbar and runs
 * executeBindings at once, so the title is written during that call. setBannerData only forwards
 * to the nested content binding's banner. hasPendingBindings answers true for as long as any
 * Toolbar is set, even after its title has already been written.
 */
package in.solsavia.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.solsavia.android.R;
import in.solsavia.android.data.local.home.promotionalBanner.BannerData;

public class ActivityHomeBinding extends PlainLayoutBinding {
    /** The toolbar's state. */
    public interface Toolbar {
        String getToolbarTitle();
    }

    public final DrawerLayout drawerLayout;
    public final ContentHomeBinding contentHome;
    public final RecyclerView recyclerNavigation;
    private Toolbar viewModel;

    public ActivityHomeBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The cast requires the layout's root view to be a DrawerLayout; any other root type
        // throws ClassCastException during construction.
        drawerLayout = (DrawerLayout) root;
        contentHome = DataBindingUtil.bind(root.findViewById(R.id.content_home));
        recyclerNavigation = root.findViewById(R.id.recycler_navigation);
    }

    /** The toolbar's title follows the view model's. */
    public void setViewModel(Toolbar viewModel) {
        this.viewModel = viewModel;
        executeBindings();
    }

    /** The banner under the toolbar shows data when it is active. */
    public void setBannerData(BannerData data) {
        contentHome.bannerLayout.setBannerData(data);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever a Toolbar is set, not only when its title has changed
        // since the last write.
        return viewModel != null;
    }

    @Override
    protected void executeBindings() {
        // The title is read once per call, so a later change in getToolbarTitle appears only after
        // setViewModel or executeBindings runs again; with no Toolbar set, the title view is left
        // as it is.
        if (viewModel != null) contentHome.viewTitle.setText(viewModel.getToolbarTitle());
    }
}
