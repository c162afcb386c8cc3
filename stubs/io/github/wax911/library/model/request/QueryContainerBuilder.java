// Stand-in for retrofit-graphql's QueryContainerBuilder: the request a GraphQL call sends (query text, operation
// name, variables); GraphConverter turns it into the JSON body. setVariable takes the variables whole, as the app
// calls it: JSON text, a Gson JsonElement or any object Gson can write; null or "" means no variables.
package io.github.wax911.library.model.request;

public class QueryContainerBuilder {
    private String query;
    private String operationName;
    private Object variables;

    public QueryContainerBuilder setQuery(String query) {
        this.query = query;
        return this;
    }

    public QueryContainerBuilder setOperationName(String operationName) {
        this.operationName = operationName;
        return this;
    }

    public QueryContainerBuilder setVariable(Object variables) {
        this.variables = variables;
        return this;
    }

    public String getQuery() {
        return query;
    }

    public String getOperationName() {
        return operationName;
    }

    public Object getVariables() {
        return variables;
    }
}
