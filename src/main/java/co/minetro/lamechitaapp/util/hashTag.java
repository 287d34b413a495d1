/*
 * Opens a Google+ search for hashtags through an ACTION_VIEW intent. showHashtagStream builds the
 * query with getSessionHashtagsString and percent-encodes spaces and # by hand. It then uses
 * preferPackageForIntent to tie the intent to the Google+ app when that app can handle it;
 * otherwise the system chooses any matching handler.
 */
package co.minetro.lamechitaapp.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

public class hashTag {




    public static final String TEMA_HASHTAG = "#VamosMiVerde";
    public static final String GOOGLE_PLUS_PACKAGE_NAME = "com.google.android.apps.plus";

    /**
     * The app-wide hashtag (the part that doesn't vary)
     */
    public static final String APP_HASH_TAG = "#NacionalAPP";


    public static void showHashtagStream(Context context, String hashtag) {
        // Example: hashtag "gol" gives "#NacionalAPP #gol", and the query part becomes
        // %23NacionalAPP%20%23gol after the two replacements below.
        String url = "https://plus.google.com/s/"+ getSessionHashtagsString(hashtag);
        // Only spaces and # are escaped; other reserved characters in the hashtag pass through
        // unchanged.
        url = url.replaceAll(" ", "%20");
        url = url.replaceAll("#", "%23");

        Intent streamIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK is required by Android when startActivity is called from a Context that is not
        // an Activity.
        streamIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        streamIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        preferPackageForIntent(context, streamIntent, GOOGLE_PLUS_PACKAGE_NAME);

        context.startActivity(streamIntent);
    }

    /**
     * Null or empty input falls back to TEMA_HASHTAG. The app tag always comes first, separated by
     * one space.
     */
    public static String getSessionHashtagsString(String sessionHashtags) {
        String hashtags;
        if (TextUtils.isEmpty(sessionHashtags)) {
            hashtags = APP_HASH_TAG + " " + TEMA_HASHTAG;
        } else {
            // Prefix the given tag with # when it lacks one
            hashtags = APP_HASH_TAG + " " + (!sessionHashtags.startsWith("#") ? "#" + sessionHashtags : sessionHashtags);
        }
        return hashtags;
    }

    // Sets the package name on the intent if that package can handle the intent.
    public static void preferPackageForIntent(Context context, Intent intent, String packageName) {
        PackageManager pm = context.getPackageManager();
        // If no activity from the named package resolves the intent, the intent is left unchanged.
        List<ResolveInfo> resInfo = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resInfo) {
            if (resolveInfo.activityInfo.packageName.equals(packageName)) {
                intent.setPackage(packageName);
                break;
            }
        }
    }

}
