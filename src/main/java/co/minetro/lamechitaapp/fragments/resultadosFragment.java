package co.minetro.lamechitaapp.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.minetro.lamechitaapp.R;
import co.minetro.lamechitaapp.model.MensajePantalla;
import co.minetro.lamechitaapp.model.Partido;
import co.minetro.lamechitaapp.util.Config;
import co.minetro.lamechitaapp.util.Cronometro;
import co.minetro.lamechitaapp.util.ParseXML;
import co.minetro.lamechitaapp.util.SingletonImage;
import co.minetro.lamechitaapp.util.utilidades;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows the latest match result: saved values are painted first, then refreshed from the web
 * service and saved again.
 */
public class resultadosFragment extends Fragment{
    /**
     * The view this instance inflated; its tasks paint into it.
     */
    private View view;
    public NetworkImageView imageVisitante; //Imagen del equipo visitante que llega del Web
    public ImageLoader imageLoaderVisitante; //contendrá la imagen enviada desde el Web
    public NetworkImageView imageLocal; //Imagen del equipo local que llega del Web
    public ImageLoader imageLoaderLocal; //contendrá la imagen enviada desde el Web

    public String strLocal;
    public String strVisitante;
    public String strResultadoLocal;
    public String strResultadoVisitante;
    public String strFechaEncuentro;
    public String strUltimaNotificacion; //se sacarán de un ws distinto.
    public String strNombreLocal;
    public String strNombreVisitante;
    private String strFechaReal;

    ProgressBar progressBar;

    public static resultadosFragment newInstance() {
        return new resultadosFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment



        view = inflater.inflate(R.layout.resultados,container,false);
        return view;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Order matters: saved data must be loaded before painting, so the screen shows something
        // while the network request runs.
        cargarDatosGuardados(); //cargar los resultados guardados en el device.
        pintarResultados(); //mostrar la información preferencia en pantalla mientras se espera la nueva.
        // Called on every onStart, so the request and the child events fragment are redone each
        // time the screen becomes visible.
        cargarDatosPartido();
    }



    public void cargarDatosPartido() {
        //Ejecuta el webservice para cargar le último resultado.
        final boolean conectado = utilidades.verificaConexion(getActivity().getApplicationContext());

        // Without a connection only a toast is shown and the saved data stays on screen.
        if (conectado) {
            new TareaAsincronaUltimoResultado().execute();
            FragmentManager manager = getChildFragmentManager();
            // Replacing, rather than adding, keeps a single events fragment in the container
            // across repeated starts.
            manager.beginTransaction().replace(
                    R.id.containerSucesos,
                    SucesosFragment.newInstance()).commit();

        } else {

            Toast.makeText(getActivity(), "Error al conectar con el servidor, verifica tu conexión a internet e intentalo de nuevo", Toast.LENGTH_SHORT).show();
        }
    }


    protected void pintarResultados (){

        try {
            imageLoaderVisitante = SingletonImage.getInstance(getActivity()).getImageLoader();
            imageVisitante = view.findViewById(R.id.imageViewVisitante);
            imageVisitante.setDefaultImageResId(R.mipmap.logoapp);
            imageVisitante.setErrorImageResId(R.mipmap.logoapp);
            // The team value fills the file name; with no saved data it defaults to Config.CodigoAPP.
            imageVisitante.setImageUrl("http://teams.example/imagenEquipos/hd/"+ strVisitante +".png", imageLoaderVisitante);


            imageLoaderLocal = SingletonImage.getInstance(getActivity()).getImageLoader();
            imageLocal = view.findViewById(R.id.imageViewLocal);
            imageLocal.setDefaultImageResId(R.mipmap.logoapp);
            imageLocal.setErrorImageResId(R.mipmap.logoapp);
            imageLocal.setImageUrl("http://teams.example/imagenEquipos/hd/"+ strLocal +".png", imageLoaderLocal);


            //Equipo Local
            TextView textView = view.findViewById(R.id.textLocalResultado);
            textView.setText(strResultadoLocal);

            //Equipo Visitante
            textView = view.findViewById(R.id.textVisitanteResultado);
            textView.setText(strResultadoVisitante);

            //Fecha del encuentro
            textView = view.findViewById(R.id.textViewFechaEncuentro);
            textView.setText(strFechaEncuentro);

            //Notificación
            textView = view.findViewById(R.id.textNotificacion);
            textView.setText(strUltimaNotificacion);

            TextView txtEquipoLocal = view.findViewById(R.id.txt_NombreLocal);
            txtEquipoLocal.setText(strNombreLocal);

            TextView txtEquipoVisitante = view.findViewById(R.id.txt_NombreVisitante);
            txtEquipoVisitante.setText(strNombreVisitante);



        }catch (Exception e){
            Log.e("recuperar datos", e.toString() );
        }

    }


    private class TareaAsincronaUltimoResultado extends AsyncTask<Void, Void, String> {

        public TareaAsincronaUltimoResultado() {
        }

        protected void onPreExecute() {

        // Failures while showing the progress bar are ignored silently.
        try {
            super.onPreExecute();

            progressBar= view.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.VISIBLE);
        }catch (Exception e){}

        }

