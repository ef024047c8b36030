/*
 * Holds one grade entry. Every field is nullable and starts null.
 */
package com.landezo.fullcomposition.app.data.respone.user

class BaseGrade {
    var gradeCode: String?=null
    var gradeLevel: Int?=null
    var gradeName: String?=null
    var id: Int?=null
    var status: Int?=null
}
