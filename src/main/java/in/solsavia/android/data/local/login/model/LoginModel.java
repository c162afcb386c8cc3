/*
 * Pairs a Country with a local mobile number, and can join the country's dial code and that number
 * into one full number string.
 */
package in.solsavia.android.data.local.login.model;

public class LoginModel {

    private Country country;
    private String mobileNo;
    
    public LoginModel(Country country, String mobileNo) {
        this.country = country;
        this.mobileNo = mobileNo;
    }

    public Country getCountry() {
        return country;
    }

    /**
     * Builds the number with dialCode.concat(mobileNo), for example "+1" and "5550100" give
     * "+15550100". Both country and mobileNo must be non-null, or the call throws
     * NullPointerException.
     */
    public String getFullNumber(){
        return country.getDialCode().concat(mobileNo);
    }
    public void setCountry(Country country) {
        this.country = country;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }
}
