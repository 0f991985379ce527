package binding;

import butterknife.Unbinder;

public final class ButterknifeBinding {
    static {
        // Touching Unbinder.EMPTY makes Unbinder load when this class initializes.
        Unbinder unbinder = Unbinder.EMPTY;
    }

    public static void prepare() {
        // Calling this runs the static initializer above.
    }
}
