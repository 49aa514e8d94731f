package tech.quabelia.core.app.modules.common.language;

import android.content.Context;

import java.util.Locale;

import tech.quabelia.core.app.components.entities.Language;
import tech.quabelia.core.mvp.BasePresenter;

import unnamed.Intrinsics;
import unnamed.LocaleManager;
import unnamed.LocaleManagerHolder;
import unnamed.LocaleStore;

/**
 * Reads and writes the app locale through the shared LocaleManagerHolder instance.
 */
public final class LanguagePresenter extends BasePresenter<LanguageContract.View> implements LanguageContract.Presenter {
    @Override
    public void getLanguage() {
        Locale defaultLocale = LocaleManager.defaultLocale;
        Locale locale = ((LocaleStore) LocaleManagerHolder.getInstance().store).getLocale();
        // Only the language code is kept, so regional variants map to one Language. Example: a
        // pt-BR locale yields "pt".
        String languageTag = locale.getLanguage();
        Language language = Language.Companion.fromString(languageTag);
        LanguageContract.View view = getView();
        // With no attached view the result is dropped.
        if (view != null) {
            view.setCurrentLanguage(language);
        }
    }

    @Override
    public void saveLanguage(Context context, Language language) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(language, "language");
        Locale defaultLocale = LocaleManager.defaultLocale;
        LocaleManager localeManager = LocaleManagerHolder.getInstance();
        // Built from the language code alone, so any region is discarded.
        Locale locale = new Locale(language.getLanguage());
        // Stop following the system locale before applying the chosen one
        ((LocaleStore) localeManager.store).preferences.edit().putBoolean("follow_system_locale_key", false).apply();
        localeManager.setLocale(context, locale);
    }
}
