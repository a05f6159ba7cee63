package cn.lorvidex.confirmed.app.storyline.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * The picture over the home screen's pull-down second floor and the storyline loading logo. Its
 * callers only move, size and fade it as a view, so it is a plain image view.
 */
class RealtimeBlendView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr)
