/*
 * Shows the signed-in user's avatar, real name and intro, and lets them upload a new avatar and
 * save the intro. initView asks the presenter for user info, and getUserData fills the views.
 * Tapping the photo asks for storage permissions and opens a single-image picker; onActivityResult
 * uploads the compressed file, and uploadSuccess keeps the server's save_name in finish_url. tvBtn
 * sends finish_url with the current intro to userUpdate, and updateSuccess closes the screen with
 * RESULT_OK on code 200. tempPath and finish_url are the state shared across these callbacks, so
 * saving before any successful upload sends an empty avatar value.
 */
package com.telnebex.motorsport.business_ui.home.person

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Toast

import com.loper7.layout.TitleBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.RxPermissions
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.UploadImageBean
import com.telnebex.motorsport.bean.bussiness.BsUserInfoBean
import com.telnebex.motorsport.business_presenter.BsUserInfoCollection
import com.telnebex.motorsport.util.RoleUtil
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.util.ext.toast

import androidx.fragment.app.FragmentActivity

import kotlinx.android.synthetic.main.activity_bs_person_date.*

import java.io.File

class BsPersonDateActivity : BaseMvpActivity<BsUserInfoCollection.View, BsUserInfoCollection.Presenter>(),
    BsUserInfoCollection.View {
    /**
     * Compressed local path of the last picked image; uploadSuccess loads it into ivPhoto once the
     * server accepts the upload.
     */
    var tempPath = ""
    /**
     * Server save_name from the last successful upload; it stays "" until one succeeds and is what
     * userUpdate receives as the avatar.
     */
    var finish_url = ""
    override fun initPresenter(): BsUserInfoCollection.Presenter {
        return BsUserInfoCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_bs_person_date
    }

    override fun initData() {
    }

    override fun initView() {
        // The request is asynchronous; its result comes back through getUserData.
        presenter.userInfo()
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        // The work-time menu and its listener are set up only when RoleUtil's id is 6; for any
        // other id this method adds no title-bar menu.
        if (RoleUtil.getInstance().id == 6) {
            titleBar.setMenuText("工作时间")
            titleBar.setOnMenuListener(object : TitleBar.OnMenuListener {
                override fun onMenuClick() {
                    startAct(BsWorkTimeActivity::class.java)
                }
            })
        }
        ivPhoto.clickWithTrigger {
            // request emits one combined result for read and write, so this block runs once and is
            // granted only when both are.
            RxPermissions(activity as FragmentActivity).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { granted ->
                if (granted) { // 用户已经同意该权限
                    //权限请求成功
                    PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style) // 主题样式
                        .maxSelectNum(1) // 最大图片选择数量
                        .selectionMode(PictureConfig.SINGLE) // 单选
                        .previewImage(true) // 是否可预览图片
                        .isCamera(true) // 是否显示拍照按钮
                        .enableCrop(false) // 是否裁剪
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                } else {
                    Toast.makeText(context, "获取存储读写权限失败，请去权限中心打开读存储写权限", Toast.LENGTH_LONG)
                        .show()
                }
            }
        }
        // The intro is read at tap time, so edits made to tvInfo after getUserData filled it are
        // what gets sent.
        tvBtn.clickWithTrigger {
            val intro = tvInfo.text.toString()
            presenter.userUpdate(finish_url, intro)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK, so a cancelled picker is ignored; CHOOSE_REQUEST matches the
        // code passed to forResult above.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == -1) {
            //选择图片回调结果
            val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
            if (selectList != null) {
                // The picker allows one image in SINGLE mode, so the first entry is the chosen
                // image.
                val media = selectList[0]
                // compressPath is used because the picker was opened with compress(true).
                tempPath = media.compressPath
                val file = arrayListOf<File>()
                file.add(File(tempPath))
                // The "avatar" upload answers in uploadSuccess, which dismisses the loading dialog
                // shown next.
                presenter.upload(file, "avatar")
                loading.show()
            }
        }
    }

    override fun getUserData(data: BsUserInfoBean?) {
        data?.let {
            // Backslashes in the joined URL become forward slashes, so an avatar of "img\1.png"
            // loads as IMAGE_URL + "img/1.png".
            val img = (Constant.IMAGE_URL + data.avatar).replace("\\", "/")
            ivPhoto.loadCircle(img)
            tvName.text = data.real_name
            tvInfo.setText(data.intro)

        }
    }

    override fun uploadSuccess(data: UploadImageBean?) {
        loading.dismiss()
        // Only code 200 counts as success; otherwise finish_url keeps its earlier value and a
        // failure toast is shown.
        if (data != null && data.code == 200) {
            // The local compressed file is shown instead of downloading the uploaded copy.
            ivPhoto.loadCircle(tempPath)
            finish_url = data.data.save_name
        } else {
            toast("图片上传失败")
        }
    }

    override fun updateSuccess(code: Int, message: String?) {
        // The server message is shown whatever the code; only 200 closes the screen.
        toast(message!!)
        if (code == 200) {
            setResult(RESULT_OK)
            finish()
        }
    }

}
