package news

/**
 * A news card of the home, in the field names its adapters and screens use: [subtitle] is the
 * page's title (the card's headline, and the title handed to the detail screen), [title] the
 * summary line above it, [date] the address of the page's text, [content] the names of the small
 * groups the item is meant for, and [isExclusive] marks content kept for members (a star).
 * The detail screen is opened with (id, subtitle, image, date, content), the same order as
 * (id, title, image, url, small group names) from the news list.
 */
data class News(
    val id: Long,
    val title: String,
    val subtitle: String,
    val image: String?,
    val date: String?,
    val content: List<String>?,
    val isExclusive: Boolean,
)
