/* Stand-in for the AndroidPicker wheel widgets, which no registry serves: the members the app calls,
 * as a simple working wheel that holds its items and a current position. */
package com.github.gzuliyujiang.wheelview.contract;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface OnWheelChangedListener {
    void onWheelSelected(WheelView view, int position);
}
