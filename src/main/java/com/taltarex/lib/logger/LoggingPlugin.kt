package com.taltarex.lib.logger

import android.util.Log

/**
 * Mixed into a class to give it d/v/w/e logging tagged with the class's simple name. Classes may
 * override a level to route or silence it.
 */
interface LoggingPlugin {
    fun v(o: Any?) {
        Log.v(javaClass.simpleName, o.toString())
    }

    fun d(o: Any?) {
        Log.d(javaClass.simpleName, o.toString())
    }

    fun w(o: Any?) {
        Log.w(javaClass.simpleName, o.toString())
    }

    fun e(o: Any?) {
        if (o is Throwable) Log.e(javaClass.simpleName, o.message, o) else Log.e(javaClass.simpleName, o.toString())
    }
}
