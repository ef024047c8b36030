/*
 * Stores a UserInfo in the private "USER" SharedPreferences file and rebuilds one from it.
 * saveUser writes only fields that are non-null (positive, for the ints), so absent values leave
 * earlier stored ones in place. videoGroupIds is the exception: it is removed when null or empty.
 * getUser reads every key with a default (-1 for the int ids, 1 for isPay, null for strings) and
 * parses the comma-joined group ids back into a list. clearUser empties the whole file.
 */
package com.landezo.fullcomposition.library.utils

import android.content.Context

import com.landezo.fullcomposition.app.data.user.UserInfo

import java.util.ArrayList

class SharedPreferencesUtils {
    companion object {
        /**
         * 数据保存在SP文件之中
         */
        fun saveUser(userInfo: UserInfo, context: Context) {
            val spUSER = context.getSharedPreferences("USER", Context.MODE_PRIVATE)
            val edit  = spUSER.edit()
            // An id of 0 or less is not written, so an earlier saved USERID survives; getUser
            // returns -1 only when no id was ever stored.
            if(userInfo.id != null && userInfo.id!! > 0){
                edit.putInt("USERID",userInfo.id!!)
            }
            if(userInfo.userName !=null){
                edit.putString("USERNAME",userInfo.userName)
            }
            if(userInfo.openId !=null){
                edit.putString("USEROPENID",userInfo.openId)
            }
            if(userInfo.uuId !=null){
                edit.putString("USERUUID",userInfo.uuId)
            }
            if(userInfo.phone !=null){
                edit.putString("USERPHONE",userInfo.phone)
            }
            if(userInfo.school !=null){
                edit.putString("USERSCHOOL",userInfo.school)
            }
            if(userInfo.gradeId !=null && userInfo.gradeId!! > 0){
                edit.putInt("USERGRADEID",userInfo.gradeId!!)
            }

            if(userInfo.unionId !=null){
                edit.putString("USERUNIONID",userInfo.unionId)
            }
            if(userInfo.provinceId !=null){
                edit.putString("USERPROVINCEID",userInfo.provinceId)
            }
            if(userInfo.cityId !=null){
                edit.putString("USERCITYID",userInfo.cityId)
            }
            if(userInfo.gradeName !=null){
                edit.putString("USERGRADENAME",userInfo.gradeName)
            }
            if(userInfo.provinceName !=null){
                edit.putString("USERPROVINCENAME",userInfo.provinceName)
            }
            if(userInfo.cityName !=null){
                edit.putString("USERCITYNAME",userInfo.cityName)
            }
            if(userInfo.headImgUrl !=null){
                edit.putString("USERHEADIMGURL",userInfo.headImgUrl)
            }
            // A value of 0 is skipped. After a clear, getUser then reads the default 1; otherwise
            // the earlier stored value stays.
            if(userInfo.isPay !=null && userInfo.isPay!! > 0){
                edit.putInt("USERISPAY",userInfo.isPay!!)
            }
            if(userInfo.personalitySignature !=null){
                edit.putString("PERSONALITYSIGNATURE",userInfo.personalitySignature!!)
            }
            if(userInfo.gradeCode !=null){
                edit.putString("SPUSERGRADECODE",userInfo.gradeCode!!)
            }

            // For the ids [3, 7, 12] the buffer becomes "3,7,12,", and the substring drops the
            // trailing comma, giving "3,7,12".
            if(userInfo.videoGroupIds !=null && userInfo.videoGroupIds!!.size > 0){
                val stringBuffer = StringBuffer()
                for (ids in userInfo.videoGroupIds!!){
                    stringBuffer.append(ids)
                    stringBuffer.append(",")
                }
                edit.putString("SPUSERGROUPID",stringBuffer.toString().substring(0,
                    stringBuffer.toString().length-1))
            }else{
                // Unlike the other fields, a null or empty list deletes the key, so getUser then
                // leaves videoGroupIds as UserInfo() created it.
                edit.remove("SPUSERGROUPID")
            }


            // commit writes synchronously, so the caller blocks until the file is written.
            edit.commit()
        }

        fun clearUser(context: Context){
            val spUSER = context.getSharedPreferences("USER", Context.MODE_PRIVATE)
            spUSER.edit().clear().commit()
        }


        /**
         * 从SP中读取用户数据
         */
        fun getUser(context: Context): UserInfo{
            val userInfo = UserInfo()
            val spUSER = context.getSharedPreferences("USER", Context.MODE_PRIVATE)
            userInfo.id = spUSER.getInt("USERID",-1)
            userInfo.userName = spUSER.getString("USERNAME",null)
            userInfo.openId = spUSER.getString("USEROPENID",null)
            userInfo.uuId = spUSER.getString("USERUUID",null)
            userInfo.phone = spUSER.getString("USERPHONE",null)
            userInfo.school = spUSER.getString("USERSCHOOL",null)
            userInfo.gradeId = spUSER.getInt("USERGRADEID",-1)
            userInfo.unionId = spUSER.getString("USERUNIONID",null)
            userInfo.provinceId = spUSER.getString("USERPROVINCEID",null)
            userInfo.cityId = spUSER.getString("USERCITYID",null)
            userInfo.gradeName = spUSER.getString("USERGRADENAME",null)
            userInfo.provinceName = spUSER.getString("USERPROVINCENAME",null)
            userInfo.cityName = spUSER.getString("USERCITYNAME",null)
            userInfo.headImgUrl = spUSER.getString("USERHEADIMGURL",null)
            // The default of 1 here differs from the -1 used for the other int keys.
            userInfo.isPay = spUSER.getInt("USERISPAY",1)
            userInfo.personalitySignature = spUSER.getString("PERSONALITYSIGNATURE",null)
            userInfo.gradeCode = spUSER.getString("SPUSERGRADECODE",null)
            if(spUSER.getString("SPUSERGROUPID",null)!=null){
                // Reusing or creating the list means the parsed ids replace any contents rather
                // than adding to them.
                if(userInfo.videoGroupIds !=null){
                    userInfo.videoGroupIds!!.clear()
                }else{
                    userInfo.videoGroupIds = ArrayList()
                }

                val split = spUSER.getString("SPUSERGROUPID",null)!!
                // "3,7,12" splits into three pieces, and each is parsed back to an Int, so the
                // list saved by saveUser returns in the same order.
                for (s in split.split(",").toTypedArray()) {
                    userInfo.videoGroupIds!!.add(Integer.parseInt(s))
                }



            }
            return userInfo
        }
    }
}
