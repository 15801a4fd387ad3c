/*
 * Pairs a category's page cursor with the items it has collected so far.
 */
package br.com.velrerix.presentation.cell.management.report.list

import app.paging.PageMeta

data class PagedListUI<T>(var meta: PageMeta, val items: MutableList<T>)
