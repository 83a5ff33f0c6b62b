/*
 * Names HTML character entities for the accented Latin letters, the Icelandic and German letters,
 * and the multiplication and division signs, and maps each entity string to the one-character
 * string it stands for. The constants serve as the map's keys, so code that resolves an entity
 * looks it up in iso8859_1Characters by the exact entity text. Each value is built from a Unicode
 * escape in U+00C0 to U+00FF, the range where Latin-1 and Unicode code points coincide, so the map
 * needs no charset conversion.
 */
package nl.ralrara.htmlplotter.html_entities

/**
 * Each value is the full named entity, ampersand and semicolon included, so a lookup key must
 * carry both. "Agrave" alone, or "&Agrave" without the semicolon, finds nothing. Names are
 * case-sensitive: lowercasing "&Agrave;" before a lookup gives "&agrave;", which maps to the
 * lowercase letter.
 */
const val ISO8859_1_CAPITAL_A_GRAVE_ACCENT = "&Agrave;"
/**
 * The constants hold only the text to match. What they resolve to is decided solely by the entries
 * in iso8859_1Characters below, so a new constant cannot be resolved until it also gets an entry
 * there.
 */
const val ISO8859_1_CAPITAL_A_ACUTE_ACCENT = "&Aacute;"
const val ISO8859_1_CAPITAL_A_CIRCUMFLEX_ACCENT = "&Acirc;"
const val ISO8859_1_CAPITAL_A_TILDE = "&Atilde;"
const val ISO8859_1_CAPITAL_A_UMLAUT_MARK = "&Auml;"
const val ISO8859_1_CAPITAL_A_RING = "&Aring;"
/**
 * The entity name starts with two capitals, "AElig", so capitalising only the first letter of
 * "&aelig;" gives "&Aelig;", which is not a key.
 */
const val ISO8859_1_CAPITAL_AE = "&AElig;"
const val ISO8859_1_LOWERCASE_A_GRAVE_ACCENT = "&agrave;"
const val ISO8859_1_LOWERCASE_A_ACUTE_ACCENT = "&aacute;"
const val ISO8859_1_LOWERCASE_A_CIRCUMFLEX_ACCENT = "&acirc;"
const val ISO8859_1_LOWERCASE_A_TILDE = "&atilde;"
const val ISO8859_1_LOWERCASE_A_UMLAUT_MARK = "&auml;"
const val ISO8859_1_LOWERCASE_A_RING = "&aring;"
const val ISO8859_1_LOWERCASE_AE = "&aelig;"
const val ISO8859_1_CAPITAL_C_CEDILLA = "&Ccedil;"
const val ISO8859_1_LOWERCASE_C_CEDILLA = "&ccedil;"
const val ISO8859_1_CAPITAL_E_GRAVE_ACCENT = "&Egrave;"
const val ISO8859_1_CAPITAL_E_ACUTE_ACCENT = "&Eacute;"
const val ISO8859_1_CAPITAL_E_CIRCUMFLEX_ACCENT = "&Ecirc;"
const val ISO8859_1_CAPITAL_E_UMLAUT_MARK = "&Euml;"
/**
 * Unlike the other capitals, the Icelandic eth entity is spelled in full uppercase, "&ETH;", and
 * its lowercase form below is "&eth;"; "&Eth;" matches neither.
 */
const val ISO8859_1_CAPITAL_ETH_ICELANDIC = "&ETH;"
const val ISO8859_1_LOWERCASE_E_GRAVE_ACCENT = "&egrave;"
const val ISO8859_1_LOWERCASE_E_ACUTE_ACCENT = "&eacute;"
const val ISO8859_1_LOWERCASE_E_CIRCUMFLEX_ACCENT = "&ecirc;"
const val ISO8859_1_LOWERCASE_E_UMLAUT_MARK = "&euml;"
const val ISO8859_1_CAPITAL_I_GRAVE_ACCENT = "&Igrave;"
const val ISO8859_1_CAPITAL_I_ACUTE_ACCENT = "&Iacute;"
const val ISO8859_1_CAPITAL_I_CIRCUMFLEX_ACCENT = "&Icirc;"
const val ISO8859_1_CAPITAL_I_UMLAUT_MARK = "&Iuml;"
const val ISO8859_1_LOWERCASE_I_GRAVE_ACCENT = "&igrave;"
const val ISO8859_1_LOWERCASE_I_ACUTE_ACCENT = "&iacute;"
const val ISO8859_1_LOWERCASE_I_CIRCUMFLEX_ACCENT = "&icirc;"
const val ISO8859_1_LOWERCASE_I_UMLAUT_MARK = "&iuml;"
const val ISO8859_1_CAPITAL_N_TILDE = "&Ntilde;"
const val ISO8859_1_LOWERCASE_N_TILDE = "&ntilde;"
const val ISO8859_1_CAPITAL_O_GRAVE_ACCENT = "&Ograve;"
const val ISO8859_1_CAPITAL_O_ACUTE_ACCENT = "&Oacute;"
const val ISO8859_1_CAPITAL_O_CIRCUMFLEX_ACCENT = "&Ocirc;"
const val ISO8859_1_CAPITAL_O_UMLAUT_MARK = "&Ouml;"
/**
 * This entity is listed after the umlaut form here, while the map gives it U+00D5 and the umlaut
 * U+00D6; the order affects only the map's iteration order, not lookups.
 */
