/*
 * Wraps an EventRepository and exposes it as a read-only property.
 */
package app.usecase3

import app.repository.EventRepository

class RepositoryHolder(val repository: EventRepository)
