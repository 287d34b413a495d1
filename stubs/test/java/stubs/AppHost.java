/*
 * Stand-in for the Android device that hosts the app (stubs/, see README): runs MainActivity
 * in Robolectric with the feed server and the database stand-ins on the data folder (the
 * "datos" setting), waits until the loading ends, and prints what the screen shows. It is
 * the README's start command (mvn test -Dtest=AppHost); the tests start the app through it.
 */
package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.minetro.lamechitaapp.MainActivity;
import co.minetro.lamechitaapp.R;
import co.minetro.lamechitaapp.util.SingletonImage;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    /**
     * Starts MainActivity as a new app process would, with no image loader left from an earlier
     * start (its answers may be lost with that start's main thread), and waits until its loading ends.
     */
    public static MainActivity start() throws Exception {
        FeedServer.start();
        Field imagenes = SingletonImage.class.getDeclaredField("instancia");
        imagenes.setAccessible(true);
        imagenes.set(null, null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForLoading();
        return activity;
    }

    /** Waits until the background loads queued so far have ended and their results are shown. */
    public static void waitForLoading() throws Exception {
        idle();
        // The app's loads run one after another on AsyncTask's serial executor.
        FutureTask<Void> last = new FutureTask<Void>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(last);
        long end = System.currentTimeMillis() + 30000;
        while (!last.isDone() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idle();
        }
        idle();
    }

    /** Runs what the main thread has due, with the clock 100 ms on. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static boolean shows(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Each row of the list as its adapter binds it: the texts of the given views. */
    public static List<String[]> rows(View root, int listId, int... textIds) {
        RecyclerView list = root.findViewById(listId);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String[]> rows = new ArrayList<String[]>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            String[] row = new String[textIds.length];
            for (int j = 0; j < textIds.length; j++) {
                row[j] = text(holder.itemView, textIds[j]);
            }
            rows.add(row);
        }
        return rows;
    }

    @Test
    public void run() throws Exception {
        View screen = start().getWindow().getDecorView();
        StringBuilder out = new StringBuilder("\n== Resultados\n");
        out.append("Local: ").append(text(screen, R.id.txt_NombreLocal)).append("  ").append(text(screen, R.id.textLocalResultado)).append('\n');
        out.append("Visitante: ").append(text(screen, R.id.txt_NombreVisitante)).append("  ").append(text(screen, R.id.textVisitanteResultado)).append('\n');
        out.append("Fecha: ").append(text(screen, R.id.textViewFechaEncuentro)).append('\n');
        out.append("Notificación: ").append(text(screen, R.id.textNotificacion)).append('\n');
        out.append("Cronómetro: ").append(shows(screen, R.id.chronometer) ? "visible " + text(screen, R.id.chronometer) : "oculto").append('\n');
        out.append("Cargando: ").append(shows(screen, R.id.progressBar) ? "sí" : "no").append('\n');
        out.append("== Sucesos\n");
        for (String[] row : rows(screen, R.id.my_recycler_view_sucesos, R.id.textoTiempo, R.id.textoLocal, R.id.textoVisitante)) {
            out.append(String.join(" | ", row)).append('\n');
        }
        out.append("== Formación\n");
        for (String[] row : rows(screen, R.id.messagesList, R.id.nombreJugador, R.id.posicion, R.id.numero, R.id.nacionalidad)) {
            out.append(String.join(" | ", row)).append('\n');
        }
        out.append("Formación vacía (textoFormacionNula): ").append(shows(screen, R.id.textoFormacionNula) ? "visible" : "oculto").append('\n');
        out.append("Publicidad: ").append(text(screen, R.id.adView)).append('\n');
        out.append("Toast: ").append(ShadowToast.getTextOfLatestToast() == null ? "ninguno" : ShadowToast.getTextOfLatestToast()).append('\n');
        System.out.println(out);
    }
}
