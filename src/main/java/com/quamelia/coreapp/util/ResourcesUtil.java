package com.quamelia.coreapp.util;

import android.content.Context;
import android.graphics.Typeface;

import com.quamelia.coreapp.global.Constants;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Looks resources up by the names stored in the database (award types, videos), and loads the app
 * font.
 */
public class ResourcesUtil {

    /**
     * Id of the drawable with this name in the app package, 0 when there is none.
     */
    public static int getDrawableResourceId(String name, Context context) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Text of the string resource with this name in the app package.
     */
    public static String getStringByKey(String key, Context context) {
        int stringId = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return context.getString(stringId);
    }

    /**
     * The Lato regular font from the assets, cached by Calligraphy.
     */
    public static Typeface getLatoRegularTypeface(Context context) {
        return TypefaceUtils.load(context.getAssets(), Constants.LATO_REGULAR_PATH);
    }
}
