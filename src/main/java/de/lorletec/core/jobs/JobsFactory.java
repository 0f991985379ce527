/*
 * Static entry point that wraps a job class and a name into new SerializableJobParams.
 */
package de.lorletec.core.jobs;

/**
 * Creates SerializableJobParams
 */

public class JobsFactory {

    public static SerializableJobParams create(Class clazz, String name) {
        return new SerializableJobParams(clazz, name);
    }

}
