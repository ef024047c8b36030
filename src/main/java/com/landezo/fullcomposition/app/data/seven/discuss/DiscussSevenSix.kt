package com.landezo.fullcomposition.app.data.seven.discuss

import java.io.Serializable

/**
 * Declares no fields and only implements Serializable.
 */
class DiscussSevenSix : Serializable
