/*
 * Supplies a lambda that builds a new AuroraRepository on each call.
 */
package cn.lorvidex.confirmed.app.shop.ui.checkout

import cn.lorvidex.confirmed.services.repository.AuroraRepository

internal val auroraRepositoryFactory = { AuroraRepository() }
