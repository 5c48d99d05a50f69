/*
 * Builds a community post from text, an optional topic and location, a public or private flag, and
 * either up to three images or one video. Picked media goes from onActivityResult into
 * prepareUpload. Images go one by one to the presenter's uploadImage and come back through
 * uploadSuccess. A video is compressed, gets a local thumbnail cover, and is pushed by the VOD
 * upload client after getAliUploadInfo stores vodBean and calls start. Both paths append to
 * list_finish and count in hasNum against totalCount; when they match, the loading popup closes
 * and the grid shows list_temp. The title bar menu then sends everything through TopticCategory,
 * and postSuccess closes the screen on code 200.
 */
package com.telnebex.motorsport.custom_ui.community.posting

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.alibaba.sdk.android.vod.upload.VODUploadCallback
import com.alibaba.sdk.android.vod.upload.VODUploadClient
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo
import com.loper7.layout.TitleBar
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.permissions.RxPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.DisplayUtil
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.UploadImageBean
import com.telnebex.motorsport.bean.community.CreateVodUploadBean
import com.telnebex.motorsport.custom_presenter.community.PostTownTalkCollection
import com.telnebex.motorsport.custom_ui.community.posting.adapter.ImageGridAdapter
import com.telnebex.motorsport.custom_ui.community.posting.address.PostingAddressActivity
import com.telnebex.motorsport.custom_ui.community.posting.topics.AddTopicsActivity
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.clickWithTrigger
import com.telnebex.motorsport.util.ext.loge
import com.telnebex.motorsport.util.ext.toast
import com.vincent.videocompressor.VideoCompress

import io.reactivex.functions.Consumer

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.activity_posting.*

import org.joda.time.DateTime

class PostingActivity : BaseMvpActivity<PostTownTalkCollection.View, PostTownTalkCollection.Presenter>(), PostTownTalkCollection.View {
    override fun initPresenter(): PostTownTalkCollection.Presenter  = PostTownTalkCollection.Presenter()

    /**
     * Popup shown while a picked video is compressed; it cannot be closed by touch or back press.
     */
    lateinit var loading_yasuo: BasePopupView
    /**
     * Popup shown while files upload; it is dismissed when hasNum reaches totalCount or when an
     * upload fails.
     */
    lateinit var loading_upload:BasePopupView
    /**
     * Upload credentials received in getAliUploadInfo; onUploadStarted reads uploadAuth and
     * uploadAddress from it, so it must be set before uploader.start() runs.
     */
    var vodBean: CreateVodUploadBean? = null
    /**
     * Created in initData and given its callback in initListener; files are added in
     * prepareUpload.
     */
    lateinit var uploader: VODUploadClient

    val accessKeyId = "YOUR_ACCESS_KEY_ID"
    val accessKeySecret = "YOUR_ACCESS_KEY_SECRET"

    /**
     * Number of files queued for upload, added to in prepareUpload, so a second pick of 1 image
     * after 2 raises it from 2 to 3.
     */
    var totalCount= 0
    /**
     * Number of uploads that finished; the grid refreshes when it equals totalCount, and both are
     * reset to 0 on any failure.
     */
    var hasNum=0
    private var action = 0// 0:默认  1：图库   2：照相机   3：录像
    private var imageGridAdapter: ImageGridAdapter? = null
    /**
     * Local paths shown in the grid; after a pick it is assigned the same list object as
     * list_upload.
     */
    var list_temp: MutableList<String> = ArrayList()
    var list_upload: MutableList<String> = ArrayList()
    /**
     * Server-side results sent with the post: image save names, or "videoId::objectKey" for a
     * video; onRemove drops entries by grid position.
     */
    var list_finish: MutableList<String> = ArrayList()

    private var isOpen = true

    // 0:图片   1： 视频
    private var uploadType = -1
    /**
     * Holds the local thumbnail path after save2Album, then is replaced by the server save name
     * when the cover upload returns.
     */
    var videoImage = ""

    var topic_id: String? = ""//话题id
    var address: String? = ""//用户地址
    var topicName:String? = ""


    /**
     * Opens a picker at once when the caller passes action 1 to 3, and fixes uploadType to match:
     * 0 for both image actions, 1 for video.
     */
    override fun initData() {
        uploader = VODUploadClientImpl(applicationContext)
        loading_upload = XPopup.Builder(context).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false).hasShadowBg(false).asLoading("文件上传中...")

        loading_yasuo = XPopup.Builder(context).dismissOnTouchOutside(false)
                .dismissOnBackPressed(false).hasShadowBg(false).asLoading("文件压缩中...")

