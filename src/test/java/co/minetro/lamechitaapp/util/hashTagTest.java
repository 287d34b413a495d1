/*
 * Calls hashTag.showHashtagStream with the application context and reads the next activity it
 * started. The tests check the VIEW intent's search URL, built from a fixed hashtag plus the given
 * one, with a default tag when the argument is null. They also check that the intent is tied to
 * GOOGLE_PLUS_PACKAGE_NAME only when the package manager resolves that URL to it.
 */
package co.minetro.lamechitaapp.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class hashTagTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent abrir(String hashtag) {
        hashTag.showHashtagStream(app, hashtag);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void abreLaBusquedaConLosHashtags() {
        Intent busqueda = abrir("Gol");

        assertEquals(Intent.ACTION_VIEW, busqueda.getAction());
        // "%23" is an encoded "#" and "%20" a space. No package is set because nothing resolves
        // the intent.
        assertEquals("https://plus.google.com/s/%23NacionalAPP%20%23Gol", busqueda.getDataString());
        assertNull(busqueda.getPackage());
        // A null hashtag falls back to a default tag.
        assertEquals("https://plus.google.com/s/%23NacionalAPP%20%23VamosMiVerde", abrir(null).getDataString());
    }

    @Test
    public void usaGooglePlusCuandoPuedeAbrirla() {
        ResolveInfo googlePlus = new ResolveInfo();
        googlePlus.activityInfo = new ActivityInfo();
        googlePlus.activityInfo.packageName = hashTag.GOOGLE_PLUS_PACKAGE_NAME;
        // Registers a resolver for exactly the URL that "#Gol" yields, which is the same URL as
        // "Gol", so a leading "#" is not doubled.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/s/%23NacionalAPP%20%23Gol")), googlePlus);

        assertEquals(hashTag.GOOGLE_PLUS_PACKAGE_NAME, abrir("#Gol").getPackage());
    }
}
