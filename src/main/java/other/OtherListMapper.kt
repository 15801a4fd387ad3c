package other

import extra.ExtraListMapper

/** Registered by the mapper module; nothing in the app asks it for anything yet, so it has no members. */
class OtherListMapper(private val extraListMapper: ExtraListMapper, private val detailMapper: OtherDetailMapper)
