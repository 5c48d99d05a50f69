/*
 * Collects text, a star rating and up to three images for a comment on the item whose id comes in
 * the intent, then posts them through the presenter. Picking images first needs storage
 * permission, and each picked file is uploaded as soon as the picker returns. uploadSuccess
 * gathers the server save names in list_finish and counts answers against totalCount to know when
 * to close the progress popup. The title bar menu sends list_finish, so only images whose upload
 * answered 200 go into the comment.
 */
package com.telnebex.motorsport.custom_ui.home.news

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.RelativeLayout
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
import com.telnebex.base.util.DisplayUtil
import com.telnebex.base.view.GridViewForScrollView
import com.telnebex.base.view.StarBar
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.UploadImageBean
import com.telnebex.motorsport.custom_presenter.home.CommentPostCollection
import com.telnebex.motorsport.custom_ui.community.posting.adapter.ImageGridAdapter

import io.reactivex.functions.Consumer

import java.io.File

class NewsCommentPostActivity : BaseMvpActivity<CommentPostCollection.View, CommentPostCollection.Presenter>(), CommentPostCollection.View {

    private var imageGridAdapter: ImageGridAdapter? = null
    var id = 0
    /**
     * Holds the latest picker result, or the grid's contents after a tap; the grid is refilled
     * from it once all uploads have answered.
     */
    var list_temp: List<String> = ArrayList()
    var list_upload: List<String> = ArrayList()
    lateinit var loading_upload: BasePopupView
    /**
     * totalCount and hasNum both add up across every selection and are never reset; picking 2 and
     * then 1 image makes the total 3, so the popup closes on the third answer.
     */
    var totalCount = 0
    var hasNum = 0
    /**
     * Holds save names in the order the 200 answers arrived; this list is what the post sends.
     */
    var list_finish: MutableList<String> = ArrayList()

    override fun getContentViewId(): Int {
        return R.layout.activity_mews_comment_post
    }

    override fun initPresenter(): CommentPostCollection.Presenter {
        return CommentPostCollection.Presenter()
    }

    override fun initData() {
        id = intent.getIntExtra("id", 0)
        // The popup ignores outside touches and the back key, so only the answer count in
        // uploadSuccess closes it.
        loading_upload = XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .hasShadowBg(false)
                .asLoading("图片上传中...")
    }

    override fun initView() {
        initMenuText()
        imageGridAdapter = ImageGridAdapter(context, findViewById(R.id.gridView), 3)
        findViewById<GridViewForScrollView>(R.id.gridView).setAdapter(imageGridAdapter)
        imageGridAdapter?.addAllToString(list_temp)
    }

    override fun initListener() {
        imageGridAdapter?.setOnHandleListener(object : ImageGridAdapter.OnHandleListener{
            override fun onClick(position: Int) {
                list_temp = imageGridAdapter!!.allData
            }

            @SuppressLint("CheckResult")
            override fun onAdd() {
                // request combines both permissions into one answer, so accept runs once.
                RxPermissions(activity as FragmentActivity)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(object : Consumer<Boolean> {
                            override fun accept(granted: Boolean) {
                                if (granted) {
                                    PictureSelector.create(this@NewsCommentPostActivity)
                                            .openGallery(PictureMimeType.ofImage())
                                            .maxSelectNum(3 - imageGridAdapter?.allData!!.size)
                                            .compress(true)
                                            .forResult(PictureConfig.CHOOSE_REQUEST)
                                } else {
                                    Toast.makeText(context, "获取存储读写权限失败，请去权限中心打开读存储写权限", Toast.LENGTH_LONG).show()
                                }
                            }
                        })
            }

            override fun onRemove(position: Int) {
                imageGridAdapter?.remove(position)
                // The entry at the same index is removed only when that index exists in
                // list_finish; a position past its end changes the grid alone.
                if (position < list_finish.size) list_finish.removeAt(position)
            }
        })

        findViewById<TitleBar>(R.id.titleBar).setOnMenuListener(object : TitleBar.OnMenuListener{
            override fun onMenuClick() {
                loading.show()
                // loading is the base class's popup. list_finish is passed as it stands at the
                // tap, so any upload still running is not included.
                presenter.addComments(id, findViewById<EditText>(R.id.etContent).text.toString(), list_finish, findViewById<StarBar>(R.id.starBar).starMark)
            }
        })
    }

    override fun uploadSuccess(data: UploadImageBean?) {
        // Only a 200 response records the save name, but every answer counts toward completion.
        if (data?.code==200){
            list_finish.add(data.data.save_name)
        }
        hasNum ++
        // The popup closes and the grid refreshes only once the answer count reaches the total
        // queued.
        if (hasNum==totalCount){
            loading_upload.dismiss()
            imageGridAdapter?.addAllToString(list_temp)
        }
    }

    override fun postSuccess(code: Int, message: String) {
         Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
        // The caller is given RESULT_OK, but this activity does not finish itself here.
        setResult(RESULT_OK)
    }

    /**
     * Left empty so that the base loading behaviour is not used for this screen.
     */
    override fun showLoading() {

    }

    private fun prepareUpload() {
        loading_upload.show()
        // This adds to the total instead of replacing it, so answers still pending from an earlier
        // pick stay counted.
        totalCount += list_upload.size
        for (filePath in list_upload) {
            val file = File(filePath)
            presenter.uploadImage(file)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode==Activity.RESULT_OK&&requestCode==PictureConfig.CHOOSE_REQUEST){
            val list = ArrayList<String>()
            val result = PictureSelector.obtainMultipleResult(data)
            for (localMedia in result) {
                // The compressed path is taken because the picker was opened with compress(true).
                list.add(localMedia.compressPath)
            }
            list_temp = list
            // Both fields now refer to the same list, so the grid refill after upload shows
            // exactly the files just queued.
            list_upload = list_temp
            prepareUpload()
        }
    }

    private fun initMenuText() {
        val params = findViewById<TitleBar>(R.id.titleBar).menuView.layoutParams as RelativeLayout.LayoutParams
        // The menu button is 30dp tall, with a 9dp top margin and a 15dp right margin, each
        // converted to pixels for the current screen.
        params.height = DisplayUtil.dip2px(context, 30f) as Int
        params.setMargins(0, DisplayUtil.dip2px(context, 9f) as Int, DisplayUtil.dip2px(context, 15f) as Int, 0)
        findViewById<TitleBar>(R.id.titleBar).menuView.layoutParams = params
        findViewById<TitleBar>(R.id.titleBar).menuView.setBackgroundResource(R.drawable.shape_title_menu_bg)
    }
}
