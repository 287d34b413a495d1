/*
 * Downloads XML feeds over HTTP and turns the block for one team into model objects. Each public
 * method opens its own connection and parses the whole document with a builder from
 * newDocumentBuilderFactory. It then finds the elements whose idEquipo attribute equals the
 * requested id and copies known child elements into setters. Checked network and parse failures
 * are printed and swallowed: getPartido and getMensajePantalla then return an empty object, while
 * getFormacion and getSucesos return null. The network calls block the calling thread, so Android
 * requires callers to run them off the main thread.
 */
package co.minetro.lamechitaapp.util;

import android.annotation.SuppressLint;

import co.minetro.lamechitaapp.model.Jugadores;
import co.minetro.lamechitaapp.model.MensajePantalla;
import co.minetro.lamechitaapp.model.Partido;
import co.minetro.lamechitaapp.model.Sucesos;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Suppresses the lint warning about SimpleDateFormat without an explicit locale, so the pattern
 * below uses the default locale.
 */
@SuppressLint("SimpleDateFormat")
public class ParseXML {
	/**
	 * The pattern has no zone field, so the feed's match time is read in the device's default time
	 * zone.
	 */
	static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

	/**
	 * Every fetcher gets its factory here, so a parser setting added here applies to all four
	 * feeds.
	 */
	private static DocumentBuilderFactory newDocumentBuilderFactory(){
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		try {
			// Reject DOCTYPE declarations so external entities are never resolved
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// Parser doesn't support the feature; keep its defaults
		}
		return dbf;
	}

