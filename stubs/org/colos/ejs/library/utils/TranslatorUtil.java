// Stand-in for the runtime library's TranslatorUtil (org.colos.ejs.library.utils): this program
// only keeps one in a field and offers no translations.
package org.colos.ejs.library.utils;

public class TranslatorUtil {
}
