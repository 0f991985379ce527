/*
 * Turns a raw MDS get response into a typed value by parsing it with the injected Gson into the
 * type argument read from the subclass's declaration. That declaration must therefore name a
 * concrete type, as in new MdsGetValueCallback<GyroInfo>() {...}.
 */
package de.lorletec.elnoro.ble.mds;

import com.google.gson.Gson;
import com.elnoro.mds.MdsException;
import com.elnoro.mds.MdsHeader;
import com.elnoro.mds.MdsResponseListener;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class MdsGetValueCallback<T> implements MdsResponseListener {

    public Gson gson;

    @Override
    public void onSuccess(String data, MdsHeader header) {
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
