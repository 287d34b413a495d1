/*
 * Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): reads the node
 * at its path from the JSON file, orders its children by key or by the child that
 * orderByChild names, keeps the last ones that limitToLast allows, and hands them to the
 * listeners at once. There are no live updates.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Query {

    final String ruta;
    private final String hijoOrden;
    private final int limite;

    Query(String ruta, String hijoOrden, int limite) {
        this.ruta = ruta;
        this.hijoOrden = hijoOrden;
        this.limite = limite;
    }

    public Query orderByChild(String hijo) {
        return new Query(ruta, hijo, limite);
    }

    public Query limitToLast(int limite) {
        return new Query(ruta, hijoOrden, limite);
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        List<DataSnapshot> hijos;
        try {
            hijos = leerHijos();
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError(e.toString()));
            return listener;
        }
        String anterior = null;
        for (DataSnapshot hijo : hijos) {
            listener.onChildAdded(hijo, anterior);
            anterior = hijo.getKey();
        }
        return listener;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        try {
            JSONObject valor = new JSONObject();
            for (DataSnapshot hijo : leerHijos()) {
                valor.put(hijo.getKey(), hijo.valor);
            }
            listener.onDataChange(new DataSnapshot(ruta.substring(ruta.lastIndexOf('/') + 1), valor));
        } catch (IOException | JSONException e) {
            listener.onCancelled(new DatabaseError(e.toString()));
        }
        return listener;
    }

    /** Nothing to detach: the listeners get the data once, when they are added. */
    public void removeEventListener(ChildEventListener listener) {
    }

    /** Nothing to detach: the listeners get the data once, when they are added. */
    public void removeEventListener(ValueEventListener listener) {
    }

    private List<DataSnapshot> leerHijos() throws IOException, JSONException {
        String texto = new String(Files.readAllBytes(FirebaseDatabase.archivo().toPath()), StandardCharsets.UTF_8);
        Object nodo = new JSONTokener(texto).nextValue();
        for (String parte : ruta.split("/")) {
            if (!parte.isEmpty()) {
                nodo = nodo instanceof JSONObject ? ((JSONObject) nodo).opt(parte) : null;
            }
        }
        List<DataSnapshot> hijos = new ArrayList<DataSnapshot>();
        if (nodo instanceof JSONObject) {
            Iterator<String> claves = ((JSONObject) nodo).keys();
            while (claves.hasNext()) {
                String clave = claves.next();
                hijos.add(new DataSnapshot(clave, ((JSONObject) nodo).get(clave)));
            }
        }
        hijos.sort((a, b) -> {
            int orden = hijoOrden == null ? 0 : comparar(a.hijo(hijoOrden), b.hijo(hijoOrden));
            return orden != 0 ? orden : comparar(a.getKey(), b.getKey());
        });
        // A limit of zero or less keeps all children here; real Firebase rejects it in
        // limitToLast.
        return limite > 0 && hijos.size() > limite ? hijos.subList(hijos.size() - limite, hijos.size()) : hijos;
    }

    /** The database's order: missing values, then booleans, numbers, texts; numeric keys as numbers. */
    private static int comparar(Object a, Object b) {
        // Only keys of up to nine digits count as numbers, and a numeric key meets a text key as
        // text; real Firebase puts all 32-bit integer keys before text keys.
        if (a instanceof String && b instanceof String && ((String) a).matches("-?\\d{1,9}") && ((String) b).matches("-?\\d{1,9}")) {
            return Integer.compare(Integer.parseInt((String) a), Integer.parseInt((String) b));
        }
        int tipo = Integer.compare(tipo(a), tipo(b));
        if (tipo != 0 || a == null || tipo(a) == 4) {
            return tipo;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof Boolean ? Boolean.compare((Boolean) a, (Boolean) b) : ((String) a).compareTo((String) b);
    }

    private static int tipo(Object valor) {
        return valor == null ? 0 : valor instanceof Boolean ? 1 : valor instanceof Number ? 2 : valor instanceof String ? 3 : 4;
    }
}
