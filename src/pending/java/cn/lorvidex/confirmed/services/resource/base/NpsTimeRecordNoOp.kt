/*
 * Empty onSuccess callback for the NPS time record call; invoking it has no effect.
 */
package cn.lorvidex.confirmed.services.resource.base

/**
 * onSuccess 回调处理（空操作）
 */
private object NpsTimeRecordNoOp : () -> Unit {
    override fun invoke() {
        // 空成功回调
    }
}
