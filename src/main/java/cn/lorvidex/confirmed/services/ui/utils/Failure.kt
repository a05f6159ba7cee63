package cn.lorvidex.confirmed.services.ui.utils

/**
 * Member-less marker of the failed Result states, so callers can test for any failure with is.
 */
interface Failure
