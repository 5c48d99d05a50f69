/*
 * Shows and edits a user's body measurements and body-shape photos, and connects to a wristband
 * helper. initView sets up a horizontal photo row and asks the presenter for data, which comes
 * back through getData and fills eight text fields and the photo adapter. Tapping a field opens a
 * numeric input popup; confirming it sends all eight current values through addBodyData, and a
 * successful save calls bodyData again so the screen reloads. Photos are added after a storage
 * permission request and a gallery pick returned in onActivityResult. They are removed by tapping
 * them to select them and then tapping the delete icon.
 */
package com.telnebex.motorsport.custom_ui.mine.data

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.permissions.RxPermissions
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import com.lxj.xpopup.interfaces.OnInputConfirmListener
import com.telnebex.base.bean.Event
import com.telnebex.base.mvp.BaseMvpActivity
import com.telnebex.base.util.EventBusUtil
import com.telnebex.motorsport.Constant
import com.telnebex.motorsport.R
import com.telnebex.motorsport.bean.SelectBean
import com.telnebex.motorsport.bean.mine.BodyDataBean
import com.telnebex.motorsport.custom_presenter.mine.BodyDataCollection
import com.telnebex.motorsport.custom_ui.mine.data.adapter.BodyPhotoAdapter
import com.telnebex.motorsport.util.ext.click
import com.telnebex.motorsport.util.ext.toast
import com.telnebex.motorsport.util.wristband.WristbandUtils
import kotlinx.android.synthetic.main.activity_body_data.*

class BodyDataActivity : BaseMvpActivity<BodyDataCollection.View, BodyDataCollection.Presenter>(), BodyDataCollection.View {
    // Backs the horizontal photo row; each item is a SelectBean whose content holds an image path
    // and whose isSelect marks it for deletion.
    private lateinit var adapter: BodyPhotoAdapter
    // Working list of photos, reassigned in getData and removePhoto and cleared and refilled when
    // a gallery pick returns.
    private var listPhoto: MutableList<SelectBean> = mutableListOf()

    override fun initPresenter(): BodyDataCollection.Presenter = BodyDataCollection.Presenter()
    override fun getContentViewId(): Int = R.layout.activity_body_data
    override fun initData() {}

    override fun initView() {
        // wristBand
        WristbandUtils.getInstance().init(context)

        easyRecyclerView.setLayoutAnimation(null)
        easyRecyclerView.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        adapter = BodyPhotoAdapter(context)
        easyRecyclerView.setAdapter(adapter)
        // Starts empty so the recycler's empty view is shown until data arrives; tapping that
        // empty view starts addPhoto.
        adapter.clear()

        loading.show()
        // The saved body data comes back through getData.
        presenter.bodyData()
    }

    override fun initListener() {
        // wristBand
        WristbandUtils.getInstance().setListener(object : WristbandUtils.BLEStatusChangeListener {
            // Only the step count is used, shown as a toast; calorie and heart readings are
            // ignored.
            override fun step(step: Int) {
                toast(this@BodyDataActivity, step.toString())
            }

            override fun calorie(calorie: Int) {
            }

            override fun heart(heart: Int) {
            }
        })

        easyRecyclerView.emptyView click {
            addPhoto()
        }

        ivAddPhoto.click {
            addPhoto()
        }

        ivDeletePhoto click {
            removePhoto()

            // Once no photo is left, the add and delete icons are hidden, so the empty view is the
            // only way left to add a photo.
            if (adapter.getAllData().size == 0) {
                adapter.clear()
                ivAddPhoto.visibility = View.GONE
                ivDeletePhoto.visibility = View.GONE
            }
        }

        adapter.setMyClick(object : BodyPhotoAdapter.MyClick {
            override fun onCheck(list: MutableList<SelectBean>, position: Int) {
                // Toggles selection for the tapped photo and redraws only that row; the delete
                // icon later removes every selected item.
                list[position].isSelect = !list[position].isSelect
                adapter.notifyItemChanged(position)
            }
        })

        // Weight and height pass refreshUser = true, so a successful save also posts a USER_INFO
        // event.
        llWeight.click {
            showEditDialog(tvWeight, "体重", true)
        }
        llBust.click {
            showEditDialog(tvBust, "胸围")
        }
        llWaist.click {
            showEditDialog(tvWaist, "腰围")
        }
        llHipLine.click {
            showEditDialog(tvHipLine, "臀围")
        }
        llHeight.click {
            showEditDialog(tvHeight, "身高", true)
        }
        tvBmi.click {
            showEditDialog(tvBmi, "BMI")
        }
        llMinHeart.click {
            showEditDialog(tvMinHeart, "静息心率")
        }
        llMaxHeight.click {
            showEditDialog(tvMaxHeart, "最大心律")
        }
    }


