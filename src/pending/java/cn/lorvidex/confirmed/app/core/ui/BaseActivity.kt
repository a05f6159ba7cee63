/*
 * A base activity that swaps the incoming base context for the one ContextWrapperFactory.wrap
 * returns, and gives every subclass Logger.
 */
package cn.lorvidex.confirmed.app.core.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import cn.lorvidex.confirmed.app.core.support.log.Logger
import lib.context.wrapper.base.ContextWrapperFactory

abstract class BaseActivity : AppCompatActivity(), Logger {

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(ContextWrapperFactory.wrap(newBase))
    }
}