        topic_id = intent.getStringExtra("topic_id")
        topicName = intent.getStringExtra("topicName")
        action = intent.getIntExtra("action", 0)
        when (action) {
            0 ->{}
            1 -> {
                uploadType = 0
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            2 -> {
                uploadType = 0
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }
            3 -> {
                uploadType = 1
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofVideo())
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
            }
        }

    }

    override fun initView() {
        initMenuText()
        // Only a non-empty id and name from the intent replace the topic label.
        if (topic_id != "" && topicName != ""){
            tvAddPosting.text = topicName
        }
        // The grid allows 3 images, or 1 entry for video; if uploadType is still -1 here it also
        // allows 1.
        imageGridAdapter = ImageGridAdapter(context, gridView,if (uploadType == 0) 3 else 1)
        gridView.adapter = imageGridAdapter
        imageGridAdapter?.addAllToString(list_temp)
    }

    override fun showLoading() {

    }

    override fun getContentViewId(): Int = R.layout.activity_posting



    override fun initListener() {
        // Flips the public flag; the label shows the new state, and isOpen is later passed into
        // the post request.
        tvOpen.click {
            if (isOpen) {
                tvOpen.text = "不公开"
            } else {
                tvOpen.text = "公开"
            }
            isOpen = !isOpen
        }
        // The listener is only set if imageGridAdapter already exists when this runs.
        imageGridAdapter?.setOnHandleListener(object : ImageGridAdapter.OnHandleListener {
            override fun onClick(position: Int) {
                list_temp = imageGridAdapter!!.allData
            }

            override fun onAdd() {
                // With no type chosen yet, the user first picks image (0) or video (1); the list
                // index becomes uploadType, which then also fixes the grid limit.
                if (uploadType == -1) {
                    XPopup.Builder(activity).asCenterList("请选择发布帖子类型", arrayOf("图片", "视频"), null, -1){
                        i, str ->
                        uploadType = i
                        openFileSelector()
                        imageGridAdapter!!.setMaxNum(if (uploadType == 0) 3 else 1)
                    }.show()
                } else {
                    openFileSelector()
                    imageGridAdapter!!.setMaxNum(if (uploadType == 0) 3 else 1)
                }
            }

            // Assumes list_finish holds entries in the same order as the grid; the size check
            // skips removal when that file has no uploaded result yet.
            override fun onRemove(position: Int) {
                imageGridAdapter?.remove(position)
                if (position < list_finish.size) list_finish.removeAt(position)
            }
        })
        //上传视频监听
        uploader.init(object : VODUploadCallback() {
            // Each successful video upload counts toward totalCount; UI updates are posted with
            // runOnUiThread.
            override fun onUploadSucceed(info: UploadFileInfo) {
                loge("阿里云上传成功:" + info.getObject())
                list_finish.add(vodBean?.videoId + "::" + info.getObject())
                hasNum++
                if (hasNum == totalCount){
                    runOnUiThread(object :Runnable{
                        override fun run() {
                            loading_upload.dismiss()
                            imageGridAdapter?.addAllToString(list_temp)
                        }
                    })

                }
            }

            // Any failure resets all upload lists and counters, so the user must pick and upload
            // again from scratch.
            override fun onUploadFailed(info: UploadFileInfo, code: String, message: String) {
                loading_upload.dismiss()
                list_finish.clear()
                list_temp.clear()
                totalCount = 0
                hasNum = 0
                toast(this@PostingActivity,message)
            }

            override fun onUploadProgress(info: UploadFileInfo, uploadedSize: Long, totalSize: Long) {
               loge("$uploadedSize / $totalSize")
            }

            override fun onUploadTokenExpired() {
            }

            override fun onUploadRetry(code: String, message: String) {
               loge(message)
            }

            override fun onUploadRetryResume() {

            }

            // The client gets the auth and address from vodBean for this file here; if vodBean is
            // null both values are null.
            override fun onUploadStarted(info: UploadFileInfo?) {
                loge("阿里云开始上传")
                loading_upload.show()
                uploader.setUploadAuthAndAddress(info,vodBean?.uploadAuth,vodBean?.uploadAddress)
            }

        })

        tvAddPosting.clickWithTrigger {
            // Request code 16 is handled in onActivityResult as the topic result.
            startAct(AddTopicsActivity::class.java, 16)
        }
        tvUserAddress.clickWithTrigger {
            // Request code 32 is handled in onActivityResult as the address result.
            startAct(PostingAddressActivity::class.java, 32)
        }
        titleBar.setOnMenuListener(object :TitleBar.OnMenuListener{
            override fun onMenuClick() {
                // Empty text stops the submit with a toast; a missing topic becomes "0" and an
                // unset uploadType becomes 0, so a text-only post is sent as type 0 with an empty
                // list_finish.
                val content = etContent.text.toString()
                if (content == "") {
                    toast(this@PostingActivity, "请填写内容")
                    return
                }
                if (topic_id == null ) {
                    topic_id = "0"
                }
                if (uploadType == -1){
                    uploadType = 0
                }
                loading.show()
                // This label text is replaced by an empty address before submit.
                if (address == "您的位置？"){
                    address = ""
                }
                // The loading popup shown above is dismissed in postSuccess.
                presenter.TopticCategory(topic_id,content,list_finish,address,isOpen,uploadType,videoImage)
            }
        })


    }

    /**
     * Storing vodBean before start() matters because onUploadStarted reads its auth and address.
     */
    override fun getAliUploadInfo(data:CreateVodUploadBean?) {
         vodBean = data
        uploader.start()

    }

    /**
     * The server message is always shown; only code 200 closes the screen.
     */
    override fun postSuccess(code:Int,message:String?) {
        loading.dismiss()
            toast(this,message!!)
            if (code == 200){
                finish()
            }
    }
    /**
     * Adds this batch to totalCount, then either sends each image to uploadImage or, for a video,
     * builds a cover, requests a VOD upload address and queues the file with the VOD client.
     */
    private fun prepareUpload(){
        //准备上传文件
        totalCount += list_upload.size

        if (uploadType == 1){
            for (videoPath in list_upload){
                val bitmap = ThumbnailUtils.createVideoThumbnail(videoPath,MediaStore.Images.Thumbnails.MINI_KIND)
                ivTest.setImageBitmap(bitmap)
                save2Album(bitmap!!)
                //开始创建视频上传地址
                //获取视频的title
                val s = videoPath.split("/")
                // Takes the last path segment as the title, so "a/b/clip.mp4" gives "clip.mp4"; a
                // path ending in "/" gives "".
                var title = ""
                val listIterator = s.listIterator(s.size)
                while (listIterator.hasPrevious()){
                    title = listIterator.previous()
                    break
                }
                presenter.createUploadVideo(title,title)
                //准备上传位置
                val object_time = DateTime.now().toString("yyyyMMdd")
                // The key is "media/", the current date as yyyyMMdd, "/", the current millisecond
                // time and the title.
                val ossKey = "media/" + object_time + "/" +System.currentTimeMillis() + title

                // Clearing first leaves only this video in the client's queue.
                uploader.clearFiles()
                uploader.addFile(videoPath,"http://oss-cn-hangzhou.aliyuncs.com","edongli-media",ossKey)

                val file = File(videoImage)
                presenter.uploadImage(file,2)
            }
        }else{
            // Each image result arrives separately in uploadSuccess with this uploadType.
            loading_upload.show()
            for (list in list_upload){
                val file = File(list)
                presenter.uploadImage(file, uploadType)
            }
        }



    }

    /**
     * Counts each image upload; with totalCount 3, the third successful response sets hasNum to 3,
     * closes the popup and refreshes the grid.
     */
    override fun uploadSuccess(data:UploadImageBean?){
        // A null response, or a failed response not flagged isVideoImage, resets all upload lists
        // and counters.
        if (data == null || (data.code != 200 && !data.isVideoImage)){
            list_finish.clear()
            list_temp.clear()
            totalCount = 0
            hasNum = 0
            loading_upload.dismiss()

            toast(this,"上传文件错误,请重新上传")
            return
        }
        // A cover response whose code is not 200 adds nothing and does not raise hasNum.
        if (data.code == 200){
            // A cover response only replaces videoImage with the server name and returns before
            // the count check.
            if (data.isVideoImage){
                videoImage = data.data.save_name
                return
            }
            list_finish.add(data.data.save_name)
            hasNum++
        }

        if (hasNum == totalCount){
            loading_upload.dismiss()
            imageGridAdapter?.addAllToString(list_temp)
        }
    }

    /**
     * Writes the bitmap into the donglijx folder under external storage, named by the current
     * millisecond time, then asks the media scanner to index it.
     */
    private fun save2Album(bitmap: Bitmap) {
        val dir = File(Environment.getExternalStorageDirectory(), "donglijx") //设置保存目录
        // mkdir creates only this one folder level; its result is not checked.
        if (!dir.exists()) dir.mkdir() //没有则创建
        val imageFile = File(dir,System.currentTimeMillis().toString()+".png") //设置保存文件
        try {
            val fileOutputStream =
                FileOutputStream(imageFile)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
            fileOutputStream.flush()
            fileOutputStream.close()
            runOnUiThread(object : Runnable{
                override fun run() {
                    // Uri.fromFile gives a file scheme, so getRealFilePath returns the file's own
                    // path.
                    videoImage = getRealFilePath(context,Uri.fromFile(imageFile))
                    loge(videoImage)
                    sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(imageFile))
                    )
                    toast(this@PostingActivity,"保存成功")
                }

            })

        } catch (e: IOException) {
            runOnUiThread(object : Runnable {
                override fun run() {
                    toast(this@PostingActivity, "保存失败")
                }
            })
            e.printStackTrace()
        }
    }

    /**
     * Uses the URI path for no scheme or file scheme; for content scheme it reads the DATA column
     * of the first row; any other scheme returns "".
     */
    fun getRealFilePath(context: Context, uri: Uri?): String {
        if (null == uri) return ""
        val scheme = uri.scheme
        var data: String? = ""
        if (scheme == null) data = uri.path else if (ContentResolver.SCHEME_FILE == scheme) {
            data = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            val cursor = context.contentResolver.query(
                uri,
                arrayOf(MediaStore.Images.ImageColumns.DATA), null, null, null
            )
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    val index =
                        cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
                    if (index > -1) {
                        data = cursor.getString(index)
                    }
                }
                cursor.close()
            }
        }
        return data!!
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers are ignored.
        if (resultCode == RESULT_OK) {

            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST ->{
                    val selectList: List<LocalMedia> = PictureSelector.obtainMultipleResult(data)
                    val list: MutableList<String> = ArrayList()
                    for (i in 0 until selectList.size){
                        val media = selectList[i]
                        // Images use compressPath, which the pickers fill because they ask for
                        // compress(true).
                        if (uploadType == 0){
                            list.add(media.compressPath)
                        }else {
                            var path:String
                            // SDK 28 and lower use media.path; newer versions use androidQToPath.
                            if (Build.VERSION.SDK_INT <= 28){
                                path = media.path
                            }else{
                                path = media.androidQToPath
                            }

                            val dirSave = File(Environment.getExternalStorageDirectory(), "donglijx") //设置保存目录
                            if (!dirSave.exists()) dirSave.mkdir() //没有则创建

                            // The compressed copy is named by the current millisecond time with an
                            // .mp4 extension in the same folder save2Album uses.
                            val fileName = dirSave.absolutePath+"/"+System.currentTimeMillis()+".mp4"


                            VideoCompress.compressVideoLow(path,fileName,object : VideoCompress.CompressListener{
                                override fun onStart() {
                                    loading_yasuo.show()
                                    loge("压缩开始")
                                }

                                // Each compressed video starts its own prepareUpload; the image
                                // path instead uploads once after the loop.
                                override fun onSuccess() {
                                    loading_yasuo.dismiss()
                                    list.add(fileName)
                                    list_temp = list
                                    list_upload = list
                                    prepareUpload()
                                }

                                override fun onFail() {
                                    loading_yasuo.dismiss()
                                    toast(this@PostingActivity,"文件压缩失败")
                                }

                                override fun onProgress(percent: Float) {

                                }

                            })
                        }
                    }
                    if (uploadType == 0) {
                        list_temp = list
                        list_upload = list
                        prepareUpload()
                    }

                }
                16 ->{
                    //选择话题
                    topic_id = data?.getStringExtra("topic_id")!!
                    topicName = data.getStringExtra("topic_name")

                    tvAddPosting.text = topicName
                }
                32 ->{
                    //选择地址
                    address = data?.getStringExtra("address")!!

                    // An empty address shows a "no location" label but stays empty in address.
                    tvUserAddress.text = if (address == "") "不显示位置" else address
                }
            }
        }
    }
    @SuppressLint("CheckResult")
    internal fun openFileSelector() {
        val rxPermissions = RxPermissions(activity as FragmentActivity)
        // request combines both permissions into one result, so accept runs once and gets true
        // only when both are granted.
        rxPermissions.request(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(object : Consumer<Boolean> {
            override fun accept(result: Boolean) {
                if (result) {
                    // Only the remaining slots can be picked: with images and 1 already in the
                    // grid, maxSelectNum is 3 - 1 = 2.
                    val maxSize = if (uploadType == 0) 3 else 1
                    val size = imageGridAdapter?.allData!!.size
                    PictureSelector.create(this@PostingActivity)
                        .openGallery(if (uploadType == 0) PictureMimeType.ofImage() else PictureMimeType.ofVideo())
                        .maxSelectNum(maxSize - size)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                } else {
                    Toast.makeText(context, "获取存储读写权限失败，请去权限中心打开读存储写权限", Toast.LENGTH_LONG)
                        .show()
                }
            }

        })
    }

    /**
     * Gives the title bar menu a 30dp height, 9dp top and 15dp right margins, converted to pixels,
     * and a background.
     */
    private fun initMenuText() {
        val textMenu = titleBar.menuView
        val layoutParams = textMenu.layoutParams as RelativeLayout.LayoutParams
        layoutParams.height = DisplayUtil.dip2px(context, 30.0f)
        layoutParams.setMargins(0, DisplayUtil.dip2px(context, 9.0f), DisplayUtil.dip2px(context, 15.0f), 0)
        textMenu.layoutParams = layoutParams
        textMenu.setBackgroundResource(R.drawable.shape_title_menu_bg)
    }
}
