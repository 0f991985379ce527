/*
 * Root singleton component whose generated injector fills a BaseLorleTecApp, assembled from
 * dagger-android's map module, the per-class injector entries and the application module.
 */
package de.lorletec.dagger;

import dagger.Component;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

import de.lorletec.BaseLorleTecApp;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AndroidInjectionModule.class, TargetClassesModule.class, LorleTecModule.class})
public interface LorleTecComponent extends AndroidInjector<BaseLorleTecApp> {

}
