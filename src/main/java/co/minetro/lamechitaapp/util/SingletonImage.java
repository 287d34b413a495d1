package co.minetro.lamechitaapp.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.ImageLoader;

import java.io.File;

/**
 * One Volley request queue and image loader for the whole app, with a memory cache of the
 * images already loaded.
 */
public class SingletonImage {

    /**
     * LruCache counts entries here, not bytes: at most 20 bitmaps, whatever their size.
     */
    private static final int IMAGENES_EN_CACHE = 20;

    private static SingletonImage instancia;

    private final ImageLoader imageLoader;

    private SingletonImage(Context context) {
        // Built as Volley.newRequestQueue builds it on current devices (HttpURLConnection and a
        // disk cache), without its path for old ones that needs the Apache HTTP client.
        RequestQueue requestQueue = new RequestQueue(
                new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")),
                new BasicNetwork(new HurlStack()));
        // Nothing is dispatched until the queue is started.
        requestQueue.start();
        imageLoader = new ImageLoader(requestQueue, new ImageLoader.ImageCache() {
            private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(IMAGENES_EN_CACHE);

            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * Synchronized so two first callers cannot build two queues. The context is used only for its
     * application's cache folder and is not kept.
     */
    public static synchronized SingletonImage getInstance(Context context) {
        if (instancia == null) {
            instancia = new SingletonImage(context);
        }
        return instancia;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
