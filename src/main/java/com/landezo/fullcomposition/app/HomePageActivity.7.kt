package com.landezo.fullcomposition.app

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import com.tbruyelle.rxpermissions2.RxPermissions
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.app.base.BaseActivity
import com.landezo.fullcomposition.app.data.UpdateTypeBean
import com.landezo.fullcomposition.app.data.respone.collect.CollectBean
import com.landezo.fullcomposition.constants.AccountConstants
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.databinding.ActivityHomePageBinding
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import com.landezo.fullcomposition.library.utils.DIalogUtils
import com.landezo.fullcomposition.library.utils.FileUtils
import com.landezo.fullcomposition.library.utils.SystemStyleStatusUtils
import io.reactivex.functions.Consumer
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import top.zibin.luban.CompressionPredicate
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

// This part of the HomePageActivity class holds the popup that handles shared material,
// the share and permission flows it starts, and the handling of activity results for
// picking and cropping images.
class HomePageActivity : BaseActivity(), RadioGroup.OnCheckedChangeListener, UMShareListener {

    lateinit var databind: ActivityHomePageBinding
    private var isStepFirst = false

    /**
     * @throws JSONException
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun popupMaterial(updateData: UpdateTypeBean) {
        // Type 65537 opens the material popup. The chosen action is written into this same event
        // and posted again, so this method handles it a second time under the new type. Because
        // the branches are tested in order, 65537 is caught here before the general check for
        // types above 1000.
        if (65537 == updateData.type) {
                DIalogUtils.showPopupMaterialInfo(this, updateData.data,
                        CollectBean(), 0, object : DIalogUtils.IkoneOnClick {
                    override fun onClick(type: Int) {
                        // Pass the chosen action back through the event bus
                        updateData.type = type
                        // The object itself is reposted, so every other UpdateTypeBean subscriber
                        // also sees the changed type.
                        EventBus.getDefault().post(updateData)
                    }
                })
        } else if (10 == updateData.type) {//拍照
            // RxPermissions emits a single true only when every listed permission is granted. One
            // refusal leads to the toast.
            RxPermissions(this)
                    .request(Manifest.permission.CAMERA
                            , Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(t: Boolean?) {
                            if (t!!) {
                                // The file is kept in a field because the camera writes into it
                                // through EXTRA_OUTPUT and returns no image data. The result for
                                // request 18 reads this field back.
                                mImageFile = FileUtils.createImageFile()
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile))
                                // Request code 18 is matched in onActivityResult.
                                startActivityForResult(intent, 18)
                            } else {
                                Toast.makeText(this@HomePageActivity, "已禁用照相机，请前往开启", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })
        } else if (11 == updateData.type) {//照片
            RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(object : Consumer<Boolean> {
                        override fun accept(t: Boolean?) {
                            if (t!!) {
                                val intent = Intent(Intent.ACTION_GET_CONTENT)
                                intent.setType("image/*")//选择所有图片
                                intent.addCategory(Intent.CATEGORY_OPENABLE)
                                // Request code 1 is matched in onActivityResult, which reads the
                                // picked image's URI from the returned intent.
                                startActivityForResult(intent, 1)
                            } else {
                                Toast.makeText(this@HomePageActivity, "已禁止储存功能，请前往开启", Toast.LENGTH_SHORT).show()
                            }
                        }
                    })

        } else if (14 == updateData.type) {
            // Type 14 shares to WeChat. It throws a NullPointerException if the stored user, its
            // id, or the event data is null.
            var url = AccountConstants.getSharedUrl(updateData.contentId
                    , 1, "" + Constants.userInfoStore!!.id!!, "-分享了-素材")
            var web = UMWeb(url)
            web.title = Constants.userInfoStore.userName + "-分享了-素材";//标题
            web.setThumb(UMImage(this, R.mipmap.one))  //缩略图
            web.description = updateData.data!!.materialContent;//描述
            ShareAction(this)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .withMedia(web)
                    .setCallback(this).share()
        } else if (15 == updateData.type) {
            var url = "http://admin.example/shareComposition?".replace("ID", "" + updateData.data!!.id)
            var web = UMWeb(url)
            web.title = Constants.userInfoStore.userName + "-分享了-素材";//标题
            web.setThumb(UMImage(this, R.mipmap.one))  //缩略图
            web.description = updateData.data!!.materialContent;//描述
            ShareAction(this)
                    .setPlatform(SHARE_MEDIA.QQ)
                    .withMedia(web)
                    .setCallback(this).share()
        } else if (23 == updateData.type || 24 == updateData.type) {
            // Types 23 and 24 both select the second tab, page index 1, and show the gray icon.
            databind!!.mainTwoOne!!.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_gray), null, null)
            databind!!.mainTwo!!.isChecked = true
            databind!!.viewpager!!.setCurrentItem(1)
        } else if (27 == updateData.type) {
            // The response is ignored, so a failed report leaves nothing visible to the user.
            var json = JSONObject()
            json.put("id", updateData.contentId)
            // Reports the shared article; the response is not used
            DataSubscribe.requstTwo("sharedArticle", "composition", json, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                override fun onSuccess(result: String?) {
                }

                override fun onFault(errorMsg: String) {
                }
            }))
        } else if (updateData.type!! > 1000) {
            // This branch catches any type above 1000 not matched earlier. It throws if type is
            // null.
            databind!!.mainThree!!.isChecked = true
            databind!!.mainTwoOne!!.setCompoundDrawablesWithIntrinsicBounds(null, resources.getDrawable(R.mipmap.ic_home_seven_blue), null, null)
            // The page index depends on the style: 2 when LITTLESTYLE is 2, otherwise 5.
            if (Constants.LITTLESTYLE == 2) {
                databind!!.viewpager!!.setCurrentItem(2)
            } else {
                databind!!.viewpager!!.setCurrentItem(5)
            }
            databind!!.reWrite!!.visibility = View.GONE
            // The first-step view shows only while isStepFirst is false, and this code never sets
            // it to true.
            if (!isStepFirst) {
                databind!!.reStepFirst!!.visibility = View.VISIBLE
            } else {
                databind!!.reStepFirst!!.visibility = View.GONE
            }
            SystemStyleStatusUtils.setLightStatusBar(this, true)
        }
    }

    var mImageFile: File? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the share SDK before the RESULT_OK check, so cancelled or failed
        // shares still reach this activity's UMShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {//获取到图片
                // If the activity was recreated while the camera was open, mImageFile is null here
                // and only the toast appears.
                18 -> if (mImageFile != null) {
                    val uri = Uri.fromFile(mImageFile)
                    if (uri != null) {
                        // Both capture and pick lead into the same square crop, with width and
                        // height both set to Constants.WIDTH.
                        CropImage.activity(uri)
                                .setAspectRatio(Constants.WIDTH, Constants.WIDTH)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(this)
                    } else {
                        Toast.makeText(this@HomePageActivity, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@HomePageActivity, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                }
                1 -> if (data != null) {
                    val selectedImage = data.data
                    if (selectedImage != null) {
                        CropImage.activity(selectedImage)
                                .setAspectRatio(Constants.WIDTH, Constants.WIDTH)
                                .setGuidelines(CropImageView.Guidelines.ON)
                                .start(this)
                    } else {
                        Toast.makeText(this@HomePageActivity, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@HomePageActivity, "获取图片失败，请重新获取", Toast.LENGTH_SHORT).show()
                }
                CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE -> {
                    // The cropped image is compressed with Luban. Files under 100 KB are left
                    // uncompressed. The filter also skips GIFs and empty paths.
                    val result = CropImage.getActivityResult(data)
                    if (result != null) {
                        val mImageFile1 = FileUtils.uriToFile(result.uri, this@HomePageActivity)
                        Luban.with(this)
                                .load(mImageFile1)                     //传入要压缩的图片
                                .ignoreBy(100)                                  //忽略不压缩图片的大小
                                .setTargetDir(FileUtils.getFileUrl())                        //设置压缩后文件存储位置
                                .filter(object : CompressionPredicate {
                                    override fun apply(path: String): Boolean {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))
                                    }
                                })
                                .setCompressListener(object : OnCompressListener { //设置回调
                                    override// TODO 压缩开始前调用，可以在方法内启动 loading UI
                                    fun onStart() {

                                    }

                                    override// TODO 压缩成功后调用，返回压缩后的图片文件
                                    fun onSuccess(file: File) {
                                        // Only a successful compression updates PhotoUrl. After an
                                        // error it keeps its previous value.
                                        Constants.PhotoUrl = "" + file.absolutePath
                                    }

                                    override// TODO 当压缩过程出现问题时调用
                                    fun onError(e: Throwable) {

                                    }
                                }).launch()
                    }
                }
                else -> return
            }
        }

    }
}
