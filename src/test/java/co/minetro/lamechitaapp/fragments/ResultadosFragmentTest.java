/*
 * Serves results and notifications XML from a fresh data folder and starts the main activity to
 * check the results screen. It checks the team names, the score, the kickoff text, the
 * notification, the hidden progress bar, the values saved in the "Preferencias" shared
 * preferences, and the team logos with the logoapp fallback. With no connection, or with no feed,
 * the saved values stay on screen. The chronometer shows only near the start of the match,
 * measured from FechaReal.
 */
package co.minetro.lamechitaapp.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;


import co.minetro.lamechitaapp.Datos;
import co.minetro.lamechitaapp.R;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.AppHost;

@RunWith(RobolectricTestRunner.class)
public class ResultadosFragmentTest {

    /**
     * Two Resultado entries. The first one, for idEquipo 5 with a 9-9 score, must be ignored, and
     * the 3 and 1 checks prove it. fechaReal controls the chronometer.
     */
    private static String resultados(String fechaReal) {
        return "<Resultados><Resultado idEquipo=\"5\"><Local>otro</Local><Visitante>otro</Visitante>"
                + "<GolesEquipoLocal>9</GolesEquipoLocal><GolesEquipoVisitante>9</GolesEquipoVisitante></Resultado>"
                + "<Resultado idEquipo=\"122\"><Local>nacional</Local><Visitante>sinlogo</Visitante>"
                + "<GolesEquipoLocal>3</GolesEquipoLocal><GolesEquipoVisitante>1</GolesEquipoVisitante>"
                + "<FechaEncuentro>2026-03-07T19:30:00</FechaEncuentro><Transmite>Win Sports</Transmite>"
                + "<FechaReal>" + fechaReal + "</FechaReal><NombreRealLocal>Nacional</NombreRealLocal>"
                + "<NombreRealVisitante>Junior</NombreRealVisitante></Resultado></Resultados>";
    }

