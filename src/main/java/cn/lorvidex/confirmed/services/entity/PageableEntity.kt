/*
 * Lets any paged response expose its items as a nullable list.
 */
package cn.lorvidex.confirmed.services.entity

/**
 * 分页实体类
 */
interface PageableEntity<T> {
    val pageList: List<T>?
}
