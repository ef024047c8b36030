/*
 * Serializable tag pairing a central idea id with its name.
 */
package com.landezo.fullcomposition.app.data.respone.composition

import java.io.Serializable

class CompositionTag : Serializable {
    var centralIdeaId = 0
    var name: String? = null
}
