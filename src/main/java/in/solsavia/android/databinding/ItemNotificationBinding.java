/*
 * Looks up the title and message text views once when built, and callers set their text through
 * the public fields.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import in.solsavia.android.R;

public class ItemNotificationBinding extends PlainLayoutBinding {
    public final TextView notificationTitle, notificationMessage;

    public ItemNotificationBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        // Returns null if the inflated layout lacks this id.
        notificationTitle = root.findViewById(R.id.notification_title);
        notificationMessage = root.findViewById(R.id.notification_message);
    }
}
