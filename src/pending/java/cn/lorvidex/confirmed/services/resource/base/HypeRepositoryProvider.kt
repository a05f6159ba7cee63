/*
 * Private provider that creates a fresh HypeRepository on every invoke; no instance is cached.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.repository.HypeRepository

private val hypeRepositoryProvider: () -> HypeRepository = object : () -> HypeRepository {
    override fun invoke(): HypeRepository = HypeRepository()
}
