/*
 * Runs an avatar change from MyInfoActivity. The local-photo option starts an ACTION_GET_CONTENT
 * pick, whose result is a temp file written from the PNG constant. That result starts a crop,
 * whose CropImageActivity is built and run for real. Feeding the crop result back to the info
 * screen triggers the upload. The same new URL, under the test server's files/ path, must then
 * appear in Constants.userInfoStore, the saved user and the server's refreshUser reply, and the
 * URL must serve bytes.
 */
package com.landezo.fullcomposition.my

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.MyInfoActivity
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class AvatarTest : MyPages() {

    @Test
    fun galleryPhotoIsCroppedUploadedAndShown() {
        val user = loggedInUser()
        shadowOf(context as Application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val info = tapTo(myTab(), R.id.re_account_safe, MyInfoActivity::class.java)
        info.databind.reChangePhoto.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.local_photo).performClick()
        waitFor("gallery") { shadowOf(info).peekNextStartedActivityForResult() != null }
        // Peeking only waits. Taking the request off the queue here makes the next call return the
        // crop request instead.
        val pick = shadowOf(info).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)

        val photo = File.createTempFile("photo", ".png")
        photo.writeBytes(Base64.getDecoder().decode(PNG))
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        val crop = shadowOf(info).nextStartedActivityForResult
        val cropper = Robolectric.buildActivity(CropImageActivity::class.java, crop.intent).setup().get()
        // The cropper is expected to finish with RESULT_OK on its own after setup, with no tap.
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).resultCode)
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK, shadowOf(cropper).resultIntent)

        waitFor("avatar updated") { ShadowToast.getTextOfLatestToast() == "更新成功" }
        val url = Constants.userInfoStore.headImgUrl!!
        assertTrue(url, url.startsWith(server.baseUrl() + "files/"))
        assertEquals(url, SharedPreferencesUtils.getUser(context).headImgUrl)
        assertEquals(url, call("refreshUser", "user", JSONObject().put("id", user.id)).getJSONObject("data").getString("headImgUrl"))
        assertTrue(URL(url).readBytes().isNotEmpty())
    }

    companion object {
        /**
         * Base64 text of the image written as the picked photo; only its decoded bytes are used.
         */
        const val PNG = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR42mPoOfEBK2IYWhIAjxCRAXd167sAAAAASUVORK5CYII="
    }
}
