package events

import br.com.velrerix.models.Book

/**
 * Posted when the Bible was downloaded and cached, with its first book.
 */
class BibleDownloadSuccessEvent(@JvmField val book: Book)
