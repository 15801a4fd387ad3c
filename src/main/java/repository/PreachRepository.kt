package repository

/**
 * The sermon repository under the name its implementation and its Koin definition use; the
 * interface itself is app.repository.DallatixRepository, which the use cases depend on.
 */
typealias PreachRepository = app.repository.DallatixRepository
