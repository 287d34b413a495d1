/*
 * One match event, split into home and away sides, each with a text and an image reference, plus a
 * time label. ParseXML.getSucesos builds one object per Suceso element and sets a field only when
 * its element has content, so any field may be null.
 */
package co.minetro.lamechitaapp.model;

public class Sucesos {

	private String textoLocal;
	private String textoVisitante;
    private String imagenSucesoLocal;
    private String imagenSucesoVisitante;
    private String textoTiempo;
	public String getTextoLocal() {
		return textoLocal;
	}
	public void setTextoLocal(String textoLocal) {
		this.textoLocal = textoLocal;
	}
	public String getTextoVisitante() {
		return textoVisitante;
	}
	public void setTextoVisitante(String textoVisitante) {
		this.textoVisitante = textoVisitante;
	}
	public String getImagenSucesoLocal() {
		return imagenSucesoLocal;
	}
	public void setImagenSucesoLocal(String imagenSucesoLocal) {
		this.imagenSucesoLocal = imagenSucesoLocal;
	}
	public String getImagenSucesoVisitante() {
		return imagenSucesoVisitante;
	}
	public void setImagenSucesoVisitante(String imagenSucesoVisitante) {
		this.imagenSucesoVisitante = imagenSucesoVisitante;
	}
	public String getTextoTiempo() {
		return textoTiempo;
	}
	public void setTextoTiempo(String textoTiempo) {
		this.textoTiempo = textoTiempo;
	}
	
}
