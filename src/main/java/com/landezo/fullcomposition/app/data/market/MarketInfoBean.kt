/*
 * Holds a name, package name and package-manager string, each nullable.
 */
package com.landezo.fullcomposition.app.data.market

class MarketInfoBean {
    var name: String? = null
    var packageName: String? = null
    var packageManager: String? = null
}
