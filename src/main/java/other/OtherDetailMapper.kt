package other

/** Registered by the mapper module; nothing in the app asks it for anything yet, so it has no members. */
class OtherDetailMapper
