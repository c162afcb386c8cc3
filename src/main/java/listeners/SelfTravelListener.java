package listeners;

/** Told when the signed-in user is no longer marked as travelling (the profile autofill was undone). */
public interface SelfTravelListener {
    void onSelfTravelRemoved();
}
