/* Stand-in for the AndroidPicker wheel widgets, which no registry serves: the members the app calls,
 * as a simple working wheel that holds its items and a current position. */
package com.github.gzuliyujiang.wheelview.contract;

/** An item that gives the text the wheel shows for it. */
public interface TextProvider {
    String provideText();
}