const val ISO8859_1_CAPITAL_O_TILDE = "&Otilde;"
const val ISO8859_1_LOWERCASE_O_GRAVE_ACCENT = "&ograve;"
const val ISO8859_1_LOWERCASE_O_ACUTE_ACCENT = "&oacute;"
const val ISO8859_1_LOWERCASE_O_CIRCUMFLEX_ACCENT = "&ocirc;"
const val ISO8859_1_LOWERCASE_O_TILDE = "&otilde;"
const val ISO8859_1_LOWERCASE_O_UMLAUT_MARK = "&ouml;"
const val ISO8859_1_CAPITAL_O_SLASH = "&Oslash;"
const val ISO8859_1_LOWERCASE_O_SLASH = "&oslash;"
const val ISO8859_1_CAPITAL_U_GRAVE_ACCENT = "&Ugrave;"
const val ISO8859_1_CAPITAL_U_ACUTE_ACCENT = "&Uacute;"
const val ISO8859_1_CAPITAL_U_CIRCUMFLEX_ACCENT = "&Ucirc;"
const val ISO8859_1_CAPITAL_U_UMLAUT_MARK = "&Uuml;"
const val ISO8859_1_LOWERCASE_U_GRAVE_ACCENT = "&ugrave;"
const val ISO8859_1_LOWERCASE_U_ACUTE_ACCENT = "&uacute;"
const val ISO8859_1_LOWERCASE_U_CIRCUMFLEX_ACCENT = "&ucirc;"
const val ISO8859_1_LOWERCASE_U_UMLAUT_MARK = "&uuml;"
const val ISO8859_1_CAPITAL_Y_ACUTE_ACCENT = "&Yacute;"
const val ISO8859_1_LOWERCASE_Y_GRAVE_ACCENT = "&yacute;"
const val ISO8859_1_LOWERCASE_Y_UMLAUT_MARK = "&yuml;"
/**
 * The multiplication and division signs are the only non-letters here; other Latin-1 entities,
 * such as "&nbsp;" or "&copy;", have no constant and no map entry, so a lookup of them returns
 * null.
 */
const val ISO8859_1_MULTIPLICATION = "&times;"
/**
 * Thorn follows the eth pattern: "&THORN;" in full capitals for the capital letter and "&thorn;"
 * for the lowercase one.
 */
const val ISO8859_1_CAPITAL_THORN_ICELANDIC = "&THORN;"
/**
 * Sharp s has a lowercase entity only; no capital form is defined here.
 */
const val ISO8859_1_LOWERCASE_SHARP_S_GERMAN = "&szlig;"
const val ISO8859_1_LOWERCASE_ETH_ICELANDIC = "&eth;"
const val ISO8859_1_DIVISION = "&divide;"
const val ISO8859_1_LOWERCASE_THORN_ICELANDIC = "&thorn;"

