/*
 * Reads screen metrics and device details for the chat UI: status and navigation bar heights in
 * dp, and a User-Agent string. getUserAgent reads vendor system properties through reflection via
 * getProp. Any failure there only drops the vendor suffix instead of throwing.
 */
package com.telvezo.cckf.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Insets;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;

import java.lang.reflect.Method;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceUtil {
    /**
     * 获取状态栏高度
     * @param activity activity
     * @return status bar height
     */
    public static int CalculateStatusBarHeight(Activity activity) {
        // On API 30 and later, the top inset of the system bars is read ignoring visibility, so a
        // height is returned even while the status bar is hidden. DensityUtil.pxToDp converts the
        // pixels to dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsets windowInsets = activity.getWindowManager().getCurrentWindowMetrics().getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            int statusBarHeightPx = insets.top;
            return DensityUtil.pxToDp(activity, statusBarHeightPx);
        } else {
            // 动态获取状态栏高度
            Resources resources = activity.getResources();
            // Older releases read the platform's status_bar_height dimension. getIdentifier
            // returns 0 when it is not defined, and the method then returns 0.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                int heightInPixels = resources.getDimensionPixelSize(resourceId);
                return DensityUtil.pxToDp(activity, heightInPixels);
            }
            return 0;
        }
    }

    /**
     * 获取导航栏高度
     * @param activity activity
     * @return navigation bar height
     */
    public static int CalculateNavigationBarHeight(Activity activity) {
        // 动态获取导航栏高度
        Resources resources = activity.getResources();

        // 检查导航栏是否隐藏
        int systemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Only the SYSTEM_UI_FLAG_HIDE_NAVIGATION bit of the decor view's flags is checked; when
        // it is set, the height is 0 whatever the resource says.
        boolean isNavigationBarHidden = (systemUiVisibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0;

        if (isNavigationBarHidden) {
            // 导航栏被隐藏，返回高度为 0
            return 0;
        }

        // 获取导航栏高度
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0){
            int navigationBarHeight = resources.getDimensionPixelSize(resourceId);
            // 将导航栏高度转换为 dp
            return DensityUtil.pxToDp(activity, navigationBarHeight);
        }
        return 0;
    }


    /**
     * getProp
     * @param property 属性
     * @return 结果
     */
    private static String getProp(String property) {
        String value = "";
        try {
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
            // SystemProperties.get is static, so the object passed to invoke is ignored. A missing
            // class or method, any invocation error, or an empty value all give "".
            value = (String) getMethod.invoke(systemPropertiesClass, property);
            if (TextUtils.isEmpty(value)) {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
        return value;
    }

    /**
     * 是否为 HarmonyOS
     * @return boolean
     */
    private static boolean isHarmonyOS() {
        try {
            // Reflection is needed because the class exists only on some vendor builds. Where it
            // is absent, the exception makes the result false.
            @SuppressLint("PrivateApi") Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "harmony".equals(osBrand);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 获取 Harmony 版本号
     * @return 版本号
     */
    private static String getHarmonyVersion() {
        return getProp("hw_sc.build.platform.version");
    }

    /**
     * 是否为 HyperOS
     * @return boolean
     */
    private static boolean isHyperOs() {
        String manufacturer = Build.BRAND;
        // Two brand names are matched ignoring case, and the device counts only when the version
        // property is also non-empty after cleaning.
        if ("Xiaomi".equalsIgnoreCase(manufacturer) || "Redmi".equalsIgnoreCase(manufacturer)) {
            final String version = getHyperVersion();
            if (!TextUtils.isEmpty(version)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取 HyperOS 版本号
     * @return 版本号
     */
    private static String getHyperVersion() {
        // Lowercases the value and removes every "os" substring, so a value such as OS1.0 becomes
        // 1.0; an absent property gives "".
        return getProp("ro.mi.os.version.name").toLowerCase(Locale.ROOT).replaceAll("os", "");
    }

    public static String getUserAgent(String baseChrome) {

        String model = "";
        if (Build.MODEL != null) {
            // All whitespace is removed from the model name, so "Model X 2" becomes "ModelX2".
            model = Build.MODEL.trim().replaceAll("\\s+", "");
        }


        String suffix = "";
        if (isHarmonyOS()) {
            suffix = " HarmonyOS/" + getHarmonyVersion();
        } else if (isHyperOs()) {
            suffix = " HyperOS/" + getHyperVersion();
        }

        String chrome = "";
        if (!TextUtils.isEmpty(baseChrome)) {
            // Takes the first Chrome/ version from the caller's user agent. With an empty or
            // non-matching input the Chrome part is omitted, as in FileUtils, which passes "".
            Pattern pattern = Pattern.compile("Chrome\\/([\\d.]+)");
            Matcher matcher = pattern.matcher(baseChrome);
            if (matcher.find()) {
                String chromeVersion = matcher.group(1); // 提取到版本号
                chrome = " Chrome/" + chromeVersion;
            }
        }

        // The result is a fixed SDK prefix, then "(Linux; U; Android <release>; <manufacturer>
        // <model><suffix>)", then the Chrome part if there is one.
        return "VxiChatSDK/Android/2.0.5 (Linux; U; Android " + Build.VERSION.RELEASE + "; "
                + Build.MANUFACTURER + " " + model + suffix + ")" + chrome;
    }

}
