/*
 * Parses each MDS notification with the injected Gson into the type argument read from the
 * subclass's declaration, so subclasses must name a concrete type. Without Gson, onError receives
 * an MdsException instead.
 */
package de.lorletec.elnoro.ble.mds;

import com.google.gson.Gson;
import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsNotificationListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MdsSubscribeValueCallback<T> implements MdsNotificationListener {

    public Gson gson;

    @Override
    public void onNotification(String data) {
        if (gson == null) {
            onError(new MdsException("Gson is NULL"));
            return;
        }
        Type listType = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        T value = gson.fromJson(data, listType);
        onSuccess(value);
    }

    public abstract void onSuccess(T value);
}
