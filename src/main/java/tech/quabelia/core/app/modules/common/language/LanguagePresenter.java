/*
 * Maps between the Lingver locale and the app's Language values. getLanguage turns the current
 * locale into a Language for the attached view. saveLanguage turns a Language back into a Locale
 * and hands it to Lingver with the given context.
 */
package tech.quabelia.core.app.modules.common.language;

import android.content.Context;

import java.util.Locale;

import tech.quabelia.core.app.components.entities.Language;
import tech.quabelia.core.mvp.BasePresenter;

import com.yariksoffice.lingver.Lingver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads and writes the app locale through the shared Lingver instance.
 */
public final class LanguagePresenter extends BasePresenter<LanguageContract.View> implements LanguageContract.Presenter {
    @Override
    public void getLanguage() {
        Locale locale = Lingver.getInstance().getLocale();
        // Only the language code is kept: a locale such as en_US yields "en", and the country part
        // is dropped.
        String languageTag = locale.getLanguage();
        Language language = Language.Companion.fromString(languageTag);
        LanguageContract.View view = getView();
        // With no view attached, the looked-up value is discarded.
        if (view != null) {
            view.setCurrentLanguage(language);
        }
    }

    @Override
    public void saveLanguage(Context context, Language language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        // The Locale carries only the language code from Language, with no country or variant.
        Locale locale = new Locale(language.getLanguage());
        // Stops following the system locale and applies the chosen one
        Lingver.getInstance().setLocale(context, locale);
    }
}
