package scratch

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.confirmed.app.storyline.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScratchBindingsTest {
    @Test
    fun inflateAll() {
        val ctx = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val inf = LayoutInflater.from(ctx)
        val fails = mutableListOf<String>()
        for (f in R.layout::class.java.fields) {
            val n = f.name
            if (!(n.contains("storyline") || n.contains("endorser"))) continue
            try {
                val parent = FrameLayout(ctx)
                val b = DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(inf, f.getInt(null), parent, n == "item_storyline_exp_veiw")
                b?.executePendingBindings()
                println("OK $n -> ${b?.javaClass?.simpleName}")
            } catch (e: Throwable) {
                fails += "$n: $e"
                e.printStackTrace()
            }
        }
        println("FAILS:\n" + fails.joinToString("\n"))
    }
}
