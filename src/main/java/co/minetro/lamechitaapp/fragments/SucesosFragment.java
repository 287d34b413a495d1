/*
 * Shows a list of Sucesos in a RecyclerView. The view is inflated from fragment_sucesos. Once the
 * activity exists, the list gets a linear layout manager and an adapter over the current sucesos
 * field, and a background task starts. The task fills that field from ParseXML.getSucesos and
 * then, on the main thread, installs a fresh adapter. The sucesos field is shared between the
 * fragment and the task; it stays null until the first download succeeds, so the first adapter is
 * built over null.
 */
package co.minetro.lamechitaapp.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.minetro.lamechitaapp.R;
import co.minetro.lamechitaapp.adapters.sucesosAdapter;
import co.minetro.lamechitaapp.model.Sucesos;
import co.minetro.lamechitaapp.util.Config;
import co.minetro.lamechitaapp.util.ParseXML;

import java.util.ArrayList;

public class SucesosFragment extends Fragment {

    private RecyclerView recyclerView;
    private ArrayList<Sucesos> sucesos;

    public static SucesosFragment newInstance() {
        return new SucesosFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        try {

            // The list is looked up in the activity's whole view tree rather than in this
            // fragment's own view.
            recyclerView = getActivity().findViewById(R.id.my_recycler_view_sucesos);
            recyclerView.setHasFixedSize(true);

            // use a linear layout manager
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(mLayoutManager);

            // An adapter is installed before the download so the list has one at once; sucesos
            // still holds the previous task's result here, or null on first run.
            recyclerView.setAdapter(new sucesosAdapter(sucesos, R.layout.list_sucesos));
            // If any earlier step in this block throws, for example because the list view is not
            // found, the exception is only logged and this task never starts.
            new TareaAsincronaSucesos().execute();

        } catch (Exception e) {
            Log.d("SucesosFragment", "Error  en onActivityCreated:" + e.getMessage());
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            return inflater.inflate(R.layout.fragment_sucesos, container, false);
        } catch (Exception fe) {
            Log.d("SucesosFragment", "Error carga jugadores: " + fe.getMessage());
            return null;
        }
    }

    /**
     * carga la lista
     */
    private class TareaAsincronaSucesos extends AsyncTask<Void, Void, Void> {

        public TareaAsincronaSucesos() {
        }

        protected void onPreExecute() {

        }

        protected Void doInBackground(Void... params) {
            try {
                // Config.CodigoAPP is parsed as an int; a non-numeric value throws
                // NumberFormatException, which is logged and leaves sucesos unchanged.
                sucesos = ParseXML.getSucesos(Integer.parseInt(Config.CodigoAPP));
            } catch (Exception fe) {
                Log.d("SucesosFragment", "Error carga jugadores: " + fe.getMessage());
            }
            return null;
        }

        protected void onPostExecute(Void result) {
            try {
                // Runs on the main thread after doInBackground and replaces the adapter instead of
                // notifying the old one, so the list shows whatever sucesos now holds, the old
                // value if the download failed.
                recyclerView.setAdapter(new sucesosAdapter(sucesos, R.layout.list_sucesos));

            } catch (Exception e) {
                Log.d("SucesosFragment", "Error  en onPostExecute:" + e.getMessage());
            }
        }
    }


}
