// Stand-in for Firestore's DocumentReference: set() stores the data in memory under the document's path.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore db;
    private final String path;

    DocumentReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(db, path + "/" + collectionPath);
    }

    public Task<Void> set(Object data) {
        // Maps are copied one level deep and other objects are stored as is, whereas Firestore
        // converts objects to fields.
        db.documents.put(path, data instanceof Map ? new LinkedHashMap<>((Map<?, ?>) data) : data);
        return Tasks.forResult(null);
    }
}
