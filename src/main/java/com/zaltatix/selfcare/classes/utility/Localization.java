/*
 * Keeps a language code in a static field shared by all instances. updateLanguage applies that
 * code app-wide as the default Locale and as the locale of the current context's resources.
 */
package com.zaltatix.selfcare.classes.utility;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class Localization {

    public static final String ENGLISH = "en";
    public static final String MALAYSIA = "ms";
    public static final String HINDI = "hi";

    public static String language;

    public void setLanguage(String lang) {
        language = lang;
    }

    public void updateLanguage() {

        // setLanguage must run first, because a null language makes the Locale constructor throw a
        // NullPointerException.
        Locale myLocale = new Locale(language);
        Locale.setDefault(myLocale);
        Context ctx = Global.currentContext;
        Configuration config = new Configuration();
        config.locale = myLocale;
        ctx.getResources().updateConfiguration(config, ctx.getResources().getDisplayMetrics());
    }
}
