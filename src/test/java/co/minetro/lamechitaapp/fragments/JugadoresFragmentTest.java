/*
 * Writes a database.json whose Formacion node holds players under team keys. It then starts the
 * main activity and reads the line-up rows as name, position, number and nationality. The tests
 * check that the list keeps only the last 11 players by Orden, in ascending order, that a zero
 * number leaves the number field empty, and that a team with no players shows the empty line-up
 * notice.
 */
package co.minetro.lamechitaapp.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import co.minetro.lamechitaapp.Datos;
import co.minetro.lamechitaapp.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppHost;

@RunWith(RobolectricTestRunner.class)
public class JugadoresFragmentTest {

    private static List<String[]> filas(View pantalla) {
        return AppHost.rows(pantalla, R.id.messagesList, R.id.nombreJugador, R.id.posicion, R.id.numero, R.id.nacionalidad);
    }

    @Test
    public void losUltimos11PorOrdenConSusDatos() throws Exception {
        StringBuilder jugadores = new StringBuilder();
        // Orders are shuffled to prove sorting. Twelve players with 11 kept drops Orden 1, so row
        // 0 is Orden 2 (Numero 2 + 20 = 22) and row 10 is Orden 12. Row 3 is Orden 5, whose Numero
        // is 0.
        for (int orden : new int[] {7, 12, 1, 3, 10, 5, 2, 9, 4, 11, 6, 8}) {
            // Each entry reads like
            // "j7":{"Orden":7,"Nombre":"J7","Posicion":"P7","Numero":27,"Nacionalidad":"N7"}, and
            // entries are joined with commas.
            jugadores.append(jugadores.length() == 0 ? "" : ",").append("\"j").append(orden).append("\":{\"Orden\":").append(orden)
                    .append(",\"Nombre\":\"J").append(orden).append("\",\"Posicion\":\"P").append(orden)
                    .append("\",\"Numero\":").append(orden == 5 ? 0 : orden + 20).append(",\"Nacionalidad\":\"N").append(orden).append("\"}");
        }
        Datos.nueva("database.json", "{\"Formacion\":{\"9\":{},\"122\":{" + jugadores + "}}}");

        View pantalla = AppHost.start().getWindow().getDecorView();
        List<String[]> filas = filas(pantalla);

        assertEquals(11, filas.size());
        assertArrayEquals(new String[] {"J2", "P2", "Número: 22", "N2"}, filas.get(0));
        // Numero 0 shows as empty text instead of "Número: 0".
        assertArrayEquals(new String[] {"J5", "P5", "", "N5"}, filas.get(3));
        assertEquals("J12", filas.get(10)[0]);
        assertFalse(AppHost.shows(pantalla, R.id.textoFormacionNula));
        // AdView sets this text only in loadAd, so the check proves the fragment requested an ad.
        assertEquals("Publicidad", AppHost.text(pantalla, R.id.adView));
    }

    @Test
    public void sinJugadoresMuestraElAviso() throws Exception {
        // The only player is under key "9", which the previous test shows is not the key that is
        // displayed, so the app's team has no players.
        Datos.nueva("database.json", "{\"Formacion\":{\"9\":{\"j\":{\"Nombre\":\"Otro\"}}}}");

        View pantalla = AppHost.start().getWindow().getDecorView();

        assertEquals(0, filas(pantalla).size());
        assertTrue(AppHost.shows(pantalla, R.id.textoFormacionNula));
    }
}
