package in.solsavia.android.data.remote.user.model.userRegistration.response;

import kb.a_2;
import kb.c_2;

public class UpdateSchemaResponse {

    /**
     * Boxed Boolean, so it can be null as well as true or false. Unboxing a null value throws
     * NullPointerException.
     */
    @c_2("updateStatus")
    @a_2
    private Boolean updateStatus;

    public Boolean getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(Boolean updateStatus) {
        this.updateStatus = updateStatus;
    }

    @Override
    public String toString() {
        return "UpdateSchemaResponse{" +
                "updateStatus=" + updateStatus +
                '}';
    }
}
