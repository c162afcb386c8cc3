package payment;

/** Holds the reward points redeemed on a payment; a point pays one unit of the booking's currency. */
public class RewardsController {

    private int redeemedPoints;

    public void setRedeemedPoints(int points) {
        redeemedPoints = points;
    }

    /** The amount paid with points, on top of the booking total. */
    public double getExtraAmount() {
        return redeemedPoints;
    }
}
