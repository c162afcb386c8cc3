// Stand-in for retrofit-graphql's @GraphQuery: names a Retrofit method's GraphQL document, assets/graphql/<name>.graphql.
package io.github.wax911.library.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GraphQuery {
    String value();
}
