/*
 * Gson type token that keeps the full generic type LinkedList<RecommendCompositionBean>, so JSON
 * can be parsed into that exact list type.
 */
package com.landezo.fullcomposition.app.fragment.composition.new_

import com.google.gson.reflect.TypeToken
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean

import java.util.LinkedList

class PopupDataTypeToken : TypeToken<LinkedList<RecommendCompositionBean>>() {

}
