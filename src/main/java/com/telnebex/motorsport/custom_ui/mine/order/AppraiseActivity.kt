/*
 * Lets the user rate and review an order, attach up to three compressed images, and submit the
 * review. A pick goes from onAdd through PictureSelector into onActivityResult, which calls
 * prepareUpload to send each file. Each answer arrives in uploadSuccess, which counts answers in
 * hasNum against totalCount and fills the grid once they match. list_finish is the shared state:
 * uploads append server save names to it, onRemove deletes from it by grid index, and the title
 * menu sends it with the review text and star mark.
 */
package com.telnebex.motorsport.custom_ui.mine.order

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.loper7.layout.TitleBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.permissions.RxPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.UploadImageBean
import com.telnebex.motorsport.custom_presenter.mine.CommentOrderCollection
import com.telnebex.motorsport.custom_ui.community.posting.adapter.ImageGridAdapter
import com.telnebex.motorsport.util.ext.toast
import kotlinx.android.synthetic.main.activity_appraise.*
import java.io.File

class AppraiseActivity : BaseMvpActivity<CommentOrderCollection.View, CommentOrderCollection.Presenter>(),
    CommentOrderCollection.View {

    lateinit var loading_upload: BasePopupView
    private var imageGridAdapter: ImageGridAdapter? = null
    /**
     * Paths of the latest pick, added to the grid after the last upload answer; onClick replaces
     * it with the adapter's full list.
     */
    var list_temp: MutableList<String> = ArrayList()
    /**
     * After a pick this is the same list object as list_temp.
     */
    var list_upload: MutableList<String> = ArrayList()
    /**
     * Save names from successful uploads, in answer order.
     */
    var list_finish: MutableList<String> = ArrayList()
    /**
     * Stays 0 when the launching intent has no order_id extra.
     */
    var order_id: Int = 0
    /**
     * hasNum counts every upload answer. totalCount adds every file sent, across all
     * picks. Picking 2 files and then 1 gives a totalCount of 3.
     */
    var hasNum: Int = 0
    var totalCount: Int = 0
    /**
     * Size of list_finish when the current pick started uploading; a null answer cuts list_finish
     * back to this size.
     */
    private var batchStart: Int = 0

    override fun initPresenter(): CommentOrderCollection.Presenter {
        return CommentOrderCollection.Presenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_appraise
    }

    override fun initData() {
        order_id = intent.getIntExtra("order_id", 0)
        loading_upload = XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .hasShadowBg(false)
            .asLoading("图片上传中...")
    }

    override fun initView() {
        imageGridAdapter = ImageGridAdapter(context, gridView, 3)
        gridView.adapter = imageGridAdapter
        imageGridAdapter?.addAllToString(list_temp)
    }

    override fun initListener() {
        imageGridAdapter?.setOnHandleListener(object : ImageGridAdapter.OnHandleListener {
            override fun onClick(i: Int) {
                list_temp = imageGridAdapter!!.allData
            }

            @SuppressLint("CheckResult")
            override fun onAdd() {
                val rxPermission = RxPermissions(activity as FragmentActivity)
                // The picker opens only when both storage permissions are granted; otherwise a
                // toast asks the user to enable them.
                rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe {
                    if (it) {
                        // maxSelectNum keeps the grid at three images at most: with 1 image shown,
                        // up to 2 more can be picked.
                        PictureSelector.create(this@AppraiseActivity as Activity)
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(3 - imageGridAdapter?.allData!!.size)
                            .compress(true)
                            .forResult(PictureConfig.CHOOSE_REQUEST)
                    } else {
                        Toast.makeText(context, "获取存储读写权限失败，请去权限中心打开读存储写权限", Toast.LENGTH_LONG).show()
                    }
                }
            }

            override fun onRemove(i: Int) {
                imageGridAdapter?.remove(i)
                // The bounds check skips the removal when list_finish has no entry at that index,
                // e.g. index 2 when only two names exist.
                if (i < list_finish.size) list_finish.removeAt(i)
            }
        })

        titleBar.setOnMenuListener(object : TitleBar.OnMenuListener {
            override fun onMenuClick() {
                loading.show()
                // Only names already in list_finish at tap time are sent, so uploads still waiting
                // for an answer are left out.
                presenter.addComments(order_id.toString(), etContent.text.toString(), list_finish, starBar.starMark)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any OK result reaching here is read as a picker result.
        if (resultCode == Activity.RESULT_OK) {
            // 图片选择结果回调
            val list = PictureSelector.obtainMultipleResult(data)
            //压缩
            val compressList = java.util.ArrayList<String>()
            for (i in list.indices) {
                // compressPath is read because the picker was asked to compress.
                compressList.add(list[i].compressPath)
            }
            list_temp = compressList
            // Both fields share the new list, so clearing list_temp on a failed upload also
            // empties list_upload.
            list_upload = compressList
            prepareUpload()
        }
    }

    /**
     * Left empty, so showLoading calls show nothing here; loading_upload covers uploads instead.
     */
    override fun showLoading() {
        //不进行加载
    }

    override fun postSuccess(code: Int, msg: String?) {
        toast(this, msg!!)
        // Only code 200 closes the screen; any other code just shows the message.
        if (code == 200) {
            this.finish()
        }
    }

    private fun prepareUpload() {
        loading_upload.show()
        // Marks where this pick's save names will start in list_finish.
        batchStart = list_finish.size
        // After picks of 2 and then 1, totalCount is 3, so the popup closes when hasNum reaches 3.
        totalCount += list_upload.size
        for (s in list_upload) {
            val img = File(s)
            // One call per file, so one answer per file comes back through uploadSuccess.
            presenter.uploadImage(img)
        }
    }

    override fun uploadSuccess(data: UploadImageBean?) {
        // A null answer drops this batch's save names and the pending list, then closes the popup.
        if (data == null) {
            hasNum++
            while (list_finish.size > batchStart) list_finish.removeAt(list_finish.size - 1)
            list_temp.clear()
            loading_upload.dismiss()
            toast(this, "上传图片错误,请重新上传")
            return
        }
        // A non-200 code stores no name but still counts toward hasNum below.
        if (data?.code == 200) {
            //上传成功
            list_finish.add(data.data.save_name)
        }
        hasNum++
        if (hasNum == totalCount) {
            //上传完毕
            loading_upload.dismiss()
            // The picked paths reach the grid only on the last answer, including paths whose
            // answer had a non-200 code.
            imageGridAdapter?.addAllToString(list_temp)
        }
    }
}
