// Stand-in for retrofit-graphql's GraphContainer: a GraphQL response {"data": T, "errors": [GraphError]}.
package io.github.wax911.library.model.body;

import io.github.wax911.library.model.attribute.GraphError;
import java.util.List;

public class GraphContainer<T> {
    private T data;
    private List<GraphError> errors;

    public T getData() {
        return data;
    }

    public List<GraphError> getErrors() {
        return errors;
    }
}
