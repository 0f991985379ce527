/*
 * Opens the door-code screen from the main screen's drawer and waits for its image to become
 * visible. It then decodes the shown bitmap with ZXing and compares the text with the token the
 * server holds in door_tokens. Decoding the pixels checks what a scanner would read, not only that
 * some image was set.
 */
package de.lorletec.ui.qr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import de.lorletec.host.SignedIn;
import de.lorletec.host.StandIns;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.base.SingleFragmentActivityNew;
import de.sportcenter.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal door QR code: the main screen's drawer opens it, and it shows the access code the backend gave. */
@RunWith(RobolectricTestRunner.class)
public class QrFragmentTest {

    @Rule public final StandIns standIns = new StandIns();

    @Test
    public void theDoorCodeScreenShowsTheUsersAccessCode() throws Exception {
        MainActivity main = SignedIn.openMain();
        // the user picks the door code in the drawer
        RecyclerView tabs = main.findViewById(R.id.main_tabs);
        SignedIn.row(tabs, main.getString(R.string.qr_open_door)).performClick();
        // Under Robolectric the drawer click only records the start intent, so the test builds
        // SingleFragmentActivityNew from that intent by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(SingleFragmentActivityNew.class, next).setup().get();
        ImageView image = screen.findViewById(R.id.image);
        // The image turns visible once the code is drawn, so the bitmap is read only after this
        // wait.
        assertTrue(SignedIn.waitFor(() -> image.getVisibility() == View.VISIBLE));

        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // One int per pixel, width times height; getPixels writes ARGB values row by row, using
        // the bitmap's width as the stride.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells the reader that the image holds only the code, unrotated and without
        // surroundings, so it need not search for the code within a scene.
        String shown = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // Compares with the first token in door_tokens, the one the server handed out for this
        // member's code.
        assertEquals(standIns.server().collection("door_tokens").get(0).get("token").getAsString(), shown);
    }
}
