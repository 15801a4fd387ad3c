package other

import extra.ExtraMapper

/** Registered by the mapper module; nothing in the app asks it for anything yet, so it has no members. */
class OtherMapper(private val extraMapper: ExtraMapper, private val itemMapper: OtherItemMapper)
