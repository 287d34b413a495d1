/*
 * Callbacks for loading app info: one for start, one with the loaded infoAplicacion, one with an
 * error text.
 */
package co.minetro.lamechitaapp.listener;

import co.minetro.lamechitaapp.model.infoAplicacion;

public interface infoAplicacionListener {
    void onUserInfoStart();

    void onUserInfoCompleted(infoAplicacion infoAplicacion);

    void onUserInfoError(String error);

}
