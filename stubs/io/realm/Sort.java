// Stand-in for Realm (an in-memory store for running on a JVM): sort order.
package io.realm;

public enum Sort { ASCENDING, DESCENDING }
