package listeners;

/** Told when a row of a list (lounge passenger, favourite passenger) is clicked. */
public interface LoungeClickListener {
    void onItemClick(int position, int option, String value);
}
