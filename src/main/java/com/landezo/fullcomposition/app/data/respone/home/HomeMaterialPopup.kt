package com.landezo.fullcomposition.app.data.respone.home

/**
 * 素材弹窗列表的一条：findContentList 的 records，与 RecommendCompositionBean 同形。
 */
typealias HomeMaterialPopup = RecommendCompositionBean
