package listener

import com.belmenia.app.data.model.AppConfigData

/** Told of each newly fetched config. */
typealias ConfigListener = (AppConfigData) -> Unit
