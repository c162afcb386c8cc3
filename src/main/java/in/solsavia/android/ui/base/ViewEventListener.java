package in.solsavia.android.ui.base;

/** Takes an event for its screen from outside the screen (a code the screen defines). */
public interface ViewEventListener {
    void triggerEventToView(int event);
}
