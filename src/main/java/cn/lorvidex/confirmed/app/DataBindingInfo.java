/*
 * Empty class with no members that holds nothing but the BindingBuildInfo annotation.
 */
package cn.lorvidex.confirmed.app;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {
}
