/*
 * A bottom dialog fragment that lists the time slots of an event allocation, read from a parcel in
 * its arguments. The user picks one slot, ticks the terms box when the parcel has terms links, and
 * the choice is sent back as a fragment result. onCreateView builds a ComposeView: a full-screen
 * box closes the dialog when tapped, and AllocationScreen sits on it at the bottom.
 * AllocationScreen holds two remembered states, the selected slot and the terms flag.
 * AllocationList changes the selection, and Cta reads both states to enable the button. Every
 * result uses REQUEST_KEY, with PARTICIPATE_ID set to the chosen slot id or to CLOSED_ID_TAG when
 * the dialog is closed.
 */
@file:OptIn(ExperimentalGlideComposeApi::class)

package cn.lorvidex.confirmed.app.shop.ui.event.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import cn.lorvidex.comfirmed.services.localstorage.AppSpManager
import cn.lorvidex.confirmed.app.shop.R
import cn.lorvidex.confirmed.app.shop.ui.event.data.EventAllocationDetail
import cn.lorvidex.confirmed.app.shop.ui.event.data.EventAllocationsParcel
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.compose_ui.components.AdiButton
import cn.lorvidex.confirmed.services.compose_ui.components.TcLinkComposable
import cn.lorvidex.confirmed.services.compose_ui.theme.CFMTypography
import cn.lorvidex.confirmed.services.compose_ui.theme.Colors
import cn.lorvidex.confirmed.services.compose_ui.theme.backgroundToken
import cn.lorvidex.confirmed.services.compose_ui.theme.setContentTheme
import cn.lorvidex.confirmed.services.compose_ui.theme.tokenColor
import cn.lorvidex.confirmed.services.resource.base.BaseDialogFragment

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.taltarex.lib.utils.ktx.orZero

/**
 * 参与活动抽签型弹框
 */
@NBSInstrumented
class EventAllocationBottomDialog : BaseDialogFragment() {

    /**
     * Reads the parcel from the arguments on first access and keeps it. The value is null when
     * there are no arguments or nothing is stored under EXTRA_ALLOCATION, and every screen part
     * below handles that null.
     */
    private val allocationModel by lazy {
        arguments?.getParcelable<EventAllocationsParcel?>(EXTRA_ALLOCATION)
    }

    @Composable
    private fun AllocationScreen(
        modifier: Modifier,
        allocationParcel: EventAllocationsParcel?
    ) {
        // The selected slot is created with remember, not rememberSaveable. It lasts across
        // recompositions but starts again as null whenever the composition is rebuilt.
        val selectAllocation = remember { mutableStateOf<EventAllocationDetail?>(null) }
        // The terms flag starts unticked. It only affects the button when Cta receives it, which
        // means the parcel has a non-empty tcLinks list.
        val tcChecked = remember { mutableStateOf(false) }
        Column(modifier = modifier.padding(20.dp), horizontalAlignment = Alignment.Start) {
            AllocationInfo(modifier = Modifier, parcel = allocationParcel)
            SimpleDivider()
            Text(
                modifier = Modifier.padding(top = 28.dp),
                text = stringResource(id = R.string.select_time),
                style = CFMTypography.label8,
                color = tokenColor("color/bodytext/fill/subtitle")
            )
            AllocationList(
                modifier = Modifier.padding(top = 28.dp),
                allocationParcel,
                selectAllocation
            )
            // The terms row is drawn only when tcLinks is non-null. Tapping a link passes its
            // title and url to navDelegate.handleTac.
            allocationParcel?.tcLinks?.let {
                TcLinkComposable(
                    modifier = Modifier.padding(top = 28.dp),
                    tcChecked = tcChecked, tcLinks = it
                ) { title, link ->
                    navDelegate.handleTac(title = title, url = link)
                }
            }
            // A null third argument tells Cta there is no terms gate. This happens when tcLinks is
            // null or empty, so an empty, non-null list shows the terms row but does not block the
            // button.
            Cta(
                modifier = Modifier.padding(top = 32.dp, bottom = 40.dp),
                selectAllocation,
                if (allocationParcel?.tcLinks.isNullOrEmpty()) null else tcChecked
            )
        }
    }

