package cn.lorvidex.confirmed.services.resource.widget

import android.widget.ImageView
import cn.lorvidex.confirmed.services.resource.widget.LikeViewHelper.LikeStyle

/**
 * Pairs an ImageView with the LikeStyle and dark flag that LikeModel reads to choose its like
 * icon.
 */
class LikeThemeImageView(var view: ImageView, var style: LikeStyle = LikeStyle.NORMAL, var dark: Boolean = false)
