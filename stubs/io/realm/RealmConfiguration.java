// Stand-in for Realm (an in-memory store for running on a JVM): a configuration names its store;
// schema version, modules and migration are taken and ignored, as nothing is kept on disk to migrate.
package io.realm;

public class RealmConfiguration {
  final String name;

  private RealmConfiguration(String name) { this.name = name; }

  public static class Builder {
    private String name = "default.realm";

    public Builder name(String name) { this.name = name; return this; }
    public Builder schemaVersion(long version) { return this; }
    public Builder modules(Object module, Object... more) { return this; }
    public Builder addModule(Object module) { return this; }
    public Builder migration(RealmMigration migration) { return this; }
    public Builder deleteRealmIfMigrationNeeded() { return this; }
    public RealmConfiguration build() { return new RealmConfiguration(name); }
  }
}
