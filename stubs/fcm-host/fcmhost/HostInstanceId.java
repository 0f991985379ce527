package fcmhost;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the token side of the Firebase Cloud Messaging host (Google Play services' instance id service, with
 * the FCM backend behind it), which is not here. Firebase Messaging asks an instance id component, where one is
 * registered, for the app's registration token; the app's manifest registers this one, so that
 * {@code FirebaseMessaging.getToken()} answers with a token that this host made for the app, the way Play services
 * would, and no call leaves the machine. The token is made on the first request and kept until it is deleted; the
 * listeners (Firebase Messaging) are told of each new one.
 */
public final class HostInstanceId implements ComponentRegistrar, FirebaseInstanceIdInternal {

    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
    private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();
    private String token;

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .factory(container -> new HostInstanceId())
                .build());
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getToken() {
        String made;
        synchronized (this) {
            if (token != null) {
                return token;
            }
            made = token = id + ":" + UUID.randomUUID();
        }
        for (NewTokenListener listener : listeners) {
            listener.onNewToken(made);
        }
        return made;
    }

    @Override
    public Task<String> getTokenTask() {
        return Tasks.forResult(getToken());
    }

    @Override
    public synchronized void deleteToken(String senderId, String scope) {
        // senderId and scope are ignored and listeners are not told. The single token goes, and
        // the next getToken makes and announces a new one, whereas Play services deletes only that
        // sender's and scope's token.
        token = null;
    }

    @Override
    public void addNewTokenListener(NewTokenListener listener) {
        listeners.add(listener);
    }
}
