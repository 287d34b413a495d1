/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): why a read failed.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String mensaje;

    DatabaseError(String mensaje) {
        this.mensaje = mensaje;
    }

    public DatabaseException toException() {
        return new DatabaseException(mensaje);
    }
}
