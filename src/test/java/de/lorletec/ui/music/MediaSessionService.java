/*
 * Replaces the media session manager's service with dynamic proxies so that sessions work within
 * one process. install swaps the manager's mService field. On createSession a pair of proxies is
 * made for each session: the ISession sends metadata and playback state to every registered
 * controller callback and that controller's shadow, and the ISessionController turns each
 * controller command into the matching ISessionCallback method. proxy builds every such object,
 * answers Object methods and asBinder itself, and gives defaults for primitive returns. It must be
 * installed before the app creates a session, since only later calls reach the swapped service.
 */
package de.lorletec.ui.music;

import android.content.Context;
import android.media.MediaMetadata;
import android.media.session.ISession;
import android.media.session.ISessionCallback;
import android.media.session.ISessionController;
import android.media.session.ISessionControllerCallback;
import android.media.session.ISessionManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Binder;
import android.os.IInterface;
import android.os.Process;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.util.ReflectionHelpers;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the platform's media session service, which Robolectric leaves an empty proxy: as
 * on a device, a controller's commands (play, pause, play from a media id, …) reach the callback
 * of the session that the controller's token names, and the session's song and play state reach
 * its controllers. Installed before a session is created.
 */
final class MediaSessionService {

    private MediaSessionService() {
    }

    static void install(Context context) {
        // Robolectric's media session manager holds an empty proxy of the service
        ReflectionHelpers.setField(context.getSystemService(MediaSessionManager.class), "mService",
                proxy(ISessionManager.class, (m, args) -> m.getName().equals("createSession") ? session((ISessionCallback) args[1]) : null));
    }

    private static ISession session(ISessionCallback callback) {
        // Shared by the controller proxy, which adds and removes callbacks, and the session proxy,
        // which notifies them; there is one list per session.
        List<ISessionControllerCallback> listeners = new ArrayList<>();
        ISessionController controller = proxy(ISessionController.class, (m, args) -> {
            // registerCallback takes the callback as its second argument, but unregisterCallback
            // takes it as its first.
            if (m.getName().equals("registerCallback")) {
                listeners.add((ISessionControllerCallback) args[1]);
                return null;
            }
            if (m.getName().equals("unregisterCallback")) {
                listeners.remove(args[0]);
                return null;
            }
            // a command of the controller goes to the session's callback, with the caller's package, pid and uid
            String name = "on" + Character.toUpperCase(m.getName().charAt(0)) + m.getName().substring(1);
            for (Method on : ISessionCallback.class.getMethods()) {
                // A callback method matches by name and by taking two more parameters than the
                // command, room for the pid and uid inserted after the package. A call with no
                // match, such as a getter, does nothing and answers null or a default.
                if (on.getName().equals(name.replace("onSendCommand", "onCommand").replace("onSkipToQueueItem", "onSkipToTrack"))
                        && on.getParameterCount() == args.length + 2) {
                    Object[] onArgs = new Object[on.getParameterCount()];
                    onArgs[0] = args[0];
                    onArgs[1] = Process.myPid();
                    onArgs[2] = Process.myUid();
                    // For example, playFromMediaId(pkg, mediaId, extras), with three arguments,
                    // gives onPlayFromMediaId(pkg, pid, uid, mediaId, extras) with five.
                    System.arraycopy(args, 1, onArgs, 3, args.length - 1);
                    on.invoke(callback, onArgs);
                }
            }
            return null;
        });
        return proxy(ISession.class, (m, args) -> {
            // Every controller of this session gets this one object, so they all share its
            // listener list.
            if (m.getName().equals("getController")) return controller;
            // the session's queue is sent in parts to a binder that the service hands out
            if (m.getName().equals("getBinderForSetQueue")) return new Binder();
            // the session's song and play state go to its controllers (Robolectric's controller keeps them in its shadow)
            for (ISessionControllerCallback l : listeners) {
                // Each listener holds its MediaController weakly, and a controller that has been
                // collected is skipped.
                MediaController c = ReflectionHelpers.<WeakReference<MediaController>>getField(l, "mController").get();
                ShadowMediaController shadow = c == null ? null : Shadow.extract(c);
                // The shadow is updated before the callback, so a listener that reads the
                // controller's state sees the new value.
                if (shadow != null && m.getName().equals("setMetadata")) {
                    shadow.setMetadata((MediaMetadata) args[0]);
                    l.onMetadataChanged((MediaMetadata) args[0]);
                } else if (shadow != null && m.getName().equals("setPlaybackState")) {
                    shadow.setPlaybackState((PlaybackState) args[0]);
                    l.onPlaybackStateChanged((PlaybackState) args[0]);
                }
            }
            // Every other session call is accepted and answered with null or a primitive default.
            return null;
        });
    }

    interface Call {
        Object answer(Method method, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Call call) {
        Binder binder = new Binder();
        T proxy = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, args) -> {
            if (m.getName().equals("asBinder")) return binder;
            if (m.getName().equals("equals")) return p == args[0];
            if (m.getName().equals("hashCode")) return System.identityHashCode(p);
            if (m.getName().equals("toString")) return type.getSimpleName();
            // A method without arguments gets null as args from the proxy, which is turned into an
            // empty array so answers can read args.length.
            Object answer = call.answer(m, args == null ? new Object[0] : args);
            // Returning null for a primitive return type would fail unboxing, so boolean gets
            // false, long gets 0L and every other primitive gets the int 0.
            if (answer != null || !m.getReturnType().isPrimitive()) return answer;
            return m.getReturnType() == boolean.class ? false : m.getReturnType() == long.class ? 0L : 0;
        });
        // a caller that looks the interface up on the binder gets this object, as in one process
        binder.attachInterface((IInterface) proxy, type.getName());
        return proxy;
    }
}
