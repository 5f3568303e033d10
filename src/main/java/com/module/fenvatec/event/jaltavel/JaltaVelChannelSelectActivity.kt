/*
 * On create, the activity reads the parcelled region data and turns the keys of its channelInfo
 * into a single-choice list. It also wires the app bar's start area to close the page. Tapping a
 * row returns the value stored under that key with RESULT_OK and finishes.
 */
package com.module.fenvatec.event.jaltavel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import com.module.fenvatec.BaseSettingActivity
import com.module.fenvatec.R
import com.module.fenvatec.bean.RegionExitingData
import com.module.fenvatec.databinding.FenvaTecAppbarBinding

/**
 * Region-exiting channel picker: lists the channels of the region data handed in under
 * "channel_data" and hands the chosen channel's settings back under "channel_select".
 */
class JaltaVelChannelSelectActivity : BaseSettingActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_jalta_vel_channel_select

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getParcelableExtra<RegionExitingData>("channel_data")
        // With no data or no channelInfo the list is empty, so no row can be tapped, and data!!
        // below is only reached when data was present.
        val channels = data?.channelInfo?.keys?.toList() ?: emptyList()
        with(FenvaTecAppbarBinding.bind(findViewById(R.id.app_bar))) {
            titleText.setText(R.string.remote_setting_selected_channel)
            startLayout.setOnClickListener { finish() }
        }
        val list = findViewById<ListView>(R.id.channel_rv)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_single_choice, channels)
        // position indexes channels, which keeps the map's key order, so channels[position] is the
        // key of the tapped row.
        list.setOnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra("channel_select", data!!.channelInfo[channels[position]]))
            finish()
        }
    }
}
