// Stand-in for Cloud Firestore, with no server: documents written through set/add are kept in memory, keyed by their
// path ("collection/doc/collection/doc"). Stand-in only: getStoredDocuments() shows what was written.
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    final Map<String, Object> documents = Collections.synchronizedMap(new LinkedHashMap<>());

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public Map<String, Object> getStoredDocuments() {
        synchronized (documents) {
            return new LinkedHashMap<>(documents);
        }
    }
}
