/*
 * Checked exception that carries its own message, an integer error id, an api id and a list of
 * GraphError entries. The shorter constructors chain down to the four-argument one, filling in
 * defaults.
 */
package in.solsavia.android.network.exceptions;

import io.github.wax911.library.model.attribute.GraphError;

import java.util.ArrayList;
import java.util.List;

public class IndigoException extends Exception {

    private List<GraphError> graphErrors;

    public int getApiId() {
        return apiId;
    }

    private final int errorId;
    private final int apiId;
    private final String message;

    /**
     * Chains with apiId set to 0, which in turn gets an empty error list.
     */
    public IndigoException(final String message, final int errorId) {
        this(message, errorId, 0);
    }

    public IndigoException(final String message, final int errorId, final int apiId) {
        this(message, errorId, apiId, new ArrayList<>());
    }

    /**
     * The list is stored as given with no copy and no null check, so a caller that passes null
     * gets null back from getGraphErrors.
     */
    public IndigoException(final String message, final int errorId, final int apiId, List<GraphError> graphErrors) {
        this.message = message;
        this.errorId = errorId;
        this.apiId = apiId;
        this.graphErrors = graphErrors;
    }


    public List<GraphError> getGraphErrors() {
        return graphErrors;
    }

    public int getErrorId() {
        return errorId;
    }

    /**
     * No super constructor receives the message, so Throwable's own detail message stays null.
     * This override is what makes getMessage, and the default getLocalizedMessage, return the
     * stored text.
     */
    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "IndigoException{" +
                "message='" + message + '\'' +
                ", errorId=" + errorId +
                ", apiId in NetwrokConst.java=" + apiId +
                '}';
    }
}
