/*
 * Shows how many golden ticket pieces the user has collected, out of a total of six. The view
 * model is scoped to the activity, so the pieces data is shared with other screens in that
 * activity. onViewCreated asks it for pieces. The observer in setVmObserversOnViewCreated then
 * fills in the progress bar and text, and remembers whether a golden ticket is held. The link
 * click and the one-time view event both report to mTracker, using the quantity and state held by
 * that view model.
 */
package cn.lorvidex.confirmed.app.cgs.goldenticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import cn.lorvidex.comfirmed.services.analytics.SensorTag
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.cgs.R
import cn.lorvidex.confirmed.app.cgs.databinding.FragmentGoldenPiecesBinding
import cn.lorvidex.confirmed.app.cgs.util.GTUtil
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import cn.lorvidex.confirmed.services.resource.base.FragmentTag
import cn.lorvidex.confirmed.services.resource.base.ShareDataViewModel

@SensorTag(category = "CFY", page = "golden ticket pieces")
@FragmentTag(name = "GoldenTicketPiecesScreenFragment", screenViewName = "gtf page")
class GoldenTicketPiecesScreenFragment : BaseScreenFragment() {

    private lateinit var mBinding: FragmentGoldenPiecesBinding

    private val mShareDataVm: ShareDataViewModel by activityViewModels()
    /**
     * Stops the view event firing again on every resume. It is a plain field, not saved state, so
     * a recreated fragment tracks its view once more.
     */
    private var isTrackedAlready = false
    /**
     * Stays false until the observer first runs, so a link click before any data arrives reports
     * no golden ticket.
     */
    private var hasGoldenTicket = false

    companion object {
        fun newInstance() = GoldenTicketPiecesScreenFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentGoldenPiecesBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onResume() {
        super.onResume()
        if (!isTrackedAlready) {
            isTrackedAlready = true
            mTracker.trackGoldenView(getSensorScreen(), false, emptyList(), mShareDataVm.getGtPiecesQuantity())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner

        mBinding.progressBar.setColorToken(
            "color/separator/fill/primary",
            "color/member/glod"
        )

        mBinding.linkView.setOnLinkClickCallback {
            trackRelatedClick("Go to GoldenPieces Detail")
            navDelegate.toGoldenTicketPiecesDetail()
        }

        // The observer below refreshes the progress whenever goldenTicketUiLiveData changes.
        mShareDataVm.getGTPieces(true)
    }

    override fun setVmObserversOnViewCreated() {
        mShareDataVm.goldenTicketUiLiveData.observe(viewLifecycleOwner) {
            // If the UI state or its pieces list is null, the progress is left as it was, but
            // hasGoldenTicket is still reset to false. Example: 3 pieces give 3 / 6f = 0.5 and the
            // text shows "3".
            it?.gtPieces?.size?.let { size ->
                // 碎片总数为 6
                mBinding.progressBar.setProgress(size / 6f)
                mBinding.progressText.text = getString(R.string.golden_ticket_pieces_collection_progress, "$size")
            }
            hasGoldenTicket = it?.hasGoldenTicket == true
        }
    }

    private fun trackRelatedClick(widgetName: String) {
        // This screen name differs from the SensorTag page, so click events are filed under
        // Golden_Pieces and not this page.
        val screen = getSensorScreen("Golden_Pieces", "Golden")
        mTracker.trackGoldenPiecesRelatedClick(
            screen,
            mShareDataVm.isPiecesAllCollected(),
            mShareDataVm.getGtPiecesQuantity(),
            GTUtil.isGtfRedeemStarted(),
            hasGoldenTicket,
            GTUtil.isGtfRedeemSubscribed(),
            widgetName,
        )
    }
}
