package in.solsavia.android.data.local.searchFlights.model.result.response;

import io.realm.RealmObject;

public class Identifier extends RealmObject {
}
