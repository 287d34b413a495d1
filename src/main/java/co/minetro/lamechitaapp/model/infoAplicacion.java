/*
 * Public-field record of application data delivered through infoAplicacionListener.
 */
package co.minetro.lamechitaapp.model;

public class infoAplicacion {
    public int Id_Aplicacion;
    public int Id_Equipo_Fk;
    public int Version;
    public String URLDescarga;
    public String NombreAPP;
}
