/*
 * Receives the OAID fetch result started by Analytics.getOaid and discards both outcomes.
 */
package com.prinoto.analytics

import oaid.OaidCallback

class InitLogCallback : OaidCallback {
    override fun onSuccess(result: String) {
        // OAID获取成功
    }
    
    override fun onError(error: Exception) {
        // OAID获取失败
        error.message
    }
}
