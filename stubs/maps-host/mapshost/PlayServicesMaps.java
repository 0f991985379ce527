/*
 * Every map made after install shares the one static marker list, listener map and camera, so two
 * maps in a test see each other's markers and moves, whereas each real map keeps its own.
 */
package mapshost;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the maps module of a device's Play services, which SupportMapFragment loads at run time (a map
 * renderer, not rebuilt): a plain map that draws nothing. It keeps the markers the app adds (position, title, tag,
 * visibility), its camera (moved by the camera updates, a bounds update fitted to a 360 dp wide map) and its
 * listeners, and reports the camera idle after each move. Installed by a test as the host's Play services.
 */
public final class PlayServicesMaps {

    /** A marker on the map. */
    public static final class PlacedMarker {
        public LatLng position;
        public String title;
        public Object tag;
        public boolean visible;
        boolean removed;
    }

    private static final List<PlacedMarker> markers = new ArrayList<>();
    private static final Map<String, Object> listeners = new HashMap<>();
    private static CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);

    private PlayServicesMaps() {
    }

    /** Makes this map the one the maps classes of the app's process load, on a device with Play services. */
    public static void install() throws Exception {
        android.content.pm.PackageInfo gms = new android.content.pm.PackageInfo();
        gms.packageName = "com.google.android.gms";
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        markers.clear();
        listeners.clear();
        camera = new CameraPosition(new LatLng(0, 0), 2, 0, 0);
        Field creator = Class.forName("com.google.android.gms.maps.internal.zzca").getDeclaredField("zzc");
        creator.setAccessible(true);
        creator.set(null, proxy(Class.forName("com.google.android.gms.maps.internal.zzf"), PlayServicesMaps::module));
    }

    /** The markers shown now. */
    public static List<PlacedMarker> markers() {
        List<PlacedMarker> shown = new ArrayList<>();
        for (PlacedMarker m : markers) {
            if (!m.removed && m.visible) shown.add(m);
        }
        return shown;
    }

    public static CameraPosition camera() {
        return camera;
    }

    private interface Handler3 {
        Object call(Method m, Object[] a) throws Exception;
    }

    private static Object proxy(Class<?> type, Handler3 h) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getName().equals("asBinder")) return null;
            if (m.getName().equals("hashCode") && m.getParameterCount() == 0) return System.identityHashCode(p);
            if (m.getName().equals("equals") && m.getParameterCount() == 1) return p == a[0];
            if (m.getName().equals("toString")) return type.getSimpleName();
            Object r = h.call(m, a == null ? new Object[0] : a);
            return r != null ? r : empty(m.getReturnType());
        });
    }

    private static Object empty(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == int.class) return 0;
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == long.class) return 0L;
        return null;
    }

    private static Object module(Method m, Object[] a) {
        switch (m.getName()) {
            case "zze": // camera updates
                return proxy(m.getReturnType(), (u, args) -> ObjectWrapper.wrap(new Object[]{u.getName(), args}));
            case "zzj": // bitmap descriptors
                return proxy(m.getReturnType(), (u, args) -> ObjectWrapper.wrap(args.length > 0 ? args[0] : u.getName()));
            case "zzf": // a map fragment
            case "zzg": // a map view
                return proxy(m.getReturnType(), PlayServicesMaps::fragment);
            default:
                return null;
        }
    }

    private static Object fragment(Method m, Object[] a) throws Exception {
        switch (m.getName()) {
            case "onCreateView":
                LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) a[0]);
                return ObjectWrapper.wrap(new FrameLayout(inflater.getContext()));
            case "getMap":
                return proxy(IGoogleMapDelegate.class, PlayServicesMaps::map);
            case "getMapAsync":
                Object map = proxy(IGoogleMapDelegate.class, PlayServicesMaps::map);
                new Handler(Looper.getMainLooper()).post(() -> call(a[0], map));
                return null;
            default:
                return null;
        }
    }

    private static Object map(Method m, Object[] a) throws Exception {
        String name = m.getName();
        // Listeners are only stored, and only the camera idle listener is ever called, so marker
        // and map clicks and the move-started and move listeners never fire, unlike the real map.
        if (name.startsWith("setOn") && a.length == 1) {
            listeners.put(name, a[0]);
            return null;
        }
        switch (name) {
            case "getCameraPosition":
                return camera;
            case "getMaxZoomLevel":
                return 21f;
            case "getUiSettings":
                return proxy(m.getReturnType(), (s, args) -> null);
            case "getProjection":
                return proxy(m.getReturnType(), PlayServicesMaps::projection);
            case "moveCamera":
            case "animateCamera":
            case "animateCameraWithCallback":
            case "animateCameraWithDurationAndCallback":
                // The update is applied at once, and a callback passed to animateCamera is never
                // called, whereas the real map calls its onFinish when the animation ends.
                move((Object[]) ObjectWrapper.unwrap((IObjectWrapper) a[0]));
                return null;
            case "addMarker":
                MarkerOptions o = (MarkerOptions) a[0];
                PlacedMarker placed = new PlacedMarker();
                placed.position = o.getPosition();
                placed.title = o.getTitle();
                placed.visible = o.isVisible();
                markers.add(placed);
                return proxy(m.getReturnType(), (mm, args) -> marker(placed, mm, args));
            case "clear":
                markers.clear();
                return null;
            default:
                return null;
        }
    }

    private static Object marker(PlacedMarker marker, Method m, Object[] a) {
        // the names are those the served Marker calls (play-services-maps 18.0.2)
        switch (m.getName()) {
            case "zzi": return marker.position;
            case "zzu": marker.position = (LatLng) a[0]; return null;
            case "zzh": return ObjectWrapper.wrap(marker.tag);
            case "zzx": marker.tag = ObjectWrapper.unwrap((IObjectWrapper) a[0]); return null;
            case "zzl": return marker.title;
            case "zzy": marker.title = (String) a[0]; return null;
            case "zzG": return marker.visible;
            case "zzz": marker.visible = (Boolean) a[0]; return null;
            case "zzn": marker.removed = true; return null;
            case "zzj": return "m" + markers.indexOf(marker);
            case "zzg": return System.identityHashCode(marker);
            case "zzd": return 1f;
            default: return null;
        }
    }

    private static Object projection(Method m, Object[] a) {
        switch (m.getName()) {
            case "getVisibleRegion":
                LatLngBounds world = new LatLngBounds(new LatLng(-85, -180), new LatLng(85, 179.99));
                // This is always the whole world, whatever the camera shows, unlike the real map,
                // whose visible region follows the camera.
                return new VisibleRegion(world.southwest, new LatLng(-85, 179.99), new LatLng(85, -180), world.northeast, world);
            case "toScreenLocation":
                // This is always (0,0) here, and fromScreenLocation always gives the camera
                // target.
                return ObjectWrapper.wrap(new Point(0, 0));
            case "fromScreenLocation":
                return camera.target;
            default:
                return null;
        }
    }

    /** Applies a camera update and reports the camera idle, as the map does once a move ends. */
    private static void move(Object[] update) {
        String kind = (String) update[0];
        Object[] a = (Object[]) update[1];
        switch (kind) {
            case "newCameraPosition": camera = (CameraPosition) a[0]; break;
            case "newLatLng": camera = new CameraPosition((LatLng) a[0], camera.zoom, 0, 0); break;
            case "newLatLngZoom": camera = new CameraPosition((LatLng) a[0], (Float) a[1], 0, 0); break;
            case "zoomTo": camera = new CameraPosition(camera.target, (Float) a[0], 0, 0); break;
            case "zoomBy": camera = new CameraPosition(camera.target, camera.zoom + (Float) a[0], 0, 0); break;
            // Zoom is not clamped here, so zoomIn can pass 21 and zoomOut can go below zero, where
            // the real map keeps zoom within its limits.
            case "zoomIn": camera = new CameraPosition(camera.target, camera.zoom + 1, 0, 0); break;
            case "zoomOut": camera = new CameraPosition(camera.target, camera.zoom - 1, 0, 0); break;
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize":
                LatLngBounds b = (LatLngBounds) a[0];
                double span = Math.max(b.northeast.longitude - b.southwest.longitude, b.northeast.latitude - b.southwest.latitude);
                // Padding and the width and height of a sized bounds update are ignored; for
                // example, a 10 degree span gives log2(129600 / 2560) ≈ 5.66.
                float zoom = (float) (Math.log(360 * 360 / (256 * Math.max(span, 1e-6))) / Math.log(2));
                camera = new CameraPosition(b.getCenter(), Math.min(21f, zoom), 0, 0);
                break;
            default:
                break;
        }
        Object idle = listeners.get("setOnCameraIdleListener");
        if (idle != null) new Handler(Looper.getMainLooper()).post(() -> call(idle));
    }

    /** Calls the one method of a Play services callback. */
    private static void call(Object callback, Object... args) {
        for (Class<?> c = callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Class<?> type : c.getInterfaces()) {
                for (Method m : type.getMethods()) {
                    if (!m.getName().equals("asBinder") && m.getParameterCount() == args.length) {
                        try {
                            m.invoke(callback, args);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                        return;
                    }
                }
            }
        }
    }
}
