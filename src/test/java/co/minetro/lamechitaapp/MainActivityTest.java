/*
 * Starts the main activity with the sample data folder and checks the three visible parts of the
 * screen: the results header shows the local team name, the events list has three rows, and the
 * line-up list has four rows and is on screen.
 */
package co.minetro.lamechitaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppHost;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void muestraResultadosYFormacion() throws Exception {
        Datos.muestra();
        View pantalla = AppHost.start().getWindow().getDecorView();

        assertEquals("Atlético Nacional", AppHost.text(pantalla, R.id.txt_NombreLocal));
        assertEquals(3, AppHost.rows(pantalla, R.id.my_recycler_view_sucesos, R.id.textoTiempo).size());
        assertEquals(4, AppHost.rows(pantalla, R.id.messagesList, R.id.nombreJugador).size());
        assertTrue(pantalla.findViewById(R.id.messagesList).isShown());
    }
}
