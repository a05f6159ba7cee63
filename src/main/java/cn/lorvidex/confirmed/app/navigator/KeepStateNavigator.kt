/*
 * Keeps earlier fragments alive by adding each new destination on top and hiding the previous one
 * instead of replacing it. navigate adds a fragment tagged with the destination id, hides the
 * current top fragment and its top child dialog, then records the new fragment's id in mBackStack.
 * popBackStack re-shows the fragment below, removes the top one by its recorded id and pops the
 * navigator state. onSaveState and onRestoreState carry mBackStack across recreation as an int
 * array.
 */
package cn.lorvidex.confirmed.app.navigator

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

import com.taltarex.lib.utils.ktx.orZero

import java.util.ArrayDeque

@Navigator.Name("keep_state_fragment")
class KeepStateNavigator(
        private val context: Context,
        private val manager: FragmentManager,
        private val containerId: Int
) : FragmentNavigator(context, manager, containerId) {

    /**
     * Recorded fragment ids, oldest first; the last element is the top fragment.
     */
    private val mBackStack = ArrayDeque<Int>()

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        // Once the manager has saved its state, all entries are dropped and navigator state is
        // left unchanged.
        if (manager.isStateSaved) return
        entries.forEach { entry ->
            navigate(entry, navOptions)
        }
    }

    override fun onRestoreState(savedState: Bundle) {
        // The stack is replaced only when the key is present; a bundle without it leaves the
        // current stack as is.
        val backStack = savedState.getIntArray(KEY_BACK_STACK_IDS)
        if (backStack != null) {
            mBackStack.clear()
            for (destId in backStack) {
                mBackStack.add(destId)
            }
        }
    }

    override fun onSaveState(): Bundle {
        val b = Bundle()
        // Stack [a, b, c] is written as an array in that same order, so restoring it puts c back
        // on top.
        val backStack = IntArray(mBackStack.size)
        var index = 0
        for (destId in mBackStack) {
            backStack[index++] = destId
        }
        b.putIntArray(KEY_BACK_STACK_IDS, backStack)
        return b
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        if (mBackStack.isEmpty()) {
            return
        }
        if (manager.isStateSaved) {
            return
        }
        // Pending adds are run first so that manager.fragments includes every fragment committed
        // by navigate.
        manager.executePendingTransactions()
        // With fragments [A, B, C], index size - 2 picks B to re-show; with one fragment,
        // getOrNull(-1) yields null and nothing is shown.
        val ft = manager.beginTransaction()

        // Re-show the fragment below the top one, together with its dialog if any
        manager.fragments.getOrNull(manager.fragments.size - 2)?.let { lastLastFragment ->
            ft.show(lastLastFragment)

            // Undoes the dialog hide done in navigate, but only when the last child fragment is a
            // DialogFragment.
            lastLastFragment.childFragmentManager.fragments
                    .lastOrNull()
                    ?.let { it as? DialogFragment }
                    ?.dialog
                    ?.let { it.show() }
        }
        // If no fragment matches the top id, the queued show is never committed and the base
        // navigator handles the pop.
        val lastFragment = manager.findFragmentById(mBackStack.peekLast().orZero()) ?: return super.popBackStack(popUpTo, savedState)
        ft.remove(lastFragment)
        ft.commitAllowingStateLoss()
        // The id and the state entry are removed only after the removal has been committed.
        mBackStack.removeLast()
        state.pop(popUpTo, savedState)
    }

    private fun navigate(entry: NavBackStackEntry, navOptions: NavOptions?) {
        // Any destination that is not a FragmentNavigator.Destination throws ClassCastException
        // here.
        val destination = entry.destination as Destination
        val tag = destination.id.toString()
        val args = entry.arguments
        var className = destination.className
        // A name such as ".ui.HomeFragment" is prefixed with the app package name.
        if (className[0] == '.') {
            className = context.packageName + className
        }
        manager.fragmentFactory
                .instantiate(context.classLoader, className)
                .arguments = args
        val ft = manager.beginTransaction()
        // -1 marks an unset animation; custom animations are applied only if at least one is set,
        // and any unset one becomes 0.
        val enterAnim = navOptions?.enterAnim ?: -1
        val exitAnim = navOptions?.exitAnim ?: -1
        val popEnterAnim = navOptions?.popEnterAnim ?: -1
        val popExitAnim = navOptions?.popExitAnim ?: -1
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            ft.setCustomAnimations(
                    if (enterAnim != -1) enterAnim else 0,
                    if (exitAnim != -1) exitAnim else 0,
                    if (popEnterAnim != -1) popEnterAnim else 0,
                    if (popExitAnim != -1) popExitAnim else 0)
        }

        // Read before the commit, so this is the fragment that is on top now and gets hidden.
        val last = manager.fragments.lastOrNull()
        val frag = manager.fragmentFactory.instantiate(context.classLoader, className)
        frag.arguments = args
        ft.add(containerId, frag, tag)

        // Hide the current top fragment instead of replacing it, so its state is kept
        last?.let {
            it.childFragmentManager.fragments
                    .lastOrNull()
                    ?.let { it as? DialogFragment }
                    ?.dialog
                    ?.let { it.hide() }

            ft.hide(it)
        }

        ft.setPrimaryNavigationFragment(frag)
        ft.setReorderingAllowed(true)
        ft.commitAllowingStateLoss()
        // navigate and popBackStack both keep mBackStack and state in step, pushing and popping
        // them together.
        mBackStack.add(frag.id)
        state.push(entry)
    }

    companion object {
        private const val KEY_BACK_STACK_IDS = "KeepStateNavigator:backStackIds"
    }
}
