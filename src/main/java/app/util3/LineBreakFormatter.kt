package app.util3

object LineBreakFormatter {
    // HTML does not render '\n' as a line break, so it is converted to <br/>
    fun toHtmlLineBreaks(text: String?): String {
        // Null or blank input yields an empty string.
        return if (!text.isNullOrBlank()) text.replace("\n", "<br/>") else ""
    }
}
