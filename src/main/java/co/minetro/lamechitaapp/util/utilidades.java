package co.minetro.lamechitaapp.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class utilidades {

    /**
     * Whether the device has an active network that is connected.
     */
    public static boolean verificaConexion(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo red = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, which counts as no
        // connection.
        return red != null && red.isConnected();
    }
}
