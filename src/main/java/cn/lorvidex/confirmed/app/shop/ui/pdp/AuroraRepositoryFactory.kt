/*
 * Each invoke builds a new AuroraRepository; no instance is kept or shared between calls.
 */
package cn.lorvidex.confirmed.app.shop.ui.pdp

import cn.lorvidex.confirmed.services.repository.AuroraRepository

internal object AuroraRepositoryFactory : () -> AuroraRepository {

    override fun invoke(): AuroraRepository {
        return AuroraRepository()
    }
}
