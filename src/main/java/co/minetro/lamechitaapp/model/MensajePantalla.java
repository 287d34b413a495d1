/*
 * Title, message and link of one team notification, filled by ParseXML.getMensajePantalla; a field
 * stays null when its element is absent.
 */
package co.minetro.lamechitaapp.model;

public class MensajePantalla {
    private String Mensaje;
    private String Titulo;
    private String Link ;

    public String getMensaje() {
        return Mensaje;
    }

    public void setMensaje(String mensaje) {
        this.Mensaje = mensaje;
    }

    public String getTitulo() {
        return Titulo;
    }

    public void setTitulo(String titulo) {
        Titulo = titulo;
    }

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }
}
