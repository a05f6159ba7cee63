/*
 * Private provider lambda that creates a new LocalRepository on every invoke; nothing is cached.
 */
package cn.lorvidex.confirmed.services.resource.base

import cn.lorvidex.confirmed.services.repository.LocalRepository

private val localRepositoryProvider: () -> LocalRepository = object : () -> LocalRepository {
    override fun invoke(): LocalRepository = LocalRepository()
}
