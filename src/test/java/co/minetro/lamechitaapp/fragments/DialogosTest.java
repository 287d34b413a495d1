/*
 * Shows each dialog fragment over a main activity started with the sample data, giving it string
 * arguments in key and value pairs. The tests check the message and button labels. They check that
 * the positive button starts a VIEW intent for the given url, and that the negative button closes
 * the dialog.
 */
package co.minetro.lamechitaapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.minetro.lamechitaapp.Datos;
import co.minetro.lamechitaapp.MainActivity;
import co.minetro.lamechitaapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppHost;

@RunWith(RobolectricTestRunner.class)
public class DialogosTest {

    /**
     * Started lazily by the first mostrar call and reused for later dialogs in the same test.
     * JUnit builds a new test object for each test, so each test starts its own activity.
     */
    private MainActivity activity;

    /**
     * Arguments come as key and value pairs: "url", "x" puts url=x. An odd count throws at
     * argumentos[i + 1].
     */
    private AlertDialog mostrar(DialogFragment dialogo, String... argumentos) throws Exception {
        if (activity == null) {
            Datos.muestra();
            activity = AppHost.start();
        }
        Bundle args = new Bundle();
        for (int i = 0; i < argumentos.length; i += 2) {
            args.putString(argumentos[i], argumentos[i + 1]);
        }
        dialogo.setArguments(args);
        dialogo.show(activity.getSupportFragmentManager(), "dialogo");
        // show commits a fragment transaction that runs later, so the queued work has to run
        // before getDialog can return the created dialog.
        AppHost.idle();
        return (AlertDialog) dialogo.getDialog();
    }

    /**
     * Runs queued work first so the click's startActivity has happened. Then it reads the next
     * intent the activity started and checks its action and data.
     */
    private void abreEnElNavegador(String url) {
        AppHost.idle();
        Intent abierto = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, abierto.getAction());
        assertEquals(url, abierto.getDataString());
    }

    @Test
    public void versionViejaActualizaOCancela() throws Exception {
        AlertDialog dialogo = mostrar(new versionDialogFragment(), "url", "http://tienda.example/app");

        assertEquals(activity.getString(R.string.VersionVieja), ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Actualizar", dialogo.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        abreEnElNavegador("http://tienda.example/app");

        // The negative path uses a fresh dialog and fragment, because the first dialog was used
        // for the positive click.
        dialogo = mostrar(new versionDialogFragment(), "url", "http://tienda.example/app");
        dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.idle();
        // Only the dismissal is checked, not whether any activity was started.
        assertFalse(dialogo.isShowing());
    }

    @Test
    public void urlMuestraElMensajeYAbreLaUrl() throws Exception {
        AlertDialog dialogo = mostrar(new urlDialogFragment(), "url", "http://noticias.example/1", "mensaje", "Nueva crónica", "textoBoton", "Leer");

        assertEquals("Nueva crónica", ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString());
        // The negative label is fixed, while the positive label comes from the "textoBoton"
        // argument, as the check after the click shows.
        assertEquals("Cancelar", dialogo.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialogo.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Leer", dialogo.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        abreEnElNavegador("http://noticias.example/1");
    }
}
