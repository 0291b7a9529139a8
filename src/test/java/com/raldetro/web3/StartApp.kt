package com.raldetro.web3

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: `mvn test -Dtest=StartApp`. Starts the app from SplashActivity, follows the
 * activities it starts, prints the texts of the screen it lands on and saves a picture of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class StartApp {
    @Test
    fun start() {
        val screen = AppDriver.launch()
        val png = File("target/screens/${screen.javaClass.simpleName}.png")
        AppDriver.screenshot(screen, png)
        println("Screen: ${screen.javaClass.name}")
        AppDriver.texts(screen).forEach { println("  $it") }
        println("Picture: ${png.absolutePath}")
    }
}
