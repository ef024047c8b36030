/*
 * Wraps one page of compositions under composition, possibly null.
 */
package com.landezo.fullcomposition.app.data.respone.composition

class CompositionDataPageBean {

    var composition: CompositionPageBean? = null
}
