package org.colos.ejs.library.utils;

import java.util.Locale;

/**
 * Replacement for the runtime library's locale item: the language of a simulation's texts.
 */
public class LocaleItem {
  private final Locale locale;

  private LocaleItem(Locale locale) {
    this.locale = locale;
  }

  public static LocaleItem getLocaleItem(String tag) {
    return new LocaleItem(Locale.forLanguageTag(tag.replace('_', '-')));
  }
}
