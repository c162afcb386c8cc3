/*
 * Gathers the session into one Realm row: the person, agent id, token text, token object, profile
 * and account, under an id that the constructor fixes. Only ciProfile carries Gson annotations.
 * The other fields have none, so a Gson that requires @Expose leaves them untouched.
 */
package in.solsavia.android.data.local.session.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solsavia.android.data.local.user.model.updateProfile.response.Person;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * Model class for SessionResponseData
 */

public class SessionResponseData extends RealmObject {

    /**
     * Every instance holds 1 here, so a second saved session shares its primary key with the first
     * and refers to the same row.
     */
    @PrimaryKey
    int id;

    private Person person;
    private String agentId;
    @Ignore
    private Exception exception;
    private String strToken;
    @SerializedName("ciProfile")
    @Expose
    private CiProfile ciProfile;
    private PersonAccount personAccount;
    private Token token;

    public SessionResponseData() {
        // the session is always stored under the same primary key
        this.id=1;
    }

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public Exception getException() {
        return exception;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }

    public String getStrToken() {
        return strToken;
    }

    public void setStrToken(String strToken) {
        this.strToken = strToken;
    }

    public CiProfile getCiProfile() {
        return ciProfile;
    }

    public void setCiProfile(CiProfile ciProfile) {
        this.ciProfile = ciProfile;
    }

    public PersonAccount getPersonAccount() {
        return personAccount;
    }

    public void setPersonAccount(PersonAccount personAccount) {
        this.personAccount = personAccount;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }
}
