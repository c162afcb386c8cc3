/*
 * Realm model type declared with no fields.
 */
package in.solsavia.android.data.local.resources.model.domain.response;

import io.realm.RealmObject;

public class ResourceDomains extends RealmObject {
}
