/*
 * Backs a pager of editorial entries. The first load fetches one editorial by path, then the full
 * list, finds that path in the list and tells the Navigator where to start the pager. Later pages
 * are filled on demand by getEditorial and getNextEditorial: they serve an entry from the
 * in-memory list, or fetch it, filter its tarot elements and write it back at its index. data and
 * pagingEnabled are kept parallel with one flag per entry, and position tracks the visible page.
 * setNavigator must be called before any method that reaches mNavigator, since it is lateinit.
 */
package cn.lorvidex.confirmed.app.shop.ui.editorial

import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.services.entity.editorial.EditorialEntry
import cn.lorvidex.confirmed.services.entity.editorial.RichContent
import cn.lorvidex.confirmed.services.repository.AmsRepository
import cn.lorvidex.confirmed.services.repository.CmsRepository
import cn.lorvidex.confirmed.services.repository.LocalRepository
import cn.lorvidex.confirmed.services.resource.base.BaseScreenViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class EditorialScreenViewModel : BaseScreenViewModel() {
    private val mAmsRepository = AmsRepository()
    private val mCmsRepository = CmsRepository()
    private val mLocalRepository = LocalRepository()
    private lateinit var mNavigator: Navigator
    /**
     * Entries from the list act as placeholders until a full fetch replaces them; an entry with a
     * null or empty title counts as not yet loaded.
     */
    val data = mutableListOf<EditorialEntry>()
    private val pagingEnabled = mutableListOf<Boolean>()
    var position = 0
    var loadingForEmpty = true

    /**
     * Falls back to the current position when none is given, and returns null for an out-of-range
     * index instead of throwing.
     */
    fun getEditorial(position: Int? = null): EditorialEntry? {
        return data.getOrNull(position ?: this.position)
    }

    fun getEditorial(
        position: Int,
        id: String,
        onData: suspend (data: EditorialEntry?, fromCache: Boolean) -> Unit,
        onError: suspend (e: Exception) -> Unit = {}
    ) {
        launchUI {
            // An entry with a non-empty title counts as cached: it is written back to its slot
            // unchanged and delivered with fromCache true, with no network call.
            getEditorial(position)?.let {
                if (!it.title.isNullOrEmpty()) {
                    onEditorialFetched(position, it)
                    onData(it, true)
                    return@launchUI
                }
            }

            // Only the visible page drives the loading indicator, so fetching a neighbouring page
            // shows no spinner.
            if (position == this@EditorialScreenViewModel.position) {
                loadingForEmpty = false
                mIsLoading.value = true
            }
            mCmsRepository.getEditorial(id, {
                mIsLoading.value = false
                checkEditorialInputElement(it) {
                    // onEditorialFetched assigns data[position] directly, so the index must
                    // already exist; it only replaces entries and never grows the list.
                    onEditorialFetched(position, it)
                    onData(it, false)
                }
            }, {
                mIsLoading.value = false
                onError(it)
            })
        }
    }

    private fun onEditorialFetched(position: Int, it: EditorialEntry) {
        data[position] = it
    }

    fun getEditorialAndThenList(path: String) {
        // A non-empty list means the pager was already built, so the Navigator is set up again at
        // the saved position without fetching anything.
        if (data.isNotEmpty()) {
            mNavigator.initPager(position, position == data.size - 1)
            return
        }

        launchUI {
            loadingForEmpty = true
            mIsLoading.value = true
            mCmsRepository.getEditorial(
                path,
                { editorial ->
                    mCmsRepository.getEditorialList({
                        mIsLoading.value = false
                        val entries = it.toEditorialEntryList()
                        var position =
                            mCmsRepository.getPositionInEditorialList(path, entries)
                        data.clear()
                        pagingEnabled.clear()
                        // A negative position means the path is not in the list, so the pager
                        // holds only the fetched editorial at index 0. For example, with 5 entries
                        // and the path at index 2 this calls initPager(2, false); with the path
                        // absent, data has size 1 and the call is initPager(0, true).
                        if (position >= 0) {
                            data.addAll(entries)
                            pagingEnabled.addAll(entries.map { true })
                        } else {
                            data.add(EditorialEntry(editorial.path, editorial.type))
                            pagingEnabled.add(true)
                            position = 0
                        }
                        mNavigator.initPager(position, position == data.size - 1)
                    }, {
                        mIsLoading.value = false
                        setGeneralError(it)
                    })
                },
                {
                    mIsLoading.value = false
                    setGeneralError(it)
                })
        }
    }

    fun getNextEditorial(
        position: Int,
        id: String,
        onData: suspend (data: EditorialEntry?, fromCache: Boolean) -> Unit,
        onError: suspend (e: Exception) -> Unit = {}
    ) {
        // At the last index there is no next entry, so onData gets null with fromCache false. With
        // 5 entries, position 4 yields null, while position 3 loads index 4 by its path.
        if (position >= data.size - 1) {
            launchUI { onData(null, false) }
            return
        }
        getEditorial(position + 1, data[position + 1].path, onData, onError)
    }

    // Looks up the state of every tarot element, then drops the disabled ones before handing the entry on
    private suspend fun checkEditorialInputElement(editorialEntry: EditorialEntry, onResult: suspend (editorial: EditorialEntry) -> Unit) {
        // Each tarot element with a non-empty id is looked up on the IO dispatcher. A failed
        // lookup is passed to e and leaves that element's disabled flag as it was; all lookups are
        // awaited before filtering.
        try {
            editorialEntry.elements?.let {
                val mutableList = mutableListOf<Deferred<Unit>>()
                val elements = it.filter { it.eventType == "tarot" && !it.id.isNullOrEmpty() }
                elements.indices.forEach { i ->
                    mutableList.add(
                        withContext(Dispatchers.IO) {
                            async {
                                try {
                                    val tarot = mAmsRepository.getTarot(elements[i].id ?: "")
                                    elements[i].disabled = tarot?.disabled ?: false
                                } catch (e: Exception) {
                                    e(e)
                                }
                            }
                        }
                    )
                }
                mutableList.forEach { it.await() }
            }
        } catch (e: Exception) {
            e(e)
        }
        // Filtering runs even after a failure inside the try, so an element whose state was never
        // set keeps its previous disabled value.
        editorialEntry.elements = editorialEntry.elements?.filterNot { it.eventType == "tarot" && it.disabled }

        onResult(editorialEntry)
    }

    fun gotoSeries(seriesProducts: List<RichContent>) {
        mNavigator.gotoSeries(seriesProducts)
    }

    /**
     * True only when a later index exists, the same bound that getNextEditorial checks.
     */
    fun hasNext(position: Int): Boolean {
        return position < data.size - 1
    }

    fun isEditorialGuideShowed(): Boolean {
        return mLocalRepository.isEditorialGuideShowed()
    }

    val isPagingEnabled: MutableList<Boolean>
        get() = pagingEnabled

    fun next() {
        mNavigator.next()
    }

    fun onBackClicked() {
        mNavigator.back()
    }

    fun onInputSubmit(id: String, eventType: String, text: String) {
        mNavigator.onInputSubmit(getEditorial()?.title ?: "", id, eventType, text)
    }

    fun onLink(link: String) {
        mNavigator.onLink(link)
    }

    fun onShareClick() {
        mNavigator.share(position)
    }

    fun onSwipe(newPosition: Int, toLeft: () -> Unit, toRight: () -> Unit) {
        // Direction is judged against the stored position, which this method does not update; an
        // equal newPosition calls neither callback.
        if (newPosition > position) {
            toRight()
        } else if (newPosition < position) {
            toLeft()
        }
    }

    fun postTarot(tarotTitle: String, id: String, text: String) {
        // An empty answer is turned away locally with the wrong-answer toast, and no request is
        // sent.
        if (text.isEmpty()) {
            toast(R.string.tarot_wrong_answer)
            return
        }
        launchUI {
            mIsLoading.value = true
            mAmsRepository.postTarot(id, text, {
                mIsLoading.value = false
                // A response carrying winnerDeeplink counts as a correct answer: the Navigator is
                // told of success and the link is opened. A null response or a missing link counts
                // as wrong.
                it?.winnerDeeplink?.let {
                    mNavigator.onTarotSubmitted(true, tarotTitle, text)
                    onLink(it)
                } ?: run {
                    mNavigator.onTarotSubmitted(false, tarotTitle, text)
                    toast(R.string.tarot_wrong_answer)
                }
            }, {
                mIsLoading.value = false
                val errorCodePair = getResponseErrorCode(it)
                // When the first value of the error pair is 401, nothing is reported. Otherwise a
                // failure is reported, a second value of 9003 shows the too-frequent message, and
                // a null pair falls through to the general error.
                if (errorCodePair?.first != 401) {
                    mNavigator.onTarotSubmitted(false, tarotTitle, text)
                    when (errorCodePair?.second) {
                        9003 -> {
                            toast(R.string.request_too_frequent)
                        }
                        else -> {
                            toast(R.string.error_message_general_error)
                        }
                    }
                }
            })
        }
    }

    fun setEditorialGuideShowed(showed: Boolean) {
        mLocalRepository.setEditorialGuideShowed(showed)
    }

    fun setNavigator(navigator: Navigator) {
        mNavigator = navigator
    }

    fun updatePagingEnabled(position: Int, enabled: Boolean) {
        pagingEnabled.let {
            // A position beyond the flag list is not stored, but the Navigator is still told the
            // new state.
            if (it.size > position) {
                it[position] = enabled
            }
        }
        mNavigator.updatePagingEnabled(enabled)
    }

    fun updatePosition(position: Int) {
        this.position = position
    }

    /**
     * Implemented by the host screen; the view model sends pager setup, navigation, sharing and
     * submission results through it.
     */
    interface Navigator {
        fun back()
        fun gotoSeries(seriesProducts: List<RichContent>)
        fun initPager(position: Int, isLast: Boolean)
        fun next()
        fun share(position: Int, type: Int = 0)
        fun updatePagingEnabled(enabled: Boolean)
        fun onTarotSubmitted(success: Boolean, tarotTitle: String, text: String)
        fun onInputSubmit(editorialTitle: String, id: String, eventType: String, text: String)
        fun onLink(link: String)
    }
}
