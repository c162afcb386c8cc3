package dialogs;

import androidx.fragment.app.FragmentManager;

/**
 * A context that can host dialogs: every FragmentActivity already has this method, so an activity
 * only declares the interface.
 */
public interface FragmentManagerProvider {
    FragmentManager getSupportFragmentManager();
}
