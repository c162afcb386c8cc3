package listener;

/** Told when an offer, banner or notification link is clicked: its URL and action type. */
public interface OfferClickListener {
    void onOfferClick(String url, String actionType);
}
