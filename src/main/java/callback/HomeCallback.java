package callback;

/** What Home's parts ask of the Home screen. */
public interface HomeCallback {
    /** The user searched the home page for query. */
    void onSearchQuery(String query);
}
