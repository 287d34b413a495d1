/*
 * Lists the players of one formation from Firebase Realtime Database, with a banner ad below. The
 * caller must pass the formation name under ARG_TABLA. onActivityCreated builds a reference to
 * Formacion/<name>, sets up the RecyclerView and calls attachRecyclerViewAdapter. That method gets
 * a FirebaseRecyclerAdapter from newAdapter and watches its inserts and removals to show or hide
 * the textoFormacionNula message. Each row is filled by formacionHolder.setDatosJugador. Because
 * the adapter options take this fragment as lifecycle owner, the adapter starts and stops
 * listening to the database together with the fragment.
 */
package co.minetro.lamechitaapp.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.minetro.lamechitaapp.R;
import co.minetro.lamechitaapp.model.Jugadores;
import co.minetro.lamechitaapp.util.SingletonImage;

import com.android.volley.toolbox.ImageLoader;
import com.bumptech.glide.Glide;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

public class jugadoresFragment extends Fragment {

    public static final String TAG = "RecyclerViewDemo";
    /**
     * Argument key whose value names the child of Formacion whose players are listed.
     */
    public static final String ARG_TABLA = "object";

    private LinearLayoutManager mManager;

    private RecyclerView mListaJugadores;
    private EditText mMessageEdit;
    private Button mSendButton;

    private TextView formacionNula;

    private DatabaseReference mRef;
    private DatabaseReference mFormacionRef;

    private AdView mAdView;

    private FirebaseRecyclerAdapter<Jugadores, formacionHolder> mRecyclerViewAdapter;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be set; with none, args is null and the next line throws
        // NullPointerException. A missing key gives a null name, so the path becomes
        // Formacion/null.
        Bundle args = getArguments();
        final String gsTabla = args.getString(ARG_TABLA);

        formacionNula = getView().findViewById(R.id.textoFormacionNula);
        mRef = FirebaseDatabase.getInstance().getReference();
        // For example, a name of A gives the reference Formacion/A, whose children are the
        // players.
        mFormacionRef = mRef.child("Formacion/" + gsTabla);

        // Setup our view and list adapter.
        mListaJugadores =  getView().findViewById(R.id.messagesList);

        mManager = new LinearLayoutManager(getContext());
        // Reverse layout is off, so rows run top to bottom in the query's order.
        mManager.setReverseLayout(false);
        mListaJugadores.setHasFixedSize(true);
        mListaJugadores.setLayoutManager(mManager);

            // Must run after mFormacionRef is set, because newAdapter builds its query from it.
            attachRecyclerViewAdapter();

        //Inicio de la implementación del banner de publicidad.
        mAdView = getView().findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);


    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jugadoresuifb, container, false);
    }

    /**
     * This will allocate a new {@link FirebaseRecyclerAdapter} for the player list.
     */
    protected RecyclerView.Adapter newAdapter() {
        // The query orders children by Orden and keeps the last 11 in that order. With 14 players
        // numbered Orden 1 to 14, the rows shown are Orden 4 to 14, in ascending order.
        Query query =  mFormacionRef.limitToLast(11).orderByChild("Orden");


        FirebaseRecyclerOptions<Jugadores> options =
                new FirebaseRecyclerOptions.Builder<Jugadores>()
                        .setQuery(query, Jugadores.class)
                        .setLifecycleOwner(this)
                        .build();

        return new FirebaseRecyclerAdapter<Jugadores, formacionHolder>(options) {
            @Override
            public formacionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new formacionHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_jugadores_layout, parent, false));
            }

            @Override
            protected void onBindViewHolder(formacionHolder holder, int position, Jugadores model) {
                // Row content is filled entirely by the holder; the adapter only passes the model
                // through.
                holder.setDatosJugador(model);
            }

            // The empty-formation message is driven by the observer in attachRecyclerViewAdapter,
            // not by this callback.
            @Override
            public void onDataChanged() {

            }
        };
    }

    private void attachRecyclerViewAdapter() {
        // The adapter is kept in a final local so the anonymous observer can read its item count.
        final RecyclerView.Adapter mRecyclerViewAdapter = newAdapter();
          mRecyclerViewAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {

                // The message is hidden as soon as any player arrives. If the query returns no
                // players at all, no insert event fires, and the message keeps the visibility the
                // layout gave it.
                if (mRecyclerViewAdapter.getItemCount() <= 0) {
                    formacionNula.setVisibility(View.VISIBLE);
                } else {
                    formacionNula.setVisibility(View.GONE);
                }

            }

              @Override
              public void onItemRangeRemoved(int positionStart, int itemCount) {
                  // Removing the last player drops the count to 0, and the message becomes visible
                  // again.
                  if (mRecyclerViewAdapter.getItemCount() <= 0) {
                      formacionNula.setVisibility(View.VISIBLE);
                  } else {
                      formacionNula.setVisibility(View.GONE);
                  }
              }

        });





        // The observer is registered before the adapter is attached, so the first inserted rows
        // already update the message.
        mListaJugadores.setAdapter(mRecyclerViewAdapter);


    }
    /**
     * Keeps the row's root view. On each bind, context, imageLoader and image are reset from that
     * view.
     */
    public static class formacionHolder extends RecyclerView.ViewHolder {

        View mView;
        public Context context;
        public ImageLoader imageLoader;
        public ImageView image;

        public formacionHolder(View itemView) {
            super(itemView);
            mView = itemView;
        }

        /**
         * Any exception while filling a row, for example a missing view id, is only logged. The
         * fields after the failing one keep the values from the row's previous use.
         */
        public void setDatosJugador(final Jugadores jugador) {

            try {
                TextView nombre = mView.findViewById(R.id.nombreJugador);
                nombre.setText(jugador.getNombre());

                TextView posicion = mView.findViewById(R.id.posicion);
                posicion.setText(jugador.getPosicion());

                // A number of 0 empties the number view, so a recycled row shows no earlier number.
                TextView numero = mView.findViewById(R.id.numero);
                if (jugador.getNumero() != 0) {
                    numero.setText("Número: " + jugador.getNumero());
                } else {
                    numero.setText("");
                }

                TextView nacionalidad = mView.findViewById(R.id.nacionalidad);
                nacionalidad.setText(jugador.getNacionalidad());
                // The row view's context is used both for the image loader and for the Glide
                // request below.
                context = mView.getContext();

                //Extraigo la imagen del jugador
                imageLoader = SingletonImage.getInstance(context).getImageLoader();
                image = mView.findViewById(R.id.image);
                // The image is loaded only for a non-null, non-empty URL; otherwise the view shows
                // ic_jugador, not a recycled row's earlier photo.
                Glide.clear(image);
                image.setImageResource(R.drawable.ic_jugador);
                if (jugador.getUrlImagen() != null) {
                    if(jugador.getUrlImagen().length()>0){
                        // Glide shows ic_jugador while the photo loads and centre-crops the result
                        // to fill the view.
                        Glide.with(context)
                                .load(jugador.getUrlImagen())
                                .centerCrop()
                                .placeholder(R.drawable.ic_jugador)
                                .crossFade()
                                .into(image);
                    }
                }
            } catch (Exception e) {
                // Logged under its own tag, SETJugadores, rather than the class TAG.
                Log.d("SETJugadores", e.toString());
            }
        }
    }





}
