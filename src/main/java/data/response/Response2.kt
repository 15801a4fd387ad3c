package data.response

/**
 * The screens that keep one status holder for answers of several types name [Response] with its
 * data left open as Response2.
 */
typealias Response2 = Response<Any>
