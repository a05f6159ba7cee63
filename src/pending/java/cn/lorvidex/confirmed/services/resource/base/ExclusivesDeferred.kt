package cn.lorvidex.confirmed.services.resource.base

suspend fun ShareDataViewModel.fetchExclusives(forceRefresh: Boolean) {
    // The flags are always read; the exclusives themselves are only reloaded on a forced refresh.
    val (roleId, isOrderTransactor) = mHypeRepository.getExclusiveFlags()
    if (forceRefresh) {
        // This call needs both flags, so the flags read must come first.
        mHypeRepository.getExclusives(roleId, isOrderTransactor)
    }
}
