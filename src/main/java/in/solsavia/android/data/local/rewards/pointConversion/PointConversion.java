/*
 * Pairs a productClass string with a Conversion object that holds four Double values, and serves
 * as one entry in the list that RewardPoints carries. Both fields are marked @Expose, so Gson
 * still reads and writes them when it is set to skip fields without that annotation.
 */
package in.solsavia.android.data.local.rewards.pointConversion;

import com.google.gson.annotations.Expose;

public class PointConversion {

    @Expose
    private Conversion conversion;
    @Expose
    private String productClass;

    /**
     * 
     * @return
     *     The conversion
     */
    public Conversion getConversion() {
        return conversion;
    }

    /**
     * 
     * @return
     *     The productClass
     */
    public String getProductClass() {
        return productClass;
    }

    /**
     * 
     * @param conversion
     *     The conversion
     */
    public void setConversion(Conversion conversion) {
        this.conversion = conversion;
    }

    /**
     * 
     * @param productClass
     *     The productClass
     */
    public void setProductClass(String productClass) {
        this.productClass = productClass;
    }

}
