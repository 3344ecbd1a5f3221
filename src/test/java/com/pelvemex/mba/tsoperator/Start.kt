package com.pelvemex.mba.tsoperator

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the app from its launcher against the server stand-in,
 * prints the screen it reaches and its texts, and writes a picture of it to target/.
 * Surefire's default run leaves it out; `mvn test -Dtest=Start` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = AppHost.PHONE)
class Start {

    @Test
    fun start() {
        AppHost.startServer()
        val screen = AppHost.launch()
        val root = screen.window.decorView
        println("Showing: " + screen.javaClass.simpleName)
        AppHost.texts(root).forEach { println("  " + it) }
        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/start-screen.png")
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: " + file.absolutePath)
    }
}
