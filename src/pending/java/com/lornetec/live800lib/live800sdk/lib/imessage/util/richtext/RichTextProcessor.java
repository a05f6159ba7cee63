/*
 * Converts plain or HTML-like message text into a spannable with colored, clickable links and
 * routes taps to a RichTextClickListener. process copies the source into a SpannableStringBuilder
 * and runs up to three passes chosen by bit flags, in a fixed order: anchor tags, then bare URLs,
 * then phone numbers. The anchor pass rebuilds the text with each tag replaced by its inner text.
 * The later passes add spans in place and skip any match that overlaps an existing styled span, so
 * earlier passes win. setTextView applies the result to a TextView along with the shared
 * LinkMovementClickMethod.
 */
package com.lornetec.live800lib.live800sdk.lib.imessage.util.richtext;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import android.graphics.Color;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextProcessor {

    /**
     * Each pattern is compiled once per instance, in the constructor.
     */
    private Pattern aLabelPattern;

    /**
     * Group 1 holds a double-quoted href, group 2 a single-quoted one and group 3 the inner text,
     * matched lazily up to the first closing tag.
     */
    private static final String A_LABEL_REGEX = "<a\\b[^>]+\\bhref=(?:\"([^\"]*)\"|'([^']*)')[^>]*>([\\s\\S]*?)</a>";

    private Pattern urlPattern;

    /**
     * Matches an optional http, https or ftp scheme, then host labels ending in one or more
     * suffixes from a fixed list, an optional port and an optional path that cannot end in a
     * period or comma; the pattern is compiled case-insensitive.
     */
    private static final String URL_REGEX = "((https?|ftp)://)?([-a-z0-9_]+\\.)*[-a-z0-9_]+(\\.(com|cn|top|net|co|cc|club|vip|fun|mobi|site|org|gov|info|tv|asia|law|zone|cloud|hk|jp))+(:[0-9]+)?(/[-a-z0-9_.,@?^=%&:/~+#]*[-a-z0-9_@?^=%&/~+#])?";

    private Pattern phonePattern;

    /**
     * Matches digit groups joined by hyphen, plus or space; a parenthesized prefix, in ASCII or
     * full-width parentheses, followed by digits; or a standalone run of 7 to 20 digits.
     */
    private static final String PHONE_NUMBER_REGEX = "(\\d+([-+ ]\\d+)+|[(（]\\d+([)）]\\d+)|(?<!\\d)\\d{7,20}(?!\\d))";

    /**
     * Bit flags: anchor tags 1, URLs 2 and phone numbers 4; combine them with OR.
     */
    public static final int RICH_TEXT_FLAG_A_LABEL = 0x01;
    public static final int RICH_TEXT_FLAG_URL = RICH_TEXT_FLAG_A_LABEL << 1;
    public static final int RICH_TEXT_FLAG_PHONE_NUMBER = RICH_TEXT_FLAG_A_LABEL << 2;

    private static String highlightColorString = "#FFFFFFFF";
    /**
     * Text color applied to all three kinds of link.
     */
    private int hyperlinkColor;

    public RichTextProcessor(@ColorInt int hyperlinkColor) {
        aLabelPattern = Pattern.compile(A_LABEL_REGEX);
        urlPattern = Pattern.compile(URL_REGEX, Pattern.CASE_INSENSITIVE);
        phonePattern = Pattern.compile(PHONE_NUMBER_REGEX);
        this.hyperlinkColor = hyperlinkColor;
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public RichTextProcessor(String hyperlinkColorString) {
        this(Color.parseColor(hyperlinkColorString));
    }

    private SpannableStringBuilder aLabelProcess(SpannableStringBuilder content, RichTextClickListener clickListener) {
        if (clickListener == null) {
            throw new IllegalArgumentException("clickListener is null.");
        }
        if (content == null || content.length() <= 0) {
            return content;
        }

        // Text between matches is copied with its spans. Each whole tag is replaced by its inner
        // text, which carries a click span and the link color.
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        Matcher matcher = aLabelPattern.matcher(content);
        int endIndex = 0;
        while (matcher.find()) {
            String aLabelHtml = matcher.group();
            String href1 = matcher.group(1);
            String href2 = matcher.group(2);
            String text = matcher.group(3);
            int s = matcher.start();
            int e = matcher.end();

            if (text == null) {
                continue;
            }

            ssb.append(content.subSequence(endIndex, s));

            SpannableStringBuilder span = new SpannableStringBuilder(text);
            // An empty double-quoted href falls back to group 2, which is null in that case. So
            // href="" gives a null href: no underline, and taps are ignored.
            String href = !TextUtils.isEmpty(href1) ? href1 : href2;
            span.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    // Tapping a link whose href is empty is ignored, after the tracking calls are
                    // closed.
                    if (TextUtils.isEmpty(href)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    clickListener.onALabelClick(widget, aLabelHtml, href, text);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    NBSActionInstrumentation.onClickEventExit();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // super is not called, so the span's default link color and underline are not
                    // applied. The color comes from the ForegroundColorSpan, and the underline
                    // appears only when an href exists.
                    if (href == null) {
                        return;
                    }
                    ds.setUnderlineText(true);
                }
            }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            span.setSpan(new ForegroundColorSpan(hyperlinkColor), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(span);
            endIndex = e;
        }
        // endIndex stays 0 only when nothing matched, in which case the original builder is
        // returned unchanged; otherwise the tail after the last tag is appended.
        if (endIndex > 0) {
            ssb.append(content.subSequence(endIndex, content.length()));
            return ssb;
        }
        return content;
    }

    private SpannableStringBuilder phoneNumberProcess(SpannableStringBuilder content, RichTextClickListener clickListener) {
        if (clickListener == null) {
            throw new IllegalArgumentException("clickListener is null.");
        }
        if (content == null || content.length() <= 0) {
            return content;
        }
        Matcher matcher = phonePattern.matcher(content);
        while (matcher.find()) {
            String phoneNumber = matcher.group();
            // Strips brackets, parentheses, plus signs, spaces and hyphens, then checks the length
            // of what remains. Example: "010-1234" leaves 0101234, seven digits, and is linked;
            // "12-34" leaves four and is skipped.
            String tmp = phoneNumber.replaceAll("[\\[(\\)（）+ -]", "");
            if (TextUtils.isEmpty(tmp) || tmp.length() < 7 || tmp.length() > 20) {
                continue;
            }

            int s = matcher.start();
            int e = matcher.end();

            //存在多个链接时，同一文本内的去重
            CharacterStyle[] styleSpans = content.getSpans(s, e, CharacterStyle.class);
            // Any CharacterStyle counts, including the link color from the anchor pass and the
            // spans from the URL pass, so digits inside an existing link are not linked again.
            if (styleSpans != null && styleSpans.length > 0) {
                continue;
            }

            // Spans are added to the builder passed in, so the caller's builder is modified and
            // returned.
            content.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    clickListener.onPhoneNumberClick(widget, phoneNumber);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    NBSActionInstrumentation.onClickEventExit();
                }
            }, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new UnderlineSpan(), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new ForegroundColorSpan(hyperlinkColor), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return content;
    }

    private SpannableStringBuilder urlProcess(SpannableStringBuilder content, RichTextClickListener clickListener) {
        if (clickListener == null) {
            throw new IllegalArgumentException("clickListener is null.");
        }
        if (content == null || content.length() <= 0) {
            return content;
        }
        Matcher matcher = urlPattern.matcher(content);
        while (matcher.find()) {
            // The matched text is passed to onURLClick exactly as written, so a match without a
            // scheme arrives without one.
            String url = matcher.group();
            int s = matcher.start();
            int e = matcher.end();

            //存在多个链接时，同一文本内的去重
            CharacterStyle[] styleSpans = content.getSpans(s, e, CharacterStyle.class);
            if (styleSpans != null && styleSpans.length > 0) {
                continue;
            }

            content.setSpan(new ClickableSpan() {
                @Override
                @SensorsDataInstrumented
                public void onClick(@NonNull View widget) {
                    NBSActionInstrumentation.onClickEventEnter(widget, this);
                    clickListener.onURLClick(widget, url);
                    SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    NBSActionInstrumentation.onClickEventExit();
                }
            }, s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new UnderlineSpan(), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            content.setSpan(new ForegroundColorSpan(hyperlinkColor), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return content;
    }

    public CharSequence process(CharSequence source, int flag, RichTextClickListener clickListener) {
        // A null listener throws even when the source is empty. An empty or null source is
        // returned as is, not wrapped in a builder.
        if (clickListener == null) {
            throw new IllegalArgumentException("clickListener is null.");
        }
        if (source == null || source.length() <= 0) {
            return source;
        }
        SpannableStringBuilder content = new SpannableStringBuilder(source);
        // Example: flag 5 runs the anchor and phone passes and skips URLs. The URL pass runs
        // before the phone pass so that digits inside a URL are already covered and get skipped.
        if ((flag & RICH_TEXT_FLAG_A_LABEL) == RICH_TEXT_FLAG_A_LABEL) {
            content = aLabelProcess(content, clickListener);
        }
        if ((flag & RICH_TEXT_FLAG_URL) == RICH_TEXT_FLAG_URL) {
            content = urlProcess(content, clickListener);
        }
        if ((flag & RICH_TEXT_FLAG_PHONE_NUMBER) == RICH_TEXT_FLAG_PHONE_NUMBER) {
            content = phoneNumberProcess(content, clickListener);
        }
        return content;
    }

    public CharSequence process(CharSequence source, RichTextClickListener clickListener) {
        // Runs all three passes (flag 7).
        return process(source, RICH_TEXT_FLAG_A_LABEL | RICH_TEXT_FLAG_URL | RICH_TEXT_FLAG_PHONE_NUMBER, clickListener);
    }

    public void setTextView(TextView tv, CharSequence source, int flag, RichTextClickListener clickListener) {
        if (clickListener == null) {
            throw new IllegalArgumentException("clickListener is null.");
        }
        // Empty input clears the text and leaves the highlight color and movement method as they
        // were.
        if (source == null || source.length() <= 0) {
            tv.setText("");
            return;
        }
        tv.setText(process(source, flag, clickListener));
        // Sets the highlight drawn over the span selected on press.
        tv.setHighlightColor(Color.parseColor(highlightColorString));
        // This shared instance has no ViewClickListener, so span taps in this view are not
        // reported to one.
        tv.setMovementMethod(LinkMovementClickMethod.getInstance());
    }

    public void setTextView(TextView tv, CharSequence source, RichTextClickListener clickListener) {
        setTextView(tv, source, RICH_TEXT_FLAG_A_LABEL | RICH_TEXT_FLAG_URL | RICH_TEXT_FLAG_PHONE_NUMBER, clickListener);
    }

}
