/*
 * Carries the ArrayList<VideoBean> type for Gson, which erasure would otherwise lose.
 */
package com.landezo.fullcomposition.app

import com.google.gson.reflect.TypeToken
import com.landezo.fullcomposition.app.data.VideoBean

class HomePageActivityHomeTypeToken : TypeToken<ArrayList<VideoBean>>() {}
