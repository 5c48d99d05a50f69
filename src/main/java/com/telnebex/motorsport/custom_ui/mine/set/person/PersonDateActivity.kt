/*
 * Lets the user edit the profile cached by Hawk under Constant.USER_INFO and save it through the
 * presenter. initData loads the cached UserInfoBean, initView copies it into the form, and the
 * listeners pick an avatar image, pick a birthday or submit. A chosen image is uploaded first, and
 * the returned server name goes into avatar, which the later userUpdate sends. When the update
 * returns 200, the form values are written back into the cached bean, stored again and announced
 * over EventBus, and the screen closes.
 */
package com.telnebex.motorsport.custom_ui.mine.set.person

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.permissions.RxPermissions
import com.orhanobut.hawk.Hawk
import com.telnebex.base.bean.Event
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.EventBusUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.UploadImageBean
import com.telnebex.motorsport.bean.mine.UserInfoBean
import com.telnebex.motorsport.custom_presenter.mine.UpdateUserInfoCollection
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.dateToString
import com.telnebex.motorsport.util.ext.loadCircle
import com.telnebex.motorsport.util.ext.toast

import kotlinx.android.synthetic.main.activity_person_date.*

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * 个人资料: avatar, nickname, sex (0 男, 1 女), birthday and intro of the user cached under
 * Constant.USER_INFO. The region is sent back unchanged.
 */
class PersonDateActivity : BaseMvpActivity<UpdateUserInfoCollection.View, UpdateUserInfoCollection.Presenter>(),
    UpdateUserInfoCollection.View {

    /**
     * The cached user, which initView reads, so initData must run first. When it is null the form
     * stays empty and saving is refused.
     */
    private var bean: UserInfoBean? = null
    /**
     * Local path of the last compressed image, shown in ivPhoto once its upload succeeds.
     */
    private var tempPath = ""
    /**
     * Server-side avatar name sent on save. It starts as the cached one and is replaced by
     * save_name after each successful upload.
     */
    private var avatar: String? = null

    override fun getContentViewId(): Int = R.layout.activity_person_date

    override fun initPresenter(): UpdateUserInfoCollection.Presenter = UpdateUserInfoCollection.Presenter()

    override fun initData() {
        bean = Hawk.get(Constant.USER_INFO)
    }

    override fun initView() {
        titleBar.setTitleText("个人资料")
        bean?.let {
            avatar = it.avatar
            // Backslashes in the stored name are turned into slashes before it is joined onto
            // IMAGE_URL, so "a\b.png" becomes "a/b.png".
            ivPhoto.loadCircle("${Constant.IMAGE_URL}${it.avatar}".replace("\\", "/"))
            etName.setText(it.nickname)
            // Sex 1 checks the woman button, and any other value, 0 included, checks the man
            // button.
            rgSex.check(if (it.sex == 1) R.id.rbWoman else R.id.rbMan)
            tvBirth.text = it.birthday
            etSynopsis.setText(it.synopsis)
        }
    }

    @SuppressLint("CheckResult")
    override fun initListener() {
        ivPhoto.clickWithTrigger {
            // The picker needs storage access. request emits true only when both permissions are
            // granted.
            RxPermissions(activity as FragmentActivity).request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ).subscribe { granted ->
                if (granted) {
                    // Picks one image, with the camera allowed, no crop and compression on, so
                    // onActivityResult can read compressPath. The result comes back under
                    // CHOOSE_REQUEST.
                    PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                } else {
                    Toast.makeText(context, "获取存储读写权限失败，请去权限中心打开读存储写权限", Toast.LENGTH_LONG).show()
                }
            }
        }
        tvBirth.clickWithTrigger { showBirth() }
        tvBtn.clickWithTrigger {
            // Saving needs the cached user for its id and region_id.
            val user = bean ?: return@clickWithTrigger toast(this, "用户信息未加载")
            val nickname = etName.text.toString()
            if (nickname.isEmpty()) return@clickWithTrigger toast(this, "昵称不能为空")
            // Sex is sent as 1 for the woman button and 0 otherwise. The birthday is sent as the
            // shown text, which is in Constant.FORMAT once the picker has set it.
            presenter.userUpdate(
                user.id, avatar, nickname, if (rgSex.checkedRadioButtonId == R.id.rbWoman) 1 else 0,
                tvBirth.text.toString(), user.region_id, etSynopsis.text.toString()
            )
        }
    }

    private fun showBirth() {
        // The selectable range runs from 1 January 1900 to now; Calendar months count from 0.
        val start = Calendar.getInstance().apply { set(1900, 0, 1) }
        val end = Calendar.getInstance()
        val selected = Calendar.getInstance()
        // Preselects the shown birthday. When the text is empty or not in Constant.FORMAT, the
        // parse throws and the picker opens on today.
        try {
            selected.time = SimpleDateFormat(Constant.FORMAT).parse(tvBirth.text.toString())!!
        } catch (e: Exception) {
        }
        TimePickerBuilder(context, OnTimeSelectListener { date, _ -> tvBirth.text = date.dateToString(Constant.FORMAT) })
            .setRangDate(start, end)
            .setDate(selected)
            .setTitleText("请选择生日")
            .build()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed pick from the gallery opened in initListener is handled; a cancel
        // uploads nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            val medias = PictureSelector.obtainMultipleResult(data)
            if (!medias.isNullOrEmpty()) {
                tempPath = medias[0].compressPath
                // The image is uploaded with type "avatar", and loading stays up until
                // uploadSuccess dismisses it.
                presenter.upload(arrayListOf(File(tempPath)), "avatar")
                loading.show()
            }
        }
    }

    override fun uploadSuccess(data: UploadImageBean?) {
        loading.dismiss()
        // Only code 200 counts. On failure avatar keeps its previous value, so the saved profile
        // keeps the old picture.
        if (data != null && data.code == 200) {
            ivPhoto.loadCircle(tempPath)
            avatar = data.data.save_name
        } else {
            toast(this, "图片上传失败")
        }
    }

    override fun updateSuccess(status: Int, msg: String?) {
        // The server message is shown whatever the status.
        toast(this, msg)
        if (status == 200) {
            // The values just sent are copied into the cached bean, so later reads of USER_INFO
            // see them without a reload.
            bean?.let {
                it.avatar = avatar
                it.nickname = etName.text.toString()
                it.sex = if (rgSex.checkedRadioButtonId == R.id.rbWoman) 1 else 0
                it.birthday = tvBirth.text.toString()
                it.synopsis = etSynopsis.text.toString()
                Hawk.put(Constant.USER_INFO, it)
            }
            // Tells other screens that the cached user changed, with Constant.USER_INFO as the
            // event data.
            EventBusUtil.sendEvent(Event<Any>().apply { this.data = Constant.USER_INFO })
            finish()
        }
    }
}
