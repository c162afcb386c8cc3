// Stand-in for Firestore's CollectionReference: names documents and adds new ones with a generated id (in memory).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.UUID;

public class CollectionReference {
    private final FirebaseFirestore db;
    private final String path;

    CollectionReference(FirebaseFirestore db, String path) {
        this.db = db;
        this.path = path;
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(db, path + "/" + documentPath);
    }

    public Task<DocumentReference> add(Object data) {
        DocumentReference doc = document(UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        doc.set(data);
        return Tasks.forResult(doc);
    }
}
