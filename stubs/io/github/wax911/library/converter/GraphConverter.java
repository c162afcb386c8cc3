// Stand-in for retrofit-graphql's GraphConverter: a Retrofit Converter.Factory using Gson. A QueryContainerBuilder
// body becomes {"operationName": .., "query": .., "variables": {..}}; the query is the builder's own text when set,
// else the text of assets/graphql/<name>.graphql for the method's @GraphQuery name. Other bodies are written by
// Gson, and every response (GraphContainer<T>: {"data": .., "errors": [..]}, or any other type) is read by Gson.
package io.github.wax911.library.converter;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import io.github.wax911.library.annotation.GraphQuery;
import io.github.wax911.library.model.request.QueryContainerBuilder;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class GraphConverter extends Converter.Factory {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");
    private final Context context;
    private final Gson gson = new Gson();

    private GraphConverter(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static GraphConverter create(Context context) {
        return new GraphConverter(context);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return body -> {
            try (ResponseBody b = body) {
                return gson.getAdapter(TypeToken.get(type)).fromJson(b.charStream());
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        String name = null;
        for (Annotation a : methodAnnotations) if (a instanceof GraphQuery) name = ((GraphQuery) a).value().trim();
        String graphQuery = name;
        return value -> RequestBody.create(JSON, value instanceof QueryContainerBuilder
                ? body((QueryContainerBuilder) value, graphQuery) : gson.toJson(value));
    }

    private String body(QueryContainerBuilder builder, String graphQuery) {
        JsonObject json = new JsonObject();
        if (builder.getOperationName() != null) json.addProperty("operationName", builder.getOperationName());
        String query = builder.getQuery();
        if ((query == null || query.isEmpty()) && graphQuery != null) query = readAsset("graphql/" + graphQuery + ".graphql");
        json.addProperty("query", query);
        Object v = builder.getVariables();
        JsonElement variables = v instanceof JsonElement ? (JsonElement) v
                : v instanceof String ? (((String) v).trim().isEmpty() ? null : JsonParser.parseString((String) v))
                : v == null ? null : gson.toJsonTree(v);
        json.add("variables", variables == null || variables.isJsonNull() ? new JsonObject() : variables);
        return gson.toJson(json);
    }

    private String readAsset(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("GraphQL document not found: assets/" + path, e);
        }
    }
}
