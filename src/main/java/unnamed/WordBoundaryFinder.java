/*
 * Finds word ranges in a text around an offset with a locale word BreakIterator, counting letters
 * and digits as word characters. setText must be called first so the text and the iterator hold
 * the same string. The forward search moves to the next word start and returns the range up to
 * that word's end. The backward search moves to the previous word end and returns the word ending
 * there. Both return null when no word is found.
 */
package unnamed;

import java.text.BreakIterator;
import java.util.Locale;

public final class WordBoundaryFinder extends BoundaryFinder {
    public static WordBoundaryFinder sharedInstance;

    public BreakIterator impl;

    public WordBoundaryFinder(Locale locale) {
        BreakIterator breakIterator;
        breakIterator = BreakIterator.getWordInstance(locale);

        Intrinsics.checkNotNullExpressionValue(breakIterator, "getWordInstance(locale)");
        this.impl = breakIterator;
    }


    @Override
    public final int[] getNextWordRange(int sourceOffset) {
        // Empty text, or an offset at or past the end, yields null; a negative offset is clamped
        // to 0 below.
        if (getText().length() <= 0) {
            return null;
        }
        if (sourceOffset >= getText().length()) {
            return null;
        }
        int sourceOffset2 = sourceOffset >= 0 ? sourceOffset : 0;
        // Advance until the offset sits on a word character
        while (!isWordChar(sourceOffset2) &&
                !(isWordChar(sourceOffset2) && (sourceOffset2 == 0 || !isWordChar(sourceOffset2 - 1)))) {
            // Jumps boundary by boundary until the offset sits on a word char; in "hi there",
            // offset 2 moves to 3.
            BreakIterator iterator = impl;
            if (iterator != null) {
                int offset = iterator.following(sourceOffset2);
                if (offset != -1) {
                    sourceOffset2 = offset;
                } else {
                    return null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("impl");
                // The call above always throws; this line only ends the branch.
                throw null;
            }
        }
        BreakIterator iterator2 = impl;
        if (iterator2 != null) {
            int endOffset = iterator2.following(sourceOffset2);
            // The range is kept only if the next boundary ends a word: "hi there" from 3 gives 3
            // to 8. Starting inside a word, the range runs from that offset to the word's end.
            if (endOffset != -1 && isWordEnd(endOffset)) {
                return createRange(sourceOffset2, endOffset);
            }
            return null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
        }
    }

    @Override
    public final int[] getPrevWordRange(int sourceOffset) {
        int length = getText().length();
        if (length <= 0) {
            return null;
        }
        if (sourceOffset <= 0) {
            return null;
        }
        // Offsets past the end are clamped to the text length.
        if (sourceOffset > length) {
            sourceOffset = length;
        }

        while (sourceOffset > 0 && !isWordChar(sourceOffset - 1) &&
                !isWordEnd(sourceOffset)
        ) {
            // Steps back boundary by boundary until the char before the offset is a word char; in
            // "hi there", offset 3 moves to 2.
            BreakIterator impl = this.impl;
            if (impl != null) {
                int breakOffset = impl.preceding(sourceOffset);
                if (breakOffset != -1) {
                    sourceOffset = breakOffset;
                } else {
                    return null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("impl");
                throw null;
            }
        }

        BreakIterator breakIterator = this.impl;
        if (breakIterator != null) {
            int startOffset = breakIterator.preceding(sourceOffset);
            // The range is kept only if the preceding boundary starts a word, so offset 2 in "hi
            // there" gives 0 to 2.
            if (startOffset != -1 && isWordChar(startOffset) &&
                    (startOffset == 0 || !isWordChar(startOffset - 1))
            ) {
                return createRange(startOffset, sourceOffset);
            }
            return null;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
        }
    }

    /**
     * Text and iterator are replaced together, because iterator offsets only match getText while
     * both hold the same string.
     */
    public final void setText(String str) {
        Intrinsics.checkNotNullParameter(str, "text");
        this.text = str;
        BreakIterator breakIterator = impl;
        if (breakIterator != null) {
            breakIterator.setText(str);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("impl");
            throw null;
        }
    }

    public final boolean isWordEnd(int i) {
        // True when i follows a word char and is either the text end or before a non-word char; in
        // "ab c", 2 is a word end and 1 is not.
        if (i > 0 && isWordChar(i - 1) &&
                (i == getText().length() || !isWordChar(i))
        ) {
            return true;
        }
        return false;
    }

    public final boolean isWordChar(int i) {
        // Indices out of range count as non-word, so callers can test i - 1 or the length without
        // their own bounds checks.
        if (i >= 0 && i < getText().length()) {
            return Character.isLetterOrDigit(getText().codePointAt(i));
        }
        return false;
    }
}
