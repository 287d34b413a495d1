/*
 * Match snapshot for one team, filled by ParseXML.getPartido from the results feed. Goal counts
 * are kept as raw strings, so an empty element yields "" rather than a number. The kickoff time is
 * a parsed Date, while FechaReal keeps the feed's text unchanged. Fields whose elements are
 * missing from the feed stay null.
 */
package co.minetro.lamechitaapp.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Partido {

	private String Local;
	private String Visitante;
	private String GolesEquipoLocal;
	private String GolesEquipoVisitante;
	/**
	 * Parsed with ParseXML's yyyy-MM-dd'T'HH:mm:ss pattern; if the text fails to parse, the field
	 * stays null.
	 */
	private Date FechaEncuentro;
	private String Transmite;
	private String FechaReal;
	private String NombreEquipoLocal;
	private String NombreEquipoVisitante;

	public String getLocal() {
		return Local;
	}

	public void setLocal(String local) {
		this.Local = local;
	}

	public String getVisitante() {
		return Visitante;
	}

	public void setVisitante(String visitante) {
		this.Visitante = visitante;
	}

	public String getGolesEquipoLocal() {
		return GolesEquipoLocal;
	}

	public void setGolesEquipoLocal(String golesEquipoLocal) {
		this.GolesEquipoLocal = golesEquipoLocal;
	}

	public String getGolesEquipoVisitante() {
		return GolesEquipoVisitante;
	}

	public void setGolesEquipoVisitante(String golesEquipoVisitante) {
		GolesEquipoVisitante = golesEquipoVisitante;
	}
	public Date getFechaEncuentro() {
		return FechaEncuentro;
	}

	public void setFechaEncuentro(Date fechaEncuentro) {
		this.FechaEncuentro = fechaEncuentro;
	}

	public String getTransmite() {
		return Transmite;
	}

	public void setTransmite(String transmite) {
		Transmite = transmite;
	}

	public String getFechaReal() {
		return FechaReal;
	}

	public void setFechaReal(String fechaReal) {
		FechaReal = fechaReal;
	}

	/**
	 * Formats the argument, not the FechaEncuentro field, so the caller must pass the date to
	 * show. A null argument returns null. The output uses the default locale: abbreviated weekday,
	 * a comma, two-digit day, short month name, 12-hour hour, minutes and an AM/PM marker. A new
	 * formatter is built on each call.
	 */
	public String getFechaEncuentroString(Date dateF){
		String date=null;
		if(dateF!=null) {
			DateFormat df = new SimpleDateFormat("E,dd MMM h:mm a");
			date = df.format(dateF);
		}
		return date;
	}

	public String getNombreEquipoLocal() {
		return NombreEquipoLocal;
	}

	public void setNombreEquipoLocal(String nombreEquipoLocal) {
		NombreEquipoLocal = nombreEquipoLocal;
	}

	public String getNombreEquipoVisitante() {
		return NombreEquipoVisitante;
	}

	public void setNombreEquipoVisitante(String nombreEquipoVisitante) {
		NombreEquipoVisitante = nombreEquipoVisitante;
	}
}
