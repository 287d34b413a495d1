/*
 * Calls ParseXML directly, without an activity, against feeds that FeedServer serves from the
 * folder Datos.nueva sets. The tests check that players are picked by team id, that lowercase tag
 * names parse too, that an empty UrlImagen gives null and empty goals give "", and that a failed
 * download gives null.
 */
package co.minetro.lamechitaapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import co.minetro.lamechitaapp.Datos;
import co.minetro.lamechitaapp.model.Jugadores;
import co.minetro.lamechitaapp.model.Partido;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;

import stubs.FeedServer;

public class ParseXMLTest {

    /**
     * Runs once before all tests in the class. The tests then differ only in the folder each
     * Datos.nueva call points to.
     */
    @BeforeClass
    public static void servidor() throws Exception {
        FeedServer.start();
    }

    @Test
    public void formacionDelEquipoEnElOrdenDelFeed() throws Exception {
        Datos.nueva("linqxml/Formaciones.xml", "<F><FormacionEquipo idEquipo=\"4\"><Jugador><Nombre>Otro</Nombre><Posicion>P</Posicion></Jugador></FormacionEquipo>"
                + "<FormacionEquipo idEquipo=\"122\">"
                + "<Jugador><Nombre>Mier</Nombre><Posicion>Arquero</Posicion><UrlImagen>http://x/1.png</UrlImagen></Jugador>"
                + "<jugador><nombre>Román</nombre><posicion>Defensa</posicion><UrlImagen/></jugador>"
                + "</FormacionEquipo></F>");

        // 122 picks the second FormacionEquipo, and the idEquipo 4 entry is skipped.
        ArrayList<Jugadores> jugadores = ParseXML.getFormacion(122);

        assertEquals(2, jugadores.size());
        assertEquals("Mier", jugadores.get(0).getNombre());
        assertEquals("Arquero", jugadores.get(0).getPosicion());
        assertEquals("http://x/1.png", jugadores.get(0).getUrlImagen());
        // The second player uses lowercase tags, yet its name still parses.
        assertEquals("Román", jugadores.get(1).getNombre());
        // An empty UrlImagen gives null, while empty goal tags give "".
        assertNull(jugadores.get(1).getUrlImagen());
        // An unknown id gives an empty list, not null. Null is kept for a failed download.
        assertTrue(ParseXML.getFormacion(7).isEmpty());
    }

    @Test
    public void partidoSinMarcadorAntesDelPitazo() throws Exception {
        Datos.nueva("linqxml/resultados.xml", "<R><Resultado idEquipo=\"122\"><Local>nacional</Local><Visitante>junior</Visitante>"
                + "<GolesEquipoLocal/><GolesEquipoVisitante></GolesEquipoVisitante><NombreRealLocal>Nacional</NombreRealLocal></Resultado></R>");

        Partido partido = ParseXML.getPartido(122);

        assertEquals("nacional", partido.getLocal());
        assertEquals("", partido.getGolesEquipoLocal());
        assertEquals("", partido.getGolesEquipoVisitante());
        assertEquals("Nacional", partido.getNombreEquipoLocal());
    }

    @Test
    public void formacionNulaSiFallaLaDescarga() throws Exception {
        Datos.nueva();

        assertNull(ParseXML.getFormacion(122));
    }
}
