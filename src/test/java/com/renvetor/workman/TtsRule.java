package com.renvetor.workman;

import android.media.MediaPlayer;

import com.renvetor.workman.tts.TtsStandIn;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * For every test that can reach AdamChatViewFragment.speak() (any Adam chat with voice on): starts
 * the text-to-speech stand-in on a free loopback port, points workman.tts at it and gives
 * ShadowMediaPlayer the media info the host's player would find. Without it speak() hangs for
 * minutes. Use in a BackendTest: {@code @Rule public final TtsRule tts = new TtsRule();} then,
 * after {@code tts.spoken()}, {@code tts.standIn.requests} (the texts spoken) and
 * {@code tts.players} (the app's players).
 */
public class TtsRule extends ExternalResource {
    public TtsStandIn standIn;
    public final List<MediaPlayer> players = new CopyOnWriteArrayList<>();

    @Override
    protected void before() throws IOException {
        standIn = TtsStandIn.start(0);
        System.setProperty("workman.tts", standIn.address());
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** waits until the app's speak threads have ended */
    public void spoken() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("speak")) thread.join(10000);
        }
    }

    @Override
    protected void after() {
        try {
            spoken();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        System.clearProperty("workman.tts");
        standIn.stop();
    }
}
