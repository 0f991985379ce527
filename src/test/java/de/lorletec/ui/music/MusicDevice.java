/*
 * Installs the device pieces that music playback needs under Robolectric: the media session
 * service, an MP3 decoder, and a bind target for the app's music service. The service is created
 * lazily, at the first call on the binder that bindService hands out, and that binder serves every
 * later call. install has to run before the music screen binds.
 */
package de.lorletec.ui.music;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.IBinder;
import android.service.media.MediaBrowserService;

import org.robolectric.Robolectric;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.lang.reflect.Proxy;

import de.lorletec.music.ui.MusicService;

import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part of playing music, which Robolectric does not have: the platform's media session service
 * ({@link MediaSessionService}), an MP3 decoder, and the system creating the app's music service when the music
 * screen's media browser binds it. Installed before the music screen opens.
 */
public final class MusicDevice {

    private MusicDevice() {
    }

    public static void install(Context context) {
        MediaSessionService.install(context);
        mp3Decoder();
        // the service is created at the first call of its binder, as the system creates it for the first binding
        IBinder[] bound = new IBinder[1];
        IBinder binder = (IBinder) Proxy.newProxyInstance(IBinder.class.getClassLoader(), new Class<?>[]{IBinder.class}, (p, m, args) -> {
            if (bound[0] == null) {
                bound[0] = Robolectric.buildService(MusicService.class).create().get().onBind(new Intent(MediaBrowserService.SERVICE_INTERFACE));
            }
            return m.invoke(bound[0], args);
        });
        // Binding to MusicService's component name now returns the proxy instead of starting a
        // service.
        shadowOf((Application) context.getApplicationContext())
                .setComponentNameAndServiceForBindService(new ComponentName(context, MusicService.class), binder);
    }

    /** The device's MP3 decoder: each MPEG audio frame gives 1152 samples of silence a channel. */
    private static void mp3Decoder() {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_MPEG);
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("device.mp3.decoder").setCapabilities(
                MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).build()).build());
        // Input buffers hold 4096 bytes and output buffers 1152 × 4 bytes, room for one stereo
        // frame of 16-bit samples.
        ShadowMediaCodec.addDecoder("device.mp3.decoder", new ShadowMediaCodec.CodecConfig(4096, 1152 * 4, (in, out) -> {
            if (in.remaining() < 4) return; // the end of the stream
            // The top two bits of the fourth header byte are the MPEG channel mode, and 0b11 means
            // one channel: a byte of 0xC4 gives mono and 2304 output bytes, while 0x44 gives
            // stereo and 4608.
            boolean mono = (in.get(in.position() + 3) & 0xC0) == 0xC0;
            // The whole input buffer is consumed as one frame, whatever its length.
            in.position(in.limit());
            out.put(new byte[1152 * (mono ? 2 : 4)]);
        }));
        // ExoPlayer caches the decoder lists it has looked up, so the cache is cleared to let it
        // see the new codec.
        MediaCodecUtil.clearDecoderInfoCache();
    }
}
