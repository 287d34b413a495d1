/*
 * Shows the VersionVieja string resource with Actualizar and Cancelar buttons. Actualizar opens
 * the url argument through an ACTION_VIEW intent, and Cancelar only closes the dialog. The message
 * and button labels are fixed; url is the only argument read.
 */
package co.minetro.lamechitaapp.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import co.minetro.lamechitaapp.R;

public class versionDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments must be set before showing. The url is kept in a final local so the Actualizar
        // listener can use it.
        final String urlDescarga = getArguments().getString("url");

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.VersionVieja)
                .setPositiveButton("Actualizar", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //Abrir el navegador del celular
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(urlDescarga));
                        startActivity(i);

                    }
                })
                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    // No action is needed here; AlertDialog dismisses itself after a button is
                    // pressed.
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });

        return builder.create();
    }

}
