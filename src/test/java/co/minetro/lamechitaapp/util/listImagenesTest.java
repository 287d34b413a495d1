/*
 * Checks that listImagenes.getPlusStreamImageLoader hands back the very ImageLoader that
 * SingletonImage holds, so its images share the app's one request queue and memory cache.
 */
package co.minetro.lamechitaapp.util;

import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class listImagenesTest {

    @Test
    public void devuelveElCargadorDeImagenesCompartido() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        assertSame(SingletonImage.getInstance(activity).getImageLoader(),
                listImagenes.getPlusStreamImageLoader(activity, activity.getResources()));
    }
}
