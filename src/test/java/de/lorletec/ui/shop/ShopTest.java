/*
 * Opens ShopActivity from the home screen's shop button and runs the main looper until the product
 * list has items. It then lays the list out so its first row can be read. The server offers more
 * products than the two shown: the hidden ones and the child products must be left out.
 */
package de.lorletec.ui.shop;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The shop, opened from the home screen, lists the project's featured products from the backend. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theShopListsTheFeaturedProducts() throws Exception {
        MainActivity main = SignedIn.openMain();
        main.findViewById(R.id.shop_open).performClick();
        Intent shop = shadowOf(main).getNextStartedActivity();
        ShopActivity activity = Robolectric.buildActivity(ShopActivity.class, shop).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // the products' job waits behind the main screen's jobs
        for (int i = 0; i < 600 && list.getAdapter().getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        // A measure followed by a 1080 by 1920 layout creates the row views, so that getChildAt(0)
        // below has a row to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // the hidden and the child products are left out
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Protein shake", ((TextView) list.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
    }
}
