// Stand-in for Realm (an in-memory store for running on a JVM): case sensitivity of a string condition.
package io.realm;

public enum Case { SENSITIVE, INSENSITIVE }
