/*
 * Holds the data part of a login reply as Gson fills it: a person, that person's account, an agent
 * id, an exception object and a token, each read from the JSON key of the same name. Every field
 * starts null and stays null when its key is absent, so callers should check each getter's result
 * before use.
 */
package in.solsavia.android.data.remote.user.model.login.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import in.solsavia.android.data.local.session.model.PersonAccount;
import in.solsavia.android.data.local.session.model.Token;
import in.solsavia.android.data.local.user.model.updateProfile.response.Person;

public class LoginData {

    @SerializedName("person")
    @Expose
    private Person person;

    @SerializedName("personAccount")
    @Expose
    private PersonAccount personAccount;

    @SerializedName("agentId")
    @Expose
    private String agentId;

    /**
     * The fully qualified name makes the field type the session model class rather than
     * java.lang.Exception; the getter and setter use the same full name.
     */
    @SerializedName("exception")
    @Expose
    private in.solsavia.android.data.local.session.model.Exception exception;

    @SerializedName("token")
    @Expose
    private Token token;

    public String getAgentId() {
        return agentId;
    }

    public in.solsavia.android.data.local.session.model.Exception getException() {
        return exception;
    }

    public Person getPerson() {
        return person;
    }

    public PersonAccount getPersonAccount() {
        return personAccount;
    }

    public Token getToken() {
        return token;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setException(in.solsavia.android.data.local.session.model.Exception exception) {
        this.exception = exception;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public void setPersonAccount(PersonAccount personAccount) {
        this.personAccount = personAccount;
    }

    public void setToken(Token token) {
        this.token = token;
    }

}