    /**
     * Returns the match for one team. The loop does not stop at the first hit, so if several
     * Resultado elements carry the same idEquipo, later ones overwrite fields set by earlier ones.
     * Returns an object with all fields null when nothing matches or the download or parse fails.
     */
    public static Partido getPartido(int idEquipo){
		
		Partido partido= new Partido();
		try {
			URL dataUrl =new URL("http://marcadores.example/linqxml/resultados.xml");
			URLConnection connection = dataUrl.openConnection();
			
			
			 DocumentBuilderFactory dbf = newDocumentBuilderFactory();
		     DocumentBuilder db = dbf.newDocumentBuilder();
		     // The whole feed is read into memory before any lookup. Connection failures surface
		     // here as IOException.
		     Document doc = db.parse(connection.getInputStream());
		     Element root = doc.getDocumentElement();
		     // getElementsByTagName searches all descendants of the root, not only its direct
		     // children.
		     NodeList resultados = root.getElementsByTagName("Resultado");
		     for (int i = 0; i < resultados.getLength(); i++) {
		    	    Node n= resultados.item(i);
		    	    NamedNodeMap attr = n.getAttributes();
		    	    // Every Resultado must carry a numeric idEquipo. A missing attribute leaves
		    	    // nodeAttr null and a non-numeric value throws NumberFormatException; neither
		    	    // is caught by this method.
		    	    Node nodeAttr = attr.getNamedItem("idEquipo");
		    	    if(Integer.parseInt(nodeAttr.getNodeValue())==idEquipo){
		    	    	// Child nodes include whitespace text nodes between elements; the name
		    	    	// checks below pass over them because their name is #text.
		    	    	NodeList hijos= n.getChildNodes();
		    	    	for(int j=0;j<hijos.getLength();j++){
		    	    		Node hijo=hijos.item(j);
		    	    		if(hijo.getNodeName().equals("Local")){
		    	    			// Local and Visitante must hold text; an empty element has no first
		    	    			// child. An empty goal count passes through as "".
		    	    			partido.setLocal(hijo.getFirstChild().getTextContent());
		    	    		}
		    	    		if(hijo.getNodeName().equals("Visitante")){
		    	    			partido.setVisitante(hijo.getFirstChild().getTextContent());
		    	    		}
		    	    		// The text is kept as is, with no trimming and no number check.
		    	    		if(hijo.getNodeName().equals("GolesEquipoLocal")){
		    	    			partido.setGolesEquipoLocal(hijo.getTextContent());
		    	    		}
		    	    		if(hijo.getNodeName().equals("GolesEquipoVisitante")){
		    	    			partido.setGolesEquipoVisitante(hijo.getTextContent());
		    	    		}
		    	    		if(hijo.getNodeName().equals("FechaEncuentro")){
		    	    			try {
									// An empty FechaEncuentro element gives a null first child and
									// throws NullPointerException, which these catches do not
									// cover. Unparseable text only prints a trace and leaves the
									// date unset.
									partido.setFechaEncuentro(formatter.parse(hijo.getFirstChild().getTextContent()));
								} catch (DOMException e) {
									e.printStackTrace();
								} catch (ParseException e) {
									e.printStackTrace();
								}
		    	    		}
		    	    		// Optional elements: the null check lets an empty element leave the
		    	    		// field null instead of throwing.
		    	    		if(hijo.getNodeName().equals("Transmite")){
		    	    			if(hijo.getFirstChild()!=null)
		    	    			partido.setTransmite(hijo.getFirstChild().getTextContent());
		    	    		}
		    	    		if(hijo.getNodeName().equals("FechaReal")){
		    	    			if(hijo.getFirstChild()!=null){
		    	    				partido.setFechaReal(hijo.getFirstChild().getTextContent());
		    	    			}
		    	    		}
		    	    		// The feed names NombreRealLocal and NombreRealVisitante map to the
		    	    		// NombreEquipo fields.
		    	    		if(hijo.getNodeName().equals("NombreRealLocal")){
		    	    			if(hijo.getFirstChild()!=null)
		    	    			partido.setNombreEquipoLocal(hijo.getFirstChild().getTextContent());
		    	    		}
		    	    		if(hijo.getNodeName().equals("NombreRealVisitante")){
		    	    			if(hijo.getFirstChild()!=null)
		    	    			partido.setNombreEquipoVisitante(hijo.getFirstChild().getTextContent());
		    	    		}
		    	    	}
		    	    	
		    	    }
		    	}
		     
		     } catch (MalformedURLException e) {
					// Each failure is only printed. The caller gets the empty object and cannot
					// tell it apart from a team with no data.
					e.printStackTrace();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			return partido;
		
	}
	
	/**
	 * Same lookup as getPartido, run against the notifications feed. Notificacion, Titulo and Link
	 * are all read through getFirstChild with no null check, so each must hold text when present.
	 * Later matching NotificacionEquipo elements overwrite earlier ones.
	 */
	public static MensajePantalla getMensajePantalla(int idEquipo){
		
		MensajePantalla mp= new MensajePantalla();
		try {
			URL dataUrl =new URL("http://marcadores.example/linqxml/notificaciones.xml");
			URLConnection connection = dataUrl.openConnection();
			
			
			 DocumentBuilderFactory dbf = newDocumentBuilderFactory();
		     DocumentBuilder db = dbf.newDocumentBuilder();
		     Document doc = db.parse(connection.getInputStream());
		     Element root = doc.getDocumentElement();
		     NodeList nodoNotificaciones = root.getElementsByTagName("NotificacionEquipo");
		     for (int i = 0; i < nodoNotificaciones.getLength(); i++) {
		    	    Node n= nodoNotificaciones.item(i);
		    	    NamedNodeMap attr = n.getAttributes();
		    	    Node nodeAttr = attr.getNamedItem("idEquipo");
		    	    if(Integer.parseInt(nodeAttr.getNodeValue())==idEquipo){
		    	    	NodeList hijos= n.getChildNodes();
		    	    	for(int j=0;j<hijos.getLength();j++){
		    	    		Node hijo=hijos.item(j);
		    	    		if(hijo.getNodeName().equals("Notificacion")){
		    	    			// The Notificacion element's text goes into the Mensaje field.
		    	    			mp.setMensaje(hijo.getFirstChild().getTextContent());
		    	    		}
		    	    		if(hijo.getNodeName().equals("Titulo")){
		    	    			mp.setTitulo(hijo.getFirstChild().getTextContent());
		    	    		}
		    	    		if(hijo.getNodeName().equals("Link")){
		    	    			mp.setLink(hijo.getFirstChild().getTextContent());
		    	    		}
		    	    	}
		    	    	
		    	    }
		    	}
		     
		     } catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			return mp;
		
	}

     /**
      * Collects every Jugador child of the team's FormacionEquipo elements, in document order,
      * into a new list. Several matching FormacionEquipo elements append their players to the same
      * list. Returns an empty list when nothing matches and null when the download or parse fails,
      * so callers must handle both.
      */
     public static ArrayList<Jugadores> getFormacion(int idEquipo){
		
		ArrayList<Jugadores> jugadores = new ArrayList<Jugadores>();
		try {
			URL dataUrl =new URL("http://marcadores.example/linqxml/Formaciones.xml");
			URLConnection connection = dataUrl.openConnection();
			
			
			 DocumentBuilderFactory dbf = newDocumentBuilderFactory();
		     DocumentBuilder db = dbf.newDocumentBuilder();
		     Document doc = db.parse(connection.getInputStream());
		     Element root = doc.getDocumentElement();
		     NodeList nodoFormacion = root.getElementsByTagName("FormacionEquipo");
		     for (int i = 0; i < nodoFormacion.getLength(); i++) {
		    	    Node n= nodoFormacion.item(i);
		    	    NamedNodeMap attr = n.getAttributes();
		    	    Node nodeAttr = attr.getNamedItem("idEquipo");
		    	    if(Integer.parseInt(nodeAttr.getNodeValue())==idEquipo){
		    	    	NodeList hijos= n.getChildNodes();
		    	    	for(int j=0;j<hijos.getLength();j++){
		    	    		Node hijo=hijos.item(j);
		    	    		// Tag names in this method are matched ignoring case, unlike in
		    	    		// getPartido and getMensajePantalla.
		    	    		if(hijo.getNodeName().equalsIgnoreCase("Jugador")){
		    	    			NodeList jugadorNodo = hijo.getChildNodes();
		    	    	    	// One fresh player per Jugador element. It is added even when none
		    	    	    	// of its children match, leaving all its fields null.
		    	    	    	Jugadores jugador= new Jugadores();
		    	    			for(int l=0; l<jugadorNodo.getLength(); l++){
		    	    				Node dato= jugadorNodo.item(l);
		    	    				
		    	    				// Nombre and Posicion must hold text, because an empty element
		    	    				// throws here; only UrlImagen may be empty.
		    	    				if(dato.getNodeName().equalsIgnoreCase("Nombre")){
		    	    					jugador.setNombre(dato.getFirstChild().getTextContent());
		    	    				}
		    	    				else if(dato.getNodeName().equalsIgnoreCase("Posicion")){
		    	    					jugador.setPosicion(dato.getFirstChild().getTextContent());
		    	    				}
		    	    				else if(dato.getNodeName().equalsIgnoreCase("UrlImagen")){
		    	    					if(dato.getFirstChild()!=null){
		    	    						jugador.setUrlImagen(dato.getFirstChild().getTextContent());
		    	    					}
		    	    				}
		    	    			}
		    	    			jugadores.add(jugador);
		    	    		}
		    	    	}
		    	    	
		    	    }
		    	}
		     // Reached only when no checked exception occurred; every catch path falls through to
		     // return null.
		     return jugadores;
		     } catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			return null;
		
	}
	
    /**
     * Works like getFormacion for the events feed. It builds one Sucesos per Suceso child of the
     * team's SucesosEquipo elements, in document order. Returns an empty list when nothing matches
     * and null when the download or parse fails.
     */
    public static ArrayList<Sucesos> getSucesos(int idEquipo){
		
		ArrayList<Sucesos> sucesos = new ArrayList<Sucesos>();
		try {
			URL dataUrl =new URL("http://marcadores.example/linqxml/Sucesos.xml");
			URLConnection connection = dataUrl.openConnection();
			
			
			 DocumentBuilderFactory dbf = newDocumentBuilderFactory();
		     DocumentBuilder db = dbf.newDocumentBuilder();
		     Document doc = db.parse(connection.getInputStream());
		     Element root = doc.getDocumentElement();
		     NodeList sucesosEquipo = root.getElementsByTagName("SucesosEquipo");
		     for (int i = 0; i < sucesosEquipo.getLength(); i++) {
		    	    Node n= sucesosEquipo.item(i);
		    	    NamedNodeMap attr = n.getAttributes();
		    	    Node nodeAttr = attr.getNamedItem("idEquipo");
		    	    if(Integer.parseInt(nodeAttr.getNodeValue())==idEquipo){
		    	    	NodeList hijos= n.getChildNodes();
		    	    	for(int j=0;j<hijos.getLength();j++){
		    	    		Node hijo=hijos.item(j);
		    	    		if(hijo.getNodeName().equalsIgnoreCase("Suceso")){
		    	    			NodeList sucesoNodo = hijo.getChildNodes();
		    	    			Sucesos suceso = new Sucesos();
		    	    			for(int l=0; l<sucesoNodo.getLength(); l++){
		    	    				Node dato= sucesoNodo.item(l);
		    	    				// Every field is optional here. Empty elements are skipped, so
		    	    				// a Suceso without content still adds an object with all
		    	    				// fields null.
		    	    				if(dato.getNodeName().equalsIgnoreCase("textoLocal")){
		    	    					if(dato.getFirstChild()!=null){
		    	    						suceso.setTextoLocal(dato.getFirstChild().getTextContent());
		    	    					}
		    	    				}
		    	    				if(dato.getNodeName().equalsIgnoreCase("textoVisitante")){
		    	    					if(dato.getFirstChild()!=null){
		    	    						suceso.setTextoVisitante(dato.getFirstChild().getTextContent());
		    	    					}
		    	    				}if(dato.getNodeName().equalsIgnoreCase("imagenSucesoLocal")){
		    	    					if(dato.getFirstChild()!=null){
		    	    						suceso.setImagenSucesoLocal(dato.getFirstChild().getTextContent());
		    	    					}
		    	    				}if(dato.getNodeName().equalsIgnoreCase("imagenSucesoVisitante")){
		    	    					if(dato.getFirstChild()!=null){
		    	    						suceso.setImagenSucesoVisitante(dato.getFirstChild().getTextContent());
		    	    					}
		    	    				}if(dato.getNodeName().equalsIgnoreCase("textoTiempo")){
		    	    					if(dato.getFirstChild()!=null){
		    	    						suceso.setTextoTiempo(dato.getFirstChild().getTextContent());
		    	    					}
		    	    				}
		    	    			}
		    	    			sucesos.add(suceso);
		    	    		}
		    	    	}
		    	    	
		    	    }
		    	}
		     // Reached only when no checked exception occurred; the catch paths fall through to
		     // return null.
		     return sucesos;
		     } catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (ParserConfigurationException e) {
					e.printStackTrace();
				} catch (SAXException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
			return null;
		
	}
}
