/*
 * Groups Product entries; modelName and checkedCount are vars that nothing here derives from the
 * list.
 */
package cn.lorvidex.confirmed.services.entity.shoes

data class ShoesPackage(
        val shoes: ArrayList<Product>,
        var modelName: String,
        var checkedCount: Int
)
