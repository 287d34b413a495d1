package co.minetro.lamechitaapp;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import co.minetro.lamechitaapp.fragments.jugadoresFragment;
import co.minetro.lamechitaapp.fragments.resultadosFragment;
import co.minetro.lamechitaapp.util.Config;

/**
 * Start of the app: the results screen above the line-up of the app's team.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The fragment manager restores both fragments after a configuration change.
        if (savedInstanceState == null) {
            // The team code goes in the arguments rather than a setter because the fragment
            // manager hands the same arguments back when it recreates the fragment.
            Bundle args = new Bundle();
            args.putString(jugadoresFragment.ARG_TABLA, Config.CodigoAPP);
            jugadoresFragment jugadores = new jugadoresFragment();
            jugadores.setArguments(args);

            // One transaction adds both fragments, so they are committed together.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contenedorResultados, resultadosFragment.newInstance())
                    .add(R.id.contenedorJugadores, jugadores)
                    .commit();
        }
    }
}
