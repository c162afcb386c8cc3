/*
 * Builds the password change body as three nested layers. The outer object pairs a token string
 * with the account model, and the account model adds a new password and application name to a
 * credentials model. The credentials model holds six sign-in strings. Callers fill the innermost
 * object first and pass it up through setCredentials and setAccountChangePasswordRequest; nothing
 * is created by default, so any layer left unset stays null.
 */
package in.solsavia.android.data.remote.user.model.userRegistration.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Password change body made of the account request plus strToken. Neither field carries SerializedName or
 * Expose, unlike applicationName in the nested model.
 */
public class AccountChangePasswordRequest {

    /**
     * Both fields default to null, and this outer class has no toString, unlike the other request
     * models here.
     */
    private AccountChangePasswordRequestModel accountChangePasswordRequest;
    private String strToken;

    public AccountChangePasswordRequestModel getAccountChangePasswordRequest() {
        return accountChangePasswordRequest;
    }

    public String getStrToken() {
        return strToken;
    }

    public void setAccountChangePasswordRequest(AccountChangePasswordRequestModel accountChangePasswordRequest) {
        this.accountChangePasswordRequest = accountChangePasswordRequest;
    }

    public void setStrToken(String strtoken) {
        this.strToken = strtoken;
    }

    /**
     * Static nested class, so it is built without an outer instance; only applicationName carries
     * Expose, so a Gson instance set to require Expose would write applicationName and drop
     * credentials and newPassword.
     */
    public static class AccountChangePasswordRequestModel {
        private CredentialsModel credentials;
        @SerializedName("applicationName")
        @Expose
        private String applicationName;
        private String newPassword;

        public String getApplicationName() {
            return applicationName;
        }

        public CredentialsModel getCredentials() {
            return credentials;
        }

        public String getNewPassword() {
            return newPassword;
        }

        public void setApplicationName(String applicationName) {
            this.applicationName = applicationName;
        }

        public void setCredentials(CredentialsModel credentials) {
            this.credentials = credentials;
        }

        public void setNewPassword(String newPassword) {
            this.newPassword = newPassword;
        }


        /**
         * Holds the sign-in values as plain strings with no annotations, so Gson, when not
         * restricted to Expose, names each JSON key after its field, such as alternateIdentifier
         * or channelType.
         */
        public static class CredentialsModel {

            private String alternateIdentifier;
            private String channelType;
            private String domain;
            private String location;
            private String password;
            private String username;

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
        }
    }
}
