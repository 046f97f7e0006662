/*
 * Part of the replacement of the app's server in stubs/ (not the real server): the placeholder media,
 * solid-colour images and a few bytes of video.
 */
package id.draveria.stub

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap
import javax.imageio.ImageIO

/** Placeholder media: one solid-colour PNG per path (colour from the path's hash), and a few bytes of MP4. */
internal object StubMedia {
    private val cache = ConcurrentHashMap<String, ByteArray>()

    /** The smallest MP4 start: an "ftyp" box, enough for a player to recognise the type. */
    val video: ByteArray = byteArrayOf(0, 0, 0, 20) + "ftypisom".toByteArray() + byteArrayOf(0, 0, 2, 0) + "isom".toByteArray()

    fun png(path: String): ByteArray = cache.computeIfAbsent(path) {
        System.setProperty("java.awt.headless", "true")
        val (width, height) = when {
            "/cover/" in path -> 240 to 340
            "/page/" in path -> 720 to 1040
            else -> 256 to 256
        }
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        val graphics = image.createGraphics()
        graphics.color = Color.getHSBColor((path.hashCode() and 0x3ff) / 1024f, 0.45f, 0.85f)
        graphics.fillRect(0, 0, width, height)
        graphics.dispose()
        ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }
}
