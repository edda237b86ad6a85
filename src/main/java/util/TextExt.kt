package util

/** True for null, empty or blank text. */
fun String?.isEmptyText(): Boolean = isNullOrBlank()
