/*
 * Draws a checkbox as one of two drawables and reports taps through a callback.
 */
package cn.lorvidex.confirmed.services.compose_ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import cn.lorvidex.confirmed.services.composeui.R

@Composable
fun AdiCheckbox(
    checked: Boolean,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    checkedDrawableResId: Int = R.drawable.ic_checkbox_checked,
    uncheckedDrawableResId: Int = R.drawable.ic_checkbox_off,
    onCheckedChange: (Boolean) -> Unit
) {
    // Chooses the painter from checked on every recomposition, so the image changes only when the
    // caller passes a new checked value.
    val painter =
        if (checked) painterResource(id = checkedDrawableResId) else painterResource(
            id = uncheckedDrawableResId
        )

    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier.clickable {
            // A disabled box stays clickable, but the tap is ignored instead of calling
            // onCheckedChange.
            if (enabled) {
                // Sends the opposite of the current value; the caller must store it and pass it
                // back as checked.
                onCheckedChange.invoke(!checked)
            }
        }
    )
}

/**
 * Shows unchecked, checked and disabled boxes in one column, each with an empty callback.
 */
@Preview
@Composable
fun PreviewCheckBox() {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        AdiCheckbox(checked = false, enabled = true){
        }
        AdiCheckbox(checked = true, enabled = true){
        }
        AdiCheckbox(checked = false, enabled = false){
        }
    }
}
