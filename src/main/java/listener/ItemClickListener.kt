package listener

import feedback.CompletedGroupItem

/** A tap on a completed video of the offline screen. */
typealias ItemClickListener = (CompletedGroupItem) -> Unit
