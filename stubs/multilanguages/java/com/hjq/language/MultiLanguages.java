// Stand-in for MultiLanguages (com.hjq.language.MultiLanguages): the app language is a locale stored in
// SharedPreferences (none stored = follow the system); it is applied to the Configuration of the application's
// and the activities' resources, and attach() wraps a base context in it.
package com.hjq.language;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public final class MultiLanguages {
    private static final String PREFS = "language_setting";
    private static final String KEY_LANGUAGE = "key_language";

    private static Application application;

    private MultiLanguages() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** Returns the context with the app language applied (the same context if it already has it). */
    public static Context attach(Context context) {
        Locale locale = getAppLanguage(context);
        if (localeOf(context.getResources()).equals(locale)) return context;
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    public static Locale getAppLanguage(Context context) {
        String tag = prefs(context).getString(KEY_LANGUAGE, null);
        return tag == null ? getSystemLanguage(context) : Locale.forLanguageTag(tag);
    }

    public static Locale getSystemLanguage(Context context) {
        return localeOf(Resources.getSystem());
    }

    /**
     * Stores the app language and applies it to the context's and the application's resources.
     * Returns true when the context's language changed (its screens then need recreating).
     */
    public static boolean setAppLanguage(Context context, Locale locale) {
        prefs(context).edit().putString(KEY_LANGUAGE, locale.toLanguageTag()).apply();
        if (localeOf(context.getResources()).equals(locale)) return false;
        applyLocale(context.getResources(), locale);
        if (application != null && application != context) applyLocale(application.getResources(), locale);
        Locale.setDefault(locale);
        return true;
    }

    /** Applies the stored app language to the context's and the application's resources. */
    public static void updateAppLanguage(Context context) {
        Locale locale = getAppLanguage(context);
        applyLocale(context.getResources(), locale);
        if (application != null) applyLocale(application.getResources(), locale);
    }

    @SuppressWarnings("deprecation")
    private static void applyLocale(Resources resources, Locale locale) {
        if (localeOf(resources).equals(locale)) return;
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static Locale localeOf(Resources resources) {
        return resources.getConfiguration().getLocales().get(0);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
