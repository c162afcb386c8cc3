/*
 * Turns a list of NavItemModel entries into plain TextView rows for a navigation drawer and passes
 * each row's tap to a NavListener set from outside. Each item's type is both the view type used to
 * build a row and the switch key used to bind it. Rows are recycled between kinds, so binding
 * resets the click listener and icon every time. The listener must be set before any row is
 * tapped.
 */
package navigation;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.solsavia.android.data.local.home.navigationDrawer.NavItemModel;

import java.util.List;

/** The drawer's rows: the user header, menu items, expandable items, sub-menu headers, dividers and the footer. */
public class NavAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the drawer's rows ask of their screen. */
    public interface NavListener {
        void onNavItemClicked(NavItemModel model);

        void onNavItemExpanded(NavItemModel model);

        void onNavItemSelected(NavItemModel model);

        void onSubMenuBack();

        void onLoginClicked();

        void onProfileClicked();

        void onHelpItemClicked(String item);
    }

    private final Context context;
    private final List<NavItemModel> items;
    /**
     * Decides the header row's action: profile when true, login when false; it is fixed when the
     * adapter is built.
     */
    private final boolean loggedIn;
    private NavListener listener;

    public NavAdapter(Context context, List<NavItemModel> items, boolean loggedIn) {
        this.context = context;
        this.items = items;
        this.loggedIn = loggedIn;
    }

    public List<NavItemModel> getItems() {
        return items;
    }

    public void setListener(NavListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getmType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 16 dp in pixels; at density 2.0 this is 32 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        // A divider gets no top padding and 1 px bottom padding, so it shows as a thin line rather
        // than a full-height row.
        row.setPadding(pad, viewType == NavItemModel.LINE_DIVIDER_TYPE ? 0 : pad, pad, viewType == NavItemModel.LINE_DIVIDER_TYPE ? 1 : pad);
        row.setCompoundDrawablePadding(pad);
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NavItemModel item = items.get(position);
        TextView row = (TextView) holder.itemView;
        // Clears the listener left by the row's previous binding, because divider rows and
        // version-only footers set none.
        row.setOnClickListener(null);
        // A non-positive image id gives 0, so the row has no start icon and a recycled row loses
        // its old one.
        row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getmMenuImgId() > 0 ? item.getmMenuImgId() : 0, 0, 0, 0);
        switch (item.getmType()) {
            case NavItemModel.NAV_HEADER_TYPE:
                row.setText(item.getmWelcomeMessage() + " " + item.getmUserName());
                row.setOnClickListener(v -> {
                    if (loggedIn) listener.onProfileClicked(); else listener.onLoginClicked();
                });
                break;
            case NavItemModel.LINE_DIVIDER_TYPE:
                row.setText(null);
                break;
            case NavItemModel.NAV_FOOTER_TYPE:
                // A footer with a menu name is a help link; without one it shows the build version
                // and takes no taps.
                row.setText(item.getmMenuName() != null ? item.getmMenuName() : item.getBuildVersion());
                if (item.getmMenuName() != null) row.setOnClickListener(v -> listener.onHelpItemClicked(item.getmMenuName()));
                break;
            case NavItemModel.NAV_SPECIAL_ASSISTANCE_HEADER_TYPE:
                row.setText(item.getmMenuName());
                row.setOnClickListener(v -> listener.onSubMenuBack());
                break;
            case NavItemModel.NAV_EXPEND_MENU_TYPE:
            case NavItemModel.NAV_MORE_EXPEND_MENU_TYPE:
                row.setText(item.getmMenuName());
                row.setOnClickListener(v -> listener.onNavItemExpanded(item));
                break;
            // Plain menu items report both selection and click, in that order.
            default:
                row.setText(item.getmMenuName());
                row.setOnClickListener(v -> {
                    listener.onNavItemSelected(item);
                    listener.onNavItemClicked(item);
                });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
