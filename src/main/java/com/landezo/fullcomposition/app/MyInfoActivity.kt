/*
 * Shows the signed-in user's profile and lets them edit it. The screen is filled from the shared
 * Constants.userInfoStore, and it stays registered on EventBus so that updateUserInfo runs again
 * whenever any UserInfo is posted. A new avatar goes through these steps: the picker dialog, a
 * permission request, then the camera (request 18) or the gallery (request 1), then a square
 * CropImage crop, Luban compression, a file upload, and finally an "update"/"user" request
 * carrying the uploaded URL. When that request reports success, the store is changed, saved and
 * posted back through EventBus, which refreshes this screen. Text fields are edited in other
 * activities, and logging out clears the stored user.
 */
package com.landezo.fullcomposition.app

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.tbruyelle.rxpermissions2.RxPermissions
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.respone.user.UploadUrlBean
import com.landezo.fullcomposition.app.data.user.UserInfo
import com.landezo.fullcomposition.app.login.LoginActivity
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityMyInfoBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.AppManager
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.FileUtils
import com.landezo.fullcomposition.library.utils.SharedPreferencesUtils
import com.landezo.fullcomposition.library.utils.Utils
import com.landezo.fullcomposition.library.view.GlideCircleTransform

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Every tappable row is routed to the single onClick below through View.OnClickListener, so a new
 * row needs both a listener in initClick and a branch in onClick.
 */
class MyInfoActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate by DataBindingUtil; any method that touches it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var databind: ActivityMyInfoBinding

    /**
     * Target file for the camera capture, created just before the camera intent starts;
     * onActivityResult reads it for request 18, because the camera writes to this file instead of
     * returning data.
     */
    var mImageFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy; the updateUserInfo subscriber only receives
        // posts while the activity sits between these two calls.
        EventBus.getDefault().register(this)
        startStatus(savedInstanceState, R.color.ffffff)
        //设置页头高度
        setStatusHeight(if (Utils.getStateBar() == 0) resources.getDimensionPixelOffset(R.dimen.common_dp20) else Utils.getStateBar())
        // The header frame is sized after the layout is inflated. On KitKat and later, the header
        // grows by statusHeight and is padded down by the same amount, so the title sits below the
        // status bar. For example, with a 20px bar the height becomes common_top_height_lower plus
        // 20, with 20px of top padding.
        databind = DataBindingUtil.setContentView(this, R.layout.activity_my_info)
        if (databind.frame != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower) + statusHeight
                databind.frame!!.setPadding(0, statusHeight, 0, 0)
            } else {
                databind.frame!!.layoutParams.height = resources.getDimensionPixelOffset(R.dimen.common_top_height_lower)
            }
        }
        // This line and the lines after it assume the frame exists, unlike the null check above.
        databind.frame!!.setBackgroundColor(resources.getColor(R.color.ffffff))
        var title = databind.frame!!.findViewById<TextView>(R.id.title_bar_title)
        title.text = "我的信息"
        title.setTextColor(resources.getColor(R.color.text_color_black))
        title.typeface = MainApplication.INSTANCE.typefaceM
        var li_back = databind.frame!!.findViewById<LinearLayout>(R.id.li_back)
        // The back arrow comes from a shared title-bar layout and is made visible here; its click
        // is wired in initClick.
        li_back.visibility = View.VISIBLE
        initView()
    }

    fun initView() {
        // The first fill uses the current store directly; later changes arrive as EventBus posts
        // to the same method.
        updateUserInfo(Constants.userInfoStore)
        initClick()
    }

    /**
     * 设置点击
     */
    fun initClick() {
        databind.frame!!.findViewById<LinearLayout>(R.id.li_back).setOnClickListener(this)
        databind.reChangePhoto.setOnClickListener(this)
        databind.reChangeNick.setOnClickListener(this)
        databind.reChangeGradle.setOnClickListener(this)
        databind.reChangeArea.setOnClickListener(this)
        databind.reChangeSchool.setOnClickListener(this)
        databind.rePersionailyAlone.setOnClickListener(this)
        databind.tvLoginOut.setOnClickListener(this)
    }

    /**
     * Handles three request codes: 18 for the camera, 1 for the gallery, and CropImage's own code.
     * The camera and gallery results both feed into the crop, and the crop result feeds the
     * upload. Any result other than RESULT_OK is dropped before the switch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (RESULT_OK != resultCode) {
            return
        }
        when (requestCode) {
            // Camera result: the photo is in mImageFile, set by the camera branch of onClick, so a
            // missing file means no capture can be cropped.
            18 -> {
                if (mImageFile != null) {
                    var imgUri = Uri.fromFile(mImageFile!!)
                    if (imgUri != null) {
                        // The aspect ratio passes Constants.WIDTH for both sides, so the crop box
                        // is always square, whatever that value is.
                        CropImage.activity(imgUri)
                            .setAspectRatio(Constants.WIDTH, Constants.WIDTH)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .start(this)
                    } else {
                        Toast.makeText(this, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                }
            }
            // Crop result: the cropped image is turned into a File and compressed before upload,
            // so the server receives the smaller copy.
            CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                val result = CropImage.getActivityResult(data)
                if (result != null) {
                    val resultUri = result.uri
                    // Luban writes its output into FileUtils.getFileUrl(). ignoreBy(100) is
                    // Luban's size threshold, below which a file is passed through uncompressed.
                    // The filter skips compression for empty paths and any path ending in .gif,
                    // case-insensitively.
                    var file = FileUtils.uriToFile(resultUri, this)
                    //开始压缩图片
                    Luban.with(this).load(file)
                        .ignoreBy(100)
                        .setTargetDir(FileUtils.getFileUrl())
                        .filter(
                            CompressionPredicate { path ->
                                !(TextUtils.isEmpty(path) || path!!.lowercase().endsWith(".gif"))

                            })
                        .setCompressListener(object : OnCompressListener {
                            override fun onStart() {

                            }

                            // This receives the compressed file, or the original if Luban skipped
                            // it, and hands it to uploadFile. The profile itself is only changed
                            // in a second request, after the upload reports success.
                            override fun onSuccess(file: File?) {
                                DataSubscribe.uploadFile(
                                    file, OnSuccessAndFaultSub(
                                        object : OnSuccessAndFaultListener {
                                            override fun onSuccess(resultString: String) {
                                                var json = JSONObject(resultString)
                                                // If the upload response lacks "success": true, or
                                                // parses with no httpUrl, nothing else happens: no
                                                // toast and no profile request.
                                                if (json.optBoolean("success")) {
                                                    var updateUrlBean: UploadUrlBean? =
                                                        Gson().fromJson(
                                                            resultString,
                                                            UploadUrlBean::class.java
                                                        )
                                                    if (updateUrlBean != null && updateUrlBean.httpUrl != null) {
                                                        // The body of the update request carries the new
                                                        // image URL, the fixed Constants.LITTLESTYLE level
                                                        // type, and the id of the current user from the
                                                        // store.
                                                        var para = JSONObject()
                                                        para.put(
                                                            "headImgUrl",
                                                            updateUrlBean.httpUrl
                                                        )
                                                        para.put(
                                                            "materialLevelType",
                                                            Constants.LITTLESTYLE
                                                        )
                                                        para.put("id", Constants.userInfoStore.id)
                                                        DataSubscribe.requstTwo(
                                                            "update", "user", para,
                                                            OnSuccessAndFaultSub(object :
                                                                OnSuccessAndFaultListener {
                                                                override fun onSuccess(resultString: String) {
                                                                    // The profile service counts the change as done only
                                                                    // when "code" is exactly 0; a missing code defaults
                                                                    // to -1 and shows the failure toast.
                                                                    if (JSONObject(resultString).optInt(
                                                                            "code",
                                                                            -1
                                                                        ) == 0
                                                                    ) {
                                                                        // The store is changed first, then saved to
                                                                        // SharedPreferences, then posted. The post reaches
                                                                        // updateUserInfo here and any other subscriber, so
                                                                        // the new avatar appears without a reload.
                                                                        Constants.userInfoStore.headImgUrl =
                                                                            updateUrlBean.httpUrl
                                                                        SharedPreferencesUtils.saveUser(Constants.userInfoStore, this@MyInfoActivity)
                                                                        EventBus.getDefault()
                                                                            .post(Constants.userInfoStore)
                                                                        Toast.makeText(this@MyInfoActivity,"更新成功",Toast.LENGTH_SHORT).show()
                                                                    }else{
                                                                        Toast.makeText(this@MyInfoActivity,"头像更新失败",Toast.LENGTH_SHORT).show()
                                                                    }
                                                                }

                                                                override fun onFault(errorMsg: String) {
                                                                    Toast.makeText(this@MyInfoActivity,errorMsg,Toast.LENGTH_SHORT).show()
                                                                }

                                                            })
                                                        )
                                                    }
                                                }
                                            }

                                            override fun onFault(errorMsg: String) {
                                                Toast.makeText(this@MyInfoActivity,errorMsg,Toast.LENGTH_SHORT).show()
                                            }


                                        }))
                            }

                            // Compression errors end the flow before any upload; the user sees the
                            // same failure text as a rejected profile update.
                            override fun onError(e: Throwable) {
                                e.printStackTrace()
                                Toast.makeText(this@MyInfoActivity,"头像更新失败",Toast.LENGTH_SHORT).show()
                            }

                        }).launch()
                }
            }
            // Gallery result: the picked content URI arrives in data.data and goes straight to the
            // same square crop as the camera path.
            1 -> {
                if (resultCode == Activity.RESULT_OK) {
                    var uri: Uri?
                    if (data != null) {
                        uri = data.data
                        if (uri != null) {
                            CropImage.activity(uri)
                                .setAspectRatio(Constants.WIDTH, Constants.WIDTH)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(this)
                        } else {
                            Toast.makeText(this, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Each branch either opens another screen, starts the avatar flow, or logs out. Text edits
     * return through EventBus posts, not through activity results.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.li_back -> {
                // The activity is closed through AppManager, not by calling finish() directly, so
                // whatever list AppManager keeps is updated too.
                AppManager.getAppManager().finishActivity(MyInfoActivity::class.java)
            }
            R.id.re_change_photo -> {
                DIalogUtils.showBottomDialogPicker(this, object : DIalogUtils.IkoneOnClick {
                    override fun onClick(position: Int) {

                        // Position 1 of the bottom dialog takes a photo and position 2 picks from
                        // the gallery; any other position does nothing. Each path asks for its
                        // permissions first and shows a toast if they are refused.
                        if (position == 1) {
                            //拍照
                            RxPermissions(this@MyInfoActivity)
                                .request(
                                    android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                                )
                                .subscribe { granted ->
                                    if (granted) {
                                        // A fresh file is made on each capture and its file Uri is
                                        // passed as EXTRA_OUTPUT, so the camera result is read
                                        // back from mImageFile under request 18.
                                        mImageFile = FileUtils.createImageFile()
                                        val takePictureIntent =
                                            Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                        takePictureIntent.putExtra(
                                            MediaStore.EXTRA_OUTPUT,
                                            Uri.fromFile(mImageFile)
                                        )
                                        startActivityForResult(takePictureIntent, 18)
                                    } else {
                                        Toast.makeText(
                                            this@MyInfoActivity,
                                            "已禁用照相机，请前往开启",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                        } else if (position == 2) {
                            RxPermissions(this@MyInfoActivity)
                                .request(
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    "android.permission.READ_EXTERNAL_STORAGE"
                                )
                                .subscribe { granted ->
                                    if (granted) {
                                        val intent = Intent(Intent.ACTION_GET_CONTENT)
                                        intent.type = "image/*"
                                        intent.addCategory(Intent.CATEGORY_OPENABLE)
                                        startActivityForResult(intent, 1)
                                    } else {
                                        Toast.makeText(
                                            this@MyInfoActivity,
                                            "已禁止储存功能，请前往开启",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                        }
                    }
                })
            }
            // SettingChangeActivity takes the field in "type" and its current value in "data": 1
            // is the nickname, 2 the school and 5 the signature.
            R.id.re_change_nick -> {
                var intent = Intent(this, SettingChangeActivity::class.java)
                intent.putExtra("type", 1)
                intent.putExtra("data", Constants.userInfoStore.userName)
                startActivity(intent)
            }
            // Grade and area share one picker screen, opened with type 1 and no current value.
            R.id.re_change_gradle, R.id.re_change_area -> {
                var intent = Intent(this, SelectAreaGradeActivity::class.java)
                intent.putExtra("type", 1)
                startActivity(intent)
            }
            R.id.re_change_school -> {
                var intent =
                    Intent(Intent(this, SettingChangeActivity::class.java))
                intent.putExtra("type", 2)
                intent.putExtra("data", Constants.userInfoStore.school)
                startActivity(intent)
            }
            R.id.re_persionaily_alone -> {
                var intent =
                    Intent(Intent(this, SettingChangeActivity::class.java))
                intent.putExtra("type", 5)
                intent.putExtra("data", Constants.userInfoStore.personalitySignature)
                startActivity(intent)
            }
            // Logout clears the saved user and empties the in-memory store, then opens the login
            // screen. It then closes both this screen and HomePageActivity through AppManager.
            R.id.tv_login_out -> {
                SharedPreferencesUtils.clearUser(this)
                Constants.userInfoStore = null
                startActivity(Intent(this, LoginActivity::class.java))
                AppManager.getAppManager().finishActivity(MyInfoActivity::class.java)
                AppManager.getAppManager().finishActivity(HomePageActivity::class.java)
            }
        }
    }

    /**
     * Unregistering before super.onDestroy stops further posts from reaching a destroyed screen
     * and its binding.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread for every UserInfo posted on the default bus, and also directly from
     * initView. The avatar loads with the default head image as placeholder and as error image,
     * then is center-cropped and made circular.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(userInfo: UserInfo) {
        var builder = Glide.with(this).load(userInfo.headImgUrl)
            .placeholder(R.mipmap.ic_default_head_photo)
            .error(R.mipmap.ic_default_head_photo)
            .centerCrop()
            .transform(GlideCircleTransform(this))
        builder.into(databind.imageHeader)
        databind.tvNick.text = userInfo.userName
        // The province and city are joined with no separator; for example, "Hubei" and "Wuhan"
        // show as "HubeiWuhan".
        databind.tvArea.text = userInfo.provinceName + userInfo.cityName
        databind.tvGrade.text = userInfo.gradeName
        databind.tvSchool.text = userInfo.school
        databind.tvPersionailyAlone.text = userInfo.personalitySignature
    }
}
