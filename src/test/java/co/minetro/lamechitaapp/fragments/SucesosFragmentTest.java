/*
 * Serves a Sucesos.xml feed and starts the main activity, then reads each event row as time, local
 * text and visiting text. The tests check that only the app team's events appear, in feed order,
 * and that empty, self-closing or missing tags all give empty text. With no feed there are no
 * rows.
 */
package co.minetro.lamechitaapp.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.view.View;

import co.minetro.lamechitaapp.Datos;
import co.minetro.lamechitaapp.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.AppHost;

@RunWith(RobolectricTestRunner.class)
public class SucesosFragmentTest {

    private static List<String[]> filas() throws Exception {
        View pantalla = AppHost.start().getWindow().getDecorView();
        return AppHost.rows(pantalla, R.id.my_recycler_view_sucesos, R.id.textoTiempo, R.id.textoLocal, R.id.textoVisitante);
    }

    @Test
    public void unaFilaPorSucesoDelEquipoEnElOrdenDelFeed() throws Exception {
        // The idEquipo 9 event must not appear. Row 0 has an empty textoVisitante, and row 1 has a
        // self-closing textoLocal and no image tags at all.
        Datos.nueva("linqxml/Sucesos.xml", "<S><SucesosEquipo idEquipo=\"9\"><Suceso><textoTiempo>1'</textoTiempo></Suceso></SucesosEquipo>"
                + "<SucesosEquipo idEquipo=\"122\">"
                + "<Suceso><textoLocal>Gol</textoLocal><textoVisitante></textoVisitante><imagenSucesoLocal/><textoTiempo>5'</textoTiempo></Suceso>"
                + "<Suceso><textoLocal/><textoVisitante>Roja</textoVisitante><textoTiempo>80'</textoTiempo></Suceso>"
                + "</SucesosEquipo></S>");

        List<String[]> filas = filas();

        assertEquals(2, filas.size());
        assertArrayEquals(new String[] {"5'", "Gol", ""}, filas.get(0));
        assertArrayEquals(new String[] {"80'", "", "Roja"}, filas.get(1));
    }

    @Test
    public void sinFeedNoHayFilas() throws Exception {
        Datos.nueva();

        // A missing feed gives zero rows rather than a crash.
        assertEquals(0, filas().size());
    }
}
