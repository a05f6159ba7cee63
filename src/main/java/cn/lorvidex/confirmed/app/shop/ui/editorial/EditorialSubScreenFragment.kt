/*
 * Base for one editorial page shown inside a parent fragment. When its view is created, it asks
 * the parent's shared view model for this page's entry and the next one. It stores them in the
 * subclass's own view model and then calls initView or updateNextView, which subclasses implement.
 * Link, input and series events are passed on to the shared model, and helpers attach video
 * players to the view lifecycle.
 */
package cn.lorvidex.confirmed.app.shop.ui.editorial

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cn.lorvidex.comfirmed.services.analytics.getSensorScreen
import cn.lorvidex.confirmed.app.shop.ui.richcontent.RichContentAdapter
import cn.lorvidex.confirmed.services.entity.editorial.RichContent
import cn.lorvidex.confirmed.services.player.ListPlayer
import cn.lorvidex.confirmed.services.resource.base.BaseScreenFragment
import com.taltarex.lib.utils.ktx.setMarginBottomByDp
import org.succlz123.hohoplayer.core.source.DataSource

abstract class EditorialSubScreenFragment : BaseScreenFragment(), RichContentAdapter.OnClickListener {

    // Shared with the parent fragment that hosts the editorial pages
    val mEditorialVm: EditorialScreenViewModel by lazy {
        // Because the scope is the parent fragment, every sibling page gets the same instance;
        // requireParentFragment throws if this fragment has no parent.
        requireParentFragment().viewModels<EditorialScreenViewModel>().value
    }
    abstract val vm: EditorialSubScreenViewModel

    /**
     * Created in onViewCreated, so bindRichContentRecyclerViewPlayer must not run before that.
     */
    lateinit var recyclerViewPlayer: ListPlayer
    var bottomPlayer: ListPlayer? = null

    /**
     * Together with path, this is the key for both requests in onViewCreated, so both must be set
     * before the view is created.
     */
    var position = 0
    var path = ""

    abstract fun updateNextView()
    abstract fun initView()

    fun adjustNextPagePosition(nextPage: View) {
        // For example, when showCta is true the margin is 42dp, otherwise 24dp. showCta is only
        // set once entry data arrives.
        nextPage.setMarginBottomByDp(if (vm.showCta) 42 else 24)
    }

    fun bindRichContentRecyclerViewPlayer(recyclerView: RecyclerView) {
        recyclerViewPlayer.bindLifecycleOwner(viewLifecycleOwner)
        recyclerViewPlayer.bindRecyclerView(recyclerView)
    }

    /**
     * Each call builds a new player and replaces the bottomPlayer reference.
     */
    fun bindBottomPlayer(videoSrc: String, playerView: ViewGroup, previewImage: ImageView?) {
        val player = ListPlayer(requireContext())
        player.bindLifecycleOwner(viewLifecycleOwner)
        player.play(DataSource(videoSrc), playerView, previewImage, 0)
        bottomPlayer = player
    }

    fun adapterForInput(root: View, onImeVisible: () -> Unit = {}) {
        // Keeps the bottom padding in line with the system bars and keyboard
        ViewCompat.setOnApplyWindowInsetsListener(root) { view, compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
            // Padding is only changed when it differs, so repeated insets passes leave the view
            // alone.
            if (view.paddingBottom != insets.bottom) {
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, insets.bottom)
            }
            // This fires on every insets dispatch while the keyboard is showing, so it may run
            // more than once.
            if (compat.isVisible(WindowInsetsCompat.Type.ime())) {
                onImeVisible.invoke()
            }
            // The insets are returned unconsumed, so child views still receive them.
            compat
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerViewPlayer = ListPlayer(context = requireContext())

        mEditorialVm.getEditorial(
            position = position,
            id = path,
            onData = { entry, isCache ->
                vm.entry.value = entry
                vm.showCta = entry?.pdpDeepLinks?.isNotEmpty() == true
                if (!isCache && position == mEditorialVm.position) {
                    mTracker.trackArticlePageView(getSensorScreen(), entry?.title ?: "", entry?.path ?: "")
                }
                initView()
            },
            onError = {},
        )

        mEditorialVm.getNextEditorial(
            position = position,
            id = path,
            onData = { entry, _ ->
                vm.nextEntry = entry
                updateNextView()
            },
            onError = {}
        )
    }

    override fun onLink(link: String) {
        mEditorialVm.onLink(link)
    }

    override fun onInputSubmit(id: String, eventType: String, text: String) {
        mEditorialVm.onInputSubmit(id, eventType, text)
    }

    override fun onInputFocusChanged(
        view: View,
        hasFocus: Boolean,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        super.onInputFocusChanged(view, hasFocus, holder, position)
    }

    fun gotoSeries(seriesProducts: List<RichContent>) {
        mEditorialVm.gotoSeries(seriesProducts)
    }
}
