/*
 * Private provider that creates a fresh OmsRepository on every invoke; no instance is cached.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.repository.OmsRepository

private val omsRepositoryProvider: () -> OmsRepository = object : () -> OmsRepository {
    override fun invoke(): OmsRepository = OmsRepository()
}
