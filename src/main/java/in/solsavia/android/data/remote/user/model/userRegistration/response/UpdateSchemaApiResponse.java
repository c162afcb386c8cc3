package in.solsavia.android.data.remote.user.model.userRegistration.response;

import kb.a_2;
import kb.c_2;

/**
 * Outer wrapper. The schema update result sits under "data" and is null if absent.
 */
public class UpdateSchemaApiResponse {

    @c_2("data")
    @a_2
    private UpdateSchemaResponse data;

    public UpdateSchemaResponse getData() {
        return data;
    }

    public void setData(UpdateSchemaResponse data) {
        this.data = data;
    }
}
