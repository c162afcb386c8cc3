package baggage;

/** Baggage a passenger already holds on a journey (by journey and passenger key), and how many pieces. */
public class ExistingBaggage {
    private String arrivalKey;
    private String legKey;
    private int count;
    private String details;

    public String getArrivalKey() { return arrivalKey; }
    public String getLegKey() { return legKey; }
    public int getCount() { return count; }
    public String getDetails() { return details; }
}
