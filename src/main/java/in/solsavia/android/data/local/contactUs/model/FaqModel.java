package in.solsavia.android.data.local.contactUs.model;

/** One question of the contact-us content, with its answer (the same fields as the flight search's Faqs). */
public class FaqModel extends in.solsavia.android.data.local.searchFlights.model.Faqs {
}
