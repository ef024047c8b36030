/*
 * Gson type token that captures LinkedList<RecommendCompositionBean> so JSON can be parsed into
 * that generic list.
 */
package com.landezo.fullcomposition.app.my

import com.google.gson.reflect.TypeToken
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean

import java.util.LinkedList

class RecommendCompositionTypeToken : TypeToken<LinkedList<RecommendCompositionBean>>()
