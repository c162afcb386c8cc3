/*
 * Login credentials sent inside an NskTokenRequest. They hold a username or an alternate
 * identifier, a password, a domain, a location and a channel type, each under the camelCase JSON
 * key in its annotation.
 */
package in.solsavia.android.data.remote.user.model.login.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Credentials {

    /**
     * All six fields are plain strings with no validation. A field left unset stays null and is
     * dropped from Gson output unless the Gson instance serializes nulls.
     */
    @SerializedName("username")
    @Expose
    private String username;
    /**
     * Stands beside username as a second identifier. Nothing here makes the two exclusive, so both
     * may be set at once.
     */
    @SerializedName("alternateIdentifier")
    @Expose
    private String alternateIdentifier;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("domain")
    @Expose
    private String domain;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("channelType")
    @Expose
    private String channelType;

    public String getAlternateIdentifier() {
        return alternateIdentifier;
    }

    public String getChannelType() {
        return channelType;
    }

    public String getDomain() {
        return domain;
    }

    public String getLocation() {
        return location;
    }

    public String getPassword() {
        return password;
    }

    public String getUsername() {
        return username;
    }

    public void setAlternateIdentifier(String alternateIdentifier) {
        this.alternateIdentifier = alternateIdentifier;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Builds a one-line text of all six fields in declaration order, each value in single quotes.
     * Null values print as null.
     */
    @Override
    public String toString() {
        return "Credentials{" +
                "username='" + username + '\'' +
                ", alternateIdentifier='" + alternateIdentifier + '\'' +
                ", password='" + password + '\'' +
                ", domain='" + domain + '\'' +
                ", location='" + location + '\'' +
                ", channelType='" + channelType + '\'' +
                '}';
    }
}
