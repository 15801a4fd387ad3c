package item

/**
 * Marks the object through which a list screen serves its rows (see [ItemModel.actions]).
 */
interface ItemActions
