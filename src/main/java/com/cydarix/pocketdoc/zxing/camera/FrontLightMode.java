package com.cydarix.pocketdoc.zxing.camera;

import android.content.SharedPreferences;

/**
 * Enumeration of supported modes for the camera flash or front light.
 */
public enum FrontLightMode
{

    ON,
    AUTO,
    OFF;

    /**
     * A missing preference gives OFF. Any other string must match a constant name exactly, or
     * valueOf throws.
     */
    private static FrontLightMode parse(String modeString)
    {
        return modeString == null ? OFF : valueOf(modeString);
    }

    public static FrontLightMode readPref(SharedPreferences sharedPrefs)
    {
        return parse(sharedPrefs.getString("preferences_front_light_mode", null));
    }

}
