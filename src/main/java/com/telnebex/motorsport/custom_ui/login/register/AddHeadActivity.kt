/*
 * Lets the user pick an avatar image and enter a nickname for the registration draft that is
 * stored in Hawk under REGISTER_INFO. Tapping the image first requests storage permission, then
 * opens a single-image gallery picker. The picked image's compressed file goes to the presenter
 * for upload. uploadSuccess then shows that local file as a circle and stores the server's
 * save_name as the avatar. The next button saves the nickname into the same draft before opening
 * AddBirthSexActivity.
 */
package com.telnebex.motorsport.custom_ui.login.register

import android.Manifest
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.RxPermissions
import com.orhanobut.hawk.Hawk
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.Login.RegisterInfo
import com.telnebex.motorsport.bean.UploadImageBean
import com.telnebex.motorsport.custom_presenter.login.UploadCollection
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_add_head.*
import java.io.File

class AddHeadActivity :BaseMvpActivity<UploadCollection.View, UploadCollection.Presenter>() ,UploadCollection.View{
    override fun initPresenter(): UploadCollection.Presenter {
        return UploadCollection.Presenter()
    }

    /**
     * Draft registration record shared between screens through Hawk; this screen reads it once,
     * changes fields, and puts the whole object back after each change.
     */
    var bean: RegisterInfo?=null
    override fun initData() {
        bean=Hawk.get(Constant.REGISTER_INFO)
        // Falls back to an empty RegisterInfo when nothing is stored yet, so the later bean?.
        // assignments are not skipped.
        if(bean==null)
            bean= RegisterInfo()
    }

    override fun initView() {
        // Prefills the nickname if the user returns to this screen after saving it earlier.
        etName.setText(bean?.nikname)
    }

    override fun initListener() {
        ivAdd.clickWithTrigger {
            // Both storage permissions must be granted for granted to be true; a denial shows a
            // long toast and opens no picker.
            RxPermissions(activity as FragmentActivity)
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted->
                    when{
                        granted->{
                            // The request code passed to forResult(188) must match the check in
                            // onActivityResult, or the pick is never handled.
                            PictureSelector.create(activity)
                                    .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                                    .theme(R.style.picture_default_style)
                                    .maxSelectNum(1)// 最大图片选择数量
                                    .selectionMode(PictureConfig.SINGLE)// 多选 or 单选
                                    .previewImage(true)// 是否可预览图片
                                    .isCamera(true)// 是否显示拍照按钮
                                    .enableCrop(false)// 是否裁剪 true or false
                                    .compress(true)// 是否压缩 true or false
                                    .forResult(188)// 结果回调onActivityResult code
                        }
                        else->{
                            Toast.makeText(context,"获取存储读写权限失败，请去权限中心打开读存储写权限", Toast.LENGTH_LONG).show()
                        }
                    }
                }
        }
        tvBtn.clickWithTrigger {
            val str=etName.text.toString()
            // Only an exactly empty field is rejected; a name of spaces passes.
            if(str=="")
                return@clickWithTrigger toast("昵称不能为空")
            bean?.nikname=str
            // The draft is saved before the next screen starts, so that screen can read the
            // nickname from Hawk.
            Hawk.put(Constant.REGISTER_INFO,bean)
            startAct(AddBirthSexActivity::class.java)
        }
    }

    /**
     * Local path of the last picked image, set in onActivityResult before the upload starts so
     * uploadSuccess can display it without a download.
     */
    var tempPath:String=""
    override fun uploadSuccess(data: UploadImageBean?) {
        loading.dismiss()
        // A null response and any code other than 200 both count as failure; the draft's avatar is
        // left unchanged then.
        if(data!=null && data.code==200){
            ivAdd.loadCircle(tempPath)
            // The draft keeps the server-side save_name, not the local tempPath.
            bean?.avatar=data.data.save_name
            Hawk.put(Constant.REGISTER_INFO,bean)
        }
        else {
            toast("图片上传失败")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and other request codes are ignored.
        if(requestCode==188&& resultCode== RESULT_OK){
            val medias: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            medias?.apply {
                // Uses compressPath, which is filled because the picker was opened with
                // compress(true); maxSelectNum(1) makes the first item the only one.
                tempPath=medias[0].compressPath
                val files= arrayListOf<File>(File(tempPath))
                presenter.upload(files,"avatar")
                // The loading dialog shown here is dismissed in uploadSuccess.
                loading.show()
            }
        }
    }


    override fun getContentViewId(): Int {
        return R.layout.activity_add_head
    }
}
