package feeling

/** Registered by the use-case module; nothing in the app asks it for anything yet, so it has no members. */
class FeedPageUseCase
