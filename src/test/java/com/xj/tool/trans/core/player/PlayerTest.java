/*
 * Robolectric tests of the two player layers, using a shadow media player that reports every
 * source as 3000 ms long. The first test drives XjExoPlayer directly through seek, start and
 * simulated main-looper time, then checks the position and that callbacks arrive as start and then
 * end. The second drives FileItemPlayerMgr for a list row at position 4 and checks that it reports
 * start and then stop with that same position once the clip has run out. Both tests record
 * callbacks into the events list, and JUnit gives each test a fresh list.
 */
package com.xj.tool.trans.core.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xj.tool.trans.data.database.FileItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerTest {
    private final List<String> events = new ArrayList<>();

    @Before
    public void threeSecondsOfAudio() {
        // MediaInfo(3000, 0) means a 3000 ms duration and no preparation delay, so the player is
        // ready without advancing the clock and every clip ends 3000 ms after its start point.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    @Test
    public void cutPreviewAdvancesAndReportsCompletion() {
        XjExoPlayer player = new XjExoPlayer(null, new XjMediaPlayerCallback() {
            public void onMediaPlayerLoadChanged(boolean isLoading) {
            }

            public void onMediaPlayerStart() {
                events.add("start");
            }

            public void onMediaPlayerPause() {
                events.add("pause");
            }

            public void onMediaPlayerError(String errorInfo) {
                events.add("error");
            }

            public void onMediaPlayerCompletion() {
                events.add("end");
            }
        });
        player.setAudioUrl("/sdcard/a.mp3");
        // Seeking before start makes playback begin at 500 ms, so after 1000 ms of looper time the
        // position should be 1500, within 50 ms.
        player.seek(500);
        player.start();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(1500, player.getCurrentPosition(), 50);
        assertTrue(player.isPlaying());

        // Another 2000 ms takes playback from 1500 to past the 3000 ms end, so completion fires;
        // no pause event is expected in between.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(List.of("start", "end"), events);
        assertFalse(player.isPlaying());
    }

    @Test
    public void listRowHearsStartAndStopAtTheEnd() {
        FileItem item = new FileItem();
        item.setMp3FilePath("/sdcard/b.mp3");
        FileItemPlayerMgr mgr = new FileItemPlayerMgr(null, new FileItemPlayerMgr.FilePlayModelCallback() {
            public void onFilePlayStart(FileItem i, int position) {
                events.add("start " + position);
            }

            public void onFilePlayStop(FileItem i, int position) {
                events.add("stop " + position);
            }
        });
        mgr.onStart(item, 4);
        // Because preparation takes no time, 100 ms is enough for the start callback to carry row
        // position 4.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(List.of("start 4"), events);

        // 3000 more ms passes the end of the 3000 ms clip played from 0, so the stop callback
        // arrives with the same row position.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(List.of("start 4", "stop 4"), events);
        assertFalse(mgr.isPlaying());
    }
}
