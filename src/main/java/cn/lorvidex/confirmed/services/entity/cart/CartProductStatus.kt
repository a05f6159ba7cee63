package cn.lorvidex.confirmed.services.entity.cart

//购物车经营状态
enum class CartProductStatus {
    /**
     * The declaration order fixes the ordinals, so UN_KNOW is 0.
     */
    UN_KNOW, //未知
    EFFICIENT,//有效
    OUT_OF_STOCK, //库存不足
    SOLD_OUT,//已售罄
    OFF_THE_SHELF,//下架
    DISABLED//禁止选中
}
