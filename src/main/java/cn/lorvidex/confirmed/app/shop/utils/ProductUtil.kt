/*
 * Groups a product response by model name. Groups keep the order in which each model name first
 * appears, and the products inside a group are ordered by release date.
 */
package cn.lorvidex.confirmed.app.shop.utils

import cn.lorvidex.confirmed.services.entity.shoes.Product
import cn.lorvidex.confirmed.services.entity.shoes.ProductResponse
import cn.lorvidex.confirmed.services.entity.shoes.ShoesPackage

object ProductUtil {

    private fun addProductWithSort(list: ArrayList<Product>, product: Product) {
        if (0 == list.size) {
            list.add(product)
        } else {
            // The product goes in before the first entry whose release date is the same or later,
            // so products with equal dates end up newest-inserted first. For example, with dates A
            // and C already in the list, B is inserted at index 1; with A and B, a second B goes
            // in at index 1.
            val index = list.indexOfFirst { it.releaseDate.compareTo(product.releaseDate) >= 0 }
            if (index >= 0) {
                list.add(index, product)
            } else {
                list.add(product)
            }
        }
    }

    fun groupByModeName(response: ProductResponse): ArrayList<ShoesPackage> {
        val list = ArrayList<ShoesPackage>()

        //这里的数据需要按照ModeName去分组
        val map: LinkedHashMap<String, ArrayList<Product>> = LinkedHashMap()
        response.elements.forEach { product ->
            var listProduct = map.get(product.modelName)
            if (listProduct == null) {
                listProduct = ArrayList()
            }
            addProductWithSort(listProduct, product)
            // Storing the list again is what adds a newly created list. For a key already in the
            // map, LinkedHashMap keeps its first-insertion position, so the group order is set by
            // where each model name first appears.
            map[product.modelName] = listProduct
        }
        map.keys.forEach { modelName ->
            map[modelName]?.run {
                list.add(
                    ShoesPackage(
                        this,
                        modelName,
                        0
                    )
                )
            }
        }
        return list
    }
}
