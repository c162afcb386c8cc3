package in.solsavia.android.data.remote.user.model.session.response;

import in.solsavia.android.data.local.session.model.SessionResponseData;

import kb.a_2;
import kb.c_2;

/**
 * Outer wrapper. The session payload sits under the single "data" key and stays null until it is
 * set.
 */
public class SessionResponse {

    @c_2("data")
    @a_2
    private SessionResponseData data;

    public SessionResponseData getData() {
        return data;
    }

    public void setData(SessionResponseData data) {
        this.data = data;
    }
}
