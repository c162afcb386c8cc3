// Stand-in for retrofit-graphql's GraphError: one entry of a GraphQL response's "errors".
package io.github.wax911.library.model.attribute;

public class GraphError {
    private String message;

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return message;
    }
}
