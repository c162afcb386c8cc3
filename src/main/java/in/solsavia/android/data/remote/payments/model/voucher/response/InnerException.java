/*
 * Gson target for the inner exception nested in the voucher Error, whose keys are Pascal case,
 * unlike the camel-case keys of its parent. Each field needs its SerializedName to map a
 * capitalized key such as AgentName to a lower-camel field, and dropping one leaves that field
 * null. Numeric members are boxed Integer and several members of unknown shape are Object, so
 * absent values read as null throughout.
 */
package in.solsavia.android.data.remote.payments.model.voucher.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InnerException {

    @Expose
    @SerializedName("AgentName")
    private String agentName;
    @Expose
    @SerializedName("AppDomainName")
    private String appDomainName;
    @Expose
    @SerializedName("ClassName")
    private String className;
    /**
     * Object-typed, so the JSON member Data arrives as null, a String, a Double, a map or a list,
     * unlike the typed data member of Error.
     */
    @Expose
    @SerializedName("Data")
    private Object data;
    @Expose
    @SerializedName("DomainCode")
    private String domainCode;
    /**
     * The Java field starts with a lower-case e before the upper-case key letters, so its
     * accessors become getESCResultCode and setESCResultCode.
     */
    @Expose
    @SerializedName("ESCResultCode")
    private String eSCResultCode;
    @Expose
    @SerializedName("ExceptionMethod")
    private String exceptionMethod;
    /**
     * Boxed Integer under the key HResult; Error holds a separate hResult read from a lower-case
     * key, so the two are filled independently.
     */
    @Expose
    @SerializedName("HResult")
    private Integer hResult;
    @Expose
    @SerializedName("HelpURL")
    private Object helpURL;
    /**
     * Typed as Object rather than InnerException, so a further nested exception arrives as a
     * generic map instead of this class, and no recursive typed parsing takes place.
     */
    @Expose
    @SerializedName("InnerException")
    private Object innerException;
    @Expose
    @SerializedName("Message")
    private String message;
    @Expose
    @SerializedName("MessageType")
    private Object messageType;
    @Expose
    @SerializedName("OrganizationCode")
    private String organizationCode;
    /**
     * Boxed Integer, so a missing remote stack index stays null, and comparing it to an int needs
     * a null check first.
     */
    @Expose
    @SerializedName("RemoteStackIndex")
    private Integer remoteStackIndex;
    @Expose
    @SerializedName("RemoteStackTraceString")
    private String remoteStackTraceString;
    /**
     * SessionID is parsed as an Integer, so a JSON value outside the int range or with a fraction
     * makes Gson fail the whole parse with a JsonSyntaxException.
     */
    @Expose
    @SerializedName("SessionID")
    private Integer sessionID;
    @Expose
    @SerializedName("Source")
    private String source;
    @Expose
    @SerializedName("StackTraceString")
    private String stackTraceString;
    /**
     * Type is a boxed Integer with no named constants here, so callers see only the raw number.
     */
    @Expose
    @SerializedName("Type")
    private Integer type;
    @Expose
    @SerializedName("UniqueID")
    private String uniqueID;
    /**
     * Object-typed like the other open members, so whatever shape arrives is kept without
     * conversion.
     */
    @Expose
    @SerializedName("WatsonBuckets")
    private Object watsonBuckets;

    public String getAgentName() {
        return agentName;
    }

    public String getAppDomainName() {
        return appDomainName;
    }

    public String getClassName() {
        return className;
    }

    public Object getData() {
        return data;
    }

    public String getDomainCode() {
        return domainCode;
    }

    public String getESCResultCode() {
        return eSCResultCode;
    }

    public String getExceptionMethod() {
        return exceptionMethod;
    }

    public Integer getHResult() {
        return hResult;
    }

    public Object getHelpURL() {
        return helpURL;
    }

    public Object getInnerException() {
        return innerException;
    }

    public String getMessage() {
        return message;
    }

    public Object getMessageType() {
        return messageType;
    }

    public String getOrganizationCode() {
        return organizationCode;
    }

    public Integer getRemoteStackIndex() {
        return remoteStackIndex;
    }

    public String getRemoteStackTraceString() {
        return remoteStackTraceString;
    }

    public Integer getSessionID() {
        return sessionID;
    }

    public String getSource() {
        return source;
    }

    public String getStackTraceString() {
        return stackTraceString;
    }

    public Integer getType() {
        return type;
    }

    public String getUniqueID() {
        return uniqueID;
    }

    public Object getWatsonBuckets() {
        return watsonBuckets;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setAppDomainName(String appDomainName) {
        this.appDomainName = appDomainName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setDomainCode(String domainCode) {
        this.domainCode = domainCode;
    }

    public void setESCResultCode(String eSCResultCode) {
        this.eSCResultCode = eSCResultCode;
    }

    public void setExceptionMethod(String exceptionMethod) {
        this.exceptionMethod = exceptionMethod;
    }

    public void setHResult(Integer hResult) {
        this.hResult = hResult;
    }

    public void setHelpURL(Object helpURL) {
        this.helpURL = helpURL;
    }

    public void setInnerException(Object innerException) {
        this.innerException = innerException;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMessageType(Object messageType) {
        this.messageType = messageType;
    }

    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }

    public void setRemoteStackIndex(Integer remoteStackIndex) {
        this.remoteStackIndex = remoteStackIndex;
    }

    public void setRemoteStackTraceString(String remoteStackTraceString) {
        this.remoteStackTraceString = remoteStackTraceString;
    }

    public void setSessionID(Integer sessionID) {
        this.sessionID = sessionID;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStackTraceString(String stackTraceString) {
        this.stackTraceString = stackTraceString;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUniqueID(String uniqueID) {
        this.uniqueID = uniqueID;
    }

    public void setWatsonBuckets(Object watsonBuckets) {
        this.watsonBuckets = watsonBuckets;
    }
}
