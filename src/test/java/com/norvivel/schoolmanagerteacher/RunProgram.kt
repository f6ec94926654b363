package com.norvivel.schoolmanagerteacher

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program in its host (README: `mvn test -Dtest=RunProgram`): the stand-in server, then the launcher
 * activity, following the screens the program opens by itself. Prints each screen's visible texts and writes its
 * screenshot under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunProgram {
    @Test
    fun run() {
        AppHost.device()
        var screen = AppHost.launch()
        for (step in 1..5) {
            val file = AppHost.screenshot(screen, "%02d-%s".format(step, screen.javaClass.simpleName))
            println("== Screen $step: ${screen.javaClass.simpleName} (${file.path})")
            AppHost.texts(screen).forEach { println("   $it") }
            screen = AppHost.next() ?: break
        }
    }
}
