package span;

import android.widget.TextView;

/**
 * A link span that also reacts to a long press; MarkdownLinkMovementMethod calls onLongPress
 * when the press on it lasts past the long-press timeout.
 */
public interface LinkSpanListener {
    void onLongPress(TextView widget);
}
