/*
 * Lets the user write a review for a course: it reads the course id, course type and staff id from
 * the launching intent, takes a star mark and text, and attaches up to three compressed gallery
 * images. Picked files are uploaded one by one through the presenter, and each save name that
 * comes back is kept for the final submit. list_temp holds the latest picked paths, list_upload
 * the paths being sent and list_finish the returned save names. totalCount and hasNum compare
 * requested uploads with answered ones, so the loading popup stays up until every answer has
 * arrived. initData must run before any upload, because it builds the lateinit popup.
 */
package com.telnebex.motorsport.custom_ui.mine.course

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.permissions.RxPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.UploadImageBean
import com.telnebex.motorsport.custom_presenter.mine.CommentCourseCollection
import com.telnebex.motorsport.custom_ui.community.posting.adapter.ImageGridAdapter
import kotlinx.android.synthetic.main.activity_comment_course.*
import java.io.File

class CommentCourseActivity : BaseMvpActivity<CommentCourseCollection.View, CommentCourseCollection.Presenter>(), CommentCourseCollection.View {



    override fun getContentViewId() = R.layout.activity_comment_course

    /**
     * Created in initView with a limit of 3. initListener reaches it through ?., so the handlers
     * are attached only if initView has already run.
     */
    private var imageGridAdapter: ImageGridAdapter? = null

    var list_temp = mutableListOf<String>()
    var list_upload = mutableListOf<String>()
    var list_finish = mutableListOf<String>()

    /**
     * Built in initData and shown by prepareUpload. Using it before initData throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loading_upload : BasePopupView
    var course_id = 0
    /**
     * Nullable because getStringExtra returns null when the extra is absent.
     */
    var course_type : String? = ""
    var staff_id = 0

    override fun initPresenter()= CommentCourseCollection.Presenter()

    override fun showLoading() {

    }

    override fun initData() {
        // Falls back to 0 when the launching intent has no such extra.
        course_id = intent.getIntExtra("course_id",0)
        course_type = intent.getStringExtra("course_type")
        staff_id = intent.getIntExtra("staff_id",0)
        // Neither outside touches nor the back key close this popup, so only uploadSuccess can
        // dismiss it.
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
            override fun onClick(position: Int) {
                // Replaces list_temp with the adapter's current list.
                list_temp = imageGridAdapter!!.allData
            }

            @SuppressLint("CheckResult")
            override fun onAdd() {
                // The picker limit is 3 minus the images already in the grid. For example, one
                // image leaves room for two more picks.
                RxPermissions(activity as FragmentActivity)
                    .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe { granted: Boolean ->
                        if (granted) {
                            // both permissions are granted
                            // at most three images in total
                            PictureSelector.create(this@CommentCourseActivity)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(3 - (imageGridAdapter?.allData?.size!!))
                                .compress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST)

                        } else {
                            Toast.makeText(context, "获取存储读写权限失败，请去权限中心打开读存储写权限", Toast.LENGTH_LONG).show()
                        }
                    }
            }

            override fun onRemove(position: Int) {
                imageGridAdapter?.remove(position)
                // Drops the save name at the same index as the removed grid item. The size check
                // skips removal when that upload has no stored name. For example, with three grid
                // items but two names, removing position 2 changes nothing.
                if (position < list_finish.size) list_finish.removeAt(position)
            }
        })

        titleBar.setOnMenuListener {
            // Joins the names with commas, then trims the trailing one. For example, ["a","b"]
            // becomes "a,b," and then "a,b". With no names the result stays empty.
            val builder = StringBuilder()
            for (temp in list_finish){
                builder.append(temp)
                builder.append(",")
            }
            var images = builder.toString()
            if (images != "") images = images.substring(0,images.length-1)
            presenter.commentAdd(course_id,course_type,etContent.text.toString(),images,starBar.starMark.toString(),staff_id)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted here as long as the result is OK.
        if (resultCode == RESULT_OK) {

            val images = PictureSelector.obtainMultipleResult(data)
            val tempImage = mutableListOf<String>()
            for (image in images) {
                // compressPath is read because the picker was opened with compress(true).
                tempImage.add(image.compressPath)
            }
            list_temp = tempImage

            // list_upload and list_temp now refer to the same list object.
            list_upload = tempImage
            prepareUpload()
        }
    }

    override fun postSuccess(code: Int, message: String?) {
        // The server message is shown in every case, but the screen closes only on code 200.
        Toast.makeText(activity,message,Toast.LENGTH_SHORT).show()
        if (code == 200) finish()
    }

    /**
     * Accumulates across picks. For example, picking 2 images and then 1 image gives 3.
     */
    var totalCount = 0
    private fun prepareUpload() {
        loading_upload.show()
        totalCount += list_upload.size
        for (i in list_upload.indices){
            val file = File(list_upload[i])
            // Makes one presenter call per file, and each answer arrives in uploadSuccess.
            presenter.uploadImage(file)
        }
    }

    var hasNum = 0
    override fun uploadSuccess(data: UploadImageBean?) {
        if (data?.code == 200) {
            // Only uploads answered with code 200 add a saved name, but every answer counts toward hasNum.
            list_finish.add(data.data.save_name)
        }
        hasNum++
        // The popup closes and the grid refreshes only once the answers equal all images
        // requested so far.
        if (hasNum == totalCount){
            loading_upload.dismiss()
            // Fills the grid with list_temp, which holds the most recent pick.
            imageGridAdapter?.addAllToString(list_temp)
        }
    }
}
