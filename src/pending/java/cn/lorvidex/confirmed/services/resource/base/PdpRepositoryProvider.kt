/*
 * Private provider that creates a fresh PdpRepository on every invoke; no instance is cached.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.repository.PdpRepository

private val pdpRepositoryProvider: () -> PdpRepository = object : () -> PdpRepository {
    override fun invoke(): PdpRepository = PdpRepository()
}
