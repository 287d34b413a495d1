/*
 * Builds a confirmation dialog from three arguments: url, mensaje and textoBoton. The positive
 * button, labelled with textoBoton, opens url through an ACTION_VIEW intent, which usually goes to
 * the browser. Cancelar only closes the dialog.
 */
package co.minetro.lamechitaapp.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class urlDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {

        // Arguments must be set before the dialog is shown. The url is kept in a final local so
        // the click listener can read it.
        final String urlDescarga = getArguments().getString("url");
        String mensaje = getArguments().getString("mensaje");
        String textoBoton = getArguments().getString("textoBoton");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(mensaje)
                .setPositiveButton(textoBoton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                //Abrir el navegador del celular
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlDescarga));
                startActivity(i);

                    }
                })
                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    // Left empty because AlertDialog closes itself after any button click.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        return builder.create();
    }

}
