package com.norvivel.schoolmanagerteacher.infraestructure.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs block on the main thread (views, dialogs) and returns its result to the calling coroutine.
 */
suspend fun <T> Main(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.Main, block)

/**
 * Runs block on the IO dispatcher (network, files) and returns its result to the calling coroutine.
 */
suspend fun <T> IO(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
