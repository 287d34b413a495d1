package co.minetro.lamechitaapp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Test data folders for the feed and database stand-ins (the "datos" setting). */
public final class Datos {

    private Datos() {
    }

    /** Points the stand-ins at the sample folder that ships in stubs/. */
    public static void muestra() {
        // A relative path, resolved against the folder the tests run from.
        System.setProperty("datos", "stubs/datos");
    }

    /** A new folder with the given files (path, content, path, content, ...) that the stand-ins serve. */
    public static File nueva(String... rutasYContenidos) throws IOException {
        // Arguments come in pairs; with none the folder is empty, so every feed and database.json
        // is missing.
        File carpeta = Files.createTempDirectory("datos").toFile();
        for (int i = 0; i < rutasYContenidos.length; i += 2) {
            File archivo = new File(carpeta, rutasYContenidos[i]);
            archivo.getParentFile().mkdirs();
            Files.write(archivo.toPath(), rutasYContenidos[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        // The setting stays for later tests in the same JVM until another call replaces it.
        System.setProperty("datos", carpeta.getPath());
        return carpeta;
    }
}
