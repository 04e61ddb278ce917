/*
 * Wraps a Locale so that equality, hashing and text form all use its BCP 47 language tag.
 */
package locale

import java.util.Locale

class LocaleKey(val locale: Locale) {

    override fun equals(other: Any?): Boolean {
        if (other === null) return false
        if (other !is LocaleKey) return false
        if (this === other) return true
        // Distinct Locale objects with the same tag compare equal, which keeps equals consistent
        // with hashCode.
        return locale.toLanguageTag() == other.locale.toLanguageTag()

    }

    override fun hashCode(): Int {
        return locale.toLanguageTag().hashCode()
    }

    override fun toString(): String {
        return locale.toLanguageTag()
    }

}
