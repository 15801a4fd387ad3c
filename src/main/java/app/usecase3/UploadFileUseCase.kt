/*
 * Uploads a local file as a ticket info field: derives a MIME type from the extension,
 * Base64-encodes the file into a data URI, and posts it with the event resource URI.
 */
package app.usecase3

import app.repository.EventRepository
import app.util3.FileBase64Encoder
import br.com.velrerix.common.model.Result
import br.com.velrerix.models.Message
import br.com.velrerix.models.MessageError
import event.model.EventTicketFile
import event.model.EventTicketInfoFieldFileSubmit
import java.io.File
import java.io.IOException
import org.apache.commons.lang.StringUtils

class UploadFileUseCase(private val repository: EventRepository) {

    suspend fun uploadFile(filePath: String, eventResourceUri: String): Result<EventTicketFile> {

        val extension = StringUtils.substringAfterLast(filePath, ".")
        // The comparison is case-sensitive: "a.pdf" gives application/pdf, "a.PDF" gives
        // image/PDF, "a.png" gives image/png.
        val mimeType = if (extension == "pdf") {
            "application/$extension"
        } else {
            "image/$extension"
        }

        val base64EncodedFile = try {
            FileBase64Encoder.encode(File(filePath))
        } catch (exception: IOException) {
            // An IOException returns early as a generic error carrying its message; other
            // exceptions propagate.
            return Result.Error(Result.Error.Type.GENERIC, messageError = Message(MessageError(exception.message)))
        }

        val header = String.format("data:%s;base64,", mimeType)
        val base64DataWithHeader = header + base64EncodedFile
        // Every non-pdf extension yields an image MIME type, so for example "a.png" sends type
        // "image" and "data:image/png;base64,...".
        val type = if (mimeType.contains("image")) "image" else "file"

        return repository.postEventTicketInfoFieldFile(
            EventTicketInfoFieldFileSubmit(
                type,
                mimeType,
                base64DataWithHeader,
                eventResourceUri,
            )
        )
    }

}
