package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.fragment.app.FragmentActivity

import cn.lorvidex.confirmed.app.feedback.nps.NpsScreenFragment

import com.blankj.utilcode.util.ActivityUtils

/**
 * Opens the NPS survey of a scenario (the PLP, or a page theme) over the top activity.
 */
object MarketingUtils {
    fun newSurvey(surveyScenario: String) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity ?: return
        NpsScreenFragment.newInstance(pageTitle = surveyScenario)
            .show(activity.supportFragmentManager, NpsScreenFragment::class.java.simpleName)
    }
}
