/*
 * Builds a main-dispatcher scope whose SupervisorJob lets a child fail without cancelling its
 * siblings.
 */
package com.taltarex.lib.utils.ktx

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun RepoScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main)
