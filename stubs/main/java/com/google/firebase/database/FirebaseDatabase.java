/*
 * Stand-in for the Firebase Realtime Database client and its server (stubs/, see README):
 * the database is the JSON tree in database.json of the data folder named by the "datos"
 * setting. Only the members that the app and FirebaseUI call are here.
 */
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCIA = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCIA;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    static File archivo() {
        return new File(System.getProperty("datos", "stubs/datos"), "database.json");
    }
}
