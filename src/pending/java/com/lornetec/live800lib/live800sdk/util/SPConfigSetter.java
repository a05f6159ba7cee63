/*
 * Sets the static library name SpConfig uses for its stored-preferences file.
 */
package com.lornetec.live800lib.live800sdk.util;

import spconfig.SpConfig;

/**
 * SP存储文件配置
 *
 */

public class SPConfigSetter
{
    /**
     * 设置SP存储所用的文件名
     */
    public static void setSpLibName (String spLibName)
    {
        SpConfig.libName = spLibName;
    }
}
