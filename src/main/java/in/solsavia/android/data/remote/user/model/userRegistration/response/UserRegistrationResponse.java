package in.solsavia.android.data.remote.user.model.userRegistration.response;

import kb.a_2;
import kb.c_2;

/**
 * Top-level registration reply with "metadata" and "data" keys. Either field is null when its key
 * is missing.
 */
public class UserRegistrationResponse {


    @c_2("metadata")
    @a_2
    private UserregistrationMetaData metadata;
    @c_2("data")
    @a_2
    private UserRegistrationData data;

    public UserRegistrationData getData() {
        return data;
    }

    public UserregistrationMetaData getMetadata() {
        return metadata;
    }

    public void setData(UserRegistrationData data) {
        this.data = data;
    }

    public void setMetadata(UserregistrationMetaData metadata) {
        this.metadata = metadata;
    }

    /**
     * Prints data before metadata, the reverse of declaration order.
     */
    @Override
    public String toString() {
        return "UserRegistrationResponse{" +
                "data=" + data +
                ", metadata=" + metadata +
                '}';
    }
}
