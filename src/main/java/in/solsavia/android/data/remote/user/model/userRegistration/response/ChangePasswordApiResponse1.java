package in.solsavia.android.data.remote.user.model.userRegistration.response;

import kb.a_2;
import kb.c_2;

/**
 * Outer wrapper. The change-password result sits under "data" and is null if absent.
 */
public class ChangePasswordApiResponse1 {

    @c_2("data")
    @a_2
    private ChangePasswordResponse1 data;

    public ChangePasswordResponse1 getData() {
        return data;
    }

    public void setData(ChangePasswordResponse1 data) {
        this.data = data;
    }
}