    @Composable
    private fun AllocationInfo(modifier: Modifier, parcel: EventAllocationsParcel?) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            ) {
                // The event image is a 100dp square, cropped to fill, with a null model when the
                // parcel is null.
                GlideImage(
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .width(100.dp)
                        .height(100.dp),
                    model = parcel?.image,
                    contentDescription = "image",
                    contentScale = ContentScale.Crop
                )
                Column(
                    modifier = Modifier
                        .padding(start = 24.dp)
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .align(Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title and the address are each drawn only when non-null, and each is cut
                    // to two lines with an ellipsis.
                    parcel?.title?.let {
                        Text(
                            text = it, style = CFMTypography.label8,
                            color = tokenColor("color/bodytext/fill/title"),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2
                        )
                    }
                    parcel?.address?.let {
                        Text(
                            modifier = Modifier.padding(top = 6.dp),
                            text = it, style = CFMTypography.label8,
                            color = tokenColor("color/bodytext/fill/subtitle"),
                            overflow = TextOverflow.Ellipsis, maxLines = 2
                        )
                    }
                }
            }
            // The close icon is placed over the top-end corner of the Box. Padding comes after
            // clickable, so the whole 32dp square takes taps while the drawing is inset by 4dp.
            Image(
                modifier = Modifier
                    .size(32.dp)
                    .align(alignment = Alignment.TopEnd)
                    .clickable {
                        // Sends the close sentinel first and then dismisses at once, so the result
                        // is set before the fragment goes away.
                        setFragmentResult(REQUEST_KEY, bundleOf(PARTICIPATE_ID to CLOSED_ID_TAG))
                        dismissNow()
                    }
                    .padding(4.dp),
                painter = painterResource(id = R.drawable.ic_vec_close_with_protection),
                contentDescription = null
            )
        }
    }

    @Composable
    private fun SimpleDivider() {
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = tokenColor("color/separator/fill/primary")
        )
    }

    @Composable
    private fun AllocationList(
        modifier: Modifier,
        parcel: EventAllocationsParcel?,
        currentSelected: MutableState<EventAllocationDetail?>
    ) {
        // A null parcel or null list gives a count of zero through orZero, and then the grid has
        // no items.
        val allocationList = parcel?.list
        val count = allocationList?.size.orZero()
        // Zero or one slot uses a single column, and more slots use two. For example, 3 slots give
        // 2 columns and two rows.
        val gridCount = if (count > 1) 2 else 1
        LazyVerticalGrid(
            columns = GridCells.Fixed(count = gridCount),
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(14.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp),
        ) {
            // Each slot becomes its own grid item. Selection checks compare with ==, so they
            // depend on the equals of EventAllocationDetail.
            allocationList?.forEach { model ->
                item {
                    // Each slot is a bordered text cell. The selected slot gets the inverted fill,
                    // and other slots get the suspension fill. The label is the slot date, parsed
                    // by parseDateTime19 and formatted by getDate18 in the language saved in
                    // AppSpManager.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .border(
                                width = 1.dp,
                                color = when {
                                    // The selected slot and enabled slots use the same border
                                    // token. Only disabled slots get the lighter separator border.
                                    currentSelected.value == model -> tokenColor(
                                        "color/container/border/secondary"
                                    )
                                    model.enable -> tokenColor("color/container/border/secondary")
                                    else -> tokenColor("color/separator/fill/primary")
                                }
                            )
                            .backgroundToken(
                                token = if (currentSelected.value == model) "color/container/fill/primary-inv" else "color/container/fill/suspension",
                                defaultColor = Colors.AdiTransparent
                            )
                            .clickable(
                                enabled = model.enable
                            ) {
                                // Tapping the selected slot clears the selection, and tapping any
                                // other slot selects it. Disabled slots take no taps because
                                // clickable is enabled only when model.enable is true.
                                currentSelected.run {
                                    if (value == model) value = null else value = model
                                }
                            }
                            .padding(7.dp),
                        text = DateUtil.getDate18(
                            DateUtil.parseDateTime19(model.date),
                            AppSpManager.instance.language
                        ),
                        style = CFMTypography.label8,
                        color = when {
                            // Text colour follows the same order as the border: the selected slot
                            // first, then enabled slots, then disabled slots.
                            currentSelected.value == model -> tokenColor("color/bodytext/fill/title-inv")
                            model.enable -> tokenColor("color/bodytext/fill/title")
                            else -> tokenColor("color/bodytext/fill/disabled")
                        },
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    @Composable
    private fun Cta(
        modifier: Modifier,
        currentSelected: MutableState<EventAllocationDetail?>,
        tcChecked: MutableState<Boolean>?
    ) {
        // The button is enabled only with a selection and either no terms gate or a ticked box.
        // For example, with a slot chosen, links present and the box unticked, enableCta is false.
        val enableCta = currentSelected.value != null && (tcChecked == null || tcChecked.value)
        // The arrow state follows only the selection, so it can be on while the button is disabled
        // by the terms gate.
        val showArrow = currentSelected.value != null
        // The next icon appears only when the button is enabled.
        val icon = if (enableCta) R.drawable.ic_vec_next_new else null
        AdiButton(
            onClick = {
                if (tcChecked != null && !tcChecked.value) {
                    // When a terms gate exists and is unticked, a hint toast is shown and no
                    // result is sent.
                    toast(R.string.check_tc_tips)
                } else {
                    // Sends the selected slot id. Unlike the two close paths, this branch does not
                    // dismiss the dialog itself.
                    setFragmentResult(
                        requestKey = REQUEST_KEY,
                        result = bundleOf(PARTICIPATE_ID to currentSelected.value?.id)
                    )
                }
            },
            modifier = modifier,
            enabled = enableCta,
            isOpen = showArrow,
            icon = icon,
            content = confirmButtonLabel,
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the dialog window animation before the view is returned. The step is skipped when
        // the dialog or its window is null.
        dialog?.run {
            window?.run {
                setWindowAnimations(R.style.animate_dialog)
            }
        }
        // The compose content is wrapped in the "content3" theme, so the tokenColor and
        // backgroundToken lookups below resolve against it.
        return ComposeView(requireContext()).apply {
            setContentTheme("content3") {
                // A tap anywhere in the full-screen box outside the sheet counts as a close: it
                // sends CLOSED_ID_TAG and then dismisses.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        setFragmentResult(REQUEST_KEY, bundleOf(PARTICIPATE_ID to CLOSED_ID_TAG))
                        dismissNow()
                    }) {
                    // The sheet is pinned to the bottom, spans the full width and wraps its
                    // content height. It gets a clickable modifier with clicking disabled, and its
                    // background token is applied after that.
                    AllocationScreen(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clickable(enabled = false) {
                                //Do Nothing...
                            }
                            .backgroundToken("color/container/fill/suspension"),
                        allocationModel
                    )
                }
            }
        }
    }

    /**
     * These keys form the result contract: the listener registers for REQUEST_KEY and reads a Long
     * under PARTICIPATE_ID.
     */
    companion object {

        const val REQUEST_KEY = "REQUEST_KEY_ALLOCATION"
        const val PARTICIPATE_ID = "PARTICIPATE_ID"
        /**
         * This sentinel is sent on both close paths, so the listener can tell a close apart from a
         * confirm, which sends a slot id.
         */
        const val CLOSED_ID_TAG: Long = -2

        /**
         * This key is private, so newInstance is the only shown way to supply the parcel that
         * allocationModel reads.
         */
        private const val EXTRA_ALLOCATION = "EXTRA_ALLOCATION"

        /**
         * Builds the dialog with the parcel stored in its arguments, where allocationModel reads
         * it back.
         */
        fun newInstance(data: EventAllocationsParcel) =
            EventAllocationBottomDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ALLOCATION, data)
                }
            }
    }
}
