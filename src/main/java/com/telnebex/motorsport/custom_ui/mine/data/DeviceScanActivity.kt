/*
 * initData turns the bonded devices into name-address pairs; initView shows them as two-line rows,
 * and a tap maps the position back to a pair. initData must run before initView, or the screen
 * shows an empty list.
 */
package com.telnebex.motorsport.custom_ui.mine.data

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter

import com.telnebex.base.ui.BaseActivity
import com.telnebex.motorsport.R

import kotlinx.android.synthetic.main.activity_device_scan.*

/**
 * Plain stand-in for the wristband scan: lists the phone's paired Bluetooth devices, and a tap
 * returns that device's address as the "mac" extra.
 */
class DeviceScanActivity : BaseActivity() {
    private var devices: List<Pair<String, String>> = emptyList()

    override fun getContentViewId(): Int = R.layout.activity_device_scan

    override fun initData() {
        devices = try {
            // No Bluetooth adapter gives an empty list and a missing name becomes empty; a
            // SecurityException, thrown without Bluetooth permission, also yields an empty list.
            BluetoothAdapter.getDefaultAdapter()?.bondedDevices?.map { (it.name ?: "") to it.address } ?: emptyList()
        } catch (e: SecurityException) {
            emptyList()
        }
    }

    override fun initView() {
        titleBar.setTitleText("连接手环")
        tvEmpty.visibility = if (devices.isEmpty()) View.VISIBLE else View.GONE
        lvDevice.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, devices.map { "${it.first}\n${it.second}" })
    }

    override fun initListener() {
        lvDevice.setOnItemClickListener { _, _, position, _ ->
            setResult(RESULT_OK, Intent().putExtra("mac", devices[position].second))
            finish()
        }
    }
}