    // On confirm, the tapped field shows the typed text. A non-empty entry hides the keyboard and
    // saves all eight fields as read from their TextViews, so every save sends the full set. An
    // empty entry clears the field on screen without saving.
    private fun showEditDialog(tv: TextView, msg: String, refreshUser: Boolean = false) {
        val inputView = XPopup.Builder(activity).asInputConfirm(msg, "", "请输入$msg",
            OnInputConfirmListener { text ->
                tv.text = text
                if (text != "") {
                    hideInputMethodManager(tv)
                    presenter.addBodyData(
                        tvWeight.text.toString(),
                        tvBust.text.toString(),
                        tvHipLine.text.toString(),
                        tvWaist.text.toString(),
                        tvHeight.text.toString(),
                        tvBmi.text.toString(),
                        tvMinHeart.text.toString(),
                        tvMaxHeart.text.toString(),
                        refreshUser
                    )
                }
            })
        inputView.show()
        // Configures the popup's edit text 200 ms after show(), limiting input to decimal numbers
        // of at most three characters.
        Handler().postDelayed(ShowEditDialogRunnable(inputView), 200)
    }

    private fun removePhoto() {
        listPhoto = adapter.getAllData()
        // removes one selected photo per pass, then recurses while any remain selected
        for (index in 0 until listPhoto.size) {
            if (listPhoto[index].isSelect) {
                adapter.remove(index)
                break
            }
        }
        if (listPhoto.any { it.isSelect }) {
            removePhoto()
        }
    }

    @SuppressLint("CheckResult")
    private fun addPhoto() {
        // request emits one combined result for both permissions, and the block below runs once.
        RxPermissions(activity)
            .request(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { granted ->
                if (granted) {
                    // Single-image gallery with camera and compression; the chosen file comes back
                    // in onActivityResult under CHOOSE_REQUEST.
                    PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(1)
                        .selectionMode(1)
                        .previewImage(true)
                        .isCamera(true)
                        .enableCrop(false)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                } else {
                    Toast.makeText(
                        context,
                        "获取存储读写权限失败，请去权限中心打开读存储写权限",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PictureConfig.CHOOSE_REQUEST && Activity.RESULT_OK == resultCode) {
            val obtainMultipleResult = PictureSelector.obtainMultipleResult(data)
            if (obtainMultipleResult != null) {
                // Only the first result is used, and maxSelectNum(1) allows just one pick. Its
                // compressed path becomes the new item, and the add and delete icons become
                // visible.
                val localMedia = obtainMultipleResult[0]
                val bodyPhotoBean = SelectBean().apply {
                    content = localMedia.compressPath
                }
                listPhoto.clear()
                listPhoto.add(0, bodyPhotoBean)
                adapter.addAll(listPhoto)
                ivAddPhoto.visibility = View.VISIBLE
                ivDeletePhoto.visibility = View.VISIBLE
            }
        } else if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
            // Request code 10 is the one openBlueToothDialog uses for DeviceScanActivity; the
            // returned mac extra is passed to the BLE service to connect.
            isConnect = true
            val macAddress = data?.getStringExtra("mac")
            WristbandUtils.getInstance().getmBluetoothLeService().connect(macAddress, false)
            Toast.makeText(context, "设备连接成功", Toast.LENGTH_SHORT).show()
        }
    }

    override fun addBodyDataSuccess(code: Int, message: String?, refreshUser: Boolean) {
        // Code 200 means saved: the USER_INFO event is posted if requested, then the data is
        // reloaded so getData redraws from the stored values. Any other code shows the server
        // message.
        if (code == 200) {
            if (refreshUser) {
                val event = Event<Any>()
                event.data = Constant.USER_INFO
                EventBusUtil.sendEvent(event)
            }
            presenter.bodyData()
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun getData(data: BodyDataBean?) {
        if (data != null) {
            // 身体数据
            tvWeight.text = data.weight ?: "0"
            // Each missing value falls back to "0". A blank server field therefore displays as 0
            // and is sent back as "0" on the next save of any field.
            tvBust.text = data.chest ?: "0"
            tvWaist.text = data.waistline ?: "0"
            tvHipLine.text = data.hip ?: "0"
            tvBmi.text = data.mbi ?: "0"
            tvHeight.text = data.height ?: "0"
            tvMinHeart.text = data.rest_hr ?: "0"
            tvMaxHeart.text = data.max_hr ?: "0"

            // 体型照片
            listPhoto = mutableListOf()
            // The photo row is rebuilt from scratch on every load, so a reload drops any local
            // selections.
            adapter.clear()
            data.image.forEach {
                val bodyPhotoBean = SelectBean().apply {
                    content = it
                }
                listPhoto.add(bodyPhotoBean)
            }

            adapter.addAll(listPhoto)
        }

    }

    private var isConnect = false
    private var isMaxHeart = false

    // Asks the user to turn on Bluetooth and connect a wristband; confirming opens
    // DeviceScanActivity for a result with request code 10.
    private fun openBlueToothDialog(title: String) {
        XPopup.Builder(context)
            .asConfirm(
                "获取$title",
                "请打开蓝牙并连接智能手环",
                OnConfirmListener {
                    //连接蓝牙
                    val intent = Intent(this@BodyDataActivity, DeviceScanActivity::class.java)
                    startActivityForResult(intent, 10)
                }
            ).show()
    }

    // wristBand
    override fun onDestroy() {
        super.onDestroy()
        // Releases the wristband helper that initView initialised.
        WristbandUtils.getInstance().onDestory(context)
    }

    // Upload results need no handling on this screen.
    override fun uploadSuccess(code: Int, message: String?) {}
}
