/*
 * Snackbar action handler that, on tap, builds an NpsScreenFragment from the stored theme and
 * survey scenario and shows it on the activity.
 */
package cn.lorvidex.confirmed.app.ui.widget.main

import androidx.fragment.app.Fragment

import cn.lorvidex.confirmed.app.feedback.nps.NpsScreenFragment
import cn.lorvidex.confirmed.services.ui.widget.AdiSnackBar

class NpsSnackBarClickListener(
    private val theme: String,
    private val surveyScenario: String,
    private val activity: MainActivity
) : AdiSnackBar.OnClickListener {
    override fun onActionClick(fragment: Fragment?) {
        // The tag is the NpsScreenFragment simple class name, so the fragment manager can look
        // this dialog up by it.
        NpsScreenFragment.newInstance(theme, surveyScenario)
            .show(activity.supportFragmentManager, NpsScreenFragment::class.java.simpleName)
    }
}
