/*
 * Private provider that creates a fresh CmsRepository on every invoke; no instance is cached.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.repository.CmsRepository

private val cmsRepositoryProvider: () -> CmsRepository = object : () -> CmsRepository {
    override fun invoke(): CmsRepository = CmsRepository()
}
