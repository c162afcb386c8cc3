/*
 * Stores counts for adults, senior citizens, children and infants, plus extra-seat and triple-seat
 * counts for adults, children and seniors, all as ints that start at 0. setCounts is the only way
 * for outside code to write adults, children and infant, because their setters are private. The
 * senior and seat counts also have public setters. toString builds a one-line summary for logging.
 */
package in.solsavia.android.data.local.bookFlight.model;

/**
 * This model class is used to hold the count of each type of passengers.
 */
public class PassengerCount {
    /**
     * The fields have package access, so other classes in this package can read and write them
     * directly without going through the setters.
     */
    int adults;
    int seniorCT;
    int children;
    int infant;
    int adultExtraSeat;
    int childExtraSeat;

    int adultTripleExtraSeat;
    int childTripleExtraSeat;
    int seniorCtExtraSeat;
    int seniorCtTripleSeat;

    public int getAdults() {
        return adults;
    }

    public int getSeniorCT() {
        return seniorCT;
    }

    /**
     * Private, so outside code changes the adult count only through setCounts, together with every
     * other count.
     */
    private void setAdults(int adults) {
        this.adults = adults;
    }

    public void setSeniorCT(int seniorCT) {
        this.seniorCT = seniorCT;
    }

    public int getChildren() {
        return children;
    }

    private void setChildren(int children) {
        this.children = children;
    }

    public int getInfant() {
        return infant;
    }

    private void setInfant(int infant) {
        this.infant = infant;
    }

    public int getAdultExtraSeat() {
        return adultExtraSeat;
    }

    public void setAdultExtraSeat(int adultExtraSeat) {
        this.adultExtraSeat = adultExtraSeat;
    }

    public int getChildExtraSeat() {
        return childExtraSeat;
    }

    public void setChildExtraSeat(int childExtraSeat) {
        this.childExtraSeat = childExtraSeat;
    }

    public int getAdultTripleExtraSeat() {
        return adultTripleExtraSeat;
    }

    public void setAdultTripleExtraSeat(int adultTripleExtraSeat) {
        this.adultTripleExtraSeat = adultTripleExtraSeat;
    }

    public int getChildTripleExtraSeat() {
        return childTripleExtraSeat;
    }

    public void setChildTripleExtraSeat(int childTripleExtraSeat) {
        this.childTripleExtraSeat = childTripleExtraSeat;
    }

    /**
     * set the count of each type of passenger.
     * @param adults
     * @param seniorCT
     * @param children
     * @param infant
     * @param adultExtraSeat
     * @param childExtraSeat
     * @param adultTripleExtraSeat
     * @param childTripleExtraSeat
     * @param seniorCtExtraSeat
     * @param seniorCtTripleSeat
     */
    public void setCounts(int adults, int seniorCT, int children, int infant, int adultExtraSeat, int childExtraSeat, int adultTripleExtraSeat, int childTripleExtraSeat, int seniorCtExtraSeat, int seniorCtTripleSeat) {
        // Overwrites all ten counts in one call, so callers must pass every value, including
        // unchanged ones. The int parameters are positional: setCounts(2, 1, 1, 0, ...) means two
        // adults, one senior, one child and no infants.
        this.setAdults(adults);
        this.setSeniorCT(seniorCT);
        this.setChildren(children);
        this.setInfant(infant);
        this.setAdultExtraSeat(adultExtraSeat);
        this.setChildExtraSeat(childExtraSeat);
        this.setAdultTripleExtraSeat(adultTripleExtraSeat);
        this.setChildTripleExtraSeat(childTripleExtraSeat);
        this.setSeniorCtExtraSeat(seniorCtExtraSeat);
        this.setSeniorCtTripleSeat(seniorCtTripleSeat);
    }

    @Override
    public String toString() {
        // Writes adults and seniorCT with no separator between them, e.g. "adults=2seniorCT=1".
        // The output does not include seniorCtExtraSeat or seniorCtTripleSeat.
        return "PassengerCount{" +
                "adults=" + adults + "seniorCT=" + seniorCT +
                ", children=" + children +
                ", infant=" + infant +
                ", adultExtraSeat=" + adultExtraSeat +
                ", childExtraSeat=" + childExtraSeat +
                ", adultTripleExtraSeat=" + adultTripleExtraSeat +
                ", childTripleExtraSeat=" + childTripleExtraSeat +
                '}';
    }

    public int getSeniorCtExtraSeat() {
        return seniorCtExtraSeat;
    }

    public void setSeniorCtExtraSeat(int seniorCtExtraSeat) {
        this.seniorCtExtraSeat = seniorCtExtraSeat;
    }

    public int getSeniorCtTripleSeat() {
        return seniorCtTripleSeat;
    }

    public void setSeniorCtTripleSeat(int seniorCtTripleSeat) {
        this.seniorCtTripleSeat = seniorCtTripleSeat;
    }
}
