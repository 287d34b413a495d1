/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): one node of the
 * JSON tree with its key.
 */
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Iterator;

public class DataSnapshot {

    private final String clave;
    final Object valor;

    DataSnapshot(String clave, Object valor) {
        this.clave = clave;
        this.valor = valor;
    }

    public String getKey() {
        return clave;
    }

    Object hijo(String nombre) {
        return valor instanceof JSONObject ? ((JSONObject) valor).opt(nombre) : null;
    }

    /**
     * A new object of the class whose fields named by the node's keys take their values;
     * keys with no such field are left out.
     */
    public <T> T getValue(Class<T> clase) {
        try {
            T objeto = clase.getDeclaredConstructor().newInstance();
            // A leaf node fails here with DatabaseException; real Firebase returns a leaf as
            // String or a number.
            JSONObject nodo = (JSONObject) valor;
            Iterator<String> claves = nodo.keys();
            while (claves.hasNext()) {
                String nombre = claves.next();
                Field campo;
                try {
                    campo = clase.getDeclaredField(nombre);
                } catch (NoSuchFieldException e) {
                    continue;
                }
                campo.setAccessible(true);
                Object dato = nodo.get(nombre);
                if (campo.getType() == int.class) {
                    campo.setInt(objeto, ((Number) dato).intValue());
                } else if (campo.getType() == String.class) {
                    campo.set(objeto, dato == JSONObject.NULL ? null : String.valueOf(dato));
                } else {
                    campo.set(objeto, dato);
                }
            }
            return objeto;
        } catch (Exception e) {
            throw new DatabaseException("No se pudo convertir " + clave + " en " + clase.getName() + ": " + e);
        }
    }
}
