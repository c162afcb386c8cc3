/*
 * An empty plain class: it extends nothing and declares no members.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

public class TravelAssistanceIncludingUsaCanadaCode {
}
