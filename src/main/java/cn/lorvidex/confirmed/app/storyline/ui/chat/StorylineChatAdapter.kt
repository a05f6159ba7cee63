/*
 * Renders a storyline chat transcript in a RecyclerView, turning each ChatMessage subtype into one
 * of ten row layouts. getItemViewType maps the message class to an Entry constant, and
 * onCreateViewHolder maps that constant to a view holder built by its create factory.
 * onBindViewHolder then fills the holder by checking its class and casting the message at the same
 * position back to the matching subtype. The message list and the endorser avatar URL are shared
 * state read on every bind; setData replaces the list without notifying, while setAvatar rebinds
 * everything. User actions leave through the constructor callbacks, and every timestamp shown
 * passes through parseFriendlyTime.
 */
package cn.lorvidex.confirmed.app.storyline.ui.chat

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import cn.lorvidex.confirmed.app.storyline.R
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatAsideBinding
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatCardBinding
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatEndorserImageBinding
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatInputtingBinding
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatLeftTextBinding
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatOptionsBinding
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatRewardBinding
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatRightTextBinding
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatUnknownBinding
import cn.lorvidex.confirmed.app.storyline.databinding.ItemStorylineChatUserImageBinding
import cn.lorvidex.confirmed.services.common.DateUtil
import cn.lorvidex.confirmed.services.entity.storyline.EndorserReward
import cn.lorvidex.confirmed.services.entity.storyline.Option
import cn.lorvidex.confirmed.services.ui.utils.toast

import com.taltarex.lib.imageloader.ktx.load
import com.taltarex.lib.utils.ktx.dp2px
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.onClick
import com.taltarex.lib.utils.ktx.show

import java.util.Calendar

/**
 * Callbacks are invoked from click listeners set during binding: onOptionsClick with the tapped
 * option, onImageClick with an image or avatar URL, and onRewardClick with the reward and its
 * message id.
 */
