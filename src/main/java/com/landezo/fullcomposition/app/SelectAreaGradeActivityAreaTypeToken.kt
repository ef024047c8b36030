/*
 * Lets Gson read a JSON array into a LinkedList of Area, keeping the element type.
 */
package com.landezo.fullcomposition.app

import com.google.gson.reflect.TypeToken
import com.landezo.fullcomposition.app.data.respone.user.Area
import java.util.LinkedList

class SelectAreaGradeActivityAreaTypeToken : TypeToken<LinkedList<Area>>() {}
