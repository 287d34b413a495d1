/*
 * Adapter that turns a list of Sucesos into RecyclerView rows built from a layout the caller
 * picks. onCreateViewHolder inflates that layout and SucesoHolder looks up its five views once.
 * onBindViewHolder then fills the three texts and starts both image loads through the app-wide
 * ImageLoader from SingletonImage, so every row shares one request queue and one memory cache.
 */
package co.minetro.lamechitaapp.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.minetro.lamechitaapp.R;
import co.minetro.lamechitaapp.model.Sucesos;
import co.minetro.lamechitaapp.util.SingletonImage;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

import java.util.ArrayList;

/**
 * Rows of the match events: local text and image, time label, visiting text and image. A null
 * list has no rows.
 */
public class sucesosAdapter extends RecyclerView.Adapter<sucesosAdapter.SucesoHolder> {

    /**
     * The caller's list is kept as given, not copied, so rows follow its contents whenever the
     * adapter is told of a change.
     */
    private final ArrayList<Sucesos> sucesos;
    /**
     * Layout resource for each row. It must contain all five ids that SucesoHolder looks up: a
     * missing image id leaves a null field, and the setErrorImageResId call in the constructor
     * then throws.
     */
    private final int layout;

    public sucesosAdapter(ArrayList<Sucesos> sucesos, int layout) {
        this.sucesos = sucesos;
        this.layout = layout;
    }

    @Override
    public SucesoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SucesoHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(SucesoHolder holder, int position) {
        // RecyclerView asks only for positions below getItemCount, so a null list, which counts as
        // zero rows, never reaches get.
        Sucesos suceso = sucesos.get(position);
        holder.textoLocal.setText(suceso.getTextoLocal());
        holder.textoVisitante.setText(suceso.getTextoVisitante());
        holder.textoTiempo.setText(suceso.getTextoTiempo());

        // An event with no image for one side leaves that image empty.
        ImageLoader imageLoader = SingletonImage.getInstance(holder.itemView.getContext()).getImageLoader();
        // Both images go through the same loader, so an image already in its memory cache is
        // reused instead of being fetched again.
        holder.imagenLocal.setImageUrl(suceso.getImagenSucesoLocal(), imageLoader);
        holder.imagenVisitante.setImageUrl(suceso.getImagenSucesoVisitante(), imageLoader);
    }

    @Override
    public int getItemCount() {
        return sucesos == null ? 0 : sucesos.size();
    }

    public static class SucesoHolder extends RecyclerView.ViewHolder {
        final TextView textoLocal;
        final TextView textoVisitante;
        final TextView textoTiempo;
        final NetworkImageView imagenLocal;
        final NetworkImageView imagenVisitante;

        SucesoHolder(View itemView) {
            super(itemView);
            textoLocal = itemView.findViewById(R.id.textoLocal);
            textoVisitante = itemView.findViewById(R.id.textoVisitante);
            textoTiempo = itemView.findViewById(R.id.textoTiempo);
            imagenLocal = itemView.findViewById(R.id.imagenSucesoLocal);
            imagenVisitante = itemView.findViewById(R.id.imagenSucesoVisitante);
            // Shown when a load fails. It is set once per holder, because holders are reused for
            // other positions and keep this setting.
            imagenLocal.setErrorImageResId(R.mipmap.logoapp);
            imagenVisitante.setErrorImageResId(R.mipmap.logoapp);
        }
    }
}
