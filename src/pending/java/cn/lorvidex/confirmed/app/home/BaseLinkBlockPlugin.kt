/*
 * Fills an editorial bottom row from a home feed element: a like button, a category icon with a
 * matching label colour, a second label, a title and a subtitle. The default init parses the
 * element's link with DeepLinkUtil. It binds the like button to a product or an article through
 * the adapter's shared likeViewHelper, or hides the button. Implementers only call init with the
 * adapter, the row binding and the element. Every branch sets visibility explicitly, so a recycled
 * row never keeps views left over from an earlier item.
 */
package cn.lorvidex.confirmed.app.home

import android.widget.ImageView
import cn.lorvidex.confirmed.services.entity.editorial.ArticleLikeRequest
import cn.lorvidex.confirmed.services.entity.home.HomeElement
import cn.lorvidex.confirmed.services.resource.databinding.ItemEditorialBottomBinding
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper
import cn.lorvidex.confirmed.services.ui.utils.DeepLinkUtil
import com.taltarex.lib.utils.ktx.gone
import com.taltarex.lib.utils.ktx.invisible
import com.taltarex.lib.utils.ktx.show

interface BaseLinkBlockPlugin {

    fun init(
        adapter: HomeListRvAdapter,
        position: Int,
        binding: ItemEditorialBottomBinding,
        entryData: HomeElement,
        likeView: ImageView
    ) {

        if (entryData.like) {
            likeView.show()
            // orEmpty passes a null link to the parser as an empty string.
            val linkTypeAndId = DeepLinkUtil.parseTypeAndId(entryData.link.orEmpty())

            // A link that fails to parse, or whose type is neither pdp nor editorial, leaves the
            // like view hidden with invisible rather than gone.
            if (linkTypeAndId != null) {
                when (linkTypeAndId.first) {
                    "pdp" -> {
                        adapter.likeViewHelper.bindProduct(
                            linkTypeAndId.second, likeView,
                            null,
                            LikeViewHelper.LikeStyle.PROTECTION,
                            true
                        )
                    }
                    "editorial" -> {
                        adapter.likeViewHelper.bindArticle(
                            linkTypeAndId.second, likeView,
                            ArticleLikeRequest.convert(entryData),
                            true,
                            likeStyle = LikeViewHelper.LikeStyle.PROTECTION
                        )

                    }
                    else -> {
                        likeView.invisible()
                    }
                }
            } else {
                likeView.invisible()
            }
        } else {
            likeView.invisible()
        }
        // 图标
        adapter.fragment
        val colorRes: Int
        // Each branch also assigns colorRes. The label is blue for the three known icon kinds, and
        // black with the icon hidden for any other or null icon.
        val iconRes: Int? = when (entryData.icon) {
            "lookbook" -> {
                colorRes = R.color.main_confirmed_blue
                R.drawable.ic_vec_editorial_lookbook
            }
            "article" -> {
                colorRes = R.color.main_confirmed_blue
                R.drawable.ic_vec_editorial_article
            }
            "colp" -> {
                colorRes = R.color.main_confirmed_blue
                R.drawable.ic_vec_editorial_collection
            }
            else -> {
                colorRes = R.color.main_black
                null
            }
        }
        if (iconRes == null) {
            binding.icon.gone()
        } else {
            binding.icon.show()
            binding.icon.setImageResource(iconRes)
        }
        binding.label.text = entryData.label
        binding.label.setTextColor(binding.root.context.getColor(colorRes))
        // The separator line and the second label appear together only when label2 is non-null, so
        // an empty string still shows them.
        if (entryData.label2 != null) {
            binding.label2.text = entryData.label2
            binding.lineLabel.show()
            binding.label2.show()
        } else {
            binding.lineLabel.gone()
            binding.label2.gone()
        }
        binding.title.text = entryData.title
        // Line limits are reset on every bind: two lines for the title, one for the subtitle.
        binding.title.maxLines = 2
        // A null or blank subtitle hides the view instead of showing empty text.
        if (entryData.subtitle.isNullOrBlank().not()) {
            binding.subTitle.show()
            binding.subTitle.text = entryData.subtitle
        } else {
            binding.subTitle.gone()
        }
        binding.subTitle.maxLines = 1
    }

}
