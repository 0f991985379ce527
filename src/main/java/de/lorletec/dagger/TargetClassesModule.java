package de.lorletec.dagger;

import dagger.Module;

/**
 * Declares no bindings of its own; it is listed in the component's modules.
 */
@Module
public abstract class TargetClassesModule {
}
