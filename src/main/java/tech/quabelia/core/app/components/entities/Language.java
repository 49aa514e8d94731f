/*
 * Ties each language constant to a short code string and offers a reverse lookup through the
 * static Companion. The lookup rebuilds its map from values() on every call, so it always covers
 * every constant and keeps no state.
 */
package tech.quabelia.core.app.components.entities;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public enum Language {
    ROMANIAN("ro"),
    ENGLISH("en"),
    RUSSIAN("ru"),
    UKRAINIAN("ua"),
    OTHER("");

    public static final Companion Companion = new Companion(null);
    private final String language;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Looks up the entry by its language code; unknown codes map to OTHER.
        @NonNull
        public final Language fromString(@NonNull String type) {
            Intrinsics.checkNotNullParameter(type, "type");
            Language[] languages = Language.values();
            int capacity = MapsKt.mapCapacity(languages.length);
            // For five entries the computed capacity is below 16, so the map starts at 16. Because
            // put overwrites, two constants sharing a code would leave only the later one.
            Map<String, Language> languagesByCode = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for (Language it : languages) {
                languagesByCode.put(it.getLanguage(), it);
            }
            Language language = languagesByCode.get(type);
            // Example: "ua" finds UKRAINIAN, while "uk" has no entry, so get returns null and
            // OTHER comes back.
            return language == null ? Language.OTHER : language;
        }
    }

    Language(String language) {
        this.language = language;
    }

    public final String getLanguage() {
        return this.language;
    }
}