        /**
         * Se ejecuta la tarea.
         *
         */
        protected String doInBackground(Void... params) {
            //Devuelve la información del partido, si se jugará transmisión por cable.
            Partido datosPartido = ParseXML.getPartido(Integer.parseInt(Config.CodigoAPP));

            //Devuelve la ultima notificación del partido.
            MensajePantalla ultimaMensajePantalla = ParseXML.getMensajePantalla(Integer.parseInt(Config.CodigoAPP) );

            // An unreachable service or a feed with no match gives an empty Partido: the saved
            // results are kept.
            if (datosPartido.getLocal() == null) {
                return null;
            }
            String strFecha =  datosPartido.getFechaEncuentroString(datosPartido.getFechaEncuentro());

            // The broadcaster is added only when present, for example "date Por channel".
            if(datosPartido.getTransmite()!=null && !datosPartido.getTransmite().isEmpty()) {
                strFecha += " Por " + datosPartido.getTransmite();
            }



            //Guardar los datos del último encuentro en las preferencias.
            establecerVariablesPreferencia(datosPartido.getFechaReal(), datosPartido.getLocal(), datosPartido.getVisitante(), datosPartido.getGolesEquipoLocal(), datosPartido.getGolesEquipoVisitante(), strFecha, ultimaMensajePantalla.getMensaje(), datosPartido.getNombreEquipoLocal(),datosPartido.getNombreEquipoVisitante());


            // The String result is always null; data reaches the UI through the fields filled by
            // establecerVariablesPreferencia.
            return null;
        }

        /**
         * Resultado de la consulta de Ws
         */
        protected void onPostExecute(String result) {
            pintarResultados(); //recarga la vista de resultados.
            progressBar.setVisibility(View.GONE);

            // The chronometer starts only for a saved real date in the pattern
            // yyyy-MM-dd'T'HH:mm:ss; a parse failure just prints the stack trace.
            if(strFechaReal!=null && !strFechaReal.isEmpty()) {

                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                try {
                    Date d = f.parse(strFechaReal);
                    Chronometer crono = view.findViewById(R.id.chronometer);
                    Cronometro.getCrono(crono, d);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }
    }


/**
 * Método para guardar la información en las preferencias.
 * **/
    protected void establecerVariablesPreferencia(String strFechaReal, String strLocal, String strVisitante, String strResultadoLocal, String strResultadoVisitante, String strFechaEncuentro, String strUltimaNotificacion, String strNombreLocal, String strNombreVisitante){

        // Called from the background thread; getActivity() may be null if the fragment was
        // detached, and the exception is then swallowed.
        try {
            SharedPreferences prefs = getActivity().getSharedPreferences("Preferencias", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();

            //Fecha real del partido
            editor.putString("pref_FechaReal", strFechaReal);

            editor.putString("pref_Equipo_local", strLocal);
            editor.putString("pref_Equipo_visitante", strVisitante);
            editor.putString("pref_ResultadoLocal", strResultadoLocal);
            editor.putString("pref_ResultadoVisitante", strResultadoVisitante);
            editor.putString("pref_FechaEncuentro", strFechaEncuentro);
            editor.putString("pref_UltimaNotificacion", strUltimaNotificacion);
            editor.putString("pref_strNombreLocal", strNombreLocal);
            editor.putString("pref_strNombreVisitante", strNombreVisitante);
            // commit() writes synchronously, so the values are on disk before cargarDatosGuardados
            // reads them back.
            editor.commit();

        }catch (Exception e){e.printStackTrace();

        }

        //una vez insertados o actualizados los datos, se procede a cargarlos a los atributos globales.
        cargarDatosGuardados();
    }

    /**
     * Método para recuperar los datos de la preferencia guardada en físico.
     */
    public void cargarDatosGuardados(){

        try {
            //Recuperar información guardada en preferencias.
            SharedPreferences prefs = getActivity().getSharedPreferences("Preferencias", Context.MODE_PRIVATE);
            // The defaults apply only before the first successful download: team Config.CodigoAPP and a
            // 0-0 score.
            strLocal = prefs.getString("pref_Equipo_local", Config.CodigoAPP);//Equipo seleccionado por defecto.
            strVisitante = prefs.getString("pref_Equipo_visitante", Config.CodigoAPP);//Equipo seleccionado por defecto.
            strResultadoLocal = prefs.getString("pref_ResultadoLocal", "0");//resultado por defecto. no hay resultado.
            strResultadoVisitante = prefs.getString("pref_ResultadoVisitante", "0");//resultado por defecto. no hay resultado.
            strFechaEncuentro = prefs.getString("pref_FechaEncuentro", "");
            strUltimaNotificacion = prefs.getString("pref_UltimaNotificacion", "");
            strFechaReal = prefs.getString("pref_FechaReal", "");
            strNombreLocal = prefs.getString("pref_strNombreLocal", "");
            strNombreVisitante = prefs.getString("pref_strNombreVisitante", "");

        }catch (Exception e){e.printStackTrace();}

    }

}
