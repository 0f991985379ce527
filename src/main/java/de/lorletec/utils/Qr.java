/*
 * Renders text as a square QR code bitmap of qrDim pixels per side using ZXing. It copies the bit
 * matrix into a black-and-white pixel array, and returns null when encoding or bitmap creation
 * throws.
 */
package de.lorletec.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.EnumMap;
import java.util.Map;

public class Qr {

    public static Bitmap createQrBitmap(String text, int qrDim) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            // A margin of 0 drops the quiet zone, so the code fills the whole bitmap edge to edge.
            hints.put(EncodeHintType.MARGIN, 0);
            QRCodeWriter codeWriter = new QRCodeWriter();

            BitMatrix bitMatrix = codeWriter.encode(text, BarcodeFormat.QR_CODE, qrDim, qrDim, hints);
            // The pixel array is row-major: pixel (x, y) sits at y * width + x.
            int[] pixels = new int[bitMatrix.getWidth() * bitMatrix.getHeight()];

            for(int i = 0; i < bitMatrix.getHeight(); i++) {
                int offset = i * bitMatrix.getWidth();
                for(int j = 0; j < bitMatrix.getWidth(); j++) {
                    // get takes the column first, so j is x and i is y.
                    pixels[offset + j] = bitMatrix.get(j, i) ? Color.BLACK : Color.WHITE;
                }
            }
            // RGB_565 has no alpha channel, which is enough for pure black and white pixels.
            Bitmap qrBitmap = Bitmap.createBitmap( bitMatrix.getWidth(), bitMatrix.getHeight(), Bitmap.Config.RGB_565 );
            qrBitmap.setPixels( pixels, 0, qrBitmap.getWidth(), 0, 0, qrBitmap.getWidth(), qrBitmap.getHeight() );
            return qrBitmap;
        }catch(Exception w ){
            w.printStackTrace();
        }
        return null;
    }

}
