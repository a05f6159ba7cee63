package cn.lorvidex.confirmed.services.skin

import android.app.Application
import android.graphics.Color
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import cn.lorvidex.comfirmed.services.localstorage.LocalStorageManager
import cn.lorvidex.confirmed.services.resource.binding.applyDesignToken
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A colour token set on a view takes its value from the design-token JSON, falling back from a
 * theme that lacks it to the general set; a token the JSON lacks paints black.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DesignTokenTest {

    @Test
    fun textColourTokenComesFromTheJsonThroughTheThemeFallback() {
        // The Android keystore behind encrypted preferences is not there under Robolectric.
        LocalStorageManager.init(false)
        val context = ApplicationProvider.getApplicationContext<Application>()
        val json = JSONObject(context.assets.open("design_tokens.json").bufferedReader().readText())
        val accent = json.getJSONObject("general").getJSONObject("color").getJSONObject("bodytext")
            .getJSONObject("fill").getJSONObject("accent").getString("value")

        val view = TextView(context)
        view.applyDesignToken(textColor = "color/bodytext/fill/accent", theme = "no-such-theme")
        assertEquals(Color.parseColor(accent), view.currentTextColor)

        view.applyDesignToken(textColor = "color/bodytext/fill/no-such-token")
        assertEquals(Color.BLACK, view.currentTextColor)
    }
}