    /**
     * Local time the given number of minutes before now, in the FechaEncuentro pattern. 60000L
     * keeps the product in long, so 50 gives 3000000 ms.
     */
    private static String haceMinutos(int minutos) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date(System.currentTimeMillis() - minutos * 60000L));
    }

    /**
     * Pixel at the centre of the ImageView's bitmap, used to tell a loaded logo from logoapp. The
     * drawable has to be a BitmapDrawable, or the cast throws.
     */
    private static int centro(View pantalla, int id) {
        Bitmap imagen = ((BitmapDrawable) ((ImageView) pantalla.findViewById(id)).getDrawable()).getBitmap();
        return imagen.getPixel(imagen.getWidth() / 2, imagen.getHeight() / 2);
    }

    @Test
    public void pintaYGuardaElUltimoResultado() throws Exception {
        // The notification is for idEquipo 122, the same team as the chosen result.
        File datos = Datos.nueva("linqxml/resultados.xml", resultados(""),
                "linqxml/notificaciones.xml", "<N><NotificacionEquipo idEquipo=\"122\"><Notificacion>Habrá clásico"
                        + "</Notificacion><Titulo>T</Titulo><Link>L</Link></NotificacionEquipo></N>");
        File logo = new File(datos, "imagenEquipos/hd/nacional.png");
        logo.getParentFile().mkdirs();
        // Only the local key "nacional" gets an image, so the "sinlogo" visiting team has none.
        Files.copy(new File("stubs/datos/imagenEquipos/hd/nacional.png").toPath(), logo.toPath());
        View pantalla = AppHost.start().getWindow().getDecorView();

        assertEquals("Nacional", AppHost.text(pantalla, R.id.txt_NombreLocal));
        assertEquals("Junior", AppHost.text(pantalla, R.id.txt_NombreVisitante));
        assertEquals("3", AppHost.text(pantalla, R.id.textLocalResultado));
        assertEquals("1", AppHost.text(pantalla, R.id.textVisitanteResultado));
        // The kickoff text joins the day and time from FechaEncuentro with "Por" and the Transmite
        // value.
        assertEquals("Sat,07 Mar 7:30 PM Por Win Sports", AppHost.text(pantalla, R.id.textViewFechaEncuentro));
        assertEquals("Habrá clásico", AppHost.text(pantalla, R.id.textNotificacion));
        assertFalse(AppHost.shows(pantalla, R.id.progressBar));
        SharedPreferences guardadas = pantalla.getContext().getSharedPreferences("Preferencias", Context.MODE_PRIVATE);
        // The raw Local key is stored, not NombreRealLocal.
        assertEquals("nacional", guardadas.getString("pref_Equipo_local", null));
        assertEquals("3", guardadas.getString("pref_ResultadoLocal", null));

        // The local logo is served; the visiting team's is missing and logoapp shows instead.
        int logoapp = ((BitmapDrawable) pantalla.getContext().getDrawable(R.mipmap.logoapp)).getBitmap().getPixel(48, 48);
        // Images load asynchronously, so the loop waits up to 100 × 50 ms = 5 s, running queued
        // work each round, until the local centre pixel stops matching logoapp.
        for (int i = 0; i < 100 && centro(pantalla, R.id.imageViewLocal) == logoapp; i++) {
            Thread.sleep(50);
            AppHost.idle();
        }
        assertNotEquals(logoapp, centro(pantalla, R.id.imageViewLocal));
        assertEquals(logoapp, centro(pantalla, R.id.imageViewVisitante));
    }

    @Test
    public void sinConexionAvisaYDejaLosDatosGuardados() throws Exception {
        Datos.nueva("linqxml/resultados.xml", resultados(""));
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are in place before the activity reads them.
        app.getSharedPreferences("Preferencias", Context.MODE_PRIVATE).edit()
                .putString("pref_ResultadoLocal", "4").putString("pref_strNombreLocal", "Guardado").commit();
        // With no active network, verificaConexion returns false.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        View pantalla = AppHost.start().getWindow().getDecorView();

        assertEquals("Error al conectar con el servidor, verifica tu conexión a internet e intentalo de nuevo",
                ShadowToast.getTextOfLatestToast());
        // The saved "4" shows instead of the feed's 3, so nothing from the feed was drawn.
        assertEquals("4", AppHost.text(pantalla, R.id.textLocalResultado));
        assertEquals("Guardado", AppHost.text(pantalla, R.id.txt_NombreLocal));
    }

    @Test
    public void servicioSinDatosDejaLosDatosGuardados() throws Exception {
        // An empty folder has no feed file to serve, so the download fails. The saved values stay
        // and the progress bar still hides.
        Datos.nueva();
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferencias", Context.MODE_PRIVATE).edit()
                .putString("pref_ResultadoLocal", "4").putString("pref_strNombreLocal", "Guardado").commit();

        View pantalla = AppHost.start().getWindow().getDecorView();

        assertEquals("4", AppHost.text(pantalla, R.id.textLocalResultado));
        assertEquals("Guardado", AppHost.text(pantalla, R.id.txt_NombreLocal));
        assertFalse(AppHost.shows(pantalla, R.id.progressBar));
    }

    @Test
    public void elCronometroSoloSeVeEnLosPrimeros45Minutos() throws Exception {
        // Ten minutes after FechaReal shows the chronometer, and fifty minutes hides it. Each
        // Datos.nueva call repoints the data folder before a new activity starts.
        Datos.nueva("linqxml/resultados.xml", resultados(haceMinutos(10)));
        assertTrue(AppHost.shows(AppHost.start().getWindow().getDecorView(), R.id.chronometer));

        Datos.nueva("linqxml/resultados.xml", resultados(haceMinutos(50)));
        assertFalse(AppHost.shows(AppHost.start().getWindow().getDecorView(), R.id.chronometer));
    }
}
