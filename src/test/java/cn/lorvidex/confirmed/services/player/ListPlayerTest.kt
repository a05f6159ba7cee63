/*
 * The tests drive ListPlayer against Robolectric's ShadowMediaPlayer, passing it a container, an
 * optional cover and a list position on each play. After every play the main looper is drained, so
 * the player's prepare callbacks have run before the container, the cover and playLayoutPos are
 * checked. The second test calls resume before that drain, while the player is still preparing.
 */
package cn.lorvidex.confirmed.services.player

import android.app.Application
import android.os.Looper
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.succlz123.hohoplayer.core.source.DataSource

/**
 * One video at a time: the cover gives way once the video is prepared and comes back when the
 * container's video is stopped (a recycled list cell), and a new play moves the video.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListPlayerTest {

    @Test
    fun coverHidesWhilePlayingAndReturnsWhenTheContainerIsStopped() {
        // This provider gives every data source 5000 ms of media with no preparation delay, so the
        // loopback URLs need no real server.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5_000, 0) }
        val context = ApplicationProvider.getApplicationContext<Application>()
        val player = ListPlayer(context)
        val first = FrameLayout(context)
        val firstCover = ImageView(context)
        val second = FrameLayout(context)

        player.play(DataSource("http://127.0.0.1/a.mp4"), first, firstCover, 2)
        // The cover is only hidden once prepare completes, which happens during this drain.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(first.getChildAt(0) is TextureView)
        assertEquals(View.INVISIBLE, firstCover.visibility)
        assertEquals(2, player.playLayoutPos)

        // The second play passes a null cover, so only the first container's cover is there to be
        // restored.
        player.play(DataSource("http://127.0.0.1/b.mp4"), second, null, 5)
        shadowOf(Looper.getMainLooper()).idle()
        // Moving the video empties the old container and shows its cover again.
        assertEquals(0, first.childCount)
        assertEquals(View.VISIBLE, firstCover.visibility)
        assertTrue(second.getChildAt(0) is TextureView)

        // Recycling the container that holds the video stops it, detaches its view and resets the
        // position to -1.
        player.handleViewRecycled(second)
        assertEquals(0, second.childCount)
        assertEquals(-1, player.playLayoutPos)
    }

    @Test
    fun aResumeWhileTheVideoIsPreparingLetsItPlayOncePrepared() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5_000, 0) }
        // as on a device: start() before the player is prepared is an error
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.invalidStateBehavior = ShadowMediaPlayer.InvalidStateBehavior.EMULATE }
        val context = ApplicationProvider.getApplicationContext<Application>()
        val player = ListPlayer(context)
        val container = FrameLayout(context)
        val cover = ImageView(context)

        player.play(DataSource("http://127.0.0.1/a.mp4"), container, cover, 0)
        // resume runs before the drain, while the player is still preparing; with EMULATE an early
        // start would be an error, yet the video must still end up playing.
        player.resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(container.getChildAt(0) is TextureView)
        assertEquals(View.INVISIBLE, cover.visibility)
    }
}
