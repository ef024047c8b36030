/*
 * Wraps one page of collected items under myCollect, possibly null.
 */
package com.landezo.fullcomposition.app.data.respone.collect

class CollectDataPageBean {

    var myCollect: CollectPageBean? = null
}
