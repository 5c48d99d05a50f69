/*
 * Lets the user pick up to three images, upload each one, and then submit the server-side names
 * together with cle_id. Tapping add asks for storage permissions and opens the gallery.
 * onActivityResult collects the compressed paths, and prepareUpload sends one upload per file.
 * uploadSuccess gathers the returned names into list_finish and counts the replies. The submit
 * button sends list_finish through feedbackAdd, and postSuccess closes the screen with RESULT_OK
 * when the reply code is 200.
 */
package com.telnebex.motorsport.business_ui.home.clear

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.permissions.RxPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.UploadImageBean
import com.telnebex.motorsport.business_presenter.SubmitClearCollection
import com.telnebex.motorsport.custom_ui.community.posting.adapter.ImageGridAdapter
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_submit_clear_finish.*
import java.io.File

class SubmitClearFinishActivity : BaseMvpActivity<SubmitClearCollection.View, SubmitClearCollection.Presenter>(), SubmitClearCollection.View {

    override fun initPresenter(): SubmitClearCollection.Presenter {
        return SubmitClearCollection.Presenter()
    }

    override fun getContentViewId(): Int = R.layout.activity_submit_clear_finish

    override fun showLoading() {

    }


    /** 图片上传 **/

    private var imageGridAdapter: ImageGridAdapter? = null
    /**
     * Read from the "cle_id" intent extra in initData, or 0 when the extra is absent.
     */
    var cle_id = 0
    var list_temp: List<String> = ArrayList()
    var list_upload: List<String> = ArrayList()
    /**
     * Holds the save_name values from successful uploads, in the order the replies arrive, and is
     * the list sent on submit.
     */
    var list_finish: MutableList<String> = ArrayList()
    lateinit var loading_upload: BasePopupView
    /**
     * totalCount and hasNum track the current upload batch; they are reset in prepareUpload.
     */
    var totalCount = 0
    var hasNum = 0

    override fun initData() {
        cle_id = intent.getIntExtra("cle_id", 0)

        // Touch-outside and back-press dismissal are both disabled, so the popup stays open until
        // uploadSuccess has counted every reply of the batch.
        loading_upload = XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                .hasShadowBg(false).asLoading("图片上传中...")

    }

    override fun initView() {
        imageGridAdapter = ImageGridAdapter(context, gridView, 3)
        gridView.adapter = imageGridAdapter
        imageGridAdapter?.addAllToString(list_temp)
    }

    override fun initListener() {
        imageGridAdapter?.setOnHandleListener(object : ImageGridAdapter.OnHandleListener {

            @SuppressLint("CheckResult")
            override fun onAdd() {
                RxPermissions(activity)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { granted ->
                            if (granted) {
                                PictureSelector.create(this@SubmitClearFinishActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(3 - imageGridAdapter?.allData!!.size)
                                        .compress(true)
                                        .forResult(PictureConfig.CHOOSE_REQUEST)
                            } else {
                                Toast.makeText(context, "获取存储读写权限失败，请去权限中心打开读存储写权限", Toast.LENGTH_LONG).show()
                            }
                        }
            }

            override fun onClick(i: Int) {
                // Copies the adapter's current items into list_temp, which is the list later
                // passed to addAllToString after an upload.
                list_temp = imageGridAdapter!!.allData
            }

            override fun onRemove(i: Int) {
                imageGridAdapter?.remove(i)
                // The index guard is needed because failed uploads add no name, so list_finish can
                // be shorter than the grid.
                if (i < list_finish.size) list_finish.removeAt(i)
            }
        })

        tvBtn.clickWithTrigger {
            loading.show()
            // Submits whatever names list_finish holds at the moment of the tap.
            presenter.feedbackAdd(cle_id, list_finish)
        }
    }


    override fun postSuccess(code: Int, message: String?) {
        toast(message!!)
        // Any other code only shows the message and keeps the screen open.
        if (code == 200) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }


    private fun prepareUpload() {
        loading_upload.show()
        // Picking two images gives totalCount = 2, so the popup closes after the second reply.
        totalCount = list_upload.size
        hasNum = 0
        for (pic_path in list_upload) {
            val file = File(pic_path)
            presenter.uploadImage(file)
        }
    }

    /**
     * Only uploads answering 200 add a save_name, but every answer counts toward hasNum; the popup
     * closes and the grid refreshes once that count equals the batch size.
     */
    override fun uploadSuccess(data: UploadImageBean?) {
        if (data?.code == 200) {
            list_finish.add(data.data.save_name)
        }
        hasNum++

        if (hasNum == totalCount) {
            loading_upload.dismiss()
            imageGridAdapter?.addAllToString(list_temp)
        }

    }


    /** 图片选择 **/

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) { //图片选择结果回调
                val localMedias = PictureSelector.obtainMultipleResult(data)
                val temp = ArrayList<String>()
                for (i in localMedias.indices) {
                    // compressPath is used because compress(true) was set when the gallery was
                    // opened.
                    temp.add(localMedias[i].compressPath)
                }
                list_temp = temp
                // Both fields refer to the same list, so the grid later shows exactly the batch
                // that was uploaded.
                list_upload = temp
                prepareUpload()
            }
        }
    }
}
