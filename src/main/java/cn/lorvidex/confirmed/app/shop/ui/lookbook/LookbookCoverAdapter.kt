/*
 * Supplies a tappable cover layer for the lookbook video player and keeps its play button in step
 * with playback. onCreateCoverView inflates the layout, and attachment wires the click forwarding
 * and finds the button. After that, player and error events toggle the button: it shows while
 * paused, stopped, released or errored, and hides once playback starts, resumes or renders.
 */
package cn.lorvidex.confirmed.app.shop.ui.lookbook

import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.core.view.isVisible

import cn.lorvidex.confirmed.app.shop.R

import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import org.succlz123.hohoplayer.core.adapter.BaseCoverAdapter
import org.succlz123.hohoplayer.support.message.HoHoMessage
import org.succlz123.hohoplayer.widget.videoview.VideoView

@NBSInstrumented
class LookbookCoverAdapter(context: Context) : BaseCoverAdapter(context) {

    companion object {
        const val KEY = "LookbookCoverAdapter"
    }

    override fun getKey(): String = KEY

    override fun getCoverLevel(): Int {
        return levelMedium(10)
    }

    override fun onCreateCoverView(context: Context): View {
        return View.inflate(context, R.layout.layout_lookbook_player_controller_cover, null)
    }

    /**
     * This listener is read at tap time, so it can be assigned before or after attachment; while
     * it is null, taps do nothing.
     */
    var onClickListener: View.OnClickListener? = null
    private var playView: ImageView? = null

    override fun onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow()
        view.setOnClickListener {
            onClickListener?.onClick(it)
        }
        // Until this lookup runs, playView stays null, so events that arrive earlier change
        // nothing.
        playView = view.findViewById(R.id.play)
    }

    // Shows or hides the play button depending on the player event code
    override fun onPlayerEvent(message: HoHoMessage) {
        when (message.what) {
            VideoView.EVENT_RELEASE -> setState(false)
            VideoView.EVENT_STOP -> setState(false)
            VideoView.EVENT_PAUSE -> setState(false)
            VideoView.EVENT_RENDER_START -> setState(true)
            VideoView.EVENT_RESUME -> setState(true)
            VideoView.EVENT_START -> setState(true)
        }
    }

    override fun onErrorEvent(message: HoHoMessage) {
        setState(false)
    }

    /**
     * Passing true hides the play button and false shows it; for example, EVENT_PAUSE passes
     * false, so the button becomes visible.
     */
    private fun setState(pause: Boolean) {
        playView?.isVisible = !pause
    }
}