val iso8859_1Characters: Map<String, String> = mapOf(
  ISO8859_1_CAPITAL_A_GRAVE_ACCENT to '\u00C0'.toString(),
  ISO8859_1_CAPITAL_A_ACUTE_ACCENT to '\u00C1'.toString(),
  ISO8859_1_CAPITAL_A_CIRCUMFLEX_ACCENT to '\u00C2'.toString(),
  ISO8859_1_CAPITAL_A_TILDE to '\u00C3'.toString(),
  ISO8859_1_CAPITAL_A_UMLAUT_MARK to '\u00C4'.toString(),
  ISO8859_1_CAPITAL_A_RING to '\u00C5'.toString(),
  ISO8859_1_CAPITAL_AE to '\u00C6'.toString(),
  ISO8859_1_LOWERCASE_A_GRAVE_ACCENT to '\u00E0'.toString(),
  ISO8859_1_LOWERCASE_A_ACUTE_ACCENT to '\u00E1'.toString(),
  ISO8859_1_LOWERCASE_A_CIRCUMFLEX_ACCENT to '\u00E2'.toString(),
  ISO8859_1_LOWERCASE_A_TILDE to '\u00E3'.toString(),
  ISO8859_1_LOWERCASE_A_UMLAUT_MARK to '\u00E4'.toString(),
  ISO8859_1_LOWERCASE_A_RING to '\u00E5'.toString(),
  ISO8859_1_LOWERCASE_AE to '\u00E6'.toString(),
  ISO8859_1_CAPITAL_C_CEDILLA to '\u00C7'.toString(),
  ISO8859_1_LOWERCASE_C_CEDILLA to '\u00E7'.toString(),
  ISO8859_1_CAPITAL_E_GRAVE_ACCENT to '\u00C8'.toString(),
  ISO8859_1_CAPITAL_E_ACUTE_ACCENT to '\u00C9'.toString(),
  ISO8859_1_CAPITAL_E_CIRCUMFLEX_ACCENT to '\u00CA'.toString(),
  ISO8859_1_CAPITAL_E_UMLAUT_MARK to '\u00CB'.toString(),
  ISO8859_1_CAPITAL_ETH_ICELANDIC to '\u00D0'.toString(),
  ISO8859_1_LOWERCASE_E_GRAVE_ACCENT to '\u00E8'.toString(),
  ISO8859_1_LOWERCASE_E_ACUTE_ACCENT to '\u00E9'.toString(),
  ISO8859_1_LOWERCASE_E_CIRCUMFLEX_ACCENT to '\u00EA'.toString(),
  ISO8859_1_LOWERCASE_E_UMLAUT_MARK to '\u00EB'.toString(),
  ISO8859_1_CAPITAL_I_GRAVE_ACCENT to '\u00CC'.toString(),
  ISO8859_1_CAPITAL_I_ACUTE_ACCENT to '\u00CD'.toString(),
  ISO8859_1_CAPITAL_I_CIRCUMFLEX_ACCENT to '\u00CE'.toString(),
  ISO8859_1_CAPITAL_I_UMLAUT_MARK to '\u00CF'.toString(),
  ISO8859_1_LOWERCASE_I_GRAVE_ACCENT to '\u00EC'.toString(),
  ISO8859_1_LOWERCASE_I_ACUTE_ACCENT to '\u00ED'.toString(),
  ISO8859_1_LOWERCASE_I_CIRCUMFLEX_ACCENT to '\u00EE'.toString(),
  ISO8859_1_LOWERCASE_I_UMLAUT_MARK to '\u00EF'.toString(),
  ISO8859_1_CAPITAL_N_TILDE to '\u00D1'.toString(),
  ISO8859_1_LOWERCASE_N_TILDE to '\u00F1'.toString(),
  ISO8859_1_CAPITAL_O_GRAVE_ACCENT to '\u00D2'.toString(),
  ISO8859_1_CAPITAL_O_ACUTE_ACCENT to '\u00D3'.toString(),
  ISO8859_1_CAPITAL_O_CIRCUMFLEX_ACCENT to '\u00D4'.toString(),
  ISO8859_1_CAPITAL_O_UMLAUT_MARK to '\u00D6'.toString(),
  ISO8859_1_CAPITAL_O_TILDE to '\u00D5'.toString(),
  ISO8859_1_CAPITAL_O_SLASH to '\u00D8'.toString(),
  ISO8859_1_LOWERCASE_O_GRAVE_ACCENT to '\u00F2'.toString(),
  ISO8859_1_LOWERCASE_O_ACUTE_ACCENT to '\u00F3'.toString(),
  ISO8859_1_LOWERCASE_O_CIRCUMFLEX_ACCENT to '\u00F4'.toString(),
  ISO8859_1_LOWERCASE_O_TILDE to '\u00F5'.toString(),
  ISO8859_1_LOWERCASE_O_UMLAUT_MARK to '\u00F6'.toString(),
  ISO8859_1_LOWERCASE_O_SLASH to '\u00F8'.toString(),
  ISO8859_1_CAPITAL_U_GRAVE_ACCENT to '\u00D9'.toString(),
  ISO8859_1_CAPITAL_U_ACUTE_ACCENT to '\u00DA'.toString(),
  ISO8859_1_CAPITAL_U_CIRCUMFLEX_ACCENT to '\u00DB'.toString(),
  ISO8859_1_CAPITAL_U_UMLAUT_MARK to '\u00DC'.toString(),
  ISO8859_1_LOWERCASE_U_GRAVE_ACCENT to '\u00F9'.toString(),
  ISO8859_1_LOWERCASE_U_ACUTE_ACCENT to '\u00FA'.toString(),
  ISO8859_1_LOWERCASE_U_CIRCUMFLEX_ACCENT to '\u00FB'.toString(),
  ISO8859_1_LOWERCASE_U_UMLAUT_MARK to '\u00FC'.toString(),
  ISO8859_1_CAPITAL_Y_ACUTE_ACCENT to '\u00DD'.toString(),
  ISO8859_1_LOWERCASE_Y_GRAVE_ACCENT to '\u00FD'.toString(),
  ISO8859_1_LOWERCASE_Y_UMLAUT_MARK to '\u00FF'.toString(),
  ISO8859_1_MULTIPLICATION to '\u00D7'.toString(),
  ISO8859_1_CAPITAL_THORN_ICELANDIC to '\u00DE'.toString(),
  ISO8859_1_LOWERCASE_SHARP_S_GERMAN to '\u00DF'.toString(),
  ISO8859_1_LOWERCASE_ETH_ICELANDIC to '\u00F0'.toString(),
  ISO8859_1_DIVISION to '\u00F7'.toString(),
  ISO8859_1_LOWERCASE_THORN_ICELANDIC to '\u00FE'.toString(),
)
