/*
 * Gson target for an error object in the voucher response package, shaped like a serialized server
 * exception with message, source, stack trace text, a nested InnerException and a list of
 * ErrorsItem entries. Its fields are Expose-annotated like the other voucher response classes, so
 * the same Gson setting governs all of them.
 */
package in.solsavia.android.data.remote.payments.model.voucher.response;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    /**
     * This Data resolves to the class in this package, not to either Dortarix Data class.
     */
    @Expose
    @SerializedName("data")
    private Data data;
    /**
     * Boxed Integer, null when absent; its accessors keep the key's lower-case h as gethResult and
     * sethResult.
     */
    @Expose
    @SerializedName("hResult")
    private Integer hResult;
    @Expose
    @SerializedName("helpLink")
    private Object helpLink;
    @Expose
    @SerializedName("innerException")
    private InnerException innerException;
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("source")
    private String source;
    @Expose
    @SerializedName("stackTrace")
    private String stackTrace;
    @Expose
    @SerializedName("subType")
    private String subType;
    /**
     * Gson builds this class through its no-argument constructor, so this empty ArrayList survives
     * and the list stays empty, not null, when the errors key is absent. An explicit JSON null
     * still overwrites it with null, and setErrors stores whatever it is given.
     */
    @Expose
    @SerializedName("errors")
    private List<ErrorsItem> errors = new ArrayList<ErrorsItem>();

    public Data getData() {
        return data;
    }

    public List<ErrorsItem> getErrors() {
        return errors;
    }

    public Object getHelpLink() {
        return helpLink;
    }

    public InnerException getInnerException() {
        return innerException;
    }

    public String getMessage() {
        return message;
    }

    public String getSource() {
        return source;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public String getSubType() {
        return subType;
    }

    public Integer gethResult() {
        return hResult;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setErrors(List<ErrorsItem> errors) {
        this.errors = errors;
    }

    public void setHelpLink(Object helpLink) {
        this.helpLink = helpLink;
    }

    public void setInnerException(InnerException innerException) {
        this.innerException = innerException;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void sethResult(Integer hResult) {
        this.hResult = hResult;
    }
}
