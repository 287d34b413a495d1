/*
 * Hands out the Volley ImageLoader obtained from SingletonImage.getInstance(activity).
 */
package co.minetro.lamechitaapp.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.toolbox.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class listImagenes {





    /**
     * Static int that is never assigned here, so it stays 0; used as the insertion index below.
     */
    private static int PLACEHOLDER_USER_IMAGE;

    public static ImageLoader getPlusStreamImageLoader(FragmentActivity activity,Resources resources) {


        DisplayMetrics metrics = resources.getDisplayMetrics();
        // size is the larger screen dimension; for example, 1080 by 1920 pixels gives 1920.
        int size = (metrics.widthPixels> metrics.heightPixels) ? metrics.widthPixels : metrics.heightPixels;
        List<Object> extraData = new ArrayList<Object>(2);
        // List.add(index, element) on an empty list succeeds only at index 0, which is the value
        // PLACEHOLDER_USER_IMAGE holds.
        extraData.add(PLACEHOLDER_USER_IMAGE, resources.getDrawable(android.R.drawable.ic_menu_upload));
         return SingletonImage.getInstance(activity).getImageLoader();
    }


}
