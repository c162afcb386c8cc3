/*
 * Lists notifications in a vertical RecyclerView whose adapter asks an Inbox for the row count and
 * for each row's title and message as rows are bound. The close view's clicks go to onCloseClick.
 * The adapter keeps no copy of the data and never calls a notify method itself, so after the Inbox
 * changes, rows refresh only when something else makes the list rebind. Each setViewModel call
 * installs a new layout manager and a new adapter. The fragment manager is only stored.
 */
package in.solsavia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.solsavia.android.R;

public class ActivityNotificationBinding extends PlainLayoutBinding {
    /** The pushes listed and the close button. */
    public interface Inbox {
        int getNotificationCount();

        String getNotificationTitle(int position);

        String getNotificationMessage(int position);

        void onCloseClick();
    }

    public final RecyclerView notificationList;
    public final View notificationClose;
    private FragmentManager fragmentManager;

    public ActivityNotificationBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        notificationList = root.findViewById(R.id.notification_list);
        notificationClose = root.findViewById(R.id.notification_close);
    }

    /** Lists the view model's pushes (title and message); the close button goes to the view model. */
    public void setViewModel(Inbox viewModel) {
        notificationClose.setOnClickListener(v -> viewModel.onCloseClick());
        // Takes the layout manager's context from the root view. The manager is replaced on every
        // call, so the list's scroll position is not carried over.
        notificationList.setLayoutManager(new LinearLayoutManager(getRoot().getContext()));
        notificationList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflating through DataBindingUtil attaches a binding to the row, which
                // onBindViewHolder later fetches. attachToRoot is false because RecyclerView adds
                // the returned row to the list itself.
                ItemNotificationBinding row = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to
                // wrap the row's root view.
                return new RecyclerView.ViewHolder(row.getRoot()) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Fetches the binding created in onCreateViewHolder; this works only for rows
                // inflated through DataBindingUtil.
                ItemNotificationBinding row = DataBindingUtil.getBinding(holder.itemView);
                row.notificationTitle.setText(viewModel.getNotificationTitle(position));
                row.notificationMessage.setText(viewModel.getNotificationMessage(position));
            }

            @Override
            public int getItemCount() {
                // The count is read from the Inbox each time; positions passed to the title and
                // message getters range from 0 to this count minus 1.
                return viewModel.getNotificationCount();
            }
        });
    }

    /** The fragment manager of the screen. */
    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