class StorylineChatAdapter(
    val onOptionsClick: (Option) -> Unit,
    val onCardClick: () -> Unit,
    val onImageClick: (imgLink: String) -> Unit,
    val onRewardClick: (reward: EndorserReward, messageId: String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing store for all rows; positions handed in by RecyclerView index straight into it, so
     * its contents must match what the adapter was last notified about.
     */
    private val messageList: MutableList<ChatMessage> = mutableListOf()
    /**
     * Empty until setAvatar is called; every row that shows the endorser avatar loads this URL
     * through loadAvatar.
     */
    private var endorserAvatar: String = ""

    /**
     * Set from the RecyclerView in onAttachedToRecyclerView; binding reads it for strings and dp
     * conversion and would throw UninitializedPropertyAccessException if it ran before attachment.
     */
    private lateinit var context: Context

    /**
     * Returns messageList itself typed as a read-only List, not a copy, so it reflects later
     * setData calls.
     */
    val data: List<ChatMessage>
        get() = messageList

    override fun getItemCount(): Int = messageList.size

    /**
     * Each known ChatMessage subtype maps to its own Entry constant, and any other subtype falls
     * to TYPE_UNKNOWN. The casts in onBindViewHolder depend on this mapping and the one in
     * onCreateViewHolder staying in step.
     */
    override fun getItemViewType(position: Int): Int {
        val message = messageList[position]
        return when (message) {
            is ChatMessage.EndorserText -> Entry.TYPE_ENDORSER_TEXT
            is ChatMessage.UserText -> Entry.TYPE_USER_TEXT
            is ChatMessage.EndorserLink -> Entry.TYPE_CARD
            is ChatMessage.Narrative -> Entry.TYPE_ASIDE
            is ChatMessage.UserOptionText -> Entry.TYPE_TEXT_OPTIONS
            is ChatMessage.EndorserTyping -> Entry.TYPE_ENDORSER_TYPING
            is ChatMessage.EndorserImage -> Entry.TYPE_ENDORSER_IMAGE
            is ChatMessage.Reward -> Entry.TYPE_REWARD
            is ChatMessage.UserImage -> Entry.TYPE_USER_IMAGE
            else -> Entry.TYPE_UNKNOWN
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }

    /**
     * Dispatches on the holder class; each branch casts the message at position to the subtype
     * that getItemViewType paired with that holder, so changing one mapping without the other
     * causes a ClassCastException. Views are recycled, which is why several branches set a
     * property on every path instead of only when it differs from the layout default.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LeftTextItemVH) {
            val item = messageList[position] as ChatMessage.EndorserText
            val message = item.message
            val dataBinding = holder.dataBinding
            loadAvatar(dataBinding.avatar)
            dataBinding.contentText.text = message?.body
            dataBinding.timeText.text = parseFriendlyTime(context, message?.createdAt.orEmpty())
        } else if (holder is RightTextItemVH) {
            val item = messageList[position] as ChatMessage.UserText
            val message = item.message
            val isSending = item.isSending
            val dataBinding = holder.dataBinding
            dataBinding.contentText.text = message?.body
            // While the message is in flight the time slot shows the sending label; once isSending
            // is false, the same row shows the parsed time instead.
            if (isSending) {
                dataBinding.timeText.text = context.getString(R.string.conversation_sending)
            } else {
                dataBinding.timeText.text = parseFriendlyTime(context, message?.createdAt.orEmpty())
            }
        } else if (holder is CardItemVH) {
            holder.dataBinding
        } else if (holder is NarrativeItemVH) {
            val item = messageList[position] as ChatMessage.Narrative
            holder.dataBinding.content.text = item.message?.body
        } else if (holder is TextOptionsItemVH) {
            // Removes option views left over from a previous binding before the new ones are
            // added.
            holder.clearOptions()
            val item = messageList[position] as ChatMessage.UserOptionText
            val textOptions = item.textOptions

            val dataBinding = holder.dataBinding
            // showed lives on the message, so only the first bind of a given options row hides it
            // for 500 ms before revealing it. Rebinding after a scroll or a notify shows it at
            // once. The flag is set immediately, not when the delayed show runs.
            if (!item.showed) {
                dataBinding.root.invisible()
                dataBinding.root.postDelayed({
                    dataBinding.root.show()
                }, 500)
                item.showed = true
            } else {
                dataBinding.root.show()
            }
            val optionsLayout = dataBinding.root as ViewGroup

            // One TextView is inflated per option with attachToRoot false and then added by hand;
            // each click passes that option object to onOptionsClick.
            for (option in textOptions) {
                val textoption: TextView = LayoutInflater.from(optionsLayout.context)
                    .inflate(
                        R.layout.item_storyline_chat_option_text,
                        optionsLayout,
                        false
                    ) as TextView
                textoption.text = option.body
                textoption.onClick {
                    onOptionsClick(option)
                }
                optionsLayout.addView(textoption)
            }

        } else if (holder is EndorserTypingItemVH) {
            val dataBinding = holder.dataBinding
            loadAvatar(dataBinding.avatar)
        } else if (holder is EndorserImageItemVH) {
            val item = messageList[position] as ChatMessage.EndorserImage
            val message = item.message
            val imgUrl = message?.body
            holder.dataBinding.let { dataBinding ->
                loadAvatar(dataBinding.avatar)
                // The size callback picks the width from the aspect ratio. A 900x1000 image gives
                // 0.90, which is at least 9/11 (about 0.818), so 180dp. A 500x1000 image gives
                // 0.5, at most 6/11 (about 0.545), so 120dp. A 700x1000 image gives 0.7, so
                // WRAP_CONTENT. A zero height makes the float ratio infinite and lands in the
                // 180dp case, while 0x0 gives NaN, fails both tests and wraps.
                dataBinding.image.load(imgUrl, scaleType = ImageView.ScaleType.CENTER_CROP) { imageWidth, imageHeight, _, _ ->
                    val ratio = imageWidth.toFloat() / imageHeight

                    // Wide images get 180dp, tall ones 120dp, the rest wrap their content
                    val targetWidth = when {
                        ratio >= 9f / 11f -> {
                            context.dp2px(180f).toInt()
                        }
                        ratio <= 6f / 11f -> {
                            context.dp2px(120f).toInt()
                        }
                        else -> {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }

                    dataBinding.image.layoutParams.apply {
                        width = targetWidth
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    // The tap handler for the whole row is registered only inside the load
                    // callback, and a null URL makes the tap do nothing.
                    dataBinding.root.onClick {
                        imgUrl?.let { onImageClick(it) }
                    }
                }
                dataBinding.timeText.text = parseFriendlyTime(context, message?.createdAt.orEmpty())
            }
        } else if (holder is UserImageItemVH) {
            val item = messageList[position] as ChatMessage.UserImage
            val message = item.message
            val imgUrl = message?.body
            holder.dataBinding.let { dataBinding ->
                dataBinding.image.load(imgUrl, scaleType = ImageView.ScaleType.CENTER_CROP) { imageWidth, imageHeight, _, _ ->
                    val ratio = imageWidth.toFloat() / imageHeight

                    // Wide images get 180dp, tall ones 120dp, the rest wrap their content
                    val targetWidth = when {
                        ratio >= 9f / 11f -> {
                            context.dp2px(180f).toInt()
                        }
                        ratio <= 6f / 11f -> {
                            context.dp2px(120f).toInt()
                        }
                        else -> {
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        }
                    }

                    dataBinding.image.layoutParams.apply {
                        width = targetWidth
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                dataBinding.timeText.text = parseFriendlyTime(context, message?.createdAt.orEmpty())
            }
        } else if (holder is RewardItemVH) {
            val item = messageList[position] as ChatMessage.Reward
            val reward = item.reward
            val dataBinding = holder.dataBinding
            loadAvatar(dataBinding.avatarImage)

            // Set for reward types without a dedicated layout
            var freezedStatus = false
            // Every branch sets rewardText visibility and rewardImage height, so a recycled row
            // does not keep the previous reward's layout. AUTOMATED_IO and unrecognised types get
            // the congratulation text and a 160dp image, GT-FRAGMENT gets its own text and 240dp,
            // and UNLOCK_CODE hides the text and wraps the image. A null reward also lands in the
            // else branch.
            when (reward?.rewardType) {
                "AUTOMATED_IO" -> {
                    dataBinding.rewardText.visibility = View.VISIBLE
                    dataBinding.rewardText.text = context.getString(
                        R.string.storyline_reward_congratulation_message,
                        item.reward?.name
                    )
                    dataBinding.rewardImage.layoutParams.height = context.dp2px(160f).toInt()
                }
                "GT-FRAGMENT" -> {
                    dataBinding.rewardText.visibility = View.VISIBLE
                    dataBinding.rewardText.text = context.getString(R.string.storyline_reward_get_gtf)
                    dataBinding.rewardImage.layoutParams.height = context.dp2px(240f).toInt()
                }
                "UNLOCK_CODE" -> {
                    dataBinding.rewardText.visibility = View.GONE
                    dataBinding.rewardImage.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                else -> {
                    dataBinding.rewardText.visibility = View.VISIBLE
                    dataBinding.rewardText.text = context.getString(
                        R.string.storyline_reward_congratulation_message,
                        item.reward?.name
                    )
                    dataBinding.rewardImage.layoutParams.height = context.dp2px(160f).toInt()
                    freezedStatus = true
                }
            }

            // The status is chosen in the order picked, out of stock, waiting, so a reward flagged
            // both picked and out of stock shows as redeemed.
            dataBinding.rewardImage.load(reward?.image, scaleType = ImageView.ScaleType.CENTER_CROP)
            if (reward?.isPicked == true) {
                // When the reward is picked, only unrecognised types (freezedStatus true) are
                // dimmed to 0.4 alpha and get a disabled status; the three named types stay at
                // full alpha and enabled.
                dataBinding.rewardImage.alpha = if (freezedStatus) 0.4F else 1f
                dataBinding.rewardStatus.isEnabled = !freezedStatus
                dataBinding.rewardStatus.bindText(
                    context.getString(R.string.storyline_reward_redeemed)
                )
            } else if (reward?.isOutOfStock == true) {
                // When sold out, GT-FRAGMENT and AUTOMATED_IO stay at full alpha, while
                // UNLOCK_CODE and any other type, including a reward with no type, are dimmed to
                // 0.4.
                dataBinding.rewardImage.alpha =
                    if (reward?.rewardType == "GT-FRAGMENT" || reward?.rewardType == "AUTOMATED_IO") 1f else 0.4F
                dataBinding.rewardStatus.isEnabled = true
                dataBinding.rewardStatus.bindText(
                    context.getString(R.string.storyline_reward_sold_out)
                )
            } else {
                dataBinding.rewardImage.alpha = 1f
                dataBinding.rewardStatus.isEnabled = true
                dataBinding.rewardStatus.bindText(
                    context.getString(R.string.storyline_reward_waiting_pick)
                )
            }
            dataBinding.timeText.text =
                parseFriendlyTime(context, item.message?.createdAt.orEmpty())
            // The whole row is the tap target. A null reward shows a generic error toast instead
            // of calling onRewardClick, and a missing message id is sent as an empty string.
            holder.dataBinding.root.onClick {
                if (reward != null) {
                    onRewardClick(reward, item.message?.messageId.orEmpty())
                } else {
                    context.toast(R.string.error_general_error_tip)
                }
            }
        }
    }

    /**
     * Inverse of getItemViewType: each Entry constant gets its holder factory, and TYPE_UNKNOWN or
     * any unmatched value gets UnknownItemVH, which onBindViewHolder leaves untouched.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Entry.TYPE_ENDORSER_TEXT -> LeftTextItemVH.create(parent)
            Entry.TYPE_USER_TEXT -> RightTextItemVH.create(parent)
            Entry.TYPE_CARD -> CardItemVH.create(parent)
            Entry.TYPE_ASIDE -> NarrativeItemVH.create(parent)
            Entry.TYPE_TEXT_OPTIONS -> TextOptionsItemVH.create(parent)
            Entry.TYPE_ENDORSER_TYPING -> EndorserTypingItemVH.create(parent)
            Entry.TYPE_ENDORSER_IMAGE -> EndorserImageItemVH.create(parent)
            Entry.TYPE_REWARD -> RewardItemVH.create(parent)
            Entry.TYPE_USER_IMAGE -> UserImageItemVH.create(parent)
            else -> UnknownItemVH.create(parent)
        }
    }

    /**
     * The avatar appears in text, typing, image and reward rows, so every row is rebound instead
     * of tracking which positions use it.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setAvatar(endorserAvatar: String) {
        this.endorserAvatar = endorserAvatar
        notifyDataSetChanged()
    }

    /**
     * Replaces the contents of the same backing list instead of swapping the reference, so data
     * keeps pointing at it. No notify call is made here, so the caller must notify the adapter
     * afterwards for the change to be drawn. Passing data itself would clear it before copying and
     * leave the list empty.
     */
    fun setData(messageList: List<ChatMessage>) {
        this.messageList.clear()
        this.messageList.addAll(messageList)
    }

    /**
     * Loads the shared endorserAvatar URL stretched with FIT_XY and makes the avatar tappable,
     * handing that same URL to onImageClick.
     */
    private fun loadAvatar(avatar: ImageView) {
        avatar.load(endorserAvatar, scaleType = ImageView.ScaleType.FIT_XY)
        avatar.onClick {
            onImageClick(endorserAvatar)
        }
    }

    /**
     * Compares the message timestamp with local midnight today. Anything later than midnight,
     * future times included, uses the today format. Anything within the 86,400,000 ms before
     * midnight uses the yesterday label plus the time, and anything older uses getDate7. For
     * example, at 15:00 a message from 23:30 the previous evening counts as yesterday. One stamped
     * exactly at midnight fails the strict greater-than test and also counts as yesterday.
     */
    private fun parseFriendlyTime(context: Context, isoTiime: String): String {
        val timeStamp = DateUtil.getTimeStamp(isoTiime)
        // Calendar.getInstance uses the device's default time zone, so the midnight boundary is
        // local time.
        val time = Calendar.getInstance()
        time[Calendar.HOUR_OF_DAY] = 0
        time[Calendar.SECOND] = 0
        time[Calendar.MINUTE] = 0
        time[Calendar.MILLISECOND] = 0
        val todayBegin = time.timeInMillis
        return if (timeStamp > todayBegin) {
            context.getString(
                R.string.today_time_format,
                DateUtil.getDateWithTime(isoTiime)
            )
        } else if (timeStamp > todayBegin - 24 * 60 * 60 * 1000) {
            // The yesterday string is used as a plain prefix with the time appended after a space,
            // unlike the today string, which takes the time as a format argument.
            String.format(
                context.getString(R.string.yesterday_time_format) + " %s",
                DateUtil.getDateWithTime(isoTiime)
            )
        } else {
            DateUtil.getDate7(isoTiime)
        }
    }

    /**
     * The companion constants serve as the view types; each value is distinct, and -1 marks
     * messages with no dedicated layout.
     */
    data class Entry(val type: Int) {
        companion object {
            const val TYPE_ENDORSER_TEXT: Int = 1
            const val TYPE_USER_TEXT: Int = 2
            const val TYPE_CARD: Int = 3
            const val TYPE_ASIDE: Int = 4
            const val TYPE_TEXT_OPTIONS: Int = 5
            const val TYPE_ENDORSER_TYPING: Int = 6
            const val TYPE_ENDORSER_IMAGE: Int = 7
            const val TYPE_REWARD: Int = 8
            const val TYPE_USER_IMAGE: Int = 9
            const val TYPE_UNKNOWN: Int = -1
        }
    }

    /**
     * Each holder here keeps its generated binding and can be built only through create. create
     * inflates with attachToRoot false because RecyclerView adds the item view itself.
     */
    class LeftTextItemVH private constructor(val dataBinding: ItemStorylineChatLeftTextBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): LeftTextItemVH =
                LeftTextItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_storyline_chat_left_text,
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * Row for the user's own text, bound with either the sending label or its time.
     */
    class RightTextItemVH private constructor(val dataBinding: ItemStorylineChatRightTextBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): RightTextItemVH =
                RightTextItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_storyline_chat_right_text,
                        parent,
                        false
                    )
                )
        }
    }

    class CardItemVH private constructor(val dataBinding: ItemStorylineChatCardBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): CardItemVH =
                CardItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_storyline_chat_card,
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * Narrative row; binding sets only its content text.
     */
    class NarrativeItemVH private constructor(val dataBinding: ItemStorylineChatAsideBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): NarrativeItemVH =
                NarrativeItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_storyline_chat_aside,
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * Option views are added at bind time, so clearOptions runs before each new set is added.
     */
    class TextOptionsItemVH private constructor(val dataBinding: ItemStorylineChatOptionsBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun clearOptions() {
            dataBinding.optionsLayout.removeAllViews()
        }

        companion object {
            fun create(parent: ViewGroup): TextOptionsItemVH =
                TextOptionsItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_storyline_chat_options,
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * Keeps no reference to its binding, since nothing is bound into unknown rows.
     */
    class UnknownItemVH private constructor(dataBinding: ItemStorylineChatUnknownBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): UnknownItemVH =
                UnknownItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_storyline_chat_unknown,
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * Typing indicator row; binding only loads the endorser avatar into it.
     */
    class EndorserTypingItemVH private constructor(val dataBinding: ItemStorylineChatInputtingBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): EndorserTypingItemVH =
                EndorserTypingItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_storyline_chat_inputting,
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * Endorser image row holding the avatar, the sized image and the time.
     */
    class EndorserImageItemVH private constructor(val dataBinding: ItemStorylineChatEndorserImageBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): EndorserImageItemVH =
                EndorserImageItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_storyline_chat_endorser_image,
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * User image row holding the sized image and the time, without an avatar.
     */
    class UserImageItemVH private constructor(val dataBinding: ItemStorylineChatUserImageBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): UserImageItemVH =
                UserImageItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_storyline_chat_user_image,
                        parent,
                        false
                    )
                )
        }
    }

    /**
     * Reward row; binding fills the avatar, text, image, status and time, and makes the whole root
     * tappable.
     */
    class RewardItemVH private constructor(val dataBinding: ItemStorylineChatRewardBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        companion object {
            fun create(parent: ViewGroup): RewardItemVH =
                RewardItemVH(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.item_storyline_chat_reward,
                        parent,
                        false
                    )
                )
        }
    }
}
