/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the
 * JSON tree.
 */
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String ruta) {
        super(ruta, null, 0);
    }

    public DatabaseReference child(String ruta) {
        return new DatabaseReference(this.ruta.isEmpty() ? ruta : this.ruta + "/" + ruta);
    }
}
