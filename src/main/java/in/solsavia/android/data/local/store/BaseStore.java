package in.solsavia.android.data.local.store;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/** A Realm file of its own: each store names its configuration, and getRealm opens it. */
public abstract class BaseStore {

    protected abstract RealmConfiguration getConfiguration();

    /** A new instance each call: the caller closes it. */
    public Realm getRealm() {
        return Realm.getInstance(getConfiguration());
    }
}
