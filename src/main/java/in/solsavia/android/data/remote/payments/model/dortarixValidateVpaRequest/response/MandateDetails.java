package in.solsavia.android.data.remote.payments.model.dortarixValidateVpaRequest.response;

import ob.c_2;

public class MandateDetails {

    @c_2("is_handle_supported")
    private boolean isHandleSupported;

    /**
     * The accessor name repeats "is". The field is a primitive, so it reads false when never set.
     */
    public boolean isIsHandleSupported() {
        return isHandleSupported;
    }

    public void setIsHandleSupported(boolean isHandleSupported) {
        this.isHandleSupported = isHandleSupported;
    }
}
