/*
 * Gives MyLocationVideoActivity a media store made of a MatrixCursor behind a registered
 * ContentProvider, then checks the listed names and the empty view. It also taps a video and
 * follows it to SimplePlayer. ShadowMediaPlayer's create listener gathers each MediaPlayer made
 * during a test so its state and data source can be checked, and the media info registered for a
 * path lets the shadowed player accept that source.
 */
package com.ixsanor.film.player.activity.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.ixsanor.film.player.TestSupport;
import com.ixsanor.film.player.adapter.ShipinAdapter;
import com.ixsanor.film.player.entity.MediaModel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The device's videos and the player. */
@RunWith(RobolectricTestRunner.class)
public class LocalVideoTest {
    /**
     * Players are added in the order they are created.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.resetProcess(true);
        // Set again in each setUp so the listener adds to this test's list.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    /** The media store holds these videos, each a name and a path. */
    private static MyLocationVideoActivity openWithVideos(String[]... videos) throws Exception {
        // Each video row is a display name followed by a file path.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA});
        for (String[] video : videos) {
            cursor.addRow(video);
        }
        // Registered under MediaStore.AUTHORITY, so the activity's media store query reaches this
        // provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                // Only the external video URI gets the cursor; any other URI gets null.
                return uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI) ? cursor : null;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        MyLocationVideoActivity activity = Robolectric.buildActivity(MyLocationVideoActivity.class).setup().get();
        // Loading may finish after setup, so the test waits until either the empty view shows or a
        // row is laid out.
        TestSupport.pumpUntil(() -> activity.empty_view.getVisibility() == View.VISIBLE || activity.list.getChildCount() > 0);
        return activity;
    }

    private static DataSource source(String path) {
        // Built the same way for addMediaInfo and for the comparison, so the two sources compare
        // equal.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path), null);
    }

    private static SimplePlayer play(String name, String path) throws Exception {
        // Registers the path as a 60000 ms video with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Opens a fresh list that holds only this one video, so its row is child 0.
        MyLocationVideoActivity videos = openWithVideos(new String[]{name, path});
        videos.list.getChildAt(0).performClick();
        // followStart builds the activity that the tap started.
        return (SimplePlayer) TestSupport.followStart(videos);
    }

    @Test
    public void theDevicesVideosAreListedAndATappedOnePlays() throws Exception {
        MyLocationVideoActivity videos = openWithVideos(new String[]{"a.mp4", "/sdcard/Movies/a.mp4"},
                new String[]{"b.mp4", "/sdcard/Movies/b.mp4"});
        List<String> names = new ArrayList<>();
        for (MediaModel model : ((ShipinAdapter) videos.list.getAdapter()).getData()) {
            names.add(model.getName());
        }
        // Names are expected in cursor order.
        assertEquals(List.of("a.mp4", "b.mp4"), names);
        assertEquals(View.GONE, videos.empty_view.getVisibility());

        SimplePlayer player = play("b.mp4", "/sdcard/Movies/b.mp4");
        assertEquals("b.mp4", player.topBar.getTopBar().getTitle().toString());
        // Waits until exactly one player exists and has reached STARTED.
        TestSupport.pumpUntil(() -> players.size() == 1 && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        // The player is expected to be fed the tapped row's path.
        assertEquals(source("/sdcard/Movies/b.mp4"), shadowOf(players.get(0)).getDataSource());
    }

    @Test
    public void withNoVideoTheEmptyViewShows() throws Exception {
        assertEquals(View.VISIBLE, openWithVideos().empty_view.getVisibility());
    }

    @Test
    public void backInFullScreenOnlyLeavesFullScreen() throws Exception {
        SimplePlayer player = play("a.mp4", "/sdcard/Movies/a.mp4");
        // Kept so the test can check that leaving full screen puts the view back where it was.
        ViewGroup normalParent = (ViewGroup) player.videoPlayer.getParent();
        player.videoPlayer.enterFullScreen();
        assertTrue(player.videoPlayer.isFullScreen());

        // The first back only leaves full screen and returns the view to its parent, without
        // finishing.
        player.onBackPressed();
        assertFalse(player.videoPlayer.isFullScreen());
        assertEquals(normalParent, player.videoPlayer.getParent());
        assertFalse(player.isFinishing());
        // The second back, made outside full screen, finishes the player.
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }
}
