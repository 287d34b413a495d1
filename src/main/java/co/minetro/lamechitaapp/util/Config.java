/*
 * App-wide constants: the display name and an app code kept as a string.
 */
package co.minetro.lamechitaapp.util;

public class Config {
    public static final String APP_NAME = "La Mechita";
    public static final String CodigoAPP = "122";

}
