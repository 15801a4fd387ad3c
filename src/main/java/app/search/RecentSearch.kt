/*
 * Holds one recent search: its query text, its type, and when it was last used.
 */
package app.search

import java.util.Calendar

class RecentSearch(val query: String, val type: String, val lastUseTime: Calendar)
