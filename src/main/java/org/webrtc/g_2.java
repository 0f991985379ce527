/*
 * Static factories for EglBase objects over the javax.microedition EGL10 API (EglBase10Impl) and
 * the android.opengl EGL14 API (EglBase14Impl), plus a helper that reads the OpenGL ES version
 * from a config attribute list. d picks the implementation from the type of the shared context,
 * and c and b pass through d with EglBase.CONFIG_PLAIN, so a null context always yields a fresh
 * EGL14 base.
 */
package org.webrtc;

import androidx.annotation.Nullable;

import javax.microedition.khronos.egl.EGLContext;

public final class g_2 {

    // Touches EglBase so that its static state is initialized.
    static {
        Object lock = EglBase.lock;
    }

    /**
     * Returns a new builder on every call; nothing is shared between callers.
     */
    public static EglBase.ConfigBuilder a() {
        return new EglBase.ConfigBuilder();
    }

    /**
     * A null context picks EGL 1.4. Any other context type throws IllegalArgumentException.
     */
    public static EglBase d(@Nullable EglBase.Context context, int[] configAttributes) {
        if (context == null) {
            return j(configAttributes);
        }
        if (context instanceof EglBase14.Context) {
            return i((EglBase14.Context) context, configAttributes);
        }
        // The EGL14 check runs before the EGL10 check, so a context that matches both types takes
        // the EGL14 path.
        if (context instanceof EglBase10.Context) {
            return f((EglBase10.Context) context, configAttributes);
        }
        throw new IllegalArgumentException("Unrecognized Context");
    }

    /**
     * Same as d with the plain config; with a null context this gives an EglBase14Impl.
     */
    public static EglBase c(EglBase.Context context) {
        return d(context, EglBase.CONFIG_PLAIN);
    }

    /**
     * Builds an EGL10 base with no shared context.
     */
    public static EglBase10 g(int[] configAttributes) {
        return new EglBase10Impl((EGLContext) null, configAttributes);
    }

    /**
     * A null wrapper becomes a null raw context instead of throwing, which makes this act like g
     * with the same attributes.
     */
    public static EglBase10 f(EglBase10.Context context, int[] configAttributes) {
        return new EglBase10Impl(context == null ? null : context.getRawContext(), configAttributes);
    }

    /**
     * Passes the raw context through with no null check.
     */
    public static EglBase10 e(EGLContext context, int[] configAttributes) {
        return new EglBase10Impl(context, configAttributes);
    }

    /**
     * Builds an EGL14 base with no shared context; this is the path d takes for null.
     */
    public static EglBase14 j(int[] configAttributes) {
        return new EglBase14Impl((android.opengl.EGLContext) null, configAttributes);
    }

    /**
     * A null wrapper becomes a null raw context instead of throwing, which makes this act like j
     * with the same attributes.
     */
    public static EglBase14 i(EglBase14.Context context, int[] configAttributes) {
        return new EglBase14Impl(context == null ? null : context.getRawContext(), configAttributes);
    }

    public static EglBase14 h(android.opengl.EGLContext context, int[] configAttributes) {
        return new EglBase14Impl(context, configAttributes);
    }

    public static EglBase b() {
        // With no shared context, this falls to the EGL 1.4 path in d.
        return c((EglBase.Context) null);
    }

    // Maps the value following the EGL_RENDERABLE_TYPE attribute (12352) to an OpenGL ES version.
    public static int k(int[] configAttributes) {
        // The loop stops one element short of the end so that i + 1 stays in range, and it returns
        // at the first 12352 it finds.
        for (int i = 0; i < configAttributes.length - 1; i++) {
            if (configAttributes[i] == 12352) {
                int value = configAttributes[i + 1];
                // Example: {12352, 4} gives 2, {12352, 64} gives 3, and any other following value,
                // such as {12352, 1}, gives 1.
                if (value == 4) {
                    return 2;
                }
                if (value != 64) {
                    return 1;
                }
                return 3;
            }
        }
        // Reached when 12352 is missing or is only the last element; for example, {12352} alone
        // gives 1.
        return 1;
    }
}
