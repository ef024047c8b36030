/*
 * Lets Gson read a JSON array into a LinkedList of BaseGrade, keeping the element type.
 */
package com.landezo.fullcomposition.app

import com.google.gson.reflect.TypeToken
import com.landezo.fullcomposition.app.data.respone.user.BaseGrade
import java.util.LinkedList

class SelectAreaGradeActivityGradeTypeToken : TypeToken<LinkedList<BaseGrade>>() {}
