/*
 * Supplies PoiService through javax.inject.Provider. Each get() call pulls a PoiApi and a Language
 * from the wrapped providers and builds a new service, so nothing is cached here. create wraps the
 * providers, and newInstance builds a service from ready values.
 */
package de.lorletec.core.api.service;

import de.lorletec.core.Language;
import de.lorletec.core.api.interfaces.PoiApi;

import javax.inject.Provider;

public final class PoiService_Factory implements Provider<PoiService> {
  private final Provider<PoiApi> poiApiProvider;

  private final Provider<Language> languageProvider;

  public PoiService_Factory(Provider<PoiApi> poiApiProvider, Provider<Language> languageProvider) {
    this.poiApiProvider = poiApiProvider;
    this.languageProvider = languageProvider;
  }

  @Override
  public PoiService get() {
    return newInstance(poiApiProvider.get(), languageProvider.get());
  }

  public static PoiService_Factory create(Provider<PoiApi> poiApiProvider,
      Provider<Language> languageProvider) {
    return new PoiService_Factory(poiApiProvider, languageProvider);
  }

  public static PoiService newInstance(PoiApi poiApi, Language language) {
    return new PoiService(poiApi, language);
  }
}
