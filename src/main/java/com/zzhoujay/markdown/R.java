package com.zzhoujay.markdown;

public final class R {

    public static final class attr {
        /**
         * Markdown默认样式
         */
        public static final int markdownStyle;
        /**
         * 无序列表圆点偏移量
         */
        public static final int bulletHorizontalOffset = 2130968786;
        public static final int bulletStyle = 2130968787;
        /**
         * 无序列表圆点偏移量
         */
        public static final int bulletVerticalOffset = 2130968788;
        /**
         * 代码块背景色
         */
        public static final int codeBackgroundColor = 2130968882;
        /**
         * 代码块文字色
         */
        public static final int codeTextColor = 2130968883;
        /**
         * H1 文字颜色
         */
        public static final int h1TextColor = 2130969178;
        /**
         * H6文字颜色
         */
        public static final int h6TextColor = 2130969179;
        /**
         * 超链接颜色
         */
        public static final int linkColor = 2130969369;
        /**
         * 超链接是否显示下划线
         */
        public static final int linkShowUnderline = 2130969370;
        public static final int quotaColor = 2130969622;
        /**
         * 引用文字颜色
         */
        public static final int quotaTextColor = 2130969623;
        public static final int underlineColor = 2130970030;

        static {
            markdownStyle = 2130969415;
        }

        private attr() {
        }
    }

    public static final class color {
        public static final int markdown_code_background_color_dark = 2131100201;
        public static final int markdown_code_background_color_light = 2131100202;
        public static final int markdown_code_text_color_dark = 2131100203;
        public static final int markdown_code_text_color_light = 2131100204;
        public static final int markdown_h1_color_dark = 2131100205;
        public static final int markdown_h1_text_color_light = 2131100206;
        public static final int markdown_h6_color_dark = 2131100207;
        public static final int markdown_h6_text_color_light = 2131100208;
        public static final int markdown_link_color_dark = 2131100209;
        public static final int markdown_link_color_light = 2131100210;
        public static final int markdown_quota_color_dark = 2131100211;
        public static final int markdown_quota_color_light = 2131100212;
        public static final int markdown_quota_text_color_dark = 2131100213;
        public static final int markdown_quota_text_color_light = 2131100214;
        public static final int markdown_underline_color_dark = 2131100215;
        public static final int markdown_underline_color_light = 2131100216;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2132017312;

        private string() {
        }
    }

    public static final class style {
        public static final int Markdown = 2132082990;
        public static final int Markdown_Light = 2132082991;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] MarkdownTheme;
        /**
         * 无序列表圆点偏移量
         */
        public static final int MarkdownTheme_bulletHorizontalOffset;
        public static final int MarkdownTheme_bulletStyle;
        /**
         * 无序列表圆点偏移量
         */
        public static final int MarkdownTheme_bulletVerticalOffset;
        /**
         * 代码块背景色
         */
        public static final int MarkdownTheme_codeBackgroundColor;
        /**
         * 代码块文字色
         */
        public static final int MarkdownTheme_codeTextColor;
        /**
         * H1 文字颜色
         */
        public static final int MarkdownTheme_h1TextColor;
        /**
         * H6文字颜色
         */
        public static final int MarkdownTheme_h6TextColor;
        /**
         * 超链接颜色
         */
        public static final int MarkdownTheme_linkColor;
        /**
         * 超链接是否显示下划线
         */
        public static final int MarkdownTheme_linkShowUnderline;
        public static final int MarkdownTheme_quotaColor;
        /**
         * 引用文字颜色
         */
        public static final int MarkdownTheme_quotaTextColor;
        public static final int MarkdownTheme_underlineColor;
        public static final int[] Theme;
        /**
         * Markdown默认样式
         */
        public static final int Theme_markdownStyle = 0;

        static {
            MarkdownTheme_bulletHorizontalOffset = 0;
            MarkdownTheme_bulletStyle = 1;
            MarkdownTheme_bulletVerticalOffset = 2;
            MarkdownTheme_codeBackgroundColor = 3;
            MarkdownTheme_codeTextColor = 4;
            MarkdownTheme_h1TextColor = 5;
            MarkdownTheme_h6TextColor = 6;
            MarkdownTheme_linkColor = 7;
            MarkdownTheme_linkShowUnderline = 8;
            MarkdownTheme_quotaColor = 9;
            MarkdownTheme_quotaTextColor = 10;
            MarkdownTheme_underlineColor = 11;
            MarkdownTheme = new int[]{2130968786, 2130968787, 2130968788, 2130968882, 2130968883, 2130969178,
                    2130969179, 2130969369, 2130969370, 2130969622, 2130969623, 2130970030};
            Theme = new int[]{2130969415};
        }

        private styleable() {
        }
    }

}
