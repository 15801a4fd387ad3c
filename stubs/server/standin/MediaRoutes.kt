// The media the records name (pictures, audio, files), made by the stand-in when asked for and
// served from its own address: a plain picture, a short tone, a one-page PDF or Word document.
package standin

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin

object MediaRoutes {
    /** Strong colours (a vibrant swatch for Palette); a picture's colour follows its name. */
    private val COLOURS = listOf(0x1E88E5, 0x43A047, 0x8E24AA, 0xC62828, 0x0097A7)

    /** The address of [path] (e.g. "image/banner1.png") on this server, as the server_url setting names it. */
    fun url(path: String) = "${StandInServer.settingsUrl()}media/$path"

    fun register(server: StandInServer) {
        server.route("GET", "/media/{kind}/{name}") { call -> file(call.params.getValue("name")) }
        server.route("GET", "/media/{kind}/{id}/{name}") { call -> file(call.params.getValue("name")) }
    }

    /** A file of [name]'s type (by its extension); a PDF shows [title]. */
    fun file(name: String, title: String = name): StandInServer.Reply = when (val type = name.substringAfterLast('.').lowercase()) {
        "png", "jpg", "jpeg" -> bytes(if (type == "png") "image/png" else "image/jpeg", picture(name, if (type == "png") "png" else "jpg"))
        "wav" -> bytes("audio/wav", tone(name))
        "pdf" -> bytes("application/pdf", pdf(title))
        "docx" -> bytes("application/vnd.openxmlformats-officedocument.wordprocessingml.document", docx(title))
        else -> Accounts.error(404, "Arquivo não encontrado")
    }

    private fun bytes(type: String, bytes: ByteArray) = StandInServer.Reply(200, bytes, mapOf("Content-Type" to type))

    private fun picture(name: String, format: String): ByteArray {
        val image = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(COLOURS[Math.floorMod(name.hashCode(), COLOURS.size)]); fillRect(0, 0, 64, 64); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(image, format, it) }.toByteArray()
    }

    /** Two seconds of a tone (16-bit mono PCM at 8 kHz), its pitch from the name. */
    private fun tone(name: String): ByteArray {
        val rate = 8000
        val samples = rate * 2
        val pitch = 220 + Math.floorMod(name.hashCode(), 440)
        val wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN)
        wav.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        repeat(samples) { wav.putShort((sin(2 * PI * pitch * it / rate) * 8000).toInt().toShort()) }
        return wav.array()
    }

    /** A one-page PDF with [title] written on it. */
    private fun pdf(title: String): ByteArray {
        val text = "BT /F1 18 Tf 72 720 Td (${title.replace(Regex("[()\\\\]"), "\\\\$0")}) Tj ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /** A Word document of one paragraph, [title]. */
    private fun docx(title: String): ByteArray {
        val type = "application/vnd.openxmlformats"
        val parts = mapOf(
            "[Content_Types].xml" to """<Types xmlns="http://schemas.openxmlformats.org/package/2006/content-types">""" +
                """<Default Extension="rels" ContentType="$type-package.relationships+xml"/><Default Extension="xml" ContentType="application/xml"/>""" +
                """<Override PartName="/word/document.xml" ContentType="$type-officedocument.wordprocessingml.document.main+xml"/></Types>""",
            "_rels/.rels" to """<Relationships xmlns="http://schemas.openxmlformats.org/package/2006/relationships"><Relationship Id="rId1" """ +
                """Type="http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument" Target="word/document.xml"/></Relationships>""",
            "word/document.xml" to """<w:document xmlns:w="http://schemas.openxmlformats.org/wordprocessingml/2006/main"><w:body><w:p><w:r><w:t>""" +
                title.replace("&", "&amp;").replace("<", "&lt;") + "</w:t></w:r></w:p></w:body></w:document>",
        )
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip -> parts.forEach { (path, xml) -> zip.putNextEntry(ZipEntry(path)); zip.write(xml.toByteArray()) } }
        return out.toByteArray()
    }
}
