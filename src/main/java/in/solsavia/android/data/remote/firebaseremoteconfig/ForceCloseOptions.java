package in.solsavia.android.data.remote.firebaseremoteconfig;

import ob.a_2;
import ob.c_2;

public class ForceCloseOptions {

    /**
     * Starts at 10, and enabled starts false; this class has no setters to change either.
     */
    @a_2
    @c_2("count")
    private int count = 10;

    @a_2
    @c_2("enabled")
    private boolean enabled;

    public int getCount() {
        return count;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
