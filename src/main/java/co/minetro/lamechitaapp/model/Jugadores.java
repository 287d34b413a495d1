/*
 * Mutable holder for one player. ParseXML.getFormacion fills only the name, position and image
 * URL, so the other fields keep their defaults (0 or null) unless a setter is called.
 */
package co.minetro.lamechitaapp.model;

public class Jugadores {

    /**
     * No setter exists and no code here assigns Id, so getId returns 0 for objects built in this
     * program.
     */
    private int Id;
    private int Orden;
    private String Nombre;
    private String Posicion;
    private String Nacionalidad;
    private int Numero;
    /**
     * Stays null when the feed's UrlImagen element is empty, because getFormacion skips empty
     * image elements.
     */
    private String UrlImagen;

    public int getId() {
        return Id;
    }

    public int getOrden()
    {
        return Orden;
    }

    public void setOrden(int orden)
    {
        Orden = orden;
    }
    public String getNombre() {
        return Nombre;
    }

    public void setNombre(String nombre) {
        Nombre = nombre;
    }

    public String getPosicion() {
        return Posicion;
    }

    public void setPosicion(String posicion) {
        Posicion = posicion;
    }

    public String getNacionalidad() {
        return Nacionalidad;
    }

    public void setNacionalidad(String nacionalidad) {
        Nacionalidad = nacionalidad;
    }

    public int getNumero() {
        return Numero;
    }

    public void setNumero(int numero) {
        Numero = numero;
    }

    public String getUrlImagen() {
        return UrlImagen;
    }

    public void setUrlImagen(String urlImagen) {
        UrlImagen = urlImagen;
    }
}
